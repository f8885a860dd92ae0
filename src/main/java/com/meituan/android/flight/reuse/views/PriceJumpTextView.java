package com.meituan.android.flight.reuse.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * Shows a price as a whole number; jumpNum counts up or down from the shown number to the new one.
 */
public class PriceJumpTextView extends AppCompatTextView {
    private static final long DURATION = 500;

    private int num;
    private ValueAnimator animator;

    public PriceJumpTextView(Context context) {
        super(context);
    }

    public PriceJumpTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows num at once. */
    public void setNum(int num) {
        if (animator != null) {
            animator.cancel();
        }
        this.num = num;
        setText(String.valueOf(num));
    }

    /** Counts from the shown number to target, ending on finalNum. */
    public void jumpNum(int target, final int finalNum) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(num, target);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (Integer) animation.getAnimatedValue();
                setText(String.valueOf(animation.getAnimatedFraction() >= 1f ? finalNum : value));
            }
        });
        num = finalNum;
        animator.start();
    }
}
