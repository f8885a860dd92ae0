/* Stand-in for com.meituan.android.trafficayers.views.SideLetterBar (outside code, not served). */
package com.meituan.android.trafficayers.views;

public class SideLetterBar {
}
