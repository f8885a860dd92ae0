/* Stand-in for the shared travel base library's TrafficBaseCustomDialogFragment (outside code, not served). */
package com.meituan.android.trafficayers.base.fragment;

public class TrafficBaseCustomDialogFragment<T> {
}
