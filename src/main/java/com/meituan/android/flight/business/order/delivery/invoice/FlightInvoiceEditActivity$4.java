/*
 * Handles an error thrown while saving an invoice. It calls onSaveError on the activity, then
 * shows a message dialog with the text ErrorMessageUtils derives from the Throwable.
 */
package com.meituan.android.flight.business.order.delivery.invoice;

import com.meituan.android.flight.R;
import com.meituan.android.flight.common.utils.ErrorMessageUtils;
import com.meituan.android.trafficayers.utils.DialogUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class FlightInvoiceEditActivity$4 implements Action1<Throwable> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FlightInvoiceEditActivity activity;

    public FlightInvoiceEditActivity$4(FlightInvoiceEditActivity flightInvoiceEditActivity) {
        this.activity = flightInvoiceEditActivity;
    }

    @Override
    public final void call(Throwable th) {
        if (PatchProxy.isSupport(new Object[]{th}, this, changeQuickRedirect, false, "824ca4e1f6e3d9eafa30958adb83f968", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{th}, this, changeQuickRedirect, false, "824ca4e1f6e3d9eafa30958adb83f968", new Class[]{Throwable.class}, Void.TYPE);
            return;
        }
        // Runs first so the activity leaves its saving state before the dialog appears.
        FlightInvoiceEditActivity.onSaveError(this.activity);
        // The dialog has an empty title and a null click listener. Its button label comes from a
        // string resource.
        DialogUtils.showMessageDialog(this.activity, "", ErrorMessageUtils.getErrorMessage(th), 0, this.activity.getString(R.string.trip_flight_dialog_bank_check_know), null);
    }
}
