/*
 * Handles the permission result for sharing a view. When permission is granted, it passes its
 * stored manager, context and view to ShareManager.shareView; when it is denied, it shows a
 * failure message with the same context.
 */
package com.meituan.android.flight.business.share;

import android.content.Context;
import android.view.View;

import com.meituan.android.mtpermission.PermissionCallback;
import com.meituan.android.trafficayers.utils.DialogUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

public final class SharePermissionCallback implements PermissionCallback {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * All three fields are fixed at construction and read only by the two callbacks.
     */
    public final Context context;
    public final ShareManager shareManager;
    public final View view;

    public SharePermissionCallback(ShareManager shareManager, Context context, View view) {
        this.shareManager = shareManager;
        this.context = context;
        this.view = view;
    }

    public final void onPermissionGranted() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "5edd9e5cfb148e30363b24211183f8cc", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "5edd9e5cfb148e30363b24211183f8cc", new Class[0], Void.TYPE);
        } else {
            // This static call takes the manager explicitly, so the share runs against the manager
            // this callback was built with.
            ShareManager.shareView(this.shareManager, this.context, this.view);
        }
    }

    public final void onPermissionDenied(ArrayList<String> arrayList) {
        if (PatchProxy.isSupport(new Object[]{arrayList}, this, patchRedirect, false, "6e5f58eb5fab3d90f164ebace9b4424c", 4611686018427387904L, new Class[]{ArrayList.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{arrayList}, this, patchRedirect, false, "6e5f58eb5fab3d90f164ebace9b4424c", new Class[]{ArrayList.class}, Void.TYPE);
        } else {
            // The list of denied permissions is not inspected, so any denial gives the same
            // message.
            DialogUtils.showMessage(this.context, "分享失败");
        }
    }
}
