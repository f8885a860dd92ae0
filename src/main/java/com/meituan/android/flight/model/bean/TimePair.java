/*
 * Serializable pair of a name string and a time string with getters only. Outside this class,
 * values come from deserialization and are then read-only.
 */
package com.meituan.android.flight.model.bean;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

@Keep
public class TimePair implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String name;
    private String time;

    /**
     * Apart from the PatchProxy redirect this constructor does nothing, so both strings start as
     * null.
     */
    public TimePair() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "03eb92e2cf3fa0d356dbb506813b0872", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "03eb92e2cf3fa0d356dbb506813b0872", new Class[0], Void.TYPE);
        }
    }

    public String getName() {
        return this.name;
    }

    public String getTime() {
        return this.time;
    }
}
