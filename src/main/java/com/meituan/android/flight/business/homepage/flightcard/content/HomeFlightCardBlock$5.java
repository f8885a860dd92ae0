/*
 * Sends each emitted value to two handlers on the owning block in order:
 * onRainbowCardChangePassive first, then onHomeBgConfig, both receiving the same payload.
 */
package com.meituan.android.flight.business.homepage.flightcard.content;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class HomeFlightCardBlock$5 implements Action1<Object> {
   public static ChangeQuickRedirect changeQuickRedirect;
   public final HomeFlightCardBlock homeBlock;

   public HomeFlightCardBlock$5(HomeFlightCardBlock homeBlock) {
      this.homeBlock = homeBlock;
   }

   public final void call(Object data) {
       if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "6b4d07e552636ef25ac6e6a9bcc04dfd", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
           PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "6b4d07e552636ef25ac6e6a9bcc04dfd", new Class[]{Object.class}, Void.TYPE);
       } else {
           // If this first handler throws, onHomeBgConfig is not reached for that value.
           HomeFlightCardBlock.onRainbowCardChangePassive(this.homeBlock, data);
           HomeFlightCardBlock.onHomeBgConfig(this.homeBlock, data);
       }
   }
}
