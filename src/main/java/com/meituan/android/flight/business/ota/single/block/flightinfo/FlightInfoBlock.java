package com.meituan.android.flight.business.ota.single.block.flightinfo;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.hplus.ripper.presenter.RipperPresenter;
import com.meituan.android.trafficayers.base.ripper.block.RipperBaseBlock;

/**
 * Declares nothing of its own; it only passes the presenter and model on to RipperBaseBlock.
 */
public final class FlightInfoBlock extends RipperBaseBlock {
    public FlightInfoBlock(RipperPresenter ripperPresenter, RipperModel ripperModel) {
        super(ripperPresenter, ripperModel);
    }
}
