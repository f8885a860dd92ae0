/*
 * Click listener for the top-left back button: it records a click event through AnalyticsUtils,
 * then finishes the activity that hosts the given fragment.
 */
package com.meituan.android.flight.business.homepage.rainbowpage;

import android.view.View;

import com.meituan.android.trafficayers.utils.AnalyticsUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 左上角返回按钮点击
 **/
public final class TrafficRainBowHomeFragment$10 implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Owning fragment; the click finishes the activity returned by its getActivity().
     */
    public final TrafficRainBowHomeFragment fragment;

    public TrafficRainBowHomeFragment$10(TrafficRainBowHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "935ba94eeff9c6e729ffb60e333e4539", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "935ba94eeff9c6e729ffb60e333e4539", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Logged before finish(), so the click is recorded while the page is still open.
        AnalyticsUtils.trackClick("b_8GI9a", "大交通新首页", "点击左上角back按钮");
        fragment.getActivity().finish();
    }
}
