/*
 * Verification callback for the invoice title. When the company name passes and the invoice is in
 * use, it pushes the trimmed name to the presenter as the invoice title.
 */
package com.meituan.android.flight.business.submitorder.address;

public final class InvoiceTitleCallback implements com.meituan.android.flight.common.utils.verify.VerifyCallback {

  public static com.meituan.robust.ChangeQuickRedirect changeQuickRedirect;
  public final AddressBlock3 block;

  public InvoiceTitleCallback(AddressBlock3 block) {
    this.block = block;
  }

  @Override
  public void onValid() {
    if (com.meituan.robust.PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "854dc59ddd1e60e46529c6ffcafdd1b1", 4611686018427387904L, new Class[0], void.class)) {
      com.meituan.robust.PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "854dc59ddd1e60e46529c6ffcafdd1b1", new Class[0], void.class);

    } else {
      if (AddressBlock3.isInvoiceValidOf(block)) {
        // The text is trimmed before sending, so for example "  ACME " is stored as "ACME".
        block.getPresenter().updateInvoiceTitle(AddressBlock3.getCompanyEditText(block).getText().toString().trim());
      }
    }
  }

  /**
   * On invalid input the presenter keeps whatever title it had.
   */
  @Override
  public void onInvalid(boolean underLine) {
    // do nothing
  }
}
