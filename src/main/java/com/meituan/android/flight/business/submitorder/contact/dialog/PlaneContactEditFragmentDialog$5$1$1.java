/*
 * Delayed task posted by PlaneContactEditFragmentDialog$5$1 after a delete succeeds; when it runs,
 * it closes the edit dialog.
 */
package com.meituan.android.flight.business.submitorder.contact.dialog;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PlaneContactEditFragmentDialog$5$1$1 implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final PlaneContactEditFragmentDialog$5$1 parent;

    public PlaneContactEditFragmentDialog$5$1$1(PlaneContactEditFragmentDialog$5$1 planeContactEditFragmentDialog$5$1) {
        this.parent = planeContactEditFragmentDialog$5$1;
    }

    @Override
    public final void run() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6de70db613f2394e51c9e9ad67b452d3", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6de70db613f2394e51c9e9ad67b452d3", new Class[0], Void.TYPE);
            return;
        }
        // Reaches the edit dialog through the success action and its delete handler. Allowing
        // state loss keeps the dismiss from throwing if the dialog's state was saved during the
        // delay.
        this.parent.deleteListener.dialog.dismissAllowingStateLoss();
    }
}
