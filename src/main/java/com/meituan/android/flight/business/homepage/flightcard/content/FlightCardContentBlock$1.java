/*
 * Listens for the flight card's collapse from FlightCardSwipeHelper. When the collapse happens, it
 * runs the owning FlightCardContentBlock's saveHistoryAndSelect step through a static accessor
 * that takes the block as its argument.
 */
package com.meituan.android.flight.business.homepage.flightcard.content;

import com.meituan.android.flight.business.homepage.flightcard.FlightCardSwipeHelper.CollapseListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FlightCardContentBlock$1 implements CollapseListener {
   public static ChangeQuickRedirect changeQuickRedirect;
   public final FlightCardContentBlock contentBlock;

   public FlightCardContentBlock$1(FlightCardContentBlock contentBlock) {
      this.contentBlock = contentBlock;
   }

   @Override
   public final void onCollapsed() {
       // If PatchProxy.isSupport answers true, the call is handed to accessDispatch and
       // saveHistoryAndSelect is not run.
       if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a1e71a0dcdb63be79c1ad2d3e2bc6169", 4611686018427387904L, new Class[0], Void.TYPE)) {
           PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a1e71a0dcdb63be79c1ad2d3e2bc6169", new Class[0], Void.TYPE);
       } else {
           FlightCardContentBlock.saveHistoryAndSelect(this.contentBlock);
       }
   }
}
