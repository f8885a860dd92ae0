/* Stand-in for com.meituan.android.trafficayers.views.ListItemCheckableTextView (outside code, not served). */
package com.meituan.android.trafficayers.views;

public class ListItemCheckableTextView {
}
