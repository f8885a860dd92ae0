/* Stand-in for com.meituan.android.trafficayers.views.AutoResizeHeightListView (outside code, not served). */
package com.meituan.android.trafficayers.views;

public class AutoResizeHeightListView {
}
