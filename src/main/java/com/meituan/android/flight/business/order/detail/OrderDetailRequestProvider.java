/*
 * Gives the loader the order detail request. Each getRequest calls getPayOrderInfo with the
 * fragment's orderId, the device uuid, the login token and a login flag of "1" or "0", subscribed
 * on the io scheduler.
 */
package com.meituan.android.flight.business.order.detail;

import com.meituan.android.flight.model.bean.orderdetail.FlightOrderDetailResult;
import com.meituan.android.flight.retrofit.FlightRetrofit;
import com.meituan.hotel.android.compat.config.AppConfig;
import com.meituan.hotel.android.compat.passport.LoginState;
import com.meituan.hotel.android.compat.passport.PassportHelper;
import com.meituan.hotel.android.compat.template.rx.RxLoaderRequest;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * The detail request of the fragment's current order, as the signed-in user or as a guest.
 */
public final class OrderDetailRequestProvider implements RxLoaderRequest.RequestProvider<FlightOrderDetailResult> {
    public final FlightOrderDetailFragment fragment;

    public OrderDetailRequestProvider(FlightOrderDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Observable<FlightOrderDetailResult> getRequest() {
        // The login state is read on every call rather than cached. A reload after signing in
        // therefore sends the new token and flag.
        LoginState loginState = PassportHelper.getLoginState(fragment.getContext());
        return FlightRetrofit.getInstance(fragment.getContext()).getPayOrderInfo(fragment.orderId, AppConfig.getInstance().getUuid(),
                loginState.getToken(fragment.getContext()), loginState.isLogin(fragment.getContext()) ? "1" : "0").subscribeOn(Schedulers.io());
    }
}
