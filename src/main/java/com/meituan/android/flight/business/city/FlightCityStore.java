package com.meituan.android.flight.business.city;

import android.app.Activity;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.flight.model.bean.CityWrapper;
import com.meituan.android.flight.model.bean.FlightCity;
import com.meituan.android.flight.reuse.business.city.CityManager;
import com.meituan.android.trafficayers.utils.TrafficPreferenceUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps the city picker's history per tag ("internal", "foreign"), the menu tabs already clicked,
 * and the default return date.
 */
public class FlightCityStore {
    private static final int MAX_HISTORY = 6;
    private static final long DAY = 24 * 60 * 60 * 1000L;
    private final SharedPreferences preferences;

    private FlightCityStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static FlightCityStore getInstance(SharedPreferences preferences) {
        return new FlightCityStore(preferences);
    }

    public static FlightCityStore create(Activity activity) {
        return getInstance(TrafficPreferenceUtils.getPreferences(activity));
    }

    /** The picked city goes first into the history of its tag and becomes CityManager's selected city. */
    public void selectCity(FlightCity city, String tag) {
        saveHistoryCity(city, tag);
        CityWrapper selected = new CityWrapper();
        selected.setName(city.getCityName());
        selected.setCityCode(city.getCityCode());
        selected.setPinyin(city.getCityPinyin());
        selected.setInternational(city.isINTL());
        preferences.edit().putString(CityManager.KEY_SELECTED_CITY, new Gson().toJson(selected)).apply();
    }

    /** Puts the city first, dropping an earlier entry with its code; keeps the latest six. A null city is ignored. */
    public void saveHistoryCity(FlightCity city, String tag) {
        if (city == null || TextUtils.isEmpty(city.getCityCode())) {
            return;
        }
        List<FlightCity> cities = readHistory(tag);
        for (Iterator<FlightCity> it = cities.iterator(); it.hasNext(); ) {
            if (city.getCityCode().equals(it.next().getCityCode())) {
                it.remove();
            }
        }
        cities.add(0, city);
        while (cities.size() > MAX_HISTORY) {
            cities.remove(cities.size() - 1);
        }
        preferences.edit().putString("city_history_" + tag, new Gson().toJson(cities)).apply();
    }

    /** The history of the tag, newest first, without the located city (shown on its own). */
    public List<FlightCity> getHistoryCities(String tag, String locatedCityName) {
        List<FlightCity> cities = readHistory(tag);
        for (Iterator<FlightCity> it = cities.iterator(); it.hasNext(); ) {
            String cityName = it.next().getCityName();
            if (locatedCityName != null && locatedCityName.equals(cityName)) {
                it.remove();
            }
        }
        return cities;
    }

    private List<FlightCity> readHistory(String tag) {
        String json = preferences.getString("city_history_" + tag, "");
        List<FlightCity> cities = TextUtils.isEmpty(json) ? null
                : new Gson().<List<FlightCity>>fromJson(json, new TypeToken<List<FlightCity>>() { }.getType());
        return cities != null ? cities : new ArrayList<FlightCity>();
    }

    public void markTabClicked(String tab) {
        preferences.edit().putBoolean("city_tab_clicked_" + tab, true).apply();
    }

    public boolean isTabClicked(String tab) {
        return preferences.getBoolean("city_tab_clicked_" + tab, false);
    }

    /** The return date offered for a departure: two days later. */
    public long getDefaultBackDate(long goDate) {
        return goDate + 2 * DAY;
    }
}
