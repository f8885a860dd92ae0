/* Stand-in for the address library's CityAreaPresenter (outside code, not served): the regions one can pick and who hears the pick. */
package com.meituan.hotel.android.hplus.mtAddress.presenter;

import android.content.Context;

import com.meituan.android.contacts.interfaces.AddressSelectListener;
import com.meituan.android.contacts.model.bean.AddressCityAreaBean;

public class CityAreaPresenter {
    /** Province, province id, city, city id, district, district id, zip code. */
    public static final AddressCityAreaBean[] REGIONS = {
            new AddressCityAreaBean("北京", 110000, "北京市", 110100, "朝阳区", 110105, "100020"),
            new AddressCityAreaBean("北京", 110000, "北京市", 110100, "海淀区", 110108, "100080"),
            new AddressCityAreaBean("上海", 310000, "上海市", 310100, "浦东新区", 310115, "200120"),
            new AddressCityAreaBean("广东", 440000, "广州市", 440100, "天河区", 440106, "510630"),
            new AddressCityAreaBean("四川", 510000, "成都市", 510100, "武侯区", 510107, "610041")};

    public final Context context;
    private final AddressSelectListener listener;
    public final AddressCityAreaBean selected;

    public CityAreaPresenter(Context context, AddressSelectListener listener, AddressCityAreaBean selected) {
        this.context = context;
        this.listener = listener;
        this.selected = selected;
    }

    public AddressCityAreaBean[] getRegions() {
        return REGIONS.clone();
    }

    public void select(AddressCityAreaBean region) {
        if (listener != null) {
            listener.onCityAreaSelected(region);
        }
    }
}
