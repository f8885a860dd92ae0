/*
 * Notified by VerifyManager after a layout passes or fails validation.
 */
package com.meituan.android.flight.common.utils.verify;

public interface VerifyCallback {
    void onInvalid(boolean z);

    void onValid();
}
