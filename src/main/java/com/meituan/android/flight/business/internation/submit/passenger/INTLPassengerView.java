/*
 * Keeps the passenger list in step with PASSENGER_OPERATION_SUCCESS_EVENT and offers ways to
 * change it. The stored price check is needed before any of them: it supplies the dates, the phone
 * requirement and the seat limit. Until it arrives, edit does nothing and the choose button stays
 * hidden. Add and row taps start the edit page for a result. Choose opens the chooser with this
 * block as its callback, and a confirmed choice is sent back under the same event, replacing the
 * shown list.
 */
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
import com.meituan.android.flight.business.submitorder.passenger.FlightPassengerChooseFragmentDialog;
import com.meituan.android.flight.common.utils.FlightUtils;
import com.meituan.android.flight.model.bean.PlanePassengerData;
import com.meituan.android.flight.model.bean.international.INTLPriceCheckResult;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlock;
import com.meituan.android.trafficayers.base.ripper.block.RipperViewBlock;
import com.meituan.android.trafficayers.utils.CollectionUtils2;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * The order's passengers (PASSENGER_OPERATION_SUCCESS_EVENT), one row each with the card number;
 * "add" and a tap on a row open FlightNewPassengerEditActivity for the fare's dates, whose answer
 * (request 333) the page reads back. Signed in with saved passengers, "choose" opens the chooser in
 * its international mode ("choosePassenger"), whose confirmed choice becomes the order's passengers.
 */
public class INTLPassengerView extends RipperBlock<INTLPassengerView.PassengerList> implements FlightPassengerChooseFragmentDialog.PassengerSelectCallback {
    /**
     * Request code for the edit page, so the page can match its result.
     */
    static final int REQUEST_EDIT_PASSENGER = 333;
    final FragmentManager fragmentManager;
    /**
     * Null until the first price check arrives.
     */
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
                // Refreshes so the choose button follows the new check.
                view.refresh();
            }
        });
        subscribe("PASSENGER_OPERATION_SUCCESS_EVENT", List.class, new Action1<List>() {
            @Override
            public void call(List passengers) {
                // The posted list itself replaces the shown one; it is not copied.
                view.passengers = passengers;
                view.refresh();
            }
        });
    }

    void edit(PlanePassengerData passenger) {
        // Nothing happens before the price check. A null passenger (from the add button) asks the
        // edit page for a new one; the outbound and return dates and the phone requirement come
        // from the check.
        if (priceCheck == null) {
            return;
        }
        ((Activity) context).startActivityForResult(FlightNewPassengerEditActivity.buildIntent(passenger, priceCheck.getForwardDepartLongDate(),
                priceCheck.getBackwardDepartLongDate(), priceCheck.isReqPhone(), null), REQUEST_EDIT_PASSENGER);
    }

    boolean canChoose() {
        // All three are needed: a price check, a signed-in user and at least one saved passenger
        // in that check.
        return priceCheck != null && FlightUtils.isLogin(context) && !CollectionUtils2.isEmpty(priceCheck.getLastestPassengers());
    }

    void choose() {
        FlightPassengerChooseFragmentDialog.ChoosePassengerData data = new FlightPassengerChooseFragmentDialog.ChoosePassengerData();
        // The chooser starts from the current passengers and gets the fare's maximum seats as its
        // ticket count.
        data.selectedPassenger = view.passengers;
        data.ticketNum = priceCheck.getMaxSeats();
        data.departDate = priceCheck.getForwardDepartLongDate();
        data.backwardDepartDate = priceCheck.getBackwardDepartLongDate();
        data.isTelReq = priceCheck.isReqPhone();
        data.isInternational = true;
        FlightPassengerChooseFragmentDialog chooser = FlightPassengerChooseFragmentDialog.newInstance(context, data);
        // Set on the instance so the confirmed choice comes back to onSelectionConfirmed.
        chooser.callback = this;
        chooser.show(fragmentManager, "choosePassenger");
    }

    @Override
    public void onSelectionConfirmed(List<PlanePassengerData> chosen, List<PlanePassengerData> saved) {
        // Only the chosen list is sent; the second list is not used here.
        sendEvent("PASSENGER_OPERATION_SUCCESS_EVENT", chosen);
    }

    /** trip_flight_intl_submit_passengers: the rows, the choose button and the add button. */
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
            list.findViewById(R.id.intl_choose_passenger).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((INTLPassengerView) presenter).choose();
                }
            });
            return list;
        }

        @Override
        public void updateView(View view, Bundle savedInstanceState, ViewGroup parent) {
            // Recomputed on each refresh, so a refresh after signing in or after a new price check
            // can show or hide the button.
            view.findViewById(R.id.intl_choose_passenger).setVisibility(((INTLPassengerView) presenter).canChoose() ? View.VISIBLE : View.GONE);
            LinearLayout rows = (LinearLayout) view.findViewById(R.id.intl_passenger_rows);
            // Rows are rebuilt each time from passengers.
            rows.removeAllViews();
            for (final PlanePassengerData passenger : passengers) {
                TextView row = new TextView(context);
                // Padding values are in pixels.
                row.setPadding(0, 12, 0, 12);
                // Uses the full name when set; otherwise surname and given name are joined by a
                // slash, as in SURNAME/GIVEN.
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
