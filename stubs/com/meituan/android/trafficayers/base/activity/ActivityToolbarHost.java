/* Stand-in for the shared travel base library's ActivityToolbarHost (outside code, not served). */
package com.meituan.android.trafficayers.base.activity;

import android.support.v7.widget.Toolbar;

/** An activity that shows a toolbar its fragments may fill. */
public interface ActivityToolbarHost {
    Toolbar getToolbar();
}
