/*
 * Success action for a contact edit request made by PlaneContactEditFragmentDialog. It receives
 * the server's FlightEditContactResult, closes the loading indicator and then the dialog itself,
 * and reports the outcome to the dialog's contact listener. The result is converted with
 * convertPlaneContactData and passed to onEditAction along with the dialog's contact type.
 */
package com.meituan.android.flight.business.submitorder.contact.dialog;

import com.meituan.android.flight.model.bean.FlightEditContactResult;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class PlaneContactEditFragmentDialog$2 implements Action1<FlightEditContactResult> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final PlaneContactEditFragmentDialog dialog;

    public PlaneContactEditFragmentDialog$2(PlaneContactEditFragmentDialog planeContactEditFragmentDialog) {
        this.dialog = planeContactEditFragmentDialog;
    }

    public final void call(FlightEditContactResult flightEditContactResult) {
        if (PatchProxy.isSupport(new Object[]{flightEditContactResult}, this, changeQuickRedirect, false, "31b3101d4ba863a00524dbdea8160b09", 4611686018427387904L, new Class[]{FlightEditContactResult.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{flightEditContactResult}, this, changeQuickRedirect, false, "31b3101d4ba863a00524dbdea8160b09", new Class[]{FlightEditContactResult.class}, Void.TYPE);
            return;
        }
        this.dialog.hideLoadingDialog();
        // dismissAllowingStateLoss closes the dialog even if its state has already been saved,
        // where a plain dismiss would throw.
        this.dialog.dismissAllowingStateLoss();
        // With no listener set, the dialog still closes but no one is told of the change.
        if (PlaneContactEditFragmentDialog.getContactListener(this.dialog) != null) {
            PlaneContactEditFragmentDialog.getContactListener(this.dialog).onEditAction(PlaneContactEditFragmentDialog.getContactType(this.dialog), flightEditContactResult.convertPlaneContactData());
        }
    }
}
