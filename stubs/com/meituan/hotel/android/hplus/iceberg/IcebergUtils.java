/* Stand-in for the hotel platform's Iceberg view-tracking library (outside code, not served). */
package com.meituan.hotel.android.hplus.iceberg;

import android.view.View;

public final class IcebergUtils {
    private IcebergUtils() {
    }

    /** Binds a view to its tracking key. */
    public static void bindView(View view, String key) {
        Iceberg.setTrackKey(view, key);
    }
}
