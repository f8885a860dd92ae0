/* Stand-in for the check-exception library's CatReportUtil (outside code, not served). */
package com.meituan.checkexception.report;

import android.util.Log;

import com.meituan.checkexception.report.been.ExceptionLog;

/**
 * Reports problems found at run time. There is no monitoring service here: reports go to the
 * log under the reporting class's name.
 */
public final class CatReportUtil {
    private CatReportUtil() {
    }

    public static void report(Class<?> source, ExceptionLog log) {
        report(source, "log", log);
    }

    public static void report(Class<?> source, String level, ExceptionLog log) {
        Log.w("CatReport", "[" + level + "] " + source.getSimpleName() + ": " + log);
    }
}
