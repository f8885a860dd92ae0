/*
 * Declares a ripper block with no behavior of its own; all of it comes from RipperBaseBlock, built
 * from the given presenter and model.
 */
package com.meituan.android.flight.business.ota.single.block.ota;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.hplus.ripper.presenter.RipperPresenter;
import com.meituan.android.trafficayers.base.ripper.block.RipperBaseBlock;

public final class OtaBlock extends RipperBaseBlock {
    public OtaBlock(RipperPresenter ripperPresenter, RipperModel ripperModel) {
        super(ripperPresenter, ripperModel);
    }
}
