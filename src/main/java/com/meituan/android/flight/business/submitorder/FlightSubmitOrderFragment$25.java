/*
 * Handles the dialog choice that leaves the page: it records the click with AnalyticsUtils and
 * then replays a back press on the hosting activity, so the activity's own back handling decides
 * what happens next.
 */
package com.meituan.android.flight.business.submitorder;

import android.app.Activity;
import android.content.DialogInterface;

import com.meituan.android.trafficayers.utils.AnalyticsUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

public final class FlightSubmitOrderFragment$25 implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FlightSubmitOrderFragment fragment;

    public FlightSubmitOrderFragment$25(FlightSubmitOrderFragment flightSubmitOrderFragment) {
        this.fragment = flightSubmitOrderFragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "512abd6462fb887f86bf8af38f704797", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "512abd6462fb887f86bf8af38f704797", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Tracking runs before the back press, so the click is recorded before the activity starts
        // handling back.
        AnalyticsUtils.trackClick((Activity) this.fragment.getActivity(), "b_lm1glb8v", "回退弹窗点击狠心离开", (Map) null);
        // The cast assumes the fragment's context is an Activity; when the fragment is detached
        // getContext returns null and the check below skips the back press.
        Activity activity = (Activity) this.fragment.getContext();
        if (activity != null) {
            activity.onBackPressed();
        }
    }
}
