/*
 * Registers the airline X-product section as a ripper block, passing its presenter and model to
 * RipperBaseBlock without adding behavior.
 */
package com.meituan.android.flight.business.submitorder.airlinexproduct;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.hplus.ripper.presenter.RipperPresenter;
import com.meituan.android.trafficayers.base.ripper.block.RipperBaseBlock;

public class AirlineXProductBlock extends RipperBaseBlock {

    public AirlineXProductBlock(RipperPresenter ripperPresenter, RipperModel rippersModel) {
        super(ripperPresenter, rippersModel);
    }

}
