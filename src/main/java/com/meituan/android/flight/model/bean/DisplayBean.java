/*
 * Read-only display settings: content and color for the main, price and special parts, plus a font
 * size. With no setters, the fields can only be filled through reflection, such as
 * deserialization; unset strings stay null and fontSize stays 0. Colors are kept as strings and
 * not parsed here, and @Keep preserves the field names that reflection needs.
 */
package com.meituan.android.flight.model.bean;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

@Keep
public class DisplayBean implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String color;
    private String content;
    private int fontSize;
    private String priceColor;
    private String priceContent;
    private String specialColor;
    private String specialContent;

    public DisplayBean() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dc34ffb44d0073a2a84165a8507adb94", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dc34ffb44d0073a2a84165a8507adb94", new Class[0], Void.TYPE);
        }
    }

    public String getContent() {
        return this.content;
    }

    public String getColor() {
        return this.color;
    }

    public int getFontSize() {
        return this.fontSize;
    }

    public String getSpecialContent() {
        return this.specialContent;
    }

    public String getSpecialColor() {
        return this.specialColor;
    }

    public String getPriceContent() {
        return this.priceContent;
    }

    public String getPriceColor() {
        return this.priceColor;
    }
}
