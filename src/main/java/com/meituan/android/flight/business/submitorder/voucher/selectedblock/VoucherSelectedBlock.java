/*
 * The confirm block keeps the last choice the list block posted under "voucher_selected_items".
 * When the button is clicked, it posts a copy of that choice as its result. Its constructor does
 * not read params, so until the first post arrives the choice is empty.
 */
package com.meituan.android.flight.business.submitorder.voucher.selectedblock;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.meituan.android.flight.R;
import com.meituan.android.flight.business.submitorder.voucher.FlightVoucherFragment;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlock;
import com.meituan.android.trafficayers.base.ripper.block.RipperViewBlock;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * The voucher page's bottom: its button hands the chosen coupon and activity (as ActiveCardEvents)
 * back as "voucher_selected_result", which closes the page with them.
 */
public class VoucherSelectedBlock extends RipperBlock<VoucherSelectedBlock.ConfirmView> {
    /**
     * A raw List, since it holds whatever the list block posts (ActiveCardEvents).
     */
    List selected = new ArrayList();

    public VoucherSelectedBlock(Context context, FlightVoucherFragment.VoucherParams params) {
        super(context);
        this.view = new ConfirmView(context);
        this.view.presenter = this;
    }

    @Override
    public void subscribeEvents(com.meituan.android.hplus.ripper.block.RipperBlock host) {
        subscribe("voucher_selected_items", List.class, new Action1<List>() {
            @Override
            public void call(List list) {
                // Keeps the posted list itself, not a copy.
                selected = list;
            }
        });
    }

    /** The confirm button. */
    public static class ConfirmView extends RipperViewBlock {
        public ConfirmView(Context context) {
            super(context);
        }

        @Override
        public View inflateView(Bundle savedInstanceState, ViewGroup parent) {
            Button button = new Button(context);
            button.setId(R.id.submit);
            button.setText(R.string.trip_flight_confirm);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    VoucherSelectedBlock block = (VoucherSelectedBlock) presenter;
                    // A copy, so the result is not altered by any later change to the list it came
                    // from.
                    block.postEvent("voucher_selected_result", new ArrayList(block.selected));
                }
            });
            return button;
        }
    }
}
