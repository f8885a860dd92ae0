/*
 * Handles the pinyin conversion reply: a success reply with results opens the pinyin choices in
 * the activity, and any other reply shows an error message.
 */
package com.meituan.android.flight.business.internation.submit.passenger;

import android.text.TextUtils;

import com.meituan.android.flight.nethawk.bean.PinYinConvertResp;
import com.meituan.android.trafficayers.utils.CollectionUtils;
import com.meituan.android.trafficayers.utils.DialogUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class FlightNewPassengerEditActivity$7 implements Action1<PinYinConvertResp> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FlightNewPassengerEditActivity activity;

    public FlightNewPassengerEditActivity$7(FlightNewPassengerEditActivity this$0) {
        this.activity = this$0;
    }

    @Override
    public final void call(PinYinConvertResp pinyinResp) {
        if (PatchProxy.isSupport(new Object[]{pinyinResp}, this, changeQuickRedirect, false, "7f150919ea50467e2b6eb7d8bd97c737", 4611686018427387904L, new Class[]{PinYinConvertResp.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{pinyinResp}, this, changeQuickRedirect, false, "7f150919ea50467e2b6eb7d8bd97c737", new Class[]{PinYinConvertResp.class}, Void.TYPE);
        } else if ("10000".equals(pinyinResp.apiCode) && !CollectionUtils.isEmpty(pinyinResp.pinYinConvertResultList)) {
            FlightNewPassengerEditActivity.showPinyinChoices(this.activity, pinyinResp.pinYinConvertResultList);
        } else {
            // The reply's own msg is shown when present; a null or empty msg falls back to a fixed
            // conversion-failure text.
            String msg = pinyinResp.msg;
            if (TextUtils.isEmpty(msg)) {
                msg = "转换失败";
            }
            DialogUtils.showMessage(this.activity, msg, true);
        }
    }
}
