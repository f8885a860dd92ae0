/*
 * Reacts to a location value from an Rx stream. A null CityWrapper switches the fragment to view
 * state 3, and any non-null one starts a new preferential-info request on the held fragment.
 */
package com.meituan.android.flight.business.preferential.fragment;

import com.meituan.android.flight.model.bean.CityWrapper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class CityWrapperAction implements Action1<CityWrapper> {
    public static ChangeQuickRedirect quickRedirect;
    public final RipperPreferentialFragment fragment;

    public CityWrapperAction(RipperPreferentialFragment fragment) {
        this.fragment = fragment;
    }

    public final void call(CityWrapper cityWrapper) {
        // Robust hot-patch hook
        if (PatchProxy.isSupport(new Object[]{cityWrapper}, this, quickRedirect, false, "ca1cffc82b0a8c9aaf61fd1740c9c4a9", 4611686018427387904L, new Class[]{CityWrapper.class}, Void.TYPE)) {
            // When a patch handles the call, the null check and the request below are skipped.
            PatchProxy.accessDispatch(new Object[]{cityWrapper}, this, quickRedirect, false, "ca1cffc82b0a8c9aaf61fd1740c9c4a9", new Class[]{CityWrapper.class}, Void.TYPE);
        } else if (cityWrapper == null) {
            this.fragment.showViewState(3);
        } else {
            // Only the presence of the wrapper is checked here; its city code is not looked at
            // before requesting.
            RipperPreferentialFragment.requestPreferentialInfo(this.fragment);
        }
    }
}
