/*
 * Reads and writes the flight home card's state in the given SharedPreferences. The history is one
 * Gson list of strings under a single key, and the latest domestic and international searches sit
 * under separate keys. Dates are millisecond times trimmed to the day by TimeUtils. normalizeDate
 * keeps a date from falling before today, and the depart and return helpers build on it, so a
 * stored search's dates are moved forward before they are shown. The default cities are built
 * afresh on each call.
 */
package com.meituan.android.flight.reuse.business.city;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.flight.model.bean.CityWrapper;
import com.meituan.android.flight.model.bean.FlightHistorySearchBean;
import com.meituan.android.trafficayers.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The home card's remembered cities and dates: the search history (FlightHistorySearchBean JSON,
 * newest first), the latest domestic and international search, and the default route and dates.
 */
public final class FlightCityHelper {
    /**
     * Milliseconds in a day; BACK_DAYS is the default gap of three days between departure and
     * return.
     */
    private static final long ONE_DAY = 86400000L;
    private static final long BACK_DAYS = 3 * ONE_DAY;
    private static FlightCityHelper instance;
    private final SharedPreferences preferences;

    private FlightCityHelper(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static synchronized FlightCityHelper getInstance(SharedPreferences preferences) {
        // A call with a different SharedPreferences object replaces the shared instance, so the
        // helper always works on the store it was last asked for.
        if (instance == null || instance.preferences != preferences) {
            instance = new FlightCityHelper(preferences);
        }
        return instance;
    }

    /**
     * The day of time, never before today. A negative time gives the default departure, tomorrow.
     */
    public long normalizeDate(long time) {
        long today = TimeUtils.getToday().getTimeInMillis();
        if (time < 0) {
            return today + ONE_DAY;
        }
        // Only the day is compared: a time two days ago comes back as today, and a time later
        // today or on a future day is trimmed to that day's start.
        return Math.max(TimeUtils.trimToDay(time), today);
    }

    public long getBackDateAfter(long departDate) {
        // The departure is trimmed first, so its time of day is dropped; departure day D gives D
        // plus exactly three days.
        return TimeUtils.trimToDay(departDate) + BACK_DAYS;
    }

    public long getDefaultBackDate() {
        // -1 makes the departure tomorrow, so the default return is four days from today.
        return getBackDateAfter(normalizeDate(-1L));
    }

    public List<String> getSearchHistory() {
        List<String> history = null;
        try {
            // A missing key gives a null string, which Gson turns into null; malformed JSON throws
            // and is caught below. Both cases end as an empty list.
            history = new Gson().fromJson(preferences.getString("flight_search_history", null), new TypeToken<List<String>>() {
            }.getType());
        } catch (Exception e) {
            // unreadable history counts as none
        }
        // Returns a new mutable list when nothing readable is stored.
        return history == null ? new ArrayList<String>() : history;
    }

    public void saveSearchHistory(List<String> history) {
        // Replaces the whole stored list, so the caller must pass it already ordered and trimmed;
        // apply writes in the background.
        preferences.edit().putString("flight_search_history", new Gson().toJson(history)).apply();
    }

    public void saveLatestSearch(String search, boolean international) {
        // One slot per market, so a domestic search never overwrites the international one.
        preferences.edit().putString(international ? "flight_latest_search_intl" : "flight_latest_search", search).apply();
    }

    public FlightHistorySearchBean getLatestSearch(boolean international) {
        String json = preferences.getString(international ? "flight_latest_search_intl" : "flight_latest_search", null);
        // A missing or empty value means no latest search, as does unreadable JSON below.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new Gson().fromJson(json, FlightHistorySearchBean.class);
        } catch (Exception e) {
            return null;
        }
    }

    public long getDepartDate(FlightHistorySearchBean search) {
        // A departure that has passed becomes today.
        return normalizeDate(search.getDepartDate());
    }

    /**
     * 0 for a one-way search; a return that is no longer after the departure moves to three days
     * after it.
     */
    public long getBackDate(FlightHistorySearchBean search) {
        if (search.isSingle()) {
            return 0L;
        }
        // The stored return is compared with the adjusted departure, not its own stored one.
        // Example: departure two days ago and return yesterday gives departure today, and
        // yesterday is not after it, so the return becomes today plus three days.
        long departDate = getDepartDate(search);
        return search.getBackDate() > departDate ? search.getBackDate() : getBackDateAfter(departDate);
    }

    public CityWrapper getDefaultDepartCity() {
        return city("北京", "BJS", false);
    }

    public CityWrapper getDefaultArriveCity() {
        return city("上海", "SHA", false);
    }

    public CityWrapper getDefaultInternationalDepartCity() {
        return city("北京", "BJS", false);
    }

    public CityWrapper getDefaultInternationalArriveCity() {
        return city("香港", "HKG", true);
    }

    /**
     * Builds a new CityWrapper on every call, so callers may change the result freely.
     */
    private static CityWrapper city(String name, String code, boolean international) {
        CityWrapper city = new CityWrapper();
        city.setName(name);
        city.setCityCode(code);
        city.setInternational(international);
        return city;
    }
}
