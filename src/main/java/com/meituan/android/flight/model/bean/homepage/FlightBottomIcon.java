/*
 * Holds the data for one bottom icon: a name, color, redirect URL, integer id and type, several
 * image URLs, a superscript string and an int fallback resource. Instances come from one of two
 * constructors and are read through getters, and only iconImageUrl and defaultRes can be changed
 * afterwards. Each constructor first offers the call to PatchProxy with the static
 * changeQuickRedirect; when a patch takes it, the call is dispatched there and the plain field
 * assignments are skipped.
 */
package com.meituan.android.flight.model.bean.homepage;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

@Keep
public class FlightBottomIcon implements Serializable {
    /**
     * Static, so one slot serves every instance; each constructor passes it to
     * PatchProxy.isSupport to decide whether a patch replaces the body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private String iconName;
    private String iconImageUrl;
    /**
     * iconInactiveImageUrl, opaqueImageUrl and iconSuperscript have getters but no setter here,
     * and neither constructor assigns them.
     */
    private String iconInactiveImageUrl;
    private String opaqueImageUrl;
    private String iconSuperscript;
    private String iconRedirectUrl;
    private String iconColor;
    private int iconId;
    private int iconType;
    private int defaultRes;

    /**
     * Leaves defaultRes at 0 and all image URLs and the superscript null.
     */
    public FlightBottomIcon(int iconId, int iconType, String iconColor, String iconName,
                            String iconRedirectUrl) {
        // When isSupport reports a patch, accessDispatch runs it with the same arguments boxed and
        // typed, and the return skips the assignments below.
        if (PatchProxy.isSupport(new Object[]{new Integer(iconId), new Integer(iconType), iconColor, iconName, iconRedirectUrl}, this, changeQuickRedirect, false, "cab587005409bdcd6ab01bb67926d690", 6917529027641081856L, new Class[]{Integer.TYPE, Integer.TYPE, String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(iconId), new Integer(iconType), iconColor, iconName, iconRedirectUrl}, this, changeQuickRedirect, false, "cab587005409bdcd6ab01bb67926d690", new Class[]{Integer.TYPE, Integer.TYPE, String.class, String.class, String.class}, Void.TYPE);
            return;
        }
        this.iconId = iconId;
        this.iconType = iconType;
        this.iconColor = iconColor;
        this.iconName = iconName;
        this.iconRedirectUrl = iconRedirectUrl;
    }

    /**
     * Same as the five-argument form plus defaultRes; for example passing 7 makes getDefaultRes
     * return 7 until setDefaultRes changes it.
     */
    public FlightBottomIcon(int iconId, int iconType, String iconColor, String iconName,
                            String iconRedirectUrl, int defaultRes) {
        if (PatchProxy.isSupport(new Object[]{new Integer(iconId), new Integer(iconType), iconColor, iconName, iconRedirectUrl, new Integer(defaultRes)}, this, changeQuickRedirect, false, "7fa5b4ed58f836db6ce2dcaf3cb2a779", 6917529027641081856L, new Class[]{Integer.TYPE, Integer.TYPE, String.class, String.class, String.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(iconId), new Integer(iconType), iconColor, iconName, iconRedirectUrl, new Integer(defaultRes)}, this, changeQuickRedirect, false, "7fa5b4ed58f836db6ce2dcaf3cb2a779", new Class[]{Integer.TYPE, Integer.TYPE, String.class, String.class, String.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        this.iconId = iconId;
        this.iconType = iconType;
        this.iconColor = iconColor;
        this.iconName = iconName;
        this.iconRedirectUrl = iconRedirectUrl;
        this.defaultRes = defaultRes;
    }

    public String getIconColor() {
        return iconColor;
    }

    /**
     * One of only two mutators; no constructor takes the image URL, so this is how it gets a value
     * after construction.
     */
    public void setIconImageUrl(String iconImageUrl) {
        this.iconImageUrl = iconImageUrl;
    }

    public String getIconImageUrl() {
        return iconImageUrl;
    }

    public String getIconName() {
        return iconName;
    }

    public String getIconRedirectUrl() {
        return iconRedirectUrl;
    }

    public int getIconId() {
        return iconId;
    }

    public int getIconType() {
        return iconType;
    }

    public String getIconSuperscript() {

        return iconSuperscript;
    }

    public String getIconInactiveImageUrl() {
        return this.iconInactiveImageUrl;
    }

    public void setDefaultRes(int defaultRes) {
        this.defaultRes = defaultRes;
    }

    public int getDefaultRes() {
        return defaultRes;
    }

    public String getOpaqueImageUrl() {
        return opaqueImageUrl;
    }
}
