/* Stand-in for the host app's MessageBar widget (outside code, not served). */
package com.sankuai.meituan.android.ui.widget;

import android.app.Activity;
import android.widget.Toast;

/** A short message shown over the page (a toast here). duration: -1 short, otherwise long. */
public class MessageBar {
    private final Activity activity;
    private final CharSequence message;
    private final int duration;

    public MessageBar(Activity activity, CharSequence message, int duration) {
        this.activity = activity;
        this.message = message;
        this.duration = duration;
    }

    public void show() {
        if (activity != null && !activity.isFinishing()) {
            Toast.makeText(activity, message, duration == -1 ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG).show();
        }
    }
}
