/*
 * Holds one coupon and presents it through the ActiveItem interface, next to activities. Its
 * amounts arrive as strings and become whole ints only when read: getValue and getMinMoney call
 * ParseUtils.parseFloat with 0.0f as the fallback and then cast, which drops any fraction. Its
 * type is fixed at 0 and its discount type at 1, and it always reports that it can be used with a
 * coupon. Unlike FlightActiveInfo, its usable flag and its disable reason can be changed after
 * parsing, so callers can mark a coupon as unusable and give the reason.
 */
package com.meituan.android.flight.model.bean.active;

import android.support.annotation.Keep;

import com.meituan.android.flight.business.submitorder.voucher.view.ActiveBeen;
import com.meituan.android.flight.model.bean.Desc;
import com.meituan.android.trafficayers.utils.ParseUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class FlightCoupon implements ActiveBeen.ActiveItem {
    /**
     * Checked by PatchProxy.isSupport in the constructor, getMinMoney and getValue; when it
     * reports support, the result comes from PatchProxy.accessDispatch and the body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * "code": 优惠券ID
     * "title" : 标题
     * "value" :优惠金额
     * "minmoney" :门槛金额
     * "description" : 优惠描述
     * "canuse" : 优惠券是否可用 true可用 false不可用
     * "disablereason" : 优惠券不能用时的异常提示
     * "endDate": 有效期的最晚日期
     * "endDay":距离有效期还有多少天
     * "iconText": 优惠券图标
     * "orderShow" :优惠券悬浮层文案
     */
    private String code;

    private String title;
    /**
     * Kept as text; getValue converts it on every call, and
     * PandoraActiveResult.getINTLDefaultCouponId sorts coupons by that converted number.
     */
    private String value;
    /**
     * The threshold amount, also kept as text and converted only in getMinMoney.
     */
    private String minMoney;
    private Desc.SubContent description;
    private boolean canuse;
    private String disableReason;
    private String endDate;
    private String endDay;
    private String iconText;
    private String orderShow;
    private String campaignid;

    public FlightCoupon() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "609070fe0db74bb49711259c597d8cf7", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "609070fe0db74bb49711259c597d8cf7", new Class[0], Void.TYPE);
        }
    }

    public int getMinMoney() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ff800999d90aa3d36956a6137630759a", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ff800999d90aa3d36956a6137630759a", new Class[0], Integer.TYPE)).intValue();
        }
        // The float-to-int cast truncates toward zero, so "99.5" yields 99 and "99.99" also yields
        // 99.
        return (int) ParseUtils.parseFloat(this.minMoney, 0.0f);
    }

    @Override // com.meituan.android.flight.business.submitorder.voucher.view.ActiveBeen.ActiveItem
    public String getOrderShow() {
        return this.orderShow;
    }

    @Override // com.meituan.android.flight.business.submitorder.voucher.view.ActiveBeen.ActiveItem
    public int getActiveType() {
        // 0 marks a coupon; PandoraActiveResult.getSelectedActives searches the coupons list for
        // events of type 0.
        return 0;
    }

    @Override // com.meituan.android.flight.business.submitorder.voucher.view.ActiveBeen.ActiveItem
    public int getDiscountType() {
        return 1;
    }

    @Override // com.meituan.android.flight.business.submitorder.voucher.view.ActiveBeen.ActiveItem
    public String getId() {
        // The coupon code serves as the id, which getActiveById compares with the response's
        // default coupon code or a selection event's id.
        return this.code;
    }

    @Override // com.meituan.android.flight.business.submitorder.voucher.view.ActiveBeen.ActiveItem
    public int getValue() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d1c6893b2904220de4fce1dcbc879957", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d1c6893b2904220de4fce1dcbc879957", new Class[0], Integer.TYPE)).intValue();
        }
        // Fractions are dropped here too, so "50.9" and "50" both report 50 and compare as equal
        // when coupons are sorted.
        return (int) ParseUtils.parseFloat(this.value, 0.0f);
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
        // Unlike FlightActiveInfo.setCanUse, this really stores the flag, so later isCanUse calls
        // return the new value.
        this.canuse = canuse;
    }

    @Override // com.meituan.android.flight.business.submitorder.voucher.view.ActiveBeen.ActiveItem
    public boolean useWithCoupon() {
        // A coupon always reports that it can be combined with coupons, so only an activity's flag
        // can forbid combining.
        return true;
    }

    @Override // com.meituan.android.flight.business.submitorder.voucher.view.ActiveBeen.ActiveItem
    public String getCampaignId() {
        return this.campaignid;
    }

    @Override // com.meituan.android.flight.business.submitorder.voucher.view.ActiveBeen.ActiveItem
    public String getDisableReason() {
        return this.disableReason;
    }

    public void setDisableReason(String reason) {
        // Pairs with setCanUse, so a coupon marked unusable can carry the text shown for why.
        this.disableReason = reason;
    }
}
