/*
 * Click listener that opens the flight list for the captured buy-transfer bean, whatever button
 * was pressed. It holds the block and the bean and passes both to openFlightList unchanged.
 */
package com.meituan.android.flight.business.order.detail.status;

import android.content.DialogInterface;

import com.meituan.android.flight.model.bean.OrderCenterFlightBuyTransferBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class OrderDetailStatusBlock$3 implements DialogInterface.OnClickListener {
   public static ChangeQuickRedirect changeQuickRedirect;
   public final OrderDetailStatusBlock block;
   /**
    * Not read here, only forwarded, so any null check is up to openFlightList.
    */
   public final OrderCenterFlightBuyTransferBean val$bean;

   public OrderDetailStatusBlock$3(OrderDetailStatusBlock block, OrderCenterFlightBuyTransferBean bean) {
      this.block = block;
      this.val$bean = bean;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      // Robust hot-patch redirect
      if(PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "ad3c5309937594c724e4e247a32858ce", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
         PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "ad3c5309937594c724e4e247a32858ce", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
      } else {
         // Neither dialog nor which is used, and no isActivityFinishing check is made before
         // opening.
         OrderDetailStatusBlock.openFlightList(this.block, this.val$bean);
      }
   }
}
