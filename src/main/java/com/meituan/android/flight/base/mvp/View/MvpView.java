package com.meituan.android.flight.base.mvp.View;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The view half of a presenter fragment or dialog: it creates its root view, sets its views up and
 * may name an options menu (0 for none).
 */
public interface MvpView {
    void createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    View getRootView();

    void setupViews();

    int getOptionsMenuId();
}
