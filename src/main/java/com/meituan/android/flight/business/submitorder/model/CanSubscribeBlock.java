/*
 * Asks the flight backend whether a flight can be subscribed to, and hands the reply to postData.
 * The caller puts the flight number, airport codes and departure date in a Bundle and passes it to
 * the one-argument requestData. The no-argument override does nothing, so no request runs unless
 * that overload is called. The call runs on the io scheduler, the reply arrives on the main
 * thread, and the stream is wrapped by avoidStateLoss.
 */
package com.meituan.android.flight.business.submitorder.model;

import android.content.Context;
import android.os.Bundle;

import com.meituan.android.flight.model.bean.flightstatus.CanSubscribeResult;
import com.meituan.android.flight.retrofit.FlightRetrofit;
import com.meituan.android.hplus.ripper.block.BlockContext;
import com.meituan.android.trafficayers.base.ripper.block.RipperModelBlock;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public final class CanSubscribeBlock extends RipperModelBlock {

    public CanSubscribeBlock(Context context, String presenterId, BlockContext viewInterface) {
        super(context, presenterId, viewInterface);
    }

    /**
     * Each Bundle value is copied unchanged under the server's parameter name; a missing key puts
     * a null value into the map.
     */
    public final void requestData(final Bundle args){
        Map<String , String> params = new HashMap<>();
        params.put("flightNo", args.getString("flight_no"));
        params.put("deptAirportCode", args.getString("depart_code"));
        params.put("arrAirportCode", args.getString("arrive_code"));
        params.put("deptDate", args.getString("depart_date"));
        FlightRetrofit.getInstance(context).canSubscribe(params)
                .compose(avoidStateLoss.avoidStateLoss())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<CanSubscribeResult>() {
                    @Override
                    public void call(CanSubscribeResult result) {
                        // A null reply posts nothing, while any error posts null, so receivers see
                        // null only when the request fails.
                        if (result != null) {
                            postData(result);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        postData(null);
                    }
                });

    }

    @Override
    public final void requestData() {

    }
}
