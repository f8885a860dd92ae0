/* Stand-in for the hplus block framework's RipperPresenter (outside code, not served). */
package com.meituan.android.hplus.ripper.presenter;

import android.content.Intent;
import android.os.Bundle;

import com.meituan.android.hplus.ripper.block.Block;
import com.meituan.android.hplus.ripper.block.BlockBundle;
import com.meituan.android.hplus.ripper.block.BlockContainer;
import com.meituan.android.hplus.ripper.block.BlockContext;
import com.meituan.android.hplus.ripper.block.BlockHost;
import com.meituan.android.hplus.ripper.block.BlockReceiver;
import com.meituan.android.hplus.ripper.model.RipperModel;

import rx.Subscription;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * A block's logic. Attached to its block when the block is created, it subscribes to keys of the
 * block's whiteboard; its subscriptions end when the block is destroyed. attach, onAttachBlock,
 * attachTo and init are called in that order, so a presenter overrides whichever it needs.
 */
public class RipperPresenter implements BlockContainer, BlockHost, BlockReceiver {
    protected Block block;
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    public RipperModel getWhiteBoard() {
        return block == null ? null : block.getWhiteBoard();
    }

    public RipperModel getStore() {
        return getWhiteBoard();
    }

    public RipperModel getDataCenter() {
        return getWhiteBoard();
    }

    public void attach(Block block) {
        this.block = block;
        onAttachBlock(block);
    }

    public void onAttachBlock(BlockContainer container) {
        attachTo(container);
    }

    public void attachTo(BlockContext blockContext) {
        init(new BlockBundle(blockContext));
    }

    public void init(BlockBundle bundle) {
    }

    public void detach() {
        subscriptions.clear();
    }

    public <T> Subscription subscribe(String key, Class<T> cls, Action1<T> action) {
        Subscription subscription = getWhiteBoard().getObservable(key, cls).subscribe(action);
        subscriptions.add(subscription);
        return subscription;
    }

    public void addModel(RipperModel model) {
        getWhiteBoard().addModel(model);
    }

    /** The view block this presenter drives, or null. */
    public Object getViewLayer() {
        return null;
    }

    public void handleEvent(Object event) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
