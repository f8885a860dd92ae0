/*
 * Defines the contract for the single-trip flight list: a retry hook, a base view that binds rx
 * streams to its lifecycle and shows list state, toasts, errors and dialogs, a richer list view
 * extending it, and a data source whose loads each return an rx.Observable. Only interfaces are
 * declared here; FlightListDataSourceImpl supplies the data source.
 */
package com.meituan.android.flight.business.fnlist.single;

import android.content.DialogInterface;
import android.content.Intent;

import com.meituan.android.flight.model.bean.FlightListResult;
import com.meituan.android.flight.model.bean.ShowInfo;
import com.meituan.android.flight.model.bean.SpecicalNotice;
import com.meituan.android.flight.model.bean.ota.OtaFlightInfo;
import com.meituan.android.flight.model.bean.FlightCalenderResult;

import java.util.List;
import java.util.Map;

/**
 * Contract
 */
public interface FlightListContract {

    /**
     * onRetry takes no arguments, so an implementer must keep whatever it needs to repeat its last
     * request.
     */
    interface Reloadable {
        void onRetry();
    }

    /**
     * bindToLifecycle returns a Transformer from T to T, so it can be applied with
     * Observable.compose without changing the stream's element type.
     */
    interface FlightListView {
        <T> rx.Observable.Transformer<T, T> bindToLifecycle();

        /**
         * 0 loading, 1 list, 2 empty, 3 error, 4 result suggest.
         */
        void setListState(int state);

        /**
         * The requestCode comes back with the result, so each kind of request needs its own value
         * to be told apart.
         */
        void startIntentForResult(Intent intent, int requestCode);

        void showToast(String msg);

        void showError(String message, int imageRes, boolean showRetryMessage);

        /**
         * positiveBtnTextRes is a string resource id, not text, while title and content are passed
         * as plain strings.
         */
        void showDialog(String title, String content, int positiveBtnTextRes, DialogInterface.OnClickListener positivelistener);
    }

    /**
     * View for the single-trip flight list, adding title, sort bar, date bar, tips, notices and
     * list-update operations to FlightListView.
     */
    interface FlightSingleListView extends FlightListView {
        void showTitle(String title, boolean isLowPrice);

        void updateFlightItem(int index, OtaFlightInfo otaFlightInfo);

        void updateFlightItemAt(int position, OtaFlightInfo item, int sortType, boolean validateTickets);

        void bindListResult(FlightListResult flightListResult);

        void onLoadFinished();

        void showTips(String tip, int iconRes);

        void setFilterSelected(boolean selected);

        void showResultNotice(FlightListResult flightListResult);

        void showEmptyResult(boolean theSameCity, FlightListResult flightListResult);

        void resetList();

        void showSpecialNotice(SpecicalNotice specicalNotice);

        void showFilterEmptyMessage(String msg);

        void showFlightList(List<OtaFlightInfo> flightItems, boolean refreshReport);

        void updateSortBar(boolean isRecommend, boolean isPriceSort, String label, boolean filterSelected, boolean animate);

        void showLowestPrice(int lowestPrice);

        void showCalendar(List<ShowInfo> showInfoList, int defaultCheckIndex);

        void showRedPacket();

        void showFlightNotice(OtaFlightInfo otaFlightInfo);
    }

    /**
     * Source of flight list, pre-search list and calendar data, each returned as an rx.Observable.
     */
    interface FlightListDataSource {
        /**
         * In FlightListDataSourceImpl an orderType of 5 selects a separate request, and all other
         * values share one.
         */
        rx.Observable<FlightListResult> loadFlightList(Map<String, String> query, int orderType);

        rx.Observable<FlightListResult> loadPreFlightList(String bizChannel, String depCity, String arrCity, String depDate, int scene, Map<String, String> data);

        rx.Observable<FlightCalenderResult> loadCalendar(String depCityCode, String arrCityCode, String todayStr, long todayBegin);
    }
}
