package com.meituan.android.flight.business.homepage.block.content;

import android.os.Bundle;

import com.meituan.android.hplus.ripper.block.BlockManager;
import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.hplus.ripper.presenter.RipperPresenter;

/**
 * A content block of a page: one presenter (with its view block) on the page's whiteboard. Blocks
 * that a page puts in place after its data arrived are created as soon as they join their group,
 * so their presenters subscribe before the data is posted.
 */
public class HomeContentBlock extends RipperBlock {
    private boolean created;

    public HomeContentBlock(RipperPresenter presenter, RipperModel model) {
        super(presenter, model);
    }

    @Override
    public void onAttachBlockManager(BlockManager manager) {
        super.onAttachBlockManager(manager);
        if (!created) {
            onCreate(null);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (!created) {
            created = true;
            super.onCreate(savedInstanceState);
        }
    }
}
