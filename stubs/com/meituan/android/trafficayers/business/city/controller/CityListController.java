/* Stand-in for the shared travel base library's city framework CityListController (outside code, not served). */
package com.meituan.android.trafficayers.business.city.controller;

import com.meituan.android.trafficayers.business.city.bean.ICityData;
import com.meituan.android.trafficayers.business.city.bean.list.TrafficCityListStyleData;

import java.util.List;

/** The list page's cache, history and pick callback. */
public abstract class CityListController {
    public abstract TrafficCityListStyleData getCityListData();

    public abstract List<ICityData> getHistoryCities();

    public abstract void onCitySelected(ICityData city);
}
