/*
 * Opens a date picker for the expiry date row, starting from the row's current date or from the
 * current time when the row is empty.
 */
package com.meituan.android.flight.business.internation.submit.passenger;

import android.text.TextUtils;
import android.view.View;

import com.meituan.android.trafficayers.utils.DateUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FlightNewPassengerEditActivity$34 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FlightNewPassengerEditActivity activity;

    public FlightNewPassengerEditActivity$34(FlightNewPassengerEditActivity this$0) {
        this.activity = this$0;
    }

    @Override
    public final void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "d0d476bdf5d572c44368b15ddc67f57e", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "d0d476bdf5d572c44368b15ddc67f57e", new Class[]{View.class}, Void.TYPE);
            return;
        }
        String selectedTimeStr = FlightNewPassengerEditActivity.getExpiryDateView(this.activity).getRightSelectText();
        long nowInMillis = DateUtils.getCurrentTime();
        // Now is the fallback start, so an empty row opens the picker on today.
        long selectedTime = nowInMillis;
        if (!TextUtils.isEmpty(selectedTimeStr)) {
            // A non-empty row replaces the fallback with its parsed time.
            selectedTime = DateUtils.parseDate(selectedTimeStr).getTime();
        }
        // The range starts at the moment of the tap and ends at a fixed far-future date parsed on
        // every tap; a past date in the row still becomes the start time even though it lies
        // before that lower bound.
        FlightNewPassengerEditActivity.showDatePicker(this.activity, System.currentTimeMillis(), DateUtils.parseDate("2100-12-31").getTime(), selectedTime, FlightNewPassengerEditActivity.getExpiryDateView(this.activity));
    }
}
