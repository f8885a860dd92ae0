/* Stand-in for com.meituan.android.trafficayers.views.viewpagerindicator.CirclePageIndicator (outside code, not served). */
package com.meituan.android.trafficayers.views.viewpagerindicator;

public class CirclePageIndicator {
}
