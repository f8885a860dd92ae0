/*
 * Success callback for the delete-passenger request. In order, it records the successful delete
 * and toasts the deleted message. It then reports a DELETE change with the activity's passenger
 * data and finishes the activity after a 200 ms delay rather than at once.
 */
package com.meituan.android.flight.business.submitorder.passenger;

import com.meituan.android.flight.R;
import com.meituan.android.flight.model.bean.FlightBaseBean;
import com.meituan.android.trafficayers.utils.DialogUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class FlightPassengerEditActivity$9$1 implements Action1<FlightBaseBean> {
    public static ChangeQuickRedirect patchRedirect;
    public final FlightPassengerEditActivity$9 deleteListener;

    public FlightPassengerEditActivity$9$1(FlightPassengerEditActivity$9 flightPassengerEditActivity$9) {
        this.deleteListener = flightPassengerEditActivity$9;
    }

    public final void call(FlightBaseBean flightBaseBean) {
        // A patch redirect replaces the whole callback, so the activity is not finished either.
        if (PatchProxy.isSupport(new Object[]{flightBaseBean}, this, patchRedirect, false, "eb0adb233004e505135183ed8d9bdb93", 4611686018427387904L, new Class[]{FlightBaseBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{flightBaseBean}, this, patchRedirect, false, "eb0adb233004e505135183ed8d9bdb93", new Class[]{FlightBaseBean.class}, Void.TYPE);
            return;
        }
        FlightPassengerEditActivity.onDeleteSuccess(this.deleteListener.activity);
        DialogUtils.showToast(this.deleteListener.activity, this.deleteListener.activity.getResources().getString(R.string.trip_flight_have_deleted));
        // Passes the activity's current passenger data, the same object serialized into the delete
        // request body, not the server response.
        FlightPassengerEditActivity.notifyPassengerChanged(this.deleteListener.activity, FlightPassengerEditActivity.EditMode.DELETE, FlightPassengerEditActivity.getPassengerData(this.deleteListener.activity));
        // The posted runnable holds this listener and finishes the activity 200 ms later on the
        // activity's handler.
        FlightPassengerEditActivity.getHandler(this.deleteListener.activity).postDelayed(new FlightPassengerEditActivity$9$1$1(this), 200L);
    }
}
