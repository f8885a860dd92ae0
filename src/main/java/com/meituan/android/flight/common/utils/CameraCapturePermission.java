/*
 * Permission callback that, on grant, opens a camera capture activity that writes its picture to a
 * caller-supplied Uri, with the result delivered to the activity under the stored request code. On
 * grant it first asks ErrorMessageUtils whether the camera is available and shows an alert instead
 * of launching if it is not; on denial it shows an alert. All state is fixed at construction. Each
 * callback first offers the call to the Robust PatchProxy redirect and skips its own body when a
 * patch handles it.
 */
package com.meituan.android.flight.common.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.meituan.hotel.android.compat.permission.PermissionCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CameraCapturePermission extends PermissionCallback {
    public static ChangeQuickRedirect quickRedirect;
    public final Activity activity;
    public final Uri uri;
    public final int requestCode;

    public CameraCapturePermission(Uri uri, Activity activity, int i) {
        this.uri = uri;
        this.activity = activity;
        this.requestCode = i;
    }

    @Override
    public final void onGranted() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "fe513459a3fbe151fc3c7f465af04a1b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "fe513459a3fbe151fc3c7f465af04a1b", new Class[0], Void.TYPE);
            return;
        }
        super.onGranted();
        // A grant alone is not enough here: if ErrorMessageUtils reports the camera unavailable,
        // an alert built from fixed text is shown and no intent is sent.
        if (!ErrorMessageUtils.isCameraAvailable()) {
            com.meituan.android.trafficayers.utils.DialogUtils.showAlertDialog(this.activity, "\u63d0\u793a", "\u65e0\u6cd5\u4f7f\u7528\u6444\u50cf\u5934\uff0c\u8bf7\u68c0\u67e5\u662f\u5426\u6709\u8bbf\u95ee\u6444\u50cf\u5934\u7684\u6743\u9650\uff0c\u60a8\u53ef\u5728\u7cfb\u7edf\u8bbe\u7f6e\u4e2d\u5f00\u542f", 0, "\u77e5\u9053\u4e86", null);
            return;
        }
        // With a null uri, a passed availability check ends with nothing happening: no intent, no
        // dialog and no activity result.
        if (this.uri != null) {
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            // "output" is the key behind MediaStore.EXTRA_OUTPUT, which asks the camera app to
            // write the full image to uri instead of returning a thumbnail in the result.
            intent.putExtra("output", this.uri);
            this.activity.startActivityForResult(intent, this.requestCode);
        }
    }

    @Override
    public final void onDenied() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "20029e4362cc27a2ab95e4412d09083c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "20029e4362cc27a2ab95e4412d09083c", new Class[0], Void.TYPE);
            return;
        }
        super.onDenied();
        com.meituan.android.trafficayers.utils.DialogUtils.showAlertDialog(this.activity, "\u63d0\u793a", "\u65e0\u6cd5\u4f7f\u7528\u6444\u50cf\u5934\uff0c\u8bf7\u68c0\u67e5\u662f\u5426\u6709\u6444\u50cf\u5934\u7684\u6743\u9650\uff0c\u60a8\u53ef\u5728\u7cfb\u7edf\u8bbe\u7f6e\u4e2d\u5f00\u542f", 0, "\u77e5\u9053\u4e86", null);
    }
}
