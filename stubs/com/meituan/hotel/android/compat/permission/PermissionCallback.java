/* Stand-in for the hotel compat library's PermissionCallback (outside code, not served): told whether a runtime
 * permission was granted. */
package com.meituan.hotel.android.compat.permission;

public abstract class PermissionCallback {
    public void onGranted() {
    }

    public void onDenied() {
    }
}
