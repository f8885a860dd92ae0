/*
 * Animator listener for a passenger row's swipe animation that reveals a delete panel. While the
 * animation runs, the delete icon is not clickable. At the end the icon becomes clickable and
 * selected, the arrow is hidden, the delete layout is shown and the holder is marked swiped. The
 * framework's Animator.cancel also calls onAnimationEnd, so a cancelled animation still reaches
 * that end state.
 */
package com.meituan.android.flight.business.submitorder.passenger;

import android.animation.Animator;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PassengerPanelAnimatorListener implements Animator.AnimatorListener {
    public static ChangeQuickRedirect patchRedirect;
    public final PassengerBlockAdapter adapter;
    public final PassengerBlockAdapter.ViewHolder holder;

    public PassengerPanelAnimatorListener(PassengerBlockAdapter passengerBlockAdapter, PassengerBlockAdapter.ViewHolder viewHolder) {
        this.adapter = passengerBlockAdapter;
        this.holder = viewHolder;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        if (PatchProxy.isSupport(new Object[]{animator}, this, patchRedirect, false, "08092764b30ebb837ad574033af12bff", 4611686018427387904L, new Class[]{Animator.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{animator}, this, patchRedirect, false, "08092764b30ebb837ad574033af12bff", new Class[]{Animator.class}, Void.TYPE);
        } else {
            // Blocks taps on the delete icon until the animation ends.
            this.holder.getDeleteIcon().setClickable(false);
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        if (PatchProxy.isSupport(new Object[]{animator}, this, patchRedirect, false, "8e66c4bdaaa0cb00f2d635a1d434eec0", 4611686018427387904L, new Class[]{Animator.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{animator}, this, patchRedirect, false, "8e66c4bdaaa0cb00f2d635a1d434eec0", new Class[]{Animator.class}, Void.TYPE);
            return;
        }
        // Re-enabled here, the only place in this listener that restores clicks.
        this.holder.getDeleteIcon().setClickable(true);
        this.holder.getDeleteIcon().setSelected(true);
        // INVISIBLE, so the arrow keeps its space.
        this.holder.getArrowIcon().setVisibility(View.INVISIBLE);
        this.holder.getDeleteLayout().setVisibility(View.VISIBLE);
        // The swiped flag is set last, after every view reflects the swiped state.
        this.holder.setSwiped(true);
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }
}
