/* Stand-in for the hotel compat library's PullToRefreshFragment (outside code, not served): a page that loads its data
 * through a DataLoader and shows a progress view, its content (in a pull-to-refresh view), or an error view.
 * States: 0 loading, 1 content, 2 error. */
package com.meituan.hotel.android.compat.template.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

public abstract class PullToRefreshFragment<D> extends BaseFragment implements DataLoader.Callback<D> {
    public static final int STATE_LOADING = 0;
    public static final int STATE_CONTENT = 1;
    public static final int STATE_ERROR = 2;

    protected ProgressDialog progressDialog;
    protected View contentView;
    private View progressView;
    private View errorView;
    private DataLoader<D> dataLoader;
    private int state = STATE_LOADING;

    protected abstract View createContentView();

    protected abstract DataLoader<D> createDataLoader();

    /** Gets the loaded data (or the failure); the state follows from hasNoData afterwards. */
    protected abstract void onDataLoaded(D data, Throwable throwable);

    protected abstract boolean hasNoData();

    /** The content inside a pull-to-refresh view; the plain content by default. */
    protected View createRefreshView() {
        return createContentView();
    }

    protected View createProgressView(Context context) {
        return new ProgressBar(context);
    }

    protected View createErrorView() {
        return new View(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        contentView = createRefreshView();
        progressView = createProgressView(inflater.getContext());
        errorView = createErrorView();
        FrameLayout.LayoutParams center = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER);
        root.addView(contentView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(errorView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(progressView, center);
        if (contentView instanceof PullToRefreshBase) {
            final PullToRefreshBase<?> pull = (PullToRefreshBase<?>) contentView;
            pull.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener() {
                @Override
                public void onRefresh(PullToRefreshBase refreshView) {
                    refresh();
                }
            });
            final View scrolled = pull.getRefreshableView();
            scrolled.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    PullToRefreshFragment.this.onScrollChanged(scrolled.getScrollY());
                }
            });
        }
        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setState(state);
        dataLoader = createDataLoader();
        if (dataLoader != null) {
            dataLoader.setCallback(this);
        }
    }

    /** DataLoader.Callback: hands the result to onDataLoaded, then shows the content, or the error when no data. */
    @Override
    public final void onLoaded(D data, Throwable throwable) {
        if (getActivity() == null) {
            return;
        }
        onDataLoaded(data, throwable);
        setState(hasNoData() ? STATE_ERROR : STATE_CONTENT);
        if (contentView instanceof PullToRefreshBase) {
            ((PullToRefreshBase<?>) contentView).onRefreshComplete();
        }
    }

    public void setState(int state) {
        this.state = state;
        if (progressView == null) {
            return;
        }
        progressView.setVisibility(state == STATE_LOADING ? View.VISIBLE : View.GONE);
        errorView.setVisibility(state == STATE_ERROR ? View.VISIBLE : View.GONE);
        contentView.setVisibility(state == STATE_CONTENT ? View.VISIBLE : View.GONE);
    }

    public int getState() {
        return state;
    }

    /** Loads the data again. */
    protected void refresh() {
        if (hasNoData()) {
            setState(STATE_LOADING);
        }
        if (dataLoader != null) {
            dataLoader.reload();
        }
    }

    /** Called as the content scrolls. */
    public void onScrollChanged(int scrollY) {
    }

    public void showProgressDialog(int what) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
        }
        if (what != 0) {
            progressDialog.setMessage(getString(what));
        }
        progressDialog.show();
    }

    public void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
