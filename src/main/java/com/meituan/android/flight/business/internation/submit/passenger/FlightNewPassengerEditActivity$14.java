/*
 * Handles a choice in the card type list dialog. The tapped entry's text is applied to the
 * activity's card type and number, the passenger is resynced from the form, and the dialog closes.
 */
package com.meituan.android.flight.business.internation.submit.passenger;

import android.content.DialogInterface;
import android.text.SpannableString;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FlightNewPassengerEditActivity$14 implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FlightNewPassengerEditActivity activity;
    /**
     * Dialog entries in display order; the dialog's which index selects one.
     */
    public final SpannableString[] strings;

    public FlightNewPassengerEditActivity$14(FlightNewPassengerEditActivity flightNewPassengerEditActivity, SpannableString[] spannableStringArr) {
        this.activity = flightNewPassengerEditActivity;
        this.strings = spannableStringArr;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(which)}, this, changeQuickRedirect, false, "cae0f6118554a7863f78628e37098852", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(which)}, this, changeQuickRedirect, false, "cae0f6118554a7863f78628e37098852", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // toString drops any spans, so only the plain text reaches applyCardTypeAndNumber;
        // syncPassengerFromForm runs after the card fields change, so it reads the new values.
        FlightNewPassengerEditActivity.applyCardTypeAndNumber(this.activity, this.strings[which].toString());
        FlightNewPassengerEditActivity.syncPassengerFromForm(this.activity);
        dialogInterface.dismiss();
    }
}
