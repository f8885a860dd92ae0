/* Stand-in for the shared travel base library's city framework ILeftMenuData (outside code, not served). */
package com.meituan.android.trafficayers.business.city.bean.menu;

public interface ILeftMenuData {
    String getTitle();

    boolean showRedPoint();
}
