/*
 * Declares a contact block base with no behaviour of its own: its constructor only passes the
 * presenter and model on to RipperBaseBlock, and it adds no members.
 */
package com.meituan.android.flight.business.submitorder.contact;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.hplus.ripper.presenter.RipperPresenter;
import com.meituan.android.trafficayers.base.ripper.block.RipperBaseBlock;

public class ContactBlockBase extends RipperBaseBlock {


    public ContactBlockBase(RipperPresenter ripperPresenter, RipperModel ripperModel) {
        super(ripperPresenter, ripperModel);
    }
}
