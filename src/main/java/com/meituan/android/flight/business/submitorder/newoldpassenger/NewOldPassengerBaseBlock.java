/*
 * Declares an empty RipperBaseBlock subclass whose only constructor passes the given presenter and
 * model straight to the superclass.
 */
package com.meituan.android.flight.business.submitorder.newoldpassenger;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.hplus.ripper.presenter.RipperPresenter;
import com.meituan.android.trafficayers.base.ripper.block.RipperBaseBlock;

public class NewOldPassengerBaseBlock extends RipperBaseBlock {
    public NewOldPassengerBaseBlock(RipperPresenter presenter, RipperModel model) {
        super(presenter, model);
    }
}
