/*
 * Hands a presenter and a model to the shared ripper base block for the destination section, and
 * adds no behaviour of its own.
 */
package com.meituan.android.flight.business.preferential.block.destination;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.hplus.ripper.presenter.RipperPresenter;
import com.meituan.android.trafficayers.base.ripper.block.RipperBaseBlock;

/**
 * 目的地
 */
public final class DestinationBlock extends RipperBaseBlock {

    public DestinationBlock(RipperPresenter __presenter, RipperModel __model) {
        super(__presenter, __model);
    }
}
