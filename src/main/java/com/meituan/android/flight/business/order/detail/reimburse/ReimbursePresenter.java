/*
 * Drives the reimbursement section from whiteboard events: it creates its view block, registers
 * the express-info request and subscribes to two keys. When an order detail arrives on
 * "order_detail_request" it is stored in the view block's state and an update is sent. If the
 * delivery info has a tracking number, a bundle with the tracking number, supplier and flight date
 * is published under "REQUEST_EXPRESS_INFO", the key the request uses. Values on that key are
 * stored as expressDetail or reported with a different update code. handleConfirm acts on the
 * actionType the view sets before calling it, and resets it to 0.
 */
package com.meituan.android.flight.business.order.detail.reimburse;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.meituan.android.flight.business.order.delivery.express.FlightDeliveryExpressActivity;
import com.meituan.android.flight.model.bean.ExpressDetailResult;
import com.meituan.android.flight.model.bean.orderdetail.FlightOrderDetailResult;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlock;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlockState;
import com.meituan.android.trafficayers.utils.DialogUtils;
import com.meituan.android.trafficayers.utils.AnalyticsUtils;
import com.meituan.android.trafficayers.utils.TimeUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ReimbursePresenter extends RipperBlock<ReimburseExpressBlock> {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Used only as the host of the alert dialog in handleConfirm.
     */
    private Activity activity;

    public ReimbursePresenter(Context context, Activity activity) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, activity}, this, quickRedirect, false, "097f9dbc8e420250022d0234c420489f", 6917529027641081856L, new Class[]{Context.class, Activity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, activity}, this, quickRedirect, false, "097f9dbc8e420250022d0234c420489f", new Class[]{Context.class, Activity.class}, Void.TYPE);
            return;
        }
        this.viewBlock = new ReimburseExpressBlock(context);
        this.viewBlock.presenter = this;
        this.activity = activity;
    }

    @Override
    public final void bindRequests(com.meituan.android.hplus.ripper.block.RipperBlock ripperBlock) {
        if (PatchProxy.isSupport(new Object[]{ripperBlock}, this, quickRedirect, false, "a590bb941ddd0fbe01f5530e8668b711", 4611686018427387904L, new Class[]{com.meituan.android.hplus.ripper.block.RipperBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ripperBlock}, this, quickRedirect, false, "a590bb941ddd0fbe01f5530e8668b711", new Class[]{com.meituan.android.hplus.ripper.block.RipperBlock.class}, Void.TYPE);
            return;
        }
        // The express request is registered under the same key that the order-detail subscriber
        // publishes to and the second subscriber listens on.
        super.bindRequests(ripperBlock);
        addRequest(new ExpressInfoRequest("REQUEST_EXPRESS_INFO", this.hostContext, ripperBlock));
        subscribe("order_detail_request", FlightOrderDetailResult.class, new rx.functions.Action1<FlightOrderDetailResult>() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public final void call(FlightOrderDetailResult flightOrderDetailResult) {
                if (PatchProxy.isSupport(new Object[]{flightOrderDetailResult}, this, quickRedirect, false, "1c0cf7daaa135dc53b988f9f88fb53ac", 4611686018427387904L, new Class[]{FlightOrderDetailResult.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{flightOrderDetailResult}, this, quickRedirect, false, "1c0cf7daaa135dc53b988f9f88fb53ac", new Class[]{FlightOrderDetailResult.class}, Void.TYPE);
                    return;
                }
                // The order detail is stored and update code 65535 sent before any tracking
                // lookup, even when the value is null.
                ReimbursePresenter.this.viewBlock.getState().orderDetail = flightOrderDetailResult;
                ReimbursePresenter.this.viewBlock.getState().notifyUpdate(65535);
                if (flightOrderDetailResult != null && flightOrderDetailResult.getDeliveryInfo() != null) {
                    FlightOrderDetailResult.DeliveryInfo deliveryInfo = flightOrderDetailResult.getDeliveryInfo();
                    String trackingNo = deliveryInfo.getTrackingNo();
                    String supplier = String.valueOf(deliveryInfo.getSupplierId());
                    // Only with a non-empty tracking number and supplier are update 1111 sent and
                    // the lookup published; otherwise the order-detail update is all that happens.
                    if (!TextUtils.isEmpty(trackingNo) && !TextUtils.isEmpty(supplier)) {
                        ReimbursePresenter.this.viewBlock.getState().notifyUpdate(1111);
                        Bundle bundle = new Bundle();
                        bundle.putString("PARAMS_TRACK_NO", trackingNo);
                        bundle.putString("PARAMS_SUPPLIER", supplier);
                        ReimburseState2 state = ReimbursePresenter.this.viewBlock.getState();
                        String flightDate = null;
                        if (PatchProxy.isSupport(new Object[0], state, ReimburseState2.quickRedirect, false, "17243eaa26323453c01697d3b8c2dfae", 4611686018427387904L, new Class[0], String.class)) {
                            flightDate = (String) PatchProxy.accessDispatch(new Object[0], state, ReimburseState2.quickRedirect, false, "17243eaa26323453c01697d3b8c2dfae", new Class[0], String.class);
                        } else if (state.orderDetail != null) {
                            // The date comes from the one-way flight info, else from the return
                            // leg of a round trip, else 0; with no order detail flightDate stays
                            // null and the bundle carries null.
                            long date = 0;
                            if (state.orderDetail.getFlightInfo() != null) {
                                date = state.orderDetail.getFlightInfo().getDate();
                            } else if (!(state.orderDetail.getRoundTripFlightInfo() == null || state.orderDetail.getRoundTripFlightInfo().getBackward() == null)) {
                                date = state.orderDetail.getRoundTripFlightInfo().getBackward().getDate();
                            }
                            flightDate = TimeUtils.formatDate(date);
                        }
                        bundle.putString("PARAMS_FLIGHTDATE", flightDate);
                        ReimbursePresenter.this.getWhiteBoard().publish("REQUEST_EXPRESS_INFO", bundle);
                    }
                }
            }
        });
        subscribe("REQUEST_EXPRESS_INFO", Object.class, new rx.functions.Action1<Object>() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public final void call(Object result) {
                if (PatchProxy.isSupport(new Object[]{result}, this, quickRedirect, false, "28e6262cb8a8ed4223b2d16372e46aee", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{result}, this, quickRedirect, false, "28e6262cb8a8ed4223b2d16372e46aee", new Class[]{Object.class}, Void.TYPE);
                } else if (result instanceof ExpressDetailResult) {
                    ReimbursePresenter.this.viewBlock.getState().expressDetail = (ExpressDetailResult) result;
                    ReimbursePresenter.this.viewBlock.getState().notifyUpdate(1113);
                } else {
                    ReimbursePresenter.this.viewBlock.getState().notifyUpdate(1112);
                }
            }
        });
    }

    @Override
    public final void handleConfirm(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, quickRedirect, false, "9e4f61232449fb2776f83f260a9749b5", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, quickRedirect, false, "9e4f61232449fb2776f83f260a9749b5", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        if (((RipperBlockState) this.viewBlock.getState()).actionType == 3) {
            if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "47154d9b8b1410d3b9078667014e3652", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "47154d9b8b1410d3b9078667014e3652", new Class[0], Void.TYPE);
            } else {
                FlightOrderDetailResult.DeliveryInfo deliveryInfo = this.viewBlock.getState().getDeliveryInfo();
                if (deliveryInfo != null) {
                    // Without a tracking number, the alert text, if any, is shown in a dialog;
                    // with one, a tracking event is logged whenever an order detail exists, and
                    // the delivery express screen opens only if its status info is also present.
                    if (TextUtils.isEmpty(deliveryInfo.getTrackingNo())) {
                        String alert = deliveryInfo.getAlert();
                        if (!TextUtils.isEmpty(alert)) {
                            DialogUtils.show(this.activity, null, alert, 0);
                        }
                    } else {
                        FlightOrderDetailResult flightOrderDetailResult = this.viewBlock.getState().orderDetail;
                        if (flightOrderDetailResult != null) {
                            AnalyticsUtils.track("0102101182", "\u8ba2\u5355\u8be6\u60c5\u9875-\u673a\u7968", "\u70b9\u51fb\u914d\u9001\u8fdb\u5ea6\u6309\u94ae");
                            if (flightOrderDetailResult.getOrderStatusInfo() != null) {
                                this.hostContext.startActivity(FlightDeliveryExpressActivity.buildIntent(flightOrderDetailResult.getOrderStatusInfo().getOrderId(), "0"));
                            }
                        }
                    }
                }
            }
        }
        ((RipperBlockState) this.viewBlock.getState()).actionType = 0;
    }
}
