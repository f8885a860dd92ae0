/* Stand-in for the shared travel base library's TrafficNoActionBarDynamicPopupActivity (outside code, not served). */
package com.meituan.android.trafficayers.base.activity;

import android.view.View;
import android.view.ViewGroup;

/**
 * A base activity without action bar that can float a view (a web view, a side entry) over its
 * content.
 */
public class TrafficNoActionBarDynamicPopupActivity extends TrafficBaseActivity {
    public View redPackageView;

    /** The view group that floating views are added to. */
    public ViewGroup getRootContainer() {
        return (ViewGroup) findViewById(android.R.id.content);
    }

    /** Shows a side entry; the host's side bar is not part of this module, so nothing is shown. */
    public void showSidebar(String imageUrl, String redirectUrl) {
    }
}
