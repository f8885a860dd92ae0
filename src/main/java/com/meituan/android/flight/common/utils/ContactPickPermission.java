/*
 * Permission callback for picking a contact: on grant it sends a PICK intent over the contacts
 * content URI from the host, so the result returns to that host under requestCode. On denial it
 * shows an alert on the separate activity field. The launch goes through host and the dialog goes
 * through activity, so both must be supplied.
 */
package com.meituan.android.flight.common.utils;

import android.app.Activity;
import android.content.Intent;
import android.provider.ContactsContract;
import android.support.v4.app.Fragment;

import com.meituan.hotel.android.compat.permission.PermissionCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ContactPickPermission extends PermissionCallback {
    public static ChangeQuickRedirect quickRedirect;
    public final Object host;
    public final int requestCode;
    public final Activity activity;

    public ContactPickPermission(Object obj, int i, Activity activity) {
        this.host = obj;
        this.requestCode = i;
        this.activity = activity;
    }

    @Override
    public final void onGranted() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "19f167fb456fcaf0480b2d2f51a18499", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "19f167fb456fcaf0480b2d2f51a18499", new Class[0], Void.TYPE);
            return;
        }
        super.onGranted();
        try {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.PICK");
            intent.setData(ContactsContract.Contacts.CONTENT_URI);
            // Any host that is not an Activity is cast to the support Fragment. A
            // ClassCastException from another host type, or any other launch exception, is
            // swallowed by the empty catch, so such failures are silent.
            if (this.host instanceof Activity) {
                ((Activity) this.host).startActivityForResult(intent, this.requestCode);
            } else {
                ((Fragment) this.host).startActivityForResult(intent, this.requestCode);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public final void onDenied() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "008649b1f3e488e828aa352549035a18", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "008649b1f3e488e828aa352549035a18", new Class[0], Void.TYPE);
            return;
        }
        super.onDenied();
        com.meituan.android.trafficayers.utils.DialogUtils.showAlertDialog(this.activity, "\u63d0\u793a", "\u60a8\u5c1a\u672a\u5f00\u901a\u901a\u8baf\u5f55\u6743\u9650,\u8bf7\u81f3\u7cfb\u7edf\u8bbe\u7f6e\u5f00\u901a\u6743\u9650", 0, "\u77e5\u9053\u4e86", null);
    }
}
