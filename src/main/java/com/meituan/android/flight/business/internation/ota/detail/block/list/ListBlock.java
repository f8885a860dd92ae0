/*
 * Shows the seller fares for the flight posted on the block model. Each INTL_OTA_PAGE_DATA post
 * that has an outbound leg is saved and starts a request through ListPresenter on the io
 * scheduler. Back on the main thread, the answer replaces the contents of the layout made by
 * createView, either with one row per seller or with a single message. Every subscription goes
 * into one CompositeSubscription, which onDestroy ends.
 */
package com.meituan.android.flight.business.internation.ota.detail.block.list;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.flight.R;
import com.meituan.android.flight.model.bean.goback.GoBackFlightInfo;
import com.meituan.android.flight.model.bean.international.INTLOtaInfoItemBean;
import com.meituan.android.flight.model.bean.international.INTLOtaListBean;
import com.meituan.android.hplus.ripper.block.Block;
import com.meituan.android.hplus.ripper.model.BlockModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * The fare list: once the page posts its flight, the sellers' fares are asked for and shown one
 * row each (seller, caption, price with or without tax, and the button that books it on
 * FlightINTLSubmitActivity); a failed or expired answer shows its message.
 */
public class ListBlock extends Block {
    private final ListPresenter presenter;
    /**
     * Holds both the board subscription and every fare request, so a single unsubscribe stops all
     * of them.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    private LinearLayout listLayout;
    /**
     * The last posted flight; the book buttons read this field when clicked, not when their row
     * was built.
     */
    private GoBackFlightInfo flight;

    public ListBlock(ListPresenter presenter, BlockModel model) {
        this.presenter = presenter;
        this.whiteBoard = model;
        subscriptions.add(model.getObservable("INTL_OTA_PAGE_DATA", GoBackFlightInfo.class).subscribe(new Action1<GoBackFlightInfo>() {
            @Override
            public void call(GoBackFlightInfo info) {
                // Posts without an outbound leg are ignored, since requestFares reads that leg's
                // flight number.
                if (info != null && info.getForward() != null) {
                    flight = info;
                    load(info);
                }
            }
        }));
    }

    @Override
    public View createView(Bundle savedInstanceState, ViewGroup parent) {
        listLayout = new LinearLayout(presenter.context);
        listLayout.setOrientation(LinearLayout.VERTICAL);
        return listLayout;
    }

    private void load(GoBackFlightInfo info) {
        // Each accepted post starts its own request; a success goes to showFares and any error
        // shows the generic list error text.
        subscriptions.add(presenter.requestFares(info).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<INTLOtaListBean>() {
            @Override
            public void call(INTLOtaListBean bean) {
                showFares(bean);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                showMessage(presenter.context.getString(R.string.trip_flight_intl_list_error));
            }
        }));
    }

    private void showFares(INTLOtaListBean bean) {
        // A null bean, a failed code and an empty list all end here; the server notice is shown if
        // it has one, otherwise the empty-list text.
        if (bean == null || !bean.isCodeSuccess() || bean.getOtaList() == null || bean.getOtaList().isEmpty()) {
            showMessage(bean != null && !TextUtils.isEmpty(bean.getNotice()) ? bean.getNotice() : presenter.context.getString(R.string.trip_flight_intl_list_empty));
            return;
        }
        // Earlier rows or a message are cleared, so a reload replaces the list instead of
        // appending to it.
        listLayout.removeAllViews();
        for (final INTLOtaInfoItemBean item : bean.getOtaList()) {
            View row = LayoutInflater.from(presenter.context).inflate(R.layout.trip_flight_intl_ota_fare_item, listLayout, false);
            ((TextView) row.findViewById(R.id.intl_fare_site)).setText(item.getSiteName());
            ((TextView) row.findViewById(R.id.intl_fare_caption)).setText(item.getCaption());
            // For example, price "1200" gives "¥1200", and with withTax and tax "300" the tax
            // string formatted with "300" is appended. An empty tax or withTax false leaves only
            // the base price.
            String price = "¥" + item.getPrice();
            if (presenter.withTax && !TextUtils.isEmpty(item.getTax())) {
                price = price + presenter.context.getString(R.string.trip_flight_intl_fare_tax, item.getTax());
            }
            ((TextView) row.findViewById(R.id.intl_fare_price)).setText(price);
            row.findViewById(R.id.intl_fare_book).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Builds the order intent from this seller's fare and the flight held at click
                    // time.
                    presenter.context.startActivity(presenter.buildSubmitIntent(flight, item));
                }
            });
            listLayout.addView(row);
        }
    }

    private void showMessage(String message) {
        // Clears the rows first, so only the message remains.
        listLayout.removeAllViews();
        TextView text = new TextView(presenter.context);
        text.setText(message);
        listLayout.addView(text);
    }

    @Override
    public void onDestroy() {
        subscriptions.unsubscribe();
    }
}
