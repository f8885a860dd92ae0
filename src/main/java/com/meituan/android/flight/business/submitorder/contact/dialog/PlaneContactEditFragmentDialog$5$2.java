/*
 * Error action for the delete request. It hides the loading indicator and shows an alert with the
 * message ErrorMessageUtils builds from the Throwable. The edit dialog stays open, and the contact
 * listener is not called.
 */
package com.meituan.android.flight.business.submitorder.contact.dialog;

import com.meituan.android.flight.R;
import com.meituan.android.flight.common.utils.ErrorMessageUtils;
import com.meituan.android.trafficayers.utils.DialogUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class PlaneContactEditFragmentDialog$5$2 implements Action1<Throwable> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final PlaneContactEditFragmentDialog$5 deleteListener;

    public PlaneContactEditFragmentDialog$5$2(PlaneContactEditFragmentDialog$5 planeContactEditFragmentDialog$5) {
        this.deleteListener = planeContactEditFragmentDialog$5;
    }

    public final void call(Throwable th) {
        if (PatchProxy.isSupport(new Object[]{th}, this, changeQuickRedirect, false, "678a135b717725d964c455e05162c040", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{th}, this, changeQuickRedirect, false, "678a135b717725d964c455e05162c040", new Class[]{Throwable.class}, Void.TYPE);
            return;
        }
        this.deleteListener.dialog.hideLoadingDialog();
        // Uses the same alert as the edit error path in PlaneContactEditFragmentDialog$3: an empty
        // title, trip_flight_dialog_bank_check_know as button text and a null listener.
        DialogUtils.showAlertDialog(this.deleteListener.dialog.getActivity(), "", ErrorMessageUtils.getErrorMessage(th), 0, this.deleteListener.dialog.getString(R.string.trip_flight_dialog_bank_check_know), null);
    }
}
