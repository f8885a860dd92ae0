/*
 * State for the check-in section: besides what RipperBlockState holds, including clickedItem, it
 * carries the latest FlightDynamicsResponse.
 */
package com.meituan.android.flight.business.order.detail.checkin;

import com.meituan.android.flight.nethawk.bean.FlightDynamicsResponse;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlockState;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CheckInState extends RipperBlockState {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Package-private so CheckInBlock and CheckInInfoView can set and read it directly. It stays
     * null until the first non-null response arrives, and onViewCreated hides the section while it
     * is null.
     */
    FlightDynamicsResponse response;

    public CheckInState() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "2595f0b086c1a1513fb190927ca70c3f", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "2595f0b086c1a1513fb190927ca70c3f", new Class[0], Void.TYPE);
        }
    }
}
