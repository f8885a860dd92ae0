package com.meituan.android.flight.business.order.detail.status;


import com.meituan.android.flight.common.utils.ErrorMessageUtils;
import com.meituan.android.trafficayers.utils.DialogUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Error handler that clears transferBean, the field the $14 success handler sets.
 */
public final class OrderDetailStatusBlock$15 implements Action1<Throwable> {
   public static ChangeQuickRedirect changeQuickRedirect;
   public final OrderDetailStatusBlock this$0;

   public OrderDetailStatusBlock$15(OrderDetailStatusBlock block) {
      this.this$0 = block;
   }

   public final void call(Throwable e) {
      // Robust hot-patch redirect
      if(PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, false, "896680fffdb441d2e7264ed66343109c", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
         PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, false, "896680fffdb441d2e7264ed66343109c", new Class[]{Throwable.class}, Void.TYPE);
      } else {
         this.this$0.viewLayer.getStatusData().transferBean = null;
         // transferBean is cleared before this check, so it is reset even when the activity is
         // finishing. Only the UI steps are skipped.
         if(!OrderDetailStatusBlock.isActivityFinishing(this.this$0)) {
            this.this$0.sendEvent("hide_progress_dialog", (Object)null);
            // The message shown is whatever ErrorMessageUtils derives from the throwable.
            DialogUtils.showMessage(this.this$0.context, (Object)ErrorMessageUtils.getErrorMessage(e));
         }
      }
   }
}
