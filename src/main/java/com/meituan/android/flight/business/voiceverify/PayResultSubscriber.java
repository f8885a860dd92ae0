/*
 * Subscribes to a pay-parameter request and forwards the outcome to a PayResultHandler.Callback. A
 * delivered result goes through handler.handlePayResult, which picks the callback method. A stream
 * error becomes onErrorMessage with the generic data-load error string. The handler, callback and
 * context are all fixed at construction.
 */
package com.meituan.android.flight.business.voiceverify;

import android.content.Context;

import com.meituan.android.flight.R;
import com.meituan.android.flight.model.bean.twopricecheck.PayParameterBean;
import com.meituan.android.flight.nethawk.bean.NHResult;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.Subscriber;

/**
 * 支付参数请求结果的订阅者，结果交由 PayResultHandler 处理
 */
public final class PayResultSubscriber extends Subscriber<NHResult<PayParameterBean>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final PayResultHandler handler;
    private final PayResultHandler.Callback callback;
    /**
     * Used to look up the error string and passed on to the handler. It is held for as long as
     * this subscriber lives.
     */
    private final Context context;

    public PayResultSubscriber(PayResultHandler handler, PayResultHandler.Callback callback, Context context) {
        this.handler = handler;
        this.callback = callback;
        this.context = context;
    }

    /**
     * Nothing to do here, because each result has already been reported in onNext.
     */
    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, false, "77039786c3770ee1abab439c13758b06", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, false, "77039786c3770ee1abab439c13758b06", new Class[]{Throwable.class}, Void.TYPE);
        } else {
            // The callback may be null, and then the error is dropped silently.
            if (callback != null) {
                callback.onErrorMessage(context.getResources().getString(R.string.trip_flight_data_load_error));
            }
        }
    }

    //当observable有数据发布时被调用必须重写
    @Override
    public void onNext(NHResult<PayParameterBean> payParameterNHResult) {
        if (PatchProxy.isSupport(new Object[]{payParameterNHResult}, this, changeQuickRedirect, false, "0f5472fa937873b2f11c450cb4c42d1d", 4611686018427387904L, new Class[]{NHResult.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{payParameterNHResult}, this, changeQuickRedirect, false, "0f5472fa937873b2f11c450cb4c42d1d", new Class[]{NHResult.class}, Void.TYPE);
        } else {
            // The handler also returns early on a null callback, but this check skips the handler
            // call entirely. The handler must be non-null whenever a callback is set.
            if (callback != null) {
                handler.handlePayResult(context, payParameterNHResult, callback);
            }
        }
    }

}
