/*
 * Shows a bottom-sheet dialog where the user picks one or more departure-time ranges for
 * discounted flight searches, then reports the picks to a listener. The caller passes the
 * available ranges and the current selection through the factory method. The dialog either uses
 * those ranges or, if there are none, fetches them over the network, and it switches its view
 * between loading, grid and error states. Taps on the grid update a private adapter that holds the
 * selection. The done button reads the selection back from that adapter and hands it to whichever
 * parent fragment or activity implements the listener interface.
 */
package com.meituan.android.flight.business.preferential.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.GridView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.contacts.base.ui.rx.RxAbsoluteFragmentDialog;
import com.meituan.android.flight.R;
import com.meituan.android.flight.model.bean.TimePair;
import com.meituan.android.flight.retrofit.FlightRetrofit;
import com.meituan.android.trafficayers.base.adapter.BaseListAdapter;
import com.meituan.android.trafficayers.utils.AnalyticsUtils;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.flight.views.ListItemCheckableTextView;
import com.meituan.hotel.android.compat.util.CompatDisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * Every method here starts with a PatchProxy guard: when isSupport returns true, the call is
 * handed to accessDispatch with the same arguments and the method's own body is skipped, so
 * changes to a body have no effect while a dispatch for it is active.
 */
public class FlightPreferentialTimeDialogFragment extends RxAbsoluteFragmentDialog implements View.OnClickListener, AdapterView.OnItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Ranges offered in the grid; comes from the arguments or, when those are empty, from the
     * network load, which replaces it.
     */
    private List<TimePair> times;
    /**
     * Ranges that start out selected, parsed from JSON in onCreate; never null after onCreate, and
     * only read when the adapter is built.
     */
    private List<TimePair> selectedTimes;
    /**
     * Looked up once in onViewCreated; onClick relies on it to reach the adapter, so done must not
     * be reachable before the view exists.
     */
    private GridView gridView;
    /**
     * Set in onAttach and cleared in onDetach, so callbacks after detach are silently dropped by
     * the null checks.
     */
    private TimeFilterListener listener;

    public FlightPreferentialTimeDialogFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a81619c5ebb723c1a994c7c900c86b9d", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a81619c5ebb723c1a994c7c900c86b9d", new Class[0], Void.TYPE);
        }
    }

    public static FlightPreferentialTimeDialogFragment newInstance(Context context, List<TimePair> times, List<TimePair> selectedTimes) {
        if (PatchProxy.isSupport(new Object[]{context, times, selectedTimes}, null, changeQuickRedirect, true, "87f46a930d7fb220013120f5ac832f77", 4611686018427387904L, new Class[]{Context.class, List.class, List.class}, FlightPreferentialTimeDialogFragment.class)) {
            return (FlightPreferentialTimeDialogFragment) PatchProxy.accessDispatch(new Object[]{context, times, selectedTimes}, null, changeQuickRedirect, true, "87f46a930d7fb220013120f5ac832f77", new Class[]{Context.class, List.class, List.class}, FlightPreferentialTimeDialogFragment.class);
        }
        // The time list is stored as a Serializable, so the caller must pass a List implementation
        // that really is serializable or the cast fails. The selection goes in as a JSON string
        // instead. A null selection becomes the text "null", which onCreate turns back into an
        // empty list.
        FlightPreferentialTimeDialogFragment flightPreferentialTimeDialogFragment = new FlightPreferentialTimeDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("arg_list", (Serializable) times);
        bundle.putString("arg_selected_time", new Gson().toJson(selectedTimes));
        bundle.putInt("animation", R.style.trip_flight_transition_push_bottom);
        bundle.putInt("gravity", Gravity.BOTTOM);
        // The 182 dp sheet height is converted to pixels with the caller's context, so the stored
        // value depends on that context's screen density.
        bundle.putInt("height", CompatDisplayUtils.dp2px(context, 182.0f));
        flightPreferentialTimeDialogFragment.setArguments(bundle);
        return flightPreferentialTimeDialogFragment;
    }

    @Override
    public void onAttach(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "b5efb4178b450bfb1143245e41bf08f1", 4611686018427387904L, new Class[]{Activity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "b5efb4178b450bfb1143245e41bf08f1", new Class[]{Activity.class}, Void.TYPE);
            return;
        }
        super.onAttach(activity);
        // The parent fragment takes priority over the activity, so a dialog shown from a child
        // fragment reports to that fragment even if the activity also implements the interface; if
        // neither implements it, listener stays null and results go nowhere.
        if (getParentFragment() instanceof TimeFilterListener) {
            this.listener = (TimeFilterListener) getParentFragment();
        } else if (activity instanceof TimeFilterListener) {
            this.listener = (TimeFilterListener) activity;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "e9b138378e9927794e67669bc8bf4aea", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "e9b138378e9927794e67669bc8bf4aea", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        this.times = (List) getArguments().getSerializable("arg_list");
        String string = getArguments().getString("arg_selected_time");
        // An empty or missing string skips parsing; the following null check also covers JSON that
        // parses to null, such as "null", so selectedTimes always ends up as a list.
        if (!TextUtils.isEmpty(string)) {
            this.selectedTimes = (List) new Gson().fromJson(string, new TypeToken<List<TimePair>>() {
            }.getType());
        }
        if (this.selectedTimes == null) {
            this.selectedTimes = new ArrayList();
        }
    }

    @Nullable
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, "0672f8ddf9189de03df851f09134f279", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, "0672f8ddf9189de03df851f09134f279", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        return layoutInflater.inflate(R.layout.trip_flight_dialog_preferential_time_filter, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{view, bundle}, this, changeQuickRedirect, false, "7b4953e5c06e4f7f78f960cb3ca9bf51", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle}, this, changeQuickRedirect, false, "7b4953e5c06e4f7f78f960cb3ca9bf51", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, bundle);
        // The grid, done, cancel and error views must all exist in the inflated layout; a missing
        // id would throw here when the click listener is set.
        this.gridView = (GridView) view.findViewById(R.id.grid_layout);
        this.gridView.setOnItemClickListener(this);
        view.findViewById(R.id.done).setOnClickListener(this);
        view.findViewById(R.id.cancel).setOnClickListener(this);
        // The error view is clickable so that tapping it retries the network load.
        view.findViewById(R.id.error).setOnClickListener(this);
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "de79d92e628b5f46161a8d05b6fc2d07", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "de79d92e628b5f46161a8d05b6fc2d07", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onActivityCreated(bundle);
        // Runs after the view exists, because both branches call setViewState, which does nothing
        // while getView() is null.
        if (CollectionUtils2.isEmpty(this.times)) {
            loadTimes();
        } else {
            showTimeGrid();
        }
    }

    @Override
    public void onDetach() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e98eacf4445e5cb36727b48d784e1ebf", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e98eacf4445e5cb36727b48d784e1ebf", new Class[0], Void.TYPE);
            return;
        }
        super.onDetach();
        if (this.listener != null) {
            this.listener = null;
        }
    }

    /**
     * Only acts once the grid has its PreferentialTimeAdapter, that is, after showTimeGrid ran.
     */
    @Override // android.widget.AdapterView.OnItemClickListener
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        if (PatchProxy.isSupport(new Object[]{adapterView, view, new Integer(i), new Long(j)}, this, changeQuickRedirect, false, "33f801feaadfdd26288ed2dc95efcd86", 4611686018427387904L, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{adapterView, view, new Integer(i), new Long(j)}, this, changeQuickRedirect, false, "33f801feaadfdd26288ed2dc95efcd86", new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
            return;
        }
        Adapter adapter = adapterView.getAdapter();
        if (adapter instanceof PreferentialTimeAdapter) {
            ((PreferentialTimeAdapter) adapter).toggle(i);
            HashMap hashMap = new HashMap();
            hashMap.put("label", ((PreferentialTimeAdapter) adapter).getItem(i).getName());
            // After toggling, records an analytics event whose extras carry the tapped entry's
            // display name under "label".
            AnalyticsUtils.trackEventWithExtras("0102100653", "特价机票时间筛选-机票", "点击日期", hashMap);
        }
    }

    private void showTimeGrid() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "29615cdc58d4671376961a68d0b89bd2", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "29615cdc58d4671376961a68d0b89bd2", new Class[0], Void.TYPE);
            return;
        }
        // A new adapter is built on every call, so each successful load or retry resets the
        // on-screen selection to the selectedTimes given at creation.
        setViewState(1);
        ((GridView) getView().findViewById(R.id.grid_layout)).setAdapter(new PreferentialTimeAdapter(getContext(), this.times, this.selectedTimes));
    }

    private void loadTimes() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6ecf8f2bc95a41c6906695639636dadf", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6ecf8f2bc95a41c6906695639636dadf", new Class[0], Void.TYPE);
            return;
        }
        // Shows the progress view first; the grid or error state replaces it when the request
        // finishes.
        setViewState(0);
        // The request runs on the io scheduler and its result is delivered on the main thread,
        // which the view updates in both callbacks need. bindToLifecycle is composed before the
        // thread switch, and avoidStateLoss after it.
        FlightRetrofit.getInstance(getContext()).getFilterTimes().subscribeOn(rx.schedulers.Schedulers.io()).compose(bindToLifecycle()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).compose(avoidStateLoss()).subscribe(new rx.functions.Action1<List<TimePair>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(List<TimePair> list) {
                if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "a9f48adcc1fafc904030a470ad8a22b1", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "a9f48adcc1fafc904030a470ad8a22b1", new Class[]{List.class}, Void.TYPE);
                    return;
                }
                // The fetched list replaces times even when it is empty, and the grid is shown
                // either way, so an empty response gives an empty grid rather than the error
                // state.
                FlightPreferentialTimeDialogFragment.this.times = list;
                // The listener hears about loaded times only for a non-empty result, and only when
                // the ranges were fetched here rather than passed in.
                if (!CollectionUtils2.isEmpty(list) && FlightPreferentialTimeDialogFragment.this.listener != null) {
                    FlightPreferentialTimeDialogFragment.this.listener.onTimesLoaded(list);
                }
                FlightPreferentialTimeDialogFragment.this.showTimeGrid();
            }
        }, new rx.functions.Action1<Throwable>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(Throwable th) {
                if (PatchProxy.isSupport(new Object[]{th}, this, changeQuickRedirect, false, "1de66c85cff23ceae19589a9de2ef1ad", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{th}, this, changeQuickRedirect, false, "1de66c85cff23ceae19589a9de2ef1ad", new Class[]{Throwable.class}, Void.TYPE);
                } else {
                    // Failure switches to the error view, whose click listener calls loadTimes
                    // again.
                    FlightPreferentialTimeDialogFragment.this.setViewState(2);
                }
            }
        });
    }

    // 0: loading, 1: time grid, 2: error; any other value hides all three
    public final void setViewState(int state) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(state)}, this, changeQuickRedirect, false, "8afcf056be3d4e87717fc6e64d5624ce", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(state)}, this, changeQuickRedirect, false, "8afcf056be3d4e87717fc6e64d5624ce", new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (getView() != null) {
            int gridVisibility = View.GONE;
            int errorVisibility = View.GONE;
            int progressVisibility = View.GONE;
            switch (state) {
                case 0:
                    progressVisibility = View.VISIBLE;
                    break;
                case 1:
                    gridVisibility = View.VISIBLE;
                    break;
                case 2:
                    errorVisibility = View.VISIBLE;
                    break;
            }
            getView().findViewById(R.id.progress).setVisibility(progressVisibility == View.VISIBLE ? View.VISIBLE : View.GONE);
            getView().findViewById(R.id.grid_layout).setVisibility(gridVisibility == View.VISIBLE ? View.VISIBLE : View.GONE);
            getView().findViewById(R.id.error).setVisibility(errorVisibility != View.VISIBLE ? View.GONE : View.VISIBLE);
        }
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "0ce4f58a8d918f448fa002ff60e385df", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "0ce4f58a8d918f448fa002ff60e385df", new Class[]{View.class}, Void.TYPE);
        } else if (view.getId() == R.id.done) {
            AnalyticsUtils.trackEvent("0102100655", "特价机票时间筛选-机票", "点击确定");
            if (this.listener != null && (this.gridView.getAdapter() instanceof PreferentialTimeAdapter)) {
                this.listener.onTimesSelected(((PreferentialTimeAdapter) this.gridView.getAdapter()).getSelectedTimes());
            }
            dismissAllowingStateLoss();
        } else if (view.getId() == R.id.cancel) {
            AnalyticsUtils.trackEvent("0102100654", "特价机票时间筛选-机票", "点击取消");
            dismissAllowingStateLoss();
        } else if (view.getId() == R.id.error) {
            loadTimes();
        }
    }

    /**
     * Grid adapter that owns the live selection. The entry with an empty time string acts as "any
     * time", and every other entry is a range that can be checked on its own.
     */
    private static final class PreferentialTimeAdapter extends BaseListAdapter<TimePair> {
        public static ChangeQuickRedirect changeQuickRedirect;
        // true while the entry without a time ("any time") is the selection
        boolean anyTime;
        /**
         * Selection keyed by each entry's time string, so two entries with equal times count as
         * one; an empty or null time is also a valid key.
         */
        HashMap<String, TimePair> selectedTimes;

        /**
         * The PatchProxy guard runs after super(context), because Java requires the super call to
         * come first.
         */
        public PreferentialTimeAdapter(Context context, List<TimePair> times, List<TimePair> selectedTimeList) {
            super(context);
            if (PatchProxy.isSupport(new Object[]{context, times, selectedTimeList}, this, changeQuickRedirect, false, "c38b71b1f30ce83d72d7cb103883b444", 6917529027641081856L, new Class[]{Context.class, List.class, List.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{context, times, selectedTimeList}, this, changeQuickRedirect, false, "c38b71b1f30ce83d72d7cb103883b444", new Class[]{Context.class, List.class, List.class}, Void.TYPE);
                return;
            }
            setData(times);
            this.selectedTimes = new HashMap<>();
            this.anyTime = true;
            // anyTime stays true only if no selected entry has a non-empty time. For example, a
            // selection with times "" and "08:00" ends with anyTime false and both keys in the
            // map. A null selection list would throw here, which onCreate prevents.
            for (TimePair timePair : selectedTimeList) {
                if (!TextUtils.isEmpty(timePair.getTime())) {
                    this.anyTime = false;
                }
                this.selectedTimes.put(timePair.getTime(), timePair);
            }
        }

        public final void toggle(int i) {
            if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "8f7c0aacc1ebbffb9ebe8da8122b7d67", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "8f7c0aacc1ebbffb9ebe8da8122b7d67", new Class[]{Integer.TYPE}, Void.TYPE);
                return;
            }
            TimePair timePair = getItem(i);
            // Tapping the any-time entry flips the flag. Turning it on also clears every specific
            // pick, so from "08:00" selected with anyTime false, one tap leaves an empty map and
            // anyTime true.
            if (TextUtils.isEmpty(timePair.getTime())) {
                if (this.anyTime) {
                    this.anyTime = false;
                } else {
                    this.anyTime = true;
                    this.selectedTimes.clear();
                }
            } else {
                // Tapping a specific range always turns anyTime off and adds or removes that
                // range's key, so tapping "08:00" twice ends with it unselected.
                this.anyTime = false;
                if (this.selectedTimes.containsKey(timePair.getTime())) {
                    this.selectedTimes.remove(timePair.getTime());
                } else {
                    this.selectedTimes.put(timePair.getTime(), timePair);
                }
            }
            // Triggers getItemView for the visible cells so their checked states follow the new
            // selection.
            notifyDataSetChanged();
        }

        public final List<TimePair> getSelectedTimes() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a02df03b0ae9da22e5f5e9b3f4d893c6", 4611686018427387904L, new Class[0], List.class)) {
                return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a02df03b0ae9da22e5f5e9b3f4d893c6", new Class[0], List.class);
            }
            // The result follows HashMap iteration order, not the grid's order. When anyTime was
            // reached by clearing, the result is empty, so an empty list can mean "any time".
            Set<String> keySet = this.selectedTimes.keySet();
            ArrayList arrayList = new ArrayList();
            for (String time : keySet) {
                arrayList.add(this.selectedTimes.get(time));
            }
            return arrayList;
        }

        @Override
        public final View getItemView(int i) {
            if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "61abe62674f28d3db5bbe0197ad4a569", 4611686018427387904L, new Class[]{Integer.TYPE}, View.class)) {
                return (View) PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "61abe62674f28d3db5bbe0197ad4a569", new Class[]{Integer.TYPE}, View.class);
            }
            // A fresh view is inflated for every cell with no recycling, and the root layout must
            // be a ListItemCheckableTextView for the cast to work.
            ListItemCheckableTextView listItemCheckableTextView = (ListItemCheckableTextView) this.inflater.inflate(R.layout.trip_flight_layout_preferential_time_item, null);
            TimePair timePair = getItem(i);
            listItemCheckableTextView.setText(timePair.getName());
            // With nothing in the map, only the any-time entry can be checked, and only while
            // anyTime is true. Otherwise, a cell is checked when its time is a key in the map. For
            // example, after tapping the any-time entry twice from the cleared state, the map is
            // empty and anyTime is false, so no cell shows as checked.
            if (this.selectedTimes.isEmpty()) {
                if (TextUtils.isEmpty(timePair.getTime()) && this.anyTime) {
                    listItemCheckableTextView.setChecked(true);
                } else {
                    listItemCheckableTextView.setChecked(false);
                }
            } else if (this.selectedTimes.containsKey(timePair.getTime())) {
                listItemCheckableTextView.setChecked(true);
            } else {
                listItemCheckableTextView.setChecked(false);
            }
            return listItemCheckableTextView;
        }
    }

    /**
     * Implemented by the parent fragment or the activity. onTimesLoaded gets only a non-empty
     * freshly fetched list, and onTimesSelected gets the done-button selection just before the
     * dialog dismisses.
     */
    public interface TimeFilterListener {
        void onTimesLoaded(List<TimePair> list);

        void onTimesSelected(List<TimePair> list);
    }
}
