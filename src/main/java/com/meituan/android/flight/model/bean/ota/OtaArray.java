/*
 * Pairs an outbound and a return OtaDetailInfo and combines them into the smaller seat count, a
 * lack-of-tickets flag and a summed insurance price. Either leg may be null: each method
 * null-checks each leg before reading it, and the setters can replace a leg at any time.
 */
package com.meituan.android.flight.model.bean.ota;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class OtaArray {
    public static ChangeQuickRedirect changeQuickRedirect;
    private OtaDetailInfo forward;
    private OtaDetailInfo backward;

    public OtaArray() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c7f5b5f63ff17fc719d0de12b83c9fec", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c7f5b5f63ff17fc719d0de12b83c9fec", new Class[0], Void.TYPE);
        }
    }

    public void setForward(OtaDetailInfo forward) {
        this.forward = forward;
    }

    public void setBackward(OtaDetailInfo backward) {
        this.backward = backward;
    }

    public OtaDetailInfo getForward() {
        return forward;
    }

    public OtaDetailInfo getBackward() {
        return backward;
    }

    /**
     * 求出去程票量和回程票量中较小的一个
     */
    public int getMinTicket() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0aeeb2837b1c5de1fba93c8c0008d071", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0aeeb2837b1c5de1fba93c8c0008d071", new Class[0], Integer.TYPE);
        }
        // fTicket starts at 0 and is replaced by the forward count when that leg exists; with
        // forward 5 and backward 3 the result is 3, and with neither leg it is 0.
        int fTicket = 0;
        if (forward != null) {
            fTicket = forward.getTicket();
        }
        if (backward != null) {
            fTicket = Math.min(fTicket, backward.getTicket());
        }
        return fTicket;
    }

    public boolean isFinalTicketLack() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e22511050419e2a515e091067b24653c", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e22511050419e2a515e091067b24653c", new Class[0], Boolean.TYPE);
        }
        // True when any present leg reports isTicketLack; with one leg its own answer is returned,
        // and with none the result is false.
        boolean fResult = false;
        if (forward != null) {
            fResult = forward.isTicketLack();
        }
        if (backward != null) {
            if (fResult || backward.isTicketLack()) {
                return true;
            }
        }
        return fResult;
    }

    /**
     * 求出去程和回程的保险价格之和
     */
    public int getTotalInsurance() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dc6b6a7cb1408948c93dab08d474d213", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dc6b6a7cb1408948c93dab08d474d213", new Class[0], Integer.TYPE);
        }
        // Adds both legs' insurance, counting a missing leg as 0, so 20 plus 30 gives 50; if
        // either getInsurance call throws NumberFormatException, the result becomes -1.
        int total = 0;
        try {
            int forwardInsurance = 0;
            int backwardInsurance = 0;
            if (forward != null) {
                forwardInsurance = forward.getInsurance();
            }
            if (backward != null) {
                backwardInsurance = backward.getInsurance();
            }
            total = forwardInsurance + backwardInsurance;
        } catch (NumberFormatException e) {
            total = -1;
        }
        return total;
    }
}
