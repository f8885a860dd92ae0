/* Stand-in for the shared travel base library's city framework LeftMenuData (outside code, not served). */
package com.meituan.android.trafficayers.business.city.bean.menu;

public class LeftMenuData implements ILeftMenuData {
    public String title;
    public boolean showRedPoint;

    public LeftMenuData(String title) {
        this.title = title;
    }

    public String getTitle() {
        int index = title == null ? -1 : title.indexOf('_');
        return index > 0 ? title.substring(0, index) : title;
    }

    public boolean showRedPoint() {
        return showRedPoint;
    }
}
