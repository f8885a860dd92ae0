/*
 * Click handler for a passenger row's edit action. If the adapter has an action listener, it logs
 * a statistics event and passes the adapter item at the captured position to onPassengerChosen;
 * with no listener the click does nothing, not even the event.
 */
package com.meituan.android.flight.business.submitorder.passenger;

import android.view.View;

import com.meituan.android.flight.R;
import com.meituan.android.trafficayers.utils.StatisticsUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PlanePassengerAdapter$2 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final PlanePassengerAdapter adapter;
    public final int position;

    public PlanePassengerAdapter$2(PlanePassengerAdapter planePassengerAdapter, int i) {
        adapter = planePassengerAdapter;
        position = i;
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "8ae207bb5a93af9919226a8a4b2c234f", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "8ae207bb5a93af9919226a8a4b2c234f", new Class[]{View.class}, Void.TYPE);
        } else if (PlanePassengerAdapter.getActionListener(adapter) != null) {
            StatisticsUtils.trackEvent(new String[]{PlanePassengerAdapter.getItemContext(adapter).getString(R.string.trip_flight_cid_passenger_dialog), PlanePassengerAdapter.getViewContext(adapter).getString(R.string.trip_flight_act_click_edit_passenger)});
            // getItem is read at click time, so the listener receives whatever item sits at the
            // captured position when the user clicks.
            PlanePassengerAdapter.getActionListener(adapter).onPassengerChosen(adapter.getItem(position));
        }
    }
}
