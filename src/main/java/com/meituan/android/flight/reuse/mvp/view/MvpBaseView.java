package com.meituan.android.flight.reuse.mvp.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.flight.base.mvp.View.MvpView;
import com.meituan.android.flight.reuse.mvp.model.MvpModel;

/**
 * View half of a presenter dialog or fragment: inflates getLayoutId(), then lets the subclass find
 * its views (initView / initViews) and later binds it to a model (bind / bindModel).
 */
public abstract class MvpBaseView implements MvpView {
    protected View rootView;

    public abstract int getLayoutId();

    @Override
    public void createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public View getRootView() {
        return rootView;
    }

    @Override
    public void setupViews() {
        initView();
        initViews();
    }

    @Override
    public int getOptionsMenuId() {
        return 0;
    }

    public Context getContext() {
        return rootView == null ? null : rootView.getContext();
    }

    public void initView() {
    }

    public void initViews() {
    }

    public void bind(MvpModel model) {
    }

    public void bindModel(MvpModel model) {
    }

    /** Sets listener on each of the views with the given ids that the root view holds. */
    public void setOnClickListeners(View.OnClickListener listener, int[] ids) {
        for (int id : ids) {
            View view = rootView.findViewById(id);
            if (view != null) {
                view.setOnClickListener(listener);
            }
        }
    }
}
