/*
 * Models one flight row delivered as JSON and converts it into an OtaFlightInfo. Gson fills the
 * mostly lowercase public fields, with SerializedName mapping several JSON keys. The String
 * getters turn null into an empty string for display, while isStop and isShared derive flags from
 * stops and isshare. convert2OtaFlightInfo copies the raw fields, not the getter results, so nulls
 * pass through. adapterType and activityItem are not copied into the converted object.
 */
package com.meituan.android.flight.nethawk.bean;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.flight.model.bean.flightlist.ActivityItem;
import com.meituan.android.flight.model.bean.ota.ActiveTag;
import com.meituan.android.flight.model.bean.ota.OtaFlightInfo;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.trafficayers.utils.TimeUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.List;

@Keep
public class FlightVo implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;

    private int adapterType;
    /**
     * Private with no setter, so it arrives only through deserialization; isShared and
     * convert2OtaFlightInfo are its readers here.
     */
    private int isshare;

    public String arrive;
    public String arriveAirportCode;
    public String arriveairport2;
    /**
     * Gson reads either arriveCityCode or arrivecitycode into this field and writes it out as
     * arriveCityCode.
     */
    @SerializedName(value = "arriveCityCode", alternate = {"arrivecitycode"})
    public String arrivecitycode;
    public String arrivestation;
    public String arrivetime;
    public String coname;
    public String date;
    public String depart;
    public String departAirportCode;
    public String departairport2;
    /**
     * Uses the same dual-key mapping as arrivecitycode, for the departure city code.
     */
    @SerializedName(value = "departCityCode", alternate = {"departcitycode"})
    public String departcitycode;
    public String departstation;
    public String departtime;
    public int hasfood;
    public String image;
    /**
     * Filled from the JSON key punctual_rate. convert2OtaFlightInfo passes it on as text, so 92
     * becomes "92" and a missing key gives "0".
     */
    @SerializedName(value = "punctual_rate")
    public int punctualRate1;
    public String fn;
    public int price;
    public String planeTypeInfo;
    public String sharefn;
    public String sharecomany;
    public List<com.meituan.android.flight.model.bean.Stop> stops;
    /**
     * Filled from stop_times. This count is separate from the stops list, and isStop looks only at
     * the list.
     */
    @SerializedName(value = "stop_times")
    public int stopTimes;
    public ActiveTag serviceTag;
    public ActiveTag specialTypeTag;
    public ActiveTag discountProduct;
    public String flytime;
    private ActivityItem activityItem;


    public FlightVo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1544978d84e973f073eaa232bb94ea8a", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1544978d84e973f073eaa232bb94ea8a", new Class[0], Void.TYPE);
        }
    }

    public ActivityItem getActivityItem() {
        return activityItem;
    }

    public void setActivityItem(ActivityItem activityItem) {
        this.activityItem = activityItem;
    }


    public int getAdapterType() {
        return adapterType;
    }

    public void setAdapterType(int adapterType) {
        this.adapterType = adapterType;
    }

    /**
     * True when CollectionUtils2.isEmpty reports stops non-empty. stopTimes is not consulted, so a
     * positive count with an empty list still gives false. A passing PatchProxy check replaces the
     * result.
     */
    public boolean isStop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3090ac2e4b2845c8567b834391dbe881", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3090ac2e4b2845c8567b834391dbe881", new Class[0], Boolean.TYPE)).booleanValue();
        } else if (!CollectionUtils2.isEmpty(stops)) {
            return true;
        }
        return false;
    }

    /**
     * This and the similar String getters return an empty string in place of null, so display code
     * can use the result directly; the field itself keeps its null.
     */
    public String getDepartTime() {
        return departtime == null ? "" : departtime;
    }

    public String getArriveTime() {
        return arrivetime == null ? "" : arrivetime;
    }

    public String getDepartAirport() {
        return departairport2 == null ? "" : departairport2;
    }

    public String getPlaneTypeInfo() {
        return planeTypeInfo == null ? "" : planeTypeInfo;
    }

    public String getDepartStation() {
        return departstation == null ? "" : departstation;
    }

    public String getArriveStation() {
        return arrivestation == null ? "" : arrivestation;
    }

    public String getArrive() {
        return arrive == null ? "" : arrive;
    }

    public String getDepart() {
        return depart == null ? "" : depart;
    }

    public String getArriveAirport() {
        return arriveairport2 == null ? "" : arriveairport2;
    }

    /**
     * Only the value 1 counts as shared; 0, 2 or any other int gives false.
     */
    public boolean isShared() {
        if (isshare == 1) {
            return true;
        }
        return false;
    }

    public String getCoName() {
        return coname == null ? "" : coname;
    }

    public String getFn() {
        return fn == null ? "" : fn;
    }

    public ActiveTag getServiceTag() {
        return serviceTag;
    }

    public ActiveTag getSpecialTypeTag() {
        return specialTypeTag;
    }

    public ActiveTag getDiscountProduct() {
        return discountProduct;
    }

    /**
     * Fills a new OtaFlightInfo field by field with raw values, so nulls stay null. The stops list
     * and ActiveTag objects are passed as the same references, not copies. When
     * PatchProxy.isSupport passes, the dispatched result is returned instead.
     */
    public OtaFlightInfo convert2OtaFlightInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "77ab1e53d57a6396945a6e7cc6dff25d", 4611686018427387904L, new Class[0], OtaFlightInfo.class)) {
            return (OtaFlightInfo) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "77ab1e53d57a6396945a6e7cc6dff25d", new Class[0], OtaFlightInfo.class);
        }
        OtaFlightInfo flightInfo = new OtaFlightInfo();
        flightInfo.setHasFood(hasfood);
        flightInfo.setDepart(depart);
        flightInfo.setImage(image);
        flightInfo.setArriveAirportCode(arriveAirportCode);
        flightInfo.setPlaneTypeInfo(planeTypeInfo);
        flightInfo.setDepartAirportCode(departAirportCode);
        flightInfo.setPunctualRate(String.valueOf(punctualRate1));
        flightInfo.setShareFn(sharefn);
        flightInfo.setArriveCityCode(arrivecitycode);
        flightInfo.setShareCompany(sharecomany);
        flightInfo.setStops(stops);
        flightInfo.setDepartCityCode(departcitycode);
        flightInfo.setArriveTime(arrivetime);
        flightInfo.setStopTimes(stopTimes);
        flightInfo.setDepartStation(departstation);
        flightInfo.setCoName(coname);
        flightInfo.setIsShared(isshare);
        flightInfo.setForwardDate(date);
        // date is handed over twice: unchanged as the forward date, and through
        // TimeUtils.parseDate, whose getTime() value becomes the numeric date.
        flightInfo.setDate(TimeUtils.parseDate(date).getTime());
        flightInfo.setFn(fn);
        flightInfo.setDepartTime(departtime);
        flightInfo.setArriveAirport(arriveairport2);
        flightInfo.setFlyTime(flytime);
        flightInfo.setArriveStation(arrivestation);
        flightInfo.setDepartAirport(departairport2);
        flightInfo.setPrice(price);
        flightInfo.setArrive(arrive);
        flightInfo.setServiceTag(serviceTag);
        flightInfo.setDiscountProduct(discountProduct);
        flightInfo.setSpecialTypeTag(specialTypeTag);
        return flightInfo;
    }
}
