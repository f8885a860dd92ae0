/*
 * Has only a patch redirect field and a constructor that checks it, so a patch can hook this
 * class; it has no other behavior.
 */
package com.meituan.android.flight.common;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FlightPatchStub {
    public static ChangeQuickRedirect changeQuickRedirect;

    public FlightPatchStub() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5bd00c79d4285630d80047f433598191", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5bd00c79d4285630d80047f433598191", new Class[0], Void.TYPE);
        }
    }
}
