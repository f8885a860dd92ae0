/*
 * Pairs an integer icon id with a description string, both fixed at construction and exposed only
 * through getters.
 */
package com.meituan.android.flight.model.bean.homepage;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class FlightBottomTip {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int iconId;
    private String desc;

    public FlightBottomTip(int iconId, String desc) {
        // The else branch does the job of an early return: the plain assignments run only when no
        // patch takes the call.
        if (PatchProxy.isSupport(new Object[]{new Integer(iconId), desc}, this, changeQuickRedirect, false, "8bdf9873d36b2eed6955ce5c85434b16", 6917529027641081856L, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(iconId), desc}, this, changeQuickRedirect, false, "8bdf9873d36b2eed6955ce5c85434b16", new Class[]{Integer.TYPE, String.class}, Void.TYPE);
        } else {
            this.iconId = iconId;
            this.desc = desc;
        }
    }

    public int getIconId() {
        return iconId;
    }

    public String getDesc() {
        return desc;
    }
}
