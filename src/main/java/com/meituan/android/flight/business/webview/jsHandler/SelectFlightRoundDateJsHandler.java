/*
 * Opens the round-trip calendar for a web page. exec calls selectGoBackDate, which starts
 * FlightNewGoBackCalendarActivity with request code 604 and the call's callbackId. It reads no
 * arguments from the call.
 */
package com.meituan.android.flight.business.webview.jsHandler;

import android.app.Activity;

import com.meituan.android.flight.business.calendar.FlightNewGoBackCalendarActivity;
import com.meituan.android.trafficayers.common.TrafficLogger;
import com.meituan.android.trafficayers.webview.jsHandler.TrafficJsHandler;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SelectFlightRoundDateJsHandler extends TrafficJsHandler {
    /**
     * Static hook that PatchProxy checks at the top of each method of this class. When isSupport
     * reports a redirect, accessDispatch runs and the body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public SelectFlightRoundDateJsHandler() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "49c2aab3fb938d0b3abc4f606b708d25", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "49c2aab3fb938d0b3abc4f606b708d25", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void exec() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f1a062b0bbe8f6bb09e492a4b331f043", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f1a062b0bbe8f6bb09e492a4b331f043", new Class[0], Void.TYPE);
        } else {
            selectGoBackDate();
        }
    }

    private void selectGoBackDate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b83b8a581e6ffafbb4dd14535664fe3f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b83b8a581e6ffafbb4dd14535664fe3f", new Class[0], Void.TYPE);
            return;
        }
        // Without an activity the call is dropped and the page gets no reply.
        Activity activity = getActivity();
        if (activity != null) {
            try {
                activity.startActivityForResult(FlightNewGoBackCalendarActivity.createIntent(jsBean().callbackId), 604);
            } catch (Exception e) {
                // A failure to build or start the intent is logged and not reported to the page.
                TrafficLogger.log(e);
            }
        }
    }
}
