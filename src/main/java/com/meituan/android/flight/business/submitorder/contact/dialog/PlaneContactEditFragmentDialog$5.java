/*
 * Confirm handler for deleting a contact. It closes the confirmation dialog, marks the edit
 * dialog's operation as DELETE, shows a loading indicator and sends the delete request. The
 * parameter map carries the device id, the token when there is one and the contact type's label,
 * and the body is the dialog's contact serialised with Gson. The work runs on the io scheduler,
 * and the result comes back on the main thread to PlaneContactEditFragmentDialog$5$1 on success or
 * PlaneContactEditFragmentDialog$5$2 on failure.
 */
package com.meituan.android.flight.business.submitorder.contact.dialog;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.meituan.android.flight.R;
import com.meituan.android.flight.retrofit.FlightRetrofit;
import com.meituan.hotel.android.compat.config.AppConfig;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

public final class PlaneContactEditFragmentDialog$5 implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final PlaneContactEditFragmentDialog dialog;

    public PlaneContactEditFragmentDialog$5(PlaneContactEditFragmentDialog planeContactEditFragmentDialog) {
        this.dialog = planeContactEditFragmentDialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "8d058f091d3c36ccef0af08764b92e30", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "8d058f091d3c36ccef0af08764b92e30", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        dialogInterface.dismiss();
        // The operation type is recorded on the edit dialog before the request starts, so it is
        // already set when either result action runs.
        PlaneContactEditFragmentDialog.setOperationType(this.dialog, PlaneContactEditFragmentDialog.ContactEditListener.EditAction.DELETE);
        this.dialog.showLoadingDialog(R.string.trip_flight_delete_contact_loading);
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("deviceid", AppConfig.getInstance().getDeviceId());
        String c = PlaneContactEditFragmentDialog.getToken(this.dialog);
        // A null or empty token is left out of the map rather than sent as an empty value.
        if (!TextUtils.isEmpty(c)) {
            hashMap.put("token", c);
        }
        hashMap.put("type", PlaneContactEditFragmentDialog.getContactType(this.dialog).label);
        // The dialog's avoidStateLoss transformer is applied to the stream before subscribing.
        // Results reach the two actions on the main thread, where those actions touch the dialog's
        // views.
        FlightRetrofit.getInstance(this.dialog.getActivity()).deleteContactInfo(hashMap, new Gson().toJson(PlaneContactEditFragmentDialog.getContact(this.dialog))).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).compose(this.dialog.avoidStateLoss()).subscribe(new PlaneContactEditFragmentDialog$5$1(this), new PlaneContactEditFragmentDialog$5$2(this));
    }
}
