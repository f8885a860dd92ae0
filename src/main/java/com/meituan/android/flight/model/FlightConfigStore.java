/*
 * Keeps small pieces of flight state in the app's shared preferences and in static fields, so
 * screens can share them without passing them along. Values are written as strings under fixed
 * keys through PreferenceUtils; objects are turned into JSON by Gson on save and parsed back on
 * read, and reads of objects swallow parse failures and return null. Hot config is held twice:
 * saveHotConfig sets the static copy and also persists its JSON, and getHotConfigMessage reloads
 * from preferences only while the static copy is null. Each method first asks PatchProxy whether a
 * replacement is registered for it and, if so, returns that result instead of running its own
 * body.
 */
package com.meituan.android.flight.model;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.singleton.ApplicationSingleton;
import com.meituan.android.flight.model.bean.homepage.FlightHomeConfigResult.InternationalUrl;
import com.meituan.android.flight.model.bean.homepage.FlightHomeConfigResult.Ticket;
import com.meituan.android.flight.nethawk.bean.HotConfigResponse;
import com.meituan.android.trafficayers.utils.PreferenceUtils;
import com.meituan.android.trafficayers.utils.TimeUtils;
import com.meituan.hotel.android.compat.config.AppConfig;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.List;

/**
 * Each editor here is handed to PreferenceUtils.apply instead of being applied in the same
 * expression, which the lint check for uncommitted editors does not follow.
 */
@SuppressLint("CommitPrefEdits")
public final class FlightConfigStore {
    /**
     * Hook passed to every PatchProxy.isSupport guard in this class; when a guard reports support,
     * accessDispatch runs in place of the body and its result is returned.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Process-wide map created once when the class loads; getCache hands out this same instance,
     * so all callers read and write one shared, unsynchronized map.
     */
    private static HashMap<String, Object> cache;
    /**
     * In-memory hot config, set by saveHotConfig or filled lazily by getHotConfigMessage; while it
     * is non-null, the stored JSON is not read again.
     */
    public static HotConfigResponse hotConfigResponse;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "3aea42c946228626b697a4b45f3ddcfd", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "3aea42c946228626b697a4b45f3ddcfd", new Class[0], Void.TYPE);
        } else {

            cache = new HashMap<>();
        }
    }

    public static HashMap<String, Object> getCache() {

        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "295a924c5a9604ce88615553da45dd79", 4611686018427387904L, new Class[0], HashMap.class)) {
            return (HashMap) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "295a924c5a9604ce88615553da45dd79", new Class[0], HashMap.class);
        }
        return cache;
    }

    /**
     * All members are static; the constructor holds only the PatchProxy guard and sets nothing.
     */
    public FlightConfigStore() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f68c1f1122c2e21d5c6f3bc4ff6f6b2e", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f68c1f1122c2e21d5c6f3bc4ff6f6b2e", new Class[0], Void.TYPE);
            return;
        }
    }

    public static void saveQueryId(Context context, String queryId) {
        if (PatchProxy.isSupport(new Object[]{context, queryId}, null, changeQuickRedirect, true, "7058eeec8c8dd734f7e99b17096c13c5", 4611686018427387904L, new Class[]{Context.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, queryId}, null, changeQuickRedirect, true, "7058eeec8c8dd734f7e99b17096c13c5", new Class[]{Context.class, String.class}, Void.TYPE);
            return;
        }
        // Null and empty ids are both stored as "", so after saveQueryId(context, null) getQueryId
        // returns "" rather than its device-id fallback.
        String value = queryId;
        if (TextUtils.isEmpty(queryId)) {
            value = "";
        }
        PreferenceUtils.apply(PreferenceUtils.getPreferences(context).edit().putString("PREFERENCE_QUERY_ID", value));
    }

    public static String getIntlQueryId(Context context) {


        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "be0aef61ed323d826cb200f17584e3da", 4611686018427387904L, new Class[]{Context.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "be0aef61ed323d826cb200f17584e3da", new Class[]{Context.class}, String.class);
        }
        SharedPreferences sp = PreferenceUtils.getPreferences(context);
        // Returns "0" when the key was never written.
        return sp.getString("INTL_QUERY_ID", "0");
    }

    public static String getQueryId(Context context) {

        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "d1601877013ed91e9e857c46147d03b9", 4611686018427387904L, new Class[]{Context.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "d1601877013ed91e9e857c46147d03b9", new Class[]{Context.class}, String.class);
        }
        SharedPreferences sp = PreferenceUtils.getPreferences(context);
        // The fallback is built on each call from the device id followed by the current time and
        // is never stored, so two calls with nothing saved can return different ids.
        return sp.getString("PREFERENCE_QUERY_ID", AppConfig.getInstance().getDeviceId() + TimeUtils.getCurrentTime());
    }

    public static void saveInternationalUrl(Context context, InternationalUrl internationalUrl) {
        if (PatchProxy.isSupport(new Object[]{context, internationalUrl}, null, changeQuickRedirect, true, "b8857d65eb937d782ba5a847709d9fa1", 4611686018427387904L, new Class[]{Context.class, InternationalUrl.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, internationalUrl}, null, changeQuickRedirect, true, "b8857d65eb937d782ba5a847709d9fa1", new Class[]{Context.class, InternationalUrl.class}, Void.TYPE);
            return;
        }
        PreferenceUtils.apply(PreferenceUtils.getPreferences(context).edit().putString("PREFERENCE_INTERNATIONAL_URL", new Gson().toJson(internationalUrl)));
    }

    public static InternationalUrl getInternationalUrl(Context context) {

        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "20fef299c06188947a071e271e83cfd4", 4611686018427387904L, new Class[]{Context.class}, InternationalUrl.class)) {
            return (InternationalUrl) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "20fef299c06188947a071e271e83cfd4", new Class[]{Context.class}, InternationalUrl.class);
        }
        InternationalUrl url = null;
        // Any failure while reading or parsing is swallowed and null is returned, so callers must
        // handle null.
        try {
            SharedPreferences sp = PreferenceUtils.getPreferences(context);
            // Defaults to "", which Gson parses as null, so a missing value and a malformed one
            // both end in a null result.
            String jSonUrl = sp.getString("PREFERENCE_INTERNATIONAL_URL", "");
            url = new Gson().fromJson(jSonUrl, InternationalUrl.class);
        } catch (Exception e) {
        }
        return url;
    }

    public static List<Ticket> getTickets(Context context) {

        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "a028ca59aaadbf54a9e29e57ecc2dfd1", 4611686018427387904L, new Class[]{Context.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "a028ca59aaadbf54a9e29e57ecc2dfd1", new Class[]{Context.class}, List.class);
        }
        List<Ticket> result = null;
        try {
            SharedPreferences pref = PreferenceUtils.getPreferences(context);
            String jSonUrl = pref.getString("PREFERENCES_TICKET", "");
            // An empty string is skipped before parsing, so when no tickets are stored the result
            // is null, not an empty list.
            if (!TextUtils.isEmpty(jSonUrl)) {

                // The anonymous TypeToken subclass keeps the List<Ticket> element type that
                // erasure would drop, so Gson builds Ticket objects rather than generic maps.
                result = new Gson().fromJson(jSonUrl, new TypeToken<List<Ticket>>() {
                }.getType());
            }
        } catch (Exception e) {
        }
        return result;
    }

    public static void saveMergePayResult(Context context, String payResult) {
        if (PatchProxy.isSupport(new Object[]{context, payResult}, null, changeQuickRedirect, true, "4177f2f0935ff11a4fca6fb82185e197", 4611686018427387904L, new Class[]{Context.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, payResult}, null, changeQuickRedirect, true, "4177f2f0935ff11a4fca6fb82185e197", new Class[]{Context.class, String.class}, Void.TYPE);
            return;
        }
        SharedPreferences prefs = PreferenceUtils.getPreferences(context);
        // Stored as given; putString with a null value removes the key, after which
        // getMergePayResult returns "".
        PreferenceUtils.apply(prefs.edit().putString("_MERGE_PAY_RESULT", payResult));
    }

    public static String getMergePayResult(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "32061a8bf28f31a1453dcd2f4f903412", 4611686018427387904L, new Class[]{Context.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "32061a8bf28f31a1453dcd2f4f903412", new Class[]{Context.class}, String.class);
        }
        SharedPreferences prefs = PreferenceUtils.getPreferences(context);
        return prefs.getString("_MERGE_PAY_RESULT", "");
    }

    public static void saveHotConfig(Context context, HotConfigResponse response) {

        if (PatchProxy.isSupport(new Object[]{context, response}, null, changeQuickRedirect, true, "13b60115d2a5683b1b2e5b9ee413a284", 4611686018427387904L, new Class[]{Context.class, HotConfigResponse.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, response}, null, changeQuickRedirect, true, "13b60115d2a5683b1b2e5b9ee413a284", new Class[]{Context.class, HotConfigResponse.class}, Void.TYPE);
            return;
        }
        // Setting the static copy first lets getHotConfigMessage use the new messages at once
        // without touching preferences.
        hotConfigResponse = response;
        SharedPreferences prefs = PreferenceUtils.getPreferences(context);
        // The JSON copy lets a later process, whose static copy starts null, restore the config
        // inside getHotConfigMessage.
        PreferenceUtils.apply(prefs.edit().putString("FlightHotConfigResponse", new Gson().toJson(response)));
    }

    // Looks up a message in the stored hot config, falling back to the given default.
    public static String getHotConfigMessage(String code, String defaultMessage) {
        // FlightErrorMessages.CONNECT_ERROR_MESSAGE is computed by this method once, when that
        // class loads, so hot config saved after that does not change the constant.
        if (PatchProxy.isSupport(new Object[]{code, defaultMessage}, null, changeQuickRedirect, true, "4209ac81aedb2a12f0935c051d47ade7", 4611686018427387904L, new Class[]{String.class, String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{code, defaultMessage}, null, changeQuickRedirect, true, "4209ac81aedb2a12f0935c051d47ade7", new Class[]{String.class, String.class}, String.class);
        }
        // A load that fails or yields null leaves the static copy null, so the next call tries
        // preferences again.
        if (hotConfigResponse == null) {
            try {
                // There is no Context parameter, so the application instance from
                // ApplicationSingleton is used to reach preferences.
                SharedPreferences prefs = PreferenceUtils.getPreferences(ApplicationSingleton.getInstance());
                hotConfigResponse = new Gson().fromJson(prefs.getString("FlightHotConfigResponse", ""), HotConfigResponse.class);
                if (hotConfigResponse == null) {
                    return defaultMessage;
                }
            } catch (Exception ex) {
                return defaultMessage;
            }
        }
        // A config whose message map is null or empty gives the default for every code.
        if (hotConfigResponse.message == null || hotConfigResponse.message.size() == 0) {
            return defaultMessage;
        } else {
            String message = hotConfigResponse.message.get(code);
            // A missing, null or empty entry also falls back; with message {"ftkConnectError":
            // ""}, getHotConfigMessage("ftkConnectError", "x") returns "x".
            return TextUtils.isEmpty(message) ? defaultMessage : message;
        }
    }
}
