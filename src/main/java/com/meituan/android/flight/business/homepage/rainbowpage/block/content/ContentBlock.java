package com.meituan.android.flight.business.homepage.rainbowpage.block.content;

import com.meituan.android.flight.business.homepage.rainbowpage.block.InitialResultBlock;
import com.meituan.android.flight.model.bean.newhomepage.InitializeResult;
import com.meituan.android.hplus.ripper.model.RipperModel;

/**
 * The rainbow home page's content block: the card, then the tips and entrances of the initial request.
 */
public class ContentBlock extends InitialResultBlock {
    private final ContentView view;

    public ContentBlock(ContentView view, RipperModel model) {
        super(view, model);
        this.view = view;
    }

    @Override
    protected void onResult(InitializeResult result) {
        view.setData(result);
    }
}
