/* Stand-in for the hplus block framework's BlockHost (outside code, not served). */
package com.meituan.android.hplus.ripper.block;

public interface BlockHost extends BlockContext {
}
