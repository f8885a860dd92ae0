/* Stand-in for the hplus block framework's Block (outside code, not served). */
package com.meituan.android.hplus.ripper.block;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.hplus.ripper.model.RipperModel;

/**
 * One part of a page: it owns a view layer and follows the page's life cycle, which its
 * BlockManager passes on.
 */
public class Block implements BlockContainer, BlockHost, BlockReceiver {
    protected BlockManager blockManager;
    protected RipperModel whiteBoard;

    public RipperModel getWhiteBoard() {
        return whiteBoard;
    }

    /** The object that draws this block: a view block, or null for blocks without a view. */
    public Object getViewLayer() {
        return null;
    }

    /** Creates this block's view for the given parent; null when the block shows nothing. */
    private View blockView;

    public View createView(Bundle savedInstanceState, ViewGroup parent) {
        Object layer = getViewLayer();
        blockView = layer instanceof RipperViewBlock ? ((RipperViewBlock) layer).createViewLayer(savedInstanceState, parent) : null;
        return blockView;
    }

    /** Shows the block's view (once created). */
    public void show() {
        if (blockView != null) {
            blockView.setVisibility(View.VISIBLE);
        }
    }

    /** Hides the block's view (once created). */
    public void hide() {
        if (blockView != null) {
            blockView.setVisibility(View.GONE);
        }
    }

    /** Binds the block's state into its view again. */
    public void refresh() {
        updateView();
    }

    /** Binds the block's state into its view again. */
    public void updateView() {
        Object layer = getViewLayer();
        if (layer instanceof RipperViewBlock) {
            ((RipperViewBlock) layer).refresh();
        }
    }

    /** The manager of this block's view group, once attached. */
    public BlockManager getBlockManager() {
        return blockManager;
    }

    public void onAttachBlockManager(BlockManager manager) {
        blockManager = manager;
    }

    public void onDetachBlockManager(BlockManager manager) {
        if (blockManager == manager) {
            blockManager = null;
        }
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

    public void onSaveInstanceState(Bundle outState) {
    }
}
