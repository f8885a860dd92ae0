/*
 * Applies each emitted Boolean to the model's visible flag and notifies with 6. A null value
 * changes nothing and sends no notification.
 */
package com.meituan.android.flight.business.homepage.flightcard.content;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class HomeFlightCardBlock$8 implements Action1<Boolean> {
   public static ChangeQuickRedirect changeQuickRedirect;
   public final HomeFlightCardBlock homeBlock;

   public HomeFlightCardBlock$8(HomeFlightCardBlock homeBlock) {
      this.homeBlock = homeBlock;
   }

   public final void call(Boolean visible) {
       if (PatchProxy.isSupport(new Object[]{visible}, this, changeQuickRedirect, false, "9a57f94b698dcd3c33f11eb0e270bfad", 4611686018427387904L, new Class[]{Boolean.class}, Void.TYPE)) {
           PatchProxy.accessDispatch(new Object[]{visible}, this, changeQuickRedirect, false, "9a57f94b698dcd3c33f11eb0e270bfad", new Class[]{Boolean.class}, Void.TYPE);
       } else {
           // Checking for null before booleanValue() avoids unboxing null, which would throw a
           // NullPointerException.
           if (visible != null) {
               ((FlightCardContentBlock)this.homeBlock.presenter).getFlightData().visible = visible.booleanValue();
               ((FlightCardContentBlock)this.homeBlock.presenter).getFlightData().notifyChanged(6);
           }
       }
   }
}
