/*
 * Checks the invoice tax number through the VerifyValidator contract, where null means valid.
 * While the invoice is in use, stringInput goes to PassengerValidator.validateTaxNumber, and a
 * non-empty error is reported as an event before it is returned.
 */
package com.meituan.android.flight.business.submitorder.address;

import android.text.TextUtils;

import com.meituan.android.flight.common.utils.PassengerValidator;
import com.meituan.android.trafficayers.utils.PageJumpUtils;

public final class TaxNumberValidator implements  com.meituan.android.flight.common.utils.verify.VerifyValidator {
  public static com.meituan.robust.ChangeQuickRedirect changeQuickRedirect;
  public final AddressBlock3 block;

  public TaxNumberValidator(AddressBlock3 block) {
    this.block = block;
  }
  @Override
  public String validate(String stringInput, boolean lengthOkWithoutTrim, String tag) {
    if(com.meituan.robust.PatchProxy.isSupport(new Object[]{stringInput, new Byte(lengthOkWithoutTrim ? (byte)1 : (byte)0), tag}, this, changeQuickRedirect, false, "5957a70f3444e10d16f4b4683604b914", 4611686018427387904L, new Class[]{String.class, boolean.class, String.class}, String.class)){
      return (String)com.meituan.robust.PatchProxy.accessDispatch(new Object[]{stringInput, new Byte(lengthOkWithoutTrim ? (byte)1 : (byte)0), tag}, this, changeQuickRedirect, false, "5957a70f3444e10d16f4b4683604b914", new Class[]{String.class, boolean.class, String.class}, String.class);

    } else{
      // When the invoice is not in use, the check is skipped and null is returned, so any input
      // passes.
      if (AddressBlock3.isInvoiceValidOf(block)) {
        String error = PassengerValidator.validateTaxNumber(block.context, stringInput);
        // Reports with the same event code, 415, as the company name check. The two failures
        // cannot be told apart by that code alone.
        if (!TextUtils.isEmpty(error)) {
          // 埋点信息更新
          PageJumpUtils.reportError("flight",
                  block.context,
                  "SubmitOrderPage",
                  false,
                  415,
                  null);
        }
        return error;
      }

      return null;
    }
  }
}
