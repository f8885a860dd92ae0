/*
 * On any emitted value, shares the card's current route and dates through ShareManager as a
 * homepage share. It fills a FlightShareData from the model's two cities and dates and passes it
 * along with the block's context. Nothing is shared until both cities are chosen.
 */
package com.meituan.android.flight.business.homepage.flightcard.content;

import com.meituan.android.flight.business.share.ShareManager;
import com.meituan.android.flight.model.bean.FlightShareData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class HomeFlightCardBlock$7 implements Action1<Object> {
   public static ChangeQuickRedirect changeQuickRedirect;
   public final HomeFlightCardBlock homeBlock;

   public HomeFlightCardBlock$7(HomeFlightCardBlock homeBlock) {
      this.homeBlock = homeBlock;
   }

   public final void call(Object data) {
       if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "be66cea38d260040ee96c784f3505d85", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
           PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "be66cea38d260040ee96c784f3505d85", new Class[]{Object.class}, Void.TYPE);
       } else {
           HomeFlightCardBlock cardBlock = this.homeBlock;
           // This second check uses HomeFlightCardBlock's own changeQuickRedirect with the block
           // as target, so a patch at the block level replaces the whole share step.
           if (PatchProxy.isSupport(new Object[0], cardBlock, HomeFlightCardBlock.changeQuickRedirect, false, "895e2e4951e3ac1f216ab1279559ab18", 4611686018427387904L, new Class[0], Void.TYPE)) {
               PatchProxy.accessDispatch(new Object[0], cardBlock, HomeFlightCardBlock.changeQuickRedirect, false, "895e2e4951e3ac1f216ab1279559ab18", new Class[0], Void.TYPE);
           } else if (((FlightCardContentBlock)cardBlock.presenter).getFlightData().departureCity != null && ((FlightCardContentBlock)cardBlock.presenter).getFlightData().arrivalCity != null) {
               // 分享当前选择的航线和日期
               FlightShareData shareData = new FlightShareData();
               shareData.depCode = ((FlightCardContentBlock)cardBlock.presenter).getFlightData().departureCity.getCityCode();
               shareData.depCity = ((FlightCardContentBlock)cardBlock.presenter).getFlightData().departureCity.getName();
               // Dates are held in milliseconds and shared in seconds; for example, 1700000000000
               // becomes "1700000000".
               shareData.farDate = String.valueOf(((FlightCardContentBlock)cardBlock.presenter).getFlightData().departureDate / 1000L);
               shareData.arrCode = ((FlightCardContentBlock)cardBlock.presenter).getFlightData().arrivalCity.getCityCode();
               shareData.arrCity = ((FlightCardContentBlock)cardBlock.presenter).getFlightData().arrivalCity.getName();
               // A one-way trip has returnDate 0, so backDate is shared as "0".
               shareData.backDate = String.valueOf(((FlightCardContentBlock)cardBlock.presenter).getFlightData().returnDate / 1000L);
               shareData.pageType = ShareManager.PageType.HOMEPAGE;
               ShareManager.getInstance().share(cardBlock.context, shareData, null);
           }
       }
   }
}
