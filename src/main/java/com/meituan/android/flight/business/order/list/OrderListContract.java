/*
 * Declares the three roles of the order list screen. The presenter drives loading, the data source
 * returns one observable result per query, and the view renders list states, orders and messages.
 * The presenter calls the view's bindLifecycle to tie each query's subscription to the view, and
 * setListState takes the codes 0 to 3 listed beside it.
 */
package com.meituan.android.flight.business.order.list;

import android.content.Intent;

import com.meituan.android.flight.model.bean.FlightOrder;
import com.meituan.android.flight.model.bean.FlightOrderListResult;

import java.util.List;

public interface OrderListContract {
    interface OrderListView {
        void showLoading();

        void hideLoading();

        // 0 loading, 1 list shown, 2 empty, 3 error
        void setListState(int flag);

        void showLoginOrders(List<FlightOrder> orderList);

        void showContent();

        void updateFooter();

        void showUnLoginOrders(List<FlightOrder> orderList);

        void showMessage(CharSequence msg);

        void showEmptyView();

        <T> rx.Observable.Transformer<T, T> bindLifecycle();

        void startActivityForResult(Intent intent, int requestCode);
    }

    interface OrderListPresenter {
        void attachView(OrderListView orderListView);

        void refreshOrders(boolean needGuideBooking);

        void loadOrders(boolean needGuideBooking);
    }

    interface OrderListDataSource {
        /**
         * As OrderListPresenterImpl builds it, the first argument carries "1" or "0" for the login
         * state; userId stays a long here and is turned into text by the implementation.
         */
        rx.Observable<FlightOrderListResult> queryOrderList(String instanceId, String token, long userId, String cityId, String countryCode);
    }
}
