/*
 * Backs a single-choice list: it keeps its own list of ChooseItem rows, binds each row's title,
 * right-hand title and description into a recycled item view, and marks the row whose position
 * equals selectedIndex. The dialog in this package builds it and writes textColor and
 * selectedIndex straight into the package-visible fields. After changing selectedIndex, the dialog
 * calls notifyDataSetChanged so the visible rows are bound again. The constructor, getCount,
 * getItemEntry and getView first ask PatchProxy whether a replacement is registered in
 * changeQuickRedirect; if so, the call goes to accessDispatch and the body below is skipped.
 */
package com.meituan.android.flight.business.submitorder.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.flight.R;
import com.meituan.android.trafficayers.utils.CollectionUtils;
import com.meituan.hydra.runtime.Transformer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public final class ChooseListAdapter<T> extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    private LayoutInflater inflater;
    private List<ChooseItem<T>> items;
    /**
     * Rows are matched by position, not by item. A value outside 0..getCount()-1 leaves every row
     * unmarked.
     */
    int selectedIndex;
    /**
     * Colour for the right-hand title; -1 means the layout's own colour is left alone.
     */
    int textColor;

    /**
     * One row. The adapter never reads value; it only hands it back through getItemEntry.
     */
    public static class ChooseItem<T> {
        public String desc;
        public String rightTitle;
        public String title;
        public T value;

        public ChooseItem(String str, String right, String desc, T value) {
            this.title = str;
            this.rightTitle = right;
            this.desc = desc;
            this.value = value;
        }
    }

    /**
     * Holds a row's four child views so that rebinding a recycled view needs no new findViewById
     * lookups.
     */
    static final class ViewHolder {
        public ImageView chooseImageView;
        public TextView descView;
        public TextView titleRightView;
        public TextView titleView;

        public ViewHolder(View itemView) {
            this.titleView = (TextView) itemView.findViewById(R.id.item_title_textView);
            this.titleRightView = (TextView) itemView.findViewById(R.id.item_title_right_textView);
            this.descView = (TextView) itemView.findViewById(R.id.item_desc_title_textView);
            this.chooseImageView = (ImageView) itemView.findViewById(R.id.item_choose_imageView);
        }
    }

    @Override
    public final Object getItem(int i) {
        return getItemEntry(i);
    }

    public ChooseListAdapter(Context context, int defaultIndex, List<ChooseItem<T>> items) {
        if (PatchProxy.isSupport(new Object[]{context, new Integer(defaultIndex), items}, this, changeQuickRedirect, false, "06be50240693385bfd501633cd8815f8", 6917529027641081856L, new Class[]{Context.class, Integer.TYPE, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, new Integer(defaultIndex), items}, this, changeQuickRedirect, false, "06be50240693385bfd501633cd8815f8", new Class[]{Context.class, Integer.TYPE, List.class}, Void.TYPE);
            return;
        }
        // textColor stays -1 until the owner writes another value, and the early 0 for
        // selectedIndex is replaced by defaultIndex below.
        this.selectedIndex = 0;
        this.textColor = -1;
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(this.context);
        Transformer.collectInflater("com.meituan.android.flight.business.submitorder.dialog.FlightChooseListAdapter", inflater);
        this.inflater = inflater;
        this.selectedIndex = defaultIndex;
        // Rows go into a new list, so later adds or removes on the caller's list do not change
        // what is shown; the ChooseItem objects themselves are shared.
        this.items = new ArrayList();
        if (!CollectionUtils.isEmpty(items)) {
            this.items.addAll(items);
        }
    }

    @Override
    public final int getCount() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4d2f04193da46792ed45d032276d1179", 4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4d2f04193da46792ed45d032276d1179", new Class[0], Integer.TYPE)).intValue() : this.items.size();
    }

    /**
     * A position outside 0..getCount()-1 makes List.get throw IndexOutOfBoundsException.
     */
    public final ChooseItem getItemEntry(int position) {
        return PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "25f29db2bf00868c11c272cdb0f1be3b", 4611686018427387904L, new Class[]{Integer.TYPE}, ChooseItem.class) ? (ChooseItem) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "25f29db2bf00868c11c272cdb0f1be3b", new Class[]{Integer.TYPE}, ChooseItem.class) : (ChooseItem) this.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return (long) position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        if (PatchProxy.isSupport(new Object[]{new Integer(position), view, parent}, this, changeQuickRedirect, false, "5f816e380ad5e3ecb11dae5c9017cafc", 4611686018427387904L, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), view, parent}, this, changeQuickRedirect, false, "5f816e380ad5e3ecb11dae5c9017cafc", new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        }
        // A null view means there is nothing to recycle, so the row is inflated and its ViewHolder
        // stored as the tag; otherwise the holder stored at that first inflation is reused.
        if (view == null) {
            view = this.inflater.inflate(R.layout.trip_flight_layout_choose_list_item, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Only a colour other than -1 is applied; one value serves all rows, so a recycled view
        // needs no reset.
        if (this.textColor != -1) {
            holder.titleRightView.setTextColor(this.textColor);
        }
        // Every field is rewritten on each bind because a recycled view still shows its previous
        // row. An empty title is cleared but stays visible. An empty right title or description is
        // hidden.
        ChooseItem item = getItemEntry(position);
        // A null entry leaves the recycled texts as they were; only the selection mark below is
        // still updated.
        if (item != null) {
            if (TextUtils.isEmpty(item.title)) {
                holder.titleView.setText("");
            } else {
                holder.titleView.setText(item.title);
            }
            if (TextUtils.isEmpty(item.rightTitle)) {
                holder.titleRightView.setVisibility(View.GONE);
            } else {
                holder.titleRightView.setText(item.rightTitle);
                holder.titleRightView.setVisibility(View.VISIBLE);
            }
            if (TextUtils.isEmpty(item.desc)) {
                holder.descView.setVisibility(View.GONE);
            } else {
                holder.descView.setText(item.desc);
                holder.descView.setVisibility(View.VISIBLE);
            }
        }
        // Example: with selectedIndex 2, row 2's image is set selected and rows 0, 1 and 3 are set
        // unselected, so each bind also clears a mark that a recycled view carried.
        holder.chooseImageView.setSelected(this.selectedIndex == position);
        return view;
    }
}
