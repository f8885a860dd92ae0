/*
 * Error handler for order cancellation that, unless the activity is finishing, hides the progress
 * dialog and shows the fixed cancel-failure message.
 */
package com.meituan.android.flight.business.order.detail.status;


import com.meituan.android.flight.R;
import com.meituan.android.trafficayers.utils.DialogUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class OrderDetailStatusBlock$7 implements Action1<Throwable> {
   public static ChangeQuickRedirect changeQuickRedirect;
   public final OrderDetailStatusBlock block;

   public OrderDetailStatusBlock$7(OrderDetailStatusBlock block) {
      this.block = block;
   }

   public final void call(Throwable e) {
      // Robust hot-patch redirect
      if(PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, false, "b2b78c4935048bb8cca5070b00b5117b", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
         PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, false, "b2b78c4935048bb8cca5070b00b5117b", new Class[]{Throwable.class}, Void.TYPE);
      } else if(!OrderDetailStatusBlock.isActivityFinishing(this.block)) {
         this.block.sendEvent("hide_progress_dialog", (Object)null);
         // The Throwable is never read, so every error shows the same string resource rather than
         // an ErrorMessageUtils text.
         DialogUtils.showMessage(this.block.context, (Object)this.block.context.getString(R.string.trip_flight_msg_order_cancel_fail));
      }

   }
}
