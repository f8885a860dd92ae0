/* Stand-in for the hplus block framework's BlockContainer (outside code, not served). */
package com.meituan.android.hplus.ripper.block;

public interface BlockContainer extends BlockContext {
}
