/* Stand-in for the capture-package debug tool's CapturePackageUtils (outside code, not served). */
package com.meituan.capturepackage.utils;

import android.content.Context;

/**
 * Turns packet capture on for debuggable builds: the captured requests are kept in memory by
 * CapturePackageInterceptor.
 */
public final class CapturePackageUtils {
    private static volatile boolean enabled;

    private CapturePackageUtils() {
    }

    public static void init(Context context) {
        enabled = (context.getApplicationInfo().flags & android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    static boolean isEnabled() {
        return enabled;
    }
}
