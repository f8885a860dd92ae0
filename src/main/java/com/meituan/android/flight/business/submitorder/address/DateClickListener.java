/*
 * Click listener that opens the delivery calendar of the owning AddressBlock3 through its static
 * openDeliveryCalendar accessor. A patch redirect registered in changeQuickRedirect, when present,
 * takes the click instead and the calendar is not opened here.
 */
package com.meituan.android.flight.business.submitorder.address;

import android.view.View;

public final class DateClickListener implements View.OnClickListener {
  public static com.meituan.robust.ChangeQuickRedirect changeQuickRedirect;
  public final AddressBlock3 block;

  public DateClickListener(AddressBlock3 block) {
    this.block = block;
  }
  @Override
  public void onClick(View v) {
    if(com.meituan.robust.PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "226974c010d7ae8ae5fb4015ca44cd4b", 4611686018427387906L, new Class[]{View.class}, void.class)){
      com.meituan.robust.PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "226974c010d7ae8ae5fb4015ca44cd4b", new Class[]{View.class}, void.class);

    } else{
      AddressBlock3.openDeliveryCalendar(block);
    }
  }
}
