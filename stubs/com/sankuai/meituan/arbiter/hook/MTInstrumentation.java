/* Stand-in for the host app's arbiter hook library's MTInstrumentation (outside code, not served): the
 * Instrumentation the host installs to see each activity start. It adds the start forms older
 * platforms had, handing them to the ones this platform has. */
package com.sankuai.meituan.arbiter.hook;

import android.app.Activity;
import android.app.Fragment;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.UserHandle;

public class MTInstrumentation extends Instrumentation {

    public Instrumentation.ActivityResult execStartActivity(Context context, IBinder contextThread, IBinder token, Fragment fragment, Intent intent, int requestCode, Bundle options) {
        return super.execStartActivity(context, contextThread, token, fragment == null ? null : fragment.getActivity(), intent, requestCode, options);
    }

    public Instrumentation.ActivityResult execStartActivity(Context context, IBinder contextThread, IBinder token, Activity target, Intent intent, int requestCode, Bundle options, UserHandle user) {
        return super.execStartActivity(context, contextThread, token, target, intent, requestCode, options);
    }
}
