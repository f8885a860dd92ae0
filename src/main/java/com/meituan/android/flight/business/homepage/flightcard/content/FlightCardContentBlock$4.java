/*
 * Listener for the seat-class label's view animation that toggles between two cabin classes. The
 * label is disabled while the animation runs. At the end, the model's previous and current seats
 * trade places, the label shows the new current seat, and an analytics event records the class
 * picked. Repeated toggles alternate between the same two seats, since each end simply trades the
 * two fields.
 */
package com.meituan.android.flight.business.homepage.flightcard.content;

import android.view.animation.Animation;

import com.meituan.android.flight.model.bean.homepage.FlightHomeConfigResult;
import com.meituan.android.trafficayers.utils.AnalyticsUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FlightCardContentBlock$4 implements Animation.AnimationListener {
   public static ChangeQuickRedirect changeQuickRedirect;
   public final FlightCardContentBlock contentBlock;

   public FlightCardContentBlock$4(FlightCardContentBlock contentBlock) {
      this.contentBlock = contentBlock;
   }

   @Override
   public final void onAnimationStart(Animation animation) {
       if (PatchProxy.isSupport(new Object[]{animation}, this, changeQuickRedirect, false, "78d02a5de6f5a264dabf6a36e5b4cb93", 4611686018427387904L, new Class[]{Animation.class}, Void.TYPE)) {
           PatchProxy.accessDispatch(new Object[]{animation}, this, changeQuickRedirect, false, "78d02a5de6f5a264dabf6a36e5b4cb93", new Class[]{Animation.class}, Void.TYPE);
       } else {
           // Disabling the label while it animates blocks a new toggle before the seats have been
           // traded.
           FlightCardContentBlock.getSeatSpaceView(this.contentBlock).setEnabled(false);
       }
   }

   @Override
   public final void onAnimationEnd(Animation animation) {
       if (PatchProxy.isSupport(new Object[]{animation}, this, changeQuickRedirect, false, "99cf7b2f2373c14e91ac85e57892304b", 4611686018427387904L, new Class[]{Animation.class}, Void.TYPE)) {
           PatchProxy.accessDispatch(new Object[]{animation}, this, changeQuickRedirect, false, "99cf7b2f2373c14e91ac85e57892304b", new Class[]{Animation.class}, Void.TYPE);
       } else {
           // 交换两个舱位
           FlightHomeConfigResult.Seat seat = this.contentBlock.getFlightData().previousSeat;
           this.contentBlock.getFlightData().previousSeat = this.contentBlock.getFlightData().currentSeat;
           this.contentBlock.getFlightData().currentSeat = seat;
           // seat holds the former previousSeat, which is now currentSeat, so the label shows the
           // class just switched to. For example, economy current with first class previous ends
           // with first class current and shown.
           FlightCardContentBlock.getSeatSpaceView(this.contentBlock).setText(seat.getName());
           FlightCardContentBlock.getSeatSpaceView(this.contentBlock).setEnabled(true);
           // Type "2" logs the first/business-class event and type "1" the economy event; any
           // other type logs nothing.
           if ("2".equals(this.contentBlock.getFlightData().currentSeat.getType())) {
               AnalyticsUtils.trackEvent("0102101213", "前置筛选页-机票", "选择舱等-头等/商务舱");
           } else if ("1".equals(this.contentBlock.getFlightData().currentSeat.getType())) {
               AnalyticsUtils.trackEvent("0102101212", "前置筛选页-机票", "选择舱等-经济舱");
           }

       }
   }

   @Override
   public final void onAnimationRepeat(Animation animation) {
   }
}
