/*
 * Wraps a RipperPresenter and a RipperModel into a recommend block through RipperBaseBlock and
 * adds nothing else.
 */
package com.meituan.android.flight.business.preferential.block.recommend;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.hplus.ripper.presenter.RipperPresenter;
import com.meituan.android.trafficayers.base.ripper.block.RipperBaseBlock;

public final class RecommendBlock extends RipperBaseBlock {
    public RecommendBlock(RipperPresenter aRipperPresenter, RipperModel aRipperModel) {
        super(aRipperPresenter, aRipperModel);
    }
}
