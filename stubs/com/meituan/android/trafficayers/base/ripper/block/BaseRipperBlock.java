/* Stand-in for the shared travel base library's BaseRipperBlock (outside code, not served). */
package com.meituan.android.trafficayers.base.ripper.block;

public class BaseRipperBlock {
}
