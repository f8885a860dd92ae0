/*
 * An RxJava Action1 typed to SelectDataEvent, so its input is already that type when it arrives.
 * The owning block's static onSelectDataDone takes the block and the event as its two arguments.
 */
package com.meituan.android.flight.business.homepage.flightcard.content;

import com.meituan.android.flight.business.homepage.event.SelectDataEvent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Subscriber for SelectDataEvent that forwards each event to onSelectDataDone on the owning
 * block.
 */
public final class HomeFlightCardBlock$6 implements Action1<SelectDataEvent> {
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * The block that events are forwarded to, set once in the constructor.
    */
   public final HomeFlightCardBlock homeBlock;

   public HomeFlightCardBlock$6(HomeFlightCardBlock homeBlock) {
      this.homeBlock = homeBlock;
   }

   public final void call(SelectDataEvent event) {
       // When PatchProxy.isSupport returns true, the event is handed to accessDispatch and
       // onSelectDataDone is skipped.
       if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "f1c0e5b1f7a1f1b0a56c6748683c18fd", 4611686018427387904L, new Class[]{SelectDataEvent.class}, Void.TYPE)) {
           PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "f1c0e5b1f7a1f1b0a56c6748683c18fd", new Class[]{SelectDataEvent.class}, Void.TYPE);
       } else {
           HomeFlightCardBlock.onSelectDataDone(this.homeBlock, event);
       }
   }
}
