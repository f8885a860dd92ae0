/*
 * Task that reloads the flight list through the fragment with false as the flag, but only while
 * the fragment still has an activity and a view and is added.
 */
package com.meituan.android.flight.business.fnlist.single;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FlightInfoListFragment$3 implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FlightInfoListFragment this$0;

    public FlightInfoListFragment$3(FlightInfoListFragment flightInfoListFragment) {
        this.this$0 = flightInfoListFragment;
    }

    @Override
    public final void run() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0e09f761aa598e92535d4bf9041671dd", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0e09f761aa598e92535d4bf9041671dd", new Class[0], Void.TYPE);
        } else if (this.this$0.getActivity() != null && this.this$0.getView() != null && this.this$0.isAdded()) {
            // The three checks turn the reload into a no-op once the fragment has lost its
            // activity or its view, or has been removed, since a Runnable can run after that
            // happens.
            FlightInfoListFragment.reloadList(this.this$0, false);
        }
    }
}
