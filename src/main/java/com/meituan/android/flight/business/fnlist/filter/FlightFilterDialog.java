/*
 * Presents the flight filter as a bottom dialog whose model travels as Gson JSON in the fragment
 * arguments. newInstance serializes the model and sets animation, gravity and height; onCreate
 * deserializes it and snapshots the selection JSON. onViewCreated hands the model to the
 * FlightFilterDialog2 delegate, and onAttach takes the parent fragment as change listener. Clicks
 * on clear reset the delegate; cancel dismisses; done dismisses and reports the model together
 * with a changed flag computed against the snapshot or an open-time limit.
 */
package com.meituan.android.flight.business.fnlist.filter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.flight.R;
import com.meituan.android.flight.business.fnlist.filterv2.FilterTypeAdapter;
import com.meituan.android.flight.business.fnlist.filterv2.FilterEntries;
import com.meituan.android.flight.base.mvp.presenter.DialogPresenter;
import com.meituan.android.trafficayers.utils.AnalyticsUtils;
import com.meituan.android.trafficayers.utils.TimeUtils;
import com.meituan.hotel.android.compat.util.CompatDisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

public class FlightFilterDialog extends DialogPresenter<FlightFilterDialog2> implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Lazily built and shared by all instances; writing and reading use the same FilterTypeAdapter
     * registrations for FilterGroup and FilterOption, so JSON written in newInstance reads back
     * under the same rules.
     */
    private static Gson gson;
    private FlightFilterDialog2.FilterCallback callback;
    private String initialKey;
    private FilterModel.FilterChangeListener listener;
    private FilterModel model;
    /**
     * Set in the constructor and read by isExpired to measure how long this dialog has existed.
     */
    private long openTime;

    public FlightFilterDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1ecce2f98a3d86a463f47e68796809a1", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1ecce2f98a3d86a463f47e68796809a1", new Class[0], Void.TYPE);
        } else {
            this.openTime = TimeUtils.getCurrentTime();
        }
    }

    /**
     * The caller's FilterModel is not kept: only its JSON goes into the arguments, so the dialog
     * later works on a deserialized copy.
     */
    public static FlightFilterDialog newInstance(FilterModel filterModel, Context context) {
        if (PatchProxy.isSupport(new Object[]{filterModel, context}, null, changeQuickRedirect, true, "d3b1bff32cacfc4c3a569a3a318ed478", 4611686018427387904L, new Class[]{FilterModel.class, Context.class}, FlightFilterDialog.class)) {
            return (FlightFilterDialog) PatchProxy.accessDispatch(new Object[]{filterModel, context}, null, changeQuickRedirect, true, "d3b1bff32cacfc4c3a569a3a318ed478", new Class[]{FilterModel.class, Context.class}, FlightFilterDialog.class);
        }
        FlightFilterDialog flightFilterDialog = new FlightFilterDialog();
        if (gson == null) {
            gson = new GsonBuilder().registerTypeAdapter(FilterEntries.FilterGroup.class, new FilterTypeAdapter<>()).registerTypeAdapter(FilterEntries.FilterOption.class, new FilterTypeAdapter<>()).create();
        }
        Bundle bundle = new Bundle();
        bundle.putString("arg_model", gson.toJson(filterModel));
        bundle.putInt("animation", R.style.trip_flight_transition_push_bottom);
        bundle.putInt("gravity", Gravity.BOTTOM);
        // The height is 67% of the screen, truncated to int: a 1920 px screen gives (int) 1286.4 =
        // 1286 px.
        bundle.putInt("height", (int) (CompatDisplayUtils.getScreenHeight(context) * 0.67f));
        flightFilterDialog.setArguments(bundle);
        return flightFilterDialog;
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "41ea60cf87a15eb83ab780d4060cf23d", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "41ea60cf87a15eb83ab780d4060cf23d", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        if (getArguments() != null) {
            // onCreate can run without newInstance in the same process, as when the system
            // recreates the fragment, so the Gson is built here too.
            if (gson == null) {
                gson = new GsonBuilder().registerTypeAdapter(FilterEntries.FilterGroup.class, new FilterTypeAdapter<>()).registerTypeAdapter(FilterEntries.FilterOption.class, new FilterTypeAdapter<>()).create();
            }
            // The model is rebuilt from the argument JSON, so it is a new object and edits to it
            // never reach the object passed to newInstance.
            this.model = (FilterModel) gson.fromJson(getArguments().getString("arg_model"), new TypeToken<FilterModel>() {
            }.getType());
            if (this.model != null) {
                // Snapshot of the selection before any edits; done compares against it to decide
                // whether anything changed.
                this.initialKey = this.model.buildSelectedJson();
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{view, bundle}, this, changeQuickRedirect, false, "2f00a7e6ee8fba45b0230801fa1fc616", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle}, this, changeQuickRedirect, false, "2f00a7e6ee8fba45b0230801fa1fc616", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, bundle);
        // The delegate receives this same model instance, which done later passes to the listener.
        this.delegate.bindModel(this.model);
        this.delegate.callback = this.callback;
    }

    @Override
    public void onAttach(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "0303654a3abb32b83496a67e243fdd04", 4611686018427387904L, new Class[]{Activity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "0303654a3abb32b83496a67e243fdd04", new Class[]{Activity.class}, Void.TYPE);
            return;
        }
        super.onAttach(activity);
        // Only a parent fragment implementing FilterChangeListener is used; otherwise the listener
        // stays null and done reports nothing.
        if (getParentFragment() instanceof FilterModel.FilterChangeListener) {
            this.listener = (FilterModel.FilterChangeListener) getParentFragment();
        }
    }

    public final Class<FlightFilterDialog2> getDelegateClass() {
        return FlightFilterDialog2.class;
    }

    @Override
    public final void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a0e3bd8e5f39f7efe3f14c0d3d852afa", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a0e3bd8e5f39f7efe3f14c0d3d852afa", new Class[0], Void.TYPE);
            return;
        }
        super.initViews();
        // These three ids are the only ones onClick handles.
        this.delegate.setOnClickListeners(this, new int[]{R.id.clear, R.id.cancel, R.id.done});
    }

    // true once the dialog has been open for more than ten seconds
    private boolean isExpired() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "416e37498c6ab27073f6f7de99975768", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "416e37498c6ab27073f6f7de99975768", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // Example: done pressed 12,000 ms after construction makes this true, so the filter is
        // reported as changed even if the selection is the same.
        return TimeUtils.getCurrentTime() - this.openTime > 10000L;
    }

    @Override
    public void onClick(View view) {
        boolean changed = false;
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "09466046ef486ef7d100228f788e2815", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "09466046ef486ef7d100228f788e2815", new Class[]{View.class}, Void.TYPE);
        } else if (view.getId() == R.id.cancel) {
            // The selectable flag picks which analytics call records the click; each of the three
            // buttons does the same.
            if (this.model.selectable) {
                AnalyticsUtils.trackClick((Activity) getActivity(), "b_cml4uu0y", "40006768", (Map) null);
            } else {
                AnalyticsUtils.trackEvent("0102100751", getString(R.string.trip_flight_cid_filter_page), "点击取消");
            }
            dismissAllowingStateLoss();
        } else if (view.getId() == R.id.clear) {
            if (this.model.selectable) {
                AnalyticsUtils.trackClick((Activity) getActivity(), "b_f99j42ql", "40006768", (Map) null);
            } else {
                AnalyticsUtils.trackEvent("0102100749", getString(R.string.trip_flight_cid_filter_page), "点击清空筛选");
            }
            // Clear only resets the delegate and keeps the dialog open; nothing is reported until
            // done.
            this.delegate.resetFilters();
        } else if (view.getId() == R.id.done) {
            if (this.model.selectable) {
                AnalyticsUtils.trackClick((Activity) getActivity(), "b_5cvv993x", "40006768", (Map) null);
            } else {
                AnalyticsUtils.trackEvent("0102100750", getString(R.string.trip_flight_cid_filter_page), "点击确定");
            }
            // The dialog is dismissed before the listener hears about it, so the listener reacts
            // after the dismissal has been requested.
            dismissAllowingStateLoss();
            // changed is true if the selection JSON differs from the snapshot or more than ten
            // seconds have passed; with the same JSON after 3 seconds it stays false.
            if (!TextUtils.equals(this.initialKey, this.model.buildSelectedJson()) || isExpired()) {
                changed = true;
            }
            if (this.listener != null) {
                this.listener.onFilterChanged(this.model, changed);
            }
        }
    }
}
