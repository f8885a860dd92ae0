package com.meituan.android.flight.business.internation.submit.passenger;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.flight.R;
import com.meituan.android.flight.model.bean.PlanePassengerData;
import com.meituan.android.flight.model.bean.international.INTLPriceCheckResult;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlock;
import com.meituan.android.trafficayers.base.ripper.block.RipperViewBlock;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * The order's passengers (PASSENGER_OPERATION_SUCCESS_EVENT), one row each with the card number;
 * "add" and a tap on a row open FlightNewPassengerEditActivity for the fare's dates, whose answer
 * (request 333) the page reads back.
 */
public class INTLPassengerView extends RipperBlock<INTLPassengerView.PassengerList> {
    static final int REQUEST_EDIT_PASSENGER = 333;
    final FragmentManager fragmentManager;
    INTLPriceCheckResult priceCheck;

    public INTLPassengerView(Context context, FragmentManager fragmentManager) {
        super(context);
        this.fragmentManager = fragmentManager;
        this.view = new PassengerList(context);
        this.view.presenter = this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void subscribeEvents(com.meituan.android.hplus.ripper.block.RipperBlock host) {
        subscribe("INTL_PRICE_CHECK_RESULT", INTLPriceCheckResult.class, new Action1<INTLPriceCheckResult>() {
            @Override
            public void call(INTLPriceCheckResult result) {
                priceCheck = result;
            }
        });
        subscribe("PASSENGER_OPERATION_SUCCESS_EVENT", List.class, new Action1<List>() {
            @Override
            public void call(List passengers) {
                view.passengers = passengers;
                view.refresh();
            }
        });
    }

    void edit(PlanePassengerData passenger) {
        if (priceCheck == null) {
            return;
        }
        ((Activity) context).startActivityForResult(FlightNewPassengerEditActivity.buildIntent(passenger, priceCheck.getForwardDepartLongDate(),
                priceCheck.getBackwardDepartLongDate(), priceCheck.isReqPhone(), null), REQUEST_EDIT_PASSENGER);
    }

    /** trip_flight_intl_submit_passengers: the rows and the add button. */
    public static class PassengerList extends RipperViewBlock {
        List<PlanePassengerData> passengers = new ArrayList<>();

        public PassengerList(Context context) {
            super(context);
        }

        @Override
        public View inflateView(Bundle savedInstanceState, ViewGroup parent) {
            View list = LayoutInflater.from(context).inflate(R.layout.trip_flight_intl_submit_passengers, parent, false);
            list.findViewById(R.id.intl_add_passenger).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((INTLPassengerView) presenter).edit(null);
                }
            });
            return list;
        }

        @Override
        public void updateView(View view, Bundle savedInstanceState, ViewGroup parent) {
            LinearLayout rows = (LinearLayout) view.findViewById(R.id.intl_passenger_rows);
            rows.removeAllViews();
            for (final PlanePassengerData passenger : passengers) {
                TextView row = new TextView(context);
                row.setPadding(0, 12, 0, 12);
                String name = TextUtils.isEmpty(passenger.getName()) ? passenger.getSurname() + "/" + passenger.getGivenname() : passenger.getName();
                row.setText(name + "  " + passenger.getCardNum());
                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((INTLPassengerView) presenter).edit(passenger);
                    }
                });
                rows.addView(row);
            }
        }
    }
}
