/*
 * Combines the forward and optional backward OtaPrice legs of a trip into totals for the
 * price-check screen. Each total getter adds the same OtaPrice getter across both legs and skips a
 * null leg, so a one-way trip simply sums the forward leg and a trip with no legs gives 0. The
 * profit getters subtract within a single leg, and the two support checks require both legs to be
 * present. Every method first asks PatchProxy whether a patch replaces it and returns the
 * dispatched value if so.
 */
package com.meituan.android.flight.model.bean.pricecheck;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class PriceArray {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Outbound leg; any total getter treats null here as contributing nothing.
     */
    private OtaPrice forward;
    /**
     * Return leg, left null for one-way trips; that makes isSupportChild and isSupportBaby report
     * false.
     */
    private OtaPrice backward;
    /**
     * These two stored totals and the getters named getTotalChildAirportFee and
     * getTotalChildAirportFuelTax are separate: the getters ignore these fields and recompute the
     * sums from the legs.
     */
    private int totalChildAirportFee;
    private int totalChildAirportFuelTax;
    @SerializedName("childTicketDesc")
    private String childTicketDesc;

    /**
     * Body is only the patch dispatch, so forward and backward stay null until deserialization
     * sets them.
     */
    public PriceArray() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4901a2423053f80a5f6db84aea7a9285", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4901a2423053f80a5f6db84aea7a9285", new Class[0], Void.TYPE);
        }
    }

    public OtaPrice getForward() {
        return forward;
    }

    public OtaPrice getBackward() {
        return backward;
    }


    /**
     * Starts at 0 and adds each non-null leg, e.g. forward 50 and backward 50 gives 100, forward
     * 50 and no backward gives 50.
     */
    public int getTotalAdultAirportFee() {
        int ret = 0;
        // When a patch claims this method its boxed Integer result is unboxed and returned, and
        // the local summing below is skipped.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5ef280d8b1169568ac11aee0d2ac5a7c", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5ef280d8b1169568ac11aee0d2ac5a7c", new Class[0], Integer.TYPE)).intValue();
        }
        if (forward != null) {
            ret += forward.getAdultAirportFee();
        }
        if (backward != null) {
            ret += backward.getAdultAirportFee();
        }
        return ret;
    }

    /**
     * Same null-skipping sum as the airport fee, using each leg's adult fuel tax.
     */
    public int getTotalAdultAirportFuelTax() {
        int ret = 0;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "599ad85479f1bb9ab739b35e0ad08d12", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "599ad85479f1bb9ab739b35e0ad08d12", new Class[0], Integer.TYPE)).intValue();
        }
        if (forward != null) {
            ret += forward.getAdultFuelTax();
        }
        if (backward != null) {
            ret += backward.getAdultFuelTax();
        }

        return ret;
    }

    /**
     * Marked-up adult fare for the whole trip, e.g. forward 800 plus backward 650 gives 1450;
     * isPriceEqual compares this against the no-package total.
     */
    public int getTotalAdultPrice() {
        int ret = 0;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "48590c7258494290ba65ff0170df78a6", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "48590c7258494290ba65ff0170df78a6", new Class[0], Integer.TYPE)).intValue();
        }
        if (forward != null) {
            ret += forward.getAdultPrice();
        }

        if (backward != null) {
            ret += backward.getAdultPrice();
        }
        return ret;
    }

    /**
     * Sums each leg's childPrice, the child special fare with the distribution amount still
     * included.
     */
    public int getTotalChildPrice() {
        int ret = 0;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f052825a45d65beae3c73e93e64cc769", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f052825a45d65beae3c73e93e64cc769", new Class[0], Integer.TYPE)).intValue();
        }
        if (forward != null) {
            ret += forward.getChildPrice();
        }
        if (backward != null) {
            ret += backward.getChildPrice();
        }

        return ret;
    }

    /**
     * Adult fare without the distribution markup, summed over the non-null legs.
     */
    public int getTotalAdultPriceWithoutPackage() {
        int ret = 0;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "07a71bbb4699606a3df86c8e68670929", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "07a71bbb4699606a3df86c8e68670929", new Class[0], Integer.TYPE)).intValue();
        }
        if (forward != null) {
            ret += forward.getAdultNoPackagePrice();
        }

        if (backward != null) {
            ret += backward.getAdultNoPackagePrice();
        }

        return ret;
    }

    /**
     * Child counterpart of the no-package adult total, using childNoPackagePrice from each leg.
     */
    public int getTotalChildPriceWithoutPackage() {
        int ret = 0;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "eb24f8c60fcf85f4788b117476ea95f6", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "eb24f8c60fcf85f4788b117476ea95f6", new Class[0], Integer.TYPE)).intValue();
        }
        if (forward != null) {
            ret += forward.getChildNoPackagePrice();
        }
        if (backward != null) {
            ret += backward.getChildNoPackagePrice();
        }

        return ret;
    }

    /**
     * Reads childSlfPrice from the forward leg only; the backward leg is never consulted, so a
     * round trip returns just the outbound value, e.g. forward 300 and backward 280 gives 300.
     */
    public int getChildPreferentialPriceWithoutPackage() {
        int ret = 0;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e9e198c36540a344d60b078547cf9018", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e9e198c36540a344d60b078547cf9018", new Class[0], Integer.TYPE)).intValue();
        }
        if (forward != null) {
            ret += forward.getChildSlfPrice();
        }

        return ret;
    }

    /**
     * Recomputed from the legs each call rather than read from the stored totalChildAirportFee
     * field.
     */
    public int getTotalChildAirportFee() {
        int ret = 0;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "980d42365d013f6cf70d59b7d2598d5c", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "980d42365d013f6cf70d59b7d2598d5c", new Class[0], Integer.TYPE)).intValue();
        }
        if (forward != null) {
            ret += forward.getChildAirportFee();
        }
        if (backward != null) {
            ret += backward.getChildAirportFee();
        }
        return ret;
    }

    /**
     * Recomputed from the legs each call rather than read from the stored totalChildAirportFuelTax
     * field.
     */
    public int getTotalChildAirportFuelTax() {
        int ret = 0;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c160fd291d8f2194b7756df799ad8b94", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c160fd291d8f2194b7756df799ad8b94", new Class[0], Integer.TYPE)).intValue();
        }
        if (forward != null) {
            ret += forward.getChildFuelTax();
        }
        if (backward != null) {
            ret += backward.getChildFuelTax();
        }
        return ret;
    }

    /**
     * Sums babyAirportFee over the non-null legs.
     */
    public int getTotalBabyAirportFee() {
        int ret = 0;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "763bf9460c96855311c3b53ae39c326e", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "763bf9460c96855311c3b53ae39c326e", new Class[0], Integer.TYPE)).intValue();
        }
        if (forward != null) {
            ret += forward.getBabyAirportFee();
        }
        if (backward != null) {
            ret += backward.getBabyAirportFee();
        }
        return ret;
    }

    public int getTotalBabyAirportFuelTax() {
        int ret = 0;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d9d956e4be865b0e56ef8bb83aa8c2fe", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d9d956e4be865b0e56ef8bb83aa8c2fe", new Class[0], Integer.TYPE)).intValue();
        }
        if (forward != null) {
            ret += forward.getBabyFuelTax();
        }
        if (backward != null) {
            ret += backward.getBabyFuelTax();
        }
        return ret;
    }

    /**
     * Sums babyNoPackagePrice over the non-null legs.
     */
    public int getTotalBabyPriceWithoutPackage() {
        int ret = 0;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e24ca54d4bfc2027a36d15c110a8cc66", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e24ca54d4bfc2027a36d15c110a8cc66", new Class[0], Integer.TYPE)).intValue();
        }
        if (forward != null) {
            ret += forward.getBabyNoPackagePrice();
        }
        if (backward != null) {
            ret += backward.getBabyNoPackagePrice();
        }
        return ret;
    }

    public int getTotalBabyPrice() {
        int ret = 0;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "58b8f927d110faf4dc5de08aea87ef33", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "58b8f927d110faf4dc5de08aea87ef33", new Class[0], Integer.TYPE)).intValue();
        }

        if (forward != null) {
            // Plain assignment gives the same result as adding here, because ret is still 0 when
            // the forward leg is read.
            ret = forward.getBabyPrice();
        }

        if (backward != null) {
            ret += backward.getBabyPrice();
        }
        return ret;
    }


    /**
     * Compares trip totals rather than legs, so a markup on one leg makes it false, e.g. 800 + 650
     * against 820 + 650 gives false.
     */
    public boolean isPriceEqual() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "55f325e2dcb6657d4942989b46d6263d", 4611686018427387904L, new Class[0], Boolean.TYPE)
                ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "55f325e2dcb6657d4942989b46d6263d", new Class[0], Boolean.TYPE)).booleanValue()
                : getTotalAdultPrice() == getTotalAdultPriceWithoutPackage();
    }

    public String getChildTicketDesc() {
        return childTicketDesc;
    }

    /**
     * Distribution amount on the outbound adult fare: no-package price minus adult price, e.g.
     * 1000 - 980 gives 20; 0 when forward is null, and negative if the marked-up price is higher.
     */
    public int getForwardProfitPrice() {
        int ret = 0;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d1b13823aa7ba6c753b95ad2a5e0f072", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d1b13823aa7ba6c753b95ad2a5e0f072", new Class[0], Integer.TYPE)).intValue();
        }
        if (forward != null) {
            ret = forward.getAdultNoPackagePrice() - forward.getAdultPrice();
        }
        return ret;
    }

    /**
     * Same difference for the return leg, 0 for a one-way trip where backward is null.
     */
    public int getBackwardProfitPrice() {
        int ret = 0;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4051a83e420f4d9c3ac0f51db77e9cfe", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4051a83e420f4d9c3ac0f51db77e9cfe", new Class[0], Integer.TYPE)).intValue();
        }
        if (backward != null) {
            ret = backward.getAdultNoPackagePrice() - backward.getAdultPrice();
        }
        return ret;

    }

    /**
     * Requires both legs to exist and both to allow child tickets, so a forward-only trip reports
     * false even if its leg allows them.
     */
    public boolean isSupportChild() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fa3185d1dfd5244022e63e6e8f8c5333", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fa3185d1dfd5244022e63e6e8f8c5333", new Class[0], Boolean.TYPE)).booleanValue();
        }
        return forward != null && backward != null && forward.isSupportChildTicket() && backward.isSupportChildTicket();
    }

    /**
     * Same two-leg rule as isSupportChild, applied to each leg's baby-ticket flag.
     */
    public boolean isSupportBaby() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7481d98bcf83bdfba2515f0d9a3cfa84", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7481d98bcf83bdfba2515f0d9a3cfa84", new Class[0], Boolean.TYPE)).booleanValue();
        }
        return forward != null && backward != null && forward.isSupportBabyTicket() && backward.isSupportBabyTicket();
    }

}
