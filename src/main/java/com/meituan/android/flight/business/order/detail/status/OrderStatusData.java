/*
 * Holds the state the order status card is drawn from: the raw order detail plus the texts and
 * numbers that OrderStatusBlock binds. The fields are package-private so the block, in the same
 * package, reads them directly, and its bindView ignores all of them while orderDetail is null.
 */
package com.meituan.android.flight.business.order.detail.status;

import com.meituan.android.flight.model.bean.OrderCenterFlightBuyTransferBean;
import com.meituan.android.flight.model.bean.orderdetail.FlightOrderDetailResult;
import com.meituan.android.flight.model.bean.orderdetail.OrderDetailFlightInfo;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlockState;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class OrderStatusData extends RipperBlockState {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Null until the order arrives; no other field is shown until this is set.
     */
    FlightOrderDetailResult orderDetail;
    String orderId;
    String statusText;
    String tipText;
    String noticeText;
    /**
     * A positive value starts the countdown in the block; zero or less shows tipText instead.
     */
    long autoCancelMillis;
    int totalPrice;
    public OrderCenterFlightBuyTransferBean transferBean;

    public OrderStatusData() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "acc2275739f078ffe3884ab1154d64e6", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "acc2275739f078ffe3884ab1154d64e6", new Class[0], Void.TYPE);
        }
    }

    public void setAutoCancelMillis(long autoCancelMillis) {
        this.autoCancelMillis = autoCancelMillis;
    }

    /** Marks the given parts changed and binds them into the view. */
    public void setDirtyFlags(int flags) {
        notifyChange(flags);
    }

    /**
     * The departure day of the order's flight, the return leg's on a round trip, "yyyy-MM-dd" (""
     * before the order is known).
     */
    public String getDate() {
        OrderDetailFlightInfo flight = orderDetail == null ? null : orderDetail.getFlightInfo();
        // The round trip's backward leg is used only when getFlightInfo() returns null.
        if (flight == null && orderDetail != null && orderDetail.getRoundTripFlightInfo() != null) {
            flight = orderDetail.getRoundTripFlightInfo().getBackward();
        }
        if (flight == null) {
            return "";
        }
        // flight.getDate() is read as milliseconds for Date, and the formatter uses the device's
        // default time zone, so the printed day can differ between zones.
        return new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.CHINA).format(new java.util.Date(flight.getDate()));
    }

    public static class Tip {
        public int code;
        public String message;
    }
}
