/*
 * Holds the data behind the order detail flight block. That data is the order result, the
 * flight-dynamics responses for a one-way trip and for each round-trip leg, and the fragment
 * manager used for dialogs. FlightOrderDetailBlock writes these package-private fields from its
 * event handlers and then calls notifyStateChanged. The getters return null when no order is
 * stored. applyDynamics changes the order's flight-info objects in place, so the refreshed view
 * shows the merged values.
 */
package com.meituan.android.flight.business.order.detail.flightinfo;

import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.meituan.android.flight.model.bean.orderdetail.FlightOrderDetailResult;
import com.meituan.android.flight.model.bean.orderdetail.OrderDetailFlightInfo;
import com.meituan.android.flight.model.bean.orderdetail.PayOtaInfo;
import com.meituan.android.flight.nethawk.bean.FlightDynamics;
import com.meituan.android.flight.nethawk.bean.FlightDynamicsInfo;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlockState;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FlightOrderDetailState extends RipperBlockState {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Return-leg dynamics for a round trip. It is set at the same time as forwardDynamics and
     * flightDynamics.
     */
    FlightDynamics backwardDynamics;
    /**
     * Set by FlightOrderDetailBlock's constructor; showRrDesc skips the dialog while this is null.
     */
    public FragmentManager fragmentManager;
    /**
     * One-way dynamics. When non-null, it takes precedence over the leg fields during a merge.
     */
    FlightDynamics flightDynamics;
    FlightDynamics forwardDynamics;
    /**
     * Replaced by each order detail event, possibly with null. The dynamics merge and the share
     * handler both read it.
     */
    FlightOrderDetailResult orderDetail;

    public FlightOrderDetailState() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1bcc02946d39191536955a197fba9cee", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1bcc02946d39191536955a197fba9cee", new Class[0], Void.TYPE);
        }
    }

    /** Both legs of a round trip; null when there is no order. */
    public final FlightOrderDetailResult.RoundTripFlightInfo getRoundTripFlightInfo() {
        return this.orderDetail == null ? null : this.orderDetail.getRoundTripFlightInfo();
    }

    public final OrderDetailFlightInfo getFlightInfo() {
        // Returns null when no order is stored or the order has no single-trip info. The share
        // handler treats an order without single-trip info as a round trip.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f60b1548fdb0db825bab7fe77d4ad4a5", 4611686018427387904L, new Class[0], OrderDetailFlightInfo.class) ? (OrderDetailFlightInfo) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f60b1548fdb0db825bab7fe77d4ad4a5", new Class[0], OrderDetailFlightInfo.class) : (this.orderDetail == null || this.orderDetail.getFlightInfo() == null) ? null : this.orderDetail.getFlightInfo();
    }

    public final PayOtaInfo getPayOtaInfo() {
        // Returns null when no order is stored or the order has no OTA info. showRrDesc reads the
        // rr description from here.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d88d53588e66049713829549636ad9e5", 4611686018427387904L, new Class[0], PayOtaInfo.class) ? (PayOtaInfo) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d88d53588e66049713829549636ad9e5", new Class[0], PayOtaInfo.class) : (this.orderDetail == null || this.orderDetail.getOta() == null) ? null : this.orderDetail.getOta();
    }

    /**
     * Writes dynamics values over one leg of the stored order in place. A null leg or a null
     * dynamics object leaves everything unchanged.
     */
    void applyDynamics(OrderDetailFlightInfo orderDetailFlightInfo, FlightDynamicsInfo flightDynamicsInfo) {
        if (PatchProxy.isSupport(new Object[]{orderDetailFlightInfo, flightDynamicsInfo}, this, changeQuickRedirect, false, "2906cea4bc0553dbcc30f4a7924e6905", 4611686018427387904L, new Class[]{OrderDetailFlightInfo.class, FlightDynamicsInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{orderDetailFlightInfo, flightDynamicsInfo}, this, changeQuickRedirect, false, "2906cea4bc0553dbcc30f4a7924e6905", new Class[]{OrderDetailFlightInfo.class, FlightDynamicsInfo.class}, Void.TYPE);
            return;
        }
        // Text fields replace the order's values only when non-empty, so an empty arriveTime keeps
        // the order's own arrival time. Redirecting this method skips the whole merge.
        if (orderDetailFlightInfo != null && flightDynamicsInfo != null) {
            if (!TextUtils.isEmpty(flightDynamicsInfo.arriveCityCn)) {
                orderDetailFlightInfo.setArrive(flightDynamicsInfo.arriveCityCn);
            }
            if (!TextUtils.isEmpty(flightDynamicsInfo.arriveAirportCn)) {
                orderDetailFlightInfo.setArriveAirport(flightDynamicsInfo.arriveAirportCn);
            }
            if (!TextUtils.isEmpty(flightDynamicsInfo.arriveTerminal)) {
                orderDetailFlightInfo.setArriveStation(flightDynamicsInfo.arriveTerminal);
            }
            if (!TextUtils.isEmpty(flightDynamicsInfo.arriveTime)) {
                orderDetailFlightInfo.setArriveTime(flightDynamicsInfo.arriveTime);
            }
            if (!TextUtils.isEmpty(flightDynamicsInfo.carrier)) {
                orderDetailFlightInfo.setCompany(flightDynamicsInfo.carrier);
            }
            if (!TextUtils.isEmpty(flightDynamicsInfo.departAirportCn)) {
                orderDetailFlightInfo.setDepartAirport(flightDynamicsInfo.departAirportCn);
            }
            if (!TextUtils.isEmpty(flightDynamicsInfo.departCityCn)) {
                orderDetailFlightInfo.setDepart(flightDynamicsInfo.departCityCn);
            }
            if (!TextUtils.isEmpty(flightDynamicsInfo.departTerminal)) {
                orderDetailFlightInfo.setDepartStation(flightDynamicsInfo.departTerminal);
            }
            if (!TextUtils.isEmpty(flightDynamicsInfo.departTime)) {
                orderDetailFlightInfo.setDepartTime(flightDynamicsInfo.departTime);
            }
            // Only a positive timestamp replaces the order date. A value of 0 keeps the original,
            // which the share handler later turns into seconds.
            if (flightDynamicsInfo.flightDateTimestamp > 0) {
                orderDetailFlightInfo.setDate(flightDynamicsInfo.flightDateTimestamp);
            }
            if (!TextUtils.isEmpty(flightDynamicsInfo.flightDynamics)) {
                orderDetailFlightInfo.setFlightDynamics(flightDynamicsInfo.flightDynamics);
            }
            if (!TextUtils.isEmpty(flightDynamicsInfo.flightNo)) {
                orderDetailFlightInfo.setFn(flightDynamicsInfo.flightNo);
            }
            if (!TextUtils.isEmpty(flightDynamicsInfo.flyTime)) {
                orderDetailFlightInfo.setFlyTime(flightDynamicsInfo.flyTime);
            }
            // Unlike most fields, meal is copied with no emptiness check, so the dynamics value
            // always replaces the order's value.
            orderDetailFlightInfo.setMeal(flightDynamicsInfo.meal);
            // A punctual rate of 0 or below keeps the order's existing rate.
            if (flightDynamicsInfo.punctualRate > 0) {
                orderDetailFlightInfo.setPunctualRate(flightDynamicsInfo.punctualRate);
            }
            if (!TextUtils.isEmpty(flightDynamicsInfo.planeTypeInfo)) {
                orderDetailFlightInfo.setPlaneTypeInfo(flightDynamicsInfo.planeTypeInfo);
            }
            if (!TextUtils.isEmpty(flightDynamicsInfo.seatSpace)) {
                orderDetailFlightInfo.setSeatSpace(flightDynamicsInfo.seatSpace);
            }
            if (!TextUtils.isEmpty(flightDynamicsInfo.shareFn)) {
                orderDetailFlightInfo.setShareFn(flightDynamicsInfo.shareFn);
            }
            if (!TextUtils.isEmpty(flightDynamicsInfo.shareCarrier)) {
                orderDetailFlightInfo.setShareCompany(flightDynamicsInfo.shareCarrier);
            }
            // An empty or null stop list keeps the order's own stops.
            if (!CollectionUtils2.isEmpty(flightDynamicsInfo.stops)) {
                orderDetailFlightInfo.setStops(flightDynamicsInfo.stops);
            }
            // The dynamics code and expand are also copied with no check.
            orderDetailFlightInfo.setFlightDynamicsCode(flightDynamicsInfo.flightDynamicsCode);
            orderDetailFlightInfo.setExpand(flightDynamicsInfo.expand);
            if (!TextUtils.isEmpty(flightDynamicsInfo.notice)) {
                orderDetailFlightInfo.setNotice(flightDynamicsInfo.notice);
            }
        }
    }
}
