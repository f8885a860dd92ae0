/*
 * Describes one icon in a card's bottom row: id, type, colour, name, redirect link, image links,
 * superscript and a fallback resource value. Both constructors fill the same five fields; only the
 * longer one also sets defaultRes, which otherwise stays 0 until setDefaultRes is called. The
 * superscript, inactive and opaque image links are set by neither constructor and have no setter
 * here, so on an instance built with new they read null.
 */
package com.meituan.android.flight.model.bean.homepage;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

@Keep
public class FlightCardBottomIcon implements Serializable {
    /**
     * The constructors check this through PatchProxy.isSupport; when that reports support,
     * PatchProxy.accessDispatch runs instead and the assignments are skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    // 图标id
    private int iconId;

    // 图标类型
    private int iconType;

    //图标颜色
    private String iconColor;

    private String iconName;

    // 跳转链接
    private String iconRedirectUrl;

    // 图片链接
    private String iconImageUrl;

    // 角标
    private String iconSuperscript;

    // 未激活图标链接
    private String iconInactiveImageUrl;

    private String opaqueImageUrl;

    /**
     * Zero after the five-argument constructor; set by the six-argument one or by setDefaultRes.
     */
    private int defaultRes;

    public FlightCardBottomIcon(int iconId, int iconType, String iconColor, String iconName, String iconRedirectUrl) {
        if (PatchProxy.isSupport(new Object[]{new Integer(iconId), new Integer(iconType), iconColor, iconName, iconRedirectUrl}, this, changeQuickRedirect, false, "fa914ba2a069a6bba41a993fc8cb3160", 6917529027641081856L, new Class[]{Integer.TYPE, Integer.TYPE, String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(iconId), new Integer(iconType), iconColor, iconName, iconRedirectUrl}, this, changeQuickRedirect, false, "fa914ba2a069a6bba41a993fc8cb3160", new Class[]{Integer.TYPE, Integer.TYPE, String.class, String.class, String.class}, Void.TYPE);
            // Returning here skips the assignments, so a redirected construction leaves every
            // field at its default.
            return;
        }
        this.iconId = iconId;
        this.iconType = iconType;
        this.iconColor = iconColor;
        this.iconName = iconName;
        this.iconRedirectUrl = iconRedirectUrl;
    }

    public FlightCardBottomIcon(int iconId, int iconType, String iconColor, String iconName, String iconRedirectUrl, int defaultRes) {
        if (PatchProxy.isSupport(new Object[]{new Integer(iconId), new Integer(iconType), iconColor, iconName, iconRedirectUrl, new Integer(defaultRes)}, this, changeQuickRedirect, false, "8cfcdd5120d9d5975c1dd55cd2dc45cc", 6917529027641081856L, new Class[]{Integer.TYPE, Integer.TYPE, String.class, String.class, String.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(iconId), new Integer(iconType), iconColor, iconName, iconRedirectUrl, new Integer(defaultRes)}, this, changeQuickRedirect, false, "8cfcdd5120d9d5975c1dd55cd2dc45cc", new Class[]{Integer.TYPE, Integer.TYPE, String.class, String.class, String.class, Integer.TYPE}, Void.TYPE);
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
     * Of the image links, this is the only one that can be set on a constructed instance.
     */
    public void setIconImageUrl(String iconUrl) {
        this.iconImageUrl = iconUrl;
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
        return iconInactiveImageUrl;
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

    /**
     * Of the five values the constructors set, iconId is the only one with a setter, so it alone
     * can change afterwards.
     */
    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

}
