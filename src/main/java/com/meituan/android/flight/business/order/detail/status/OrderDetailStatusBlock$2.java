/*
 * Click listener for a dialog built around a buy-transfer bean. On a click it either sends a
 * high-risk user to a verification page through PayResultHandler, using the bean's yoda jumper
 * URL, or hands the bean to the block's dispatchBuyTransfer. The two branches never both run.
 */
package com.meituan.android.flight.business.order.detail.status;

import android.content.DialogInterface;

import com.meituan.android.flight.business.voiceverify.PayResultHandler;
import com.meituan.android.flight.model.bean.OrderCenterFlightBuyTransferBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class OrderDetailStatusBlock$2 implements DialogInterface.OnClickListener {
   public static ChangeQuickRedirect changeQuickRedirect;
   public final OrderDetailStatusBlock block;
   /**
    * Captured when the dialog is created; onClick calls methods on it, so it must be non-null by
    * then.
    */
   public final OrderCenterFlightBuyTransferBean val$bean;

   public OrderDetailStatusBlock$2(OrderDetailStatusBlock block, OrderCenterFlightBuyTransferBean bean) {
      this.block = block;
      this.val$bean = bean;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      // Robust hot-patch redirect
      if(PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "9782950b0fe5e4ad91deaaf5f1181498", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
         PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "9782950b0fe5e4ad91deaaf5f1181498", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
      } else {
         // The which argument is ignored, so every button wired to this listener takes the same
         // path.
         if(this.val$bean.isHighRiskUser()) {
            // The transfer is not dispatched on this branch; only the pay activity is started.
            PayResultHandler.startPayActivity(this.block.context, this.val$bean.getYodaJumperUrl());
         } else {
            OrderDetailStatusBlock.dispatchBuyTransfer(this.block, this.val$bean);
         }

      }
   }
}
