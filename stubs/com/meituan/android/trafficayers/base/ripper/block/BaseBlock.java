/* Stand-in for the shared travel base library's BaseBlock (outside code, not served). */
package com.meituan.android.trafficayers.base.ripper.block;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.hplus.ripper.block.BlockContext;
import com.meituan.android.hplus.ripper.block.RipperViewBlock;
import com.meituan.android.hplus.ripper.model.RipperModel;

/**
 * A block of a page, of one of two kinds. Made with a key and its page, it is a keyed request on
 * the page's whiteboard: requesting the key runs loadData, and dispatchResult posts the answer (or
 * the error) under the key. Made with a context only, it is a view block driven by its presenter
 * (a RipperBlock, which hears its events through onEvent): createView makes the view once and
 * updateView binds the state into it, again each time the state is marked changed.
 */
public class BaseBlock<S> extends RipperModel implements RipperViewBlock {
    protected Context context;
    public RipperBlock presenter;
    protected BlockState state;
    private View view;
    private ViewGroup parent;

    public BaseBlock(Context context) {
        this.context = context;
    }

    public BaseBlock(Context context, String key, BlockContext host) {
        super(key, host);
        this.context = context;
    }

    public void dispatchResult(Object result) {
        postData(result);
    }

    public RipperBlock getListener() {
        return presenter;
    }

    public BlockState getBlockState() {
        return state;
    }

    public View createView(Bundle savedInstanceState, ViewGroup parent) {
        return null;
    }

    public void updateView(View view, Bundle bundle, ViewGroup parent) {
    }

    @Override
    public View createViewLayer(Bundle savedInstanceState, ViewGroup parent) {
        this.parent = parent;
        view = createView(savedInstanceState, parent);
        BlockState blockState = getBlockState();
        if (blockState != null) {
            blockState.viewBlock = this;
            blockState.changeFlags = RipperBlockState.ALL;
        }
        if (view != null) {
            updateView(view, savedInstanceState, parent);
        }
        if (blockState != null) {
            blockState.changeFlags = 0;
        }
        return view;
    }

    @Override
    public void refresh() {
        if (view != null) {
            updateView(view, null, parent);
        }
    }
}
