/*
 * Converts the typed passenger name to pinyin when its button is tapped, after recording the tap
 * with a titled click event. The name row is read through the activity's accessor and its
 * right-hand edit text is passed to convertToPinyin.
 */
package com.meituan.android.flight.business.internation.submit.passenger;

import android.view.View;

import com.meituan.android.trafficayers.utils.AnalyticsUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FlightNewPassengerEditActivity$3 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FlightNewPassengerEditActivity activity;

    public FlightNewPassengerEditActivity$3(FlightNewPassengerEditActivity this$0) {
        this.activity = this$0;
    }

    @Override
    public final void onClick(View v) {
        // If PatchProxy.isSupport returns true, accessDispatch handles the tap and neither the
        // event nor the conversion happens.
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "c9cbfbf3b9b7ae65fa2f876d57166d14", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "c9cbfbf3b9b7ae65fa2f876d57166d14", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // The event is sent before the visibility check, so a tap is tracked even when no
        // conversion follows.
        AnalyticsUtils.trackClickWithTitle(this.activity, "b_tb3hxk34", "c_o7wytsf6", "点击转拼音");
        // Converts only when the name row exists and is VISIBLE. A missing, INVISIBLE or GONE
        // row leaves the text untouched.
        if (FlightNewPassengerEditActivity.getNameInputView(this.activity) != null && FlightNewPassengerEditActivity.getNameInputView(this.activity).getVisibility() == View.VISIBLE) {
            FlightNewPassengerEditActivity.convertToPinyin(this.activity, FlightNewPassengerEditActivity.getNameInputView(this.activity).getRightEditText());
        }
    }
}
