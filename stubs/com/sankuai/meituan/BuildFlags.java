/* Stand-in for the host app's build flags (outside code, not served). */
package com.sankuai.meituan;

public final class BuildFlags {
    /** Whether the host is a debug build; this host is a release build. */
    public static boolean isDebug = false;

    private BuildFlags() {
    }
}
