/*
 * Turns a city-list response into the rows and menus that the shared traffic city picker requests
 * through TrafficCityListStyleData and TrafficCityMenuStyleData. Hot cities and a map from group
 * key to cities feed the main list: getCityListItem sorts that map by key and flattens it into a
 * header row followed by that key's city rows. The activity and area plates feed two-level menus,
 * where each key becomes a left item whose red point is set by hasRedTip and whose beans become
 * the right items. InternalCityStore holds the same two list fields and can either serve the list
 * itself or be wrapped by the constructor that takes it.
 */
package com.meituan.android.flight.model.bean;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.flight.model.bean.citylist.FlightCityTopicBean;
import com.meituan.android.flight.model.bean.citylist.FlightNationCityBean;
import com.meituan.android.trafficayers.business.city.bean.ICityData;
import com.meituan.android.trafficayers.business.city.bean.list.CityListItem;
import com.meituan.android.trafficayers.business.city.bean.list.ICityListItem;
import com.meituan.android.trafficayers.business.city.bean.list.TrafficCityListStyleData;
import com.meituan.android.trafficayers.business.city.bean.menu.ILeftMenuData;
import com.meituan.android.trafficayers.business.city.bean.menu.IRightMenuData;
import com.meituan.android.trafficayers.business.city.bean.menu.LeftMenuData;
import com.meituan.android.trafficayers.business.city.bean.menu.TrafficCityMenuStyleData;
import com.meituan.android.trafficayers.business.city.bean.result.IBaseSearchResultItem;
import com.meituan.android.trafficayers.utils.NumberUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@Keep
public class FlightCityListInfo implements TrafficCityListStyleData, TrafficCityMenuStyleData {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Unannotated, so Gson reads it from a key named "activityPlate". Keys are left-menu titles
     * and may carry a suffix that hasRedTip reads. LinkedHashMap keeps the JSON order, and
     * getActivityPlate copies the entries in that order.
     */
    private LinkedHashMap<String, List<FlightCityTopicBean>> activityPlate;
    /**
     * Same shape and handling as activityPlate, read from a key named "areaPlate" and exposed
     * through getAreaPlate.
     */
    private LinkedHashMap<String, List<FlightNationCityBean>> areaPlate;
    //SerializedName这个标记的字段的名字一定要和服务端返回的相匹配。
    @SerializedName(value = "HOTCITY", alternate = {"hotCityList"})
    private List<FlightCity> hotCityList;
    /**
     * Maps each group key to the cities under it and is read from "CAHR". It stays null when that
     * key is absent, and getCityListItem treats null as an empty list.
     */
    @SerializedName("CAHR")
    private Map<String, List<FlightCity>> charCityMap;

    public LinkedHashMap<ILeftMenuData, List<IRightMenuData>> getActivityPlate() {
        LinkedHashMap<ILeftMenuData, List<IRightMenuData>> map = null;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bd9fa80dd8e5716fb12515f38bf2b357", 4611686018427387904L, new Class[0], LinkedHashMap.class)) {
            return (LinkedHashMap) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bd9fa80dd8e5716fb12515f38bf2b357", new Class[0], LinkedHashMap.class);
        }
        // A new map is built on every call, so callers can change it without touching
        // activityPlate. A null or empty plate gives an empty map, not null.
        map = new LinkedHashMap<>();
        if (this.activityPlate != null && this.activityPlate.size() > 0) {
            for (Map.Entry<String, List<FlightCityTopicBean>> entry : this.activityPlate.entrySet()) {
                LeftMenuData leftItem = new LeftMenuData(entry.getKey());
                // The red point depends only on the left item's title and not on the beans under
                // it.
                leftItem.showRedPoint = hasRedTip(leftItem.title);
                List<IRightMenuData> rightItems = new ArrayList<>();
                // This compiles only because FlightCityTopicBean is an IRightMenuData; the list
                // holds the same bean objects, not copies.
                rightItems.addAll(entry.getValue());
                map.put(leftItem, rightItems);
            }
        }
        return map;
    }

    public LinkedHashMap<ILeftMenuData, List<IRightMenuData>> getAreaPlate() {
        LinkedHashMap<ILeftMenuData, List<IRightMenuData>> map = null;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7e217e0e946423cb1a5f6fe23a63b177", 4611686018427387904L, new Class[0], LinkedHashMap.class)) {
            return (LinkedHashMap) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7e217e0e946423cb1a5f6fe23a63b177", new Class[0], LinkedHashMap.class);
        }
        // Mirrors getActivityPlate for the area plate: a fresh map, empty when areaPlate is null
        // or empty, with insertion order kept.
        map = new LinkedHashMap<>();
        if (this.areaPlate != null && this.areaPlate.size() > 0) {
            for (Map.Entry<String, List<FlightNationCityBean>> entry : this.areaPlate.entrySet()) {
                LeftMenuData leftItem = new LeftMenuData(entry.getKey());
                leftItem.showRedPoint = hasRedTip(leftItem.title);
                List<IRightMenuData> rightItems = new ArrayList<>();
                rightItems.addAll(entry.getValue());
                map.put(leftItem, rightItems);
            }
        }
        return map;
    }


    // A title of the form "name_1" carries a red tip flag after the underscore
    public boolean hasRedTip(String title) {
        boolean hasTip = false;
        if (PatchProxy.isSupport(new Object[]{title}, this, changeQuickRedirect, false, "82838cd69fa4c4e40bca922971ac5281", 4611686018427387904L, new Class[]{String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{title}, this, changeQuickRedirect, false, "82838cd69fa4c4e40bca922971ac5281", new Class[]{String.class}, Boolean.TYPE)).booleanValue();
        } else if (!TextUtils.isEmpty(title)) {
            // Only the first underscore counts, so "A_B_1" yields the suffix "B_1" and not "1".
            int indexOf = title.indexOf("_");
            String suffix = "";
            int length = title.length();
            // The underscore must be neither the first nor the last character, so "_1" and "Asia_"
            // both leave the suffix empty and the result false.
            if (indexOf > 0 && indexOf + 1 < length) {
                suffix = title.substring(indexOf + 1, length);
            }
            // The suffix must parse to exactly 1, and -1 is passed to NumberUtils.parseInt as the
            // fallback. Example: "Asia_1" has its underscore at index 4, so the suffix is "1" and
            // the result is true; "Asia_0" gives false.
            if (!TextUtils.isEmpty(suffix) && NumberUtils.parseInt(suffix, -1) == 1) {
                hasTip = true;
            }
        }
        return hasTip;
    }

    /**
     * Returns the field itself, possibly null. getListItem instead turns a null map into an empty
     * list.
     */
    public Map<String, List<FlightCity>> getCharCityMap() {
        return this.charCityMap;
    }

    public static final String DATA = "data";

    @Keep
    public static class InternalCityStore implements TrafficCityListStyleData {
        public static ChangeQuickRedirect changeQuickRedirect;

        public List<FlightCity> hotCityList;
        public Map<String, List<FlightCity>> charCityMap;

        public InternalCityStore() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4031498c6bc710eb5f699fbfdb8d38c2", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4031498c6bc710eb5f699fbfdb8d38c2", new Class[0], Void.TYPE);
            }
        }

        public List<ICityData> getHotCityList() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7442341f9860b11e092ab61e1f989f7d", 4611686018427387904L, new Class[0], List.class)) {
                return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7442341f9860b11e092ab61e1f989f7d", new Class[0], List.class);
            }
            // The copy is typed as ICityData, which compiles because FlightCity is an ICityData
            // through AbsCityData. A null field gives an empty list, and changes to the result do
            // not reach the field.
            List<ICityData> arrayList = new ArrayList<>();
            if (this.hotCityList != null) {
                arrayList.addAll(this.hotCityList);
            }
            return arrayList;
        }

        public List<ICityListItem> getListItem() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ea5bf25a6fa04c0d4bdc034766a593ca", 4611686018427387904L, new Class[0], List.class)) {
                return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ea5bf25a6fa04c0d4bdc034766a593ca", new Class[0], List.class);
            }
            // Uses the outer class's static flattening, so both list sources sort and group in the
            // same way.
            return FlightCityListInfo.getCityListItem(this.charCityMap);
        }
    }

    public List<ICityData> getHotCityList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0b45703dc9cdaff0d5929bd71b318142", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0b45703dc9cdaff0d5929bd71b318142", new Class[0], List.class);
        }
        // Same copy as in InternalCityStore: a null hotCityList gives an empty list, and the
        // caller gets a list separate from the field.
        List<ICityData> arrayList = new ArrayList<>();
        if (this.hotCityList != null) {
            arrayList.addAll(this.hotCityList);
        }
        return arrayList;
    }

    /**
     * Returns the stored list itself, which may be null; changes made through it alter this
     * object's list.
     */
    public List<FlightCity> getImplHotCityList() {
        return hotCityList;
    }
    public FlightCityListInfo(InternalCityStore internalCityStore) {
        if (PatchProxy.isSupport(new Object[]{internalCityStore}, this, changeQuickRedirect, false, "361eed90abf9fbadee266ad7315334ea", 6917529027641081856L, new Class[]{InternalCityStore.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{internalCityStore}, this, changeQuickRedirect, false, "361eed90abf9fbadee266ad7315334ea", new Class[]{InternalCityStore.class}, Void.TYPE);
        } else {
            // The store must be non-null because its fields are read directly. The list and map
            // are shared rather than copied, so later edits to the store's collections show up
            // here, while both plates stay null and give empty menus.
            this.hotCityList = internalCityStore.hotCityList;
            this.charCityMap = internalCityStore.charCityMap;
        }
    }

    /**
     * Gson uses this constructor to create an empty instance before setting fields from JSON, so
     * every collection stays null until its key is read.
     */
    public FlightCityListInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a41199a023fd86779ac4e19cd295a43e", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a41199a023fd86779ac4e19cd295a43e", new Class[0], Void.TYPE);
        }
    }

    public List<ICityListItem> getListItem() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6e8f528a4bf779f5900a25e8607b7d46", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6e8f528a4bf779f5900a25e8607b7d46", new Class[0], List.class);
        }
        return getCityListItem(this.charCityMap);
    }

    public static List<ICityListItem> getCityListItem(Map<String, List<FlightCity>> charCityMap) {
        if (PatchProxy.isSupport(new Object[]{charCityMap}, null, changeQuickRedirect, true, "93221e44a48d027b9bb55f49e1bfe61c", 4611686018427387904L, new Class[]{Map.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{charCityMap}, null, changeQuickRedirect, true, "93221e44a48d027b9bb55f49e1bfe61c", new Class[]{Map.class}, List.class);
        }
        List<ICityListItem> cityItemList = new ArrayList<>();
        // A null or empty map returns the empty list early, which also keeps null away from
        // sortMap.
        if (charCityMap == null || charCityMap.size() == 0) {
            return cityItemList;
        }
        List<Map.Entry<String, List<FlightCity>>> entrys = sortMap(charCityMap);

        for (Map.Entry<String, List<FlightCity>> listEntry : entrys) {
            // Each group adds a header row built from its key, followed by one row per city.
            // Example: {"B": [b1], "A": [a1, a2]} becomes header A, a1, a2, header B, b1.
            cityItemList.add(new CityListItem(listEntry.getKey()));
            List<FlightCity> cityList = listEntry.getValue();
            // Cities are added through IBaseSearchResultItem, which FlightCity implements; each
            // key's city list has to be non-null for this loop.
            for (IBaseSearchResultItem city : cityList) {
                cityItemList.add(new CityListItem(city));
            }
        }
        return cityItemList;
    }

    private static List<Map.Entry<String, List<FlightCity>>> sortMap(Map<String, List<FlightCity>> tMap) {
        if (PatchProxy.isSupport(new Object[]{tMap}, null, changeQuickRedirect, true, "d8835df655616ff8c9e38b4af051aa81", 4611686018427387904L, new Class[]{Map.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{tMap}, null, changeQuickRedirect, true, "d8835df655616ff8c9e38b4af051aa81", new Class[]{Map.class}, List.class);
        }
        // Copies the entries into a list so they can be sorted without reordering the map, whose
        // own iteration order is not relied on.
        List<Map.Entry<String, List<FlightCity>>> treeEntries = new ArrayList<>(tMap.entrySet());
        Collections.sort(treeEntries, new Comparator<Map.Entry<String, List<FlightCity>>>() {
            // This is the comparator's own instance field, separate from the class's static
            // changeQuickRedirect, and it is used only by the PatchProxy check in compare.
            public ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final int compare(Map.Entry<String, List<FlightCity>> entry, Map.Entry<String, List<FlightCity>> entry2) {
                if (PatchProxy.isSupport(new Object[]{entry, entry2}, this, changeQuickRedirect, false, "972a31b1cb68da18caeffcdf7bf868a0", 4611686018427387904L, new Class[]{Map.Entry.class, Map.Entry.class}, Integer.TYPE)) {
                    return ((Integer) PatchProxy.accessDispatch(new Object[]{entry, entry2}, this, changeQuickRedirect, false, "972a31b1cb68da18caeffcdf7bf868a0", new Class[]{Map.Entry.class, Map.Entry.class}, Integer.TYPE)).intValue();
                }
                // Plain String.compareTo, so keys order by character code: "#" comes before "A",
                // and uppercase letters before lowercase. Keys must be non-null.
                return entry.getKey().compareTo(entry2.getKey());
            }
        });
        return treeEntries;
    }
}
