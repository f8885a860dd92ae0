/*
 * Declares a block that passes its presenter and model on to RipperBaseBlock and adds no behavior
 * of its own.
 */
package com.meituan.android.flight.business.submitorder.newpassenger;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.hplus.ripper.presenter.RipperPresenter;
import com.meituan.android.trafficayers.base.ripper.block.RipperBaseBlock;

public class NewPassengerBlock extends RipperBaseBlock {
    public NewPassengerBlock(RipperPresenter ripperPresenter, RipperModel ripperModel) {
        super(ripperPresenter, ripperModel);
    }
}
