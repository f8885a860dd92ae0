package com.meituan.android.flight.business.share;

import android.app.Activity;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Keeps what each screen offers for sharing until the screen releases it.
 */
public final class ShareManager {
    private static ShareManager instance;
    private final Map<Activity, Object> shareData = new WeakHashMap<>();

    private ShareManager() {
    }

    public static synchronized ShareManager getInstance() {
        if (instance == null) {
            instance = new ShareManager();
        }
        return instance;
    }

    /** Drops what the screen offered for sharing; the screen is going away. */
    public void release(Activity activity) {
        if (activity != null) {
            shareData.remove(activity);
        }
    }
}
