/* Stand-in for the shared travel base library's city framework ISearchResultData (outside code, not served). */
package com.meituan.android.trafficayers.business.city.bean.result;

import android.support.v4.util.Pair;

import java.util.List;

public interface ISearchResultData {
    String getKeyWord();

    /** Direct matches, or null. */
    List<ISearchResultItem> getSearchResultList();

    /** A header text with suggested items, or null. */
    Pair<String, List<ISearchResultItem>> getSuggestTypeResult();
}
