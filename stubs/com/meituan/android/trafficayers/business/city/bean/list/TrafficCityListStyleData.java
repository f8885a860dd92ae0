/* Stand-in for the shared travel base library's city framework TrafficCityListStyleData: hot cities and the lettered list (outside code, not served). */
package com.meituan.android.trafficayers.business.city.bean.list;

import com.meituan.android.trafficayers.business.city.bean.ICityData;

import java.util.List;

public interface TrafficCityListStyleData {
    List<ICityData> getHotCityList();

    List<ICityListItem> getListItem();
}
