/* Stand-in for the shared travel base library's city framework CityDataController: told of the picked city (outside code, not served). */
package com.meituan.android.trafficayers.business.city.controller;

import com.meituan.android.trafficayers.business.city.bean.ICityData;

public abstract class CityDataController {
    public abstract void onCitySelected(ICityData city);
}
