/* Stand-in for the shared travel base library's city framework IExtraCityTagData (outside code, not served). */
package com.meituan.android.trafficayers.business.city.bean.menu;

import java.util.List;

public interface IExtraCityTagData {
    List<IExtraCityTagItem> getList();
}
