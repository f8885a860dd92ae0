/*
 * Builds the parameter map for the military-fare requests. buildRequestParams combines fixed
 * client identifiers, the app version, Android SDK level, device uuid, city, user id, token and
 * stored query id, and, when the order holds a militaryOrder, that order's flight numbers, cabin,
 * seat numbers, times, and airport and city codes. It is a static helper with no instance state
 * and returns a new HashMap on each successful call.
 */
package com.meituan.android.flight.business.militarysubmitorder.requestmodel;

import android.content.Context;
import android.os.Build;

import com.meituan.android.flight.business.submitorder.SubmitOrderInfo;
import com.meituan.android.flight.common.utils.ErrorMessageUtils;
import com.meituan.android.flight.model.FlightConfigStore;
import com.meituan.hotel.android.compat.config.AppConfig;
import com.meituan.hotel.android.compat.geo.LocationHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

public final class MilitaryRequestParams {
    public static ChangeQuickRedirect changeQuickRedirect;

    public MilitaryRequestParams() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "97831c4cd5e6e692cbbbbe0440f23f27", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "97831c4cd5e6e692cbbbbe0440f23f27", new Class[0], Void.TYPE);
        }
    }

    public static Map<String, String> buildRequestParams(Context context, SubmitOrderInfo submitOrderInfo) {
        if (PatchProxy.isSupport(new Object[]{context, submitOrderInfo}, null, changeQuickRedirect, true, "62d88b6996594f991d36f72b45c3510e", 4611686018427387904L, new Class[]{Context.class, SubmitOrderInfo.class}, Map.class)) {
            return (Map) PatchProxy.accessDispatch(new Object[]{context, submitOrderInfo}, null, changeQuickRedirect, true, "62d88b6996594f991d36f72b45c3510e", new Class[]{Context.class, SubmitOrderInfo.class}, Map.class);
        } else if (submitOrderInfo == null || context == null) {
            return null;
        } else {
            HashMap hashMap = new HashMap();
            // These constant entries are the same for every order and identify the client kind and
            // source.
            hashMap.put("version", "4");
            hashMap.put("src", "kxmb_mt");
            hashMap.put("version_name", AppConfig.getInstance().getVersionName());
            // SDK_INT is an int, so String.valueOf stores its decimal text, for example 28 becomes
            // "28".
            hashMap.put("clientSysVersion", String.valueOf(Build.VERSION.SDK_INT));
            hashMap.put("category", "android");
            hashMap.put("fromid", "kxmb_mt_android");
            hashMap.put("uuid", AppConfig.getInstance().getUuid());
            // Concatenating with an empty string turns the value into text; a null object would
            // become the text "null" rather than a missing entry, and userid below is built the
            // same way.
            hashMap.put("cityId", "" + LocationHelper.getInstance(context).getCityId());
            hashMap.put("userid", "" + ErrorMessageUtils.getUserId(context));
            hashMap.put("token", ErrorMessageUtils.getToken(context));
            hashMap.put("queryId", FlightConfigStore.getQueryId(context));
            // Without a militaryOrder the map holds only the client and user entries, so the
            // flight keys are absent rather than empty.
            if (submitOrderInfo.militaryOrder != null) {
                hashMap.put("provideItinerary", String.valueOf(submitOrderInfo.militaryOrder.getProvideItinerary()));
                // Values from the string getters are stored as returned; HashMap accepts null
                // values, so a missing field becomes a key mapped to null.
                hashMap.put("cabin", submitOrderInfo.militaryOrder.getAdultCabin());
                hashMap.put("realSiteNo", submitOrderInfo.militaryOrder.getRealSiteNo());
                hashMap.put("showSiteNo", submitOrderInfo.militaryOrder.getShowSiteNo());
                hashMap.put("extractFn", submitOrderInfo.militaryOrder.getExtractFn());
                hashMap.put("shareFn", submitOrderInfo.militaryOrder.getShareFn());
                hashMap.put("fn", submitOrderInfo.militaryOrder.getFn());
                hashMap.put("depTime", submitOrderInfo.militaryOrder.getDepartTime());
                hashMap.put("arrAirportCode", submitOrderInfo.militaryOrder.getArriveAirportCode());
                hashMap.put("depAirportCode", submitOrderInfo.militaryOrder.getDepartAirportCode());
                hashMap.put("date", submitOrderInfo.ticketType);
                hashMap.put("departCode", String.valueOf(submitOrderInfo.militaryOrder.getDepartCityCode()));
                hashMap.put("arriveCode", String.valueOf(submitOrderInfo.militaryOrder.getArriveCityCode()));
            }
            return hashMap;
        }
    }
}
