package com.meituan.android.flight.business.submitorder.passenger;

import com.meituan.android.flight.R;
import com.meituan.android.flight.common.utils.ErrorMessageUtils;
import com.meituan.android.trafficayers.utils.DialogUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class FlightPassengerEditActivity$9$2 implements Action1<Throwable> {
    public static ChangeQuickRedirect patchRedirect;
    public final FlightPassengerEditActivity$9 deleteListener;

    public FlightPassengerEditActivity$9$2(FlightPassengerEditActivity$9 flightPassengerEditActivity$9) {
        this.deleteListener = flightPassengerEditActivity$9;
    }

    public final void call(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, this, patchRedirect, false, "55b3dedac39ff1aa6d80c132ab9a3e9f", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, this, patchRedirect, false, "55b3dedac39ff1aa6d80c132ab9a3e9f", new Class[]{Throwable.class}, Void.TYPE);
            return;
        }
        // On delete failure the activity stays open: the passenger is being edited again, so a
        // later save goes out as MODIFY; failure state is updated and the error is shown with an
        // acknowledge button.
        FlightPassengerEditActivity.setEditType(this.deleteListener.activity, FlightPassengerEditActivity.EditMode.MODIFY);
        FlightPassengerEditActivity.onDeleteFailed(this.deleteListener.activity);
        DialogUtils.showDialog(this.deleteListener.activity, "", ErrorMessageUtils.getErrorMessage(throwable), 0, this.deleteListener.activity.getString(R.string.trip_flight_dialog_bank_check_know), null);
    }
}
