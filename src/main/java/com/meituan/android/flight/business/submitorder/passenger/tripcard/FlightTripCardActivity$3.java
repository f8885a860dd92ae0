/*
 * Orders the trip-card map's entries by key so the activity lays out its letter sections, and the
 * side bar's letters, in one fixed order.
 */
package com.meituan.android.flight.business.submitorder.passenger.tripcard;

import com.meituan.android.flight.model.bean.PlanePassengerData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Comparator;
import java.util.List;
import java.util.Map;

public final class FlightTripCardActivity$3 implements Comparator<Map.Entry<String, List<PlanePassengerData.TripCard>>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FlightTripCardActivity activity;

    public FlightTripCardActivity$3(FlightTripCardActivity flightTripCardActivity) {
        this.activity = flightTripCardActivity;
    }

    @Override
    public final int compare(Map.Entry<String, List<PlanePassengerData.TripCard>> entry, Map.Entry<String, List<PlanePassengerData.TripCard>> entry2) {
        // Plain String.compareTo, so ordering is by UTF-16 code unit and case-sensitive: "B" sorts
        // before "a", and "A" before "AB". Each entry's index in this order is the index the side
        // bar later reports to scrollToLetter.
        return PatchProxy.isSupport(new Object[]{entry, entry2}, this, changeQuickRedirect, false, "e3d8fce490e9adc56bc46ba31d660cb7", 4611686018427387904L, new Class[]{Map.Entry.class, Map.Entry.class}, Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[]{entry, entry2}, this, changeQuickRedirect, false, "e3d8fce490e9adc56bc46ba31d660cb7", new Class[]{Map.Entry.class, Map.Entry.class}, Integer.TYPE)).intValue() : entry.getKey().compareTo(entry2.getKey());
    }
}
