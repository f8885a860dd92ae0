/*
 * Handles a response that carries payment parameters. It hides the progress dialog, stores the
 * parameters on the order check result when the response code is the success code, and shows a
 * toast in every case.
 */
package com.meituan.android.flight.business.submitorder;

import android.text.TextUtils;

import com.meituan.android.flight.R;
import com.meituan.android.flight.model.bean.twopricecheck.PayParameterBean;
import com.meituan.android.flight.nethawk.bean.NHResult;
import com.meituan.android.trafficayers.utils.DialogUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class SubmitOrderBlock$5 implements Action1<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final SubmitOrderBlock block;

    public SubmitOrderBlock$5(SubmitOrderBlock submitOrderBlock) {
        this.block = submitOrderBlock;
    }

    public final void call(Object result) {
        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "12c70416f84de93496b9bd9761946de8", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "12c70416f84de93496b9bd9761946de8", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // The dialog is hidden first, so it closes whether the response is null, failed or
        // successful.
        this.block.postEvent("_HIDE_PROGRESS_DIALOG", (Object) null);
        String resources;
        // A null response shows the generic load-error string instead of a server message.
        if (result == null) {
            resources = this.block.context.getResources().getString(R.string.trip_flight_data_load_error);
        } else {
            // A non-null result must be an NHResult; anything else throws ClassCastException.
            NHResult nHResult = (NHResult) result;
            // Only apiCode "10000" stores data. Its payload is cast to PayParameterBean and set on
            // the order block's orderCheckResult.
            if (TextUtils.equals(nHResult.apiCode, "10000")) {
                ((FlightSubmitOrderFragment) this.block.fragment).getOrderBlock().orderCheckResult.setPay((PayParameterBean) nHResult.data);
            }
            // The server message is toasted for success and failure alike.
            resources = nHResult.msg;
        }
        DialogUtils.showToast(((FlightSubmitOrderFragment) this.block.fragment).getActivity(), resources);
    }
}
