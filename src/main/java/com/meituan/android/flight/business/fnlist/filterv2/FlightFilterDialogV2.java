/*
 * Runs the bottom-sheet filter dialog for the flight list. newInstance turns the FilterModel into
 * JSON and stores it in the fragment arguments, and onCreate turns it back into a private copy.
 * onCreate then calls encodeFilterV2Options and saves buildSelectedJson as a snapshot. The view
 * edits that copy. Pressing done compares the current selection JSON with the snapshot and passes
 * the model and a changed flag to the parent fragment, if the parent implements
 * FilterChangeListener. Both JSON directions use one static Gson that registers FilterTypeAdapter
 * for groups and options, so the round trip uses the same adapters.
 */
package com.meituan.android.flight.business.fnlist.filterv2;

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
import com.meituan.android.flight.business.fnlist.filter.FilterModel;
import com.meituan.android.flight.base.mvp.presenter.DialogPresenter;
import com.meituan.android.trafficayers.utils.AnalyticsUtils;
import com.meituan.hotel.android.compat.util.CompatDisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.reflect.Type;

/**
 * Dialog presenter whose view type is FilterDialogView; it also handles clicks for that view's
 * buttons.
 */
public class FlightFilterDialogV2 extends DialogPresenter<FilterDialogView> implements View.OnClickListener {
    /**
     * Passed to every PatchProxy.isSupport check in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created lazily by whichever of newInstance or onCreate runs first, then shared by every
     * instance.
     */
    private static Gson gson;
    /**
     * Copy decoded from the arguments JSON, so the caller's object is never edited. It stays null
     * if arguments or JSON are missing.
     */
    private FilterModel filterModel;
    /**
     * 点击确定按钮回掉
     */
    private FilterModel.FilterChangeListener listener;
    /**
     * Selection JSON taken once in onCreate, used on done to tell whether anything changed.
     */
    private String initialState;

    public FlightFilterDialogV2() {
        // When PatchProxy reports support, the call is sent to accessDispatch instead.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "93faaa2db4896dfb10fe0742611b29bf", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "93faaa2db4896dfb10fe0742611b29bf", new Class[0], Void.TYPE);
        }
    }

    /**
     * Builds the dialog with all its state in arguments: the model as JSON, plus animation style,
     * bottom gravity and a height taken from the screen.
     */
    public static FlightFilterDialogV2 newInstance(FilterModel filterModel, Context context) {
        if (PatchProxy.isSupport(new Object[]{filterModel, context}, null, changeQuickRedirect, true, "3dfb4f3f3104e8983037f93c8a5cbd54", 4611686018427387904L, new Class[]{FilterModel.class, Context.class}, FlightFilterDialogV2.class)) {
            return (FlightFilterDialogV2) PatchProxy.accessDispatch(new Object[]{filterModel, context}, null, changeQuickRedirect, true, "3dfb4f3f3104e8983037f93c8a5cbd54", new Class[]{FilterModel.class, Context.class}, FlightFilterDialogV2.class);
        }
        FlightFilterDialogV2 flightFilterDialog = new FlightFilterDialogV2();
        Bundle bundle = new Bundle();
        // Same adapter setup as in onCreate; both must match or deserialization would not mirror
        // serialization.
        if (gson == null) {
            gson = new GsonBuilder()
                    .registerTypeAdapter(FilterEntries.FilterGroup.class, new FilterTypeAdapter<>())
                    .registerTypeAdapter(FilterEntries.FilterOption.class, new FilterTypeAdapter<>())
                    .create();
        }
        // Kept as a JSON string so onCreate can rebuild the model from the arguments alone.
        bundle.putString("arg_model", gson.toJson(filterModel));
        bundle.putInt("animation", R.style.trip_flight_transition_push_bottom);
        bundle.putInt("gravity", Gravity.BOTTOM);
        // Example: a 2000 px screen gives (int) (2000 * 0.92f) = 1840 px of dialog height.
        bundle.putInt("height", (int) (CompatDisplayUtils.getScreenHeight(context) * 0.92f));
        flightFilterDialog.setArguments(bundle);
        return flightFilterDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // When dispatched, the rest of onCreate, including super.onCreate, is skipped.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "178440406d0deb70501b4f9270e7f562", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "178440406d0deb70501b4f9270e7f562", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The static can still be null here, for example after the process restarts and the
            // fragment is restored without newInstance running.
            if (gson == null) {
                gson = new GsonBuilder()
                        .registerTypeAdapter(FilterEntries.FilterGroup.class, new FilterTypeAdapter<>())
                        .registerTypeAdapter(FilterEntries.FilterOption.class, new FilterTypeAdapter<>())
                        .create();
            }
            // TypeToken supplies the full FilterModel type to Gson.
            Type type = new TypeToken<FilterModel>() {
            }.getType();
            filterModel = gson.fromJson(getArguments().getString("arg_model"), type);
            // fromJson gives null for a missing string, so the encode and snapshot steps are
            // skipped then.
            if (filterModel != null) {
                // The snapshot is taken after encoding, so it reflects the same state that
                // buildSelectedJson sees when done is pressed.
                filterModel.encodeFilterV2Options();
                initialState = filterModel.buildSelectedJson();
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "43b71283db11e5b6f3f7b4626dce5da6", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "43b71283db11e5b6f3f7b4626dce5da6", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        // May pass a null model to the view if onCreate found no arguments.
        super.onViewCreated(view, savedInstanceState);
        ((FilterDialogView) presenter).bindModel(filterModel);
    }

    @Override
    public void onAttach(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "f7c4798ca7ef95df4975032944af841a", 4611686018427387904L, new Class[]{Activity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "f7c4798ca7ef95df4975032944af841a", new Class[]{Activity.class}, Void.TYPE);
            return;
        }
        super.onAttach(activity);
        // A listener is set only when the parent fragment implements the interface; otherwise done
        // just closes the dialog.
        if (getParentFragment() instanceof FilterModel.FilterChangeListener) {
            listener = (FilterModel.FilterChangeListener) getParentFragment();
        }
    }

    public final Class<FilterDialogView> getPresenterClass() {
        return FilterDialogView.class;
    }

    @Override
    public final void bindClickListeners() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3754d6858a0367b1bd0c354c0aadc902", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3754d6858a0367b1bd0c354c0aadc902", new Class[0], Void.TYPE);
        } else {
            // Routes the four ids to onClick; an id missing here would never reach its branch.
            super.bindClickListeners();
            ((FilterDialogView) presenter).setClickListener(this, new int[]{R.id.clear, R.id.cancel, R.id.done, R.id.blank_view});
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bd2a53fcf40551968a33c03f71d781a1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bd2a53fcf40551968a33c03f71d781a1", new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        // Logs a view event on every resume, not only on first show.
        AnalyticsUtils.trackEvent("c_kg79j6yk", "国内机票列表页-筛选弹框", "机票列表页-筛选项");
    }

    @Override
    public void onClick(View v) {
        boolean dataChanged;
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "fae536fd49afe132b9efc29051fdc0b4", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "fae536fd49afe132b9efc29051fdc0b4", new Class[]{View.class}, Void.TYPE);
        } else if (v.getId() == R.id.cancel) {
            // 取消
            AnalyticsUtils.trackEvent("0102100751", getString(R.string.trip_flight_cid_filter_page), "点击取消");
            // Cancel closes without calling the listener, so edits on the copy are dropped.
            dismissAllowingStateLoss();
        } else if (v.getId() == R.id.clear) {
            // 清空
            AnalyticsUtils.trackEvent("0102100749", getString(R.string.trip_flight_cid_filter_page), "点击清空筛选");
            ((FilterDialogView) presenter).onClearClick();
        } else if (v.getId() == R.id.done) {
            // 确定
            AnalyticsUtils.trackEvent("0102100750", getString(R.string.trip_flight_cid_filter_page), "点击确定");
            // The dialog is dismissed before the listener is notified. The listener gets this same
            // filterModel object.
            dismissAllowingStateLoss();
            if (listener != null && filterModel != null) {
                // Example: a snapshot and current JSON that are the same string give false.
                // TextUtils.equals also treats two nulls as equal.
                dataChanged = !TextUtils.equals(initialState, filterModel.buildSelectedJson());
                listener.onFilterChanged(filterModel, dataChanged);
            }
        } else if (v.getId() == R.id.blank_view) {
            //关闭
            dismissAllowingStateLoss();
        }
    }
}
