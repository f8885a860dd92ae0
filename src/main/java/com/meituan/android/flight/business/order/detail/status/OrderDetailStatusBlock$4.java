/*
 * Click listener with the same behaviour as the one that opens the flight list for a stored
 * buy-transfer bean. It forwards its block and bean straight to openFlightList, ignoring the
 * clicked button.
 */
package com.meituan.android.flight.business.order.detail.status;

import android.content.DialogInterface;

import com.meituan.android.flight.model.bean.OrderCenterFlightBuyTransferBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class OrderDetailStatusBlock$4 implements DialogInterface.OnClickListener {
   public static ChangeQuickRedirect changeQuickRedirect;
   public final OrderDetailStatusBlock block;
   /**
    * Forwarded unchanged to openFlightList without being read or checked here.
    */
   public final OrderCenterFlightBuyTransferBean val$bean;

   public OrderDetailStatusBlock$4(OrderDetailStatusBlock block, OrderCenterFlightBuyTransferBean bean) {
      this.block = block;
      this.val$bean = bean;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      // Robust hot-patch redirect
      if(PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "1571017aa3e5933e96afef811b1f8a53", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
         PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "1571017aa3e5933e96afef811b1f8a53", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
      } else {
         // No dialog dismissal or finishing check happens before this call; both are left to
         // openFlightList.
         OrderDetailStatusBlock.openFlightList(this.block, this.val$bean);
      }
   }
}
