/*
 * Adds a trip to the device calendar at a web page's request and reports the outcome. exec calls
 * addSystemSchedule, which reads title, times, id, url and reminder from the call's JSON
 * arguments. It builds a CalendarEvent and passes it to CalendarUtils.addEvent. The statusCode
 * returned through addEvent's callback goes to the page via
 * TrafficKNBWebViewActivity.sendJsCallback, using the callbackId taken before the call.
 */
package com.meituan.android.flight.business.webview.jsHandler;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.meituan.android.flight.R;
import com.meituan.android.trafficayers.utils.CalendarEvent;
import com.meituan.android.trafficayers.utils.CalendarUtils;
import com.meituan.android.trafficayers.utils.DialogUtils;
import com.meituan.android.trafficayers.utils.ParseUtils;
import com.meituan.android.trafficayers.webview.JsonHelper;
import com.meituan.android.trafficayers.webview.TrafficKNBWebViewActivity;
import com.meituan.android.trafficayers.webview.jsHandler.TrafficJsHandler;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SystemScheduleJsHandler extends TrafficJsHandler {
    /**
     * Static hook that PatchProxy checks at the top of each method of this class. When isSupport
     * reports a redirect, accessDispatch runs and the body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public SystemScheduleJsHandler() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d41898bdc1b0983f0046b8104321d2fc", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d41898bdc1b0983f0046b8104321d2fc", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void exec() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c7b7dd9576e8ea53301d4fee5ea99481", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c7b7dd9576e8ea53301d4fee5ea99481", new Class[0], Void.TYPE);
        } else {
            addSystemSchedule();
        }
    }

    private void addSystemSchedule() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0c79f0ec385bc201cfc2a7fd04d7b289", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0c79f0ec385bc201cfc2a7fd04d7b289", new Class[0], Void.TYPE);
            return;
        }
        Activity activity = getActivity();
        if (activity != null) {
            JsonObject jsArgsJsonObject = getJsArgsJsonObject();
            if (jsArgsJsonObject == null) {
                // Missing arguments show a failure message to the user, but the page itself gets
                // no callback.
                DialogUtils.showMessage(activity, Integer.valueOf(R.string.trip_traffic_calendar_fail));
                return;
            }
            String title = JsonHelper.getString(jsArgsJsonObject, "title", "");
            // times arrive in seconds; appending "000" turns them into milliseconds
            long departTime = ParseUtils.parseLong(JsonHelper.getString(jsArgsJsonObject, "departTime", "") + "000", 0L);
            // A missing time becomes "000", which is 0 and fails the check below. A value such as
            // "1234567890" becomes 1234567890000.
            long arriveTime = ParseUtils.parseLong(JsonHelper.getString(jsArgsJsonObject, "arriveTime", "") + "000", 0L);
            String id = JsonHelper.getString(jsArgsJsonObject, "id", "");
            String url = JsonHelper.getString(jsArgsJsonObject, "url", "");
            // remindTime is given in seconds and is cut to whole minutes. "600" gives 10, "90"
            // gives 1, and a missing or unparsable value gives 0.
            int remindMinutes = ParseUtils.parseInt(String.valueOf(ParseUtils.parseLong(JsonHelper.getString(jsArgsJsonObject, "remindTime", ""), 0L) / 60), 0);
            // An empty title or a zero time skips the calendar entirely and sends nothing back.
            if (!TextUtils.isEmpty(title) && departTime != 0 && arriveTime != 0) {
                // Read now and captured by the callback, so the reply stays tied to this call even
                // though addEvent answers later.
                final String callbackId = jsBean().callbackId;
                CalendarUtils.addEvent(activity, new CalendarEvent(id, title, url, departTime, arriveTime, remindMinutes), new CalendarUtils.Callback() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onResult(int statusCode) {
                        if (PatchProxy.isSupport(new Object[]{new Integer(statusCode)}, this, changeQuickRedirect, false, "f47893db44831172da1df7d819863165", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{new Integer(statusCode)}, this, changeQuickRedirect, false, "f47893db44831172da1df7d819863165", new Class[]{Integer.TYPE}, Void.TYPE);
                            return;
                        }
                        JsonObject jsonObject = new JsonObject();
                        jsonObject.addProperty("statusCode", Integer.valueOf(statusCode));
                        // The activity is looked up when the result arrives. If it is gone or is
                        // not a TrafficKNBWebViewActivity, the status is dropped.
                        Activity currentActivity = SystemScheduleJsHandler.this.getActivity();
                        if (currentActivity != null && (currentActivity instanceof TrafficKNBWebViewActivity)) {
                            ((TrafficKNBWebViewActivity) currentActivity).sendJsCallback(callbackId, jsonObject);
                        }
                    }
                });
            }
        }
    }
}
