/*
 * Shows the hotel voucher row for the current fare. Each price check replaces the coupon and
 * refreshes the row. updateView hides the row when the coupon is null and otherwise shows title
 * and tag on one line and the description on the next. A tap opens the detail dialog only when the
 * coupon carries a detail.
 */
package com.meituan.android.flight.business.internation.submit.hotelvoucher;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.flight.R;
import com.meituan.android.flight.model.bean.international.INTLHotelCouponInfo;
import com.meituan.android.flight.model.bean.international.INTLPriceCheckResult;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlock;
import com.meituan.android.trafficayers.base.ripper.block.RipperViewBlock;

import rx.functions.Action1;

/**
 * The hotel voucher the fare comes with (title, tag and description); a tap shows its details in
 * INTLHotelVoucherDialogFragment. Hidden when the fare has none.
 */
public class HotelVoucherView extends RipperBlock<HotelVoucherView.VoucherRow> {
    /**
     * The manager the detail dialog is shown on.
     */
    final FragmentManager fragmentManager;

    public HotelVoucherView(Context context, FragmentManager fragmentManager) {
        super(context);
        this.fragmentManager = fragmentManager;
        this.view = new VoucherRow(context);
        // The row reaches fragmentManager through its presenter in the click listener.
        this.view.presenter = this;
    }

    @Override
    public void subscribeEvents(com.meituan.android.hplus.ripper.block.RipperBlock host) {
        subscribe("INTL_PRICE_CHECK_RESULT", INTLPriceCheckResult.class, new Action1<INTLPriceCheckResult>() {
            @Override
            public void call(INTLPriceCheckResult result) {
                // Replaced on every check, so a fare without a voucher hides a row that an earlier
                // fare showed.
                view.coupon = result.getHotelCouponInfo();
                view.refresh();
            }
        });
    }

    /** One text row. */
    public static class VoucherRow extends RipperViewBlock {
        INTLHotelCouponInfo coupon;

        public VoucherRow(Context context) {
            super(context);
        }

        @Override
        public View inflateView(Bundle savedInstanceState, ViewGroup parent) {
            View row = LayoutInflater.from(context).inflate(R.layout.trip_flight_intl_submit_row, parent, false);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a coupon or its detail, the tap does nothing.
                    if (coupon != null && coupon.hotelCouponDetail != null) {
                        INTLHotelVoucherDialogFragment.newInstance(coupon.hotelCouponDetail).show(((HotelVoucherView) presenter).fragmentManager, "hotel_voucher");
                    }
                }
            });
            return row;
        }

        @Override
        public void updateView(View view, Bundle savedInstanceState, ViewGroup parent) {
            // The text is set only when there is a coupon; a hidden row keeps its old text.
            view.setVisibility(coupon == null ? View.GONE : View.VISIBLE);
            if (coupon != null) {
                ((TextView) view).setText(coupon.title + "  " + coupon.tag + "\n" + coupon.desc);
            }
        }
    }
}
