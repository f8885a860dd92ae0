/*
 * Holds one city as Gson reads it from JSON and exposes it to the shared city picker, both as city
 * data through AbsCityData and as a search-result row through IBaseSearchResultItem. Each
 * annotated field accepts a primary JSON key or a shorter alternate one, and the constructors let
 * callers build a city by hand with only some fields set. getName, getTitle and getCode read
 * through the plain getters, so changing a getter also changes what the picker shows. Where a
 * method first calls PatchProxy.isSupport and it reports a replacement, the value from
 * PatchProxy.accessDispatch is used and the method's own body is skipped.
 */
package com.meituan.android.flight.model.bean;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.trafficayers.business.city.AbsCityData;
import com.meituan.android.trafficayers.business.city.bean.ICityData;
import com.meituan.android.trafficayers.business.city.bean.result.IBaseSearchResultItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

@Keep
public class FlightCity extends AbsCityData implements IBaseSearchResultItem {
    /**
     * Static, so Gson leaves it out of the JSON; it is the hook that every PatchProxy.isSupport
     * call in this class consults.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    //@格式='nm': 城市名称/'n': 城市名称/'p': 城市拼音/'c': 城市code/'is_intel': 是否是国际, 0:国内, 1: 国际
    //@格式='py': 城市拼音
    //@格式='cd':城市代码

    @SerializedName(value = "nm", alternate = {"n"})
    private String cityName;
    /**
     * Gson reads either "py" or "p" into this field but writes it back as "py"; the same rule
     * holds for the other fields that name an alternate key.
     */
    @SerializedName(value = "py", alternate = {"p"})
    private String cityPinyin;
    @SerializedName(value = "cd", alternate = {"c"})
    private String cityCode;
    /**
     * Accepts "cenm" or "e"; among the constructors only the six-argument one sets it.
     */
    @SerializedName(value = "cenm", alternate = {"e"})
    private String countryEName;
    @SerializedName(value = "cnm")
    private String countryCName;
    @SerializedName("cc")
    private String countryCode;
    /**
     * 0-国内 1-国际
     */
    @SerializedName("is_intel")
    private int isInternal;
    /**
     * Has no annotation, so Gson maps it from a JSON key named exactly "alpha"; it is also set by
     * the six-argument constructor and by setAlpha.
     */
    private String alpha;

    // 英文名
    private String enm;
    /**
     * Public and unannotated: Gson fills it from "tagUrl", and getTagImgUrl and setTagImgUrl read
     * and write it.
     */
    public String tagUrl;

    /**
     * Gson uses this constructor to create an empty object and then fills the fields, so any key
     * absent from the JSON keeps its default and isInternal stays 0.
     */
    public FlightCity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e08529bb996b0abd0ddad86f9a0f4f35", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e08529bb996b0abd0ddad86f9a0f4f35", new Class[0], Void.TYPE);
        }
    }

    /**
     * Builds a city from name, code and pinyin only; isInternal stays 0, so isInternal() returns
     * true and isINTL() returns false.
     */
    public FlightCity(String cityName, String cityCode, String cityPinyin) {
        if (PatchProxy.isSupport(new Object[]{cityName, cityCode, cityPinyin}, this, changeQuickRedirect, false, "170e0663cf90a45500e75cb4ec16084f", 6917529027641081856L, new Class[]{String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cityName, cityCode, cityPinyin}, this, changeQuickRedirect, false, "170e0663cf90a45500e75cb4ec16084f", new Class[]{String.class, String.class, String.class}, Void.TYPE);
        } else {
            // These fields are assigned only when no patch takes the call, so a dispatched
            // replacement has to set them itself.
            this.cityName = cityName;
            this.cityCode = cityCode;
            this.cityPinyin = cityPinyin;
        }
    }

    /**
     * Same as the three-argument form but also sets the scope flag; per the field's note, pass 0
     * for a domestic city and 1 for an international one.
     */
    public FlightCity(String cityName, String cityCode, String cityPinyin, int isInternal) {
        if (PatchProxy.isSupport(new Object[]{cityName, cityCode, cityPinyin, new Integer(isInternal)}, this, changeQuickRedirect, false, "61af745f304f0d56ee04f6812df64ef5", 6917529027641081856L, new Class[]{String.class, String.class, String.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cityName, cityCode, cityPinyin, new Integer(isInternal)}, this, changeQuickRedirect, false, "61af745f304f0d56ee04f6812df64ef5", new Class[]{String.class, String.class, String.class, Integer.TYPE}, Void.TYPE);
        } else {
            this.cityName = cityName;
            this.cityCode = cityCode;
            this.cityPinyin = cityPinyin;
            this.isInternal = isInternal;
        }
    }

    /**
     * Sets alpha and the country fields but leaves pinyin null and isInternal at 0, so a city
     * built this way counts as domestic unless setIsInternal is called.
     */
    public FlightCity(String cityName, String cityCode, String alpha, String countryCode,
                      String countryCName, String countryEName) {
        if (PatchProxy.isSupport(new Object[]{cityName, cityCode, alpha, countryCode, countryCName, countryEName}, this, changeQuickRedirect, false, "47e0bb8d41f5bf9bb04115c0043cefb7", 6917529027641081856L, new Class[]{String.class, String.class, String.class, String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cityName, cityCode, alpha, countryCode, countryCName, countryEName}, this, changeQuickRedirect, false, "47e0bb8d41f5bf9bb04115c0043cefb7", new Class[]{String.class, String.class, String.class, String.class, String.class, String.class}, Void.TYPE);
        } else {
            this.cityName = cityName;
            this.cityCode = cityCode;
            this.alpha = alpha;
            this.countryCode = countryCode;
            this.countryCName = countryCName;
            this.countryEName = countryEName;
        }
    }

    public String getCityName() {
        return cityName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getAlpha() {
        return alpha;
    }

    public void setAlpha(String alpha) {
        this.alpha = alpha;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryCName() {
        return countryCName;
    }

    public String getCountryEName() {
        return countryEName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCityPinyin() {
        return cityPinyin;
    }

    public void setCityPinyin(String cityPinyin) {
        this.cityPinyin = cityPinyin;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCountryCName(String countryCName) {
        this.countryCName = countryCName;
    }

    public void setCountryEName(String countryEName) {
        this.countryEName = countryEName;
    }

    /**
     * True only when the flag is exactly 0. Example: "is_intel": 1 gives false, and so does any
     * other nonzero value.
     */
    public boolean isInternal() {
        return isInternal == 0;
    }

    public void setIsInternal(int isInternal) {
        this.isInternal = isInternal;
    }

    @Override
    public String toString() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "46dc88f026a7363123a39e00136e806b", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "46dc88f026a7363123a39e00136e806b", new Class[0], String.class);
        }
        // Includes name, code, alpha and the three country fields only; pinyin, the scope flag,
        // enm and tagUrl do not appear.
        return "FlightCity2{" +
                "cityName='" + cityName + '\'' +
                ", cityCode='" + cityCode + '\'' +
                ", alpha='" + alpha + '\'' +
                ", countryCode='" + countryCode + '\'' +
                ", countryCName='" + countryCName + '\'' +
                ", countryEName='" + countryEName + '\'' + '}';
    }

    public String getName() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "23e53e1e870fa58bdb1fc8bba767a95b", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "23e53e1e870fa58bdb1fc8bba767a95b", new Class[0], String.class);
        }
        return getCityName();
    }

    /**
     * Always null, so a city supplies no second line of text.
     */
    public String getSecondName() {
        return null;
    }

    /**
     * Same value as getCityPinyin; it is null for a city built by the six-argument constructor
     * unless setCityPinyin is called later.
     */
    public String getPinYin() {
        return cityPinyin;
    }

    /**
     * enm has no annotation, constructor or setter, so its value can come only from a JSON key
     * named "enm".
     */
    public String getEnglishName() {
        return enm;
    }

    public String getCode() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dcc43f6daaca23594409e0f8fac23117", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dcc43f6daaca23594409e0f8fac23117", new Class[0], String.class);
        }
        return getCityCode();
    }

    @Override
    public boolean isINTL() {
        // Starts false and becomes true only when isInternal() is false, that is, when the flag is
        // anything but 0. Example: a city parsed with "is_intel": 1 gives isInternal() false, so
        // this returns true.
        boolean returnBoolean = false;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c8fd0fba1cfae23f98499d94dbb1bf68", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            returnBoolean = ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c8fd0fba1cfae23f98499d94dbb1bf68", new Class[0], Boolean.TYPE)).booleanValue();
        } else if (!isInternal()) {
            returnBoolean = true;
        }
        return returnBoolean;
    }

    /**
     * Always null, since no image is stored for a city.
     */
    public String getCityImage() {
        return null;
    }

    public String getTagImgUrl() {
        return tagUrl;
    }

    public void setTagImgUrl(String url) {
        this.tagUrl = url;
    }

    @Override
    public String getTitle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b38509cdef838f0f3f2829fb3792430a", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b38509cdef838f0f3f2829fb3792430a", new Class[0], String.class);
        }
        return getCityName();
    }

    @Override
    public List<String> getGrayInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b89815b2b2e15b1f7253ff0c1fc539f7", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b89815b2b2e15b1f7253ff0c1fc539f7", new Class[0], List.class);
        }
        // A fresh two-item list is built on every call, with the city code first and the Chinese
        // country name second. Either entry can be null: a city from the three-argument
        // constructor with code "ABC" gives ["ABC", null].
        List<String> strings = new ArrayList<>();
        strings.add(getCityCode());
        strings.add(getCountryCName());
        return strings;
    }

    /**
     * Returns this same instance, not a copy.
     */
    public ICityData convertToCity() {
        return this;
    }
}
