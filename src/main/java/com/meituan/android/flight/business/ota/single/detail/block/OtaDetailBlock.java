/*
 * Ripper block for the OTA detail page that passes its presenter and model to the base block and
 * adds no behaviour of its own.
 */
package com.meituan.android.flight.business.ota.single.detail.block;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.hplus.ripper.presenter.RipperPresenter;
import com.meituan.android.trafficayers.base.ripper.block.RipperBaseBlock;

public final class OtaDetailBlock extends RipperBaseBlock {

    public OtaDetailBlock(RipperPresenter presenter, RipperModel model) {
        super(presenter, model);
    }
}
