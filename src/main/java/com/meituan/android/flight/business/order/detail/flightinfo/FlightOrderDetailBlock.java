/*
 * Connects the order detail page's events to an OrderDetailFlightBlock controller and its
 * FlightOrderDetailState. The constructor creates the controller and gives its state the fragment
 * manager. subscribeEvents registers three handlers. One stores each order detail result and
 * triggers a refresh. One copies flight-dynamics data into the stored order's flight info and
 * refreshes. One builds a share image, from cached share data or from a new fetch whose result
 * returns through ShareResultCallback. Dynamics are merged only into an order that is already
 * stored, so the order event must come first. showRrDesc uses the state's updateType to show the
 * rr description dialog at most once per request.
 */
package com.meituan.android.flight.business.order.detail.flightinfo;

import android.app.Activity;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

import com.meituan.android.flight.R;
import com.meituan.android.flight.business.dialog.FlightWithTitleDialogFragment;
import com.meituan.android.flight.business.share.ShareManager;
import com.meituan.android.flight.model.bean.FlightShareData;
import com.meituan.android.flight.model.bean.orderdetail.FlightOrderDetailResult;
import com.meituan.android.flight.nethawk.bean.FlightDynamicsResponse;
import com.meituan.android.hplus.ripper.block.Block;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlock;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlockState;
import com.meituan.android.trafficayers.base.ripper.block.RipperViewBlock;
import com.meituan.android.trafficayers.utils.AnalyticsUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class FlightOrderDetailBlock extends RipperBlock<OrderDetailFlightBlock> {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * When PatchProxy redirects this constructor it returns before blockController is created, so
     * every later method would find it unset.
     */
    public FlightOrderDetailBlock(Activity activity, FragmentManager fragmentManager) {
        super(activity);
        if (PatchProxy.isSupport(new Object[]{activity, fragmentManager}, this, changeQuickRedirect, false, "0f5b2b5c383a56d64e031d1e122e2c3e", 6917529027641081856L, new Class[]{Activity.class, FragmentManager.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, fragmentManager}, this, changeQuickRedirect, false, "0f5b2b5c383a56d64e031d1e122e2c3e", new Class[]{Activity.class, FragmentManager.class}, Void.TYPE);
            return;
        }
        this.blockController = new OrderDetailFlightBlock(this.activity);
        // Stored on the state so that showRrDesc can later show and look up the "desc" dialog.
        this.blockController.getBlockState().fragmentManager = fragmentManager;
        // Back-reference from the controller to this block.
        this.blockController.parentBlock = this;
    }

    @Override
    public final void subscribeEvents(Block block) {
        if (PatchProxy.isSupport(new Object[]{block}, this, changeQuickRedirect, false, "b409fb21591ef2827a9c87f4ca5f8176", 4611686018427387904L, new Class[]{Block.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{block}, this, changeQuickRedirect, false, "b409fb21591ef2827a9c87f4ca5f8176", new Class[]{Block.class}, Void.TYPE);
            return;
        }
        // The base subscriptions are registered before this block's own three.
        super.subscribeEvents(block);
        subscribe("order_detail_request", FlightOrderDetailResult.class, new Action1<FlightOrderDetailResult>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(FlightOrderDetailResult flightOrderDetailResult) {
                if (PatchProxy.isSupport(new Object[]{flightOrderDetailResult}, this, changeQuickRedirect, false, "335753f77ad925603f22c48a8503417f", 4611686018427387904L, new Class[]{FlightOrderDetailResult.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{flightOrderDetailResult}, this, changeQuickRedirect, false, "335753f77ad925603f22c48a8503417f", new Class[]{FlightOrderDetailResult.class}, Void.TYPE);
                    return;
                }
                // Any delivered result replaces the previous one, including null, and the next
                // line triggers a refresh with the same 65535 argument the dynamics handler uses.
                FlightOrderDetailBlock.this.blockController.getBlockState().orderDetail = flightOrderDetailResult;
                FlightOrderDetailBlock.this.blockController.getBlockState().notifyStateChanged(65535);
            }
        });
        subscribe("FLIGHT_DYNAMICS_RESPONSE", FlightDynamicsResponse.class, new Action1<FlightDynamicsResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(FlightDynamicsResponse flightDynamicsResponse) {
                if (PatchProxy.isSupport(new Object[]{flightDynamicsResponse}, this, changeQuickRedirect, false, "82db554b45c272489bd4bc49ad794c33", 4611686018427387904L, new Class[]{FlightDynamicsResponse.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{flightDynamicsResponse}, this, changeQuickRedirect, false, "82db554b45c272489bd4bc49ad794c33", new Class[]{FlightDynamicsResponse.class}, Void.TYPE);
                    return;
                }
                // A null response is dropped entirely: no fields change and no refresh is sent.
                if (flightDynamicsResponse != null) {
                    FlightOrderDetailState presenter = FlightOrderDetailBlock.this.blockController.getBlockState();
                    // This is the state's own dynamics setter, written out here. If it is
                    // redirected, the fields below are not set here, but the refresh at the end
                    // still runs.
                    if (PatchProxy.isSupport(new Object[]{flightDynamicsResponse}, presenter, FlightOrderDetailState.changeQuickRedirect, false, "18a8c2baa6362d7f5440662a452d373d", 4611686018427387904L, new Class[]{FlightDynamicsResponse.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{flightDynamicsResponse}, presenter, FlightOrderDetailState.changeQuickRedirect, false, "18a8c2baa6362d7f5440662a452d373d", new Class[]{FlightDynamicsResponse.class}, Void.TYPE);
                    } else if (flightDynamicsResponse != null) {
                        // All three are overwritten together, so a response that holds only
                        // one-way data clears any earlier leg data, and the reverse also holds.
                        presenter.flightDynamics = flightDynamicsResponse.flightDynamics;
                        presenter.forwardDynamics = flightDynamicsResponse.forwardFlightDynamics;
                        presenter.backwardDynamics = flightDynamicsResponse.backwardFlightDynamics;
                        if (PatchProxy.isSupport(new Object[0], presenter, FlightOrderDetailState.changeQuickRedirect, false, "9a0cbf5a926a4ee7d347d2c2462706e4", 4611686018427387904L, new Class[0], Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[0], presenter, FlightOrderDetailState.changeQuickRedirect, false, "9a0cbf5a926a4ee7d347d2c2462706e4", new Class[0], Void.TYPE);
                        } else if (presenter.orderDetail != null && presenter.flightDynamics != null) {
                            presenter.applyDynamics(presenter.orderDetail.getFlightInfo(), presenter.flightDynamics.flightInfo);
                        } else if (presenter.orderDetail != null && presenter.orderDetail.getRoundTripFlightInfo() != null && presenter.forwardDynamics != null && presenter.backwardDynamics != null) {
                            presenter.applyDynamics(presenter.orderDetail.getRoundTripFlightInfo().getForward(), presenter.forwardDynamics.flightInfo);
                            presenter.applyDynamics(presenter.orderDetail.getRoundTripFlightInfo().getBackward(), presenter.backwardDynamics.flightInfo);
                        }
                    }
                    FlightOrderDetailBlock.this.blockController.getBlockState().notifyStateChanged(65535);
                }
            }
        });
        // The event payload is ignored; everything the handler needs comes from the stored order.
        subscribe("share_flight", Object.class, new Action1<Object>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(Object obj) {
                if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "1bb4d63efe32c971af184362b613edea", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "1bb4d63efe32c971af184362b613edea", new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                FlightOrderDetailResult flightOrderDetailResult = FlightOrderDetailBlock.this.blockController.getBlockState().orderDetail;
                // No order stored yet means a share request does nothing.
                if (flightOrderDetailResult != null) {
                    OrderDetailFlightBlock flightBlock = FlightOrderDetailBlock.this.blockController;
                    // Orders without single-trip flight info are treated as round trips
                    boolean roundTrip = flightOrderDetailResult.getFlightInfo() == null;
                    // The boolean is passed to the redirect check boxed as a Byte, 1 for a round
                    // trip and 0 otherwise, matching the Boolean.TYPE entry in the signature
                    // array.
                    if (PatchProxy.isSupport(new Object[]{new Byte(roundTrip ? (byte) 1 : (byte) 0), flightOrderDetailResult}, flightBlock, OrderDetailFlightBlock.quickRedirect, false, "82de9a9b34807674f6b71c5ec0527524", 4611686018427387904L, new Class[]{Boolean.TYPE, FlightOrderDetailResult.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{new Byte(roundTrip ? (byte) 1 : (byte) 0), flightOrderDetailResult}, flightBlock, OrderDetailFlightBlock.quickRedirect, false, "82de9a9b34807674f6b71c5ec0527524", new Class[]{Boolean.TYPE, FlightOrderDetailResult.class}, Void.TYPE);
                    } else if (flightOrderDetailResult != null) {
                        // Share data fetched earlier is reused, so the image is built at once with
                        // no new request.
                        if (flightBlock.shareDataResult != null) {
                            flightBlock.createShareImage(flightBlock.shareDataResult, roundTrip);
                        } else {
                            FlightShareData data = new FlightShareData();
                            // One-way share data comes from the single-trip info. The date is
                            // divided by 1000 using integer division, for example 86400500 becomes
                            // "86400".
                            if (!roundTrip && flightOrderDetailResult.getFlightInfo() != null) {
                                data.pageType = ShareManager.PageType.ORDER_DETAIL;
                                data.depCode = flightOrderDetailResult.getFlightInfo().getDepartCityCode();
                                data.depCity = flightOrderDetailResult.getFlightInfo().getDepart();
                                data.arrCode = flightOrderDetailResult.getFlightInfo().getArriveCityCode();
                                data.arrCity = flightOrderDetailResult.getFlightInfo().getArrive();
                                data.farDate = String.valueOf(flightOrderDetailResult.getFlightInfo().getDate() / 1000L);
                            } else if (flightOrderDetailResult.getRoundTripFlightInfo().getForward() != null && flightOrderDetailResult.getRoundTripFlightInfo().getBackward() != null) {
                                data.pageType = ShareManager.PageType.ORDER_DETAIL;
                                data.depCode = flightOrderDetailResult.getRoundTripFlightInfo().getForward().getDepartCityCode();
                                data.depCity = flightOrderDetailResult.getRoundTripFlightInfo().getForward().getDepart();
                                data.arrCode = flightOrderDetailResult.getRoundTripFlightInfo().getForward().getArriveCityCode();
                                data.arrCity = flightOrderDetailResult.getRoundTripFlightInfo().getForward().getArrive();
                                data.farDate = String.valueOf(flightOrderDetailResult.getRoundTripFlightInfo().getForward().getDate() / 1000L);
                                data.backDate = String.valueOf(flightOrderDetailResult.getRoundTripFlightInfo().getBackward().getDate() / 1000L);
                            }
                            if (flightBlock.shareDataResult == null) {
                                // The callback keeps the controller and the roundTrip flag from
                                // this moment, so the fetched result is applied with the same
                                // one-way or round-trip choice.
                                ShareManager.getInstance().fetchShareData(((RipperViewBlock) flightBlock).context, data, new ShareResultCallback(flightBlock, roundTrip));
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    public final void showRrDesc(Object obj) {
        // A redirected call returns here without resetting updateType.
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "8c7ad5d05a0ced91fc14d6f9d4f27719", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "8c7ad5d05a0ced91fc14d6f9d4f27719", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // The dialog is considered only when updateType is 1. The mode is reset to 0 below, so one
        // request shows at most once.
        if (this.blockController.getBlockState().updateType == 1) {
            // If this inner step is redirected, the analytics event and the dialog are skipped,
            // but the reset below still runs.
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "66c9b718f97bf6b5a03e9196dbf00c31", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "66c9b718f97bf6b5a03e9196dbf00c31", new Class[0], Void.TYPE);
            } else {
                AnalyticsUtils.sendEvent("0402100052", this.activity.getString(R.string.trip_flight_cid_order_detail), this.activity.getString(R.string.trip_flight_act_click_rr_desc));
                try {
                    // The "desc" tag lookup stops a second copy of the dialog while one is shown.
                    // The dialog also needs a fragment manager and OTA info that carries an rr
                    // description.
                    if (this.blockController.getBlockState().fragmentManager != null && this.blockController.getBlockState().fragmentManager.findFragmentByTag("desc") == null && this.blockController.getBlockState().getPayOtaInfo() != null && this.blockController.getBlockState().getPayOtaInfo().getRrDesc() != null) {
                        ((DialogFragment) FlightWithTitleDialogFragment.newInstance(this.blockController.getBlockState().getPayOtaInfo().getRrDesc().getRrDetail(), this.blockController.getBlockState().getPayOtaInfo().getRrDesc().getTitle())).show(this.blockController.getBlockState().fragmentManager, "desc");
                    }
                } catch (Exception e) {
                }
            }
        }
        // Runs on every path that gets past the first redirect check, including after a caught
        // exception.
        this.blockController.getBlockState().updateType = 0;
    }
}
