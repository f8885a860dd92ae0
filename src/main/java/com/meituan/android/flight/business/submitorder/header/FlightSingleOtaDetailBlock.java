/*
 * Shows one flight's details inside an inflated layout, filling its text views and hiding rows
 * that have no data. The two public entry points, setData for an OtaFlightInfo and bindOrderDetail
 * for an OrderDetailFlightInfo, first copy their source fields into the private OtaDetailData
 * holder. Both then call bindDetail, which writes every view and hands the plane type, punctual
 * rate, stops and shared-flight fields to small helpers that each show or hide their own views.
 * The needBuyTicket flag given to bindDetail decides whether terminals are cut out of airport
 * names and whether the cabin and terminal views appear. Every view is found by id in the layout
 * that initView inflates, which is why each constructor runs initView before any bind.
 */
package com.meituan.android.flight.business.submitorder.header;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.flight.R;
import com.meituan.android.flight.model.bean.Stop;
import com.meituan.android.flight.model.bean.orderdetail.OrderDetailFlightInfo;
import com.meituan.android.flight.model.bean.ota.OtaFlightInfo;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.trafficayers.utils.TimeUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Keeps no flight state in fields, so binding again simply overwrites texts and visibilities set
 * by the previous bind.
 */
public class FlightSingleOtaDetailBlock extends LinearLayout {

    public FlightSingleOtaDetailBlock(Context context) {
        super(context);
        initView();
    }

    public FlightSingleOtaDetailBlock(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public FlightSingleOtaDetailBlock(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    /**
     * Inflating with attachToRoot true makes the layout's children children of this view, so the
     * later findViewById calls on this view find them.
     */
    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.trip_flight_layout_single_ota_detail_block, this, true);
        // 设置控件样式
        setBackgroundResource(R.drawable.trip_flight_single_ota_bg);
        setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * Passes false to bindDetail, so airport names are shown unchanged and the cabin and terminal
     * views are hidden. Unlike bindOrderDetail, the stops list is handed over as returned rather
     * than rebuilt.
     */
    public void setData(OtaFlightInfo otaFlightInfo) {
        OtaDetailData pd = new OtaDetailData();
        pd.setDepartAirport(otaFlightInfo.getDepartAirport());
        pd.setDepartTerminal(otaFlightInfo.getDepart());
        pd.setArriveAirport(otaFlightInfo.getArriveAirport());
        pd.setArriveTerminal(otaFlightInfo.getArrive());
        pd.setDepartTime(otaFlightInfo.getDepartTime());
        pd.setArriveTime(otaFlightInfo.getArriveTime());
        pd.setSeatSpace(otaFlightInfo.getSeatSpace());
        pd.setDate(otaFlightInfo.getDate());
        pd.setStops(otaFlightInfo.getStops());
        pd.setCompany(otaFlightInfo.getCoName());
        pd.setFlightNo(otaFlightInfo.getFn());
        pd.setPlaneType(otaFlightInfo.getPlaneTypeInfo());

        pd.setDepartStation(otaFlightInfo.getDepartStation());
        pd.setArriveStation(otaFlightInfo.getArriveStation());
        pd.setPunctualRate(otaFlightInfo.getPunctualRate());

        pd.setHasFood(otaFlightInfo.isHasFood());
        pd.setShareFn(otaFlightInfo.getShareFn());
        pd.setShareCompany(otaFlightInfo.getShareCompany());

        bindDetail(pd, false);
    }

    /**
     * The meal flag of the order detail becomes hasFood, and bindDetail is always called with true
     * here. As a result, terminal text is removed from airport names and the cabin and terminal
     * views are shown.
     */
    public final void bindOrderDetail(OrderDetailFlightInfo detailInfo, boolean needBuyTicket) {
        OtaDetailData pd = new OtaDetailData();
        pd.setDepartAirport(detailInfo.getDepartAirport());
        pd.setDepartTerminal(detailInfo.getDepart());
        pd.setArriveAirport(detailInfo.getArriveAirport());
        pd.setArriveTerminal(detailInfo.getArrive());
        pd.setDepartTime(detailInfo.getDepartTime());
        pd.setArriveTime(detailInfo.getArriveTime());
        pd.setSeatSpace(detailInfo.getSeatSpace());
        pd.setDate(detailInfo.getDate());
        // Rebuilds each stop as a new Stop that carries only the depart time, arrive time and stop
        // city. A null source list leaves stops null, and bindStops then has to handle that null.
        if (detailInfo.getStops() != null) {
            pd.setStops(new ArrayList<Stop>());
            for (Stop stop : detailInfo.getStops()) {
                Stop newStop = new Stop();
                newStop.setDepartTime(stop.departTime);
                newStop.setArriveTime(stop.arriveTime);
                newStop.setStopCity(stop.stopCity);
                pd.getStops().add(newStop);
            }
        }
        pd.setCompany(detailInfo.getCompany());
        pd.setFlightNo(detailInfo.getFn());
        pd.setPlaneType(detailInfo.getPlaneTypeInfo());

        pd.setDepartStation(detailInfo.getDepartStation());
        pd.setArriveStation(detailInfo.getArriveStation());
        pd.setPunctualRate(detailInfo.getPunctualRate());

        pd.setHasFood(detailInfo.isMeal());
        pd.setShareFn(detailInfo.getShareFn());
        pd.setShareCompany(detailInfo.getShareCompany());

        bindDetail(pd, true);
    }

    /**
     * Needs pd.getDate() and the two time strings to be usable by TimeUtils, because they are read
     * without any null or empty check.
     */
    private void bindDetail(OtaDetailData pd, boolean needBuyTicket) {
        String departAirport = "";
        // Takes effect only with needBuyTicket set, a non-empty airport and a non-null terminal,
        // and removes every occurrence of the terminal text because the terminal gets its own
        // view. For example, airport "NorthT2" with terminal "T2" gives "North". An empty terminal
        // leaves the name unchanged, since String.replace("", "") returns the same text.
        if (needBuyTicket && !TextUtils.isEmpty(pd.getDepartAirport()) && pd.getDepartTerminal() != null) {
            departAirport = pd.getDepartAirport().replace(pd.getDepartTerminal(), "");
        } else {
            departAirport = pd.getDepartAirport();
        }
        String arriveAirport = "";
        if (needBuyTicket && !TextUtils.isEmpty(pd.getArriveAirport()) && pd.getArriveTerminal() != null) {
            arriveAirport = pd.getArriveAirport().replace(pd.getArriveTerminal(), "");
        } else {
            arriveAirport = pd.getArriveAirport();
        }
        // The station is appended directly after the airport name, with no separator added here.
        if (TextUtils.isEmpty(pd.getDepartStation())) {
            // 没有站点只显示机场名
            ((TextView) findViewById(R.id.depart_airport)).setText(departAirport);
        } else {
            // 有站点就用站点拼
            ((TextView) findViewById(R.id.depart_airport)).setText(departAirport + pd.getDepartStation());
        }
        if (TextUtils.isEmpty(pd.getArriveStation())) {
            // 没有站点只显示机场名
            ((TextView) findViewById(R.id.arrive_airport)).setText(arriveAirport);
        } else {
            // 有站点就用站点拼
            ((TextView) findViewById(R.id.arrive_airport)).setText(arriveAirport + pd.getArriveStation());
        }
        ((TextView) findViewById(R.id.depart_time)).setText(pd.getDepartTime());
        ((TextView) findViewById(R.id.arrive_time)).setText(pd.getArriveTime());
        // The arrive_sub_time view is shown only when TimeUtils.isCrossDay returns true for the
        // departure and arrival time strings.
        if (TimeUtils.isCrossDay(pd.getDepartTime(), pd.getArriveTime())) {
            findViewById(R.id.arrive_sub_time).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.arrive_sub_time).setVisibility(View.GONE);
        }

        // The index DAY_OF_WEEK - 1 maps Calendar.SUNDAY (1) through SATURDAY (7) to 0..6, so the
        // array must hold seven names starting with Sunday. For example, a Wednesday date gives 4
        // - 1 = 3.
        String weekDays[] = getResources().getStringArray(R.array.trip_flight_week_name);
        Calendar calendar = TimeUtils.getCalendar(pd.getDate());
        String departDate = TimeUtils.getDateFormat("MM月dd日").format(pd.getDate()) + " " + weekDays[calendar.get(Calendar.DAY_OF_WEEK) - 1];
        ((TextView) findViewById(R.id.depart_date)).setText(departDate);
        // Stops are bound before the company text, but each helper touches only its own views, so
        // their order here does not matter.
        bindStops(pd.getStops());
        ((TextView) findViewById(R.id.company_name)).setText(pd.getCompany() + pd.getFlightNo());
        String planeType = pd.getPlaneType();
        // 机型信息
        fillFlightType(planeType);
        // 准点率
        final int punctualRate = pd.getPunctualRate();
        fillPunctualRate(punctualRate);
        // Cabin and terminal views appear only in the needBuyTicket case. In the other case they
        // are hidden and their old text is left in place.
        if (needBuyTicket) {
            // 仓位
            findViewById(R.id.cangwei).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.cangwei)).setText(pd.getSeatSpace());
            // 航站楼
            findViewById(R.id.depart).setVisibility(View.VISIBLE);
            findViewById(R.id.arrive).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.depart)).setText(pd.getDepartTerminal());
            ((TextView) findViewById(R.id.arrive)).setText(pd.getArriveTerminal());
        } else {
            findViewById(R.id.cangwei).setVisibility(View.GONE);
            // 航站楼
            findViewById(R.id.depart).setVisibility(View.GONE);
            findViewById(R.id.arrive).setVisibility(View.GONE);
        }
        // The food view is always given text, either the has-food string or the no-food string, so
        // it is never left blank.
        if (pd.isHasFood()) {
            ((TextView) findViewById(R.id.has_food)).setText(R.string.trip_flight_has_food);
        } else {
            ((TextView) findViewById(R.id.has_food)).setText(R.string.trip_flight_no_food);
        }
        // Whether the shared-flight row appears depends only on shareFn, and shareCompany is
        // displayed only when that row is shown.
        String shareFn = pd.getShareFn();
        String shareCompany = pd.getShareCompany();
        fillShareFlightInfo(shareFn, shareCompany);
    }

    /**
     * The row is shown only when the rate is strictly above 50, so 50 hides it and 51 shows it.
     * Its divider is toggled together with it, and the rate is formatted as an int argument into
     * the trip_flight_punctual string.
     */
    private void fillPunctualRate(int punctualRate) {
        if (punctualRate > 50) {
            findViewById(R.id.punctual).setVisibility(View.VISIBLE);
            findViewById(R.id.flight_punctual_divider).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.punctual)).setText(getContext().getString(R.string.trip_flight_punctual, punctualRate));
        } else {
            findViewById(R.id.punctual).setVisibility(View.GONE);
            findViewById(R.id.flight_punctual_divider).setVisibility(View.GONE);
        }
    }

    /**
     * A null or empty plane type hides both the type text and the divider next to it, so no stray
     * divider is left visible.
     */
    private void fillFlightType(String planeType) {
        if (TextUtils.isEmpty(planeType)) {
            findViewById(R.id.plane_type).setVisibility(View.GONE);
            findViewById(R.id.flight_type_divider).setVisibility(View.GONE);
        } else {
            findViewById(R.id.plane_type).setVisibility(View.VISIBLE);
            findViewById(R.id.flight_type_divider).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.plane_type)).setText(planeType);
        }
    }

    /**
     * When shareFn is empty the whole layout is hidden, even if shareCompany has a value.
     */
    private void fillShareFlightInfo(String shareFn, String shareCompany) {
        if (TextUtils.isEmpty(shareFn)) {
            // 共享航班号
            findViewById(R.id.share_fn_layout).setVisibility(View.GONE);
        } else {
            findViewById(R.id.share_fn_layout).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.share_company)).setText(shareCompany);
            ((TextView) findViewById(R.id.share_fn)).setText(shareFn);
        }
    }

    /**
     * A plain holder that gives both source types one shape, so bindDetail does not need to know
     * which type the data came from.
     */
    private static final class OtaDetailData {
        private String departAirport;
        private String departTerminal;
        private String arriveAirport;
        private String arriveTerminal;
        private String departTime;
        private String arriveTime;
        private String seatSpace;
        /**
         * Passed both to TimeUtils.getCalendar for the weekday and to the "MM月dd日" formatter for
         * the date text.
         */
        private long date;
        private List<Stop> stops;
        private String company;
        private String flightNo;
        private String planeType;
        private String departStation;
        private String arriveStation;
        /**
         * An int percentage that fillPunctualRate compares against 50.
         */
        private int punctualRate;
        private boolean hasFood;
        private String shareFn;
        private String shareCompany;

        public String getDepartAirport() {
            return departAirport;
        }

        public void setDepartAirport(String departAirport) {
            this.departAirport = departAirport;
        }

        public String getDepartTerminal() {
            return departTerminal;
        }

        public void setDepartTerminal(String departTerminal) {
            this.departTerminal = departTerminal;
        }

        public String getArriveAirport() {
            return arriveAirport;
        }

        public void setArriveAirport(String arriveAirport) {
            this.arriveAirport = arriveAirport;
        }

        public String getArriveTerminal() {
            return arriveTerminal;
        }

        public void setArriveTerminal(String arriveTerminal) {
            this.arriveTerminal = arriveTerminal;
        }

        public String getDepartTime() {
            return departTime;
        }

        public void setDepartTime(String departTime) {
            this.departTime = departTime;
        }

        public String getArriveTime() {
            return arriveTime;
        }

        public void setArriveTime(String arriveTime) {
            this.arriveTime = arriveTime;
        }

        public String getSeatSpace() {
            return seatSpace;
        }

        public void setSeatSpace(String seatSpace) {
            this.seatSpace = seatSpace;
        }

        public long getDate() {
            return date;
        }

        public void setDate(long date) {
            this.date = date;
        }

        public List<Stop> getStops() {
            return stops;
        }

        public void setStops(List<Stop> stops) {
            this.stops = stops;
        }

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public String getFlightNo() {
            return flightNo;
        }

        public void setFlightNo(String flightNo) {
            this.flightNo = flightNo;
        }

        public String getPlaneType() {
            return planeType;
        }

        public void setPlaneType(String planeType) {
            this.planeType = planeType;
        }

        public String getDepartStation() {
            return departStation;
        }

        public void setDepartStation(String departStation) {
            this.departStation = departStation;
        }

        public String getArriveStation() {
            return arriveStation;
        }

        public void setArriveStation(String arriveStation) {
            this.arriveStation = arriveStation;
        }

        public int getPunctualRate() {
            return punctualRate;
        }

        public void setPunctualRate(int punctualRate) {
            this.punctualRate = punctualRate;
        }

        public boolean isHasFood() {
            return hasFood;
        }

        public void setHasFood(boolean hasFood) {
            this.hasFood = hasFood;
        }

        public String getShareFn() {
            return shareFn;
        }

        public void setShareFn(String shareFn) {
            this.shareFn = shareFn;
        }

        public String getShareCompany() {
            return shareCompany;
        }

        public void setShareCompany(String shareCompany) {
            this.shareCompany = shareCompany;
        }
    }

    /**
     * With no stops, stop_layout is hidden and stop_layout2 is shown; otherwise the two are
     * swapped. The text is the trip_flight_stop prefix followed by each city and a space, so
     * cities "A" and "B" give prefix + "A B " with a trailing space.
     */
    private void bindStops(List<Stop> stops) {
        if (CollectionUtils2.isEmpty(stops)) {
            findViewById(R.id.stop_layout).setVisibility(View.GONE);
            findViewById(R.id.stop_layout2).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.stop_layout).setVisibility(View.VISIBLE);
            findViewById(R.id.stop_layout2).setVisibility(View.GONE);
            StringBuilder stopText = new StringBuilder(getContext().getString(R.string.trip_flight_stop));
            for (Stop stop : stops) {
                stopText.append(stop.getStopCity()).append(" ");
            }
            ((TextView) findViewById(R.id.stops)).setText(stopText.toString());
        }
    }
}
