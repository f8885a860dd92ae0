/* Stand-in for RoboGuice's Ln logger (outside code, not served): formats and writes to logcat. */
package roboguice.util;

import android.util.Log;

public final class Ln {
    private static final String TAG = "Ln";

    private Ln() {
    }

    public static int d(Object message, Object... args) {
        return Log.d(TAG, args.length == 0 ? String.valueOf(message) : String.format(String.valueOf(message), args));
    }
}
