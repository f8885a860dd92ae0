package com.meituan.android.flight.views;

import android.view.ViewTreeObserver;

/**
 * Recomputes the parallax scroll range on each layout: the target's height (the view when set, else
 * target_height) less the anchor's (the view when set, else anchor_offset) and, under a translucent
 * status bar, less the status bar. The content is then made tall enough to scroll that far.
 */
final class ParallaxLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final ParallaxScrollView scrollView;

    ParallaxLayoutListener(ParallaxScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public void onGlobalLayout() {
        ParallaxScrollView view = scrollView;
        int target = view.targetView != null ? view.targetView.getHeight() : view.targetHeight;
        int anchor = view.anchorView != null ? view.anchorView.getHeight() : view.anchorOffset;
        if (view.translucentStatusBar) {
            anchor += view.getStatusBarHeight();
        }
        view.scrollRange = Math.max(0, target - anchor);
        if (view.getChildCount() > 0 && view.scrollRange > 0) {
            view.adjustContentHeight();
        }
    }
}
