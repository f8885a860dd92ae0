/*
 * Loads flight orders for the list screen and turns each reply into view calls. loadOrders checks
 * the login state and routes to requestOrders with type 1 for a signed-in user or 0 otherwise.
 * requestOrders builds the query from passport and app config values, runs it on the io scheduler,
 * delivers on the main thread and passes the result to loginEmptyView or unLoginEmptyView. Both
 * renderers set a list state code from the contract and push orders or a tip to the view. A view
 * must be attached before any load, because requestOrders calls view.bindLifecycle while building
 * the query.
 */
package com.meituan.android.flight.business.order.list;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;

import com.meituan.android.flight.R;
import com.meituan.android.flight.common.utils.ErrorMessageUtils;
import com.meituan.android.flight.model.bean.FlightOrderListResult;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.hotel.android.compat.config.AppConfig;
import com.meituan.hotel.android.compat.passport.LoginState;
import com.meituan.hotel.android.compat.passport.PassportHelper;
import com.meituan.android.flight.reuse.mvp.base.MvpBasePresenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.android.schedulers.AndroidSchedulers;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public final class OrderListPresenterImpl extends MvpBasePresenter<OrderListContract.OrderListView> implements OrderListContract.OrderListPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read again at each request for login state, token and user id, so a login between calls
     * changes the next query.
     */
    private LoginState passportService;
    /**
     * Set once in the constructor; every query goes through it.
     */
    private OrderListContract.OrderListDataSource dataSource;

    public OrderListPresenterImpl(Context context) {
        super(context);
        // When PatchProxy takes the call, the else branch does not run, so the data source and
        // passport helper are not created here.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "8703131c93adf8c180753512f130c261", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "8703131c93adf8c180753512f130c261", new Class[]{Context.class}, Void.TYPE);
        } else {
            dataSource = new RetrofitOrderListDataSource(context);
            passportService = PassportHelper.getInstance(context);
        }
    }

    @Override
    public void loadFirstPage() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "659e9df38273d9e18c196184c720a274", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "659e9df38273d9e18c196184c720a274", new Class[0], Void.TYPE);
        } else {
            // The first page always shows the loading state first, since needGuideBooking is true.
            loadOrders(true);
        }
    }

    @Override
    public void refreshOrders(boolean needGuideBooking) {
        if (PatchProxy.isSupport(new Object[]{needGuideBooking ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, "40c1214add8b1eb36f48bd59ef6d711b", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{needGuideBooking ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, "40c1214add8b1eb36f48bd59ef6d711b", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        // Type 1 selects the signed-in rendering in onNext; this method does not check the login
        // state itself.
        requestOrders(needGuideBooking, 1);
    }

    @Override
    public void loadOrders(boolean needGuideBooking) {
        if (PatchProxy.isSupport(new Object[]{needGuideBooking ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, "0bf60a4a1c8bcedaa902a171c1ef902a", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{needGuideBooking ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, "0bf60a4a1c8bcedaa902a171c1ef902a", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        // Login is checked at call time: a signed-in user goes through refreshOrders (type 1),
        // otherwise requestOrders is called directly with type 0.
        if (passportService.isLogin(context)) {
            refreshOrders(needGuideBooking);
        } else {
            // A second PatchProxy guard for the signed-out branch; when it applies, no request is
            // made here.
            if (PatchProxy.isSupport(new Object[]{needGuideBooking ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, "415ed4466d58810c164a4f13398dff33", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{needGuideBooking ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, "415ed4466d58810c164a4f13398dff33", new Class[]{Boolean.TYPE}, Void.TYPE);
                return;
            }
            requestOrders(needGuideBooking, 0);
        }
    }

    /**
     * The subscriber captures type to pick the renderer: 1 goes to loginEmptyView, any other value
     * to unLoginEmptyView. needGuideBooking only decides whether the loading state is shown first;
     * with false the current list stays on screen until the reply arrives.
     */
    public void requestOrders(boolean needGuideBooking, final int type) {
        if (PatchProxy.isSupport(new Object[]{needGuideBooking ? (byte) 1 : (byte) 0, new Integer(type)}, this, changeQuickRedirect, false, "35fa6f737c080a7e39b17ad7cb01c05c", 4611686018427387904L, new Class[]{Boolean.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{needGuideBooking ? (byte) 1 : (byte) 0, new Integer(type)}, this, changeQuickRedirect, false, "35fa6f737c080a7e39b17ad7cb01c05c", new Class[]{Boolean.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        if (needGuideBooking) {
            // State 0 is the loading code from the contract.
            view.setListState(0);
            view.showLoading();
        }
        // The login flag is sent as "1" or "0" and the city id as text. The work runs on the io
        // scheduler, results come back on the main thread, and bindLifecycle ties the subscription
        // to the view.
        rx.Observable<FlightOrderListResult> orderListResult = dataSource.queryOrderList(passportService.isLogin(context) ? "1" : "0", passportService.getToken(context), passportService.getUserId(context), String.valueOf(AppConfig.getInstance().getCityId()),
                AppConfig.getInstance().getCountryCode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(view.bindLifecycle());
        // Each callback checks view for null, so a reply that arrives when no view is attached
        // does nothing.
        orderListResult.subscribe(new Subscriber<FlightOrderListResult>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onCompleted() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f34408620b84f89f7eea0cdaaf0b5a64", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f34408620b84f89f7eea0cdaaf0b5a64", new Class[0], Void.TYPE);
                    return;
                }
                if (view != null) {
                    // The loading indicator is hidden only here; onError sets state 3 and does not
                    // call hideLoading.
                    view.hideLoading();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, false, "3ca5e31ebd322ecb380aa31c0760ac2e", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, false, "3ca5e31ebd322ecb380aa31c0760ac2e", new Class[]{Throwable.class}, Void.TYPE);
                    return;
                }
                if (view != null) {
                    // State 3 is the error code from the contract.
                    view.setListState(3);
                }
            }

            @Override
            public void onNext(FlightOrderListResult flightOrderListResult) {
                if (PatchProxy.isSupport(new Object[]{flightOrderListResult}, this, changeQuickRedirect, false, "351b437d9267833d163e19882cd874fa", 4611686018427387904L, new Class[]{FlightOrderListResult.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{flightOrderListResult}, this, changeQuickRedirect, false, "351b437d9267833d163e19882cd874fa", new Class[]{FlightOrderListResult.class}, Void.TYPE);
                    return;
                }
                if (view == null) {
                    return;
                }
                // This message is pushed on every reply before either renderer runs, and the
                // renderers may show their own text after it.
                view.showMessage("您还没有相关订单");
                if (type == 1) {
                    loginEmptyView(flightOrderListResult);
                } else {
                    unLoginEmptyView(flightOrderListResult);
                }
            }
        });
    }

    /**
     * Signed-in rendering. An empty login list gives state 2, plus a retry hint when the result
     * flags a login-order error; otherwise it gives state 1 with the login orders. Signed-out
     * orders from the same reply are shown as well whenever present, and showContent runs in every
     * case.
     */
    private void loginEmptyView(FlightOrderListResult flightOrderListResult) {
        if (PatchProxy.isSupport(new Object[]{flightOrderListResult}, this, changeQuickRedirect, false, "f39e477266084813f7c9183c3e5ba839", 4611686018427387904L, new Class[]{FlightOrderListResult.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{flightOrderListResult}, this, changeQuickRedirect, false, "f39e477266084813f7c9183c3e5ba839", new Class[]{FlightOrderListResult.class}, Void.TYPE);
            return;
        }
        // Example: a reply with no login orders, the error flag set and two signed-out orders
        // shows the retry hint, then state 2, then the two signed-out orders, then the content.
        if (CollectionUtils2.isEmpty(flightOrderListResult.getLoginOrderList())) {
            if (flightOrderListResult.isLoginOrderError()) {
                view.showMessage("点击页面重试刷新");
            }
            view.setListState(2);
        } else {
            view.setListState(1);
            view.showLoginOrders(flightOrderListResult.getLoginOrderList());
        }
        if (!CollectionUtils2.isEmpty(flightOrderListResult.getUnLoginOrderList())) {
            view.showUnLoginOrders(flightOrderListResult.getUnLoginOrderList());
        }
        view.showContent();
    }

    /**
     * Signed-out rendering. No orders gives state 2 and a tip message carrying a
     * LoginClickListener; otherwise it shows the orders, then the empty view, then state 1.
     * updateFooter runs in both cases.
     */
    private void unLoginEmptyView(FlightOrderListResult flightOrderListResult) {
        if (PatchProxy.isSupport(new Object[]{flightOrderListResult}, this, changeQuickRedirect, false, "6bfb0b56772f62d268e553160f33a3e2", 4611686018427387904L, new Class[]{FlightOrderListResult.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{flightOrderListResult}, this, changeQuickRedirect, false, "6bfb0b56772f62d268e553160f33a3e2", new Class[]{FlightOrderListResult.class}, Void.TYPE);
            return;
        }
        if (CollectionUtils2.isEmpty(flightOrderListResult.getUnLoginOrderList())) {
            view.setListState(2);

            // The tip is HTML from resources, parsed into a Spanned so its length can be passed
            // along with it.
            Spanned spanned = Html.fromHtml(context.getString(R.string.trip_flight_order_list_empty_view_tip));
            // The LoginClickListener holds this presenter, so a tap can start the order-query
            // screen through the presenter's view.
            view.showMessage(ErrorMessageUtils.buildSpanMessage(9, spanned.length(), spanned, "#06C1AE",
                    new LoginClickListener(OrderListPresenterImpl.this)));
        } else {
            view.showLoginOrders(flightOrderListResult.getUnLoginOrderList());
            view.showEmptyView();
            view.setListState(1);
        }
        view.updateFooter();
    }
}
