/*
 * Pairs a list sort type with an absolute deadline in TimeUtils milliseconds, 86,400,000 ms after
 * construction; @Keep stops shrinking tools from removing or renaming it.
 */
package com.meituan.android.flight.business.fnlist.cache;

import android.support.annotation.Keep;

import com.meituan.android.trafficayers.utils.TimeUtils;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class SingleSortCacheBeen {
    public static ChangeQuickRedirect changeQuickRedirect;
    public long deadline;
    public int sortType;

    public SingleSortCacheBeen(int i) {
        this.sortType = i;
        // valid for one day
        this.deadline = TimeUtils.getCurrentTime() + 86400000L;
    }
}
