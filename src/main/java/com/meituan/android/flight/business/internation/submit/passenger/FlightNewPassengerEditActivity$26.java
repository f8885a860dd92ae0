/*
 * Handles a dialog button press by recording a click event for the owning activity and then
 * telling that activity the cancel was confirmed.
 */
package com.meituan.android.flight.business.internation.submit.passenger;

import android.app.Activity;
import android.content.DialogInterface;

import com.meituan.android.trafficayers.utils.AnalyticsUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

public final class FlightNewPassengerEditActivity$26 implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FlightNewPassengerEditActivity activity;

    public FlightNewPassengerEditActivity$26(FlightNewPassengerEditActivity this$0) {
        this.activity = this$0;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // When PatchProxy.isSupport reports true, the press is handed to PatchProxy.accessDispatch
        // with the same dialog and button index, and the body below is skipped.
        if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "6c60ac0cce8ff687c9f1666e2b30d2fb", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "6c60ac0cce8ff687c9f1666e2b30d2fb", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // The event is recorded before onCancelConfirmed runs, so it is logged ahead of any work
        // the activity does on confirmation.
        AnalyticsUtils.trackClick((Activity) this.activity, "b_bmlbbti1", "40125691", (Map) null);
        FlightNewPassengerEditActivity.onCancelConfirmed(this.activity);
    }
}
