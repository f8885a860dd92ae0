/*
 * Holds a parsed one-way flight search response and flattens its flight groups into one list of
 * rows for display. getFlightItemInfoList is the main path. When either mixed direct/transit list
 * is non-empty, it hands off to getRecommondFlightItemInfoList. Otherwise it joins the plain
 * flight and transit lists and the two SingleFlightListBean segments, putting synthetic
 * OtaFlightInfo rows between groups. Both builders create a new list on each call and leave the
 * fields they read unchanged.
 */
package com.meituan.android.flight.model.bean;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.flight.model.bean.filter.SectionItem;
import com.meituan.android.flight.model.bean.flightlist.ActivityItem;
import com.meituan.android.flight.model.bean.flightlist.TransitFlight;
import com.meituan.android.flight.model.bean.ota.OtaFlightInfo;
import com.meituan.android.flight.nethawk.bean.SubscribeInsertVo;
import com.meituan.android.flight.nethawk.bean.Tips;
import com.meituan.android.flight.model.bean.Desc;
import com.meituan.android.trafficayers.network.ConvertField;
import com.meituan.android.trafficayers.utils.CollectionUtils2;

import java.util.ArrayList;
import java.util.List;

@Keep
public class FlightListResult {
    /**
     * Filled once in the static block and read only by isCodeValid; the lookup is a linear
     * contains over eleven entries.
     */
    private static final ArrayList<String> EXCEPTION_CODES = new ArrayList<String>();

    static {
        EXCEPTION_CODES.add("10000");
        EXCEPTION_CODES.add("10011");
        EXCEPTION_CODES.add("10012");
        EXCEPTION_CODES.add("10018");
        EXCEPTION_CODES.add("10020");
        EXCEPTION_CODES.add("10021");
        EXCEPTION_CODES.add("10022");
        EXCEPTION_CODES.add("10023");
        EXCEPTION_CODES.add("10024");
        EXCEPTION_CODES.add("10030");
        EXCEPTION_CODES.add("90002");
    }

    @SerializedName("queryid")
    private String queryId;

    @ConvertField(source = "apicode", target = "apicode")
    private String apicode;
    @ConvertField(source = "msg", target = "msg")
    private String msg;

    @SerializedName("coList")
    private List<String> coList;

    private String depart;
    private String arrive;

    @SerializedName("flightList")
    private List<OtaFlightInfo> flightItemInfoList;

    /**
     * Second group of the recommend layout; in getRecommondFlightItemInfoList its rows follow the
     * label row.
     */
    public List<OnewayDirectMixTransitFlight> canNotBuyBabyOrChildFlights;

    /**
     * Label text given to each adapter-type-5 linker row that both list builders insert between
     * groups.
     */
    protected String isolateLabelText;

    /**
     * When this list or canNotBuyBabyOrChildFlights is non-empty, getFlightItemInfoList ignores
     * every other flight field and uses the recommend layout.
     */
    public List<OnewayDirectMixTransitFlight> directMixTransitFlights;

    private List<TransitFlight> transitFlightList;

    private List<Desc> noticeList;

    private List<SectionItem> sections;

    private List<ActivityItem> activities;

    @SerializedName("departCityDesc")
    private String departCity;
    @SerializedName("departAirportList")
    private List<String> departAirports;

    @SerializedName("arriveCityDesc")
    private String arriveCity;
    @SerializedName("arriveAirportList")
    private List<String> arriveAirports;

    @SerializedName("nearFlightMessage")
    private String nearFlightMessage;

    @SerializedName("special_notice")
    private SpecicalNotice specialNotice;

    /**
     * Raw int from the no_share key. getHasShare returns true when it is 0, which includes a
     * missing key because the int defaults to 0.
     */
    @SerializedName("no_share")
    private int hasShare;

    /**
     * Read the same way by getHasStop: 0 or absent gives true.
     */
    @SerializedName("no_stop")
    private int hasStop;

    private String lowestPrice;

    @SerializedName("flightAuthToken")
    private String priceToken;

    private Tips tips;

    private SubscribeInsertVo subscriber;

    public void setNewSubscriber(SubscribeInsertVo subs){
        subscriber=subs;
    }

    public String getLowestPrice(){
        return lowestPrice;
    }

    public SubscribeInsertVo getSubscriber() {
        return subscriber;
    }

    /**
     * Returns canBuyBabyAndChildOrOnlyAdult. When it is null, getFlightItemInfoList skips this
     * segment and adds no linker row.
     */
    public SingleFlightListBean getFirstSegment() {
        return canBuyBabyAndChildOrOnlyAdult;
    }

    public SingleFlightListBean getSecondSegment() {
        return canNotBuyBabyOrChild;
    }

    /**
     * Neither segment field has a setter in this class; they get their values from
     * deserialization.
     */
    private SingleFlightListBean canBuyBabyAndChildOrOnlyAdult;

    private SingleFlightListBean canNotBuyBabyOrChild;

    public List<SectionItem> getSections() {
        return sections;
    }

    public void setSections(List<SectionItem> sections) {
        this.sections = sections;
    }

    public List<ActivityItem> getActivities() {
        return activities;
    }

    public void setActivities(List<ActivityItem> activities) {
        this.activities = activities;
    }

    public List<Desc> getNoticeList() {
        return noticeList;
    }

    /**
     * True only when apicode equals one of the EXCEPTION_CODES strings; a null or unlisted apicode
     * gives false.
     */
    public boolean isCodeValid() {
        return EXCEPTION_CODES.contains(apicode);
    }

    /**
     * Never returns null: a missing queryid yields an empty string.
     */
    public String getQueryId() {
        return queryId == null ? "" : queryId;
    }

    public void setQueryId(String queryId) {
        this.queryId = queryId;
    }

    public void setApicode(String apicode) {
        this.apicode = apicode;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Example: with two plain flights, one transit flight and both segments null, the result has
     * four rows: flight, flight, spacer, transit.
     */
    public List<OtaFlightInfo> getFlightItemInfoList() {
        // Either mixed list being non-empty takes precedence, and then the plain lists and both
        // segments are not read at all.
        if (!CollectionUtils2.isEmpty(directMixTransitFlights)
                || !CollectionUtils2.isEmpty(canNotBuyBabyOrChildFlights)) {

            return getRecommondFlightItemInfoList();
        }

        // A fresh list on each call, so callers may reorder or trim it without changing the
        // response fields. The row objects themselves are shared.
        List<OtaFlightInfo> flightItemInfoList = new ArrayList<>();

        //=================================  单程  =================================
        if (!CollectionUtils2.isEmpty(this.flightItemInfoList)) {
            flightItemInfoList.addAll(this.flightItemInfoList);
        }

        // A spacer goes in only when both groups have entries, so an empty group never leaves a
        // dangling separator.
        if (!CollectionUtils2.isEmpty(this.flightItemInfoList)
                && !CollectionUtils2.isEmpty(this.transitFlightList)) {
            //添加一个间隔符
            OtaFlightInfo itemModuleSpaceHolder = new OtaFlightInfo();
            itemModuleSpaceHolder.setAdapterType(4);
            itemModuleSpaceHolder.setPrice(Integer.MAX_VALUE);
            flightItemInfoList.add(itemModuleSpaceHolder);
        }

        if (!CollectionUtils2.isEmpty(this.transitFlightList)) {
            // addAll accepts this list because TransitFlight is an OtaFlightInfo subtype.
            flightItemInfoList.addAll(transitFlightList);
        }

        //=================================  可购买成人和儿童单程  =================================
        if (getFirstSegment() != null) {
            if (!CollectionUtils2.isEmpty(getFirstSegment().getFlightList())) {
                flightItemInfoList.addAll(getFirstSegment().getFlightList());
            }

            if (!CollectionUtils2.isEmpty(getFirstSegment().getFlightList())
                    && !CollectionUtils2.isEmpty(getFirstSegment().getTransitFlightList())) {
                //添加一个间隔符
                OtaFlightInfo itemModuleSpaceHolder = new OtaFlightInfo();
                itemModuleSpaceHolder.setAdapterType(4);
                itemModuleSpaceHolder.setPrice(Integer.MAX_VALUE);
                flightItemInfoList.add(itemModuleSpaceHolder);
            }

            if (!CollectionUtils2.isEmpty(getFirstSegment().getTransitFlightList())) {
                flightItemInfoList.addAll(getFirstSegment().getTransitFlightList());
            }
        }

        //=================================  不可购买婴儿和儿童单程  =================================
        if (getFirstSegment() != null && getSecondSegment() != null) {
            OtaFlightInfo linker = new OtaFlightInfo();
            linker.setAdapterType(5);
            linker.setLabel(isolateLabelText);
            linker.setPrice(Integer.MAX_VALUE);
            flightItemInfoList.add(linker);
        }

        if (getSecondSegment() != null) {
            if (!CollectionUtils2.isEmpty(getSecondSegment().getFlightList())) {
                flightItemInfoList.addAll(getSecondSegment().getFlightList());
            }

            if (!CollectionUtils2.isEmpty(getSecondSegment().getFlightList())
                    && !CollectionUtils2.isEmpty(getSecondSegment().getTransitFlightList())) {
                //添加一个间隔符
                OtaFlightInfo itemModuleSpaceHolder = new OtaFlightInfo();
                itemModuleSpaceHolder.setAdapterType(4);
                itemModuleSpaceHolder.setPrice(Integer.MAX_VALUE);
                flightItemInfoList.add(itemModuleSpaceHolder);
            }

            if (!CollectionUtils2.isEmpty(getSecondSegment().getTransitFlightList())) {
                flightItemInfoList.addAll(getSecondSegment().getTransitFlightList());
            }
        }

        return flightItemInfoList;
    }

    public void setFlightItemInfoList(List<OtaFlightInfo> flightItemInfoList) {
        this.flightItemInfoList = flightItemInfoList;
    }

    /**
     * Rows come from each mixed entry's getOnewayDirectFlight, which picks the direct or transit
     * variant; entries that yield null are dropped. Example: three entries where one has
     * priceCategory "1" and no transit flight give two rows.
     */
    public List<OtaFlightInfo> getRecommondFlightItemInfoList() {
        List<OtaFlightInfo> flightItemInfoList = new ArrayList<>();

        if (!CollectionUtils2.isEmpty(directMixTransitFlights)) {
            for (OnewayDirectMixTransitFlight f : directMixTransitFlights) {
                if (f.getOnewayDirectFlight() != null) {
                    flightItemInfoList.add(f.getOnewayDirectFlight());
                }
            }
        }

        // Unlike getFlightItemInfoList, this linker needs both lists to be non-empty.
        if (!CollectionUtils2.isEmpty(directMixTransitFlights)
                && !CollectionUtils2.isEmpty(canNotBuyBabyOrChildFlights)) {

            OtaFlightInfo flightInfo = new OtaFlightInfo();
            flightInfo.setAdapterType(5);
            flightInfo.setLabel(isolateLabelText);
            flightInfo.setPrice(Integer.MAX_VALUE);
            flightItemInfoList.add(flightInfo);
        }

        if (!CollectionUtils2.isEmpty(canNotBuyBabyOrChildFlights)) {
            for (OnewayDirectMixTransitFlight f : canNotBuyBabyOrChildFlights) {
                if (f.getOnewayDirectFlight() != null) {
                    flightItemInfoList.add(f.getOnewayDirectFlight());
                }
            }
        }

        return flightItemInfoList;
    }

    public List<String> getCoList() {
        return coList;
    }

    /**
     * depart and arrive fall back to an empty string when null, unlike the city and airport
     * getters below, which may return null.
     */
    public String getDepart() {
        return depart == null ? "" : depart;
    }

    public String getArrive() {
        return arrive == null ? "" : arrive;
    }

    public String getDepartCity() {
        return departCity;
    }

    public List<String> getDepartAirports() {
        return departAirports;
    }

    public String getArriveCity() {
        return arriveCity;
    }

    public List<String> getArriveAirports() {
        return arriveAirports;
    }

    public String getNearFlightMessage() {
        return nearFlightMessage;
    }

    public SpecicalNotice getSpecialNotice() {
        return specialNotice;
    }

    public boolean getHasShare() {
        return hasShare == 0;
    }
    public boolean getHasStop() {
        return hasStop == 0;
    }
    public String getMsg() {
        return msg;
    }

    public Tips getTips() {
        return tips;
    }

    public void setTips(Tips tips) {
        this.tips = tips;
    }

    public String getApiCode(){
        return apicode;
    }

    /**
     * Accessor for the flightAuthToken key that returns an empty string instead of null.
     */
    public String getPriceToken() {
        return priceToken == null ? "" : priceToken;
    }

    @Keep
    public static final class SingleFlightListBean {
        private List<OtaFlightInfo> flightList;

        private List<TransitFlight> transitFlightList;

        public final List<OtaFlightInfo> getFlightList() {
            return flightList;
        }

        public final List<TransitFlight> getTransitFlightList() {
            return transitFlightList;
        }
    }

    @Keep
    public static final class OnewayDirectMixTransitFlight {

        public OtaFlightInfo onewayDirectFlight;

        public TransitFlight onewayTransitFlight;

        public String priceCategory;

        /**
         * Returns the direct flight only when priceCategory is exactly "0". Any other value,
         * including null, returns onewayTransitFlight, which may itself be null.
         */
        public final OtaFlightInfo getOnewayDirectFlight() {
            return TextUtils.equals(priceCategory, "0") ? onewayDirectFlight : onewayTransitFlight;
        }
    }
}
