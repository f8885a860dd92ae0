/* Stand-in for the shared travel base library's city framework IBaseSearchResultItem (outside code, not served). */
package com.meituan.android.trafficayers.business.city.bean.result;

import com.meituan.android.trafficayers.business.city.bean.ICityData;

import java.util.List;

public interface IBaseSearchResultItem {
    String getTitle();

    List<String> getGrayInfo();

    ICityData convertToCity();
}
