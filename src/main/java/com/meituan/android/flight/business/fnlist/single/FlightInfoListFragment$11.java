/*
 * Scroll listener that records how far the user scrolls the flight list and when items are seen.
 * When a drag starts, it stores the last visible position in the fragment. When the list comes to
 * rest, it reports the furthest position reached if that is past the start, and then reports
 * visible items for exposure tracking. onScrolled reports visible items once while
 * OtaTrackingUtils is flagged active, clears that flag, and turns off adapter animations on every
 * scroll.
 */
package com.meituan.android.flight.business.fnlist.single;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.meituan.android.flight.common.utils.OtaTrackingUtils;
import com.meituan.android.trafficayers.utils.AnalyticsUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

public final class FlightInfoListFragment$11 extends RecyclerView.OnScrollListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FlightInfoListFragment this$0;

    public FlightInfoListFragment$11(FlightInfoListFragment fragment) {
        this.this$0 = fragment;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
        Object[] objArr = new Object[]{recyclerView, new Integer(i)};
        // When a patch is installed, it handles the state change, and neither the stored state nor
        // any report is updated here.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "458c101531a8d44a5d86f4c94825f7d4", 4611686018427387904L, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{recyclerView, new Integer(i)}, this, changeQuickRedirect, false, "458c101531a8d44a5d86f4c94825f7d4", new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        super.onScrollStateChanged(recyclerView, i);
        // The fragment is told every state, settling included, before any tracking happens.
        FlightInfoListFragment.setScrollState(this.this$0, i);
        // The cast requires a LinearLayoutManager or a subclass; any other layout manager throws
        // ClassCastException here.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // Settling after a fling matches neither branch, so the start position recorded when the
        // drag began stays in place until the list is idle.
        if (i == RecyclerView.SCROLL_STATE_IDLE) {
            // Report the furthest position reached when the list scrolled past where the drag started
            if (linearLayoutManager.findLastVisibleItemPosition() > FlightInfoListFragment.getScrollStartPosition(this.this$0) && recyclerView.getAdapter() != null) {
                int findLastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                // The reported position is capped at the item count. For example, a last visible
                // position of 12 with 10 items is reported as 10.
                if (findLastVisibleItemPosition > recyclerView.getAdapter().getItemCount()) {
                    findLastVisibleItemPosition = recyclerView.getAdapter().getItemCount();
                }
                Map hashMap = new HashMap();
                hashMap.put("position", Integer.valueOf(findLastVisibleItemPosition));
                AnalyticsUtils.trackEvent("0102100752", "航班列表页-机票", "滑动", hashMap);
            }
            // Visible items are reported on every idle state, even when the list did not move past
            // the start position.
            FlightInfoListFragment.reportVisibleItems(this.this$0, recyclerView);
        } else if (i == RecyclerView.SCROLL_STATE_DRAGGING) {
            // This stored position is what the idle branch compares against. For example, if the
            // drag starts at 5 and the list rests at 9, position 9 is reported; if it rests at 4,
            // no scroll event is sent.
            FlightInfoListFragment.setScrollStartPosition(this.this$0, linearLayoutManager.findLastVisibleItemPosition());
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Object[] objArr = new Object[]{recyclerView, new Integer(dx), new Integer(dy)};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "54c07998b698dc282e803008ec9843ab", 4611686018427387904L, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, changeQuickRedirect, false, "54c07998b698dc282e803008ec9843ab", new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        super.onScrolled(recyclerView, dx, dy);
        // The active flag makes this a one-shot report: the first scroll callback after it is set
        // reports visible items and clears it, and later callbacks skip the report until the flag
        // is set again.
        if (OtaTrackingUtils.getInstance().active) {
            FlightInfoListFragment.reportVisibleItems(this.this$0, recyclerView);
            OtaTrackingUtils.getInstance().active = false;
        }
        // Animations are switched off on every scroll callback, and nothing in this listener
        // switches them back on.
        FlightInfoListFragment.getListAdapter(this.this$0).setAnimateEnabled(false);
    }
}
