/*
 * Fills a vertical LinearLayout with a round-trip flight summary: a section for the outbound leg,
 * a section for the return leg, and an optional notice. Construction reads a header-type attribute
 * and inflates one of two layouts, and the setters then find their views with findViewById in
 * whichever layout was inflated. setData splits a result into its go and back OtaFlightInfo,
 * passes them to setGoData and setBackData, then hands the notice to setTips; the public setters
 * can also be called on their own. Each constructor and method first asks PatchProxy whether to
 * forward the call, and if so the local body does not run.
 */
package com.meituan.android.flight.business.ota.goback;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.flight.R;
import com.meituan.android.flight.model.bean.Stop;
import com.meituan.android.flight.model.bean.goback.FlightGoBackOtaDetailResult;
import com.meituan.android.flight.model.bean.ota.OtaFlightInfo;
import com.meituan.android.trafficayers.utils.TimeUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.CollectionUtils;

import java.util.Calendar;
import java.util.List;

public class FlightGoBackOtaDetailBlock extends LinearLayout {
    /**
     * Static hook that every PatchProxy.isSupport check below receives; when that check succeeds,
     * the call goes to PatchProxy.accessDispatch and the normal body is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;
    // Header style from the layout attribute; 2 selects the vertical layout with dividers
    public int headerType;

    /**
     * Code-only constructor: it passes null to initView, so no attribute is read and headerType
     * keeps the int default 0, which selects the horizontal layout.
     */
    public FlightGoBackOtaDetailBlock(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, "be78b80cf05da972110e5939a6f2471e", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "be78b80cf05da972110e5939a6f2471e", new Class[]{Context.class}, Void.TYPE);
        } else {
            initView(null);
        }
    }

    /**
     * Inflation constructor: initView reads the header attribute from this set, and a missing
     * attribute yields 1, so only an explicit 2 selects the vertical layout.
     */
    public FlightGoBackOtaDetailBlock(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet}, this, patchRedirect, false, "5d56ca954e28189b741d9d5e555cdd51", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet}, this, patchRedirect, false, "5d56ca954e28189b741d9d5e555cdd51", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        } else {
            initView(attributeSet);
        }
    }

    public FlightGoBackOtaDetailBlock(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet, new Integer(defStyleAttr)}, this, patchRedirect, false, "1fa14a45c74e2cdd0171cff88ecf67f4", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet, new Integer(defStyleAttr)}, this, patchRedirect, false, "1fa14a45c74e2cdd0171cff88ecf67f4", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
        } else {
            initView(attributeSet);
        }
    }

    /**
     * Must run before any setter, because every setter looks up child views that only exist once
     * one of the two layouts has been inflated into this view.
     */
    private void initView(AttributeSet attributeSet) {
        if (PatchProxy.isSupport(new Object[]{attributeSet}, this, patchRedirect, false, "790eed6bbe6e9835e9d56899af4a7179", 4611686018427387904L, new Class[]{AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{attributeSet}, this, patchRedirect, false, "790eed6bbe6e9835e9d56899af4a7179", new Class[]{AttributeSet.class}, Void.TYPE);
            return;
        }
        LayoutInflater from = LayoutInflater.from(getContext());
        if (attributeSet != null) {
            // The TypedArray is recycled right after the single read, as the Android API requires;
            // reading from it after recycle() is not allowed.
            TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attributeSet, R.styleable.FlightGoBackOtaDetailBlock);
            this.headerType = obtainStyledAttributes.getInt(R.styleable.FlightGoBackOtaDetailBlock_flight_goBackOtaHeader, 1);
            obtainStyledAttributes.recycle();
        }
        if (2 == this.headerType) {
            // attachToRoot is true, so the layout's contents become children of this LinearLayout
            // rather than a separate detached tree.
            from.inflate(R.layout.trip_flight_layout_goback_ota_detail_block, this, true);
            // SHOW_DIVIDER_MIDDLE puts dividers only between children, not at the ends.
            setOrientation(VERTICAL);
            setDividerDrawable(getResources().getDrawable(R.drawable.trip_flight_divider));
            setShowDividers(SHOW_DIVIDER_MIDDLE);
        } else {
            from.inflate(R.layout.trip_flight_layout_goback_ota_detail_block_horizontal, this, true);
        }
        // Runs for both header types, so the block stacks its children vertically even when the
        // horizontal layout was inflated; for type 2 it repeats the earlier call.
        setOrientation(VERTICAL);
    }

    /**
     * The result must be non-null, since both getters are called on it directly. The go leg is
     * filled first, then the back leg, then the notice; each writes only its own views, so the
     * order does not change the outcome.
     */
    public void setData(FlightGoBackOtaDetailResult flightGoBackOtaDetailResult) {
        if (PatchProxy.isSupport(new Object[]{flightGoBackOtaDetailResult}, this, patchRedirect, false, "62632acb76f5f4ed61a09709bb8b7679", 4611686018427387904L, new Class[]{FlightGoBackOtaDetailResult.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{flightGoBackOtaDetailResult}, this, patchRedirect, false, "62632acb76f5f4ed61a09709bb8b7679", new Class[]{FlightGoBackOtaDetailResult.class}, Void.TYPE);
            return;
        }
        OtaFlightInfo goOtaFlightInfo = flightGoBackOtaDetailResult.getGoOtaFlightInfo();
        OtaFlightInfo backOtaFlightInfo = flightGoBackOtaDetailResult.getBackOtaFlightInfo();
        setGoData(goOtaFlightInfo);
        setBackData(backOtaFlightInfo);
        setTips(flightGoBackOtaDetailResult.getNotice());
    }

    /**
     * Only some layouts contain tips_layout, so a missing view makes this a no-op. A null or empty
     * notice hides the block (GONE).
     */
    public void setTips(String tips) {
        if (PatchProxy.isSupport(new Object[]{tips}, this, patchRedirect, false, "bfc048cd8029ae8682371323d6acf0f9", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tips}, this, patchRedirect, false, "bfc048cd8029ae8682371323d6acf0f9", new Class[]{String.class}, Void.TYPE);
        } else if (findViewById(R.id.tips_layout) != null) {
            if (TextUtils.isEmpty(tips)) {
                findViewById(R.id.tips_layout).setVisibility(View.GONE);
                return;
            }
            findViewById(R.id.tips_layout).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tips_text_view)).setText(tips);
        }
    }

    /**
     * Writes every outbound-leg view from one OtaFlightInfo. Most go_ views are looked up without
     * a null check, so the inflated layout must contain them; only go_flight_time is optional.
     */
    public void setGoData(OtaFlightInfo otaFlightInfo) {
        if (PatchProxy.isSupport(new Object[]{otaFlightInfo}, this, patchRedirect, false, "849926c692883178f28387ebd754f71c", 4611686018427387904L, new Class[]{OtaFlightInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{otaFlightInfo}, this, patchRedirect, false, "849926c692883178f28387ebd754f71c", new Class[]{OtaFlightInfo.class}, Void.TYPE);
            return;
        }
        // The week-name array is indexed by DAY_OF_WEEK minus 1. Calendar numbers Sunday as 1
        // through Saturday as 7, so a Wednesday (4) reads index 3, and the array must hold seven
        // names starting with Sunday.
        String[] stringArray = getResources().getStringArray(R.array.trip_flight_week_name);
        Calendar calendar = TimeUtils.toCalendar(otaFlightInfo.getDate());
        ((TextView) findViewById(R.id.go_date)).setText(TimeUtils.getDateFormat("MM-dd").format(Long.valueOf(otaFlightInfo.getDate())));
        ((TextView) findViewById(R.id.go_week)).setText(stringArray[calendar.get(Calendar.DAY_OF_WEEK) - 1]);
        ((TextView) findViewById(R.id.go_depart_city)).setText(otaFlightInfo.getDepart());
        ((TextView) findViewById(R.id.go_arrive_city)).setText(otaFlightInfo.getArrive());
        // With no station, only the airport name is shown. Otherwise the station is appended with
        // no separator, so airport "North" and station "T2" display as "NorthT2".
        if (TextUtils.isEmpty(otaFlightInfo.getDepartStation())) {
            ((TextView) findViewById(R.id.go_depart_airport)).setText(otaFlightInfo.getDepartAirport());
        } else {
            TextView departAirportView = (TextView) findViewById(R.id.go_depart_airport);
            StringBuilder departAirportText = new StringBuilder();
            departAirportText.append(otaFlightInfo.getDepartAirport());
            departAirportText.append(otaFlightInfo.getDepartStation());
            departAirportView.setText(departAirportText.toString());
        }
        if (TextUtils.isEmpty(otaFlightInfo.getArriveStation())) {
            ((TextView) findViewById(R.id.go_arrive_airport)).setText(otaFlightInfo.getArriveAirport());
        } else {
            TextView arriveAirportView = (TextView) findViewById(R.id.go_arrive_airport);
            StringBuilder arriveAirportText = new StringBuilder();
            arriveAirportText.append(otaFlightInfo.getArriveAirport());
            arriveAirportText.append(otaFlightInfo.getArriveStation());
            arriveAirportView.setText(arriveAirportText.toString());
        }
        ((TextView) findViewById(R.id.go_depart_time)).setText(otaFlightInfo.getDepartTime());
        ((TextView) findViewById(R.id.go_arrive_time)).setText(otaFlightInfo.getArriveTime());
        // TimeUtils.isCrossDay compares the two time strings, and the extra arrival marker is
        // shown only when it reports that arrival falls on a later day. It is hidden otherwise, so
        // a reused view does not keep a marker from an earlier flight.
        if (TimeUtils.isCrossDay(otaFlightInfo.getDepartTime(), otaFlightInfo.getArriveTime())) {
            findViewById(R.id.go_arrive_sub_time).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.go_arrive_sub_time).setVisibility(View.GONE);
        }
        // Flight duration is optional in the layout, so it is filled only when present, and hidden
        // when the info has no fly time.
        if (findViewById(R.id.go_flight_time) != null) {
            if (TextUtils.isEmpty(otaFlightInfo.getFlyTime())) {
                findViewById(R.id.go_flight_time).setVisibility(View.GONE);
            } else {
                ((TextView) findViewById(R.id.go_flight_time)).setText(otaFlightInfo.getFlyTime());
                findViewById(R.id.go_flight_time).setVisibility(View.VISIBLE);
            }
        }
        List<Stop> stops = otaFlightInfo.getStops();
        if (!CollectionUtils.isEmpty(stops)) {
            // The label comes from a string resource, followed by two spaces, then each stop city
            // followed by one space. For two stops "A" and "B" this gives label + "  A B " with a
            // trailing space.
            StringBuilder stopsText = new StringBuilder(getResources().getString(R.string.trip_flight_stop));
            stopsText.append("  ");
            for (Stop stop : stops) {
                stopsText.append(stop.getStopCity()).append(" ");
            }
            ((TextView) findViewById(R.id.go_stops)).setText(stopsText.toString());
            findViewById(R.id.go_stop_layout).setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE, so the hidden alternative keeps its space and the
            // row does not shift between flights with and without stops.
            findViewById(R.id.go_stop_layout2).setVisibility(View.INVISIBLE);
        } else {
            // With no stops, the alternate view go_stop_layout2 takes the visible slot instead. A
            // null or empty list both take this branch.
            findViewById(R.id.go_stop_layout).setVisibility(View.INVISIBLE);
            findViewById(R.id.go_stop_layout2).setVisibility(View.VISIBLE);
        }
        // Only the vertical layout shows go_stop_city; nothing here hides it again, and for other
        // header types it is never looked up.
        if (2 == this.headerType) {
            findViewById(R.id.go_stop_city).setVisibility(View.VISIBLE);
        }
        TextView companyNameView = (TextView) findViewById(R.id.go_company_name);
        StringBuilder flightNameText = new StringBuilder();
        // Airline name and flight number are joined with no separator, e.g. "Air" and "123" give
        // "Air123".
        flightNameText.append(otaFlightInfo.getCoName());
        flightNameText.append(otaFlightInfo.getFn());
        companyNameView.setText(flightNameText.toString());
        // The plane type and its divider are shown or hidden together, so a divider never stands
        // next to a missing label.
        if (TextUtils.isEmpty(otaFlightInfo.getPlaneTypeInfo())) {
            findViewById(R.id.go_plane_type).setVisibility(View.GONE);
            findViewById(R.id.go_plane_type_divider).setVisibility(View.GONE);
        } else {
            findViewById(R.id.go_plane_type).setVisibility(View.VISIBLE);
            findViewById(R.id.go_plane_type_divider).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.go_plane_type)).setText(otaFlightInfo.getPlaneTypeInfo());
        }
        // A punctuality rate of 50 or lower hides the entry and its divider; 51 and above is
        // formatted into the trip_flight_punctual string, e.g. 85 is passed as the integer 85.
        if (otaFlightInfo.getPunctualRate() <= 50) {
            findViewById(R.id.go_punctual).setVisibility(View.GONE);
            findViewById(R.id.go_flight_punctual_divider).setVisibility(View.GONE);
        } else {
            findViewById(R.id.go_punctual).setVisibility(View.VISIBLE);
            findViewById(R.id.go_flight_punctual_divider).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.go_punctual)).setText(getContext().getString(R.string.trip_flight_punctual, Integer.valueOf(otaFlightInfo.getPunctualRate())));
        }
        // The food line is always shown; only its text changes between the two string resources.
        if (otaFlightInfo.isHasFood()) {
            ((TextView) findViewById(R.id.go_has_food)).setText(R.string.trip_flight_has_food);
        } else {
            ((TextView) findViewById(R.id.go_has_food)).setText(R.string.trip_flight_no_food);
        }
        // When there is no shared flight number the shared-flight row is hidden and the method
        // returns here, so any new step added to the go leg must sit above this check.
        if (TextUtils.isEmpty(otaFlightInfo.getShareFn())) {
            findViewById(R.id.go_share_fn_layout).setVisibility(View.GONE);
            return;
        }
        // Company and shared flight number are set only on this path; an empty share company with
        // a non-empty number still shows the row.
        findViewById(R.id.go_share_fn_layout).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.go_share_company)).setText(otaFlightInfo.getShareCompany());
        ((TextView) findViewById(R.id.go_share_fn)).setText(otaFlightInfo.getShareFn());
    }

    /**
     * Mirrors setGoData step for step, using the back_ view ids instead of go_. A change to how
     * one leg is displayed normally needs the same change in the other method.
     */
    public void setBackData(OtaFlightInfo otaFlightInfo) {
        if (PatchProxy.isSupport(new Object[]{otaFlightInfo}, this, patchRedirect, false, "bb78103ed973622fbb0b4325a22ffa98", 4611686018427387904L, new Class[]{OtaFlightInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{otaFlightInfo}, this, patchRedirect, false, "bb78103ed973622fbb0b4325a22ffa98", new Class[]{OtaFlightInfo.class}, Void.TYPE);
            return;
        }
        String[] stringArray = getResources().getStringArray(R.array.trip_flight_week_name);
        Calendar calendar = TimeUtils.toCalendar(otaFlightInfo.getDate());
        ((TextView) findViewById(R.id.back_date)).setText(TimeUtils.getDateFormat("MM-dd").format(Long.valueOf(otaFlightInfo.getDate())));
        ((TextView) findViewById(R.id.back_week)).setText(stringArray[calendar.get(Calendar.DAY_OF_WEEK) - 1]);
        ((TextView) findViewById(R.id.back_depart_city)).setText(otaFlightInfo.getDepart());
        ((TextView) findViewById(R.id.back_arrive_city)).setText(otaFlightInfo.getArrive());
        if (TextUtils.isEmpty(otaFlightInfo.getDepartStation())) {
            ((TextView) findViewById(R.id.back_depart_airport)).setText(otaFlightInfo.getDepartAirport());
        } else {
            TextView departAirportView = (TextView) findViewById(R.id.back_depart_airport);
            StringBuilder departAirportText = new StringBuilder();
            departAirportText.append(otaFlightInfo.getDepartAirport());
            departAirportText.append(otaFlightInfo.getDepartStation());
            departAirportView.setText(departAirportText.toString());
        }
        // The arrival airport follows the same rule as departure: a non-empty station is appended
        // to the airport name with no separator.
        if (TextUtils.isEmpty(otaFlightInfo.getArriveStation())) {
            ((TextView) findViewById(R.id.back_arrive_airport)).setText(otaFlightInfo.getArriveAirport());
        } else {
            TextView arriveAirportView = (TextView) findViewById(R.id.back_arrive_airport);
            StringBuilder arriveAirportText = new StringBuilder();
            arriveAirportText.append(otaFlightInfo.getArriveAirport());
            arriveAirportText.append(otaFlightInfo.getArriveStation());
            arriveAirportView.setText(arriveAirportText.toString());
        }
        ((TextView) findViewById(R.id.back_depart_time)).setText(otaFlightInfo.getDepartTime());
        ((TextView) findViewById(R.id.back_arrive_time)).setText(otaFlightInfo.getArriveTime());
        // The return leg's day-change marker uses the same TimeUtils.isCrossDay check on its own
        // depart and arrive times.
        if (TimeUtils.isCrossDay(otaFlightInfo.getDepartTime(), otaFlightInfo.getArriveTime())) {
            findViewById(R.id.back_arrive_sub_time).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.back_arrive_sub_time).setVisibility(View.GONE);
        }
        // The return flight duration view is optional in the same way as the outbound one, so a
        // layout without it is skipped silently.
        if (findViewById(R.id.back_flight_time) != null) {
            if (TextUtils.isEmpty(otaFlightInfo.getFlyTime())) {
                findViewById(R.id.back_flight_time).setVisibility(View.GONE);
            } else {
                ((TextView) findViewById(R.id.back_flight_time)).setText(otaFlightInfo.getFlyTime());
                findViewById(R.id.back_flight_time).setVisibility(View.VISIBLE);
            }
        }
        List<Stop> stops = otaFlightInfo.getStops();
        // The stops text is built the same way as the go leg's: label, two spaces, then each city
        // followed by a space.
        if (!CollectionUtils.isEmpty(stops)) {
            StringBuilder stopsText = new StringBuilder(getResources().getString(R.string.trip_flight_stop));
            stopsText.append("  ");
            for (Stop stop : stops) {
                stopsText.append(stop.getStopCity()).append(" ");
            }
            ((TextView) findViewById(R.id.back_stops)).setText(stopsText.toString());
            findViewById(R.id.back_stop_layout).setVisibility(View.VISIBLE);
            // The unused stop view is made INVISIBLE rather than GONE, as on the go leg, so the
            // return row keeps the same width with or without stops.
            findViewById(R.id.back_stop_layout2).setVisibility(View.INVISIBLE);
        } else {
            findViewById(R.id.back_stop_layout).setVisibility(View.INVISIBLE);
            findViewById(R.id.back_stop_layout2).setVisibility(View.VISIBLE);
        }
        // Shown only for header type 2, matching the go leg; the other layout's back_stop_city is
        // never looked up.
        if (2 == this.headerType) {
            findViewById(R.id.back_stop_city).setVisibility(View.VISIBLE);
        }
        TextView companyNameView = (TextView) findViewById(R.id.back_company_name);
        StringBuilder flightNameText = new StringBuilder();
        flightNameText.append(otaFlightInfo.getCoName());
        flightNameText.append(otaFlightInfo.getFn());
        companyNameView.setText(flightNameText.toString());
        if (TextUtils.isEmpty(otaFlightInfo.getPlaneTypeInfo())) {
            findViewById(R.id.back_plane_type).setVisibility(View.GONE);
            findViewById(R.id.back_plane_type_divider).setVisibility(View.GONE);
        } else {
            findViewById(R.id.back_plane_type).setVisibility(View.VISIBLE);
            findViewById(R.id.back_plane_type_divider).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.back_plane_type)).setText(otaFlightInfo.getPlaneTypeInfo());
        }
        // The same 50-percent threshold as the go leg applies: 50 hides the entry and its divider,
        // 51 shows it.
        if (otaFlightInfo.getPunctualRate() <= 50) {
            findViewById(R.id.back_punctual).setVisibility(View.GONE);
            findViewById(R.id.back_flight_punctual_divider).setVisibility(View.GONE);
        } else {
            findViewById(R.id.back_punctual).setVisibility(View.VISIBLE);
            findViewById(R.id.back_flight_punctual_divider).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.back_punctual)).setText(getContext().getString(R.string.trip_flight_punctual, Integer.valueOf(otaFlightInfo.getPunctualRate())));
        }
        if (otaFlightInfo.isHasFood()) {
            ((TextView) findViewById(R.id.back_has_food)).setText(R.string.trip_flight_has_food);
        } else {
            ((TextView) findViewById(R.id.back_has_food)).setText(R.string.trip_flight_no_food);
        }
        // Early return as on the go leg: with an empty shared flight number nothing after this
        // check runs for the return leg.
        if (TextUtils.isEmpty(otaFlightInfo.getShareFn())) {
            findViewById(R.id.back_share_fn_layout).setVisibility(View.GONE);
            return;
        }
        findViewById(R.id.back_share_fn_layout).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.back_share_company)).setText(otaFlightInfo.getShareCompany());
        ((TextView) findViewById(R.id.back_share_fn)).setText(otaFlightInfo.getShareFn());
    }
}
