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
     * Implemented by screens that can repeat their last load when onRetry is called.
     */
    interface Reloadable {
        void onRetry();
    }

    /**
     * View operations shared by flight list screens.
     */
    interface FlightListView {
        <T> rx.Observable.Transformer<T, T> getTransformer();

        void showErrorView(int sequence);

        void startIntentForResult(Intent intent, int requestCode);

        void showToast(String msg);

        void showTagText(String word, int resId, boolean hint);

        void showDialog(String title, String content, int positiveBtnTextRes, DialogInterface.OnClickListener positivelistener);
    }

    /**
     * View for the single-trip flight list, adding title, filter, tab, notice and list-update
     * operations to FlightListView.
     */
    interface FlightSingleListView extends FlightListView {
        void showTitle(String title, boolean isLowPrice);

        void showShowInfos(List<ShowInfo> showInfoList, int planeSize);

        void showFlightItems(List<OtaFlightInfo> flightItems, boolean validateTickets);

        void setRefreshing(boolean refresh);

        void showFlightListWithState(boolean animate, FlightListResult flightListResult);

        void updateFlightItem(int index, OtaFlightInfo otaFlightInfo);

        void updateFilterState(boolean hasFilterCondition, boolean isAlterOrder,
                               String word, boolean isRecommendRtTrip, boolean isRapidRtTrip);

        void appendFlightList(FlightListResult flightListResult);

        void hideLoading();

        void updateFlightItemAt(int position, OtaFlightInfo item, int rapidRecommendSize, boolean validateTickets);

        void setSelectedTab(int selectedTabPosition);

        void showNotice(SpecicalNotice specicalNotice);

        void showEmptyMessage(String msg);

        void showFlightList(FlightListResult flightListResult);

        void clearList();

        void showLoading();

        void showFlightItem(OtaFlightInfo item);

        void showStatusText(String msg, int resId);
    }

    /**
     * Source of flight list, pre-search list and calendar data, each returned as an rx.Observable.
     */
    interface FlightListDataSource {
        /**
         * orderType is passed through to the request; FlightListDataSourceImpl also uses it to
         * choose which request to make.
         */
        rx.Observable<FlightListResult> loadFlightList(Map<String, String> query, int orderType);

        rx.Observable<FlightListResult> loadPreFlightList(String bizChannel, String depCity, String arrCity, String depDate, int scene, Map<String, String> data);

        rx.Observable<FlightCalenderResult> loadCalendar(String depCityCode, String arrCityCode, String todayStr, long todayBegin);
    }
}
