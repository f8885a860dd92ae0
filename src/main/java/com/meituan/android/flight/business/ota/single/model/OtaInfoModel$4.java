/*
 * Error callback for the transit (joined) fare request. The Throwable is forwarded to
 * dispatchJoinedOtaError and posted through the model's postData channel, the same one used for
 * results.
 */
package com.meituan.android.flight.business.ota.single.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class OtaInfoModel$4 implements Action1<Throwable> {
    public static ChangeQuickRedirect patchRedirect;
    public final OtaInfoModel model;

    public OtaInfoModel$4(OtaInfoModel otaInfoModel) {
        this.model = otaInfoModel;
    }

    public final void call(Throwable error) {
        if (PatchProxy.isSupport(new Object[]{error}, this, patchRedirect, false, "3c51e68ae010ad908356fa2153912b4c", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{error}, this, patchRedirect, false, "3c51e68ae010ad908356fa2153912b4c", new Class[]{Throwable.class}, Void.TYPE);
        } else {
            OtaInfoModel.dispatchJoinedOtaError(this.model, error);
        }
    }
}
