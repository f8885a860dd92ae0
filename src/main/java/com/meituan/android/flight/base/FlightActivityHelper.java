package com.meituan.android.flight.base;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The booking pages that are open (held weakly, so a closed page goes by itself).
 */
public final class FlightActivityHelper {
    private static final List<WeakReference<Activity>> ACTIVITIES = new ArrayList<>();

    private FlightActivityHelper() {
    }

    public static synchronized void register(Activity activity) {
        for (Iterator<WeakReference<Activity>> it = ACTIVITIES.iterator(); it.hasNext(); ) {
            if (it.next().get() == null) {
                it.remove();
            }
        }
        ACTIVITIES.add(new WeakReference<>(activity));
    }
}
