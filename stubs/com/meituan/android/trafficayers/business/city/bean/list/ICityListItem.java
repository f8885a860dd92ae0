/* Stand-in for the shared travel base library's city framework ICityListItem: a section title or a row of the city list (outside code, not served). */
package com.meituan.android.trafficayers.business.city.bean.list;

import com.meituan.android.trafficayers.business.city.bean.result.IBaseSearchResultItem;

public interface ICityListItem {
    /** The section title, or null for a row. */
    String getSectionTitle();

    /** The row's item, or null for a section title. */
    IBaseSearchResultItem getResultItem();
}
