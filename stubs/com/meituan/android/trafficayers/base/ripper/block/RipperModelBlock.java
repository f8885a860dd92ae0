/* Stand-in for the shared travel base library's RipperModelBlock (outside code, not served). */
package com.meituan.android.trafficayers.base.ripper.block;

public class RipperModelBlock {
}
