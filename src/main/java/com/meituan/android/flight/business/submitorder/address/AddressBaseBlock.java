package com.meituan.android.flight.business.submitorder.address;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.hplus.ripper.presenter.RipperPresenter;
import com.meituan.android.trafficayers.base.ripper.block.RipperBaseBlock;

/**
 * The delivery address (reimbursement) block: everything comes from its presenter (AddressBlock)
 * and the page's model.
 */
public class AddressBaseBlock extends RipperBaseBlock {

    public AddressBaseBlock(RipperPresenter presenter, RipperModel model) {
        super(presenter, model);
    }
}
