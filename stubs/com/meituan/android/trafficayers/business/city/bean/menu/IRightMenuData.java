/* Stand-in for the shared travel base library's city framework IRightMenuData: a titled group of cities (outside code, not served). */
package com.meituan.android.trafficayers.business.city.bean.menu;

import com.meituan.android.trafficayers.business.city.bean.ICityData;

import java.util.List;

public interface IRightMenuData {
    String getTitle();

    List<ICityData> getData();

    boolean isExpand();

    void setExpand(boolean expand);
}
