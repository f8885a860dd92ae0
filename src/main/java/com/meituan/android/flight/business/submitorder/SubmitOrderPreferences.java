package com.meituan.android.flight.business.submitorder;

import android.annotation.SuppressLint;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Holds no state; the constructor only lets PatchProxy replace its body when a patch is present.
 */
@SuppressLint({"CommitPrefEdits"})
public final class SubmitOrderPreferences {

    public static ChangeQuickRedirect changeQuickRedirect;

    public SubmitOrderPreferences() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a5039684c3ff8c3c893c44e99919a979", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a5039684c3ff8c3c893c44e99919a979", new Class[0], void.class);
        }
    }
}
