/*
 * Subscriber on a stream of background-image configurations. Each emitted BgImageInfo is handed,
 * together with the fragment this action was built for, to FlightCardFragment.loadListBackground.
 */
package com.meituan.android.flight.business.homepage.flightcard;

import com.meituan.android.flight.model.bean.homepage.FlightHomeConfigResult;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class BgImageInfoAction implements Action1<FlightHomeConfigResult.BgImageInfo> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FlightCardFragment fragment;

    public BgImageInfoAction(FlightCardFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * When PatchProxy.isSupport accepts the call, accessDispatch handles it instead and
     * loadListBackground is not reached. The other guarded methods in these files follow the same
     * pattern.
     */
    public final void call(FlightHomeConfigResult.BgImageInfo bgImageInfo) {
        if (PatchProxy.isSupport(new Object[]{bgImageInfo}, this, changeQuickRedirect, false, "754d5a17c5e39dcbb03a5061b59f0c6b", 4611686018427387904L, new Class[]{FlightHomeConfigResult.BgImageInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bgImageInfo}, this, changeQuickRedirect, false, "754d5a17c5e39dcbb03a5061b59f0c6b", new Class[]{FlightHomeConfigResult.BgImageInfo.class}, Void.TYPE);
        } else {
            FlightCardFragment.loadListBackground(this.fragment, bgImageInfo);
        }
    }
}
