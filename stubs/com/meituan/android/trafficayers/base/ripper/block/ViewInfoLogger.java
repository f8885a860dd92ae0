/* Stand-in for the shared travel base library's ViewInfoLogger (outside code, not served). */
package com.meituan.android.trafficayers.base.ripper.block;

public interface ViewInfoLogger {
}
