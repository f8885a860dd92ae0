/*
 * Success callback for the transit-flight (joined) fare request in OtaInfoModel. A non-null result
 * is posted through dispatchJoinedOtaResult, and setMilitaryResult is not called on it here.
 */
package com.meituan.android.flight.business.ota.single.model;

import com.meituan.android.flight.model.bean.ota.NewOtaListResult;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class OtaInfoModel$3 implements Action1<NewOtaListResult> {
    public static ChangeQuickRedirect patchRedirect;
    public final OtaInfoModel model;

    public OtaInfoModel$3(OtaInfoModel otaInfoModel) {
        this.model = otaInfoModel;
    }

    public final void call(NewOtaListResult newOtaListResult) {
        if (PatchProxy.isSupport(new Object[]{newOtaListResult}, this, patchRedirect, false, "8b5995ad19ba3dcd2713b170f1f7eeca", 4611686018427387904L, new Class[]{NewOtaListResult.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{newOtaListResult}, this, patchRedirect, false, "8b5995ad19ba3dcd2713b170f1f7eeca", new Class[]{NewOtaListResult.class}, Void.TYPE);
        } else if (newOtaListResult != null) {
            OtaInfoModel.dispatchJoinedOtaResult(this.model, newOtaListResult);
        }
    }
}
