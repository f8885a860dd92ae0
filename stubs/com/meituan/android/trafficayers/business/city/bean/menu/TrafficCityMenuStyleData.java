/* Stand-in for the shared travel base library's city framework TrafficCityMenuStyleData: the menu plates (outside code, not served). */
package com.meituan.android.trafficayers.business.city.bean.menu;

import java.util.LinkedHashMap;
import java.util.List;

public interface TrafficCityMenuStyleData {
    LinkedHashMap<ILeftMenuData, List<IRightMenuData>> getActivityPlate();

    LinkedHashMap<ILeftMenuData, List<IRightMenuData>> getAreaPlate();
}
