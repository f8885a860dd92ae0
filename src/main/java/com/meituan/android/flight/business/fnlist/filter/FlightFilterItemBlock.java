/*
 * A vertical LinearLayout that turns one SectionItem's options into tappable views, either one row
 * per option or two per row for the "horizontal" style. Each build creates one OptionClickListener
 * that maps the index stored in each view's tag to its OptionItem. A click flips that item's
 * selected flag, mirrors it onto the clicked view and passes the item to the
 * OnOptionSelectedListener set by initData. A null section or option list is logged and leaves the
 * block empty.
 */
package com.meituan.android.flight.business.fnlist.filter;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.flight.R;
import com.meituan.android.flight.model.bean.filter.OptionItem;
import com.meituan.android.flight.model.bean.filter.SectionItem;
import com.meituan.android.trafficayers.common.TrafficLogger;
import com.meituan.hotel.android.compat.util.CompatDisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FlightFilterItemBlock extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Package-private and read by the inner click listener through getListener.
     */
    OnOptionSelectedListener listener;

    public static OnOptionSelectedListener getListener(FlightFilterItemBlock flightFilterItemBlock) {
        return flightFilterItemBlock.listener;
    }

    /**
     * Constructor for creating the block in code.
     */
    public FlightFilterItemBlock(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "d1b5f0cde7d2b34b7c2b7fa5f3a5f866", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "d1b5f0cde7d2b34b7c2b7fa5f3a5f866", new Class[]{Context.class}, Void.TYPE);
        }
    }

    /**
     * Constructor used when the block is inflated from XML.
     */
    public FlightFilterItemBlock(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "f67dab23b629763c32f61faef877bcab", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "f67dab23b629763c32f61faef877bcab", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    /**
     * Constructor for XML inflation with a default style attribute.
     */
    public FlightFilterItemBlock(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet, new Integer(i)}, this, changeQuickRedirect, false, "3fbd8c693ec3192f17124556a81cdf70", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet, new Integer(i)}, this, changeQuickRedirect, false, "3fbd8c693ec3192f17124556a81cdf70", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
        }
    }

    /**
     * Shows the options of one section, one row per option or two per row for a "horizontal"
     * section; the listener hears every toggle.
     */
    public final void initData(SectionItem sectionItem, OnOptionSelectedListener listener) {
        // Stored before the views are rebuilt, so clicks always reach the listener of the latest
        // initData call.
        this.listener = listener;
        // Old children are cleared first so that calling initData again replaces the options
        // rather than appending them.
        removeAllViews();
        // A null section takes the vertical path, which logs it and adds nothing.
        if (sectionItem != null && "horizontal".equals(sectionItem.getStyle())) {
            addHorizontalOptions(sectionItem);
        } else {
            addVerticalOptions(sectionItem);
        }
    }

    void addVerticalOptions(SectionItem sectionItem) {
        if (PatchProxy.isSupport(new Object[]{sectionItem}, this, changeQuickRedirect, false, "08713c4f256457f8607fbdd89bc66f15", 4611686018427387904L, new Class[]{SectionItem.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{sectionItem}, this, changeQuickRedirect, false, "08713c4f256457f8607fbdd89bc66f15", new Class[]{SectionItem.class}, Void.TYPE);
        } else if (sectionItem == null || sectionItem.getOptions() == null) {
            TrafficLogger.log("VerticalView SectionItem or options is null!");
        } else {
            // A single listener serves every row of this build and holds the index-to-option map
            // for them.
            OptionClickListener optionClickListener = new OptionClickListener();
            setDividerDrawable(getResources().getDrawable(R.drawable.trip_flight_divider));
            // Dividers go between rows and after the last one, never before the first.
            setShowDividers(SHOW_DIVIDER_MIDDLE | SHOW_DIVIDER_END);
            // Padding is reset because an earlier horizontal build of this block leaves 12 dp top
            // and bottom padding, and removeAllViews does not undo it.
            setPadding(0, 0, 0, 0);
            LayoutInflater from = LayoutInflater.from(getContext());
            int i = 0;
            for (OptionItem optionItem : sectionItem.getOptions()) {
                // Inflated with attachToRoot false so the row gets layout params from this parent
                // but is added only by addView below.
                View inflate = from.inflate(R.layout.trip_flight_filter_company_item, this, false);
                TextView textView = (TextView) inflate.findViewById(R.id.value);
                textView.setText(optionItem.getText());
                textView.setEnabled(optionItem.isEnable());
                textView.setSelected(optionItem.isSelected());
                // The row is disabled along with its text, so a disabled option's row does not
                // fire clicks from touch.
                inflate.setEnabled(optionItem.isEnable());
                // The tag holds the same index passed to bindOption; onClick uses it to find the
                // option.
                inflate.setTag(Integer.valueOf(i));
                inflate.setOnClickListener(optionClickListener);
                optionClickListener.bindOption(i, optionItem);
                addView(inflate);
                i++;
            }
        }
    }

    void addHorizontalOptions(SectionItem sectionItem) {
        if (PatchProxy.isSupport(new Object[]{sectionItem}, this, changeQuickRedirect, false, "30600735232c2fdc8c17ebfa3d60255d", 4611686018427387904L, new Class[]{SectionItem.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{sectionItem}, this, changeQuickRedirect, false, "30600735232c2fdc8c17ebfa3d60255d", new Class[]{SectionItem.class}, Void.TYPE);
        } else if (sectionItem == null || sectionItem.getOptions() == null) {
            TrafficLogger.log("HorizontalView SectionItem or options is null!");
        } else {
            OptionClickListener optionClickListener = new OptionClickListener();
            setPadding(0, CompatDisplayUtils.dp2px(getContext(), 12.0f), 0, CompatDisplayUtils.dp2px(getContext(), 12.0f));
            LayoutInflater from = LayoutInflater.from(getContext());
            // two options per row
            for (int i = 0; i < (sectionItem.getOptions().size() / 2) + 1; i++) {
                int leftIndex = i * 2;
                // Reached with an even option count, or none, on the extra final pass; the method
                // returns without adding an empty row.
                if (leftIndex >= sectionItem.getOptions().size()) {
                    return;
                }
                OptionItem leftOption = sectionItem.getOptions().get(leftIndex);
                View inflate = from.inflate(R.layout.trip_flight_filter_item2, this, false);
                TextView leftTagView = (TextView) inflate.findViewById(R.id.tag1);
                leftTagView.setText(leftOption.getText());
                leftTagView.setSelected(leftOption.isSelected());
                leftTagView.setEnabled(leftOption.isEnable());
                leftTagView.setTag(Integer.valueOf(leftIndex));
                leftTagView.setOnClickListener(optionClickListener);
                optionClickListener.bindOption(leftIndex, leftOption);
                int rightIndex = (i * 2) + 1;
                // With an odd count, the last row keeps only its left tag, and the method returns
                // after adding it.
                if (rightIndex >= sectionItem.getOptions().size()) {
                    inflate.findViewById(R.id.tag2).setVisibility(View.GONE);
                    addView(inflate);
                    return;
                }
                TextView rightTagView = (TextView) inflate.findViewById(R.id.tag2);
                OptionItem rightOption = sectionItem.getOptions().get(rightIndex);
                rightTagView.setText(rightOption.getText());
                rightTagView.setSelected(rightOption.isSelected());
                rightTagView.setEnabled(rightOption.isEnable());
                rightTagView.setTag(Integer.valueOf(rightIndex));
                rightTagView.setOnClickListener(optionClickListener);
                optionClickListener.bindOption(rightIndex, rightOption);
                addView(inflate);
            }
        }
    }

    /**
     * Maps view indexes to options for one build; initData creates a fresh one each time, so
     * indexes from an older build cannot reach new options.
     */
    private final class OptionClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Keys are option indexes from the section list; bindOption with the same key replaces the
         * entry.
         */
        private SparseArray<OptionItem> options;

        public OptionClickListener() {
            if (PatchProxy.isSupport(new Object[]{FlightFilterItemBlock.this}, this, changeQuickRedirect, false, "cb0e2fd401578736ed9a609c0ab07c79", 6917529027641081856L, new Class[]{FlightFilterItemBlock.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{FlightFilterItemBlock.this}, this, changeQuickRedirect, false, "cb0e2fd401578736ed9a609c0ab07c79", new Class[]{FlightFilterItemBlock.class}, Void.TYPE);
                return;
            }
            this.options = new SparseArray<>();
        }

        public final void bindOption(int i, OptionItem optionItem) {
            if (PatchProxy.isSupport(new Object[]{new Integer(i), optionItem}, this, changeQuickRedirect, false, "e43dd131dc7e65b3db794236b841af15", 4611686018427387904L, new Class[]{Integer.TYPE, OptionItem.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(i), optionItem}, this, changeQuickRedirect, false, "e43dd131dc7e65b3db794236b841af15", new Class[]{Integer.TYPE, OptionItem.class}, Void.TYPE);
            } else {
                this.options.put(i, optionItem);
            }
        }

        @Override
        public final void onClick(View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "7335bb0e5ce1f2fbcaac6415c1399458", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "7335bb0e5ce1f2fbcaac6415c1399458", new Class[]{View.class}, Void.TYPE);
                return;
            }
            // The clicked view's tag must be an Integer index; an index with no bound option is
            // logged and the click ignored.
            OptionItem optionItem = this.options.get(((Integer) view.getTag()).intValue());
            if (optionItem == null) {
                TrafficLogger.log("FlightFilterItemBlock optionItem is null!");
                return;
            }
            // Flips the flag on the bound OptionItem itself, so the new state lives in the item,
            // not only in the view.
            optionItem.setSelected(!optionItem.isSelected());
            // On a vertical row this is the row layout, and a ViewGroup passes its selected state
            // to its children, so the text view follows.
            view.setSelected(optionItem.isSelected());
            // The listener is called after the flip, so isSelected on the item it receives gives
            // the new state.
            if (FlightFilterItemBlock.getListener(FlightFilterItemBlock.this) != null) {
                FlightFilterItemBlock.getListener(FlightFilterItemBlock.this).onOptionSelected(optionItem);
            }
        }
    }

    /**
     * Called once per click with the option whose selected flag has just been toggled.
     */
    public interface OnOptionSelectedListener {
        void onOptionSelected(OptionItem optionItem);
    }
}
