/*
 * Checks the email field through the VerifyValidator contract, where null means valid. It runs
 * only while the owning block reports email as in use, and it reads the text from the email edit
 * text rather than from stringInput.
 */
package com.meituan.android.flight.business.submitorder.address;

import android.text.TextUtils;

import com.meituan.android.flight.R;
import com.meituan.android.flight.common.utils.PassengerValidator;

public final class EmailValidator implements com.meituan.android.flight.common.utils.verify.VerifyValidator {
  public static com.meituan.robust.ChangeQuickRedirect changeQuickRedirect;
  public final AddressBlock3 block;

  public EmailValidator(AddressBlock3 block) {
    this.block = block;
  }
  @Override
  public String validate(String stringInput, boolean lengthOkWithoutTrim, String tag) {
    if(com.meituan.robust.PatchProxy.isSupport(new Object[]{stringInput, new Byte(lengthOkWithoutTrim ? (byte)1 : (byte)0), tag}, this, changeQuickRedirect, false, "0517a880f812d0c8d53fdd6256a33cd4", 4611686018427387904L, new Class[]{String.class, boolean.class, String.class}, String.class)){
      return (String)com.meituan.robust.PatchProxy.accessDispatch(new Object[]{stringInput, new Byte(lengthOkWithoutTrim ? (byte)1 : (byte)0), tag}, this, changeQuickRedirect, false, "0517a880f812d0c8d53fdd6256a33cd4", new Class[]{String.class, boolean.class, String.class}, String.class);

    } else{
      String error = null;
      if (AddressBlock3.isEmailValidOf(block)) {
        String email = AddressBlock3.getEmailEditText(block).getText().toString();
        // Non-empty text is checked by PassengerValidator.validateEmail. Empty text is an error
        // only when lengthOkWithoutTrim is true; otherwise null is returned, so an empty field
        // passes.
        if (!TextUtils.isEmpty(email)) {
          error = PassengerValidator.validateEmail(block.context, email);
        } else if (lengthOkWithoutTrim) {
          error = block.context.getString(R.string.trip_flight_error_email_empty);
        }
      }

      // Stays null when email is not in use, which the verify framework treats as valid.
      return error;
    }
  }
}
