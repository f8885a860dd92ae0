/* Stand-in for the shared travel base library's TrafficDebugUtils (outside code, not served): debug pages, on only when
 * TrafficLogger's debug logging is on. */
package com.meituan.android.trafficayers.common;

import android.content.Context;
import android.content.Intent;

import com.meituan.android.trafficayers.common.utils.RouteBuilder;

public final class TrafficDebugUtils {
    /** The debug pages there are. */
    public enum DebugPage {
        FLIGHT_HOMEPAGE_REDPACKET
    }

    private TrafficDebugUtils() {
    }

    public static boolean isDebugEnabled() {
        return TrafficLogger.isDebug();
    }

    /** Opens traffic/debug?page=NAME when some screen takes it. */
    public static void openDebugPage(Context context, DebugPage page) {
        Intent intent = new RouteBuilder.IntentBuilder("traffic/debug").appendParam("page", page.name()).build();
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }
}
