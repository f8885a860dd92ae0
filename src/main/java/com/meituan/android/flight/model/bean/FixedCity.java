/*
 * Adapts one city, stored as a CityRecord.City, to the ICityData interface, and can also convert
 * it to a FlightCity. The name, pinyin and code getters read from fixedCity and fall back to an
 * empty string when it is null. The image, second name, English name and tag URL getters always
 * return null. getFlightCity builds its FlightCity once and caches it.
 */
package com.meituan.android.flight.model.bean;

import android.support.annotation.Keep;

import com.meituan.android.flight.retrofit.FlightConvertData;
import com.meituan.android.trafficayers.business.city.bean.ICityData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class FixedCity extends FlightConvertData<FixedCity> implements ICityData {
    public static ChangeQuickRedirect changeQuickRedirect;
    private CityRecord.City fixedCity;
    private FlightCity flightCity;

    public FixedCity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5873d11e3730113d7f696dd0a6cbad32", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5873d11e3730113d7f696dd0a6cbad32", new Class[0], Void.TYPE);
        }
    }

    public boolean isEnable() {
        return true;
    }

    public FlightCity getFlightCity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "32dcf548f81f6b50491fb8480fe9d8bf", 4611686018427387904L, new Class[0], FlightCity.class)) {
            return (FlightCity) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "32dcf548f81f6b50491fb8480fe9d8bf", new Class[0], FlightCity.class);
        }
        // Converts only when nothing is cached and fixedCity exists; otherwise it returns the
        // cached object, or null if neither is set.
        if (this.flightCity == null && this.fixedCity != null) {
            this.flightCity = new FlightCity();
            this.flightCity.setCityName(this.fixedCity.name);
            this.flightCity.setCityPinyin(this.fixedCity.pinyin);
            this.flightCity.setCityCode(this.fixedCity.code);
            // The raw int flag is passed through unchanged here, whereas isINTL below treats only
            // 1 as international.
            this.flightCity.setIsInternal(this.fixedCity.isInternational);
        }
        return this.flightCity;
    }

    public String getCityImage() {
        return null;
    }

    public String getName() {
        return this.fixedCity != null ? this.fixedCity.name : "";
    }

    public String getSecondName() {
        return null;
    }

    public String getPinYin() {
        return this.fixedCity != null ? this.fixedCity.pinyin : "";
    }

    public String getEnglishName() {
        return null;
    }

    public String getCode() {
        return this.fixedCity != null ? this.fixedCity.code : "";
    }

    public boolean isINTL() {
        // A null fixedCity, or any flag other than 1, gives false.
        return this.fixedCity != null && this.fixedCity.isInternational == 1;
    }

    public String getTagImgUrl() {
        return null;
    }

    public void setTagImgUrl(String str) {
    }
}
