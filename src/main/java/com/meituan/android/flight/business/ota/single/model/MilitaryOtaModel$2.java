/*
 * Error callback for the military fare-list request. It hands the Throwable to the model, which
 * posts it through the same postData channel as successful results, so a receiver gets both kinds
 * of object there.
 */
package com.meituan.android.flight.business.ota.single.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class MilitaryOtaModel$2 implements Action1<Throwable> {
    public static ChangeQuickRedirect patchRedirect;
    public final MilitaryOtaModel model;

    public MilitaryOtaModel$2(MilitaryOtaModel militaryOtaModel) {
        this.model = militaryOtaModel;
    }

    public final void call(Throwable error) {
        if (PatchProxy.isSupport(new Object[]{error}, this, patchRedirect, false, "13a45b3e2dc17aa2477d2f1b938eb1e0", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{error}, this, patchRedirect, false, "13a45b3e2dc17aa2477d2f1b938eb1e0", new Class[]{Throwable.class}, Void.TYPE);
        } else {
            MilitaryOtaModel.dispatchError(this.model, error);
        }
    }
}
