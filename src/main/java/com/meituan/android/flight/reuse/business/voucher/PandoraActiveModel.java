/*
 * Fetches coupon cards for a ripper page. The constructor subscribes to the whiteboard under the
 * model's key, and each non-null Bundle posted there starts a request. The request runs on the io
 * scheduler and its result reaches setData on the main thread. Errors end in an empty handler.
 */
package com.meituan.android.flight.reuse.business.voucher;

import android.content.Context;
import android.os.Bundle;

import com.meituan.android.flight.model.bean.active.PandoraActiveResult;
import com.meituan.android.flight.retrofit.FlightRetrofit;
import com.meituan.android.hplus.ripper.block.BlockContext;
import com.meituan.android.hplus.ripper.model.BaseModel;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * The page's coupons and activities: a Bundle posted under its key (its "params_content_data" is
 * the order as JSON) asks the coupon service, and the answer is posted under the same key. A
 * failed request posts nothing.
 */
public class PandoraActiveModel extends BaseModel<PandoraActiveResult> {
    private final Context context;

    public PandoraActiveModel(String key, Context context, BlockContext host) {
        super(key, host);
        this.context = context;
        // Null Bundles are filtered out here, so only a posted Bundle triggers request.
        getWhiteBoard().getObservable(key, Bundle.class).filter(new Func1<Bundle, Boolean>() {
            @Override
            public Boolean call(Bundle bundle) {
                return bundle != null;
            }
        }).subscribe(new Action1<Bundle>() {
            @Override
            public void call(Bundle bundle) {
                request(bundle);
            }
        });
    }

    @Override
    public void request(Bundle args) {
        // Without args the content is null, and the request is still sent.
        String content = args == null ? null : args.getString("params_content_data");
        // The empty map means no extra query parameters; the order JSON goes as the content
        // argument.
        FlightRetrofit.getInstance(context).getINTLService().getINTLCouponCards(new HashMap<String, String>(), content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<PandoraActiveResult>() {
                    @Override
                    public void call(PandoraActiveResult result) {
                        // observeOn makes this run on the main thread.
                        setData(result);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                });
    }
}
