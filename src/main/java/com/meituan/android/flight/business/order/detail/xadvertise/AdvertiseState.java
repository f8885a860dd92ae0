/*
 * Holds the latest order detail result for the advertise area; AdvertiseBlock writes detailResult,
 * and AdvertiseView reads the insurance advertise from it when binding.
 */
package com.meituan.android.flight.business.order.detail.xadvertise;

import com.meituan.android.flight.model.bean.orderdetail.FlightOrderDetailResult;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlockState;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class AdvertiseState extends RipperBlockState {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Package-private so the block and view in this package set and read it directly; it is null
     * until the first result arrives.
     */
    FlightOrderDetailResult detailResult;

    public AdvertiseState() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c4098fc214b9d8fefad4f0895efe9716", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c4098fc214b9d8fefad4f0895efe9716", new Class[0], Void.TYPE);
        }
    }
}
