package com.meituan.android.flight.business.homepage.rainbowpage.block.bottom;

import com.meituan.android.flight.business.homepage.rainbowpage.block.InitialResultBlock;
import com.meituan.android.flight.model.bean.newhomepage.InitializeResult;
import com.meituan.android.hplus.ripper.model.RipperModel;

/**
 * The rainbow home page's bottom block: shows the entrance icons of the initial request.
 */
public class BottomEntranceBlock extends InitialResultBlock {
    private final BottomEntranceView view;

    public BottomEntranceBlock(BottomEntranceView view, RipperModel model) {
        super(view, model);
        this.view = view;
    }

    @Override
    protected void onResult(InitializeResult result) {
        view.setIcons(result.getIcons());
    }
}
