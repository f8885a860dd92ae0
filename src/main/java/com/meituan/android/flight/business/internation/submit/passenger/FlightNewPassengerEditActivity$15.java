/*
 * Writes a date picked in a date picker dialog into a passenger form row as year-month-day text,
 * then resyncs the passenger from the form.
 */
package com.meituan.android.flight.business.internation.submit.passenger;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.text.DecimalFormat;

public final class FlightNewPassengerEditActivity$15 implements DatePickerDialog.OnDateSetListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FlightNewPassengerEditActivity activity;
    /**
     * Formats the month and day numbers; its pattern is set by whoever creates this listener.
     */
    public final DecimalFormat format;
    /**
     * Row that receives the text; it may be null, in which case the pick is discarded.
     */
    public final PassengerItemLayout layout;

    public FlightNewPassengerEditActivity$15(FlightNewPassengerEditActivity flightNewPassengerEditActivity, DecimalFormat decimalFormat, PassengerItemLayout passengerItemLayout) {
        this.activity = flightNewPassengerEditActivity;
        this.format = decimalFormat;
        this.layout = passengerItemLayout;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        if (PatchProxy.isSupport(new Object[]{datePicker, new Integer(year), new Integer(month), new Integer(dayOfMonth)}, this, changeQuickRedirect, false, "0fca5d9ec5c7878943dab4ff1df874dd", 4611686018427387904L, new Class[]{DatePicker.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{datePicker, new Integer(year), new Integer(month), new Integer(dayOfMonth)}, this, changeQuickRedirect, false, "0fca5d9ec5c7878943dab4ff1df874dd", new Class[]{DatePicker.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // DatePicker months are zero-based, hence month + 1: a pick with month 0 and day 7 yields
        // the year, "-", format(1), "-", format(7).
        StringBuilder builder = new StringBuilder("").append(year).append("-").append(this.format.format((long) (month + 1))).append("-").append(this.format.format((long) dayOfMonth));
        if (this.layout != null) {
            this.layout.setRightSelectText(builder.toString());
            // Sync runs only after the row text is set, so the form is read with the new date.
            FlightNewPassengerEditActivity.syncPassengerFromForm(this.activity);
        }
    }
}
