/* Stand-in for the performance monitor's list scroll watcher (outside code, not served): leaves the list's scrolling as it is. */
package com.meituan.android.common.performance;

import android.widget.AbsListView;

public class ListViewOnScrollerListener implements AbsListView.OnScrollListener {
    public void setOnScrollerListener(AbsListView listView) {
        listView.setOnScrollListener(this);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
