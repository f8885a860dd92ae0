/*
 * Dialog showing an order's price breakdown. newInstance packs the total, a voucher flag and a
 * list of price groups into arguments; onViewCreated unpacks them, writes the total and passes
 * each group to addPriceGroup, which builds one row per item. With a voucher, the last group goes
 * into root_layout instead of detail_layout. Tapping the root or close view, or a click reported
 * by the scroll view, dismisses the dialog.
 */
package com.meituan.android.flight.business.order.detail.status;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.meituan.android.flight.R;
import com.meituan.android.flight.business.order.price.PriceHelper.PriceItem;
import com.meituan.android.flight.business.order.price.PriceHelper.PriceItemBuilder;
import com.meituan.android.trafficayers.base.fragment.TrafficRxBaseDialogFragment;
import com.meituan.android.flight.views.ResponsiveScrollView;
import com.meituan.hotel.android.compat.util.CompatDisplayUtils;

import java.io.Serializable;
import java.util.List;

public class FlightOrderDerailPriceDialogFragment extends TrafficRxBaseDialogFragment implements View.OnClickListener {

    public static FlightOrderDerailPriceDialogFragment newInstance(int price, boolean hasVoucher, List<PriceItemBuilder> items) {
        FlightOrderDerailPriceDialogFragment instance = new FlightOrderDerailPriceDialogFragment();
        Bundle args = new Bundle();
        args.putInt("arg_price", price);
        args.putBoolean("arg_voucher", hasVoucher);
        args.putInt("animation", R.style.trip_flight_popup_window_anim_style);
        // The list is stored through a cast to Serializable, so a List implementation that isn't
        // Serializable throws ClassCastException here.
        args.putSerializable("arg_items", (Serializable) items);
        args.putInt("height", ViewGroup.LayoutParams.MATCH_PARENT);
        instance.setArguments(args);
        return instance;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.trip_flight_fragment_order_detail_price, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        view.findViewById(R.id.root).setOnClickListener(this);
        view.findViewById(R.id.close).setOnClickListener(this);
        ((ResponsiveScrollView) view.findViewById(R.id.scroll)).setOnClickScrollListener(new ResponsiveScrollView.OnClickScrollListener() {
            @Override
            public void onClick(ScrollView scrollView) {
                dismiss();
            }
        });
        // With no arguments only the close handlers are wired and no prices are shown.
        if (getArguments() != null) {
            LayoutInflater layoutInflater = LayoutInflater.from(getContext());
            int totalPrice = getArguments().getInt("arg_price");
            boolean hasVoucher = getArguments().getBoolean("arg_voucher");
            LinearLayout parent = (LinearLayout) view.findViewById(R.id.detail_layout);
            ((TextView) view.findViewById(R.id.total_price)).setText(String.valueOf(totalPrice));
            @SuppressWarnings("unchecked") List<PriceItemBuilder> items = (List<PriceItemBuilder>) getArguments().getSerializable("arg_items");
            // Example: with a voucher and three groups, groups 0 and 1 go to detail_layout and
            // group 2 to root_layout; without a voucher all three go to detail_layout.
            int count = items.size();
            for (int i = 0; i < count; i++) {
                PriceItemBuilder item = items.get(i);
                // 有抵用券时，最后一组放到根布局中
                if (hasVoucher && (i == count - 1)) {
                    addPriceGroup(layoutInflater, (LinearLayout) view.findViewById(R.id.root_layout), item);
                } else {
                    addPriceGroup(layoutInflater, parent, item);
                }
            }
        }
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Builds one vertical group with 16dp top and 5dp bottom padding, adds a row per PriceItem in
     * list order, then appends the group to the given parent.
     */
    private void addPriceGroup(LayoutInflater layoutInflater, LinearLayout parent, PriceItemBuilder item) {
        LinearLayout group = new LinearLayout(getContext());
        group.setOrientation(LinearLayout.VERTICAL);
        group.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        group.setPadding(0, CompatDisplayUtils.dp2px(getContext(), 16.0f), 0, CompatDisplayUtils.dp2px(getContext(), 5.0f));
        for (PriceItem priceItem : item.getItems()) {
            // Inflated against group only for layout params; the row is attached by the addView
            // below.
            View view = layoutInflater.inflate(R.layout.trip_flight_layout_price_item, group, false);
            ((TextView) view.findViewById(R.id.title)).setText(priceItem.name);
            if (!TextUtils.isEmpty(priceItem.subtitle)) {
                view.findViewById(R.id.sub_title).setVisibility(View.VISIBLE);
                ((TextView) view.findViewById(R.id.sub_title)).setText(priceItem.subtitle);
            }
            // Non-negative prices hide price_tag (INVISIBLE keeps its space) and show the amount,
            // or the free text when free is set; a negative price shows price_tag and the absolute
            // value, so -50 displays as 50.
            if (priceItem.price >= 0) {
                view.findViewById(R.id.price_tag).setVisibility(View.INVISIBLE);
                if (priceItem.free) {
                    ((TextView) view.findViewById(R.id.price)).setText(getString(R.string.trip_flight_xproduct_price_free));
                } else {
                    ((TextView) view.findViewById(R.id.price)).setText(getString(R.string.trip_flight_price, priceItem.price));
                }
            } else {
                view.findViewById(R.id.price_tag).setVisibility(View.VISIBLE);
                ((TextView) view.findViewById(R.id.price)).setText(getString(R.string.trip_flight_price, -priceItem.price));
            }
            // The count appears only when a unit is present and visible is true: the multiply
            // string with the amount, then the unit appended.
            if (!TextUtils.isEmpty(priceItem.unit) && priceItem.visible) {
                ((TextView) view.findViewById(R.id.num)).setText(getString(R.string.trip_flight_num_multiply, priceItem.amount) + priceItem.unit);
            }
            // Only a positive tag shows the minus layout; zero or less leaves it as the layout
            // defines.
            if (priceItem.tag > 0) {
                view.findViewById(R.id.minus_layout).setVisibility(View.VISIBLE);
                ((TextView) view.findViewById(R.id.minus_right)).setText(getString(R.string.trip_flight_price, priceItem.tag));
            }
            group.addView(view);
        }
        parent.addView(group);
    }

    @Override
    public void onClick(View v) {
        // Other clicks are ignored here; scroll-view clicks dismiss through their own listener.
        if (v.getId() == R.id.root || v.getId() == R.id.close) {
            dismiss();
        }
    }
}
