/*
 * Handles a tap on a search-history row in the international list fragment. It logs the click,
 * then takes one of two paths: it either reruns the search in the current fragment through its
 * presenter, or hands the row to the host activity through
 * FlightInternationalListCallback.onHistoryItemSelected. In every case it then closes the history
 * panel. A row stays in place when its tripType matches the fragment: 1 in a
 * FlightINTLSingleListFragment, anything else in any other fragment.
 */
package com.meituan.android.flight.business.internation.list.base;

import android.view.View;
import android.widget.AdapterView;

import com.meituan.android.flight.business.internation.list.FlightInternationalListCallback;
import com.meituan.android.flight.business.internation.list.bean.FlightINTLHistoryItemBean;
import com.meituan.android.flight.business.internation.list.single.FlightINTLSingleListFragment;
import com.meituan.android.flight.model.bean.FlightCalenderResult;
import com.meituan.android.trafficayers.utils.AnalyticsUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FlightBaseInternationalListFragment$2 implements AdapterView.OnItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Owning fragment; its presenter and activity are read at click time, not cached.
     */
    public final FlightBaseInternationalListFragment fragment;

    public FlightBaseInternationalListFragment$2(FlightBaseInternationalListFragment flightBaseInternationalListFragment) {
        this.fragment = flightBaseInternationalListFragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        if (PatchProxy.isSupport(new Object[]{adapterView, view, new Integer(i), new Long(j)}, this, changeQuickRedirect, false, "1ea1ea53b7a24c42c6433069abc02e13", 4611686018427387904L, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{adapterView, view, new Integer(i), new Long(j)}, this, changeQuickRedirect, false, "1ea1ea53b7a24c42c6433069abc02e13", new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
            return;
        }
        // The cast assumes the adapter holds FlightINTLHistoryItemBean rows; a null item skips
        // straight to hiding the panel.
        FlightINTLHistoryItemBean flightINTLHistoryItemBean = (FlightINTLHistoryItemBean) adapterView.getItemAtPosition(i);
        // Logged before the null check, so taps that yield a null item are counted too.
        AnalyticsUtils.trackClick(this.fragment, "b_w8q7pjul", "40006768", "点击某一条历史记录");
        if (flightINTLHistoryItemBean != null) {
            // The fragment type decides the boolean sent to onHistoryItemSelected: true from the
            // single-list fragment, false from any other. The host activity must implement
            // FlightInternationalListCallback, or the cast throws ClassCastException.
            if (this.fragment instanceof FlightINTLSingleListFragment) {
                if (flightINTLHistoryItemBean.tripType == 1) {
                    // handleHistoryItem runs before reset and search, so the search starts only
                    // after the row has been handed to the presenter.
                    this.fragment.presenter.historyHandler.handleHistoryItem(flightINTLHistoryItemBean);
                    // This branch clears the calendar result before reset and search. This
                    // stops an earlier calendar pick from carrying into the history query.
                    this.fragment.presenter.setCalendarResult((FlightCalenderResult) null);
                    this.fragment.presenter.reset();
                    this.fragment.presenter.search();
                } else {
                    ((FlightInternationalListCallback) this.fragment.getActivity()).onHistoryItemSelected(true, flightINTLHistoryItemBean);
                }
            } else if (flightINTLHistoryItemBean.tripType == 1) {
                ((FlightInternationalListCallback) this.fragment.getActivity()).onHistoryItemSelected(false, flightINTLHistoryItemBean);
            } else {
                // Same four steps as the single-list branch, including clearing the calendar
                // result.
                this.fragment.presenter.historyHandler.handleHistoryItem(flightINTLHistoryItemBean);
                this.fragment.presenter.setCalendarResult((FlightCalenderResult) null);
                this.fragment.presenter.reset();
                this.fragment.presenter.search();
            }
        }
        // Runs after every path, including a null item and a hand-off to the activity.
        this.fragment.hideHistoryPanel();
    }
}
