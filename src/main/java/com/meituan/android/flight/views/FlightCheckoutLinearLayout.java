/*
 * Makes a whole LinearLayout behave as one checkable item. Its checked flag shows up as the
 * state_checked drawable state, and each setChecked call is pushed to the direct Checkable
 * children collected after inflation. A click toggles the flag before the normal click handling
 * runs.
 */
package com.meituan.android.flight.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class FlightCheckoutLinearLayout extends LinearLayout implements Checkable {

    /**
     * Merged into the drawable state while checked, so selectors using state_checked match this
     * layout.
     */
    private static final int[] checkedState = {android.R.attr.state_checked};

    private ArrayList<Checkable> checkableChildren = new ArrayList<Checkable>();

    private boolean checked;

    private OnCheckedChangeListener listener;

    public FlightCheckoutLinearLayout(Context context) {
        super(context);
    }

    public FlightCheckoutLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only direct children present at inflation are collected, so Checkable views added later
        // never receive the checked value.
        final int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = getChildAt(i);
            if (view instanceof Checkable) {
                checkableChildren.add((Checkable) view);
            }
        }
    }

    @Override
    public void setChecked(boolean checked) {
        if (this.checked != checked) {
            this.checked = checked;
            // refreshDrawableState leads to onCreateDrawableState, which appends the checked
            // state.
            refreshDrawableState();
        }
        // Runs even when this layout's flag did not change, so children are always brought back to
        // the layout's value.
        for (Checkable checkableChild : checkableChildren) {
            checkableChild.setChecked(checked);
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!isChecked());
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener l) {
        listener = l;
    }

    @Override
    public boolean performClick() {
        // Toggling first means click listeners run by super.performClick already see the new
        // state.
        toggle();
        return super.performClick();
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is reserved so mergeDrawableStates has room for state_checked.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(drawableState, checkedState);
        }
        return drawableState;
    }

    public interface OnCheckedChangeListener {
    }
}
