/*
 * Error callback for the modify-passenger request. It lets the activity record the failure, then
 * shows a dialog with the message derived from the throwable and a single acknowledge button.
 */
package com.meituan.android.flight.business.submitorder.passenger;

import com.meituan.android.flight.R;
import com.meituan.android.flight.common.utils.ErrorMessageUtils;
import com.meituan.android.trafficayers.utils.DialogUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class FlightPassengerEditActivity$7 implements Action1<Throwable> {
    public static ChangeQuickRedirect patchRedirect;
    public final FlightPassengerEditActivity activity;

    public FlightPassengerEditActivity$7(FlightPassengerEditActivity flightPassengerEditActivity) {
        this.activity = flightPassengerEditActivity;
    }

    public final void call(Throwable throwable) {
        // A patch redirect replaces both the failure handling and the dialog.
        if (PatchProxy.isSupport(new Object[]{throwable}, this, patchRedirect, false, "9574d7608d2dbede4e994e5a88664d2d", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, this, patchRedirect, false, "9574d7608d2dbede4e994e5a88664d2d", new Class[]{Throwable.class}, Void.TYPE);
            return;
        }
        FlightPassengerEditActivity.onModifyFailed(this.activity);
        // The title is empty and the button has a null listener, so tapping it only closes the
        // dialog while the activity stays open.
        DialogUtils.showDialog(this.activity, "", ErrorMessageUtils.getErrorMessage(throwable), 0, this.activity.getString(R.string.trip_flight_dialog_bank_check_know), null);
    }
}
