/*
 * Handles a dialog button that keeps the user where they are: it dismisses the dialog and records
 * a click with AnalyticsUtils, without touching any order state or calling back into the
 * fragment's flow.
 */
package com.meituan.android.flight.business.submitorder;

import android.app.Activity;
import android.content.DialogInterface;

import com.meituan.android.trafficayers.utils.AnalyticsUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

public final class FlightSubmitOrderFragment$24 implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FlightSubmitOrderFragment fragment;

    public FlightSubmitOrderFragment$24(FlightSubmitOrderFragment flightSubmitOrderFragment) {
        this.fragment = flightSubmitOrderFragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // With a replacement found by PatchProxy, the dismiss and tracking below are both skipped.
        if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "5f9b1142a2bb1cddbd09ce6b3c282dfc", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "5f9b1142a2bb1cddbd09ce6b3c282dfc", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // The dialog passed to onClick is the one closed, so this listener works for whichever
        // dialog it is attached to.
        dialog.dismiss();
        // $25 sends a different bid string and label, which keeps the two handlers apart in click
        // data; null means no extra map of values is sent.
        AnalyticsUtils.trackClick((Activity) this.fragment.getActivity(), "b_3tpnfthe", "回退弹窗点击继续浏览", (Map) null);
    }
}
