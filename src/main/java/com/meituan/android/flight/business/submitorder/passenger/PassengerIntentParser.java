package com.meituan.android.flight.business.submitorder.passenger;

import android.content.Intent;

import com.meituan.android.flight.model.bean.PlanePassengerData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Reads the passenger editor's answer (extra_type, extra_passenger) into the page's passengers: an
 * added or modified passenger replaces its duplicate and joins the chosen ones, a deleted one
 * leaves them; the user's saved passengers get the same change.
 */
public final class PassengerIntentParser {

    private PassengerIntentParser() {
    }

    public static List<PlanePassengerData> parse(Intent intent, List<PlanePassengerData> chosen, List<PlanePassengerData> saved) {
        List<PlanePassengerData> passengers = chosen == null ? new ArrayList<PlanePassengerData>() : new ArrayList<>(chosen);
        FlightPassengerEditActivity.EditMode mode = (FlightPassengerEditActivity.EditMode) intent.getSerializableExtra("extra_type");
        PlanePassengerData edited = (PlanePassengerData) intent.getSerializableExtra("extra_passenger");
        if (edited == null) {
            return passengers;
        }
        remove(passengers, edited);
        if (saved != null) {
            remove(saved, edited);
        }
        if (mode != FlightPassengerEditActivity.EditMode.DELETE) {
            passengers.add(edited);
            if (saved != null) {
                saved.add(edited);
            }
        }
        return passengers;
    }

    private static void remove(List<PlanePassengerData> passengers, PlanePassengerData edited) {
        for (Iterator<PlanePassengerData> it = passengers.iterator(); it.hasNext(); ) {
            if (it.next().isDuplicate(edited)) {
                it.remove();
            }
        }
    }
}
