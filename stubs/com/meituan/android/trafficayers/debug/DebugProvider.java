/* Stand-in for the shared travel base library's DebugProvider (outside code, not served): a page module's debug entries. */
package com.meituan.android.trafficayers.debug;

import java.util.List;

public interface DebugProvider {
    List<DebugItem> getDebugItems();

    /** True when the item was handled. */
    boolean handleDebugItem(DebugItem item);
}
