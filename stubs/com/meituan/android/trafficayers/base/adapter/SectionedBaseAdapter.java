/* Stand-in for the shared travel base library's SectionedBaseAdapter (outside code, not served). */
package com.meituan.android.trafficayers.base.adapter;

public class SectionedBaseAdapter {
}
