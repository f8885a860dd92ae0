/*
 * Shows the categories as a menu of rows, each labelled with a CategoryItem's categoryDesc. Every
 * row uses one layout, and each bind draws the row as highlighted or plain from the item's
 * expanded flag. Moving the highlight means setting expanded on the items and rebinding them,
 * because the adapter itself never changes the flag.
 */
package com.meituan.android.flight.business.submitorder.airlinexproduct.xproduct.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.flight.R;
import com.meituan.android.flight.business.submitorder.airlinexproduct.xproduct.XProductInfo;
import com.meituan.android.flight.reuse.adapter.BaseViewHolderAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class LeftMenuAdapter extends BaseViewHolderAdapter<XProductInfo.CategoryItem, BaseViewHolderAdapter.ViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The list goes to the base adapter before the PatchProxy check, so it is stored even when the
     * call is dispatched; the context argument is not kept.
     */
    public LeftMenuAdapter(Context context, List<XProductInfo.CategoryItem> list) {
        super(list);
        if (PatchProxy.isSupport(new Object[]{context, list}, this, changeQuickRedirect, false, "fceb3a128a2ba3b491ad85361ef5279a", 6917529027641081856L, new Class[]{Context.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, list}, this, changeQuickRedirect, false, "fceb3a128a2ba3b491ad85361ef5279a", new Class[]{Context.class, List.class}, Void.TYPE);
            return;
        }
    }

    /**
     * The view type i is ignored, so every row gets the same layout and a plain holder subclass.
     */
    @Override
    public final ViewHolder onCreateItemViewHolder(ViewGroup viewGroup, int i) {
        if (PatchProxy.isSupport(new Object[]{viewGroup, new Integer(i)}, this, changeQuickRedirect, false, "0ef6d87939474b22677d350932835953", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, ViewHolder.class)) {
            return (ViewHolder) PatchProxy.accessDispatch(new Object[]{viewGroup, new Integer(i)}, this, changeQuickRedirect, false, "0ef6d87939474b22677d350932835953", new Class[]{ViewGroup.class, Integer.TYPE}, ViewHolder.class);
        }
        return new LeftMenuViewHolder(inflateView(viewGroup, R.layout.trip_flight_rv_left_menu_item));
    }

    @Override
    public final void bindViewHolder(ViewHolder viewHolder, Object obj, int i) {
        if (PatchProxy.isSupport(new Object[]{viewHolder, obj, new Integer(i)}, this, changeQuickRedirect, false, "f7b6ac2ed4614f0de4179b9003bc1fc9", 4611686018427387904L, new Class[]{ViewHolder.class, XProductInfo.CategoryItem.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder, obj, new Integer(i)}, this, changeQuickRedirect, false, "f7b6ac2ed4614f0de4179b9003bc1fc9", new Class[]{ViewHolder.class, XProductInfo.CategoryItem.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        XProductInfo.CategoryItem categoryItem = (XProductInfo.CategoryItem) obj;
        viewHolder.setText(R.id.tv_name, categoryItem.categoryDesc);
        // Both branches set the dividers and the background because holders are reused across
        // positions. A collapsed row clears its background with resource 0, so a recycled row that
        // was expanded loses its white fill.
        if (!categoryItem.expanded) {
            viewHolder.setVisible(R.id.view_top_line, false);
            viewHolder.setVisible(R.id.view_bottom_line, false);
            viewHolder.itemView.setBackgroundResource(0);
        } else {
            // The first row has no top divider
            if (i == 0) {
                viewHolder.setVisible(R.id.view_top_line, false);
            } else {
                viewHolder.setVisible(R.id.view_top_line, true);
            }
            // An expanded row at position 3 shows both dividers, while at position 0 it shows only
            // the bottom one.
            viewHolder.setVisible(R.id.view_bottom_line, true);
            viewHolder.itemView.setBackgroundResource(R.color.trip_flight_white);
        }
    }

    private static final class LeftMenuViewHolder extends ViewHolder {
        public LeftMenuViewHolder(View view) {
            super(view);
        }
    }
}
