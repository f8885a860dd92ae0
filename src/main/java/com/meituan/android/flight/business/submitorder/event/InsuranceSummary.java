/*
 * Holds the insurance options shown at order submission and derives from them whether any is
 * ticked and, for each of three types, the total of the ticked items' index values. Each query
 * walks insuranceItems afresh, so results follow the items' current checked flags rather than a
 * cached value. A null list counts as nothing ticked, and every sum is then 0.
 */
package com.meituan.android.flight.business.submitorder.event;

import android.text.TextUtils;

import com.meituan.android.flight.business.submitorder.xinsurance.view.InsuranceItemData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

public class InsuranceSummary {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Set by callers only; anySelected does not read it, so the two can disagree.
     */
    public boolean selected;
    /**
     * May be null; each method here treats null as an empty list.
     */
    public ArrayList<InsuranceItemData> insuranceItems;
    /**
     * Whether the chosen insurance has papers to post, so the delivery address is priced and sent
     * even where the fare itself offers no posting. No insurance of this version's check result
     * says so, so it stays false unless set.
     */
    public boolean postRequired;

    public final boolean isPostRequired() {
        return postRequired;
    }

    public InsuranceSummary() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "d56af55f017eb828dcf6f4b934138713", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "d56af55f017eb828dcf6f4b934138713", new Class[0], Void.TYPE);
        }
    }

    public final boolean anySelected() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "41909e4a32d5bf08e798c956a4362706", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "41909e4a32d5bf08e798c956a4362706", new Class[0], Boolean.TYPE);
        }
        // Stops at the first ticked item; an empty or null list, or one with none ticked, gives
        // false.
        boolean ans = false;
        if (insuranceItems != null) {
            for (InsuranceItemData d : insuranceItems) {
                if (d.checked) {
                    ans = true;
                    break;
                }
            }
        }
        return ans;
    }

    public final int sumAmountForType0() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "f0fd2d77370d9d682e67ae394ea47677", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "f0fd2d77370d9d682e67ae394ea47677", new Class[0], Integer.TYPE);
        }
        int sum = 0;
        if (insuranceItems != null) {
            for (InsuranceItemData d : insuranceItems) {
                // An item counts toward type 0 when it is ticked and tagged either "0" or "ALL",
                // so an ALL item is added into all three sums. Example: a ticked ALL item with
                // index 30, a ticked "1" item with index 20 and an unticked "0" item with index 50
                // give type0 = 30, type1 = 50, type2 = 30.
                if (d.checked && (TextUtils.equals(d.tip, "ALL") || TextUtils.equals(d.tip, "0"))) {
                    sum += d.index;
                }
            }
        }
        return sum;
    }

    public final int sumAmountForType1() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "dec0fe030ccf1defae06ca02f663db6b", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "dec0fe030ccf1defae06ca02f663db6b", new Class[0], Integer.TYPE);
        }

        int sum = 0;
        if (insuranceItems != null) {
            for (InsuranceItemData d : insuranceItems) {
                // Same rule for tag "1"; a null tip matches neither string, so such an item is
                // left out.
                if (d.checked && (TextUtils.equals(d.tip, "ALL") || TextUtils.equals(d.tip, "1"))) {
                    sum += d.index;
                }
            }
        }
        return sum;
    }

    public final int sumAmountForType2() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "3c6c50874bcba04f26e94c62021e85f1", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "3c6c50874bcba04f26e94c62021e85f1", new Class[0], Integer.TYPE);
        }

        int sum = 0;
        if (insuranceItems != null) {
            for (InsuranceItemData d : insuranceItems) {
                // Same rule for tag "2"; items with any other tip are ignored.
                if (d.checked && (TextUtils.equals(d.tip, "ALL") || TextUtils.equals(d.tip, "2"))) {
                    sum += d.index;
                }
            }
        }
        return sum;
    }
}
