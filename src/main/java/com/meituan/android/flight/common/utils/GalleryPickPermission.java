/*
 * Permission callback for choosing an image from the device gallery. On grant it builds a picker
 * intent suited to the running API level and launches it from an Activity or support Fragment host
 * under requestCode. On denial it shows an alert on the activity. If no app can handle the intent,
 * a MessageBar on the activity informs the user instead of letting the exception escape.
 */
package com.meituan.android.flight.common.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import com.meituan.hotel.android.compat.permission.PermissionCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.android.ui.widget.MessageBar;

public final class GalleryPickPermission extends PermissionCallback {
    public static ChangeQuickRedirect quickRedirect;
    public final Object host;
    public final int requestCode;
    public final Activity activity;

    public GalleryPickPermission(Object obj, int i, Activity activity) {
        this.host = obj;
        this.requestCode = i;
        this.activity = activity;
    }

    @Override
    public final void onGranted() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "025dd62d8795d0b3c1c21d64496dd48a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "025dd62d8795d0b3c1c21d64496dd48a", new Class[0], Void.TYPE);
            return;
        }
        super.onGranted();
        Intent intent = null;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            intent = new Intent("android.intent.action.GET_CONTENT");
            intent.setType("image/*");
        } else {
            intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        }
        try {
            // host must be an Activity or a support Fragment: only ActivityNotFoundException is
            // caught, so a cast failure for any other type leaves onGranted as an exception.
            if (this.host instanceof Activity) {
                ((Activity) this.host).startActivityForResult(intent, this.requestCode);
            } else {
                ((Fragment) this.host).startActivityForResult(intent, this.requestCode);
            }
        } catch (ActivityNotFoundException e) {
            // The bar is attached to activity, not host, so activity is needed even when host is a
            // Fragment.
            new MessageBar(this.activity, "\u672a\u53d1\u73b0\u76f8\u518c", -1).show();
        }
    }

    @Override
    public final void onDenied() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "8dd57345d11fd589dd9ea7dfd64faf6e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "8dd57345d11fd589dd9ea7dfd64faf6e", new Class[0], Void.TYPE);
            return;
        }
        super.onDenied();
        // Uses the same message text as SdCardReadDeniedCallback's denial alert.
        com.meituan.android.trafficayers.utils.DialogUtils.showAlertDialog(this.activity, "\u63d0\u793a", "\u60a8\u5c1a\u672a\u5141\u8bb8\u83b7\u53d6\u624b\u673aSD\u5361\u6743\u9650\uff0c\u60a8\u53ef\u5728\u7cfb\u7edf\u8bbe\u7f6e\u4e2d\u5f00\u542f", 0, "\u77e5\u9053\u4e86", null);
    }
}
