/* Stand-in for the shared travel base library's CheckBeen (outside code, not served). */
package com.meituan.android.trafficayers.base.activity.checkurl;

public class CheckBeen {
}
