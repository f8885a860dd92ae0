package com.meituan.android.flight.business.order.detail.status;

import com.meituan.android.flight.model.bean.OrderCenterFlightBuyTransferBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class OrderDetailStatusBlock$14 implements Action1<OrderCenterFlightBuyTransferBean> {
   public static ChangeQuickRedirect changeQuickRedirect;
   public final OrderDetailStatusBlock this$0;

   public OrderDetailStatusBlock$14(OrderDetailStatusBlock block) {
      this.this$0 = block;
   }

   /**
    * This runs only while the activity is not finishing. It stores the bean as transferBean, hides
    * the progress dialog, then calls handleBuyTransfer.
    */
   public final void call(OrderCenterFlightBuyTransferBean bean) {
      // Robust hot-patch redirect
      if(PatchProxy.isSupport(new Object[]{bean}, this, changeQuickRedirect, false, "eb464599aedd16479e85ae5bb7f8214b", 4611686018427387904L, new Class[]{OrderCenterFlightBuyTransferBean.class}, Void.TYPE)) {
         PatchProxy.accessDispatch(new Object[]{bean}, this, changeQuickRedirect, false, "eb464599aedd16479e85ae5bb7f8214b", new Class[]{OrderCenterFlightBuyTransferBean.class}, Void.TYPE);
      } else if(!OrderDetailStatusBlock.isActivityFinishing(this.this$0)) {
         this.this$0.viewLayer.getStatusData().transferBean = bean;
         // transferBean already holds this bean at this point, even when it is null, and
         // handleBuyTransfer receives the same bean.
         this.this$0.sendEvent("hide_progress_dialog", (Object)null);
         OrderDetailStatusBlock.handleBuyTransfer(this.this$0, bean);
      }
   }
}
