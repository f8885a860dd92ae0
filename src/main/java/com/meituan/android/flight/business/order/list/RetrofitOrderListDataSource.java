/*
 * Supplies the order list query by delegating to the FlightRetrofit client obtained from the
 * stored context. It adds no scheduling or error handling of its own. The caller picks the threads
 * and handles failures on the returned observable, as OrderListPresenterImpl does with
 * subscribeOn, observeOn and its subscriber.
 */
package com.meituan.android.flight.business.order.list;

import android.content.Context;

import com.meituan.android.flight.model.bean.FlightOrderListResult;
import com.meituan.android.flight.retrofit.FlightRetrofit;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RetrofitOrderListDataSource implements OrderListContract.OrderListDataSource {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kept for the lifetime of this data source and passed to FlightRetrofit.getInstance on each
     * query.
     */
    private Context context;

    public RetrofitOrderListDataSource(Context context) {
        // When PatchProxy takes the call, the else branch is skipped and the context field is not
        // set here.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "9a0dee4d4852dee15f86526adf353b25", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "9a0dee4d4852dee15f86526adf353b25", new Class[]{Context.class}, Void.TYPE);
        } else {
            this.context = context;
        }
    }

    @Override
    public rx.Observable<FlightOrderListResult> queryOrderList(String instanceId, String token, long userId, String cityId, String countryCode) {
        if (PatchProxy.isSupport(new Object[]{instanceId, token, new Long(userId), cityId, countryCode}, this, changeQuickRedirect, false, "9ef33f01bbe29cbca853fb6f9c02eeee", 4611686018427387904L, new Class[]{String.class, String.class, Long.TYPE, String.class, String.class}, rx.Observable.class)) {
            return (rx.Observable) PatchProxy.accessDispatch(new Object[]{instanceId, token, new Long(userId), cityId, countryCode}, this, changeQuickRedirect, false, "9ef33f01bbe29cbca853fb6f9c02eeee", new Class[]{String.class, String.class, Long.TYPE, String.class, String.class}, rx.Observable.class);
        }
        // userId goes out as decimal text, for example 12345L becomes "12345". The other four
        // values pass through unchanged and in the same order.
        return FlightRetrofit.getInstance(context).getFlightOrderListResult(instanceId, token, String.valueOf(userId), cityId, countryCode);
    }
}
