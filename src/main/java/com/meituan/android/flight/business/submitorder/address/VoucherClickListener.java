/*
 * Click listener that lets the user pick a voucher. It reads the vouchers from the view model's
 * expressInfo and asks the owning block to show a selection dialog at the position of the current
 * voucher.
 */
package com.meituan.android.flight.business.submitorder.address;

import android.view.View;

import com.meituan.android.flight.model.bean.Voucher;
import com.meituan.android.trafficayers.utils.CollectionUtils;

import java.util.List;

public final class VoucherClickListener implements View.OnClickListener {
  public static com.meituan.robust.ChangeQuickRedirect changeQuickRedirect;
  public final AddressBlock3 block;

  public VoucherClickListener(AddressBlock3 block) {
    this.block = block;
  }
  @Override
  public void onClick(View v) {
    if(com.meituan.robust.PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "c808dad9b0038e431dcd7951d37c4343", 4611686018427387906L, new Class[]{View.class}, void.class)){
      com.meituan.robust.PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "c808dad9b0038e431dcd7951d37c4343", new Class[]{View.class}, void.class);

    } else{
      // Without expressInfo the click is ignored.
      if (block.getViewModel().expressInfo != null) {
        List<Voucher> vouchers = block.getViewModel().expressInfo.getVouchers();
        // The dialog opens only when there are at least two vouchers, so a click with zero or one
        // voucher does nothing. A current voucher missing from the list is passed as index -1.
        if (!CollectionUtils.isEmpty(vouchers) && vouchers.size() > 1) {
          AddressBlock3.showVoucherDialog(block, block.context, vouchers.indexOf(block.getViewModel().getVoucher()), vouchers);
        }
      }
    }
  }
}
