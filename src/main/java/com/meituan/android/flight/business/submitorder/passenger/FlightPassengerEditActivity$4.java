/*
 * Date picker callback that writes the picked date into the activity's date view as
 * year-month-day. Month and day are rendered with the DecimalFormat passed in by the activity.
 */
package com.meituan.android.flight.business.submitorder.passenger;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.text.DecimalFormat;

public final class FlightPassengerEditActivity$4 implements DatePickerDialog.OnDateSetListener {
    public static ChangeQuickRedirect patchRedirect;
    public final FlightPassengerEditActivity activity;
    public final DecimalFormat format;

    public FlightPassengerEditActivity$4(FlightPassengerEditActivity flightPassengerEditActivity, DecimalFormat decimalFormat) {
        this.activity = flightPassengerEditActivity;
        this.format = decimalFormat;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int day) {
        // A patch redirect replaces the whole callback.
        if (PatchProxy.isSupport(new Object[]{view, new Integer(year), new Integer(month), new Integer(day)}, this, patchRedirect, false, "77e0ff07f10508ba33da51b47f9de9e0", 4611686018427387904L, new Class[]{DatePicker.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, new Integer(year), new Integer(month), new Integer(day)}, this, patchRedirect, false, "77e0ff07f10508ba33da51b47f9de9e0", new Class[]{DatePicker.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        StringBuilder date = new StringBuilder();
        // DatePicker months are 0-based, so 1 is added. If the format pads to two digits, year
        // 1990, month 0, day 5 becomes "1990-01-05". The year is appended without formatting.
        date.append(year).append("-").append(this.format.format((long) (month + 1))).append("-").append(this.format.format((long) day));
        // A missing date view drops the picked date silently.
        if (FlightPassengerEditActivity.getDateView(this.activity) != null) {
            FlightPassengerEditActivity.getDateView(this.activity).setText(date.toString());
        }
    }
}
