/*
 * Offers the host app an init entry point for the flight module. Its body does nothing unless a
 * patch registered through changeQuickRedirect takes over the call.
 */
package com.meituan.android.flight.common;

import android.app.Application;
import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public final class FlightInitModule {
    public static ChangeQuickRedirect changeQuickRedirect;

    public FlightInitModule() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0ebebc139b72ab1d95f116e16bd288a7", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0ebebc139b72ab1d95f116e16bd288a7", new Class[0], Void.TYPE);
        }
    }

    @Keep
    public static void init(Application application) {
        if (PatchProxy.isSupport(new Object[]{application}, null, changeQuickRedirect, true, "e107a05cc5daa98876fc868a044bfb51", 4611686018427387904L, new Class[]{Application.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{application}, null, changeQuickRedirect, true, "e107a05cc5daa98876fc868a044bfb51", new Class[]{Application.class}, Void.TYPE);
        }
    }
}
