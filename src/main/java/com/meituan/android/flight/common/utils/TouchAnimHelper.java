/*
 * Holds the mutable flags that let the touch listener and the animator listeners coordinate, with
 * each of them reading and writing its fields directly.
 */
package com.meituan.android.flight.common.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TouchAnimHelper {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set on ACTION_UP, cleared on ACTION_CANCEL, and cleared when FinishAnimListener consumes it
     * at animation end.
     */
    boolean callbackPending;
    boolean idle;
    public AnimationDoneListener listener;
    boolean restartPending;

    public interface AnimationDoneListener {
        void onAnimationDone();
    }

    public TouchAnimHelper() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5ac5b6e5c7812a0011d80ad64af5ad92", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5ac5b6e5c7812a0011d80ad64af5ad92", new Class[0], void.class);
            return;
        }
        this.callbackPending = false;
        this.restartPending = false;
        this.idle = true;
    }
}
