/*
 * Takes a FlightHomeConfigResult.BgImageInfo and hands it, together with the fragment captured at
 * construction, to the static FlightCardFragment.updateListBackground.
 */
package com.meituan.android.flight.business.homepage.rainbowpage.flightcard;

import com.meituan.android.flight.model.bean.homepage.FlightHomeConfigResult;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class FlightCardFragment$3 implements Action1<FlightHomeConfigResult.BgImageInfo> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FlightCardFragment fragment;

    public FlightCardFragment$3(FlightCardFragment flightCardFragment) {
        this.fragment = flightCardFragment;
    }

    public final void call(FlightHomeConfigResult.BgImageInfo bgImageInfo) {
        // When PatchProxy.isSupport reports a redirect for this method, the argument goes to
        // PatchProxy.accessDispatch and the local body is skipped, so updateListBackground is not
        // called from here.
        if (PatchProxy.isSupport(new Object[]{bgImageInfo}, this, changeQuickRedirect, false, "915b0b7dbe4e7b3f063253cb30b34056", 4611686018427387904L, new Class[]{FlightHomeConfigResult.BgImageInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bgImageInfo}, this, changeQuickRedirect, false, "915b0b7dbe4e7b3f063253cb30b34056", new Class[]{FlightHomeConfigResult.BgImageInfo.class}, Void.TYPE);
            return;
        }
        FlightCardFragment.updateListBackground(this.fragment, bgImageInfo);
    }
}
