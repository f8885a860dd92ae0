package com.meituan.android.flight.reuse.business.city;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.meituan.android.flight.model.bean.CityWrapper;

/**
 * The city last picked in the flight city list (FlightCityStore records it under "selected_city").
 */
public final class CityManager {
    public static final String KEY_SELECTED_CITY = "selected_city";
    private final SharedPreferences preferences;

    private CityManager(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static CityManager getInstance(SharedPreferences preferences) {
        return new CityManager(preferences);
    }

    /** Null until a city has been picked. */
    public CityWrapper getSelectedCity() {
        String json = preferences.getString(KEY_SELECTED_CITY, "");
        return TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, CityWrapper.class);
    }
}
