/*
 * Handles a successful reply to the OTA detail request made in FlightOtaDescDialogABTest.loadData,
 * on the main thread. It acts only while the owning dialog still has both an activity and a
 * delegate, so a reply that arrives after teardown is dropped. A success code stores the detail
 * through the static applyDetail accessor, sets the delegate to load state 1 and tells it the data
 * is loaded. Any other code reports the API code to the registered listener, shows the server
 * message, sets state 2 and closes the dialog.
 */
package com.meituan.android.flight.business.ota.single.OtaDetailDesc;

import com.meituan.android.flight.model.bean.ota.NewOtaDetail;
import com.meituan.android.trafficayers.utils.ErrorUtils;
import com.meituan.android.trafficayers.utils.DialogUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class FlightOtaDescDialogABTest$1 implements Action1<NewOtaDetail> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FlightOtaDescDialogABTest dialog;

    public FlightOtaDescDialogABTest$1(FlightOtaDescDialogABTest dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void call(NewOtaDetail newOtaDetail) {
        // When a PatchProxy redirect is registered for this method, the call is dispatched there
        // and the body below is skipped.
        if(PatchProxy.isSupport(new Object[]{newOtaDetail}, this, changeQuickRedirect, false, "fdc9eed923df5c6d80e23db2eab9bf15", 4611686018427387904L, new Class[]{NewOtaDetail.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{newOtaDetail}, this, changeQuickRedirect, false, "fdc9eed923df5c6d80e23db2eab9bf15", new Class[]{NewOtaDetail.class}, Void.TYPE);
            return;
        }
        FlightOtaDescDialogABTest owner = this.dialog;
        if (owner.getActivity() != null) {
            FlightOtaDescDialogABTest target = this.dialog;
            if (target.delegate != null) {
                // 请求成功，保存详情并刷新界面
                if (newOtaDetail.isCodeSuccess()) {
                    FlightOtaDescDialogABTest.applyDetail(this.dialog, null, newOtaDetail);
                    this.dialog.delegate.setLoadState(1);
                    this.dialog.delegate.onDataLoaded();
                    return;
                }
                target = this.dialog;
                if (target.delegate != null && target.getActivity() != null) {
                    if (FlightOtaDescDialogABTest.getCallback(this.dialog) != null) {
                        FlightOtaDescDialogABTest.getCallback(this.dialog).onLoadStateChanged(ErrorUtils.getErrorMessage(newOtaDetail.getApicode(), 0));
                    }
                    DialogUtils.showMessage(this.dialog.getView(), newOtaDetail.getMsg(), false);
                    this.dialog.delegate.setLoadState(2);
                    FlightOtaDescDialogABTest dialog = this.dialog;
                    if (dialog.isAdded()) {
                        dialog.dismiss();
                    }
                }
            }
        }
    }
}
