/*
 * An RxJava Action1 for errors with an empty body, so any Throwable passed to it goes no further.
 */
package com.meituan.android.flight.business.homepage.flightcard.content;

import rx.functions.Action1;

public final class HomeFlightCardBlock$2 implements Action1<Throwable> {
   public final HomeFlightCardBlock homeBlock;

   public HomeFlightCardBlock$2(HomeFlightCardBlock homeBlock) {
      this.homeBlock = homeBlock;
   }

   public final void call(Throwable throwable) {
   }
}
