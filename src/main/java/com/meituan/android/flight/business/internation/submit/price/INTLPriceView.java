/*
 * Shows the order total and sends the order when the button is tapped. The presenter half
 * subscribes to three page events: the price check result, a passenger change and an insurance
 * change. On any of them it reads the total from the fragment's submit state, stores it in the
 * view and redraws. The view half keeps that total as a string and shows it after a yuan sign. Its
 * button reaches the fragment through the presenter back-link set in the constructor, and submits
 * through the fragment's event handler.
 */
package com.meituan.android.flight.business.internation.submit.price;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.flight.R;
import com.meituan.android.flight.business.internation.submit.FlightINTLSubmitFragment;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlock;
import com.meituan.android.trafficayers.base.ripper.block.RipperViewBlock;

import rx.functions.Action1;

/**
 * The bottom bar: the order's total (the page's state, again whenever the fare, the passengers or
 * the insurances change) and the button that sends the order.
 */
public class INTLPriceView extends RipperBlock<INTLPriceView.PriceBar> {
    /**
     * Kept so that the events can read the submit state and the button can reach the fragment's
     * event handler.
     */
    final FlightINTLSubmitFragment fragment;

    public INTLPriceView(Context context, FlightINTLSubmitFragment fragment) {
        super(context);
        this.fragment = fragment;
        this.view = new PriceBar(context);
        // The click handler casts presenter back to INTLPriceView to find the fragment, so this
        // link must exist before any tap.
        this.view.presenter = this;
    }

    @Override
    public void subscribeEvents(com.meituan.android.hplus.ripper.block.RipperBlock host) {
        // One action serves all three subscriptions. The event payload is ignored and the total is
        // always read fresh from the submit state.
        Action1<Object> update = new Action1<Object>() {
            @Override
            public void call(Object o) {
                view.total = fragment.getSubmitState().getTotalPrice();
                view.refresh();
            }
        };
        subscribe("INTL_PRICE_CHECK_RESULT", Object.class, update);
        subscribe("PASSENGER_OPERATION_SUCCESS_EVENT", Object.class, update);
        subscribe("INTL_INSURANCE_CHANGED_EVENT", Object.class, update);
    }

    /** trip_flight_intl_submit_price: the total and the submit button. */
    public static class PriceBar extends RipperViewBlock {
        /**
         * Shown as "¥0" until the first event brings a real total.
         */
        String total = "0";

        public PriceBar(Context context) {
            super(context);
        }

        @Override
        public View inflateView(Bundle savedInstanceState, ViewGroup parent) {
            View bar = LayoutInflater.from(context).inflate(R.layout.trip_flight_intl_submit_price, parent, false);
            bar.findViewById(R.id.intl_submit_button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The presenter field is read at click time, so it is the presenter linked in
                    // the INTLPriceView constructor.
                    FlightINTLSubmitFragment.getEventHandlerOf(((INTLPriceView) presenter).fragment).submit();
                }
            });
            return bar;
        }

        @Override
        public void updateView(View view, Bundle savedInstanceState, ViewGroup parent) {
            ((TextView) view.findViewById(R.id.intl_submit_total)).setText("¥" + total);
        }
    }
}
