/*
 * Hosts the flight filter list as an MVP view. initView finds the clear button. bindModel then
 * stores the FilterModel, finds the pinned-header list, sets the clear button from the model's
 * hasSelection, and builds the adapter on the first bind only. Option picks come back through
 * onOptionSelected, and resetFilters clears the model. Both redraw the list and scroll back to the
 * position and pixel offset that onScrollStateChanged recorded, so the list keeps its place after
 * a redraw. initView must run before bindModel, and bindModel before either of the redraw paths,
 * because each step uses fields set by the step before it.
 */
package com.meituan.android.flight.business.fnlist.filter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import com.meituan.android.flight.R;
import com.meituan.android.flight.model.bean.filter.OptionItem;
import com.meituan.android.flight.reuse.mvp.model.MvpModel;
import com.meituan.android.flight.reuse.mvp.view.MvpBaseView;
import com.meituan.android.flight.business.calendar.adapter.PinnedHeaderListView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FlightFilterDialog2 extends MvpBaseView implements AbsListView.OnScrollListener, FlightFilterAdapter.OptionSelectListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    FilterCallback callback;
    private TextView clearButton;
    private FilterModel filterModel;
    private FlightFilterAdapter flightFilterAdapter;
    /**
     * Holds the pixel top of the first visible child, not an item index; it is used as the offset
     * argument of setSelectionFromTop.
     */
    private int firstVisibleItem;
    /**
     * Adapter position of the first visible row, recorded only when scrolling stops.
     */
    private int firstVisiblePosition;
    private PinnedHeaderListView listView;

    public interface FilterCallback {
    }

    public FlightFilterDialog2() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f51c1e9874d12cce9a3966f47b52763c", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f51c1e9874d12cce9a3966f47b52763c", new Class[0], Void.TYPE);
        }
    }

    public final int getLayoutId() {
        return R.layout.trip_flight_dialog_filter2;
    }

    @Override
    public final void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9bbf000c36bf49afdf57cb26de8fa973", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9bbf000c36bf49afdf57cb26de8fa973", new Class[0], Void.TYPE);
            return;
        }
        super.initView();
        // Needed before bindModel, which enables or disables this button straight away.
        this.clearButton = (TextView) this.rootView.findViewById(R.id.clear);
    }

    @Override
    public final void bindModel(MvpModel mvpModel) {
        if (PatchProxy.isSupport(new Object[]{mvpModel}, this, changeQuickRedirect, false, "9ac07ac5767c0e186a3a3a273bc80168", 4611686018427387904L, new Class[]{MvpModel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{mvpModel}, this, changeQuickRedirect, false, "9ac07ac5767c0e186a3a3a273bc80168", new Class[]{MvpModel.class}, Void.TYPE);
            return;
        }
        super.bindModel(mvpModel);
        this.filterModel = (FilterModel) mvpModel;
        // Looked up on every bind rather than once in initView.
        this.listView = (PinnedHeaderListView) this.rootView.findViewById(R.id.listview);
        updateClearButton((FilterModel) mvpModel);
        this.listView.setOnScrollListener(this);
        // The adapter is created only on the first bind. Later binds only call
        // notifyDataSetChanged, so the adapter keeps reading the sections list of the first model
        // it was given.
        if (this.flightFilterAdapter == null) {
            this.flightFilterAdapter = new FlightFilterAdapter(getContext(), (FilterModel) mvpModel, this);
            this.listView.setAdapter(this.flightFilterAdapter);
        } else {
            this.flightFilterAdapter.notifyDataSetChanged();
        }
    }

    private void updateClearButton(FilterModel filterModel) {
        if (PatchProxy.isSupport(new Object[]{filterModel}, this, changeQuickRedirect, false, "6acf9c37bc6aea982404ae919b305776", 4611686018427387904L, new Class[]{FilterModel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{filterModel}, this, changeQuickRedirect, false, "6acf9c37bc6aea982404ae919b305776", new Class[]{FilterModel.class}, Void.TYPE);
        } else {
            // The button is enabled exactly when the model reports at least one selection.
            this.clearButton.setEnabled(filterModel.hasSelection());
        }
    }

    @SuppressLint({"NewApi"})
    public final void resetFilters() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "51b85793db738865a6887cc5c6d0a52b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "51b85793db738865a6887cc5c6d0a52b", new Class[0], Void.TYPE);
        } else {
            // After reset the button is disabled directly, without asking hasSelection.
            this.filterModel.reset();
            this.clearButton.setEnabled(false);
            this.flightFilterAdapter.notifyDataSetInvalidated();
            // Restores the saved row and offset. For example, with position 3 and offset -40, row
            // 3 is placed with its top 40 px above the top of the list.
            this.listView.setSelectionFromTop(this.firstVisiblePosition, this.firstVisibleItem);
        }
    }

    @Override
    @SuppressLint({"NewApi"})
    public final void onOptionSelected(OptionItem optionItem) {
        if (PatchProxy.isSupport(new Object[]{optionItem}, this, changeQuickRedirect, false, "a713e32a6defc7f5d3fb8ffce40d4167", 4611686018427387904L, new Class[]{OptionItem.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{optionItem}, this, changeQuickRedirect, false, "a713e32a6defc7f5d3fb8ffce40d4167", new Class[]{OptionItem.class}, Void.TYPE);
            return;
        }
        // The selection has already changed the model by the time this runs, so only the button
        // state and the list need refreshing.
        updateClearButton(this.filterModel);
        // Invalidating rebuilds every header, which brings back the "：不限" suffix for sections that
        // no longer have a selected option.
        this.flightFilterAdapter.notifyDataSetInvalidated();
        this.listView.setSelectionFromTop(this.firstVisiblePosition, this.firstVisibleItem);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        int i = 0;
        if (PatchProxy.isSupport(new Object[]{view, new Integer(scrollState)}, this, changeQuickRedirect, false, "f45339bb4f39c6138cb0d68451c4eff5", 4611686018427387904L, new Class[]{AbsListView.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, new Integer(scrollState)}, this, changeQuickRedirect, false, "f45339bb4f39c6138cb0d68451c4eff5", new Class[]{AbsListView.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // The position is saved only when scrolling stops, while the offset is taken on every
        // state change.
        if (scrollState == SCROLL_STATE_IDLE) {
            this.firstVisiblePosition = this.listView.getFirstVisiblePosition();
        }
        // With no visible child the offset stays 0.
        View firstChild = this.listView.getChildAt(0);
        if (firstChild != null) {
            i = firstChild.getTop();
        }
        this.firstVisibleItem = i;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
