/*
 * Holds a date and an authorization string and renders them as two lines of the form Date=value
 * and Authorization=value.
 */
package com.meituan.android.flight.model.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SecurityHeader {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String date;
    private String authorization;

    @Override
    public String toString() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c2dac6ddd1b0cb26609fc57c42f988d2", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c2dac6ddd1b0cb26609fc57c42f988d2", new Class[0], String.class);
        }
        // A null field prints as null, and no newline follows the second line.
        return "Date=" + date + "\nAuthorization=" + authorization;
    }
}
