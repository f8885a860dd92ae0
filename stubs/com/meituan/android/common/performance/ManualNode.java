/* Stand-in for the performance monitor's ManualNode (outside code, not served): marks a view whose drawing would be timed. */
package com.meituan.android.common.performance;

import android.view.View;

public class ManualNode {
    private View view;

    public void attach(View view) {
        this.view = view;
    }
}
