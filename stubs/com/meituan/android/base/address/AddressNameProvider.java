/* Stand-in for the host app's AddressNameProvider (outside code, not served): region names by region id, for the
 * regions of the stand-in address book. */
package com.meituan.android.base.address;

import android.content.Context;
import android.util.LongSparseArray;

public class AddressNameProvider {
    private static final AddressNameProvider INSTANCE = new AddressNameProvider();
    private final LongSparseArray<String> names = new LongSparseArray<>();

    private AddressNameProvider() {
        names.put(110000, "北京");
        names.put(110100, "北京市");
        names.put(110105, "朝阳区");
        names.put(310000, "上海");
        names.put(310100, "上海市");
        names.put(310115, "浦东新区");
    }

    public static AddressNameProvider getInstance(Context context) {
        return INSTANCE;
    }

    /** The region's name, or "" for an unknown id. */
    public String getName(long regionId) {
        return names.get(regionId, "");
    }
}
