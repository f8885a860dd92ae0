/* Stand-in for the shared travel base library's TrafficRxBaseDetailFragment (outside code, not served). */
package com.meituan.android.trafficayers.base.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A page that shows one of four views: progress (0), content (1), empty (2) or error (3), all made
 * when the page's view is, so a page can fill its error view before showing it. The content comes
 * from createContentView (or one of its other names); tapping the default error view reloads.
 */
public class TrafficRxBaseDetailFragment extends TrafficRxBaseFragment {
    public static final int STATE_PROGRESS = 0;
    public static final int STATE_CONTENT = 1;
    public static final int STATE_EMPTY = 2;
    public static final int STATE_ERROR = 3;

    private final View[] stateViews = new View[4];
    private FrameLayout frame;
    private int viewState = STATE_CONTENT;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        frame = new FrameLayout(getActivity());
        for (int i = 0; i < stateViews.length; i++) {
            stateViews[i] = null;
            createStateView(i);
        }
        setViewState(viewState);
        return frame;
    }

    public View createContentView() {
        return createContainerView();
    }

    public View createContainerView() {
        return createExpressStatusView();
    }

    /** The content view under the name the express page gives it. */
    public View createExpressStatusView() {
        return null;
    }

    public View createProgressView() {
        return createProgressView(getActivity());
    }

    public View createProgressView(android.content.Context context) {
        FrameLayout layout = new FrameLayout(context);
        layout.addView(new ProgressBar(context), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return layout;
    }

    public View createEmptyView() {
        return getEmptyView();
    }

    public View getEmptyView() {
        return message("\u6682\u65e0\u6570\u636e");
    }

    public View createErrorView() {
        return getErrorView();
    }

    public View getErrorView() {
        View view = message("\u52a0\u8f7d\u5931\u8d25\uff0c\u70b9\u51fb\u91cd\u8bd5");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reload();
            }
        });
        return view;
    }

    private View message(String text) {
        TextView textView = new TextView(getActivity());
        textView.setGravity(Gravity.CENTER);
        textView.setText(text);
        return textView;
    }

    public int getViewState() {
        return viewState;
    }

    private void createStateView(int state) {
        View view = state == STATE_PROGRESS ? createProgressView() : state == STATE_EMPTY ? createEmptyView()
                : state == STATE_ERROR ? createErrorView() : createContentView();
        if (view != null) {
            stateViews[state] = view;
            frame.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /** Shows the view of the given state. */
    public void setViewState(int state) {
        viewState = state;
        if (frame == null || state < 0 || state >= stateViews.length || stateViews[state] == null) {
            return;
        }
        for (int i = 0; i < stateViews.length; i++) {
            if (stateViews[i] != null) {
                stateViews[i].setVisibility(i == state ? View.VISIBLE : View.GONE);
            }
        }
    }

    public void setPageState(int state) {
        setViewState(state);
    }

    public void showViewState(int state) {
        setViewState(state);
    }

    public void showState(int state) {
        setViewState(state);
    }

    /** Binds the page's data into its views again; the pages override it. */
    public void updateView() {
    }

    /** A blocking progress dialog with the given message, over the page. */
    protected android.app.ProgressDialog progressDialog;

    public void showProgress(int resId) {
        if (progressDialog == null) {
            progressDialog = new android.app.ProgressDialog(getActivity());
        }
        progressDialog.setMessage(getString(resId));
        progressDialog.show();
    }

    public void showProgressDialog(int resId) {
        showProgress(resId);
    }

    public void hideProgressDialog() {
        hideProgress();
    }

    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /** Loads the page again; the pages override it. */
    public void reload() {
    }

    public void retry() {
        reload();
    }

    public void refresh() {
        reload();
    }
}
