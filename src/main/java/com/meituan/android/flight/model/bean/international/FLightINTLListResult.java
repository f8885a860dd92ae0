/*
 * Holds one response of an international flight list query: the flight combinations in flights,
 * filter options such as carriers, airports, transfer cities and plane size codes, plus tips, a
 * low-price subscription view and status fields. Int flag fields are exposed as booleans that are
 * true only for the value 1. hasTransit and hasNonstop scan flights to decide whether the trip has
 * transfers or direct options. They read only the forward leg unless the caller passes isR2r as
 * true.
 */
package com.meituan.android.flight.model.bean.international;

import android.support.annotation.Keep;

import com.meituan.android.flight.model.bean.FlightListResult;
import com.meituan.android.flight.model.bean.goback.GoBackFlightInfo;
import com.meituan.android.flight.nethawk.bean.LowPriceAddResp;
import com.meituan.android.flight.nethawk.bean.Tips;
import com.meituan.android.trafficayers.network.ConvertField;
import com.meituan.android.trafficayers.utils.CollectionUtils;

import java.util.List;

@Keep
public class FLightINTLListResult {

    /**
     * Labels for large, medium and small aircraft sit at indices 1, 2 and 3; index 0 carries no
     * label text.
     */
    public static final String[] PLANE_SIZE_LIST
            = new String[]{"", "大型机", "中型机", "小型机"};
    private String queryId;
    private List<GoBackFlightInfo> flights;

    private List<String> carriers;
    private List<String> departAirports;
    private List<String> arriveAirports;
    private List<String> forwardTransferCities;
    private List<String> backwardTransferCities;
    private List<Integer> planeSizes;
    private Tips tips;
    private List<Integer> intervals;
    private int changeStatus;
    private int isComplete;
    private LowPriceAddResp lowPriceSubView;
    private int round;
    private String sign;
    private String ext;

    @ConvertField(source = "msg")
    private String msg;

    @ConvertField(source = "apiCode")
    private String apiCode;

    public void setNewSubscriber(LowPriceAddResp newSubscriber) {
        lowPriceSubView = newSubscriber;
    }

    /**
     * Gives the lowest price as text, or an empty string when no subscription view has been set; a
     * stored 350 becomes "350".
     */
    public String getLowestPrice() {
        return lowPriceSubView == null ? "" : String.valueOf(lowPriceSubView.lowestPrice);
    }

    public LowPriceAddResp getSubscriber() {
        return lowPriceSubView;
    }

    public String getQueryId() {
        return queryId;
    }

    public List<GoBackFlightInfo> getFlights() {
        return flights;
    }

    public List<String> getCarriers() {
        return carriers;
    }

    public List<String> getDepartAirports() {
        return departAirports;
    }

    public List<String> getArriveAirports() {
        return arriveAirports;
    }

    public List<String> getForwardTransferCities() {
        return forwardTransferCities;
    }

    public List<String> getBackwardTransferCities() {
        return backwardTransferCities;
    }

    public List<Integer> getPlanSizes() {
        return planeSizes;
    }

    public boolean isChange() {
        return changeStatus == 1;
    }

    public boolean isComplete() {
        return isComplete == 1;
    }

    public int getRound() {
        return round;
    }

    public List<Integer> getIntervals() {
        return intervals;
    }

    public String getSign() {
        return sign;
    }

    public String getExt() {
        return ext;
    }

    public String getApicode() {
        return apiCode;
    }

    /**
     * True only for the exact string "10000"; a null apiCode gives false because equals is called
     * on the literal.
     */
    public boolean isCodeValid() {
        return "10000".equals(apiCode);
    }

    public String getMsg() {
        return msg;
    }

    public Tips getTips() {
        return tips;
    }

    /**
     * @return 是否有中转
     */
    public boolean hasTransit(boolean isR2r) {
        // With isR2r set, a flight counts when either its forward or its backward leg is a
        // transfer; otherwise only the forward leg is checked. The first match returns true, and
        // an empty list gives false.
        if (!CollectionUtils.isEmpty(flights)) {
            for (GoBackFlightInfo gobackFlightInfo : flights) {
                if (isR2r) {
                    if (gobackFlightInfo.getForward().isTransit() ||
                            gobackFlightInfo.getBackward().isTransit()) {
                        return true;
                    }
                } else if (gobackFlightInfo.getForward().isTransit()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * @return 是否有直飞
     */
    public boolean hasNonstop(boolean isR2r) {
        // With isR2r set, a flight counts unless both of its legs are transfers, so a transfer
        // outbound with a direct return makes this true and hasTransit true as well. Without
        // isR2r, only a direct forward leg counts.
        if (!CollectionUtils.isEmpty(flights)) {
            for (GoBackFlightInfo gobackFlightInfo : flights) {
                if (isR2r) {
                    if (!(gobackFlightInfo.getForward().isTransit() &&
                            gobackFlightInfo.getBackward().isTransit())) {
                        return true;
                    }
                } else if (!gobackFlightInfo.getForward().isTransit()) {
                    return true;
                }
            }
        }
        return false;
    }

}
