/*
 * Static helpers that forward named events and request triggers to a RipperModel, logging each
 * call through TrafficLogger when debug logging is on. Neither helper keeps state between calls,
 * and when the model is null both do nothing beyond the log.
 */
package com.meituan.android.flight.business.submitorder.event;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.trafficayers.common.TrafficLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

//just a util
public final class EventBus {
    /**
     * Static patch redirect read by every PatchProxy guard in this class; while it routes a method
     * to a patch, that method's own body is skipped.
     */
    public static ChangeQuickRedirect quickRedirect;
    public EventBus() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "162537f473670ecc115ca96c2cae57d2", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "162537f473670ecc115ca96c2cae57d2", new Class[0], Void.TYPE);
        }
    }
    public static void postPublicEvent(RipperModel ripperModel, String name, Object value) {
        // When a patch handles this method, the event goes only through the patch, and the return
        // keeps it from also being posted below.
        if (PatchProxy.isSupport(new Object[]{ripperModel, name, value}, null, quickRedirect, true, "59f2c2f3c04427203469e0fd1a101874", 4611686018427387904L, new Class[]{RipperModel.class, String.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ripperModel, name, value}, null, quickRedirect, true, "59f2c2f3c04427203469e0fd1a101874", new Class[]{RipperModel.class, String.class, Object.class}, Void.TYPE);
            return;
        }
        if (TrafficLogger.isDebug()) {
            TrafficLogger.debug("post public event--------------====" + name + ":" + value);
        }
        // A null model is skipped rather than dereferenced, so the debug line above can show an
        // event that was never delivered.
        if (ripperModel != null)
            ripperModel.postEvent(name, value);
    }

    public static void obtainRequestEvent(RipperModel ripperModel, String name) {
        if (PatchProxy.isSupport(new Object[]{ripperModel, name}, null, quickRedirect, true, "23f16e2a0da6cee588e9f1c2bf61c36d", 4611686018427387904L, new Class[]{RipperModel.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ripperModel, name}, null, quickRedirect, true, "23f16e2a0da6cee588e9f1c2bf61c36d", new Class[]{RipperModel.class, String.class}, Void.TYPE);
            return;
        }
        if (TrafficLogger.isDebug()) {
            TrafficLogger.debug("obtain Request event--------------====" + name);
        }
        // Same null rule as postPublicEvent: with no model, no request is made.
        if (ripperModel != null)
            ripperModel.obtainRequest(name);

    }
}
