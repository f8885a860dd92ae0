/*
 * This activity is the view half of the order list. It creates OrderListPresenterImpl, attaches
 * itself and asks for the orders. The presenter then drives the contract methods that toggle the
 * spinner, the list and the message view. The orders list belongs to this activity and is shared
 * with the adapter. Signed-in orders replace its contents, and guest orders are appended to it. A
 * tap on a row or an order action goes to onOrderAction, which starts the next page for a result.
 * Any result reloads the list without the spinner.
 */
package com.meituan.android.flight.business.order.list;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.meituan.android.flight.R;
import com.meituan.android.flight.base.FlightBaseActivity;
import com.meituan.android.flight.business.order.detail.FlightOrderDetailActivity;
import com.meituan.android.flight.common.utils.ErrorMessageUtils;
import com.meituan.android.flight.model.FlightConfigStore;
import com.meituan.android.flight.model.bean.FlightOrder;
import com.meituan.android.flight.model.bean.homepage.FlightHomeConfigResult;
import com.meituan.android.flight.reuse.adapter.BaseViewHolderAdapter;
import com.meituan.android.flight.views.TrafficPullToRefreshRecyclerView;
import com.meituan.android.trafficayers.common.utils.RouteUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * The user's flight orders: signed in, the user's own orders and the guest orders made on this
 * device; signed out, the guest orders, or a tip to sign in or look orders up by phone. A tap on an
 * order opens its detail; coming back from a page that changed an order loads the list again.
 */
public class FlightOrderListActivity extends FlightBaseActivity implements OrderListContract.OrderListView,
        OrderListAdapter.OrderActionListener, BaseViewHolderAdapter.OnItemClickListener<FlightOrder> {
    private OrderListPresenterImpl presenter;
    private OrderListAdapter adapter;
    /**
     * The adapter gets this same list. It is changed in place and handed over again through
     * setData after each change.
     */
    private final List<FlightOrder> orders = new ArrayList<>();
    private TrafficPullToRefreshRecyclerView recyclerView;
    private TextView messageView;
    private View progressView;

    /** showLoading: whether the list first shows the spinner while the orders load. */
    public static Intent buildIntent(boolean showLoading) {
        // The "loading" parameter is "1" or "0" and is read back in onCreate.
        Uri uri = Uri.parse("imeituan://www.meituan.com/flight/orderlist").buildUpon()
                .appendQueryParameter("loading", showLoading ? "1" : "0").build();
        return new RouteUtils.RouteBuilder(uri).build();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.trip_flight_fragment_order_list);
        setTitle(R.string.trip_flight_order_list_title);
        recyclerView = (TrafficPullToRefreshRecyclerView) findViewById(R.id.rv_order_list);
        messageView = (TextView) findViewById(R.id.tv_order_list_message);
        messageView.setMovementMethod(LinkMovementMethod.getInstance());
        progressView = findViewById(R.id.order_list_progress);
        adapter = new OrderListAdapter(this, orders);
        adapter.orderActionListener = this;
        adapter.setOnItemClickListener(this);
        recyclerView.getRefreshableView().setLayoutManager(new LinearLayoutManager(this));
        recyclerView.getRefreshableView().setAdapter(adapter);
        presenter = new OrderListPresenterImpl(this);
        presenter.attachView(this);
        Uri data = getIntent() == null ? null : getIntent().getData();
        // The spinner shows unless "loading" is exactly "0". A missing intent, missing data or
        // missing parameter all mean the spinner shows.
        presenter.loadOrders(data == null || !"0".equals(data.getQueryParameter("loading")));
    }

    @Override
    public void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The list reloads on every return, whatever the request code or result code, including a
        // cancelled page.
        super.onActivityResult(requestCode, resultCode, data);
        presenter.loadOrders(false);
    }

    @Override
    public void onOrderAction(FlightOrder order) {
        // An international order's page is the web page of the home config's internationalUrl, as
        // SubmitOrderNavigator.openOrderDetail opens it; nothing opens without that config.
        FlightHomeConfigResult.InternationalUrl url = FlightConfigStore.getInternationalUrl(this);
        // A domestic order opens its detail page with "0" as the second argument. Both branches
        // use request code 101, which onActivityResult does not check.
        if (!order.isInternational()) {
            startActivityForResult(FlightOrderDetailActivity.buildOrderIntent(order.getOrderId(), "0"), 101);
        } else if (url != null && !TextUtils.isEmpty(url.getOrderDetailUrl())) {
            startActivityForResult(ErrorMessageUtils.buildWebIntent(url.getOrderDetailUrl().replace("{flightOrderId}", order.getOrderId())), 101);
        }
    }

    @Override
    public void onClick(View view, FlightOrder order, int position) {
        onOrderAction(order);
    }

    @Override
    public void showLoading() {
        progressView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progressView.setVisibility(View.GONE);
    }

    /** 0 loading, 1 list shown, 2 empty, 3 error. */
    @Override
    public void setListState(int flag) {
        // Only state 1 shows the list. States 2 and 3 show the message view, and state 0 hides
        // both.
        recyclerView.setVisibility(flag == 1 ? View.VISIBLE : View.GONE);
        messageView.setVisibility(flag == 2 || flag == 3 ? View.VISIBLE : View.GONE);
        if (flag == 2) {
            // The empty state clears the shared list, so rows from an earlier load do not stay in
            // the adapter.
            orders.clear();
            adapter.setData(orders);
        }
        if (flag == 3) {
            // The error state also stops the spinner and shows the load-error text.
            hideLoading();
            messageView.setText(R.string.trip_flight_data_load_error);
        }
    }

    @Override
    public void showLoginOrders(List<FlightOrder> orderList) {
        // The account's orders replace everything in the list.
        orders.clear();
        orders.addAll(orderList);
        adapter.setData(orders);
    }

    @Override
    public void showUnLoginOrders(List<FlightOrder> orderList) {
        // Guest orders are appended without clearing. After showLoginOrders they follow the
        // account's orders, and each call adds its rows to whatever the list already holds.
        orders.addAll(orderList);
        adapter.setData(orders);
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showContent() {
        hideLoading();
    }

    @Override
    public void updateFooter() {
        hideLoading();
    }

    @Override
    public void showMessage(CharSequence msg) {
        messageView.setText(msg);
    }

    @Override
    public void showEmptyView() {
        // The message shows only when the shared list has no orders at all.
        messageView.setVisibility(orders.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public <T> Observable.Transformer<T, T> bindLifecycle() {
        // Returns each stream unchanged, so requests are not tied to this activity's lifecycle.
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> source) {
                return source;
            }
        };
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
    }
}
