/*
 * Drives the check-in section of the flight order detail page. attachTo subscribes to the
 * FLIGHT_DYNAMICS_RESPONSE key and copies each non-null response into the CheckInState owned by
 * its CheckInInfoView. When a row of that view is tapped, the view records the row as clickedItem
 * and calls handleEvent. handleEvent then picks the matching check-in URL from the stored response
 * and opens it on the flight/hybrid/web route. The block and view share that state, and
 * clickedItem has to be set before handleEvent runs.
 */
package com.meituan.android.flight.business.order.detail.checkin;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.flight.nethawk.bean.FlightDynamicsResponse;
import com.meituan.android.hplus.ripper.block.BlockContext;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlock;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlockState;
import com.meituan.android.trafficayers.common.utils.RouteBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class CheckInBlock extends RipperBlock<CheckInInfoView> {
    public static ChangeQuickRedirect patchRedirect;

    public CheckInBlock(Context context) {
        super(context);
        // If a patch takes over the constructor, it returns before the view is built, leaving view
        // unset.
        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, "e5f0185ccaa53ebadd43033997be5b0a", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "e5f0185ccaa53ebadd43033997be5b0a", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // The block creates and owns its view. The back-reference set next ties the view to this
        // block, and the view's onClick calls this block's handleEvent.
        this.view = new CheckInInfoView(context);
        this.view.block = this;
    }
    //订阅航班动态数据，写入view的state并通知刷新
    @Override
    public final void attachTo(BlockContext blockContext) {
        if (PatchProxy.isSupport(new Object[]{blockContext}, this, patchRedirect, false, "5f015f55427766e2d78d463e78a80e1c", 4611686018427387904L, new Class[]{BlockContext.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{blockContext}, this, patchRedirect, false, "5f015f55427766e2d78d463e78a80e1c", new Class[]{BlockContext.class}, Void.TYPE);
            return;
        }
        super.attachTo(blockContext);
        //航班动态信息
        subscribe("FLIGHT_DYNAMICS_RESPONSE", FlightDynamicsResponse.class, new Action1<FlightDynamicsResponse>() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void call(FlightDynamicsResponse flightDynamicsResponse) {
                if (PatchProxy.isSupport(new Object[]{flightDynamicsResponse}, this, patchRedirect, false, "6ec7b8a6ce06046c8df6f21788d0a38f", 4611686018427387904L, new Class[]{FlightDynamicsResponse.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{flightDynamicsResponse}, this, patchRedirect, false, "6ec7b8a6ce06046c8df6f21788d0a38f", new Class[]{FlightDynamicsResponse.class}, Void.TYPE);
                } else if (flightDynamicsResponse != null) {
                    // The response is written into the shared state before notifyChange, so
                    // anything reacting to the change reads the new value. A null value is ignored
                    // and the last response stays.
                    CheckInBlock.this.view.getState().response = flightDynamicsResponse;
                    CheckInBlock.this.view.getState().notifyChange(65535);
                }
            }
        });
    }
    //根据state中记录的点击项（1：单程或去程，2：返程）打开对应的值机网页，处理后重置点击项
    @Override
    public final void handleEvent(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, patchRedirect, false, "c8b23081ce691aaea219a80b6aef3d0b", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, patchRedirect, false, "c8b23081ce691aaea219a80b6aef3d0b", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        String url;

        // Item 1 is the first row. For tripType 0 it uses flightDynamics, and for tripType 1 it
        // uses forwardFlightDynamics. Any other trip type leaves url null and opens nothing.
        if (((RipperBlockState) this.view.getState()).clickedItem == 1) {
            // A patch for this branch replaces only the URL lookup and launch; clickedItem is
            // still reset to 0 afterwards.
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "7c9994df5aac03adbda4000d316e024b", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "7c9994df5aac03adbda4000d316e024b", new Class[0], Void.TYPE);
            } else {
                FlightDynamicsResponse flightDynamicsResponse = this.view.getState().response;
                if (flightDynamicsResponse != null) {
                    url = null;
                    if (flightDynamicsResponse.tripType == 0 && flightDynamicsResponse.flightDynamics != null && flightDynamicsResponse.flightDynamics.checkInInfo != null) {
                        url = flightDynamicsResponse.flightDynamics.checkInInfo.url;
                    } else if (flightDynamicsResponse.tripType == 1 && flightDynamicsResponse.forwardFlightDynamics != null && flightDynamicsResponse.forwardFlightDynamics.checkInInfo != null) {
                        url = flightDynamicsResponse.forwardFlightDynamics.checkInInfo.url;
                    }
                    // An empty or null URL opens nothing. Any exception from building the intent
                    // or starting the activity is caught and dropped, so a failed launch does not
                    // propagate out of the click handler.
                    if (!TextUtils.isEmpty(url)) {
                        try {
                            this.context.startActivity(new RouteBuilder.IntentBuilder("flight/hybrid/web").putParam("url", url).build());
                        } catch (Exception e2) {
                        }
                    }
                }
            }
        }
        // clickedItem holds one value, so at most one of the two branches runs per call. Item 2
        // only resolves for a round trip: tripType 1 uses backwardFlightDynamics.checkInInfo.url,
        // while tripType 0 leaves url null and nothing opens. The reset to 0 after both branches
        // means a later handleEvent without a new click opens nothing.
        if (((RipperBlockState) this.view.getState()).clickedItem == 2) {
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "012c0e92fc60897f9f02957345f9736e", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "012c0e92fc60897f9f02957345f9736e", new Class[0], Void.TYPE);
            } else {
                FlightDynamicsResponse flightDynamicsResponse2 = this.view.getState().response;
                if (flightDynamicsResponse2 != null) {
                    url = null;
                    if (flightDynamicsResponse2.tripType == 1 && flightDynamicsResponse2.backwardFlightDynamics != null && flightDynamicsResponse2.backwardFlightDynamics.checkInInfo != null) {
                        url = flightDynamicsResponse2.backwardFlightDynamics.checkInInfo.url;
                    }
                    // As for item 1, an empty URL opens nothing and a failed launch is swallowed.
                    if (!TextUtils.isEmpty(url)) {
                        try {
                            this.context.startActivity(new RouteBuilder.IntentBuilder("flight/hybrid/web").putParam("url", url).build());
                        } catch (Exception e4) {
                        }
                    }
                }
            }
        }
        ((RipperBlockState) this.view.getState()).clickedItem = 0;
    }
}
