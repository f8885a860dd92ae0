/*
 * Joins a banner presenter and a banner model into one page block by passing both straight to
 * RipperBaseBlock; it adds no behaviour of its own.
 */
package com.meituan.android.flight.business.preferential.block.banner;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.hplus.ripper.presenter.RipperPresenter;
import com.meituan.android.trafficayers.base.ripper.block.RipperBaseBlock;

/**
 * 特惠首页banner模块
 */
public final class BannerBlock extends RipperBaseBlock {

    /**
     * Constructor
     */
    public BannerBlock(RipperPresenter presenter, RipperModel model) {
        super(presenter, model);
    }
}
