/* Stand-in for the hplus block framework's BlockCallback (outside code, not served). */
package com.meituan.android.hplus.ripper.block;

public class BlockCallback {
}
