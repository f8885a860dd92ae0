/*
 * Subclasses Gson's TypeToken to capture List<PlanePassengerData> for typed deserialization of a
 * passenger array; it keeps the owning dialog, whose field is declared after the constructor.
 */
package com.meituan.android.flight.business.submitorder.passenger;

import com.google.gson.reflect.TypeToken;
import com.meituan.android.flight.model.bean.PlanePassengerData;

import java.util.List;

public final class FlightPassengerChooseFragmentDialog$2 extends TypeToken<List<PlanePassengerData>> {

    public FlightPassengerChooseFragmentDialog$2(FlightPassengerChooseFragmentDialog dialog) {
        this.dialog = dialog;
    }

    public final FlightPassengerChooseFragmentDialog dialog;
}
