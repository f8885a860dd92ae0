/*
 * Adapts the pull-to-refresh base class to a RecyclerView. createRefreshableView inflates the list
 * and stores it in a field. isReadyForPullDown and isReadyForPullUp read that field to tell the
 * base class whether the list is scrolled fully to its top or bottom, which decides whether a pull
 * gesture can start. The three constructors only pass their arguments to the base class.
 */
package com.meituan.android.flight.views;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.meituan.android.flight.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TrafficPullToRefreshRecyclerView extends PullToRefreshBase<RecyclerView> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set only in createRefreshableView; both ready checks depend on it having been set.
     */
    private RecyclerView recyclerView;

    public TrafficPullToRefreshRecyclerView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        // Here the patch guard returns nothing and the constructor has no further body, so both
        // paths end in the same state.
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "f59be7ce8f094c1bf955f7d287eacb49", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "f59be7ce8f094c1bf955f7d287eacb49", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    public TrafficPullToRefreshRecyclerView(final Context context, PullToRefreshBase.Mode mode) {
        super(context, mode);
        if (PatchProxy.isSupport(new Object[]{context, mode}, this, changeQuickRedirect, false, "a18f6bb28db4c0f9235f17e284ca79d2", 6917529027641081856L, new Class[]{Context.class, PullToRefreshBase.Mode.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, mode}, this, changeQuickRedirect, false, "a18f6bb28db4c0f9235f17e284ca79d2", new Class[]{Context.class, PullToRefreshBase.Mode.class}, Void.TYPE);
        }
    }

    public TrafficPullToRefreshRecyclerView(final Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "e5f65c674eac4e406b34beea284ad269", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "e5f65c674eac4e406b34beea284ad269", new Class[]{Context.class}, Void.TYPE);
        }
    }

    @Override
    public RecyclerView createRefreshableView(final Context context, final AttributeSet attrs) {
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "d56d26fbf02d9e8f48ab3fa28444a5d5", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class}, RecyclerView.class)) {
            return (RecyclerView)PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "d56d26fbf02d9e8f48ab3fa28444a5d5", new Class[]{Context.class, AttributeSet.class}, RecyclerView.class);
        }
        // Inflated with no parent; the base class receives the returned view and places it in its
        // own layout.
        final RecyclerView recyclerView = (RecyclerView)View.inflate(context, R.layout.trip_flight_layout_recyclerview, null);
        // Scroll bars are turned on in code, whatever the inflated layout sets.
        recyclerView.setVerticalScrollBarEnabled(true);
        this.recyclerView = recyclerView;
        return recyclerView;
    }

    @Override
    public boolean isReadyForPullDown() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4a2a9f9988f749fb696ef0ec981ee960", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return (boolean)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4a2a9f9988f749fb696ef0ec981ee960", new Class[0], Boolean.TYPE);
        }
        // Pull-down is allowed for an empty list, or when the first laid-out child is at position
        // 0 with its top at 0. Example: position 0 with top -12 means the list is scrolled a
        // little, so the result is false.
        final boolean result = this.recyclerView.getChildCount() <= 0 || (this.recyclerView.getChildPosition(this.recyclerView.getChildAt(0)) == 0 && this.recyclerView.getChildAt(0).getTop() == 0);
        return result;
    }

    @Override
    public boolean isReadyForPullUp() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "37dcfa93fc9c54c441f05774986cf397", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return (boolean)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "37dcfa93fc9c54c441f05774986cf397", new Class[0], Boolean.TYPE);
        }
        // Pull-up is allowed when the list has no children, or when the last laid-out child is the
        // adapter's last item and its bottom does not reach past the list's bottom.
        final boolean result = this.recyclerView.getChildCount() <= 0 || (this.recyclerView.getChildPosition(this.recyclerView.getChildAt(this.recyclerView.getChildCount() - 1)) >= this.recyclerView.getAdapter().getItemCount() - 1 && this.recyclerView.getChildAt(this.recyclerView.getChildCount() - 1).getBottom() <= this.recyclerView.getBottom());
        return result;
    }
}
