/*
 * An RxJava Action1 for FlightListResult values whose call body is empty, so each result it
 * receives has no effect.
 */
package com.meituan.android.flight.business.homepage.flightcard.content;

import com.meituan.android.flight.model.bean.FlightListResult;

import rx.functions.Action1;

public final class HomeFlightCardBlock$10 implements Action1<FlightListResult> {
   public final HomeFlightCardBlock homeBlock;

   public HomeFlightCardBlock$10(HomeFlightCardBlock homeBlock) {
      this.homeBlock = homeBlock;
   }

   public final void call(FlightListResult result) {
   }
}
