/* Stand-in for the shared travel base library's city framework TrafficCityMenuStyleController (outside code, not served). */
package com.meituan.android.trafficayers.business.city.controller;

import com.meituan.android.trafficayers.business.city.bean.ICityData;
import com.meituan.android.trafficayers.business.city.bean.menu.TrafficCityMenuStyleData;

import java.util.List;

public abstract class TrafficCityMenuStyleController {
    public abstract void markTabClicked(String tab);

    public abstract boolean isTabClicked(String tab);

    public abstract TrafficCityMenuStyleData getCityListData();

    public abstract void onCitySelected(ICityData city);

    public abstract List<ICityData> getHistoryCities();
}
