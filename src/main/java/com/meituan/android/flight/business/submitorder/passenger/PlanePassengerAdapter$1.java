/*
 * Click handler for a passenger row's check mark. It keeps the adapter's shared chosen-passenger
 * list in step with each toggle and reports the outcome. It captures the adapter, the row's view
 * holder, the row's passenger and its position, and reaches the adapter's state only through
 * PlanePassengerAdapter's static helpers. Each accepted click flips the image's selected flag and
 * updates isSelectedInList and the shared list. It then hands the whole list to the action
 * listener, if one is set.
 */
package com.meituan.android.flight.business.submitorder.passenger;

import android.view.View;

import com.meituan.android.flight.R;
import com.meituan.android.flight.business.submitorder.passenger.PlanePassengerAdapter.PassengerViewHolder;
import com.meituan.android.flight.model.bean.PlanePassengerData;
import com.meituan.android.trafficayers.utils.StatisticsUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PlanePassengerAdapter$1 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final PlanePassengerAdapter adapter;
    public final PassengerViewHolder holder;
    public final PlanePassengerData passenger;
    public final int position;

    public PlanePassengerAdapter$1(PlanePassengerAdapter planePassengerAdapter, PassengerViewHolder passengerViewHolder, PlanePassengerData planePassengerData, int i) {
        adapter = planePassengerAdapter;
        holder = passengerViewHolder;
        passenger = planePassengerData;
        position = i;
    }

    @Override
    public final void onClick(View view) {
        // If PatchProxy reports a replacement registered through changeQuickRedirect, the call is
        // dispatched there and the body below is skipped; the methods below that carry a hash
        // string open with the same check.
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "aeaff7945dd111f205c07d20ee502f05", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "aeaff7945dd111f205c07d20ee502f05", new Class[]{View.class}, Void.TYPE);
        } else if (PassengerViewHolder.getCheckedImage(holder).isSelected() || PlanePassengerAdapter.checkPassengerValid(adapter, passenger, view, position)) {
            PassengerViewHolder.getCheckedImage(holder).setSelected(!PassengerViewHolder.getCheckedImage(holder).isSelected());
            com.meituan.android.flight.model.bean.PlanePassengerData existingPassenger = PlanePassengerAdapter.findPassenger(adapter, passenger);
            if (PassengerViewHolder.getCheckedImage(holder).isSelected()) {
                StatisticsUtils.trackEvent(new String[]{PlanePassengerAdapter.getHostContext(adapter).getString(R.string.trip_flight_cid_passenger_dialog), PlanePassengerAdapter.getAdapterContext(adapter).getString(R.string.trip_flight_act_click_select_passenger)});
                passenger.isSelectedInList = true;
                // Adding only when no match was found keeps a passenger from appearing twice in
                // the shared list.
                if (existingPassenger == null) {
                    PlanePassengerAdapter.getPassengers(adapter).add(passenger);
                }
                PlanePassengerAdapter.refreshErrorView(adapter, holder, position);
            } else {
                passenger.isSelectedInList = false;
                // Both the row's passenger and the matching entry get isSelectedInList cleared,
                // and the matching entry is the one removed, so the list and the row agree even if
                // findPassenger returned a separate object.
                if (existingPassenger != null) {
                    existingPassenger.isSelectedInList = false;
                    PlanePassengerAdapter.getPassengers(adapter).remove(existingPassenger);
                }
                PassengerViewHolder.getErrorText(holder).setVisibility(View.GONE);
            }
            if (PlanePassengerAdapter.getActionListener(adapter) != null) {
                PlanePassengerAdapter.getActionListener(adapter).onPassengersChosen(PlanePassengerAdapter.getPassengers(adapter));
            }
        }
    }
}
