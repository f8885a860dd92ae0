/*
 * Binds each PreferentialFlight item to a list row showing route, date with weekday, price and
 * discount. getView inflates a row only when no recycled view is offered, and it stores the row's
 * four TextViews in a ViewHolder kept as the view's tag, so recycled rows skip the lookups. Each
 * method first asks PatchProxy whether the call is redirected and, if so, hands the work to
 * accessDispatch.
 */
package com.meituan.android.flight.business.preferential.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.contacts.adapter.BaseListAdapter;
import com.meituan.android.flight.R;
import com.meituan.android.flight.model.bean.preferential.PreferentialFlight;
import com.meituan.android.trafficayers.utils.DateTimeUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Calendar;
import java.util.Date;

/**
 * 特惠机票列表适配器
 */
public final class PreferentialFlightAdapter extends BaseListAdapter<PreferentialFlight> {

    /**
     * Redirect Ids
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Constructor
     *
     * @param context
     */
    public PreferentialFlightAdapter(final Context context) {
        super(context);
        // The PatchProxy check runs after super(context), so the base adapter is set up whether or
        // not the call is redirected.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "61aaf56ecabc51c4e181e7b5d5a21acd", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "61aaf56ecabc51c4e181e7b5d5a21acd", new Class[]{Context.class}, Void.TYPE);
        }
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // When PatchProxy reports a redirect, the dispatched View is returned and none of the
        // binding below runs.
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(position), convertView, parent}, this, changeQuickRedirect, false, "3422323d3951a942457ca26129ed5440", 4611686018427387904L, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(position), convertView, parent}, this, changeQuickRedirect, false, "3422323d3951a942457ca26129ed5440", new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        }

        ViewHolder h;
        // A null convertView means there is no recycled row to reuse; the new row keeps its
        // ViewHolder as its tag, which the else branch relies on when it casts getTag().
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.trip_flight_layout_preferential_list_item, parent, false);
            h = new ViewHolder(convertView);
            convertView.setTag(h);
        } else {
            h = (ViewHolder) convertView.getTag();
        }

        PreferentialFlight item = getItem(position);

        // The route is the two city names joined by a hyphen, for example a departure and an
        // arrival name with "-" between them.
        h.cityView.setText(item.getDepartName() + "-" + item.getArriveName());

        String date;
        Date d = item.getDate();
        // With no date the text is cleared, so a recycled row never keeps showing the previous
        // item's date.
        if (d != null) {
            String[] weekNames = context.getResources().getStringArray(R.array.trip_flight_week_name);
            Calendar calendar = DateTimeUtils.getCalendar();
            calendar.setTime(d);
            // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting one
            // gives a zero-based index; a Monday gives 2 - 1 = 1. The week-name array therefore
            // needs seven entries in Sunday-first order, and "M-d" prints a date such as 3-5 with
            // no leading zeros.
            date = DateTimeUtils.getDateFormat("M-d").format(d) + " " + weekNames[calendar.get(Calendar.DAY_OF_WEEK) - 1];
            h.dateView.setText(date);
        } else {
            h.dateView.setText("");
        }

        h.priceView.setText(getString(R.string.trip_flight_rmb_symbol) + item.getPrice());

        int discount = item.getDiscount();
        // The discount is an int in tenths. A value of 80 is divisible by 10 and prints as 8
        // through integer division, while 85 prints as 8.5 through float division, so whole values
        // never show a trailing ".0".
        if (discount % 10 == 0) {
            h.discountView.setText(discount / 10 + getString(R.string.trip_flight_discount));
        } else {
            h.discountView.setText(discount / 10.0f + getString(R.string.trip_flight_discount));
        }
        return convertView;
    }


    /**
     * Holds the four TextViews found once per inflated row; the casts are unchecked, so the layout
     * must place TextViews under these ids.
     */
    private static final class ViewHolder {
        public final TextView cityView;
        public final TextView dateView;
        public final TextView priceView;
        public final TextView discountView;

        public ViewHolder(View view) {
            cityView = (TextView) view.findViewById(R.id.city);
            dateView = (TextView) view.findViewById(R.id.date);
            priceView = (TextView) view.findViewById(R.id.price);
            discountView = (TextView) view.findViewById(R.id.discount);
        }
    }
}
