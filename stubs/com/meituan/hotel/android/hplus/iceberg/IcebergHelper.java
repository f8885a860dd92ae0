/* Stand-in for the hotel platform's Iceberg view-tracking library (outside code, not served). */
package com.meituan.hotel.android.hplus.iceberg;

import android.view.View;

public final class IcebergHelper {
    private IcebergHelper() {
    }

    /** Tags a block's root view for tracking. */
    public static void bindTag(View view, String tag) {
        Iceberg.setViewTag(view, tag);
    }
}
