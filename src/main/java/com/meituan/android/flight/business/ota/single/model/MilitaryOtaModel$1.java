/*
 * Success callback for the military fare-list request that MilitaryOtaModel makes. It marks each
 * non-null result as a military result and posts it through the model. OtaInfoModel's normal-list
 * callback marks its results false, so the flag tells the two lists apart.
 */
package com.meituan.android.flight.business.ota.single.model;

import com.meituan.android.flight.model.bean.ota.NewOtaListResult;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class MilitaryOtaModel$1 implements Action1<NewOtaListResult> {
    public static ChangeQuickRedirect patchRedirect;
    public final MilitaryOtaModel model;

    public MilitaryOtaModel$1(MilitaryOtaModel militaryOtaModel) {
        this.model = militaryOtaModel;
    }

    public final void call(NewOtaListResult newOtaListResult) {
        if (PatchProxy.isSupport(new Object[]{newOtaListResult}, this, patchRedirect, false, "2ae482bb95515d661aa0fdc016b84037", 4611686018427387904L, new Class[]{NewOtaListResult.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{newOtaListResult}, this, patchRedirect, false, "2ae482bb95515d661aa0fdc016b84037", new Class[]{NewOtaListResult.class}, Void.TYPE);
        } else if (newOtaListResult != null) {
            newOtaListResult.setMilitaryResult(true);
            MilitaryOtaModel.dispatchResult(this.model, newOtaListResult);
        }
    }
}
