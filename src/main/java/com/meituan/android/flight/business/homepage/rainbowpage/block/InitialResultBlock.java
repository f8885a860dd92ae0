/*
 * Base for blocks that draw from the page whiteboard. onCreate subscribes to the
 * NEW_HOME_INITIAL_REQUEST stream and passes each result that is present to the subclass's
 * onResult, and onDestroy ends that subscription. The view layer is the view block given to the
 * constructor, since the presenter passed up is null.
 */
package com.meituan.android.flight.business.homepage.rainbowpage.block;

import android.os.Bundle;

import com.meituan.android.flight.model.bean.newhomepage.InitializeResult;
import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.hplus.ripper.block.RipperViewBlock;
import com.meituan.android.hplus.ripper.model.RipperModel;

import rx.Subscription;
import rx.functions.Action1;

/**
 * A block of the rainbow home page: its view shows part of the page's initial request result
 * (NEW_HOME_INITIAL_REQUEST) once it arrives. A null result (a failed request) changes nothing.
 */
public abstract class InitialResultBlock extends RipperBlock {
    private final RipperViewBlock viewBlock;
    private Subscription subscription;

    protected InitialResultBlock(RipperViewBlock viewBlock, RipperModel model) {
        super(null, model);
        this.viewBlock = viewBlock;
    }

    @Override
    public Object getViewLayer() {
        return viewBlock;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The subscription is kept so that onDestroy can end it; otherwise the whiteboard would go
        // on calling onResult on a destroyed block.
        subscription = getWhiteBoard().getObservable("NEW_HOME_INITIAL_REQUEST", InitializeResult.class).subscribe(new Action1<InitializeResult>() {
            @Override
            public void call(InitializeResult result) {
                if (result != null) {
                    onResult(result);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // This is null when onCreate never ran, hence the check.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }

    protected abstract void onResult(InitializeResult result);
}
