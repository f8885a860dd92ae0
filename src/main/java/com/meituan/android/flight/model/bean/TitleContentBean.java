/*
 * Serializable title and content string pair exposed through getters only. It has no setters, so
 * values come from deserialization or from serialization of a containing object.
 */
package com.meituan.android.flight.model.bean;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

@Keep
public class TitleContentBean implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String content;
    private String title;

    /**
     * Only the PatchProxy redirect check runs here, so title and content stay null until filled.
     */
    public TitleContentBean() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f9e0471fb50bdfbd9bc997907faef862", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f9e0471fb50bdfbd9bc997907faef862", new Class[0], Void.TYPE);
        }
    }

    public String getTitle() {
        return this.title;
    }

    public String getContent() {
        return this.content;
    }
}
