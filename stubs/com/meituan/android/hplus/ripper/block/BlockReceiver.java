/* Stand-in for the hplus block framework's BlockReceiver (outside code, not served). */
package com.meituan.android.hplus.ripper.block;

public interface BlockReceiver extends BlockContext {
}
