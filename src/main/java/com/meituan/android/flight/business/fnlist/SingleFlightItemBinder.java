/*
 * Binds one flight row in the single-trip list by first running the inherited tag binding and then
 * filling route, stop, carrier, share, plane-type and price views from an OtaFlightInfo. A
 * TransitFlight is handled separately: it shows the first leg's carrier and, when the second leg's
 * carrier differs, a second icon and name; it hides the normal-info block and widens the carrier
 * block's right margin to 70 dp. Any other flight shows one carrier with its flight number, a
 * share marker and plane type, and uses a 12 dp margin. Most views are switched both on and off
 * explicitly, so each bind sets them whatever an earlier bind of the same holder left.
 */
package com.meituan.android.flight.business.fnlist;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.android.flight.R;
import com.meituan.android.flight.business.fnlist.single.SingleFlightTagBinder;
import com.meituan.android.flight.model.bean.flightlist.TransitFlight;
import com.meituan.android.flight.model.bean.ota.OtaFlightInfo;
import com.meituan.android.flight.reuse.adapter.BaseViewHolderAdapter;
import com.meituan.android.flight.views.RecordDrawTextView;
import com.meituan.android.trafficayers.utils.ImageLoader;
import com.meituan.android.trafficayers.utils.TimeUtils;
import com.meituan.hotel.android.compat.util.CompatDisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SingleFlightItemBinder extends SingleFlightTagBinder {
    public static ChangeQuickRedirect changeQuickRedirect2;

    public SingleFlightItemBinder(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect2, false, "070a7c850b727da2ed0b31da36889ae0", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect2, false, "070a7c850b727da2ed0b31da36889ae0", new Class[]{Context.class}, Void.TYPE);
        }
    }

    /**
     * Reads otaFlightInfo throughout without a null check, so callers must pass a non-null flight;
     * the super call runs first, and this method then overwrites the views it sets here.
     */
    @Override
    public final void bindFlightInfo(OtaFlightInfo otaFlightInfo, BaseViewHolderAdapter.ViewHolder viewHolder) {
        // When a Robust patch is registered for this method, PatchProxy runs it in place of the
        // body; the same guard opens the other methods in this file.
        if (PatchProxy.isSupport(new Object[]{otaFlightInfo, viewHolder}, this, changeQuickRedirect2, false, "0a39c4bf43394d3ab010cfe382a17e17", 4611686018427387904L, new Class[]{OtaFlightInfo.class, BaseViewHolderAdapter.ViewHolder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{otaFlightInfo, viewHolder}, this, changeQuickRedirect2, false, "0a39c4bf43394d3ab010cfe382a17e17", new Class[]{OtaFlightInfo.class, BaseViewHolderAdapter.ViewHolder.class}, Void.TYPE);
            return;
        }
        super.bindFlightInfo(otaFlightInfo, viewHolder);
        RecordDrawTextView recordDrawTextView = (RecordDrawTextView) viewHolder.getView(R.id.flight_item_price);
        // Airport and station are joined with no separator, so the layout shows them as one
        // string.
        viewHolder.setText(R.id.depart_airport, otaFlightInfo.getDepartAirport() + otaFlightInfo.getDepartStation());
        viewHolder.setText(R.id.arrive_airport, otaFlightInfo.getArriveAirport() + otaFlightInfo.getArriveStation());
        // Both branches set the visibility, so a cross-day marker shown for an earlier flight
        // never lingers on a same-day one.
        if (TimeUtils.isCrossDay(otaFlightInfo.getDepartTime(), otaFlightInfo.getArriveTime())) {
            viewHolder.setVisible(R.id.arrive_sub_time, true);
        } else {
            viewHolder.setVisible(R.id.arrive_sub_time, false);
        }
        if (otaFlightInfo.isStop() || otaFlightInfo.isTransit()) {
            viewHolder.setVisible(R.id.stops_stub, true);
            viewHolder.setVisible(R.id.stops_stub_city, true);
            // If a flight is flagged as both stop and transit, the transit label wins.
            if (otaFlightInfo.isTransit()) {
                viewHolder.setText(R.id.stops_stub, this.context.getString(R.string.trip_flight_transit));
            } else {
                viewHolder.setText(R.id.stops_stub, this.context.getString(R.string.trip_flight_stop));
            }
            String stopCity = otaFlightInfo.getStopCity();
            // Names over 5 characters keep their first 4 plus the ellipsis string: a 7-character
            // city becomes 4 characters plus dots, while a 5-character city stays whole.
            if (!TextUtils.isEmpty(stopCity) && stopCity.length() > 5) {
                stopCity = stopCity.substring(0, 4) + this.context.getString(R.string.trip_flight_dot_3);
            }
            viewHolder.setText(R.id.stops_stub_city, stopCity);
        } else {
            viewHolder.setVisible(R.id.stops_stub, false);
            viewHolder.setVisible(R.id.stops_stub_city, false);
        }
        ImageLoader.loadImage(this.context, ImageLoader.getImageUrl(otaFlightInfo.getImage()), null, (ImageView) viewHolder.getView(R.id.flight_item_icon));
        // The TransitFlight branch reuses company_name for the first leg and needs the second-leg
        // views that the single-flight branch hides.
        if (otaFlightInfo instanceof TransitFlight) {
            setRightMargin(viewHolder.getView(R.id.company_info_layout), 70);
            viewHolder.setVisible(R.id.normal_info, false);
            TransitFlight transitFlight = (TransitFlight) otaFlightInfo;
            viewHolder.setText(R.id.company_name, transitFlight.getFirstShowCompanyName());
            // The second carrier shows only when the second leg has a short name; its text is that
            // name followed by the second leg's flight number.
            if (!TextUtils.isEmpty(transitFlight.getSecond().getCompanyShortName())) {
                viewHolder.setVisible(R.id.plane_type_divider1, true);
                viewHolder.setVisible(R.id.flight_item_icon_2, true);
                viewHolder.setVisible(R.id.company_name_2, true);
                ImageLoader.loadImage(this.context, ImageLoader.getImageUrl(transitFlight.getSecondImage()), null, (ImageView) viewHolder.getView(R.id.flight_item_icon_2));
                viewHolder.setText(R.id.company_name_2, transitFlight.getSecond().getCompanyShortName() + transitFlight.getSecondFn());
            } else {
                viewHolder.setVisible(R.id.plane_type_divider1, false);
                viewHolder.setVisible(R.id.flight_item_icon_2, false);
                viewHolder.setVisible(R.id.company_name_2, false);
            }
            // Runs after the block above and overrides it: when both legs report the same short
            // name, including both being empty or null, the second carrier stays hidden even if it
            // was just shown.
            if (TextUtils.equals(transitFlight.getFirst().getCompanyShortName(), transitFlight.getSecond().getCompanyShortName())) {
                viewHolder.setVisible(R.id.plane_type_divider1, false);
                viewHolder.setVisible(R.id.flight_item_icon_2, false);
                viewHolder.setVisible(R.id.company_name_2, false);
            }
        } else {
            // Falls back to the full carrier name when the short name is empty, then appends the
            // flight number.
            viewHolder.setText(R.id.company_name, (TextUtils.isEmpty(otaFlightInfo.getCompanyShortName()) ? otaFlightInfo.getCoName() : otaFlightInfo.getCompanyShortName()) + otaFlightInfo.getFn());
            setRightMargin(viewHolder.getView(R.id.company_info_layout), 12);
            viewHolder.setVisible(R.id.plane_type_divider1, false);
            viewHolder.setVisible(R.id.flight_item_icon_2, false);
            viewHolder.setVisible(R.id.company_name_2, false);
            viewHolder.setVisible(R.id.normal_info, true);
            boolean isShared = otaFlightInfo.isShared();
            // The share marker shows if the flag is set or a share flight number is present, so a
            // non-empty share number alone is enough.
            if (isShared || !TextUtils.isEmpty(otaFlightInfo.getShareFn())) {
                isShared = true;
            }
            viewHolder.setVisible(R.id.company_share, isShared);
            TextView textView = (TextView) viewHolder.getView(R.id.plane_type);
            // Without plane-type text, both the label and its divider are hidden, so no stray
            // divider is left.
            if (TextUtils.isEmpty(otaFlightInfo.getPlaneTypeInfo())) {
                viewHolder.setVisible(R.id.plane_type_divider, false);
                textView.setVisibility(View.GONE);
            } else {
                viewHolder.setVisible(R.id.plane_type_divider, true);
                textView.setVisibility(View.VISIBLE);
                textView.setText(otaFlightInfo.getPlaneTypeInfo());
            }
        }
        recordDrawTextView.setText(String.valueOf(otaFlightInfo.getPrice()));
    }

    /**
     * Converts the margin from dp to pixels for this context; the view's layout params must be
     * RelativeLayout.LayoutParams or the cast throws.
     */
    private void setRightMargin(View view, int i) {
        if (PatchProxy.isSupport(new Object[]{view, new Integer(i)}, this, changeQuickRedirect2, false, "8fe1e86fc852d665d0fb269fd89518e2", 4611686018427387904L, new Class[]{View.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, new Integer(i)}, this, changeQuickRedirect2, false, "8fe1e86fc852d665d0fb269fd89518e2", new Class[]{View.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        // At a density of 3, 12 dp gives 36 px and 70 dp gives 210 px.
        layoutParams.rightMargin = CompatDisplayUtils.dp2px(this.context, i);
        // Setting the params again makes the view apply the new margin on the next layout.
        view.setLayoutParams(layoutParams);
    }
}
