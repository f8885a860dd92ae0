/*
 * A Gson TypeToken that captures FlightHistorySearchBean as its type argument and holds a
 * reference to the HomeFlightCardBlock that created it.
 */
package com.meituan.android.flight.business.homepage.flightcard.content;

import com.google.gson.reflect.TypeToken;
import com.meituan.android.flight.model.bean.FlightHistorySearchBean;

public final class HomeFlightCardBlock$9 extends TypeToken<FlightHistorySearchBean> {
   public final HomeFlightCardBlock homeBlock;

   public HomeFlightCardBlock$9(HomeFlightCardBlock homeBlock) {
      this.homeBlock = homeBlock;
   }
}
