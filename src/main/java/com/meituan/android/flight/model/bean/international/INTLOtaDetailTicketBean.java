/*
 * Carries ticket facts for an OTA offer: price type, seat space, an insurance value, a remaining
 * ticket count and a ticket time. The counts are ints, so an unset count reads 0, while the unset
 * string fields read null.
 */
package com.meituan.android.flight.model.bean.international;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class INTLOtaDetailTicketBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String priceType;
    private String seatSpace;
    private int insurance;
    /**
     * Kept as an int here, whereas INTLOtaInfoItemBean keeps its ticket count as a String that
     * INTLOtaDialogBean parses.
     */
    private int ticketNum;
    private String ticketTime;


    public INTLOtaDetailTicketBean() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3c306713954985881f9e0ed6e9670f5e", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3c306713954985881f9e0ed6e9670f5e", new Class[0], Void.TYPE);
        }
    }

    public String getTicketTime() {
        return ticketTime;
    }


    public String getSeatSpace() {
        return seatSpace;
    }

    public int getInsurance() {
        return this.insurance;
    }

    public int getTicketNum() {
        return this.ticketNum;
    }

    public String getPriceType() {
        return priceType;
    }

}
