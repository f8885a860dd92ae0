/*
 * Permission callback for SD card read access that acts only on denial. onGranted runs just the
 * base implementation, while onDenied adds an alert built from fixed text on the stored activity.
 * Both methods first offer the call to the patch redirect.
 */
package com.meituan.android.flight.common.utils;

import android.app.Activity;

import com.meituan.hotel.android.compat.permission.PermissionCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SdCardReadDeniedCallback extends PermissionCallback {
    public static ChangeQuickRedirect quickRedirect;
    public final Activity activity;

    public SdCardReadDeniedCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGranted() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "acd17daf3f0404e8244989f0482bfb7f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "acd17daf3f0404e8244989f0482bfb7f", new Class[0], Void.TYPE);
        } else {
            // Nothing beyond the base behavior runs on grant, so any follow-up work after the
            // permission is granted has to come from elsewhere.
            super.onGranted();
        }
    }

    @Override
    public final void onDenied() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "01fbc6ff4f55e2a63d39acd67d0cd0cc", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "01fbc6ff4f55e2a63d39acd67d0cd0cc", new Class[0], Void.TYPE);
            return;
        }
        super.onDenied();
        // The dialog comes after super.onDenied(), so any base-class handling runs first.
        com.meituan.android.trafficayers.utils.DialogUtils.showAlertDialog(this.activity, "\u63d0\u793a", "\u60a8\u5c1a\u672a\u5141\u8bb8\u83b7\u53d6\u624b\u673aSD\u5361\u6743\u9650\uff0c\u60a8\u53ef\u5728\u7cfb\u7edf\u8bbe\u7f6e\u4e2d\u5f00\u542f", 0, "\u77e5\u9053\u4e86", null);
    }
}
