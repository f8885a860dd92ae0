/*
 * Keeps a checked flag on a TextView and exposes it as the state_checked drawable state, so a
 * selector background or text color can show the selection of a list item.
 */
package com.meituan.android.flight.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.TextView;

public class ListItemCheckableTextView extends TextView implements Checkable {

    private static final int[] checkedStateSet = new int[] {android.R.attr.state_checked};

    private boolean checked = false;

    public ListItemCheckableTextView(Context context) {
        super(context);
    }

    public ListItemCheckableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setChecked(boolean checked) {
        if (this.checked != checked) {
            this.checked = checked;
            // The drawable state is rebuilt only when the flag actually changes.
            refreshDrawableState();
        }
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // The extra slot holds the merged checked state.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(drawableState, checkedStateSet);
        }
        return drawableState;
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }
}
