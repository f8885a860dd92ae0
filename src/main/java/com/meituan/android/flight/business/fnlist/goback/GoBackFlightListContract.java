package com.meituan.android.flight.business.fnlist.goback;

import com.meituan.android.flight.model.bean.goback.GoBackFlightInfo;

import java.util.List;

import rx.Observable;

/**
 * Contract for the round-trip flight list screen.
 */
public interface GoBackFlightListContract {

    /**
     * Operations the screen offers for the list, loading, empty state, toasts and dialogs.
     */
    public interface GoBackListView {
        <T> Observable.Transformer<T, T> lifecycleTransformer();

        /**
         * 0 progress, 1 list, 2 empty, 3 error, 4 no panel.
         */
        void showMessageRes(int messageRes);

        void showToast(String message);

        /**
         * Shows the error panel with its text and icon; retry shows the tap-to-retry line.
         */
        void showToastWithOptions(String message, int iconRes, boolean retry);

        /**
         * Shows the go and back date labels.
         */
        void showDialog(String goDate, String backDate);

        void showFlightList(List<GoBackFlightInfo> list, boolean refresh);

        /**
         * Updates the sort bar: which sort is active, its label and whether a filter is selected.
         */
        void showEmptyState(boolean sortPrice, String label, boolean filterSelected);

        /**
         * Called once a response has arrived.
         */
        void hideLoading();

        void showTips(String tip, int iconRes);

        void hideTips();

        void setFilterEmptyText(String text);
    }
}
