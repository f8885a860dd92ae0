/*
 * Opens a date picker for the birthday row, starting from the date already shown in the row or
 * from a fixed default when the row is empty.
 */
package com.meituan.android.flight.business.internation.submit.passenger;

import android.text.TextUtils;
import android.view.View;

import com.meituan.android.trafficayers.utils.DateUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FlightNewPassengerEditActivity$33 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FlightNewPassengerEditActivity activity;

    public FlightNewPassengerEditActivity$33(FlightNewPassengerEditActivity this$0) {
        this.activity = this$0;
    }

    @Override
    public final void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "a24b962f502bd8205e873395633a47de", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "a24b962f502bd8205e873395633a47de", new Class[]{View.class}, Void.TYPE);
            return;
        }
        String selectedTimeStr = FlightNewPassengerEditActivity.getBirthdayView(this.activity).getRightSelectText();
        // The default is parsed up front and replaced only when the row has text; an empty or null
        // string keeps it.
        long selectedTime = DateUtils.parseDate("1980-01-01").getTime();
        if (!TextUtils.isEmpty(selectedTimeStr)) {
            selectedTime = DateUtils.parseDate(selectedTimeStr).getTime();
        }
        // Passes a fixed early date and the current time as the first two bounds, then the chosen
        // start time, and the birthday row as the target view.
        FlightNewPassengerEditActivity.showDatePicker(this.activity, DateUtils.parseDate("1900-01-02").getTime(), DateUtils.getCurrentTime(), selectedTime, FlightNewPassengerEditActivity.getBirthdayView(this.activity));
    }
}
