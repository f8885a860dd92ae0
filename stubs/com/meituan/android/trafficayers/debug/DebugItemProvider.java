/* Stand-in for the shared travel base library's DebugItemProvider (outside code, not served): feeds the debug dialog. */
package com.meituan.android.trafficayers.debug;

import java.util.List;

public interface DebugItemProvider {
    List<DebugItem> getDebugItems();

    /** True when the click was handled. */
    boolean onDebugItemClick(DebugItem item);
}
