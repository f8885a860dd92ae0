/*
 * Describes one international leg for the OTA flight model, extending OtaFlightInfo with dates,
 * airport names, day-of-week text, stop and transfer data and a list of FlightSegment entries.
 * isTransit is overridden to read the transfer flag held here, so code that asks the base type
 * about transit gets this value. getFlightCompanys and getPlaneSizes walk segments in order and
 * produce lists with one entry per segment, and getSeatCount turns the seat count text into an
 * int. FlightSegment carries per-flight details, including optional Stop entries for intermediate
 * stops, and can be copied with clone.
 */
package com.meituan.android.flight.model.bean.international;

import android.support.annotation.Keep;

import com.meituan.android.flight.model.bean.ota.OtaFlightInfo;
import com.meituan.android.trafficayers.utils.CollectionUtils;
import com.meituan.android.trafficayers.utils.NumberUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Keep
public class FlightINTLOtaFlightInfo extends OtaFlightInfo {

    private String departDate;
    private String departAirportName;
    private String arriveDate;
    private String arriveAirportName;
    private String arriveDayOfWeek;
    private String departDayOfWeek;
    private int diffDay;
    private int isStop;
    private int isTransfer;
    private List<FlightSegment> segments;
    private List<String> stopCities;
    private List<String> transferCities;
    private String seatCount;

    /**
     * Builds a fresh list on every call, one carrier short name per segment in segment order, so
     * two segments flown by one carrier give that name twice, and a null name is added as null. An
     * empty segment list yields a new empty list rather than null.
     */
    public List<String> getFlightCompanys() {
        if (CollectionUtils.isEmpty(segments)) {
            return new ArrayList<>();
        }
        List<String> result = new ArrayList<>();
        for (FlightSegment s : segments) {
            result.add(s.getCarrierShortName());
        }
        return result;
    }

    /**
     * Same per-segment walk as getFlightCompanys, collecting plane size codes, so entries match
     * those names by index; segments with sizes 1 and 3 give [1, 3].
     */
    public List<Integer> getPlaneSizes() {
        if (CollectionUtils.isEmpty(segments)) {
            return new ArrayList<>();
        }
        List<Integer> sizes = new ArrayList<>();
        for (FlightSegment s : segments) {
            sizes.add(s.getPlaneSize());
        }
        return sizes;
    }

    public String getDepartDate() {
        return departDate;
    }

    public String getDepartAirportName() {
        return departAirportName;
    }

    public String getArriveDate() {
        return arriveDate;
    }

    public String getArriveAirportName() {
        return arriveAirportName;
    }

    public int getDiffDay() {
        return diffDay;
    }

    /**
     * The stop flag is separate from the transfer flag read by isTransit; both are true only for
     * the value 1, so 0 or any other number reads as false.
     */
    public boolean isINTLStop() {
        return isStop == 1;
    }


    @Override
    public boolean isTransit() {
        return isTransfer == 1;
    }

    public List<FlightSegment> getSegments() {
        return segments;
    }

    public List<String> getStopCities() {
        return stopCities;
    }

    public List<String> getTransferCities() {
        return transferCities;
    }

    /**
     * Parses the seat count text through NumberUtils with 0 passed as the default, so callers get
     * an int rather than the raw string.
     */
    public int getSeatCount() {
        return NumberUtils.parseInt(seatCount, 0);
    }

    public String getDepartDayOfWeek() {
        return departDayOfWeek;
    }

    public String getArriveDayOfWeek() {
        return arriveDayOfWeek;
    }

    /**
     * Per-flight details within a leg: flight number, carrier, departure and arrival airport,
     * terminal, date and time, plane size code and type, code-share data, transfer data and stops.
     * It is Serializable so it can be passed whole, and Cloneable for clone.
     */
    @Keep
    public static class FlightSegment implements Serializable, Cloneable {
        private String fn; //航班号
        private String carrierName;  // 航空公司
        private String carrierShortName;  // 航空公司简称
        private String departAirportCode;    //机场信息
        private String departAirportName;
        private String departStation;   //航站信息
        private String departTime;  //时间信息
        private String departDate;
        private String arriveAirportCode;
        private String arriveAirportName;
        private String arriveStation;
        private String arriveTime;
        private String arriveDate;
        private int planeSize;   //机型
        private String planeType;   //机型描述
        private int isShare;    //是否共享
        private String shareFn; //共享航班号
        private String shareCarrierName; //共享承运人
        private String shareCarrierShortName; //共享承运人简称
        private String carrierLogo;  //航空公司logo

        /**
         * Transfer fields: city, stop time text, a change-airport flag and a tip; among these only
         * transferTip has a setter, alongside setStops for the stop list.
         */
        private String transferCity;
        private String transferStopTime;
        private List<Stop> stops;
        private int isTransferChangeAirport;
        private String transferTip;

        public int getIsTransferChangeAirport() {
            return isTransferChangeAirport;
        }

        public String getTransferTip() {
            return transferTip;
        }

        public void setTransferTip(String transferTip) {
            this.transferTip = transferTip;
        }

        public String getFn() {
            return fn;
        }

        public String getCarrierName() {
            return carrierName;
        }

        public String getCarrierShortName() {
            return carrierShortName;
        }

        public String getDepartAirportCode() {
            return departAirportCode;
        }

        public String getDepartAirportName() {
            return departAirportName;
        }

        public String getDepartStation() {
            return departStation;
        }

        public String getDepartTime() {
            return departTime;
        }

        public String getDepartDate() {
            return departDate;
        }

        public String getArriveAirportCode() {
            return arriveAirportCode;
        }

        public String getArriveAirportName() {
            return arriveAirportName;
        }

        public String getArriveStation() {
            return arriveStation;
        }

        public String getArriveTime() {
            return arriveTime;
        }

        public String getArriveDate() {
            return arriveDate;
        }

        public int getPlaneSize() {
            return planeSize;
        }

        public String getPlaneType() {
            return planeType;
        }

        public int getIsShare() {
            return isShare;
        }

        public String getShareFn() {
            return shareFn;
        }

        public String getShareCarrierName() {
            return shareCarrierName;
        }

        public String getShareCarrierShortName() {
            return shareCarrierShortName;
        }

        public String getCarrierLogo() {
            return carrierLogo;
        }

        public String getTransferCity() {
            return transferCity;
        }

        public String getTransferStopTime() {
            return transferStopTime;
        }

        public List<Stop> getStops() {
            return stops;
        }

        public void setFn(String fn) {
            this.fn = fn;
        }

        public void setCarrierLogo(String carrierLogo) {
            this.carrierLogo = carrierLogo;
        }

        public void setCarrierName(String carrierName) {
            this.carrierName = carrierName;
        }

        public void setDepartAirportName(String departAirportName) {
            this.departAirportName = departAirportName;
        }

        public void setDepartTime(String departTime) {
            this.departTime = departTime;
        }

        public void setCarrierShortName(String carrierShortName) {
            this.carrierShortName = carrierShortName;
        }

        public void setIsShare(int isShare) {
            this.isShare = isShare;
        }

        public void setShareFn(String shareFn) {
            this.shareFn = shareFn;
        }

        public void setArriveAirportName(String arriveAirportName) {
            this.arriveAirportName = arriveAirportName;
        }

        public void setArriveTime(String arriveTime) {
            this.arriveTime = arriveTime;
        }

        public void setArriveDate(String arriveDate) {
            this.arriveDate = arriveDate;
        }

        public void setShareCarrierName(String shareCarrierName) {
            this.shareCarrierName = shareCarrierName;
        }

        public void setDepartStation(String departStation) {
            this.departStation = departStation;
        }

        public void setArriveStation(String arriveStation) {
            this.arriveStation = arriveStation;
        }

        public void setStops(List<Stop> stops) {
            this.stops = stops;
        }

        /**
         * Object.clone makes a shallow copy: sharing the immutable String fields is harmless, but
         * the stops list is shared, so changing its contents through the copy also changes the
         * original. Since the class implements Cloneable the catch is not reached in practice; if
         * it were, the trace would be printed and null returned.
         */
        @Override
        public Object clone() {
            FlightSegment o = null;
            try {
                o = (FlightSegment) super.clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
            return o;
        }
    }

    /**
     * One intermediate stop with city and time text as public fields and no methods.
     */
    @Keep
    public static class Stop implements Serializable {
        public String stopCity;
        public String stopTime;
    }
}
