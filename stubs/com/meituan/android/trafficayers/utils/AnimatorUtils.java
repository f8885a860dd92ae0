/* Stand-in for the shared travel base library's AnimatorUtils (outside code, not served): a list item's entry animation. */
package com.meituan.android.trafficayers.utils;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

public class AnimatorUtils {
    /** Fades the item in while it slides up a little; the caller starts it. */
    public static AnimatorSet createItemAnimator(View view) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f),
                ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, view.getResources().getDisplayMetrics().density * 20, 0f));
        set.setDuration(300L);
        return set;
    }

    public static AnimatorSet createEnterAnimator(View view) {
        return createItemAnimator(view);
    }
}
