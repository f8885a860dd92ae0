/* Stand-in for the hotel compat library's GeoProviderFactory (outside code, not served). */
package com.meituan.hotel.android.compat.geo;

import android.content.Context;

public final class GeoProviderFactory {
    private GeoProviderFactory() {
    }

    public static GeoProvider getProvider(Context context) {
        return GeoProvider.getInstance(context);
    }
}
