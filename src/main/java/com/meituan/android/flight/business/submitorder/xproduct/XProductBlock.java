/*
 * Subclasses RipperBaseBlock without adding any state or behavior; its constructor only passes the
 * presenter and model to the base class.
 */
package com.meituan.android.flight.business.submitorder.xproduct;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.hplus.ripper.presenter.RipperPresenter;
import com.meituan.android.trafficayers.base.ripper.block.RipperBaseBlock;

public class XProductBlock extends RipperBaseBlock {
    public XProductBlock(RipperPresenter ripperPresenter, RipperModel ripperModel) {
        super(ripperPresenter, ripperModel);
    }
}
