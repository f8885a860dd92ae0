/*
 * Builds click and view analytics events for a view through Iceberg, attaching the caller's bid
 * along with a fixed cid and channel. Both methods follow the same pattern and first let
 * PatchProxy dispatch the call elsewhere.
 */
package com.meituan.android.flight.common.utils;

import android.view.View;

import com.meituan.hotel.android.hplus.iceberg.Iceberg;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ViewTracker {
    public static ChangeQuickRedirect patchRedirect;

    public ViewTracker() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "e5c4afa4ec8e91292c39049709cedb91", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "e5c4afa4ec8e91292c39049709cedb91", new Class[0], Void.TYPE);
        }
    }

    /**
     * The view and bid go to Iceberg unchecked, so null handling is whatever Iceberg does.
     */
    public static void trackClick(View view, String bid) {
        if (PatchProxy.isSupport(new Object[]{view, bid}, null, patchRedirect, true, "235d4d6edd64b2d072e5f3514c1f899b", 4611686018427387904L, new Class[]{View.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bid}, null, patchRedirect, true, "235d4d6edd64b2d072e5f3514c1f899b", new Class[]{View.class, String.class}, Void.TYPE);
            return;
        }
        // Every caller shares the same cid and channel.
        Iceberg.clickEvent(view).bid(bid).cid("c_ugoquhdc").channel("traffic");
    }

    public static void trackView(View view, String bid) {
        if (PatchProxy.isSupport(new Object[]{view, bid}, null, patchRedirect, true, "3649ef379ccc622265925b15ca8577fb", 4611686018427387904L, new Class[]{View.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bid}, null, patchRedirect, true, "3649ef379ccc622265925b15ca8577fb", new Class[]{View.class, String.class}, Void.TYPE);
            return;
        }
        // Differs from trackClick only in starting from viewEvent instead of clickEvent.
        Iceberg.viewEvent(view).bid(bid).cid("c_ugoquhdc").channel("traffic");
    }
}
