package com.meituan.android.flight.reuse.mvp.base;

import android.content.Context;

/**
 * Presenter of a screen: holds the context and the attached view V, and follows the screen's
 * start and pause.
 */
public abstract class MvpBasePresenter<V> {
    public Context context;
    public V view;

    public MvpBasePresenter(Context context) {
        this.context = context;
    }

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        this.view = null;
    }

    /** Called once, before the first onStart. */
    public void onInit() {
    }

    public void onStart() {
    }

    /** Loads what the view shows first. */
    public void loadFirstPage() {
    }

    public void onPause() {
    }
}
