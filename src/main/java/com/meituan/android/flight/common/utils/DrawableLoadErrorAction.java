/*
 * Error callback for an Rx subscription: it logs a fixed message through TrafficLogger, leaving
 * out the throwable and its stack trace, and rethrows nothing.
 */
package com.meituan.android.flight.common.utils;

import com.meituan.android.trafficayers.common.TrafficLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class DrawableLoadErrorAction implements Action1<Throwable> {

    public static ChangeQuickRedirect patchRedirect;

    @Override
    public void call(Throwable th) {
        // A patched body, if present, runs instead of the log call.
        if (PatchProxy.isSupport(new Object[]{th}, this, patchRedirect, false, "1614cb16f6f4c6ce906c8fc24e1c849e", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{th}, this, patchRedirect, false, "1614cb16f6f4c6ce906c8fc24e1c849e", new Class[]{Throwable.class}, Void.TYPE);
            return;
        }
        TrafficLogger.logError("Throwable get BitmapDrawable failed");
    }
}
