/* Stand-in for the shared travel base library's city framework IExtraCityTagItem (outside code, not served). */
package com.meituan.android.trafficayers.business.city.bean.menu;

public interface IExtraCityTagItem {
    String getCode();

    String getImgUrl();
}
