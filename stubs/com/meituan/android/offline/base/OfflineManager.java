/* Stand-in for the host's offline package manager (outside code, not served). This host ships no
 * offline web packages, so a preload has nothing to fetch. */
package com.meituan.android.offline.base;

import android.content.Context;

public final class OfflineManager {
    private static OfflineManager instance;

    private OfflineManager() {
    }

    public static synchronized OfflineManager getInstance(Context context) {
        if (instance == null) {
            instance = new OfflineManager();
        }
        return instance;
    }

    public void preload(String[] businesses) {
    }
}
