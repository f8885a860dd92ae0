/*
 * Drives a city-swap animation from the listener of the animator it is attached to. When that
 * animator starts, it locks the exchange icon and starts a second AnimatorSet alongside it. When
 * it ends, it unlocks the icon, puts both city views back at zero horizontal offset and notifies
 * an optional SwapCallback.
 */
package com.meituan.android.flight.business.homepage.flightcard.content;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FlightCardContentBlock$3 extends AnimatorListenerAdapter {
   public static ChangeQuickRedirect changeQuickRedirect;
   public final FlightCardContentBlock contentBlock;
   /**
    * Started from onAnimationStart, so it begins at the same moment as the animator this listener
    * watches.
    */
   public final AnimatorSet animatorSet;
   /**
    * May be null; onAnimationEnd checks it before calling onSwapped.
    */
   public final FlightCardContentBlock.SwapCallback callback;

   public FlightCardContentBlock$3(FlightCardContentBlock contentBlock, AnimatorSet animatorSet, FlightCardContentBlock.SwapCallback callback) {
      this.contentBlock = contentBlock;
      this.animatorSet = animatorSet;
      this.callback = callback;
   }

   @Override
   public final void onAnimationStart(Animator animator) {
       if (PatchProxy.isSupport(new Object[]{animator}, this, changeQuickRedirect, false, "78079b2dc9df771171d5cefaa0c2bab0", 4611686018427387904L, new Class[]{Animator.class}, Void.TYPE)) {
           PatchProxy.accessDispatch(new Object[]{animator}, this, changeQuickRedirect, false, "78079b2dc9df771171d5cefaa0c2bab0", new Class[]{Animator.class}, Void.TYPE);
       } else {
           // Keeping the exchange icon unclickable for the animation's length stops a second tap
           // from starting another swap midway.
           FlightCardContentBlock.getExchangeIcon(this.contentBlock).setClickable(false);
           this.animatorSet.start();
       }
   }

   @Override
   public final void onAnimationEnd(Animator animator) {
       if (PatchProxy.isSupport(new Object[]{animator}, this, changeQuickRedirect, false, "433910797972bc18b40bdac8f8234d7c", 4611686018427387904L, new Class[]{Animator.class}, Void.TYPE)) {
           PatchProxy.accessDispatch(new Object[]{animator}, this, changeQuickRedirect, false, "433910797972bc18b40bdac8f8234d7c", new Class[]{Animator.class}, Void.TYPE);
       } else {
           FlightCardContentBlock.getExchangeIcon(this.contentBlock).setClickable(true);
           // A zero-duration ObjectAnimator sets TranslationX to 0 at once, so both city views end
           // at their layout positions whatever offset the animation left.
           ObjectAnimator.ofFloat(FlightCardContentBlock.getFromCityView(this.contentBlock), "TranslationX", new float[]{0.0F}).setDuration(0L).start();
           ObjectAnimator.ofFloat(FlightCardContentBlock.getToCityView(this.contentBlock), "TranslationX", new float[]{0.0F}).setDuration(0L).start();
           // onSwapped runs only after both views are reset, so the callback sees them at rest.
           if (this.callback != null) {
               this.callback.onSwapped();
           }

       }
   }
}
