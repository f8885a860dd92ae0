/* Stand-in for the shared travel base library's BlockModel (outside code, not served). */
package com.meituan.android.trafficayers.base.ripper.block;

public class BlockModel {
}
