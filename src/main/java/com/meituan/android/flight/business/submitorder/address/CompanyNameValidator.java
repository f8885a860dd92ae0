/*
 * Checks the invoice company name through the VerifyValidator contract, where null means valid.
 * When the owning block reports the invoice as in use, the check is delegated to
 * PassengerValidator.validateCompanyName. Any non-empty error message is reported as an error
 * event before it is returned.
 */
package com.meituan.android.flight.business.submitorder.address;

import android.text.TextUtils;

import com.meituan.android.flight.common.utils.PassengerValidator;
import com.meituan.android.trafficayers.utils.PageJumpUtils;

public final class CompanyNameValidator implements com.meituan.android.flight.common.utils.verify.VerifyValidator {

  public static com.meituan.robust.ChangeQuickRedirect changeQuickRedirect;
  public final AddressBlock3 block;

  public CompanyNameValidator(AddressBlock3 block) {
    this.block = block;
  }

  @Override
  public String validate(String stringInput, boolean lengthOkWithoutTrim, String tag) {
    // A registered patch redirect takes the call through PatchProxy and skips the body below.
    if (com.meituan.robust.PatchProxy.isSupport(new Object[]{stringInput, new Byte(lengthOkWithoutTrim ? (byte) 1 : (byte) 0), tag}, this, changeQuickRedirect, false, "89294c0ff4871b8a3e371b23219d1295", 4611686018427387904L, new Class[]{String.class, boolean.class, String.class}, String.class)) {
      return (String) com.meituan.robust.PatchProxy.accessDispatch(new Object[]{stringInput, new Byte(lengthOkWithoutTrim ? (byte) 1 : (byte) 0), tag}, this, changeQuickRedirect, false, "89294c0ff4871b8a3e371b23219d1295", new Class[]{String.class, boolean.class, String.class}, String.class);

    } else {
      // When isInvoiceValidOf is false the field is not checked at all and null is returned, so an
      // empty company name passes.
      if (AddressBlock3.isInvoiceValidOf(block)) {
        String error = PassengerValidator.validateCompanyName(block.context, stringInput);
        // Only a real error is reported, so a null or empty result from the validator sends no
        // event.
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
