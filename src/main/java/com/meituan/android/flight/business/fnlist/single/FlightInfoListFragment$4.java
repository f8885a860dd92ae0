/*
 * Click listener that forwards any click, whichever view was tapped, to the presenter's onRefresh.
 */
package com.meituan.android.flight.business.fnlist.single;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FlightInfoListFragment$4 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FlightInfoListFragment this$0;

    public FlightInfoListFragment$4(FlightInfoListFragment flightInfoListFragment) {
        this.this$0 = flightInfoListFragment;
    }

    @Override
    public final void onClick(View view) {
        // When a patch is installed, it handles the click, and onRefresh is not called from here.
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "a61051133ba60757d8a9637756d7d26f", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "a61051133ba60757d8a9637756d7d26f", new Class[]{View.class}, Void.TYPE);
        } else {
            // The presenter is fetched from the fragment at click time, not captured when the
            // listener is built, so the current presenter is the one refreshed.
            FlightInfoListFragment.getPresenter(this.this$0).onRefresh();
        }
    }
}
