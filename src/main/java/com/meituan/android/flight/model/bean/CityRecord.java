/*
 * Carries a stored route record: departure and arrival cities, forward and backward date strings,
 * and a default flag. The depart and arrive fields hold the flat City form. getDepartCity and
 * getArriveCity turn them into CityWrapper objects the first time they are called and cache the
 * result in departCity and arriveCity. Because the cache is filled only while it is empty, calling
 * setDepart or setArrive after the matching getter has run leaves that getter returning the
 * earlier wrapper.
 */
package com.meituan.android.flight.model.bean;

import android.support.annotation.Keep;

import com.meituan.android.flight.retrofit.FlightConvertData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

@Keep
public class CityRecord extends FlightConvertData<CityRecord> implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private City arrive;
    private CityWrapper arriveCity;
    private String backwardDate;
    private City depart;
    private CityWrapper departCity;
    private String forwardDate;
    private int isDefault;
    private CityWrapper locationCity;

    @Keep
    public static class City implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String code;
        public int isInternational;
        public String name;
        public String pinyin;
    }

    public void setDepart(City city) {
        this.depart = city;
    }

    public void setArrive(City city) {
        this.arrive = city;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public String getForwardDate() {
        return this.forwardDate;
    }

    public void setForwardDate(String forwardDate) {
        this.forwardDate = forwardDate;
    }

    public String getBackwardDate() {
        return this.backwardDate;
    }

    public void setBackwardDate(String backwardDate) {
        this.backwardDate = backwardDate;
    }

    public CityRecord() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a5e02ba28ea44aa75e4ab092726a1363", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a5e02ba28ea44aa75e4ab092726a1363", new Class[0], Void.TYPE);
        }
    }

    public CityWrapper getDepartCity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f6d9009d63a3898a793e5133ee590448", 4611686018427387904L, new Class[0], CityWrapper.class)) {
            return (CityWrapper) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f6d9009d63a3898a793e5133ee590448", new Class[0], CityWrapper.class);
        }
        // Builds the wrapper only when none is cached and a source City exists; with depart null
        // and nothing cached, the method returns null.
        if (this.departCity == null && this.depart != null) {
            this.departCity = new CityWrapper();
            this.departCity.setName(this.depart.name);
            this.departCity.setPinyin(this.depart.pinyin);
            this.departCity.setCityCode(this.depart.code);
            // Maps the int flag to a boolean: 1 becomes true, and 0 or any other value becomes
            // false.
            this.departCity.setInternational(this.depart.isInternational == 1);
        }
        return this.departCity;
    }

    public CityWrapper getArriveCity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7f583f794b6ca3193d287ace328c870f", 4611686018427387904L, new Class[0], CityWrapper.class)) {
            return (CityWrapper) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7f583f794b6ca3193d287ace328c870f", new Class[0], CityWrapper.class);
        }
        // Mirrors getDepartCity for the arrival side, with the same caching and null rules.
        if (this.arriveCity == null && this.arrive != null) {
            this.arriveCity = new CityWrapper();
            this.arriveCity.setName(this.arrive.name);
            this.arriveCity.setPinyin(this.arrive.pinyin);
            this.arriveCity.setCityCode(this.arrive.code);
            this.arriveCity.setInternational(this.arrive.isInternational == 1);
        }
        return this.arriveCity;
    }

    public boolean isDefault() {
        // Only the value 1 counts as default, so setIsDefault(2) makes this return false.
        return this.isDefault == 1;
    }
}
