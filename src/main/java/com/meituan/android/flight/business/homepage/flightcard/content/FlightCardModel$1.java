/*
 * A Gson TypeToken that captures FlightHistorySearchBean as its type argument, created with a
 * reference to a FlightCardModel.
 */
package com.meituan.android.flight.business.homepage.flightcard.content;

import com.google.gson.reflect.TypeToken;
import com.meituan.android.flight.model.bean.FlightHistorySearchBean;

public final class FlightCardModel$1 extends TypeToken<FlightHistorySearchBean> {
   public final FlightCardModel model;

   public FlightCardModel$1(FlightCardModel model) {
      this.model = model;
   }
}
