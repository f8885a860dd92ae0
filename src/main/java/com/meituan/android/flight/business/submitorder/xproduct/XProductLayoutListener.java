/*
 * Prepares the slide animations for an X product layout after its first layout pass, when the
 * layout's height is finally known. The listener removes itself so that it runs once, then moves
 * the layout down by its height at once. It stores a deselect animator and a select animator on
 * the shared handler, and may post XProductDelayedRunnable to start the first animation.
 */
package com.meituan.android.flight.business.submitorder.xproduct;

import android.animation.ObjectAnimator;
import android.os.Build;
import android.os.Handler;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.meituan.android.flight.model.bean.pricecheck.XProductListItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class XProductLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public static ChangeQuickRedirect patchRedirect;
    public final XProductListItem item;
    public final LinearLayout layout;
    public final XProductView.AnimHandler handler;
    public final XProductView owner;

    public XProductLayoutListener(XProductView owner, LinearLayout layout, XProductView.AnimHandler handler, XProductListItem item) {
        this.owner = owner;
        this.layout = layout;
        this.handler = handler;
        this.item = item;
    }

    @Override
    public final void onGlobalLayout() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "dfab19b27482b84a548c121355f0e418", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "dfab19b27482b84a548c121355f0e418", new Class[0], Void.TYPE);
            return;
        }
        // removeOnGlobalLayoutListener exists from API 16 on, and older versions only offer
        // removeGlobalOnLayoutListener. Removing the listener first keeps later layout passes from
        // rebuilding the animators.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            this.layout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        } else {
            this.layout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }
        // Move the layout down by its own height at once, before any visible animation
        ObjectAnimator translationAnim = ObjectAnimator.ofFloat(this.layout, "translationY", new float[]{0.0f, (float) this.layout.getHeight()});
        translationAnim.setDuration(0);
        translationAnim.start();
        // Both animators capture the height read at this moment. For a 120 px layout, deselect
        // moves translationY from 0 to 120 and select moves it from 120 back to 0.
        ObjectAnimator deselectAnimator = ObjectAnimator.ofFloat(this.layout, "translationY", new float[]{0.0f, (float) this.layout.getHeight()});
        ObjectAnimator selectAnimator = ObjectAnimator.ofFloat(this.layout, "translationY", new float[]{(float) this.layout.getHeight(), 0.0f});
        XProductView.AnimHandler.setDeselectAnimator(this.handler, deselectAnimator);
        XProductView.AnimHandler.setSelectAnimator(this.handler, selectAnimator);
        // The delayed start is posted only when preFirstPriceEnabled is false and the item is
        // unchecked. new Handler() binds to the calling thread's looper, which for layout
        // callbacks is the UI thread.
        if (!this.owner.getViewModel().preFirstPriceEnabled && !this.item.isCheck()) {
            new Handler().postDelayed(new XProductDelayedRunnable(this), 500);
        }
    }
}
