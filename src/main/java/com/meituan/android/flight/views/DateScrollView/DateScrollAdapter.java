/*
 * Builds and refreshes the cells of a date strip, one cell per ShowInfo entry in the inherited
 * items list. createView inflates a new cell, registers it for tracking when the constructor
 * enabled that, and then fills in the date, weekday and price. bindView later rewrites only the
 * date and price on a view it is given.
 */
package com.meituan.android.flight.views.DateScrollView;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.flight.R;
import com.meituan.android.flight.model.bean.ShowInfo;
import com.meituan.android.flight.views.FlightDateScrollView;
import com.meituan.hotel.android.hplus.iceberg.Iceberg;

import java.util.List;

public final class DateScrollAdapter extends FlightDateScrollView.DateAdapter<ShowInfo> {

    // When set, created item views are registered for tracking.
    private boolean trackingEnabled;


    public DateScrollAdapter(List<ShowInfo> dateInfos) {
        super(dateInfos);
    }

    public DateScrollAdapter(List<ShowInfo> dateInfos, boolean trackingEnabled) {
        super(dateInfos);
        this.trackingEnabled = trackingEnabled;
    }

    /**
     * Each cell gets the currency symbol plus a price, and a price of 0 shows a dash. For example,
     * 0 becomes symbol + "-" and 850 becomes symbol + "850". Special entries get a smaller 12sp
     * date, and the price view is removed when isPriceVisible is false.
     */
    public View createView(final int position, ViewGroup rootView, Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.trip_flight_calendar_item, null);

        if(trackingEnabled){
            Iceberg.getTrackInfo(view).bid("b_xpyilo2i").channel("traffic");
            Iceberg.setTrackKey(view,"FlightInfoPriceAdapter_Calendar_Single_Item");
        }
        ((TextView) view.findViewById(R.id.date)).setText(items.get(position).showDate);
        if (items.get(position).isSpecial) {
            ((TextView) view.findViewById(R.id.date)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        }
        ((TextView) view.findViewById(R.id.week)).setText(items.get(position).showWeek);
        if (!items.get(position).isPriceVisible) {
            view.findViewById(R.id.price).setVisibility(View.GONE);
        } else {
            int intPrice = items.get(position).price;
            ((TextView) view.findViewById(R.id.price)).setText(
                    context.getString(R.string.trip_flight_symbol_rmb) + (intPrice == 0 ? "-" : intPrice));
        }
        return view;
    }

    /**
     * Only the date and price text change here. The weekday, the date size and the price
     * visibility stay as createView last set them on this view.
     */
    @Override
    public void bindView(final int position, View view, Context context) {
        ((TextView) view.findViewById(R.id.date)).setText(items.get(position).showDate);
        int intPrice = items.get(position).price;
        ((TextView) view.findViewById(R.id.price)).setText(
                context.getString(R.string.trip_flight_symbol_rmb) + (intPrice == 0 ? "-" : intPrice));
    }
}
