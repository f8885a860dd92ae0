package com.meituan.android.flight.reuse.utils;

import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.hplus.ripper.presenter.RipperPresenter;

/**
 * A page block made of a presenter block and the page's whiteboard model, for the block lists the
 * container fragments return.
 */
public class BlockWithModel extends RipperBlock {

    public BlockWithModel(RipperPresenter presenter, RipperModel model) {
        super(presenter, model);
    }
}
