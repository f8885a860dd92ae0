/*
 * Carries a single int, subscribe, read through getSubscribe; the class has no setter and its
 * constructor does no setup.
 */
package com.meituan.android.flight.model.bean.flightstatus;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class CanSubscribeResult {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * A primitive int, so a missing value reads as 0 rather than null.
     */
    private int subscribe;

    public CanSubscribeResult() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "687e785650dec845f723f60a32d38688", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "687e785650dec845f723f60a32d38688", new Class[0], Void.TYPE);
        }
    }

    public int getSubscribe() {
        return subscribe;
    }
}
