/*
 * Shows a flight filter as a sectioned list. Each SectionItem in the FilterModel becomes one
 * group, with a header row holding its title and exactly one child row holding a
 * FlightFilterItemBlock for all of that section's options. The adapter passes itself to every
 * block as the option listener and relays each selection to the OptionSelectListener given at
 * construction. The sections list is captured once in the constructor, so header text and child
 * rows always reflect that list's current contents whenever the view asks for a row.
 */
package com.meituan.android.flight.business.fnlist.filter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.flight.R;
import com.meituan.android.flight.model.bean.filter.OptionItem;
import com.meituan.android.flight.model.bean.filter.SectionItem;
import com.meituan.android.trafficayers.base.adapter.SectionedBaseAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class FlightFilterAdapter extends SectionedBaseAdapter implements FlightFilterItemBlock.OnOptionSelectedListener {
    /**
     * Passed to every PatchProxy.isSupport check below; when a check returns true, the method
     * returns the accessDispatch result and its own body does not run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private LayoutInflater inflater;
    private OptionSelectListener listener;
    /**
     * Never null after construction; group positions index straight into this list.
     */
    private List<SectionItem> sections;

    public interface OptionSelectListener {
        void onOptionSelected(OptionItem optionItem);
    }

    /**
     * Stored as the header view's tag so a recycled header skips the three findViewById lookups.
     */
    private static final class HeaderViewHolder {
        public final View divider;
        public final TextView headerText;
        public final View rootView;

        public HeaderViewHolder(View headView) {
            this.rootView = headView.findViewById(R.id.root_view);
            this.headerText = (TextView) headView.findViewById(R.id.filter_header_text);
            this.divider = headView.findViewById(R.id.filter_divider);
        }
    }

    public FlightFilterAdapter(Context context, FilterModel filterModel, OptionSelectListener listener) {
        if (PatchProxy.isSupport(new Object[]{context, filterModel, listener}, this, changeQuickRedirect, false, "b45094d832b9460b05b500f6469af47e", 6917529027641081856L, new Class[]{Context.class, FilterModel.class, OptionSelectListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, filterModel, listener}, this, changeQuickRedirect, false, "b45094d832b9460b05b500f6469af47e", new Class[]{Context.class, FilterModel.class, OptionSelectListener.class}, Void.TYPE);
            return;
        }
        // The string "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
        this.inflater = (LayoutInflater) context.getSystemService("layout_inflater");
        this.listener = listener;
        // A null section list becomes an empty one, so getGroupCount returns 0 and the list shows
        // no rows. Otherwise the model's own list object is kept, so notifyDataSetChanged picks up
        // edits made to that list in place.
        this.sections = filterModel.sections == null ? new ArrayList<>() : filterModel.sections;
    }

    /**
     * Child rows have no separate data object; getChildView reads the whole section by group
     * position instead.
     */
    public final Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    public final long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    public final int getGroupCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "561d5a333de27c5d37c886de639fce0d", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "561d5a333de27c5d37c886de639fce0d", new Class[0], Integer.TYPE)).intValue();
        }
        if (this.sections != null) {
            return this.sections.size();
        }
        return 0;
    }

    /**
     * One child per section, because all of a section's options are laid out inside a single
     * FlightFilterItemBlock.
     */
    public final int getChildCount(int groupPosition) {
        return 1;
    }

    public final View getChildView(int groupPosition, int childPosition, View convertView, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(groupPosition), new Integer(childPosition), convertView, parent}, this, changeQuickRedirect, false, "e00680a8d420fd6fb9207199db853f70", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(groupPosition), new Integer(childPosition), convertView, parent}, this, changeQuickRedirect, false, "e00680a8d420fd6fb9207199db853f70", new Class[]{Integer.TYPE, Integer.TYPE, View.class, ViewGroup.class}, View.class);
        }
        View itemView = convertView;
        // Recycled rows are reused as they are, so the layout must contain R.id.item_block for the
        // lookup below.
        if (itemView == null) {
            itemView = this.inflater.inflate(R.layout.trip_flight_filter_item_layout, parent, false);
        }
        FlightFilterItemBlock itemBlock = (FlightFilterItemBlock) itemView.findViewById(R.id.item_block);
        // Runs on every bind, including recycled rows, so the block is refilled with the right
        // section. For example, group 2 binds sections.get(2), and this adapter becomes its
        // selection listener.
        itemBlock.initData(this.sections.get(groupPosition), this);
        return itemView;
    }

    public final View getHeaderView(int groupPosition, View convertView, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(groupPosition), convertView, parent}, this, changeQuickRedirect, false, "547ee0e41b1af3b20b1d1791d96a5121", 4611686018427387904L, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(groupPosition), convertView, parent}, this, changeQuickRedirect, false, "547ee0e41b1af3b20b1d1791d96a5121", new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        }
        View view = convertView;
        HeaderViewHolder holder;
        if (view != null) {
            // A reused header is expected to carry the HeaderViewHolder set as its tag in the else
            // branch.
            holder = (HeaderViewHolder) view.getTag();
        } else {
            view = this.inflater.inflate(R.layout.trip_flight_filter_head_layout, parent, false);
            holder = new HeaderViewHolder(view);
            view.setTag(holder);
        }
        String headText = getSectionTitle(this.sections.get(groupPosition));
        // An empty title hides the whole header. Reused views must be
        // switched back to visible in the other branch.
        if (TextUtils.isEmpty(headText)) {
            holder.rootView.setVisibility(View.GONE);
            holder.headerText.setVisibility(View.GONE);
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.rootView.setVisibility(View.VISIBLE);
            holder.headerText.setVisibility(View.VISIBLE);
            holder.divider.setVisibility(View.VISIBLE);
            holder.headerText.setText(headText);
        }
        return view;
    }

    // The title gets a suffix when none of the section's options is selected.
    private String getSectionTitle(SectionItem sectionItem) {
        // For a null section or an empty title the result is "", which makes getHeaderView hide
        // the header. A title of "Airline" with no option selected becomes "Airline：不限"; with any
        // option selected it stays "Airline".
        if (PatchProxy.isSupport(new Object[]{sectionItem}, this, changeQuickRedirect, false, "6a58c94f51d454d22828f8adcd2a8138", 4611686018427387904L, new Class[]{SectionItem.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{sectionItem}, this, changeQuickRedirect, false, "6a58c94f51d454d22828f8adcd2a8138", new Class[]{SectionItem.class}, String.class);
        }
        if (sectionItem == null || TextUtils.isEmpty(sectionItem.getTitle())) {
            return "";
        }
        String title = sectionItem.getTitle();
        // Stops at the first selected option, so the loop runs through every option only when none
        // is selected.
        for (OptionItem optionItem : sectionItem.getOptions()) {
            if (optionItem.isSelected()) {
                return title;
            }
        }
        return title + "：不限";
    }

    @Override
    public final void onOptionSelected(OptionItem item) {
        // Called by a FlightFilterItemBlock when an option is picked. With a null listener the
        // selection is simply dropped.
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, "c88aa4006dd3fdeaa203465ce056b436", 4611686018427387904L, new Class[]{OptionItem.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, "c88aa4006dd3fdeaa203465ce056b436", new Class[]{OptionItem.class}, Void.TYPE);
        } else if (this.listener != null) {
            this.listener.onOptionSelected(item);
        }
    }
}
