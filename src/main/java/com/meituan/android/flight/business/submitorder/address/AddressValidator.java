/*
 * Checks the delivery address field on the submit-order page through the VerifyValidator contract,
 * where validate returns null for acceptable input and a localized error message otherwise. It
 * reads the reimbursement checkbox, the view model and the address edit text through static
 * accessors on the owning AddressBlock3. It reports an error event before it returns a message.
 */
package com.meituan.android.flight.business.submitorder.address;

import android.text.TextUtils;

import com.meituan.android.flight.R;
import com.meituan.android.trafficayers.utils.PageJumpUtils;

public final class AddressValidator implements com.meituan.android.flight.common.utils.verify.VerifyValidator {
  public static com.meituan.robust.ChangeQuickRedirect changeQuickRedirect;
  public final AddressBlock3 block;

  public AddressValidator(AddressBlock3 block) {
    this.block = block;
  }
  @Override
  public String validate(String stringInput, boolean lengthOkWithoutTrim, String tag) {
    // When a patch redirect is registered in changeQuickRedirect, PatchProxy handles the call and
    // the local body below is skipped.
    if(com.meituan.robust.PatchProxy.isSupport(new Object[]{stringInput, new Byte(lengthOkWithoutTrim ? (byte)1 : (byte)0), tag}, this, changeQuickRedirect, false, "4f7a488e5644e4286769eab884b5cb6e", 4611686018427387904L, new Class[]{String.class, boolean.class, String.class}, String.class)){
      return (String)com.meituan.robust.PatchProxy.accessDispatch(new Object[]{stringInput, new Byte(lengthOkWithoutTrim ? (byte)1 : (byte)0), tag}, this, changeQuickRedirect, false, "4f7a488e5644e4286769eab884b5cb6e", new Class[]{String.class, boolean.class, String.class}, String.class);

    } else{
      String error = null;
      // An error needs all four conditions: reimbursement checked, no special voucher,
      // lengthOkWithoutTrim true and the address text empty. The text is read from the edit text
      // itself, not from stringInput.
      if (AddressBlock3.getReimbursementCheckBox(this.block).isChecked()
              && !block.getViewModel().hasSpecialVoucher()
              && lengthOkWithoutTrim
              && TextUtils.isEmpty(AddressBlock3.getAddressEditText(block).getText().toString())) {
        // 埋点信息更新
        PageJumpUtils.reportError("flight",
                AddressBlock3.getContext(block),
                "SubmitOrderPage",
                false,
                414,
                null);
        error = this.block.context.getString(R.string.trip_flight_error_address_empty);
      }
      return error;
    }
  }
}
