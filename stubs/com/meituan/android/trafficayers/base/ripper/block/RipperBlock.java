/* Stand-in for the shared travel base library's RipperBlock (outside code, not served). */
package com.meituan.android.trafficayers.base.ripper.block;

import android.content.Context;

import com.meituan.android.hplus.ripper.presenter.RipperPresenter;

/**
 * A presenter that drives one view block (kept in view or viewBlock): it subscribes to whiteboard
 * keys, writes what arrives into the view block's state, and handles what the view reports.
 */
public class RipperBlock<V> extends RipperPresenter {
    public Context context;
    public V view;
    public V viewBlock;

    public RipperBlock(Context context) {
        this.context = context;
    }

    @Override
    public Object getViewLayer() {
        return view != null ? view : viewBlock;
    }

    /** What the view reports (a click, an action): the view block's state says which. */
    public void handleState(Object obj) {
    }

    @Override
    public void handleEvent(Object obj) {
        handleState(obj);
    }
}
