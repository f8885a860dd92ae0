/*
 * Gson TypeToken subclass that fixes the generic type OtaFlightItinerary so it can be read at
 * runtime when converting JSON.
 */
package com.meituan.android.flight.business.submitorder;

import com.google.gson.reflect.TypeToken;
import com.meituan.android.flight.business.ota.single.view.OtaFlightItinerary;

public final class FlightSubmitOrderFragment$30 extends TypeToken<OtaFlightItinerary> {
    public final FlightSubmitOrderFragment fragment;

    public FlightSubmitOrderFragment$30(FlightSubmitOrderFragment flightSubmitOrderFragment) {
        this.fragment = flightSubmitOrderFragment;
    }
}
