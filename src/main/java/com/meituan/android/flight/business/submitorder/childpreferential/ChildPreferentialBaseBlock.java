/*
 * Declares a block base type that adds nothing of its own: its only constructor hands the
 * presenter and model straight to RipperBaseBlock.
 */
package com.meituan.android.flight.business.submitorder.childpreferential;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.hplus.ripper.presenter.RipperPresenter;
import com.meituan.android.trafficayers.base.ripper.block.RipperBaseBlock;

public class ChildPreferentialBaseBlock extends RipperBaseBlock {
    public ChildPreferentialBaseBlock(RipperPresenter presenter, RipperModel model) {
        super(presenter, model);
    }
}
