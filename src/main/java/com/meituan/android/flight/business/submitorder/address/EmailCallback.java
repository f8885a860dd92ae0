/*
 * Verification callback for the email field. When the field passes and email is in use, it copies
 * the field's text into the view model and tells the presenter that the reimbursement view
 * changed.
 */
package com.meituan.android.flight.business.submitorder.address;

public final class EmailCallback implements com.meituan.android.flight.common.utils.verify.VerifyCallback {
  public static com.meituan.robust.ChangeQuickRedirect changeQuickRedirect;
  public final AddressBlock3 block;

  public EmailCallback(AddressBlock3 block) {
    this.block = block;
  }
  @Override
  public void onValid() {
    if(com.meituan.robust.PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a1f8142e6bd3dbd082e71953631e0ea1", 4611686018427387904L, new Class[0], void.class)){
      com.meituan.robust.PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a1f8142e6bd3dbd082e71953631e0ea1", new Class[0], void.class);

    } else{
      // When email is not in use, nothing is copied and the presenter is not notified.
      if (AddressBlock3.isEmailValidOf(block)) {
        block.getViewModel().text = AddressBlock3.getEmailEditText(block).getText().toString();
        block.getPresenter().postReimburseViewChanged();
      }
    }
  }
  /**
   * On invalid input this callback leaves the view model's text unchanged.
   */
  @Override
  public void onInvalid(boolean underLine) {
    // do nothing
  }
}
