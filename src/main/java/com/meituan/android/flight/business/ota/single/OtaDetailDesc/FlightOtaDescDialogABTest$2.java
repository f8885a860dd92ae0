/*
 * Handles a failed OTA detail request, the error branch of the subscription made in
 * FlightOtaDescDialogABTest.loadData. If the dialog still has a delegate and an activity, it shows
 * a message built from the throwable, sets load state 2 and closes the dialog while it is still
 * added. Unlike the failure path in the success handler, it does not notify the activity listener.
 */
package com.meituan.android.flight.business.ota.single.OtaDetailDesc;

import com.meituan.android.flight.common.utils.FlightUtils;
import com.meituan.android.trafficayers.utils.DialogUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class FlightOtaDescDialogABTest$2 implements Action1<Throwable> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FlightOtaDescDialogABTest dialog;

    public FlightOtaDescDialogABTest$2(FlightOtaDescDialogABTest dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void call(Throwable th) {
        if(PatchProxy.isSupport(new Object[]{th}, this, changeQuickRedirect, false, "1cb020f0e905df4e9b84aa3d0559388f", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{th}, this, changeQuickRedirect, false, "1cb020f0e905df4e9b84aa3d0559388f", new Class[]{Throwable.class}, Void.TYPE);
            return;
        }
        FlightOtaDescDialogABTest owner = this.dialog;
        if (owner.delegate != null && owner.getActivity() != null) {
            DialogUtils.showMessage(this.dialog.getView(), FlightUtils.getErrorMessage(th), false);
            this.dialog.delegate.setLoadState(2);
            FlightOtaDescDialogABTest dialog = this.dialog;
            if (dialog.isAdded()) {
                // Any exception thrown by dismiss is swallowed, so a close that fails during
                // teardown does not break the error path.
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                    // 关闭失败时忽略
                }
            }
        }
    }
}
