/*
 * Hands the banner list of each initial result to the BannerView, which is also this block's view
 * layer, so the view redraws itself.
 */
package com.meituan.android.flight.business.homepage.rainbowpage.block.banner;

import com.meituan.android.flight.business.homepage.rainbowpage.block.InitialResultBlock;
import com.meituan.android.flight.model.bean.newhomepage.InitializeResult;
import com.meituan.android.hplus.ripper.model.RipperModel;

/**
 * The rainbow home page's banner block: shows the banners of the initial request.
 */
public class BannerBlock extends InitialResultBlock {
    private final BannerView view;

    public BannerBlock(BannerView view, RipperModel model) {
        super(view, model);
        this.view = view;
    }

    @Override
    protected void onResult(InitializeResult result) {
        // An empty banner list hides the view.
        view.setBanners(result.getBanners());
    }
}
