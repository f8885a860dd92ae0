/* Stand-in for the shared travel base library's RipperBaseBlock (outside code, not served). */
package com.meituan.android.trafficayers.base.ripper.block;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.hplus.ripper.presenter.RipperPresenter;

/** A block of one presenter (with its view block) on the page's whiteboard. */
public class RipperBaseBlock extends com.meituan.android.hplus.ripper.block.RipperBlock {
    public RipperBaseBlock(RipperPresenter presenter, RipperModel model) {
        super(presenter, model);
    }
}
