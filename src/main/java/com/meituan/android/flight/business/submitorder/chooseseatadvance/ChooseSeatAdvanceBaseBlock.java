/*
 * Extends RipperBaseBlock for the advance seat choice feature, passing the presenter and model to
 * the parent constructor and adding nothing else.
 */
package com.meituan.android.flight.business.submitorder.chooseseatadvance;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.hplus.ripper.presenter.RipperPresenter;
import com.meituan.android.trafficayers.base.ripper.block.RipperBaseBlock;

public class ChooseSeatAdvanceBaseBlock extends RipperBaseBlock {
    public ChooseSeatAdvanceBaseBlock(RipperPresenter ripperPresenter, RipperModel ripperModel) {
        super(ripperPresenter, ripperModel);
    }
}
