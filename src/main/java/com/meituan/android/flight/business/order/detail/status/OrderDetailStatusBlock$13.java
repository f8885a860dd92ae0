/*
 * Error handler that only hides the progress dialog when the request fails.
 */
package com.meituan.android.flight.business.order.detail.status;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class OrderDetailStatusBlock$13 implements Action1<Throwable> {
   public static ChangeQuickRedirect changeQuickRedirect;
   public final OrderDetailStatusBlock this$0;

   public OrderDetailStatusBlock$13(OrderDetailStatusBlock block) {
      this.this$0 = block;
   }

   public final void call(Throwable e) {
      // Robust hot-patch redirect
      if(PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, false, "c23dafaf10483818da1780bf5f956cbe", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
         PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, false, "c23dafaf10483818da1780bf5f956cbe", new Class[]{Throwable.class}, Void.TYPE);
      } else {
         // There is no isActivityFinishing check here, so the event is sent even while the
         // activity is finishing, and the Throwable is never read.
         this.this$0.sendEvent("hide_progress_dialog", (Object)null);
      }
   }
}
