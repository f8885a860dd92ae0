/*
 * Subclasses Gson's TypeToken to capture the generic type List<PlanePassengerData>, so a JSON
 * array can be read into a typed passenger list; it also keeps the owning dialog.
 */
package com.meituan.android.flight.business.submitorder.passenger;

import com.google.gson.reflect.TypeToken;
import com.meituan.android.flight.model.bean.PlanePassengerData;

import java.util.List;

public final class FlightPassengerChooseFragmentDialog$1 extends TypeToken<List<PlanePassengerData>> {
    public final FlightPassengerChooseFragmentDialog dialog;

    public FlightPassengerChooseFragmentDialog$1(FlightPassengerChooseFragmentDialog dialog) {
        this.dialog = dialog;
    }
}
