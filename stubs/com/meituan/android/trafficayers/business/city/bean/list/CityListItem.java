/* Stand-in for the shared travel base library's city framework CityListItem (outside code, not served). */
package com.meituan.android.trafficayers.business.city.bean.list;

import com.meituan.android.trafficayers.business.city.bean.result.IBaseSearchResultItem;

public class CityListItem implements ICityListItem {
    private String sectionTitle;
    private IBaseSearchResultItem resultItem;

    public CityListItem(String sectionTitle) {
        this.sectionTitle = sectionTitle;
    }

    public CityListItem(IBaseSearchResultItem resultItem) {
        this.resultItem = resultItem;
    }

    public String getSectionTitle() {
        return sectionTitle;
    }

    public IBaseSearchResultItem getResultItem() {
        return resultItem;
    }
}
