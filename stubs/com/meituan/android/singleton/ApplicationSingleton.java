/* Stand-in for the host app's ApplicationSingleton (outside code, not served). */
package com.meituan.android.singleton;

import android.app.Application;

/**
 * The host's Application: the one bound through ContextSingleton (null before).
 */
public final class ApplicationSingleton {
    private ApplicationSingleton() {
    }

    public static Application getInstance() {
        return (Application) ContextSingleton.getInstance();
    }
}
