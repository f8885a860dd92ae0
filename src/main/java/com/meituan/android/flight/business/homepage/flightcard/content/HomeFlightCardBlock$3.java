/*
 * On any emitted value, resets the owning block's cities with no city record, rebuilds the model's
 * history search from the result and notifies observers with 65535. The payload itself is never
 * read.
 */
package com.meituan.android.flight.business.homepage.flightcard.content;

import com.meituan.android.flight.model.bean.CityRecord;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class HomeFlightCardBlock$3 implements Action1<Object> {
   public static ChangeQuickRedirect changeQuickRedirect;
   public final HomeFlightCardBlock homeBlock;

   public HomeFlightCardBlock$3(HomeFlightCardBlock homeBlock) {
      this.homeBlock = homeBlock;
   }

   public final void call(Object data) {
       if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "2f9b80c0b9280d1b71db9fdff2e6536f", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
           PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "2f9b80c0b9280d1b71db9fdff2e6536f", new Class[]{Object.class}, Void.TYPE);
       } else {
           // resetCities runs first so that buildHistorySearch reads the cities and dates it
           // leaves behind.
           HomeFlightCardBlock.resetCities(this.homeBlock, (CityRecord) null);
           ((FlightCardContentBlock)this.homeBlock.presenter).getFlightData().buildHistorySearch();
           ((FlightCardContentBlock)this.homeBlock.presenter).getFlightData().notifyChanged(65535);
       }
   }
}
