/* Stand-in for the hplus block framework's BlockBundle (outside code, not served). */
package com.meituan.android.hplus.ripper.block;

import com.meituan.android.hplus.ripper.model.RipperModel;

/** What a presenter's init receives: the block it was attached to, as a host for its models. */
public class BlockBundle implements BlockContainer, BlockHost, BlockReceiver {
    private final BlockContext host;

    public BlockBundle(BlockContext host) {
        this.host = host;
    }

    @Override
    public RipperModel getWhiteBoard() {
        return host == null ? null : host.getWhiteBoard();
    }
}
