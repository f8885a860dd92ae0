/*
 * Places a result's activity entries among its flights. Each ActivityItem with a positive location
 * is wrapped in a new OtaFlightInfo and inserted into the list returned by getFlightItemInfoList,
 * and that same list is returned.
 */
package com.meituan.android.flight.business.fnlist.single;

import com.meituan.android.flight.model.bean.FlightListResult;
import com.meituan.android.flight.model.bean.flightlist.ActivityItem;
import com.meituan.android.flight.model.bean.ota.OtaFlightInfo;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class FlightListMerger {
    public static ChangeQuickRedirect changeQuickRedirect;

    public FlightListMerger() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "acc4d4adf881e082bb61531dc73e3f07", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "acc4d4adf881e082bb61531dc73e3f07", new Class[0], Void.TYPE);
        }
    }

    /**
     * Inserts the result's activity items into its flight list at their 1-based locations.
     */
    public static List<OtaFlightInfo> mergeActivities(FlightListResult flightListResult) {
        if (PatchProxy.isSupport(new Object[]{flightListResult}, null, changeQuickRedirect, true, "8cd593fe908f2521af39662dab906f74", 4611686018427387904L, new Class[]{FlightListResult.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{flightListResult}, null, changeQuickRedirect, true, "8cd593fe908f2521af39662dab906f74", new Class[]{FlightListResult.class}, List.class);
        }
        // When the flight list or the activity list is empty, the list comes back with no entries
        // added.
        List<OtaFlightInfo> list = flightListResult.getFlightItemInfoList();
        if (!CollectionUtils2.isEmpty(list) && !CollectionUtils2.isEmpty(flightListResult.getActivities())) {
            for (ActivityItem activityItem : flightListResult.getActivities()) {
                // Null items and locations of 0 or below are skipped.
                if (activityItem != null && activityItem.getLocation() > 0) {
                    OtaFlightInfo item = new OtaFlightInfo();
                    item.setActivityItem(activityItem);
                    // Location is 1-based and clamped to the end: with 10 flights, location 3
                    // inserts at index 2 and location 15 appends at index 10. Items are inserted
                    // in the order given, so later locations count the entries added before them.
                    int index = activityItem.getLocation() - 1;
                    if (index >= list.size()) {
                        index = list.size();
                    }
                    list.add(index, item);
                }
            }
        }
        return list;
    }
}
