package com.meituan.android.flight.business.internation.ota.detail.block.header;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.flight.R;
import com.meituan.android.flight.model.bean.goback.GoBackFlightInfo;
import com.meituan.android.flight.model.bean.ota.OtaFlightInfo;

/**
 * The flight banner of the international fare and submit pages: one row per leg with its cities,
 * date and times, airports and the airline's flight.
 */
public class HeaderBlock {
    public final LinearLayout bannerLayout;
    public int maxHeight;
    private final Context context;

    public HeaderBlock(Context context) {
        this.context = context;
        bannerLayout = new LinearLayout(context);
        bannerLayout.setOrientation(LinearLayout.VERTICAL);
    }

    /** Shows the outbound leg, and the return leg too when isGoBack. */
    public void bindData(boolean isGoBack, GoBackFlightInfo info) {
        bannerLayout.removeAllViews();
        if (info == null) {
            return;
        }
        addLeg(info.getForward());
        if (isGoBack) {
            addLeg(info.getBackward());
        }
    }

    private void addLeg(OtaFlightInfo leg) {
        if (leg == null) {
            return;
        }
        View row = LayoutInflater.from(context).inflate(R.layout.trip_flight_intl_ota_header_leg, bannerLayout, false);
        ((TextView) row.findViewById(R.id.intl_leg_cities)).setText(leg.getDepart() + " - " + leg.getArrive());
        ((TextView) row.findViewById(R.id.intl_leg_time)).setText(leg.getDepartTime() + " - " + leg.getArriveTime());
        ((TextView) row.findViewById(R.id.intl_leg_airport)).setText(leg.getDepartAirport() + " - " + leg.getArriveAirport());
        ((TextView) row.findViewById(R.id.intl_leg_flight)).setText(leg.getCoName() + " " + leg.getFn());
        bannerLayout.addView(row);
    }
}
