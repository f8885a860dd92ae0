/*
 * Shows a bottom-anchored dialog listing sort options as single-line text rows, with the currently
 * chosen option highlighted. newInstance puts the options, the chosen index and a computed height
 * into the argument bundle, and onViewCreated reads them back into sortItems and currentIndex
 * before building the list. The adapter renders each row through the static createItemView, which
 * reads those two fields. A tap reports the row position to a parent fragment that implements
 * SortSelectListener, captured in onAttach, and then closes the dialog.
 */
package com.meituan.android.flight.business.internation.list.sort;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.meituan.android.common.performance.ListViewOnScrollerListener;
import com.meituan.android.flight.R;
import com.meituan.android.trafficayers.base.fragment.TrafficRxBaseDialogFragment;
import com.meituan.android.trafficayers.utils.CollectionUtils;
import com.meituan.hotel.android.compat.template.base.BaseListAdapter;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class FlightSortBottomDialog extends TrafficRxBaseDialogFragment {

    /**
     * Every method first asks PatchProxy.isSupport whether a redirect is registered on this field;
     * if so, PatchProxy.accessDispatch handles the call and the body that follows is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;

    private SortSelectListener listener;
    /**
     * Filled from the "arg_sort_list" argument in onViewCreated; row positions index directly into
     * this list.
     */
    private List<String> sortItems;
    /**
     * Row whose text uses the theme color; it is only compared with positions and never
     * range-checked, so an out-of-range value simply highlights nothing.
     */
    private int currentIndex;

    public FlightSortBottomDialog() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "9fc26adec7d8f549a1a647e6d9b181bb", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "9fc26adec7d8f549a1a647e6d9b181bb", new Class[0], Void.TYPE);
        }
    }

    /**
     * Packs the list, the chosen index, the push-from-bottom animation style, bottom gravity and a
     * precomputed height under fixed argument keys. The height is derived here, while a Context is
     * at hand to convert dp and read the screen size.
     */
    public static FlightSortBottomDialog newInstance(ArrayList<String> strings, Context context, int chooseIndex) {
        if (PatchProxy.isSupport(new Object[]{strings, context, Integer.valueOf(chooseIndex)}, null, patchRedirect, true, "bff892c0ebe417875e3fd70d3cc48af3", 4611686018427387904L, new Class[]{ArrayList.class, Context.class, Integer.TYPE}, FlightSortBottomDialog.class)) {
            return (FlightSortBottomDialog) PatchProxy.accessDispatch(new Object[]{strings, context, Integer.valueOf(chooseIndex)}, null, patchRedirect, true, "bff892c0ebe417875e3fd70d3cc48af3", new Class[]{ArrayList.class, Context.class, Integer.TYPE}, FlightSortBottomDialog.class);
        }
        // A null or empty list counts as zero rows.
        int size = CollectionUtils.isEmpty(strings) ? 0 : strings.size();
        FlightSortBottomDialog dialog = new FlightSortBottomDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("arg_sort_list", strings);
        bundle.putInt("arg_current_choose_index", chooseIndex);
        bundle.putInt("animation", R.style.trip_flight_transition_push_bottom);
        bundle.putInt("gravity", Gravity.BOTTOM);
        // 50dp per item plus one pixel per divider, capped at 90% of the screen height
        int itemHeight = DisplayUtils.dp2px(context, 50.0f * size);
        // For example, with 4 items at a density of 2.0, dp2px(200) gives 400 px; adding 4 and
        // subtracting 1 gives 403 px for the 4 rows and 3 dividers.
        int dialogHeight = itemHeight + size - 0x1;
        // On a 1920 px tall screen the limit is 1728 px, so long lists are cut to that height and
        // scroll inside the ListView.
        if (dialogHeight > DisplayUtils.getScreenHeight(context) * 0.9f) {
            dialogHeight = (int) (DisplayUtils.getScreenHeight(context) * 0.9f);
        }
        bundle.putInt("height", dialogHeight);
        dialog.setArguments(bundle);
        return dialog;
    }

    @SuppressWarnings("NullableProblems")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, "ddcde83f60731a1efb2185529ac070b3", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, "ddcde83f60731a1efb2185529ac070b3", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        } else {
            // Inflates with no parent, so the dialog window, not the layout root's params,
            // controls the size.
            return View.inflate(getContext(), R.layout.trip_flight_layout_intl_city_sort_list, null);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, patchRedirect, false, "3658b3587cde039459f38f43c9976591", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, patchRedirect, false, "3658b3587cde039459f38f43c9976591", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // Without arguments, no list is built and nothing is wired, leaving the inflated layout
        // empty.
        if (getArguments() != null) {
            // The cast is unchecked; the key has to hold a List of String, as newInstance stores
            // it.
            sortItems = (List<String>) getArguments().getSerializable("arg_sort_list");
            currentIndex = getArguments().getInt("arg_current_choose_index");
            ListView sortListView = (ListView) view.findViewById(R.id.city_list);
            sortListView.setBackgroundColor(Color.WHITE);
            BaseListAdapter<String> adapter = new BaseListAdapter<String>(sortItems) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final View getView(int position, View convertView, ViewGroup parent) {
                    if (PatchProxy.isSupport(new Object[]{Integer.valueOf(position), convertView, parent}, this, changeQuickRedirect, false, "a644e340ed1e657beca0e7af85efe5d0", 4611686018427387904L, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
                        return (View) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(position), convertView, parent}, this, changeQuickRedirect, false, "a644e340ed1e657beca0e7af85efe5d0", new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
                    } else {
                        // convertView is ignored, so every call builds a fresh row view.
                        return createItemView(FlightSortBottomDialog.this, position, parent);
                    }
                }
            };
            new ListViewOnScrollerListener().setOnScrollerListener(sortListView);
            sortListView.setAdapter(adapter);
            // The position reported to the listener is the raw row index, so it lines up with the
            // order of the list passed to newInstance.
            sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onItemClick(AdapterView<?> parent, View itemView, int pos, long id) {
                    if (PatchProxy.isSupport(new Object[]{parent, itemView, Integer.valueOf(pos), Long.valueOf(id)}, this, changeQuickRedirect, false, "a04ddd7a0b9628890ca0684c00634088", 4611686018427387904L, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{parent, itemView, Integer.valueOf(pos), Long.valueOf(id)}, this, changeQuickRedirect, false, "a04ddd7a0b9628890ca0684c00634088", new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
                    } else {
                        // The listener is null when the dialog is not hosted by a parent fragment
                        // that implements SortSelectListener; a tap then only closes the dialog.
                        if (listener != null) {
                            listener.onSortSelected(pos);
                        }
                        // Allowing state loss lets the dismissal go through even if the host's
                        // state has already been saved.
                        dismissAllowingStateLoss();
                    }
                }
            });
        }
    }


    /**
     * Static helper that takes the dialog explicitly and reads its sortItems and currentIndex, so
     * it only works after onViewCreated has set them.
     */
    public static View createItemView(FlightSortBottomDialog flightSortBottomDialog, int position, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(position), parent}, flightSortBottomDialog, patchRedirect, false, "29e8697e7f39408376d772f2caf3c1b4", 4611686018427387904L, new Class[]{Integer.TYPE, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(position), parent}, flightSortBottomDialog, patchRedirect, false, "29e8697e7f39408376d772f2caf3c1b4", new Class[]{Integer.TYPE, ViewGroup.class}, View.class);
        } else {
            TextView textView = new TextView(flightSortBottomDialog.getContext());
            textView.setText(flightSortBottomDialog.sortItems.get(position));
            // The 50dp row height has to match the 50dp per item that newInstance uses to size the
            // dialog, or rows would be cut off or leave a gap.
            textView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, DisplayUtils.dp2px(flightSortBottomDialog.getContext(), 50.0f)));
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
            textView.setMaxLines(1);
            // Only the row at currentIndex gets the theme text color; every other row uses the
            // black color resource.
            if (flightSortBottomDialog.currentIndex == position) {
                textView.setTextColor(flightSortBottomDialog.getResources().getColor(R.color.trip_flight_theme_text_color));
            } else {
                textView.setTextColor(flightSortBottomDialog.getResources().getColor(R.color.trip_flight_black1));
            }
            return textView;
        }
    }


    @Override
    public void onAttach(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, patchRedirect, false, "d42a3cb5a4362ee328f9b7a850a4bfa2", 4611686018427387904L, new Class[]{Activity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, patchRedirect, false, "d42a3cb5a4362ee328f9b7a850a4bfa2", new Class[]{Activity.class}, Void.TYPE);
            return;
        }
        super.onAttach(activity);
        // Only a parent fragment is checked, not the activity, so a host activity implementing the
        // interface is never notified.
        if (getParentFragment() instanceof SortSelectListener) {
            listener = (SortSelectListener) getParentFragment();
        }
    }

    /**
     * Callback receiving the zero-based position of the tapped sort option.
     */
    public interface SortSelectListener {
        void onSortSelected(int chooseId);
    }
}
