/* Stand-in for the host app's AddressNameProvider (outside code, not served): region names by region id, for the
 * regions the stand-in address picker (CityAreaPresenter) offers. */
package com.meituan.android.base.address;

import android.content.Context;
import android.util.LongSparseArray;

import com.meituan.android.contacts.model.bean.AddressCityAreaBean;
import com.meituan.hotel.android.hplus.mtAddress.presenter.CityAreaPresenter;

public class AddressNameProvider {
    private static final AddressNameProvider INSTANCE = new AddressNameProvider();
    private final LongSparseArray<String> names = new LongSparseArray<>();

    private AddressNameProvider() {
        for (AddressCityAreaBean region : CityAreaPresenter.REGIONS) {
            names.put(region.provinceId, region.provinceName);
            names.put(region.cityId, region.cityName);
            names.put(region.districtId, region.districtName);
        }
    }

    public static AddressNameProvider getInstance(Context context) {
        return INSTANCE;
    }

    /** The region's name, or "" for an unknown id. */
    public String getName(long regionId) {
        return names.get(regionId, "");
    }
}
