/* Stand-in for the host app's DebugConfig (outside code, not served). */
package com.sankuai.meituan;

public final class DebugConfig {
    public static boolean isDebug = false;

    private DebugConfig() {
    }
}
