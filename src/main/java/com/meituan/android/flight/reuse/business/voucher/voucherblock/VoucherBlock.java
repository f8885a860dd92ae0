package com.meituan.android.flight.reuse.business.voucher.voucherblock;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.hplus.ripper.presenter.RipperPresenter;
import com.meituan.android.trafficayers.base.ripper.block.RipperBaseBlock;

/**
 * The submit page's voucher block: everything comes from its presenter (VoucherBlockImpl) and the
 * page's model.
 */
public class VoucherBlock extends RipperBaseBlock {

    public VoucherBlock(RipperPresenter presenter, RipperModel model) {
        super(presenter, model);
    }
}
