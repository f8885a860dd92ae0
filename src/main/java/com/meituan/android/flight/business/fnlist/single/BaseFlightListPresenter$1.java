/*
 * Handles the hot-config network result for BaseFlightListPresenter. It saves the response through
 * FlightConfigStore only when the result has the code "10000" and a non-empty message list, and
 * otherwise drops it.
 */
package com.meituan.android.flight.business.fnlist.single;

import android.text.TextUtils;

import com.meituan.android.flight.model.FlightConfigStore;
import com.meituan.android.flight.nethawk.bean.HotConfigResponse;
import com.meituan.android.flight.nethawk.bean.NHResult;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class BaseFlightListPresenter$1 implements Action1<NHResult<HotConfigResponse>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final BaseFlightListPresenter this$0;

    public BaseFlightListPresenter$1(BaseFlightListPresenter baseFlightListPresenter) {
        this.this$0 = baseFlightListPresenter;
    }

    @Override
    public final void call(NHResult<HotConfigResponse> nHResult) {
        // When a patch is installed in changeQuickRedirect, PatchProxy runs it instead of this
        // body, and nothing is saved here.
        if (PatchProxy.isSupport(new Object[]{nHResult}, this, changeQuickRedirect, false, "78e4881c2b29bc5d73d2ee6f2b17f03e", 4611686018427387904L, new Class[]{NHResult.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{nHResult}, this, changeQuickRedirect, false, "78e4881c2b29bc5d73d2ee6f2b17f03e", new Class[]{NHResult.class}, Void.TYPE);
        } else if (TextUtils.equals("10000", nHResult.apiCode) && nHResult.data != null && nHResult.data.message != null && nHResult.data.message.size() != 0) {
            // The presenter's context is read when the result arrives, and a null data or an empty
            // message list never reaches this save.
            FlightConfigStore.saveHotConfig(this.this$0.context, nHResult.data);
        }
    }
}
