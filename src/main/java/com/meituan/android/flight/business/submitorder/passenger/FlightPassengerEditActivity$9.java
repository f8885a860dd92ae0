/*
 * Confirm handler for deleting the edited passenger. It dismisses the dialog, switches the
 * activity to DELETE mode and shows a progress message. It then builds the query parameters and
 * sends the passenger serialized by Gson as the delete body. The request runs on the io scheduler
 * and delivers on the main thread, bound to the activity lifecycle. Success goes to $9$1, which
 * notifies and finishes the activity; failure goes to $9$2, which switches back to MODIFY.
 */
package com.meituan.android.flight.business.submitorder.passenger;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.meituan.android.flight.R;
import com.meituan.android.flight.common.utils.ErrorMessageUtils;
import com.meituan.android.flight.retrofit.FlightRetrofit;
import com.meituan.hotel.android.compat.config.AppConfig;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public final class FlightPassengerEditActivity$9 implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    public final FlightPassengerEditActivity activity;

    public FlightPassengerEditActivity$9(FlightPassengerEditActivity flightPassengerEditActivity) {
        this.activity = flightPassengerEditActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // A patch redirect replaces the whole handler, so no request is sent.
        if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, patchRedirect, false, "6061048713d8e7424cdf8ee4cc454ae2", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, patchRedirect, false, "6061048713d8e7424cdf8ee4cc454ae2", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        dialog.dismiss();
        // DELETE mode is set before the request so the failure handler has a state to revert to
        // MODIFY.
        FlightPassengerEditActivity.setEditType(this.activity, FlightPassengerEditActivity.EditMode.DELETE);
        this.activity.showProgress(this.activity.getResources().getString(R.string.trip_flight_delete_passenger_loading));
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("deviceid", AppConfig.getInstance().getDeviceId());
        // The token is read from the application context, not the activity.
        String token = ErrorMessageUtils.getToken(this.activity.getApplicationContext());
        // Null or empty tokens are left out of the parameters entirely rather than sent blank.
        if (!TextUtils.isEmpty(token)) {
            hashMap.put("token", token);
        }
        // The passenger type's value string goes into the parameters; a null passenger type would
        // throw here before any request.
        hashMap.put("type", FlightPassengerEditActivity.getPassengerType(this.activity).value);
        // bindLifecycle ties the subscription to the activity's lifecycle, and observeOn makes
        // both callbacks run on the main thread.
        FlightRetrofit.getInstance(this.activity).deletePassengerInfo(hashMap, new Gson().toJson(FlightPassengerEditActivity.getPassengerData(this.activity))).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(this.activity.bindLifecycle()).subscribe(new FlightPassengerEditActivity$9$1(this), new FlightPassengerEditActivity$9$2(this));
    }
}
