package com.meituan.android.flight.business.submitorder.dialog;

import android.app.DatePickerDialog;
import android.content.Context;

/**
 * The birthday picker of the passenger forms: the system date picker in the given theme.
 */
public class FlightDatePickerDialog extends DatePickerDialog {
    public FlightDatePickerDialog(Context context, int theme, OnDateSetListener listener, int year, int month, int day) {
        super(context, theme, listener, year, month, day);
    }

    public void setTitleText(String title) {
        setTitle(title);
    }
}
