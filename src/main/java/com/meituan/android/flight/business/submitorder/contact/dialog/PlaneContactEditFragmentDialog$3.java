/*
 * Error action for the contact edit request. It stops the loading indicator and shows an alert
 * with the message ErrorMessageUtils derives from the Throwable. The edit dialog is not dismissed
 * here, so it stays open after a failed request.
 */
package com.meituan.android.flight.business.submitorder.contact.dialog;

import com.meituan.android.flight.R;
import com.meituan.android.flight.common.utils.ErrorMessageUtils;
import com.meituan.android.trafficayers.utils.DialogUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class PlaneContactEditFragmentDialog$3 implements Action1<Throwable> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final PlaneContactEditFragmentDialog dialog;

    public PlaneContactEditFragmentDialog$3(PlaneContactEditFragmentDialog planeContactEditFragmentDialog) {
        this.dialog = planeContactEditFragmentDialog;
    }

    public final void call(Throwable th) {
        if (PatchProxy.isSupport(new Object[]{th}, this, changeQuickRedirect, false, "21b6bab648e3ca190cb6585b3090cfc6", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{th}, this, changeQuickRedirect, false, "21b6bab648e3ca190cb6585b3090cfc6", new Class[]{Throwable.class}, Void.TYPE);
            return;
        }
        this.dialog.hideLoadingDialog();
        // The alert is given an empty title, the error message, the button text
        // trip_flight_dialog_bank_check_know and null for its listener.
        DialogUtils.showAlertDialog(this.dialog.getActivity(), "", ErrorMessageUtils.getErrorMessage(th), 0, this.dialog.getString(R.string.trip_flight_dialog_bank_check_know), null);
    }
}
