/*
 * Supplies the slide-up-and-fade entry animation for BaseAnimationAdapter. Each item starts half
 * its height below its place and fully transparent, then rises to its place while fading to
 * opaque. The base class decides when these animators run and sets their duration, stagger delay
 * and interpolator.
 */
package com.meituan.android.flight.business.ota.single;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SlideFadeAdapter extends BaseAnimationAdapter {
    public static ChangeQuickRedirect changeRedirect2;
    /**
     * Must be assigned before items bind, because the base onBindViewHolder reads this view's
     * layout manager.
     */
    public RecyclerView recyclerView;

    public SlideFadeAdapter(RecyclerView.Adapter adapter) {
        super(adapter);
        if (PatchProxy.isSupport(new Object[]{adapter}, this, changeRedirect2, false, "07c5b83b5a566edcb25904f52f0bc333", 6917529027641081856L, new Class[]{RecyclerView.Adapter.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{adapter}, this, changeRedirect2, false, "07c5b83b5a566edcb25904f52f0bc333", new Class[]{RecyclerView.Adapter.class}, Void.TYPE);
        }
    }

    @Override
    public final Animator[] createAnimators(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeRedirect2, false, "6e67205a423273a2793320761c5462a9", 4611686018427387904L, new Class[]{View.class}, Animator[].class)) {
            return (Animator[]) PatchProxy.accessDispatch(new Object[]{view}, this, changeRedirect2, false, "6e67205a423273a2793320761c5462a9", new Class[]{View.class}, Animator[].class);
        }
        // Passing 0 for both specs means UNSPECIFIED, so the view's wanted height is known even
        // before layout. For example, a view wanting 160 px starts 80 px lower.
        view.measure(0, 0);
        int measuredHeight = (int) (((float) view.getMeasuredHeight()) * 0.5f);
        // Setting the start values right away keeps the item hidden and offset during its start
        // delay, before the animators begin.
        ViewCompat.setTranslationY(view, (float) measuredHeight);
        ViewCompat.setAlpha(view, 0.0f);
        // The property names resolve to View's setTranslationY and setAlpha, and both animators
        // end at the resting values of 0 and 1.
        return new Animator[]{ObjectAnimator.ofFloat(view, "translationY", new float[]{(float) measuredHeight, 0.0f}), ObjectAnimator.ofFloat(view, "alpha", new float[]{0.0f, 1.0f})};
    }

    @Override
    public final RecyclerView getRecyclerView() {
        return this.recyclerView;
    }
}
