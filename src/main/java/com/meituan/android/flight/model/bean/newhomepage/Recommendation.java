/*
 * Serializable holder for the home page recommendation block, holding a width, a height and a web
 * view URL. There are no setters, so values come only from deserialization; missing ints stay 0
 * and a missing URL stays null. The constructor does nothing beyond its patch check.
 */
package com.meituan.android.flight.model.bean.newhomepage;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

@Keep
public class Recommendation implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;

    private int width;
    private int height;
    private String webViewUrl;

    public Recommendation() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c31734d12bab9746007d4620507247d8", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c31734d12bab9746007d4620507247d8", new Class[0], Void.TYPE);
        }
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getWebViewUrl() {
        return webViewUrl;
    }
}
