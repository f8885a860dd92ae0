/*
 * Starts the delayed slide for an X product once its layout is known. XProductLayoutListener posts
 * this runnable 500 ms after the first layout pass, and the runnable reads the owner, item and
 * handler from that listener's fields.
 */
package com.meituan.android.flight.business.submitorder.xproduct;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class XProductDelayedRunnable implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    public final XProductLayoutListener layoutListener;

    public XProductDelayedRunnable(XProductLayoutListener layoutListener) {
        this.layoutListener = layoutListener;
    }

    @Override
    public final void run() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "7371d317476e2379c9a2aac93df59aaf", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "7371d317476e2379c9a2aac93df59aaf", new Class[0], Void.TYPE);
            return;
        }
        // Passes true when the item's reverse caption is non-empty, which is the same rule the
        // check click listener applies when unchecking.
        XProductView.startDelayedAnimation(this.layoutListener.owner, TextUtils.isEmpty(this.layoutListener.item.getReverseCaption()) ^ true, this.layoutListener.handler);
    }
}
