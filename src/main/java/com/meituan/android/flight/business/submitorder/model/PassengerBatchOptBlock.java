/*
 * Sends a batch passenger operation to the flight backend and ignores the reply. The caller puts
 * content data, an operation type, and forwardFn and backwardFn values in a Bundle and passes it
 * to the one-argument requestData. That method adds the user id and runs the request on the io
 * scheduler. Neither success nor error passes anything to postData. The subscription is kept so
 * that onDestroy can cancel a request still in flight.
 */
package com.meituan.android.flight.business.submitorder.model;

import android.content.Context;
import android.os.Bundle;

import com.meituan.android.flight.common.utils.ErrorMessageUtils;
import com.meituan.android.flight.model.bean.FlightBaseBean;
import com.meituan.android.flight.retrofit.FlightRetrofit;
import com.meituan.android.hplus.ripper.block.BlockContext;
import com.meituan.android.trafficayers.base.ripper.block.RipperModelBlock;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public final class PassengerBatchOptBlock extends RipperModelBlock {

    private Subscription subscription;

    public PassengerBatchOptBlock(String presenterId, Context context, BlockContext viewInterface) {
        super(context, presenterId, viewInterface);
        this.context = context;
    }

    @Override
    public final boolean canHandle(Bundle data) {
        return false;
    }

    public final void requestData(final Bundle args){
        String contentData = args.getString("params_content_data");
        String optType = args.getString("params_opt_type");
        String forwardFn = args.getString("params_forward_fn");
        String backwardFn = args.getString("params_backward_fn");
        Map<String, String> params = new HashMap<>();
        params.put("userid", String.valueOf(ErrorMessageUtils.getUserId(context)));
        params.put("type", optType);
        params.put("forwardFn",forwardFn);
        params.put("backwardFn",backwardFn);

        // Each call replaces the stored subscription, so onDestroy cancels only the most recent
        // request.
        subscription = FlightRetrofit.getInstance(context).passengerbatchopt(
                params,contentData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(avoidStateLoss.avoidStateLoss())
                .subscribe(new Action1<FlightBaseBean>() {
                    @Override
                    public void call(FlightBaseBean bean) {

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });

    }

    @Override
    public final void requestData() {

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }
}
