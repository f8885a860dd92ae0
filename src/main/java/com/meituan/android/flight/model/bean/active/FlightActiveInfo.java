/*
 * Holds one promotional activity from a response and presents it through the ActiveItem interface,
 * so it can be listed and selected alongside coupons. Fields are only read here, and most getters
 * return them as stored. A few values are fixed or converted on the way out: getActiveType is
 * fixed at 1, getId turns the numeric id into text, useWithCoupon turns the 0/1 flag into a
 * boolean, and getCampaignId is always null.
 */
package com.meituan.android.flight.model.bean.active;

import android.support.annotation.Keep;

import com.meituan.android.flight.business.submitorder.voucher.view.ActiveBeen;
import com.meituan.android.flight.model.bean.Desc;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class FlightActiveInfo implements ActiveBeen.ActiveItem {
    /**
     * Checked by PatchProxy.isSupport at the top of the constructor and getId; when it reports
     * support, the call goes through PatchProxy.accessDispatch and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * "id": 活动ID
     * "title": 活动说明
     * "value": 活动金额
     * "description":活动描述
     * "canuse": 活动是否能用
     * "disablereason": 活动不能用的原因
     * "endDate": 有效期的最晚日期
     * "endDay":距离有效期还有多少天
     * "iconText": 活动图标
     * "orderShow" :活动悬浮层文案
     * "discountType" : 优惠类型
     * "useWithCoupon": 活动是否可以和优惠券同时使用 0 不可以 1 可以*/

    private long id;


    private String title;
    /**
     * Already a whole amount, so getValue returns it as is, while FlightCoupon has to parse its
     * amount from a string.
     */
    private int value;
    private Desc.SubContent description;
    private boolean canuse;
    private String disableReason;
    private String endDate;
    private String endDay;
    private String iconText;
    private String orderShow;
    /**
     * Passed through unchanged by getDiscountType, whereas FlightCoupon always reports 1.
     */
    private int discountType;
    private int useWithCoupon;

    public FlightActiveInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "699573d982577744ee8d36bab870063b", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "699573d982577744ee8d36bab870063b", new Class[0], Void.TYPE);
        }
    }

    @Override // com.meituan.android.flight.business.submitorder.voucher.view.ActiveBeen.ActiveItem
    public String getOrderShow() {
        return this.orderShow;
    }

    @Override // com.meituan.android.flight.business.submitorder.voucher.view.ActiveBeen.ActiveItem
    public int getActiveType() {
        // 1 marks an activity, and a coupon reports 0; PandoraActiveResult.getSelectedActives uses
        // these same numbers to decide which list to search.
        return 1;
    }

    @Override // com.meituan.android.flight.business.submitorder.voucher.view.ActiveBeen.ActiveItem
    public int getDiscountType() {
        return this.discountType;
    }

    @Override // com.meituan.android.flight.business.submitorder.voucher.view.ActiveBeen.ActiveItem
    public String getId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "21076be38b1ed0f6fb4c027340286936", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "21076be38b1ed0f6fb4c027340286936", new Class[0], String.class);
        }
        // The long id becomes a decimal string, and getActiveById matches it with
        // TextUtils.equals, so an id of 42 matches "42" but not "042".
        return String.valueOf(this.id);
    }

    @Override // com.meituan.android.flight.business.submitorder.voucher.view.ActiveBeen.ActiveItem
    public int getValue() {
        return this.value;
    }

    @Override // com.meituan.android.flight.business.submitorder.voucher.view.ActiveBeen.ActiveItem
    public String getTitle() {
        return this.title;
    }

    @Override // com.meituan.android.flight.business.submitorder.voucher.view.ActiveBeen.ActiveItem
    public String getTitleIcon() {
        return this.iconText;
    }

    @Override // com.meituan.android.flight.business.submitorder.voucher.view.ActiveBeen.ActiveItem
    public Desc.SubContent getDescription() {
        return this.description;
    }

    @Override // com.meituan.android.flight.business.submitorder.voucher.view.ActiveBeen.ActiveItem
    public String getEndDay() {
        return this.endDay;
    }

    @Override // com.meituan.android.flight.business.submitorder.voucher.view.ActiveBeen.ActiveItem
    public String getEndDate() {
        return this.endDate;
    }

    @Override // com.meituan.android.flight.business.submitorder.voucher.view.ActiveBeen.ActiveItem
    public boolean isCanUse() {
        return this.canuse;
    }

    @Override // com.meituan.android.flight.business.submitorder.voucher.view.ActiveBeen.ActiveItem
    public void setCanUse(boolean canuse) {
    }

    @Override // com.meituan.android.flight.business.submitorder.voucher.view.ActiveBeen.ActiveItem
    public boolean useWithCoupon() {
        // Only exactly 1 gives true; 0 or any other number means the activity cannot be combined
        // with a coupon.
        return this.useWithCoupon == 1;
    }

    @Override // com.meituan.android.flight.business.submitorder.voucher.view.ActiveBeen.ActiveItem
    public String getCampaignId() {
        // Activities carry no campaign id, so callers always get null here.
        return null;
    }

    @Override // com.meituan.android.flight.business.submitorder.voucher.view.ActiveBeen.ActiveItem
    public String getDisableReason() {
        return this.disableReason;
    }

    public void setDisableReason(String reason) {
    }
}
