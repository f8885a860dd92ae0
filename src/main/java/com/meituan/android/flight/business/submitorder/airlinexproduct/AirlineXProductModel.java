/*
 * Holds the state for the airline X-product section: whether it is expanded, X-product items keyed
 * by string, a departure time and per-airline details. Its constructor can be taken over by a
 * PatchProxy redirect.
 */
package com.meituan.android.flight.business.submitorder.airlinexproduct;

import com.meituan.android.flight.model.bean.pricecheck.AirlineXProductInfo;
import com.meituan.android.flight.model.bean.pricecheck.XProductListItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AirlineXProductModel {
    public static ChangeQuickRedirect patchRedirect;

    public boolean expanded;
    public Map<String, XProductListItem> xProductItems;
    public long departureTime;
    public List<AirlineXProductInfo> airlineInfos; //航司详情

    public AirlineXProductModel(){
        // When a patch redirect exists, it replaces the whole constructor body, so xProductItems
        // is not created here and may stay null.
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "a640fc2557091d8249f938f31d328ee4", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "a640fc2557091d8249f938f31d328ee4", new Class[0], Void.TYPE);
        } else {
            // Starts with an empty map so callers can put items without creating it.
            xProductItems = new HashMap<>();
        }
    }
}
