/*
 * Error callback for the non-transit fare request. The Throwable goes to the model's
 * dispatchNewOtaError, which posts it on the same postData channel used for results.
 */
package com.meituan.android.flight.business.ota.single.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class OtaInfoModel$2 implements Action1<Throwable> {
    public static ChangeQuickRedirect patchRedirect;
    public final OtaInfoModel model;

    public OtaInfoModel$2(OtaInfoModel otaInfoModel) {
        this.model = otaInfoModel;
    }

    public final void call(Throwable error) {
        if (PatchProxy.isSupport(new Object[]{error}, this, patchRedirect, false, "c4f7f78da5505ad6448756fa54927c17", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{error}, this, patchRedirect, false, "c4f7f78da5505ad6448756fa54927c17", new Class[]{Throwable.class}, Void.TYPE);
        } else {
            OtaInfoModel.dispatchNewOtaError(this.model, error);
        }
    }
}
