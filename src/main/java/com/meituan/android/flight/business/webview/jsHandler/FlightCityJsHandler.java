/*
 * Handles a web page's request to pick a city by opening the flight city list for a result. exec
 * calls selectCityList, which reads isShowINTL, cityCode and defaultTabIndex from the call's JSON
 * arguments. It then starts FlightCityListActivity with request code 605 and the call's
 * callbackId, and sends no reply from here.
 */
package com.meituan.android.flight.business.webview.jsHandler;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.meituan.android.flight.business.city.FlightCityListActivity;
import com.meituan.android.trafficayers.utils.ParseUtils;
import com.meituan.android.trafficayers.webview.JsonHelper;
import com.meituan.android.trafficayers.webview.jsHandler.TrafficJsHandler;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FlightCityJsHandler extends TrafficJsHandler {
    /**
     * Static hook that PatchProxy checks at the top of each method of this class. When isSupport
     * reports a redirect, accessDispatch runs instead and the rest of the body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public FlightCityJsHandler() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "be04f23b08e7372a72f7d7073d451879", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "be04f23b08e7372a72f7d7073d451879", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void exec() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cd8890b0dc1fcc412ec295fd7e9fff97", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cd8890b0dc1fcc412ec295fd7e9fff97", new Class[0], Void.TYPE);
        } else {
            selectCityList();
        }
    }

    private void selectCityList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "04aba7503ce9ab213abe2209e180c593", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "04aba7503ce9ab213abe2209e180c593", new Class[0], Void.TYPE);
            return;
        }
        // With no activity or no JSON arguments, no screen opens and the page gets no reply.
        Activity activity = getActivity();
        if (activity != null) {
            try {
                JsonObject jsArgsJsonObject = getJsArgsJsonObject();
                if (jsArgsJsonObject != null) {
                    String isShowIntl = JsonHelper.getString(jsArgsJsonObject, "isShowINTL", "");
                    String cityCode = JsonHelper.getString(jsArgsJsonObject, "cityCode", "");
                    // Only a nonzero index turns the flag on. "1" gives true, while "0", an empty
                    // string or text parseInt rejects falls back to 0 and gives false.
                    boolean hasDefaultTab = ParseUtils.parseInt(JsonHelper.getString(jsArgsJsonObject, "defaultTabIndex", ""), 0) != 0;
                    // isShowINTL is parsed with true as the fallback value, and the second
                    // buildIntent argument is fixed at false for every call.
                    activity.startActivityForResult(FlightCityListActivity.buildIntent(cityCode, false, hasDefaultTab, ParseUtils.parseBoolean(isShowIntl, true), jsBean().callbackId), 605);
                }
            } catch (Exception e) {
                // a failed launch is silently ignored
            }
        }
    }
}
