/* Stand-in for the hplus block framework's RipperContainer (outside code, not served). */
package com.meituan.android.hplus.ripper.block;

public interface RipperContainer extends BlockContainer {
}
