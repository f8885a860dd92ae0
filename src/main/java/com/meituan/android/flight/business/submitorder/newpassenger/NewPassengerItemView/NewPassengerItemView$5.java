/*
 * Writes a date picked in a DatePickerDialog into the birthday view as year-month-day. It then
 * tells the listener that an ID card was selected and that the passenger switched, passing the
 * presenter's vm and status.
 */
package com.meituan.android.flight.business.submitorder.newpassenger.NewPassengerItemView;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.text.DecimalFormat;

public final class NewPassengerItemView$5 implements DatePickerDialog.OnDateSetListener {
    public static ChangeQuickRedirect redirect;
    public final NewPassengerItemView itemView;
    /**
     * Supplied by the caller. Its pattern decides how month and day are padded, for example 3
     * becomes "03" under a two-digit pattern.
     */
    public final DecimalFormat val$format;

    public NewPassengerItemView$5(NewPassengerItemView newPassengerItemView, DecimalFormat decimalFormat) {
        this.itemView = newPassengerItemView;
        this.val$format = decimalFormat;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        if (PatchProxy.isSupport(new Object[]{view, new Integer(year), new Integer(month), new Integer(dayOfMonth)}, this, redirect, false, "73f30dac47d7830904a136ff93fcc3d8", 4611686018427387904L, new Class[]{DatePicker.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, new Integer(year), new Integer(month), new Integer(dayOfMonth)}, this, redirect, false, "73f30dac47d7830904a136ff93fcc3d8", new Class[]{DatePicker.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // DatePicker months are zero-based, hence month + 1. For example, month index 11 and day 7
        // become "12" and "07" under a two-digit pattern.
        NewPassengerItemView.getBirthdayView(this.itemView).setText(year + "-" + this.val$format.format((long) (month + 1)) + "-" + this.val$format.format((long) dayOfMonth));
        // The listener is called only after the text is set, so it sees the new birthday. A null
        // listener is skipped.
        if (NewPassengerItemView.getListener(this.itemView) != null) {
            NewPassengerItemView.getListener(this.itemView).onIdCardSelected();
            NewPassengerItemView.getListener(this.itemView).onPassengerSwitched(this.itemView.getVm().vm, this.itemView.getVm().status);
        }
    }
}
