/*
 * Bridges an RxJava Action1 subscription to the owning HomeFlightCardBlock, whose static
 * onRainbowCardChangeActive accessor receives the block together with the payload. No type check
 * or cast happens here, so the payload arrives as whatever type the source emits.
 */
package com.meituan.android.flight.business.homepage.flightcard.content;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Subscriber that passes each emitted payload unchanged to onRainbowCardChangeActive on the owning block.
 */
public final class HomeFlightCardBlock$1 implements Action1<Object> {
   public static ChangeQuickRedirect changeQuickRedirect;
   public final HomeFlightCardBlock homeBlock;

   public HomeFlightCardBlock$1(HomeFlightCardBlock homeBlock) {
      this.homeBlock = homeBlock;
   }

   public final void call(Object data) {
       // When PatchProxy.isSupport is true, the call goes to accessDispatch and
       // onRainbowCardChangeActive is not reached.
       if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "48bd81b14986cf1c473a769f65b2c191", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
           PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "48bd81b14986cf1c473a769f65b2c191", new Class[]{Object.class}, Void.TYPE);
       } else {
           HomeFlightCardBlock.onRainbowCardChangeActive(this.homeBlock, data);
       }
   }
}
