/*
 * Holds the state of one line of flex children: its main and cross sizes, summed grow and shrink
 * factors, baseline, the index range and count of its items, and a bounding box. The bounds start
 * inverted, so the first expandBounds call takes that view's edges and later calls only widen
 * them.
 */
package com.meituan.android.flight.views.flexbox0_3_2;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class FlexLine {
    public int mainSize;

    public int crossSize;

    public float totalFlexGrow;

    public float totalFlexShrink;

    public int maxBaseline;

    public int firstIndex;

    public int lastIndex;

    public int itemCount;

    public int crossOffset;
    public int mainStart;
    public int mainEnd;

    public int left;
    public int top;
    public int right;
    public int bottom;

    public List<Integer> itemIndices;

    public FlexLine() {
        this.left = Integer.MAX_VALUE;
        this.top = Integer.MAX_VALUE;
        this.right = Integer.MIN_VALUE;
        this.bottom = Integer.MIN_VALUE;
        this.itemIndices = new ArrayList<>();
    }

    /**
     * For example, a mainStart of 20 and a mainEnd of 120 give a length of 100.
     */
    public final int getLength() {
        return this.mainEnd - this.mainStart;
    }

    // Grows the line's bounds to include the view, its margins and the given padding.
    public final void expandBounds(View view, int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {
        // Throws ClassCastException if the view's layout params do not implement FlexItem.
        FlexItem layoutParams = (FlexItem)view.getLayoutParams();
        // Margins and padding are subtracted on the left and top and added on the right and
        // bottom. For example, a left edge of 50 with a margin of 8 and padding of 4 gives 38.
        this.left = Math.min(this.left, view.getLeft() - layoutParams.getMarginLeft() - paddingLeft);
        this.top = Math.min(this.top, view.getTop() - layoutParams.getMarginTop() - paddingTop);
        this.right = Math.max(this.right, view.getRight() + layoutParams.getMarginRight() + paddingRight);
        this.bottom = Math.max(this.bottom, view.getBottom() + layoutParams.getMarginBottom() + paddingBottom);
    }
}
