/*
 * Holds the title, image URL and redirect URL of one red packet entry as public fields with
 * matching getters; the no-argument constructor does nothing beyond offering the call to
 * PatchProxy, so all three start null.
 */
package com.meituan.android.flight.model.bean.homepage;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class RedPacket {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Public as well as exposed by getters, so callers can also write these fields directly.
     */
    public String iconTitle;
    public String iconImageUrl;
    public String iconRedirectUrl;

    public RedPacket() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "500734974a813fc4f4608e6ff75f9b45", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "500734974a813fc4f4608e6ff75f9b45", new Class[0], Void.TYPE);
        }
    }

    public String getIconImageUrl() {
        return iconImageUrl;
    }

    public String getIconRedirectUrl() {
        return iconRedirectUrl;
    }

    public String getIconTitle() {
        return iconTitle;
    }
}
