/* Stand-in for the shared travel base library's DebugItem (outside code, not served): one entry of the debug menu. */
package com.meituan.android.trafficayers.debug;

public class DebugItem {
    public int code;
    public String label;

    @Override
    public String toString() {
        return label;
    }
}
