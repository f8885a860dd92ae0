/* Stand-in for the permission library's PermissionCallback (outside code, not served). */
package com.meituan.android.mtpermission;

import java.util.ArrayList;

public interface PermissionCallback {
    void onPermissionGranted();

    void onPermissionDenied(ArrayList<String> deniedPermissions);
}
