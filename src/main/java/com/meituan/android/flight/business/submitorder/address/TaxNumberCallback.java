/*
 * Verification callback for the tax number. When the field passes and the invoice is in use, it
 * sends the normalized number to the presenter.
 */
package com.meituan.android.flight.business.submitorder.address;

public final class TaxNumberCallback implements com.meituan.android.flight.common.utils.verify.VerifyCallback {
  public static com.meituan.robust.ChangeQuickRedirect changeQuickRedirect;
  public final AddressBlock3 block;

  public TaxNumberCallback(AddressBlock3 block) {
    this.block = block;
  }
  @Override
  public void onValid() {
    if(com.meituan.robust.PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "02f0ae9b8b108c3b9125834e57670fb0", 4611686018427387904L, new Class[0], void.class)){
      com.meituan.robust.PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "02f0ae9b8b108c3b9125834e57670fb0", new Class[0], void.class);

    } else{
      if (AddressBlock3.isInvoiceValidOf(block)) {
        // The text is trimmed and upper-cased with the default locale, so " ab12 " becomes "AB12".
        block.getPresenter().updateTaxNumber(
                AddressBlock3.getTaxNumberEditText(block).getText().toString().trim().toUpperCase());
      }
    }
  }
  /**
   * Invalid input leaves the presenter's tax number as it was.
   */
  @Override
  public void onInvalid(boolean underLine) {
    // do nothing
  }
}
