/*
 * Registers the flight module's JavaScript bridge handlers with JsHandlerFactory, so web pages can
 * call them by method name. One shared instance comes from newInstance, which creates it lazily
 * under a class lock. registerJSHandlers then maps six names under the traffic prefix to handler
 * classes. Two of these registrations also pass an extra string between the name and the class.
 */
package com.meituan.android.flight.business.webview;

import android.support.annotation.Keep;

import com.dianping.titans.js.JsHandlerFactory;
import com.meituan.android.flight.business.webview.jsHandler.FlightCityJsHandler;
import com.meituan.android.flight.business.webview.jsHandler.GetExpressJsHandler;
import com.meituan.android.flight.business.webview.jsHandler.GetLinkmanJsHandler;
import com.meituan.android.flight.business.webview.jsHandler.SelectFlightDateJsHandler;
import com.meituan.android.flight.business.webview.jsHandler.SelectFlightRoundDateJsHandler;
import com.meituan.android.flight.business.webview.jsHandler.SystemScheduleJsHandler;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public final class FlightJSHandlerMap {


    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared instance returned by newInstance; it stays null until the first call.
     */
    private static FlightJSHandlerMap flightJSHandlerMap;

    /**
     * The constructor is public, so newInstance shares one instance only by convention, not by
     * enforcement.
     */
    public FlightJSHandlerMap() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c3ab87a5a619d9c8b29f60b1f58f3898", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c3ab87a5a619d9c8b29f60b1f58f3898", new Class[0], Void.TYPE);
        }
    }

    public final void registerJSHandlers() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "46695616c80f16d4c8bd03f230104d53", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "46695616c80f16d4c8bd03f230104d53", new Class[0], Void.TYPE);
            return;
        }
        // Each string is the method name a page calls, mapped to the handler class that serves it.
        // These mappings must be registered before a page invokes the methods.
        JsHandlerFactory.registerJsHandler("traffic.selectFlightDate", SelectFlightDateJsHandler.class);
        JsHandlerFactory.registerJsHandler("traffic.selectFlightRoundDate", SelectFlightRoundDateJsHandler.class);
        JsHandlerFactory.registerJsHandler("traffic.getLinkman", GetLinkmanJsHandler.class);

        JsHandlerFactory.registerJsHandler("traffic.getExpress", GetExpressJsHandler.class);

        // These two registrations use the overload with an extra string argument, which is handed
        // to JsHandlerFactory unchanged.
        JsHandlerFactory.registerJsHandler("traffic.itineraryCalendar", "DTeCPT88fSb3c6JgRVvcGlmXBiWIsfgfeaMqMW4MOxaszY1IJYRafUVxy9uXlyhgxEUAKbtDhjWp5kwsRnuh6w==", SystemScheduleJsHandler.class);
        JsHandlerFactory.registerJsHandler("traffic.selectFlightCity", "bvAmFNFWEBkqIcWCNvCDJstNsKkn8F5lMaGDXDZIzP+IxmIV3eNFSZm71BJK+79XJlug/cEMeuS5uvBUsGVn0g==", FlightCityJsHandler.class);
    }


    public static FlightJSHandlerMap newInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "10652d11837047bd4a016315909f6f6d", 4611686018427387904L, new Class[0], FlightJSHandlerMap.class)) {
            return (FlightJSHandlerMap) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "10652d11837047bd4a016315909f6f6d", new Class[0], FlightJSHandlerMap.class);
        }
        // The first null test avoids taking the lock once the instance exists. The second test,
        // inside the lock, stops two threads that both saw null from each creating an instance.
        if (flightJSHandlerMap == null) {
            synchronized (FlightJSHandlerMap.class) {
                if (flightJSHandlerMap == null) {
                    flightJSHandlerMap = new FlightJSHandlerMap();
                }
            }
        }
        return flightJSHandlerMap;
    }


}
