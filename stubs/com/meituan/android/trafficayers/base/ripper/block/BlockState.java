/* Stand-in for the shared travel base library's BlockState (outside code, not served). */
package com.meituan.android.trafficayers.base.ripper.block;

/** A BaseBlock view block's state. */
public class BlockState extends RipperBlockState<Object> {
}
