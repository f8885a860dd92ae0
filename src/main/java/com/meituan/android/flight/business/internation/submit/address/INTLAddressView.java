/*
 * Shows the delivery address row and keeps its address in step with the whiteboard. A price check
 * decides whether the row is shown and, if nothing is chosen yet, posts the fare's first saved
 * address. A tap hands the current address to the page's callback, whose answer is posted too. The
 * row's address is set only in the ADDRESS_CHANGED_EVENT subscription, so seeded and picked
 * addresses take the same path to the view and to SubmitState.
 */
package com.meituan.android.flight.business.internation.submit.address;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.flight.R;
import com.meituan.android.flight.business.submitorder.FlightSubmitParams;
import com.meituan.android.flight.model.bean.international.INTLPriceCheckResult;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlock;
import com.meituan.android.trafficayers.base.ripper.block.RipperViewBlock;
import com.meituan.hotel.android.compat.address.AddressResultListener;
import com.meituan.hotel.android.compat.bean.AddressBean;

import java.util.List;

import rx.functions.Action1;

/**
 * The delivery address row, shown only for fares that deliver the itinerary (reqPhone): the
 * server's saved address first, then the one the user picks through the page (ADDRESS_CHANGED_EVENT).
 */
public class INTLAddressView extends RipperBlock<INTLAddressView.AddressRow> {
    final FlightSubmitParams submitParams;
    /**
     * Supplied by the page; opens the address picker and calls back with the result.
     */
    final AddressContract.AddressCallback callback;

    public INTLAddressView(Context context, FlightSubmitParams submitParams, AddressContract.AddressCallback callback) {
        super(context);
        this.submitParams = submitParams;
        this.callback = callback;
        this.view = new AddressRow(context);
        // The row needs its presenter to reach pickAddress from its click listener.
        this.view.presenter = this;
    }

    @Override
    public void subscribeEvents(com.meituan.android.hplus.ripper.block.RipperBlock host) {
        subscribe("INTL_PRICE_CHECK_RESULT", INTLPriceCheckResult.class, new Action1<INTLPriceCheckResult>() {
            @Override
            public void call(INTLPriceCheckResult result) {
                // Set on every price check, so a later check can hide the row again.
                view.needed = result.isReqPhone();
                List<AddressBean> saved = result.getAddress();
                // Seeds only when delivery is needed, no address is set yet and the server sent at
                // least one. A user's pick is therefore never replaced by a later check.
                if (view.needed && view.address == null && saved != null && !saved.isEmpty()) {
                    putData("ADDRESS_CHANGED_EVENT", saved.get(0));
                }
                // Refreshes even when nothing is posted, so the visibility follows needed.
                view.refresh();
            }
        });
        subscribe("ADDRESS_CHANGED_EVENT", AddressBean.class, new Action1<AddressBean>() {
            @Override
            public void call(AddressBean address) {
                view.address = address;
                view.refresh();
            }
        });
    }

    void pickAddress() {
        // Passes the current address, null if there is none, so the picker can start from it.
        callback.onAddressSelected(view.address, new AddressResultListener() {
            @Override
            public void onAddressResult(AddressBean address) {
                putData("ADDRESS_CHANGED_EVENT", address);
            }
        });
    }

    /** One text row: the address, or the prompt to add one. */
    public static class AddressRow extends RipperViewBlock {
        boolean needed;
        AddressBean address;

        public AddressRow(Context context) {
            super(context);
        }

        @Override
        public View inflateView(Bundle savedInstanceState, ViewGroup parent) {
            View row = LayoutInflater.from(context).inflate(R.layout.trip_flight_intl_submit_row, parent, false);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((INTLAddressView) presenter).pickAddress();
                }
            });
            return row;
        }

        @Override
        public void updateView(View view, Bundle savedInstanceState, ViewGroup parent) {
            // Hidden when delivery is not needed. Without an address the text is the add prompt;
            // otherwise name and phone go on one line, with province, city, district and street
            // run together on the next.
            view.setVisibility(needed ? View.VISIBLE : View.GONE);
            ((TextView) view).setText(address == null ? context.getString(R.string.trip_flight_intl_submit_add_address)
                    : address.getName() + " " + address.getPhoneNumber() + "\n" + address.getProvinceName() + address.getCityName() + address.getDistrictName() + address.getAddress());
        }
    }
}
