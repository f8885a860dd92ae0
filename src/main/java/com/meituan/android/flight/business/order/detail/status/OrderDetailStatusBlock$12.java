/*
 * Handles the response to an urge-ticket request on the order detail status block. While the
 * owning activity is not finishing, it hides the progress dialog and, for a non-null bean, shows
 * the urge-ticket dialog with a message. The message is the server's msg, or a configured fallback
 * text when msg is empty.
 */
package com.meituan.android.flight.business.order.detail.status;

import android.text.TextUtils;

import com.meituan.android.flight.model.FlightConfigStore;
import com.meituan.android.flight.model.bean.FlightBaseBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class OrderDetailStatusBlock$12 implements Action1<FlightBaseBean> {
   public static ChangeQuickRedirect changeQuickRedirect;
   public final OrderDetailStatusBlock this$0;

   public OrderDetailStatusBlock$12(OrderDetailStatusBlock block) {
      this.this$0 = block;
   }

   public final void call(FlightBaseBean bean) {
      // Robust hot-patch redirect
      if(PatchProxy.isSupport(new Object[]{bean}, this, changeQuickRedirect, false, "dc9a53ea4b85ec2e15c74af0b14ab64f", 4611686018427387904L, new Class[]{FlightBaseBean.class}, Void.TYPE)) {
         // When a patch is installed, the patched body runs instead and none of the steps below
         // happen.
         PatchProxy.accessDispatch(new Object[]{bean}, this, changeQuickRedirect, false, "dc9a53ea4b85ec2e15c74af0b14ab64f", new Class[]{FlightBaseBean.class}, Void.TYPE);
      } else {
         // While the activity is finishing, nothing runs at all, not even the progress-dialog
         // hide.
         if(!OrderDetailStatusBlock.isActivityFinishing(this.this$0)) {
            this.this$0.sendEvent("hide_progress_dialog", (Object)null);
            // A null bean still hides the progress dialog but shows no dialog.
            if(bean != null) {
               String message = bean.msg;
               if(TextUtils.isEmpty(message)) {
                  // Both a null and an empty msg fall back to whatever getHotConfigMessage returns
                  // for key ftkOrderDetailUrgeOrder with this literal.
                  message = FlightConfigStore.getHotConfigMessage("ftkOrderDetailUrgeOrder", "已收到您的催票申请，正为您加急出票");
               }

               OrderDetailStatusBlock.showUrgeTicketDialog(this.this$0, message);
            }
         }

      }
   }
}
