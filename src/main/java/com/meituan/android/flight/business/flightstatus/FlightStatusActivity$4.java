/*
 * Listener for the city swap animation in FlightStatusActivity. On start it locks the swap button
 * and starts the companion AnimatorSet, so both animations run together. On end it unlocks the
 * button, moves both city views back, swaps the departure and arrival fields in the activity's
 * search parameters, and then tells the activity.
 */
package com.meituan.android.flight.business.flightstatus;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FlightStatusActivity$4 extends AnimatorListenerAdapter {
    public static ChangeQuickRedirect patchRedirect;
    public final FlightStatusActivity this$0;
    /**
     * The companion animation; it starts only when the animation this listener is attached to
     * starts.
     */
    public final AnimatorSet val$b;

    public FlightStatusActivity$4(FlightStatusActivity activity, AnimatorSet animatorSet) {
        this.this$0 = activity;
        this.val$b = animatorSet;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        if (PatchProxy.isSupport(new Object[]{animation}, this, patchRedirect, false, "09d53bb852f80e28cabaf03fc4b795ce", 4611686018427387904L, new Class[]{Animator.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{animation}, this, patchRedirect, false, "09d53bb852f80e28cabaf03fc4b795ce", new Class[]{Animator.class}, Void.TYPE);
            return;
        }
        // Turning off clicks while the animation runs stops a second swap from starting over the
        // running one.
        FlightStatusActivity.getSwapButton(this.this$0).setClickable(false);
        this.val$b.start();
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        if (PatchProxy.isSupport(new Object[]{animation}, this, patchRedirect, false, "e022e7a4f5d8bc30e359bb3944374524", 4611686018427387904L, new Class[]{Animator.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{animation}, this, patchRedirect, false, "e022e7a4f5d8bc30e359bb3944374524", new Class[]{Animator.class}, Void.TYPE);
            return;
        }
        FlightStatusActivity.getSwapButton(this.this$0).setClickable(true);
        // A zero-length animator puts each view back to translationX 0 at once, undoing the slide
        // now that the underlying values are about to be swapped.
        ObjectAnimator.ofFloat(FlightStatusActivity.getDepartureView(this.this$0), "TranslationX", new float[]{0.0f}).setDuration(0).start();
        ObjectAnimator.ofFloat(FlightStatusActivity.getArrivalView(this.this$0), "TranslationX", new float[]{0.0f}).setDuration(0).start();
        // swap departure and arrival city code and name
        String tempCityCode = FlightStatusActivity.getSearchParams(this.this$0).depCityCode;
        FlightStatusActivity.getSearchParams(this.this$0).depCityCode = FlightStatusActivity.getSearchParams(this.this$0).arrCityCode;
        FlightStatusActivity.getSearchParams(this.this$0).arrCityCode = tempCityCode;
        String tempCityName = FlightStatusActivity.getSearchParams(this.this$0).depCityName;
        FlightStatusActivity.getSearchParams(this.this$0).depCityName = FlightStatusActivity.getSearchParams(this.this$0).arrCityName;
        FlightStatusActivity.getSearchParams(this.this$0).arrCityName = tempCityName;
        // This call comes last so the activity sees the already swapped codes and names.
        FlightStatusActivity.onCitiesSwapped(this.this$0);
    }
}
