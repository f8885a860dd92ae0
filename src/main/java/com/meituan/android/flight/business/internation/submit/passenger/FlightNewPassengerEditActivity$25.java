/*
 * Handles a click in a card number dialog. It records a click event, rewrites the card number in
 * upper case with focus back on the field, and closes the dialog.
 */
package com.meituan.android.flight.business.internation.submit.passenger;

import android.app.Activity;
import android.content.DialogInterface;

import com.meituan.android.trafficayers.utils.StatisticsUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

public final class FlightNewPassengerEditActivity$25 implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FlightNewPassengerEditActivity activity;

    public FlightNewPassengerEditActivity$25(FlightNewPassengerEditActivity flightNewPassengerEditActivity) {
        this.activity = flightNewPassengerEditActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(which)}, this, changeQuickRedirect, false, "bb358223f1d59f9e3b70dbccd5c481e3", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(which)}, this, changeQuickRedirect, false, "bb358223f1d59f9e3b70dbccd5c481e3", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Click tracking with fixed identifiers and no extra values.
        StatisticsUtils.trackClick((Activity) this.activity, "b_jh1y0x8v", "40125691", (Map) null);
        // Reads the current text, upper-cases it with the default locale and writes it back, so
        // "e123" becomes "E123".
        FlightNewPassengerEditActivity.getCardNumLayout(this.activity).setRightEditTextAndFocused(FlightNewPassengerEditActivity.getCardNumLayout(this.activity).getRightEditText().toUpperCase());
        dialogInterface.dismiss();
    }
}
