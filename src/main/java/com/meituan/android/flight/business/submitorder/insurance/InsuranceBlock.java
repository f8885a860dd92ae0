/*
 * Declares a ripper block with no behavior of its own; its only constructor passes the presenter
 * and model straight to the base block.
 */
package com.meituan.android.flight.business.submitorder.insurance;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.hplus.ripper.presenter.RipperPresenter;
import com.meituan.android.trafficayers.base.ripper.block.RipperBaseBlock;

public class InsuranceBlock extends RipperBaseBlock {

    public InsuranceBlock(RipperPresenter presenter, RipperModel model) {
        super(presenter, model);
    }

}
