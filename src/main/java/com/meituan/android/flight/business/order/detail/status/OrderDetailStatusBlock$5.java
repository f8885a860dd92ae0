/*
 * Turns a dialog button press into a cancellation request on the owning block, holding only a
 * reference to that block.
 */
package com.meituan.android.flight.business.order.detail.status;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Dialog listener that calls cancelOrder on the block no matter which button was pressed.
 */
public final class OrderDetailStatusBlock$5 implements DialogInterface.OnClickListener {
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * The dialog keeps this block reachable for as long as it holds this listener.
    */
   public final OrderDetailStatusBlock this$0;

   public OrderDetailStatusBlock$5(OrderDetailStatusBlock block) {
      this.this$0 = block;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      // Robust hot-patch redirect
      if(PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "5e4ebfc4aeddabf75eb5810499cc58d8", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
         PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "5e4ebfc4aeddabf75eb5810499cc58d8", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
      } else {
         // This does not dismiss the dialog or check whether the activity is finishing; anything
         // beyond the call is up to cancelOrder.
         OrderDetailStatusBlock.cancelOrder(this.this$0);
      }
   }
}
