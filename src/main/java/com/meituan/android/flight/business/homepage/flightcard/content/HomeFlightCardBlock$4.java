/*
 * On any emitted value, copies the model's saved historySearch back into its working fields, then
 * notifies with 65535. Both cities come straight from the bean, while the departure and return
 * dates are computed by the block's city helper. The payload is not read; only the model's current
 * historySearch matters.
 */
package com.meituan.android.flight.business.homepage.flightcard.content;

import com.meituan.android.flight.model.bean.FlightHistorySearchBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class HomeFlightCardBlock$4 implements Action1<Object> {
   public static ChangeQuickRedirect changeQuickRedirect;
   public final HomeFlightCardBlock homeBlock;

   public HomeFlightCardBlock$4(HomeFlightCardBlock homeBlock) {
      this.homeBlock = homeBlock;
   }

   public final void call(Object data) {
       if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "7f7c091c583e109f5fe1adc440a13193", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
           PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "7f7c091c583e109f5fe1adc440a13193", new Class[]{Object.class}, Void.TYPE);
       } else {
           // historySearch is filled by buildHistorySearch, so this restores whichever route and
           // dates were last captured there.
           FlightHistorySearchBean historySearch = ((FlightCardContentBlock)this.homeBlock.presenter).getFlightData().historySearch;
           // With no captured search, no field changes and no notification is sent.
           if (historySearch != null) {
               ((FlightCardContentBlock)this.homeBlock.presenter).getFlightData().departureCity = historySearch.getFromCity();
               ((FlightCardContentBlock)this.homeBlock.presenter).getFlightData().arrivalCity = historySearch.getToCity();
               ((FlightCardContentBlock)this.homeBlock.presenter).getFlightData().departureDate = HomeFlightCardBlock.getCityHelper(this.homeBlock).getDepartDate(historySearch);
               ((FlightCardContentBlock)this.homeBlock.presenter).getFlightData().returnDate = HomeFlightCardBlock.getCityHelper(this.homeBlock).getBackDate(historySearch);
               ((FlightCardContentBlock)this.homeBlock.presenter).getFlightData().notifyChanged(65535);
           }
       }
   }
}
