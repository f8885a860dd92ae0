/*
 * Returns an error string for VerifyManager; empty means the input passes.
 */
package com.meituan.android.flight.common.utils.verify;

public interface VerifyValidator {
    String validate(String str, boolean z, String str2);
}
