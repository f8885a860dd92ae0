package com.meituan.android.flight.business.fnlist.goback;

import android.content.DialogInterface;
import android.content.Intent;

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
        <T> Observable.Transformer<T, T> bindLifecycle();

        void showMessageRes(int messageRes);

        void startActivityForResult(Intent intent, int requestCode);

        void showToast(String message);

        void showToastWithDuration(String message, int duration);

        void showToastWithOptions(String message, int duration, boolean option);

        void showDialog(String title, String message);

        void showConfirmDialog(String title, String message, int buttonRes, DialogInterface.OnClickListener onClickListener);

        void showFlightList(List<GoBackFlightInfo> list, boolean refresh);

        /**
         * message and retry control the empty state, and show=false hides it.
         */
        void showEmptyState(boolean show, String message, boolean retry);

        void showLoading();

        void hideLoading();
    }
}
