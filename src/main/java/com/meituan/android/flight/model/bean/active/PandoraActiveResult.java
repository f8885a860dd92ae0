/*
 * Holds a response listing coupons and promotional activities for an order, together with default
 * choices and section titles, and works out the response status and selections from it. The status
 * checks split every response three ways on one test: whether either apicode or apiCode equals
 * "10000", and whether at least one of the two lists has entries. Selections flow from the default
 * coupon code and default activity id, through a list of ActiveCardEvent, into
 * getSelectedActives(List), which resolves each event with getActiveById against coupons or
 * activeInfos. getINTLDefaultCouponId sorts the coupons list in place, so getCoupons afterwards
 * returns it in that order.
 */
package com.meituan.android.flight.model.bean.active;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.meituan.android.flight.business.submitorder.event.ActiveCardEvent;
import com.meituan.android.flight.business.submitorder.voucher.view.ActiveBeen.ActiveItem;
import com.meituan.android.trafficayers.network.ConvertField;
import com.meituan.android.trafficayers.utils.CollectionUtils;
import com.meituan.android.trafficayers.utils.ParseUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

@Keep
public class PandoraActiveResult {
    /**
     * Checked by PatchProxy.isSupport in the constructor and in most of the methods below; when it
     * reports support, the result comes from PatchProxy.accessDispatch and the local logic is
     * skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @ConvertField(source = "msg")
    private String msg;
    private boolean isInternational;
    /**
     * Two spellings of the code field are mapped to separate fields, and every status check
     * accepts "10000" in either one.
     */
    @ConvertField(source = "apicode")
    private String apicode;
    @ConvertField(source = "apiCode")
    private String apiCode;
    private String defaultCouponCode;
    private String defaultActiveId;
    private long timestamp;
    private String description;
    private String couponTitle;
    private List<FlightCoupon> coupons;
    private String activeInfoTitle;
    private List<FlightActiveInfo> activeInfos;

    public PandoraActiveResult() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2c423db878c49f937a5e9011e17c3a26", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2c423db878c49f937a5e9011e17c3a26", new Class[0], Void.TYPE);
        }
    }

    public boolean isSuccess() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4322cf82fb6849b7206f721befd62d92", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4322cf82fb6849b7206f721befd62d92", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // Success needs the success code and at least one of coupons or activeInfos to be
        // non-empty; a success code with both lists empty counts as isEmpty instead.
        return (TextUtils.equals(this.apicode, "10000") || TextUtils.equals(this.apiCode, "10000")) && (!CollectionUtils.isEmpty(this.coupons) || !CollectionUtils.isEmpty(this.activeInfos));
    }

    public boolean isEmpty() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a9fe428add8fc082bdd8993c3253953e", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a9fe428add8fc082bdd8993c3253953e", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // True only when the code means success yet both lists are empty; with isSuccess and
        // isError, exactly one of the three is true for any response.
        return (TextUtils.equals(this.apicode, "10000") || TextUtils.equals(this.apiCode, "10000")) && CollectionUtils.isEmpty(this.coupons) && CollectionUtils.isEmpty(this.activeInfos);
    }

    public boolean isInternational() {
        return this.isInternational;
    }

    public void setInternational(boolean isInternational) {
        this.isInternational = isInternational;
    }

    public boolean isError() {
        // Ignores the lists entirely: any response where neither code field equals "10000" is an
        // error, whatever it contains.
        return !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "42f6f5c46e67923ce97ae6d20f1c7349", 4611686018427387904L, new Class[0], Boolean.TYPE) ? !(TextUtils.equals(this.apicode, "10000") || TextUtils.equals(this.apiCode, "10000")) : ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "42f6f5c46e67923ce97ae6d20f1c7349", new Class[0], Boolean.TYPE)).booleanValue();
    }

    public String getMsg() {
        return this.msg;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public String getDescription() {
        return this.description;
    }

    public String getCouponTitle() {
        return this.couponTitle;
    }

    public List<FlightCoupon> getCoupons() {
        return this.coupons;
    }

    public String getActiveInfoTitle() {
        return this.activeInfoTitle;
    }

    public List<FlightActiveInfo> getActiveInfos() {
        return this.activeInfos;
    }

    public String getDefaultCouponCode() {
        return this.defaultCouponCode;
    }

    public int getDefaultActiveId() {
        // 0 is passed as the parse fallback, and getSelectedActives treats 0 as having no default
        // activity.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b7495169a564178367a1c3e67c82112e", 4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b7495169a564178367a1c3e67c82112e", new Class[0], Integer.TYPE)).intValue() : ParseUtils.parseInt(this.defaultActiveId, 0);
    }

    public List<ActiveItem> getSelectedActives() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "56fa6a2d872d64facc132b12288f0612", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "56fa6a2d872d64facc132b12288f0612", new Class[0], List.class);
        }
        ArrayList arrayList = new ArrayList();
        // The coupon event is added before the activity event, so when both defaults exist the
        // coupon comes first in the result.
        if (!TextUtils.isEmpty(getDefaultCouponCode())) {
            // Paired with 0, the number the overload below uses to look in coupons.
            arrayList.add(new ActiveCardEvent(String.valueOf(getDefaultCouponCode()), 0));
        }
        if (getDefaultActiveId() != 0) {
            // Paired with 1, the number the overload uses to look in activeInfos.
            arrayList.add(new ActiveCardEvent(String.valueOf(getDefaultActiveId()), 1));
        }
        return getSelectedActives(arrayList);
    }

    public List<ActiveItem> getSelectedActives(List<ActiveCardEvent> selectEvents) {
        if (PatchProxy.isSupport(new Object[]{selectEvents}, this, changeQuickRedirect, false, "2fcf954e6b9b87a35cf203fa2d2eb283", 4611686018427387904L, new Class[]{List.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{selectEvents}, this, changeQuickRedirect, false, "2fcf954e6b9b87a35cf203fa2d2eb283", new Class[]{List.class}, List.class);
        }
        ArrayList arrayList = new ArrayList();
        // Returns a new, empty list when there are no events, never null.
        if (!CollectionUtils.isEmpty(selectEvents)) {
            for (ActiveCardEvent activeCardEvent : selectEvents) {
                ActiveItem activeItem = null;
                // Null events, types other than 0 or 1, and ids that match nothing all leave
                // activeItem null and are skipped, so the result can be shorter than the event
                // list.
                if (activeCardEvent != null) {
                    if (activeCardEvent.type == 1) {
                        activeItem = getActiveById(getActiveInfos(), activeCardEvent.id);
                    } else if (activeCardEvent.type == 0) {
                        activeItem = getActiveById(getCoupons(), activeCardEvent.id);
                    }
                }
                if (activeItem != null) {
                    // Results keep the order of the events, and an id that appears twice in the
                    // events is added twice.
                    arrayList.add(activeItem);
                }
            }
        }
        return arrayList;
    }

    public ActiveItem getActiveById(List<? extends ActiveItem> actives, String id) {
        if (PatchProxy.isSupport(new Object[]{actives, id}, this, changeQuickRedirect, false, "4b0aac81b34b370729b5c68dff4d00e8", 4611686018427387904L, new Class[]{List.class, String.class}, ActiveItem.class)) {
            return (ActiveItem) PatchProxy.accessDispatch(new Object[]{actives, id}, this, changeQuickRedirect, false, "4b0aac81b34b370729b5c68dff4d00e8", new Class[]{List.class, String.class}, ActiveItem.class);
        }
        // A linear search that returns the first item whose getId equals id; an empty id or an
        // empty list returns null without searching.
        if (!CollectionUtils.isEmpty(actives) && !TextUtils.isEmpty(id)) {
            for (ActiveItem activeItem : actives) {
                if (TextUtils.equals(activeItem.getId(), id)) {
                    return activeItem;
                }
            }
            return null;
        }
        return null;
    }

    public String getActiveTitleIcon() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b6b327895f5d39ac5903fdba966680a9", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b6b327895f5d39ac5903fdba966680a9", new Class[0], String.class);
        }
        if (!CollectionUtils.isEmpty(this.activeInfos)) {
            for (FlightActiveInfo flightActiveInfo : this.activeInfos) {
                // Returns straight away on the first element, so the icon always comes from the
                // first activity, and "" is returned when the list is empty.
                return flightActiveInfo.getTitleIcon();
            }
            return "";
        }
        return "";
    }

    public String getCouponTitleIcon() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2a7d1d67cba7be381b9fc8e8c1576658", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2a7d1d67cba7be381b9fc8e8c1576658", new Class[0], String.class);
        }
        if (!CollectionUtils.isEmpty(this.coupons)) {
            for (FlightCoupon flightCoupon : this.coupons) {
                // Likewise returns the icon of the first coupon only, or "" when there are none.
                return flightCoupon.getTitleIcon();
            }
            return "";
        }
        return "";
    }

    public int usableActiveCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "58b6a64fe284e520d5bd31de12243a80", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "58b6a64fe284e520d5bd31de12243a80", new Class[0], Integer.TYPE)).intValue();
        }
        // Counts non-empty groups, not items, so the result is 0, 1 or 2; for example, three
        // coupons and no activities give 1.
        int i = 0;
        if (!CollectionUtils.isEmpty(this.coupons)) {
            i = 1;
        }
        return !CollectionUtils.isEmpty(this.activeInfos) ? i + 1 : i;
    }

    public String getINTLDefaultCouponId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c475469e7195a0eef844e60cd22e74e2", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c475469e7195a0eef844e60cd22e74e2", new Class[0], String.class);
        }
        if (this.coupons != null) {
            // highest value first
            Collections.sort(this.coupons, new Comparator<FlightCoupon>() {
                public ChangeQuickRedirect changeQuickRedirect;

                @Override // java.util.Comparator
                public int compare(FlightCoupon flightCoupon1, FlightCoupon flightCoupon2) {
                    if (PatchProxy.isSupport(new Object[]{flightCoupon1, flightCoupon2}, this, changeQuickRedirect, false, "07b9d10c6969f45ea9ea4471f2379a4e", 4611686018427387904L, new Class[]{FlightCoupon.class, FlightCoupon.class}, Integer.TYPE)) {
                        return ((Integer) PatchProxy.accessDispatch(new Object[]{flightCoupon1, flightCoupon2}, this, changeQuickRedirect, false, "07b9d10c6969f45ea9ea4471f2379a4e", new Class[]{FlightCoupon.class, FlightCoupon.class}, Integer.TYPE)).intValue();
                    }
                    // Compares the truncated int values from FlightCoupon.getValue, so fractions
                    // play no part in the order.
                    return flightCoupon2.getValue() - flightCoupon1.getValue();
                }
            });
        }
        // Returns "" when there are no coupons; otherwise it returns the code of the coupon worth
        // most after the sort.
        return CollectionUtils.isEmpty(this.coupons) ? "" : this.coupons.get(0).getId();
    }
}
