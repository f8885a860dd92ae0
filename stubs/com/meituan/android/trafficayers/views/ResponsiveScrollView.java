/* Stand-in for com.meituan.android.trafficayers.views.ResponsiveScrollView (outside code, not served). */
package com.meituan.android.trafficayers.views;

public class ResponsiveScrollView {
}
