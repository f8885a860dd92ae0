/* Stand-in for the shared travel base library's ToastUtils (outside code, not served): toasts through DialogUtils. */
package com.meituan.android.trafficayers.utils;

import android.app.Activity;

public final class ToastUtils {
    private ToastUtils() {
    }

    public static void showToast(Object host, Object msg) {
        DialogUtils.showToast(host, msg);
    }

    public static void showActivityToast(Activity activity, String msg) {
        if (activity != null && !activity.isFinishing()) {
            DialogUtils.showToast(activity, msg);
        }
    }
}
