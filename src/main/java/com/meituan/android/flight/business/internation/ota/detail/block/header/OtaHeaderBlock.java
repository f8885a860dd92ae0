/*
 * Wraps HeaderBlock as a page block. The constructor subscribes to the flight posted on the block
 * model under INTL_OTA_PAGE_DATA and rebinds the banner on each post, showing the return leg only
 * when the presenter reports a round trip. createView hands back that same banner layout, and
 * onDestroy ends the subscription.
 */
package com.meituan.android.flight.business.internation.ota.detail.block.header;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.flight.model.bean.goback.GoBackFlightInfo;
import com.meituan.android.hplus.ripper.block.Block;
import com.meituan.android.hplus.ripper.model.BlockModel;

import rx.Subscription;
import rx.functions.Action1;

/** The fare page's header: the flight banner, bound when the page posts its flight. */
public class OtaHeaderBlock extends Block {
    private final OtaHeaderPresenter presenter;
    private final HeaderBlock headerBlock;
    private final Subscription subscription;

    public OtaHeaderBlock(OtaHeaderPresenter presenter, BlockModel model) {
        this.presenter = presenter;
        this.whiteBoard = model;
        this.headerBlock = new HeaderBlock(presenter.context);
        // Binding can happen before createView, because the layout already exists from
        // HeaderBlock's constructor.
        this.subscription = model.getObservable("INTL_OTA_PAGE_DATA", GoBackFlightInfo.class).subscribe(new Action1<GoBackFlightInfo>() {
            @Override
            public void call(GoBackFlightInfo info) {
                headerBlock.bindData(OtaHeaderBlock.this.presenter.isGoBack(), info);
            }
        });
    }

    @Override
    public View createView(Bundle savedInstanceState, ViewGroup parent) {
        return headerBlock.bannerLayout;
    }

    @Override
    public void onDestroy() {
        subscription.unsubscribe();
    }
}
