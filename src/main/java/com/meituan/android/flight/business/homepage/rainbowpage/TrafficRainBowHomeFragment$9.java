/*
 * Scroll listener that fades the banner cover in as the page scrolls. Alpha grows linearly from 0
 * at the top to 0.8 at one banner height, and is held at 0.8 from there on. The banner height and
 * the cover view are both read from the fragment on every callback.
 */
package com.meituan.android.flight.business.homepage.rainbowpage;

import com.meituan.android.flight.business.homepage.rainbowpage.TrafficRainBowZoomScrollView.ScrollListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 随滚动距离渐变透明度
 **/
public final class TrafficRainBowHomeFragment$9 implements ScrollListener {
    public static ChangeQuickRedirect patchRedirect;
    public final TrafficRainBowHomeFragment fragment;

    public TrafficRainBowHomeFragment$9(TrafficRainBowHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrolled(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (PatchProxy.isSupport(new Object[]{new Integer(scrollX), new Integer(scrollY), new Integer(oldScrollX), new Integer(oldScrollY)}, this, patchRedirect, false, "d326a170b106da7614e191078a5f6ddf", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(scrollX), new Integer(scrollY), new Integer(oldScrollX), new Integer(oldScrollY)}, this, patchRedirect, false, "d326a170b106da7614e191078a5f6ddf", new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else if (scrollY < TrafficRainBowHomeFragment.getBannerHeight(fragment)) {
            // Example: banner height 400 and scrollY 200 give 200 × 0.8 / 400 = 0.4. This branch
            // runs only while scrollY is below the height, so for non-negative scrollY a height of
            // 0 takes the else branch and is never divided by.
            TrafficRainBowHomeFragment.getBannerCover(fragment).setAlpha((((float) scrollY) * 0.8f) / ((float) TrafficRainBowHomeFragment.getBannerHeight(fragment)));
        } else {
            // Held at the cap, so scrolling further does not darken the cover beyond 0.8.
            TrafficRainBowHomeFragment.getBannerCover(fragment).setAlpha(0.8f);
        }
    }
}
