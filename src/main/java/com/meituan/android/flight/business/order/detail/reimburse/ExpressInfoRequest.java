/*
 * Fetches express delivery details for one parcel as a request block. request reads the tracking
 * number, supplier and flight date from a Bundle and asks FlightRetrofit for the details. It then
 * hands either the ExpressDetailResult or the error to the inherited deliverResult. The network
 * call runs on the IO scheduler, and the result is delivered on the Android main thread.
 */
package com.meituan.android.flight.business.order.detail.reimburse;

import android.content.Context;
import android.os.Bundle;

import com.meituan.android.flight.model.bean.ExpressDetailResult;
import com.meituan.android.flight.retrofit.FlightRetrofit;
import com.meituan.android.hplus.ripper.block.BlockContainer;
import com.meituan.android.trafficayers.base.ripper.block.BaseRequestBlock;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public final class ExpressInfoRequest extends BaseRequestBlock {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The super call takes context before key, unlike this constructor's own parameter order. The
     * context is also kept for the FlightRetrofit lookup in request.
     */
    public ExpressInfoRequest(String key, Context context, BlockContainer container) {
        super(context, key, container);
        // When PatchProxy.isSupport reports a redirect, construction goes through
        // PatchProxy.accessDispatch and the context field is not assigned here.
        if (PatchProxy.isSupport(new Object[]{key, context, container}, this, changeQuickRedirect, false, "1ac1b25bac8f5c9dca5c385864e13bf7", 6917529027641081856L, new Class[]{String.class, Context.class, BlockContainer.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{key, context, container}, this, changeQuickRedirect, false, "1ac1b25bac8f5c9dca5c385864e13bf7", new Class[]{String.class, Context.class, BlockContainer.class}, Void.TYPE);
        } else {
            this.context = context;
        }
    }

    public final void cancelRequest() {
    }

    /**
     * bundle must be non-null. A missing key makes Bundle.getString return null, and that null is
     * passed unchanged to getExpressDetail.
     */
    public final void request(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "34d1a3b743fe14412617073367e7ec34", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "34d1a3b743fe14412617073367e7ec34", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        String trackNo = bundle.getString("PARAMS_TRACK_NO");
        String supplier = bundle.getString("PARAMS_SUPPLIER");
        String flightDate = bundle.getString("PARAMS_FLIGHTDATE");
        // subscribeOn puts the request on the IO scheduler and observeOn moves both callbacks to
        // the main thread, so deliverResult runs on the main thread.
        FlightRetrofit.getInstance(this.context).getExpressDetail(trackNo, supplier, flightDate).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ExpressDetailResult>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void call(ExpressDetailResult expressDetailResult) {
                if (PatchProxy.isSupport(new Object[]{expressDetailResult}, this, changeQuickRedirect, false, "346011e2ccf5ab5d819f10ae46befcca", 4611686018427387904L, new Class[]{ExpressDetailResult.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{expressDetailResult}, this, changeQuickRedirect, false, "346011e2ccf5ab5d819f10ae46befcca", new Class[]{ExpressDetailResult.class}, Void.TYPE);
                    return;
                }
                deliverResult(expressDetailResult);
            }
        }, new Action1<Throwable>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void call(Throwable th) {
                if (PatchProxy.isSupport(new Object[]{th}, this, changeQuickRedirect, false, "f8fe1886cff553aa35a432fdf3f76289", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{th}, this, changeQuickRedirect, false, "f8fe1886cff553aa35a432fdf3f76289", new Class[]{Throwable.class}, Void.TYPE);
                    return;
                }
                // Errors go through the same deliverResult as successes, so whatever receives them
                // must tell a Throwable from an ExpressDetailResult.
                deliverResult(th);
            }
        });
    }
}
