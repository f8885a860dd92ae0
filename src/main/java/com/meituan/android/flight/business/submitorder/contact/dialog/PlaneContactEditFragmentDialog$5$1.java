/*
 * Success action for the delete request started by PlaneContactEditFragmentDialog$5. It hides the
 * loading indicator, shows a deleted toast, schedules the edit dialog to close, and tells the
 * contact listener about the deletion. The contact it reports is the dialog's own, the same one
 * that was sent to the server, rather than anything read from the FlightBaseBean response.
 */
package com.meituan.android.flight.business.submitorder.contact.dialog;

import com.meituan.android.flight.R;
import com.meituan.android.flight.model.bean.FlightBaseBean;
import com.meituan.android.trafficayers.utils.DialogUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class PlaneContactEditFragmentDialog$5$1 implements Action1<FlightBaseBean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final PlaneContactEditFragmentDialog$5 deleteListener;

    public PlaneContactEditFragmentDialog$5$1(PlaneContactEditFragmentDialog$5 planeContactEditFragmentDialog$5) {
        this.deleteListener = planeContactEditFragmentDialog$5;
    }

    public final void call(FlightBaseBean flightBaseBean) {
        if (PatchProxy.isSupport(new Object[]{flightBaseBean}, this, changeQuickRedirect, false, "6031ac66f143fa8771fa78f01cd8607a", 4611686018427387904L, new Class[]{FlightBaseBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{flightBaseBean}, this, changeQuickRedirect, false, "6031ac66f143fa8771fa78f01cd8607a", new Class[]{FlightBaseBean.class}, Void.TYPE);
            return;
        }
        this.deleteListener.dialog.hideLoadingDialog();
        DialogUtils.showToast(this.deleteListener.dialog.getView(), Integer.valueOf(R.string.trip_flight_have_deleted));
        // Closing is posted 200 ms later through the dialog's handler rather than done here, so
        // the toast shown on the dialog's view appears while that view is still on screen.
        PlaneContactEditFragmentDialog.getHandler(this.deleteListener.dialog).postDelayed(new PlaneContactEditFragmentDialog$5$1$1(this), 200);
        // The listener is called right away, before the delayed dismiss runs, and it receives the
        // dialog's contact type and its current contact.
        if (PlaneContactEditFragmentDialog.getContactListener(this.deleteListener.dialog) != null) {
            PlaneContactEditFragmentDialog.getContactListener(this.deleteListener.dialog).onEditAction(PlaneContactEditFragmentDialog.getContactType(this.deleteListener.dialog), PlaneContactEditFragmentDialog.getContact(this.deleteListener.dialog));
        }
    }
}
