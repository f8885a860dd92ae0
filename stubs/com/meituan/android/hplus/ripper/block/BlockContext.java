/* Stand-in for the hplus block framework's BlockContext (outside code, not served). */
package com.meituan.android.hplus.ripper.block;

import com.meituan.android.hplus.ripper.model.RipperModel;

/**
 * Anything that can hand out the page's shared whiteboard: blocks, presenters, models and
 * container fragments.
 */
public interface BlockContext {
    RipperModel getWhiteBoard();
}
