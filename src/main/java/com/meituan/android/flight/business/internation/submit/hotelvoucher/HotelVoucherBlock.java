package com.meituan.android.flight.business.internation.submit.hotelvoucher;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.hplus.ripper.presenter.RipperPresenter;
import com.meituan.android.trafficayers.base.ripper.block.RipperBaseBlock;

/** The hotel voucher row's block: everything comes from its presenter (HotelVoucherView). */
public class HotelVoucherBlock extends RipperBaseBlock {

    public HotelVoucherBlock(RipperPresenter presenter, RipperModel model) {
        super(presenter, model);
    }
}
