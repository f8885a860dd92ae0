/*
 * Click listener that lets the user pick a delivery kind. It reads the kinds from the view model's
 * expressInfo and asks the owning block to show a selection dialog, passing the list and the
 * position of the currently selected kind.
 */
package com.meituan.android.flight.business.submitorder.address;

import android.view.View;

import com.meituan.android.flight.model.bean.delivery.DeliveryKindBean;
import com.meituan.android.trafficayers.utils.CollectionUtils;

import java.util.List;

public final class DeliveryKindClickListener implements View.OnClickListener {
  public static com.meituan.robust.ChangeQuickRedirect changeQuickRedirect;
  public final AddressBlock3 block;

  public DeliveryKindClickListener(AddressBlock3 block) {
    this.block = block;
  }
  @Override
  public void onClick(View v) {
    if(com.meituan.robust.PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "850b70e4500c22965adc11c7077edb07", 4611686018427387906L, new Class[]{View.class}, void.class)){
      com.meituan.robust.PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "850b70e4500c22965adc11c7077edb07", new Class[]{View.class}, void.class);

    } else{
      // Without expressInfo there is nothing to choose from, so the click is ignored.
      if (block.getViewModel().expressInfo != null) {
        List<DeliveryKindBean> deliveryKinds = block.getViewModel().expressInfo.getDeliveryKinds();
        // The dialog opens only when there are at least two kinds, so a click with zero or one
        // kind does nothing. indexOf passes -1 when the current kind is not in the list.
        if (!CollectionUtils.isEmpty(deliveryKinds) && deliveryKinds.size() > 1) {
          AddressBlock3.showDeliveryDialog(block, block.context, deliveryKinds.indexOf(block.getViewModel().getDeliveryKind()), deliveryKinds);
        }
      }
    }
  }
}
