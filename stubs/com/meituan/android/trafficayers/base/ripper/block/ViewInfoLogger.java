/* Stand-in for the shared travel base library's ViewInfoLogger (outside code, not served). */
package com.meituan.android.trafficayers.base.ripper.block;

/** Records what a block shows (e.g. for a key-info upload). */
public interface ViewInfoLogger {
    void logViewInfo(RipperBlockState block);
}
