/*
 * Button handler that cancels the dialog it was clicked in and does nothing else.
 */
package com.meituan.android.flight.business.submitorder.contact.dialog;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PlaneContactEditFragmentDialog$4 implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final PlaneContactEditFragmentDialog dialog;

    public PlaneContactEditFragmentDialog$4(PlaneContactEditFragmentDialog planeContactEditFragmentDialog) {
        this.dialog = planeContactEditFragmentDialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "53d4a49742eeebdcf94f69fded86ca1f", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "53d4a49742eeebdcf94f69fded86ca1f", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Uses cancel rather than dismiss: for an Android Dialog, cancel runs any OnCancelListener
        // on it before dismissing. No request is made, and no state of
        // PlaneContactEditFragmentDialog is touched.
        dialogInterface.cancel();
    }
}
