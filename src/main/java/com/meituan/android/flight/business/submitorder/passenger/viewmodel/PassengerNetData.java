/*
 * Carries the passenger-related results of a price check from PassengerNetConverter to
 * PassengerBlock. Besides the user flags and passenger lists, it holds a TicketInfo whose
 * getTotalTicketNum works out a ticket total from the adult and child seat counts and codes.
 * supportsChild and supportsBaby read that TicketInfo and report false while it is unset.
 */
package com.meituan.android.flight.business.submitorder.passenger.viewmodel;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.meituan.android.flight.model.bean.ChildBabyDesData;
import com.meituan.android.flight.model.bean.CommonTripCardData;
import com.meituan.android.flight.model.bean.PlanePassengerData;
import com.meituan.android.flight.model.bean.VerifyRule;
import com.meituan.android.flight.model.bean.ota.OtaInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.List;

public class PassengerNetData {
    public static ChangeQuickRedirect patchRedirect;
    public boolean newUser;
    public boolean telRequired;
    public String phoneNum;
    public long flightDate;

    public List<PlanePassengerData> latestPassengers;
    public List<PlanePassengerData> allPassengers;
    public List<PlanePassengerData> commonPassengers;
    public VerifyRule verifyRules;
    public ChildBabyDesData childBabyDes;
    public CommonTripCardData ffpCard;
    public TicketInfo ticketInfo;
    public OtaInfo.Rule rule;
    /**
     * The converter sets this to the flight info's adult ticket count for both trip shapes.
     */
    public int ticketCount;
    public boolean needCheck;
    public String notice;

    @Keep
    public static class TicketInfo implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;

        public int childTicketNum;
        public int adultTicketNum;
        public int childPreferentialTicketNum;
        public String adultSeatCode;
        public String childSeatCode;
        public String childPreferentialSeatCode;

        public boolean isSupportChild;
        public boolean isSupportBaby;
        public boolean isUsedChildPreferential;
        public boolean isTwoSegment;

        public int getTotalTicketNum() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "28d6f8e5f3cccf72da7aee73546e58b2", 4611686018427387904L, new Class[0], Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "28d6f8e5f3cccf72da7aee73546e58b2", new Class[0], Integer.TYPE)).intValue();
            }
            // A two-segment trip counts only adult tickets.
            if (isTwoSegment) {
                return this.adultTicketNum;
            }
            // Without the child preferential fare, child tickets add to the total only when a
            // child seat code exists and differs from the adult code; matching codes count only
            // the adult number. For example, 5 adult seats on "Y" with 3 child seats on "Y" gives
            // 5, while child seats on "F" give 8.
            if (!this.isUsedChildPreferential) {
                return TextUtils.isEmpty(this.childSeatCode) ? this.adultTicketNum : this.adultSeatCode.equals(this.childSeatCode) ? this.adultTicketNum : this.adultTicketNum + this.childTicketNum;
            }
            // With the preferential fare, the same rule applies using the preferential count and
            // code. For example, 4 adult seats plus 2 preferential seats under a different code
            // gives 6.
            if (TextUtils.isEmpty(this.childPreferentialSeatCode)) {
                return this.adultTicketNum;
            }
            return this.adultSeatCode.equals(this.childPreferentialSeatCode) ? this.adultTicketNum : this.adultTicketNum + this.childPreferentialTicketNum;
        }

        public TicketInfo() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "14c0308dc6fc111fe5a7aa66eb98a0f6", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "14c0308dc6fc111fe5a7aa66eb98a0f6", new Class[0], Void.TYPE);
            }
        }
    }

    /**
     * A missing ticketInfo counts as not supported. supportsBaby below follows the same rule.
     */
    public final boolean supportsChild() {
        if (this.ticketInfo == null) {
            return false;
        }
        return this.ticketInfo.isSupportChild;
    }

    public final boolean supportsBaby() {
        if (this.ticketInfo == null) {
            return false;
        }
        return this.ticketInfo.isSupportBaby;
    }

    public PassengerNetData() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "715858d8e39fddd888bebc6e27ad19dd", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "715858d8e39fddd888bebc6e27ad19dd", new Class[0], Void.TYPE);
        }
    }
}
