/*
 * Success callback for the non-transit fare request in OtaInfoModel. Each non-null result is
 * marked as not military, then posted through the model. This separates it from MilitaryOtaModel's
 * output, whose results are marked true. A null result is dropped without posting anything.
 */
package com.meituan.android.flight.business.ota.single.model;

import com.meituan.android.flight.model.bean.ota.NewOtaListResult;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class OtaInfoModel$1 implements Action1<NewOtaListResult> {
    public static ChangeQuickRedirect patchRedirect;
    public final OtaInfoModel model;

    public OtaInfoModel$1(OtaInfoModel otaInfoModel) {
        this.model = otaInfoModel;
    }

    public final void call(NewOtaListResult newOtaListResult) {
        if (PatchProxy.isSupport(new Object[]{newOtaListResult}, this, patchRedirect, false, "792a3c84842062a57e2b9d5c14e040da", 4611686018427387904L, new Class[]{NewOtaListResult.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{newOtaListResult}, this, patchRedirect, false, "792a3c84842062a57e2b9d5c14e040da", new Class[]{NewOtaListResult.class}, Void.TYPE);
        } else if (newOtaListResult != null) {
            newOtaListResult.setMilitaryResult(false);
            OtaInfoModel.dispatchNewOtaResult(this.model, newOtaListResult);
        }
    }
}
