/*
 * Ripper block that adds nothing of its own to RipperBaseBlock and only passes its presenter and
 * model to the base constructor.
 */
package com.meituan.android.flight.business.submitorder.header;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.hplus.ripper.presenter.RipperPresenter;
import com.meituan.android.trafficayers.base.ripper.block.RipperBaseBlock;

public class FlightTransitOtaHeaderBlock extends RipperBaseBlock {
    public FlightTransitOtaHeaderBlock(RipperPresenter presenter, RipperModel model) {
        super(presenter, model);
    }
}
