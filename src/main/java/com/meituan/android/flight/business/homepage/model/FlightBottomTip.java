/*
 * Immutable holder pairing an icon id with a description string, filled either by the constructor
 * or by Gson when a bottom-tip list is deserialized.
 */
package com.meituan.android.flight.business.homepage.model;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Description: 返回的底部提示
 */
@Keep
public class FlightBottomTip {

    public static ChangeQuickRedirect changeQuickRedirect;
    private int iconId;
    private String desc;

    public FlightBottomTip(int iconId, String desc) {
        // When PatchProxy reports a replacement for this constructor, the call is dispatched to it
        // and the early return leaves both fields unset.
        if (PatchProxy.isSupport(new Object[]{new Integer(iconId), desc}, this, changeQuickRedirect, false, "94020211c6daf79026be28e8cf677d4a", 6917529027641081856L, new Class[]{int.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(iconId), desc}, this, changeQuickRedirect, false, "94020211c6daf79026be28e8cf677d4a", new Class[]{int.class, String.class}, Void.TYPE);
            return;
        }
        this.iconId = iconId;
        this.desc = desc;
    }

    public int getIconId() {
        return iconId;
    }

    public String getDesc() {
        return desc;
    }
}
