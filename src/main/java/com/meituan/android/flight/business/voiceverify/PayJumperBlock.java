/*
 * Requests pay-jumper parameters for a ripper block and stores the response as the block's data. A
 * caller sets payParam and then calls requestPayParameters. The bean is turned into JSON with
 * Gson, wrapped by PayJumperParamFactory into a POST request, and sent over the main Retrofit of
 * FlightRetrofit. The single result, or null on error, is passed to setData. Delivery goes through
 * the avoidStateLoss transformer, so that field must be set before a request can start.
 */
package com.meituan.android.flight.business.voiceverify;

import android.content.Context;

import com.google.gson.Gson;
import com.meituan.android.flight.common.utils.PayJumperParamFactory;
import com.meituan.android.flight.model.bean.twopricecheck.PayParameterBean;
import com.meituan.android.flight.nethawk.bean.NHResult;
import com.meituan.android.flight.nethawk.request.PayJumperControllerGetPayJumperParamInfoUsingPOST;
import com.meituan.android.flight.retrofit.FlightRetrofit;
import com.meituan.android.hplus.ripper.block.BlockHost;
import com.meituan.android.trafficayers.base.ripper.block.BaseRipperBlock;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.Subscriber;

/**
 * 支付jumper拉起相关 逻辑
 */
public final class PayJumperBlock extends BaseRipperBlock {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Request body, read only by requestPayParameters, which does nothing while it is null. Gson
     * serializes every field, and its default settings leave null fields out of the JSON.
     */
    public PayJumperPostParam payParam;

    public PayJumperBlock(Context context, String blockName, BlockHost ripper) {
        super(context, blockName, ripper);
        if (PatchProxy.isSupport(new Object[]{context, blockName, ripper}, this, changeQuickRedirect, false, "3b851c5f288eedf795acf16b7b55eca8", 6917529027641081856L, new Class[]{Context.class, String.class, BlockHost.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, blockName, ripper}, this, changeQuickRedirect, false, "3b851c5f288eedf795acf16b7b55eca8", new Class[]{Context.class, String.class, BlockHost.class}, Void.TYPE);
        }
    }

    public final void requestPayParameters() {
        // When PatchProxy reports support for this method, accessDispatch takes the call and the
        // body below is skipped; the same guard opens the methods in these files.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5fa6112f9aa8c5cf8309afc4e80b1bbc", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5fa6112f9aa8c5cf8309afc4e80b1bbc", new Class[0], Void.TYPE);
            return;
        }
        // Both the body and the avoidStateLoss transformer are needed. Without either, the request
        // is skipped silently and setData is never called.
        if (payParam == null || avoidStateLoss == null) {
            return;
        }
        Gson gson = new Gson();
        // The factory receives the JSON text of payParam, so any change to the fields of
        // PayJumperPostParam changes the request body directly.
        PayJumperControllerGetPayJumperParamInfoUsingPOST payParamObservable = PayJumperParamFactory.buildPayJumperParams(context, gson.toJson(payParam));
        // compose runs the stream through avoidStateLoss before subscribing. The Subscription
        // returned by subscribe is not kept, so this block has no handle to cancel the request.
        payParamObservable.getPayJumperParamInfo(FlightRetrofit.getInstance(context).mainRetrofit).compose(avoidStateLoss.avoidStateLoss()).subscribe(new Subscriber<NHResult<PayParameterBean>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, false, "33a35a1f42e647d636e52e94e97bcb55", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, false, "33a35a1f42e647d636e52e94e97bcb55", new Class[]{Throwable.class}, Void.TYPE);
                } else {
                    // A network or parse failure sets the block data to null, so anything reading
                    // that data must treat null as failure.
                    setData(null);
                }
            }

            @Override
            public void onNext(NHResult<PayParameterBean> payParameterNHResult) {
                if (PatchProxy.isSupport(new Object[]{payParameterNHResult}, this, changeQuickRedirect, false, "80c2752492865b505245e2a0edac0686", 4611686018427387904L, new Class[]{NHResult.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{payParameterNHResult}, this, changeQuickRedirect, false, "80c2752492865b505245e2a0edac0686", new Class[]{NHResult.class}, Void.TYPE);
                } else {
                    // The whole NHResult goes to setData unchanged, including results whose
                    // apiCode is not a success code; checking apiCode is left to whoever reads the
                    // data.
                    setData(payParameterNHResult);
                }
            }
        });
    }
}
