/* Stand-in for the shared travel base library's city framework ISearchResultItem (outside code, not served). */
package com.meituan.android.trafficayers.business.city.bean.result;

public interface ISearchResultItem extends IBaseSearchResultItem {
    int[] highLightRange(String word, String title);

    CharSequence getExtraText();
}
