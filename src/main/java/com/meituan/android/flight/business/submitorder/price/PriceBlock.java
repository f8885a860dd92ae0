package com.meituan.android.flight.business.submitorder.price;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.hplus.ripper.presenter.RipperPresenter;
import com.meituan.android.trafficayers.base.ripper.block.RipperBaseBlock;

/**
 * Adds nothing to RipperBaseBlock; the presenter and model go straight to the superclass
 * constructor.
 */
public class PriceBlock extends RipperBaseBlock {
    /**
     * Instantiates a new price block.
     *
     * @param presenter Presenter.
     * @param model     Model.
     */
    public PriceBlock(RipperPresenter presenter, RipperModel model) {
        super(presenter, model);
    }
}
