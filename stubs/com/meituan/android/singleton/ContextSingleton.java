/* Stand-in for the host app's ContextSingleton (outside code, not served). */
package com.meituan.android.singleton;

import android.content.Context;

/**
 * The application context, once the host has bound it (null before).
 */
public final class ContextSingleton {
    private static volatile Context context;

    private ContextSingleton() {
    }

    public static void bindInstance(Context value) {
        context = value == null ? null : value.getApplicationContext();
    }

    public static Context getInstance() {
        return context;
    }
}
