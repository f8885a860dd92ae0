/* Stand-in for the hplus block framework's BlockManagerListener (outside code, not served). */
package com.meituan.android.hplus.ripper.block;

public interface BlockManagerListener {
    void onBlocksChanged();
}
