/* Stand-in for the hplus block framework's RipperBlock (outside code, not served). */
package com.meituan.android.hplus.ripper.block;

import android.content.Intent;
import android.os.Bundle;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.hplus.ripper.presenter.RipperPresenter;

/**
 * A block made of a presenter and the page's whiteboard. The presenter is attached when the block
 * is created and detached when it is destroyed; the life cycle is passed on to it.
 */
public class RipperBlock extends HostBlock {
    protected RipperPresenter presenter;

    public RipperBlock() {
    }

    public RipperBlock(RipperPresenter presenter, RipperModel model) {
        this.presenter = presenter;
        this.whiteBoard = model;
    }

    public RipperPresenter getPresenter() {
        return presenter;
    }

    @Override
    public Object getViewLayer() {
        return presenter == null ? null : presenter.getViewLayer();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (presenter != null) {
            presenter.attach(this);
            presenter.onCreate(savedInstanceState);
        }
    }

    @Override
    public void onStart() {
        if (presenter != null) {
            presenter.onStart();
        }
    }

    @Override
    public void onResume() {
        if (presenter != null) {
            presenter.onResume();
        }
    }

    @Override
    public void onPause() {
        if (presenter != null) {
            presenter.onPause();
        }
    }

    @Override
    public void onStop() {
        if (presenter != null) {
            presenter.onStop();
        }
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.onDestroy();
            presenter.detach();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (presenter != null) {
            presenter.onActivityResult(requestCode, resultCode, data);
        }
    }
}
