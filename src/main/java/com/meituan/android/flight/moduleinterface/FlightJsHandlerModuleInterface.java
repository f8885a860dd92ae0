/*
 * Exposes the flight JavaScript handler map to the traffic web view layer through
 * TrafficModuleInterface.
 */
package com.meituan.android.flight.moduleinterface;

import com.meituan.android.flight.business.webview.FlightJSHandlerMap;
import com.meituan.android.trafficayers.webview.TrafficModuleInterface;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FlightJsHandlerModuleInterface implements TrafficModuleInterface {

    public static ChangeQuickRedirect changeQuickRedirect;

    public FlightJsHandlerModuleInterface() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3bfb47ce9265a84ce962998dd56b7494", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3bfb47ce9265a84ce962998dd56b7494", new Class[0], Void.TYPE);
        }
    }

    /**
     * Returns whatever FlightJSHandlerMap.newInstance gives, typed as Object, so callers must cast
     * it. When PatchProxy.isSupport passes, the result comes from PatchProxy.accessDispatch
     * instead.
     */
    public final Object getJsHandlerMap() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9280dc0fce198a86a9878b5a3dac86d7", 4611686018427387904L, new Class[0], Object.class)) {
            return PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9280dc0fce198a86a9878b5a3dac86d7", new Class[0], Object.class);
        }
        return FlightJSHandlerMap.newInstance();
    }

}
