/*
 * Supplies the labels and views for a TrafficConfigTabView tab strip. The constructor fills the
 * inherited items list with three labels in a fixed order. createView inflates one tab item per
 * position and sets its title from that list.
 */
package com.meituan.android.flight.business.flightstatus;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.flight.R;
import com.meituan.android.flight.views.TrafficConfigTabView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class FlightStatusTabAdapter extends TrafficConfigTabView.TabAdapter<String> {
    public static ChangeQuickRedirect patchRedirect;

    public FlightStatusTabAdapter(Context context) {
        super(context);
        // A patched constructor returns before items is assigned, leaving the list as the
        // superclass set it.
        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, "74663aadf550c311ef27ae29853de437", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "74663aadf550c311ef27ae29853de437", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // Without a patch, items is a resizable ArrayList copy of the three labels, so tab
        // positions 0 to 2 map to them in this order.
        this.items = PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "e9343df80efbd675826314a356372b3e", 4611686018427387904L, new Class[0], List.class) ? (List) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "e9343df80efbd675826314a356372b3e", new Class[0], List.class) : new ArrayList(Arrays.asList(new String[]{"按航班号", "按起降地", "我的关注"}));
    }

    @Override
    public final View createView(int position, ViewGroup parent, Context context) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position), parent, context}, this, patchRedirect, false, "4da837f38cf4ad29fd2adcd2c8a987db", 4611686018427387904L, new Class[]{Integer.TYPE, ViewGroup.class, Context.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), parent, context}, this, patchRedirect, false, "4da837f38cf4ad29fd2adcd2c8a987db", new Class[]{Integer.TYPE, ViewGroup.class, Context.class}, View.class);
        }
        // With a null parent, the root layout_* attributes from the item XML are not applied; a
        // position outside items makes get throw IndexOutOfBoundsException.
        View view = LayoutInflater.from(context).inflate(R.layout.trip_flight_home_tab_status_tab_item, null);
        ((TextView) view.findViewById(R.id.title_item)).setText((CharSequence) this.items.get(position));
        return view;
    }
}
