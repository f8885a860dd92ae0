/* Stand-in for the shared travel base library's city framework CitySearchController: told of a picked search result (outside code, not served). */
package com.meituan.android.trafficayers.business.city.controller;

import com.meituan.android.trafficayers.business.city.bean.ICityData;

public abstract class CitySearchController {
    public abstract void onCitySelected(ICityData city);
}
