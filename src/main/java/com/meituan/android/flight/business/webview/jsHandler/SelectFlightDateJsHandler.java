/*
 * Opens the flight price calendar for a web page and leaves the result to the activity. exec calls
 * selectPriceDate, which reads fromCity, toCity and original from the call's JSON arguments. It
 * builds a PlaneCalendarActivity intent carrying the call's callbackId and starts it with request
 * code 601.
 */
package com.meituan.android.flight.business.webview.jsHandler;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.meituan.android.flight.business.calendar.PlaneCalendarActivity;
import com.meituan.android.trafficayers.common.TrafficLogger;
import com.meituan.android.trafficayers.webview.JsonHelper;
import com.meituan.android.trafficayers.webview.jsHandler.TrafficJsHandler;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SelectFlightDateJsHandler extends TrafficJsHandler {
    /**
     * Static hook that PatchProxy checks at the top of each method of this class. When isSupport
     * reports a redirect, accessDispatch runs and the body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public SelectFlightDateJsHandler() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "71f5956c47d9e83483688e4bc7a24394", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "71f5956c47d9e83483688e4bc7a24394", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void exec() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b77b6f9d385e4dfab17f43f4ab8025a6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b77b6f9d385e4dfab17f43f4ab8025a6", new Class[0], Void.TYPE);
        } else {
            selectPriceDate();
        }
    }

    private void selectPriceDate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "95afc97672cdf1b75335f30f2bdfd97a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "95afc97672cdf1b75335f30f2bdfd97a", new Class[0], Void.TYPE);
            return;
        }
        // With no activity or no arguments, no calendar opens and no reply is sent. Missing keys
        // become empty strings and don't stop the launch.
        Activity activity = getActivity();
        if (activity != null) {
            try {
                JsonObject jsArgsJsonObject = getJsArgsJsonObject();
                if (jsArgsJsonObject != null) {
                    // "months" is read but not used
                    JsonHelper.getString(jsArgsJsonObject, "months", "");
                    // The two trailing flags passed to buildIntent are fixed at true and false for
                    // every call.
                    activity.startActivityForResult(PlaneCalendarActivity.buildIntent(JsonHelper.getString(jsArgsJsonObject, "fromCity", ""), JsonHelper.getString(jsArgsJsonObject, "toCity", ""), JsonHelper.getString(jsArgsJsonObject, "original", ""), jsBean().callbackId, true, false), 601);
                }
            } catch (Exception e) {
                // Any exception while building or starting the intent is logged and swallowed, so
                // the page gets no answer.
                TrafficLogger.log(e);
            }
        }
    }
}
