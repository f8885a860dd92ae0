/*
 * Models a city search response: the keyword that was typed and the matching cities, each of which
 * may carry a list of nearby airports. The first city decides how the whole list is shown. With no
 * nearby airports, the list goes out through getSearchResultList as plain matches. Otherwise it
 * goes out through getSuggestTypeResult, under a prompt saying the area has no airport and
 * suggesting nearby ones. For a non-empty list exactly one of the two returns a value. Each
 * FlightSearchCity takes its name, code, pinyin, gray info and distance from its first nearby
 * airport when it has one, and from its own fields otherwise, so its title and convertToCity
 * follow the same choice.
 */
package com.meituan.android.flight.model.bean;

import android.support.annotation.Keep;
import android.support.v4.util.Pair;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.flight.retrofit.FlightConvertData;
import com.meituan.android.trafficayers.business.city.bean.ICityData;
import com.meituan.android.trafficayers.business.city.bean.result.ISearchResultData;
import com.meituan.android.trafficayers.business.city.bean.result.ISearchResultItem;
import com.meituan.android.trafficayers.utils.CollectionUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

@Keep
public class FlightSearchCityResult extends FlightConvertData<FlightSearchCityResult> implements
        ISearchResultData {
    /**
     * Checked by PatchProxy before each method body; a registered replacement's result is returned
     * in place of the code below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private String word;
    private List<FlightSearchCity> cities;

    public FlightSearchCityResult() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4af2c9e43b532cc673840d5f444f6168", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4af2c9e43b532cc673840d5f444f6168", new Class[0], Void.TYPE);
        }
    }

    public String getWord() {
        return word;
    }

    public List<FlightSearchCity> getCities() {
        return cities;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public void setCities(List<FlightSearchCity> cities) {
        this.cities = cities;
    }

    @Override
    public String getKeyWord() {
        return word;
    }

    @Override
    public List<ISearchResultItem> getSearchResultList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b83d764a4eeea6a5ad1a58d6594d5ac0", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b83d764a4eeea6a5ad1a58d6594d5ac0", new Class[0], List.class);
        }
        // Only the first city is checked, so one city with nearby airports at index 0 sends the
        // whole list to getSuggestTypeResult instead. An empty or null list makes both methods
        // return null.
        if (CollectionUtils.isEmpty(cities) || !CollectionUtils.isEmpty(cities.get(
                0).getNearAirport())) {
            return null;
        }
        // The caller gets a new list, so adding to or removing from it leaves the cities field
        // unchanged; the city objects themselves are shared.
        List<ISearchResultItem> results = new ArrayList<>();
        results.addAll(cities);
        return results;
    }

    @Override
    public Pair<String, List<ISearchResultItem>> getSuggestTypeResult() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0c48f8f8eae3c2a07d66cc4271655dfe", 4611686018427387904L, new Class[0], Pair.class)) {
            return (Pair) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0c48f8f8eae3c2a07d66cc4271655dfe", new Class[0], Pair.class);
        }
        // Mirror of the test in getSearchResultList: a value is returned only when the first city
        // has nearby airports.
        if (CollectionUtils.isEmpty(cities) || CollectionUtils.isEmpty(cities.get(
                0).getNearAirport())) {
            return null;
        }
        List<ISearchResultItem> results = new ArrayList<>();
        results.addAll(cities);
        return new Pair<>("该地区暂无机场，为您推荐临近机场：", results);
    }

    @Keep
    public static class FlightSearchCity implements ISearchResultItem {
        public static ChangeQuickRedirect changeQuickRedirect;

        private String name;

        /**
         * Fields without SerializedName bind to JSON keys of the same name under Gson; the
         * annotated ones map the short or differently named keys shown.
         */
        @SerializedName("citycode")
        private String cityCode;

        @SerializedName("cc")
        private String countryCode;

        private String pinyin;

        /**
         * Kept as the raw int from is_intel; isInternal() derives its boolean from this value, and
         * convertToCity passes the value on unchanged.
         */
        @SerializedName("is_intel")
        private int isInternal;

        @SerializedName("jichang")
        private List<NearAirport> nearAirport;

        private List<String> grayInfo;
        private String show;

        public FlightSearchCity() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a2f14206566e883cc7ae450733502d74", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a2f14206566e883cc7ae450733502d74", new Class[0], Void.TYPE);
            }
        }

        public String getName() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "83d3ae1f7cf29165079982fc3ccd9259", 4611686018427387904L, new Class[0], String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "83d3ae1f7cf29165079982fc3ccd9259", new Class[0], String.class);
            }
            // When nearby airports exist, the first airport's city replaces this city's own name.
            // Because getTitle and convertToCity call this getter, they show and convert the
            // airport's city. getCityCode, getPinyin and getGrayInfo make the same switch.
            return CollectionUtils.isEmpty(nearAirport) ? name : nearAirport.get(
                    0).getCity();
        }

        public String getCityCode() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f157fb377ec671ecf283b10c902c0828", 4611686018427387904L, new Class[0], String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f157fb377ec671ecf283b10c902c0828", new Class[0], String.class);
            }
            return CollectionUtils.isEmpty(nearAirport) ? cityCode : nearAirport.get(
                    0).getCode();
        }

        public String getPinyin() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "807338a23f8b848308d6dc9be75d8a4b", 4611686018427387904L, new Class[0], String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "807338a23f8b848308d6dc9be75d8a4b", new Class[0], String.class);
            }
            return CollectionUtils.isEmpty(nearAirport) ? pinyin : nearAirport.get(
                    0).getPinyin();
        }

        /**
         * Returns true exactly when the stored value is 0; any other value gives false.
         */
        public boolean isInternal() {
            return isInternal == 0;
        }

        public int getIsInternal() {
            return isInternal;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public List<NearAirport> getNearAirport() {
            return nearAirport;
        }

        @Override
        public String getTitle() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8048809fcb52676f80b4df2095755770", 4611686018427387904L, new Class[0], String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8048809fcb52676f80b4df2095755770", new Class[0], String.class);
            }
            return getName();
        }

        @Override
        public int[] highLightRange(String word, String title) {
            if (PatchProxy.isSupport(new Object[]{word, title}, this, changeQuickRedirect, false, "37206d7b09766d564faff6bb4c0248cc", 4611686018427387904L, new Class[]{String.class, String.class}, int[].class)) {
                return (int[]) PatchProxy.accessDispatch(new Object[]{word, title}, this, changeQuickRedirect, false, "37206d7b09766d564faff6bb4c0248cc", new Class[]{String.class, String.class}, int[].class);
            }
            if (TextUtils.isEmpty(word) || TextUtils.isEmpty(title)) {
                return null;
            }
            // The match ignores case. Example: the word "hai" in the title "Shanghai" is found at
            // index 5 of "SHANGHAI", giving {5, 8}, a start-inclusive, end-exclusive range. No
            // match, or an empty word or title, returns null.
            int offset = title.toUpperCase().indexOf(word.toUpperCase());
            return offset != -1 ? new int[]{offset, offset + word.length()} : null;
        }

        @Override
        public ICityData convertToCity() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9e38f888a1bf4a46c1cb7611a212542d", 4611686018427387904L, new Class[0], ICityData.class)) {
                return (ICityData) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9e38f888a1bf4a46c1cb7611a212542d", new Class[0], ICityData.class);
            }
            // Builds the city through the effective getters, so a city with nearby airports
            // converts to its first airport's name, code and pinyin. The country code and the
            // is_intel value always come from this city.
            FlightCity flightCity = new FlightCity();
            flightCity.setCityName(getName());
            flightCity.setCityCode(getCityCode());
            flightCity.setCityPinyin(getPinyin());
            flightCity.setIsInternal(isInternal);
            flightCity.setCountryCode(countryCode);
            return flightCity;
        }

        @Override
        public CharSequence getExtraText() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f87fa0c7f04f2ce92e77a7c265814a7b", 4611686018427387904L, new Class[0], CharSequence.class)) {
                return (CharSequence) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f87fa0c7f04f2ce92e77a7c265814a7b", new Class[0], CharSequence.class);
            }
            // A null or empty distance, including a city with no nearby airports, yields an empty
            // string rather than the label with nothing after it.
            String distance = getDistance();
            return TextUtils.isEmpty(distance) ? "" : "距离" + distance;
        }

        @Override
        public List<String> getGrayInfo() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b971d6218fabd9558659366c669b09f7", 4611686018427387904L, new Class[0], List.class)) {
                return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b971d6218fabd9558659366c669b09f7", new Class[0], List.class);
            }
            return CollectionUtils.isEmpty(nearAirport) ? grayInfo : nearAirport.get(
                    0).getGrayInfo();
        }

        public String getDistance() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f9aa9462a4acfd90b83be11b61b990e7", 4611686018427387904L, new Class[0], String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f9aa9462a4acfd90b83be11b61b990e7", new Class[0], String.class);
            }
            // Only the first nearby airport's len is used; a city without nearby airports reports
            // an empty string.
            return !CollectionUtils.isEmpty(nearAirport) ? nearAirport.get(
                    0).getLen() : "";
        }
    }

    /**
     * Reached only through a city's jichang list. It has no setters, so its fields are filled only
     * when the JSON is deserialized.
     */
    @Keep
    private static class NearAirport {
        public static ChangeQuickRedirect changeQuickRedirect;

        private String city;
        private String pinyin;
        /**
         * Distance text shown after the label in getExtraText; it is passed through as received,
         * with no parsing.
         */
        private String len;
        private List<String> grayInfo;
        private String code;

        public NearAirport() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f00330b2dc5226cc43daa84dc2256334", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f00330b2dc5226cc43daa84dc2256334", new Class[0], Void.TYPE);
            }
        }

        public String getCity() {
            return city;
        }

        public String getPinyin() {
            return pinyin;
        }

        public String getLen() {
            return len;
        }

        public List<String> getGrayInfo() {
            return grayInfo;
        }

        public String getCode() {
            return code;
        }
    }
}
