/*
 * Renders the rows of an express tracking list, turning each ExpressDetailItem into one inflated
 * row that shows its status text and time. getView chooses divider visibility and status color
 * from the row's position, so the first row is styled differently and the connecting lines stop at
 * the list's ends. A ViewHolder stored as the row's tag caches the child views, so a reused row
 * skips the lookups. The constructor must complete first, because it stores the context used by
 * resolveColor and the inflater used by getView.
 */
package com.meituan.android.flight.business.order.delivery.express;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.flight.R;
import com.meituan.android.flight.model.bean.ExpressDetailResult;
import com.meituan.hotel.android.compat.template.base.BaseListAdapter;
import com.meituan.hydra.runtime.Transformer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ExpressDetailAdapter extends BaseListAdapter<ExpressDetailResult.ExpressDetailItem> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read by resolveColor to reach resources; it is assigned in the constructor.
     */
    private Context context;

    /**
     * Holds the five child views of one row. It is built once per inflated row and read back from
     * the view's tag afterwards.
     */
    private static final class ViewHolder {
        public final View bottomDivider;
        public final View dividerDown;
        public final View dividerUp;
        public final TextView expressStatus;
        public final TextView time;

        public ViewHolder(View itemView) {
            this.dividerUp = itemView.findViewById(R.id.divider_up);
            this.dividerDown = itemView.findViewById(R.id.divider_down);
            this.expressStatus = (TextView) itemView.findViewById(R.id.express_status);
            this.time = (TextView) itemView.findViewById(R.id.time);
            this.bottomDivider = itemView.findViewById(R.id.bottom_divider);
        }
    }

    protected LayoutInflater inflater;

    public ExpressDetailAdapter(Context context) {
        // When PatchProxy.isSupport reports a redirect, accessDispatch handles the call and none
        // of the setup below runs, so context and inflater stay null on that path.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "9b95d19a56eb0a2f77b595a09097802c", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "9b95d19a56eb0a2f77b595a09097802c", new Class[]{Context.class}, Void.TYPE);
        } else {
            this.context = context;
            // This is the system layout inflater service, cast because getSystemService returns
            // Object; it goes to Transformer.collectInflater before being stored.
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService("layout_inflater");
            Transformer.collectInflater("com.meituan.android.flight.business.order.delivery.express.ExpressDetailAdapter", layoutInflater);
            this.inflater = layoutInflater;
        }
    }

    public final int resolveColor(int resId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(resId)}, this, changeQuickRedirect, false, "8349c7cb6f67d0317b0cebdd1dde11c4", 4611686018427387904L, new Class[]{Integer.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(resId)}, this, changeQuickRedirect, false, "8349c7cb6f67d0317b0cebdd1dde11c4", new Class[]{Integer.TYPE}, Integer.TYPE)).intValue();
        }
        // Turns a color resource id into its color int through the stored context's resources;
        // getView uses it for the status text.
        return this.context.getResources().getColor(resId);
    }

    @Override // android.widget.Adapter
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i), view, viewGroup}, this, changeQuickRedirect, false, "d1f0b0c2722027f31ef06c9887421ed1", 4611686018427387904L, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(i), view, viewGroup}, this, changeQuickRedirect, false, "d1f0b0c2722027f31ef06c9887421ed1", new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        }
        ViewHolder holder = null;
        if (view == null) {
            // attachToRoot is false, so the parent only supplies layout params and the caller adds
            // the row itself.
            view = this.inflater.inflate(R.layout.trip_flight_layout_delivery_express_item, viewGroup, false);
            ViewHolder viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
            holder = viewHolder;
        } else {
            // A recycled row already carries the holder that was set when it was first inflated.
            holder = (ViewHolder) view.getTag();
        }
        // Hidden segments are INVISIBLE, so they keep their space and rows
        // stay aligned. Every branch sets each divider, so a reused row never keeps the previous
        // position's state.
        if (getCount() == 1) {
            holder.dividerUp.setVisibility(View.INVISIBLE);
            holder.dividerDown.setVisibility(View.INVISIBLE);
            holder.expressStatus.setTextColor(resolveColor(R.color.trip_flight_black1));
            holder.bottomDivider.setVisibility(View.INVISIBLE);
        } else {
            // Example with 3 items: position 0 hides the top line and uses black1, while positions
            // 1 and 2 show it and use black3. Position 2 is the last, so it hides the bottom line
            // and bottom divider; positions 0 and 1 show them.
            if (i == 0) {
                holder.dividerUp.setVisibility(View.INVISIBLE);
                holder.expressStatus.setTextColor(resolveColor(R.color.trip_flight_black1));
            } else {
                holder.dividerUp.setVisibility(View.VISIBLE);
                holder.expressStatus.setTextColor(resolveColor(R.color.trip_flight_black3));
            }
            if (i == getCount() - 1) {
                holder.dividerDown.setVisibility(View.INVISIBLE);
                holder.bottomDivider.setVisibility(View.INVISIBLE);
            } else {
                holder.dividerDown.setVisibility(View.VISIBLE);
                holder.bottomDivider.setVisibility(View.VISIBLE);
            }
        }
        // Text is set after the styling, from the item's context and time fields, so every row
        // gets both.
        ExpressDetailResult.ExpressDetailItem expressDetailItem = getItem(i);
        holder.expressStatus.setText(expressDetailItem.getContext());
        holder.time.setText(expressDetailItem.getTime());
        return view;
    }
}
