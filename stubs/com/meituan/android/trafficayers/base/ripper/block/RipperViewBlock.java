/* Stand-in for the shared travel base library's RipperViewBlock (outside code, not served). */
package com.meituan.android.trafficayers.base.ripper.block;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

/**
 * The view half of a block. createView makes the view once; updateView binds the state into it,
 * first right after creation and again each time the state is marked changed. updateView, bindView,
 * onBindView and onViewCreated call each other in that order, so a view block overrides whichever
 * it needs.
 */
public class RipperViewBlock<S> implements com.meituan.android.hplus.ripper.block.RipperViewBlock {
    public Context context;
    public RipperBlock presenter;
    public RipperBlock block;
    public RipperBlock hostBlock;
    public RipperBlock parentBlock;
    protected RipperBlockState state;
    protected S blockState;
    private View view;
    private ViewGroup parent;

    /** The context it was made with, under the library's other names. */
    public Context blockContext;
    public Context viewContext;
    public Context hostContext;
    /** The presenter, under the library's other name. */
    public RipperBlock ownerBlock;
    /** The state, for a view block that keeps its own under this name. */
    protected RipperBlockState model;
    protected RipperBlockState viewModel;

    public RipperViewBlock(Context context) {
        this.context = context;
        this.blockContext = context;
        this.viewContext = context;
        this.hostContext = context;
    }

    public RipperBlock getBlock() {
        return presenter != null ? presenter : block != null ? block : hostBlock != null ? hostBlock : parentBlock != null ? parentBlock : ownerBlock;
    }

    public RipperBlock getRipperBlock() {
        return getBlock();
    }

    /** Records what this view shows; none by default. */
    public ViewInfoLogger getLogRecord() {
        return null;
    }

    public RipperBlock getOwnerBlock() {
        return getBlock();
    }

    public RipperBlock getParentBlock() {
        return getBlock();
    }

    /** The presenter that handles this view's events (onBlockEvent). */
    public RipperBlock getBlockListener() {
        return getBlock();
    }

    public RipperBlockState getBlockController() {
        return getBlockState();
    }

    public RipperBlockState getStore() {
        return getBlockState();
    }

    /** The presenter this view reports to (notifyChanged, handleClick). */
    public RipperBlock getPresenter() {
        return getBlock();
    }

    public RipperBlock getHostBlock() {
        return getBlock();
    }

    public RipperBlockState getState() {
        if (state == null) {
            state = blockState instanceof RipperBlockState ? (RipperBlockState) blockState : new RipperBlockState();
        }
        return state;
    }

    public RipperBlockState getBlockState() {
        return getModel();
    }

    public RipperBlockState getModel() {
        return getData();
    }

    /** The state under the library's other name; a view block that keeps its own state overrides it. */
    public RipperBlockState getData() {
        return getBlockViewModel();
    }

    public RipperBlockState getBlockViewModel() {
        return getState();
    }

    /** The state it was given, under the library's other name. */
    public void setBinder(S binder) {
        blockState = binder;
    }

    public S getBinder() {
        return blockState;
    }

    public RipperBlockState getViewModel() {
        return getBlockState();
    }

    public RipperBlockState getBlockModel() {
        return getBlockState();
    }

    public View getView() {
        return view;
    }

    public int getViewHeight() {
        return view == null ? 0 : view.getHeight();
    }

    public View createView(Bundle savedInstanceState, ViewGroup parent) {
        return onCreateView(savedInstanceState, parent);
    }

    public View onCreateView(Bundle savedInstanceState, ViewGroup parent) {
        return inflateView(savedInstanceState, parent);
    }

    public View inflateView(Bundle savedInstanceState, ViewGroup parent) {
        return null;
    }

    /** Creates the view in parent and binds the current state into it. */
    @Override
    public View createViewLayer(Bundle savedInstanceState, ViewGroup parent) {
        this.parent = parent;
        view = createView(savedInstanceState, parent);
        RipperBlockState blockState = getBlockState();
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

    /** Binds the state into the view again, if it exists. */
    @Override
    public void refresh() {
        if (view != null) {
            updateView(view, null, parent);
        }
    }

    public void updateView(View view, Bundle bundle, ViewGroup parent) {
        bindView(view, bundle, parent);
    }

    public void bindView(View view, Bundle bundle, ViewGroup parent) {
        onBindView(view, bundle, parent);
    }

    public void onBindView(View view, Bundle bundle, ViewGroup parent) {
        onViewCreated(view, bundle, parent);
    }

    public void onViewCreated(View view, Bundle bundle, ViewGroup parent) {
    }

    /** A key for what a view group shows: its texts (nested ones too) joined by separator. */
    public String buildViewKey(ViewGroup group, String separator) {
        StringBuilder key = new StringBuilder();
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            String part = child instanceof ViewGroup ? buildViewKey((ViewGroup) child, separator)
                    : child instanceof android.widget.TextView ? String.valueOf(((android.widget.TextView) child).getText()) : "";
            if (part.length() > 0) {
                key.append(key.length() > 0 ? separator : "").append(part);
            }
        }
        return key.toString();
    }
}
