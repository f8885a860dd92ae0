/*
 * Host-side block that adds nothing to RipperBaseBlock: it only passes the presenter and model to
 * the parent constructor.
 */
package com.meituan.android.flight.business.homepage.flightcard.bottom;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.hplus.ripper.presenter.RipperPresenter;
import com.meituan.android.trafficayers.base.ripper.block.RipperBaseBlock;

public final class FlightCardBottomHostBlock extends RipperBaseBlock {

    public FlightCardBottomHostBlock(RipperPresenter ripperPresenter, RipperModel model) {
        super(ripperPresenter, model);
    }
}
