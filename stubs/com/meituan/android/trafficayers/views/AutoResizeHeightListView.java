/* Stand-in for com.meituan.android.trafficayers.views.AutoResizeHeightListView (outside code, not served). */
package com.meituan.android.trafficayers.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A ListView that grows to show all its rows (for use inside a scrolling parent).
 */
public class AutoResizeHeightListView extends ListView {
    public AutoResizeHeightListView(Context context) {
        super(context);
    }

    public AutoResizeHeightListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
