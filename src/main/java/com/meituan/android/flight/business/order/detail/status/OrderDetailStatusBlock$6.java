/*
 * Reacts to the result of an order cancellation while the activity is not finishing. A successful
 * result sends order_cancel_result_success and shows the success message. Any other result hides
 * the progress dialog and shows the failure message.
 */
package com.meituan.android.flight.business.order.detail.status;


import com.meituan.android.flight.R;
import com.meituan.android.flight.model.bean.order.OrderCancelResult;
import com.meituan.android.trafficayers.utils.DialogUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class OrderDetailStatusBlock$6 implements Action1<OrderCancelResult> {
   public static ChangeQuickRedirect changeQuickRedirect;
   public final OrderDetailStatusBlock block;

   public OrderDetailStatusBlock$6(OrderDetailStatusBlock block) {
      this.block = block;
   }

   public final void call(OrderCancelResult result) {
      // Robust hot-patch redirect
      if(PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "1769561fdee9ed5207c6748fb6f0cd70", 4611686018427387904L, new Class[]{OrderCancelResult.class}, Void.TYPE)) {
         PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "1769561fdee9ed5207c6748fb6f0cd70", new Class[]{OrderCancelResult.class}, Void.TYPE);
      } else if(!OrderDetailStatusBlock.isActivityFinishing(this.block)) {
         // A null result is treated as a failure. For example, null skips isSuccess and takes the
         // else branch: progress hidden, fail message shown.
         if(result != null && result.isSuccess()) {
            // This branch does not send hide_progress_dialog itself, unlike the failure branch
            // below.
            this.block.sendEvent("order_cancel_result_success", (Object)null);
            DialogUtils.showMessage(this.block.context, (Object)this.block.context.getString(R.string.trip_flight_msg_order_cancel_success));
         } else {
            this.block.sendEvent("hide_progress_dialog", (Object)null);
            DialogUtils.showMessage(this.block.context, (Object)this.block.context.getString(R.string.trip_flight_msg_order_cancel_fail));
         }
      }

   }
}
