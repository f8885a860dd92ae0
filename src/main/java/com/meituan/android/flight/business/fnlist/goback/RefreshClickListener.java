/*
 * Reloads the round-trip flight list when a dialog button is clicked. Any click, whatever its
 * button index, calls loadFlightList(true) on the presenter supplied at construction.
 */
package com.meituan.android.flight.business.fnlist.goback;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RefreshClickListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Presenter to reload, fixed when the listener is built.
     */
    public final GoBackFlightListPresenter val$presenter;

    public RefreshClickListener(GoBackFlightListPresenter goBackFlightListPresenter) {
        this.val$presenter = goBackFlightListPresenter;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // When a patch is installed, the patch handles the click and no reload happens here.
        if (PatchProxy.isSupport(new Object[]{dialogInterface, Integer.valueOf(i)}, this, patchRedirect, false, "4416d205b48e55370a52c7e900f3f5d1", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialogInterface, Integer.valueOf(i)}, this, patchRedirect, false, "4416d205b48e55370a52c7e900f3f5d1", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
        } else {
            this.val$presenter.loadFlightList(true);
        }
    }
}
