/*
 * A Ripper block that adds nothing to RipperBaseBlock; its constructor only passes the presenter
 * and model up to the base class.
 */
package com.meituan.android.flight.business.homepage.flightcard.content;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.hplus.ripper.presenter.RipperPresenter;
import com.meituan.android.trafficayers.base.ripper.block.RipperBaseBlock;

public final class FlightCardBlock extends RipperBaseBlock {
    public FlightCardBlock(RipperPresenter presenter, RipperModel model) {
        super(presenter, model);
    }
}
