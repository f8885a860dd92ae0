/*
 * Coordinates the military-ticket order submission page through a RipperBlock that talks to its
 * host fragment and that fragment's presenter. Once attached, it registers callbacks for page,
 * passenger, address, reimbursement and card-picture events, then requests the submit address for
 * the current order. submitOrder runs a chain of gates in order: order data present, layout
 * checks, passenger mix and seat count, price helper validation, picture upload finished, card
 * photos attached, and page data recent enough. Only after all gates pass does it show the loading
 * view, build the query map and content params, and send the order. The response comes back
 * through handleCheckSuccess or handleCheckFailure, which write the outcome into the presenter and
 * refresh the view.
 */
package com.meituan.android.flight.business.militarysubmitorder;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.meituan.android.flight.R;
import com.meituan.android.flight.business.militarysubmitorder.requestmodel.MilitaryRequestParams;
import com.meituan.android.flight.business.order.price.OrderPriceHelper;
import com.meituan.android.flight.business.submitorder.SubmitOrderInfo;
import com.meituan.android.flight.business.submitorder.SubmitOrderState;
import com.meituan.android.flight.business.submitorder.address.AddressBlock2;
import com.meituan.android.flight.business.submitorder.passenger.PassengerCache;
import com.meituan.android.flight.common.utils.PassengerValidator;
import com.meituan.android.flight.common.utils.verify.VerifyManager;
import com.meituan.android.flight.model.FlightConfigStore;
import com.meituan.android.flight.model.FlightLogRecord;
import com.meituan.android.flight.model.bean.FlightSubmitLoadingDataWrapper;
import com.meituan.android.flight.model.bean.PlanePassengerData;
import com.meituan.android.flight.model.bean.military.MilitaryCardPictureInfo;
import com.meituan.android.flight.model.bean.twopricecheck.OrderCheckResult;
import com.meituan.android.flight.retrofit.FlightRetrofit;
import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.time.ServerClock;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlock;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.trafficayers.utils.DialogUtils;
import com.meituan.hotel.android.compat.bean.AddressBean;
import com.meituan.hotel.android.compat.config.AppConfig;
import com.meituan.hotel.android.compat.util.ClickMonitor;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Most methods start with a PatchProxy.isSupport guard; when it returns true the call is forwarded
 * to PatchProxy.accessDispatch and the local body is skipped. The unguarded requestData and
 * requestBottomTicketDesc always run their body.
 */
public final class MilitarySubmitOrderBlock extends RipperBlock<FlightMilitarySubmitOrderFragment> {

    /**
     * Static field read by each PatchProxy guard in this class; the anonymous Action1 classes in
     * requestSubmitAddress declare their own field of the same name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the picture info from the most recent MILITARY_SELECT_CARD_PICTURE_EVENT or
     * MILITARY_SELECT_CARD_CAMERA_EVENT; a later event of either kind overwrites an earlier one.
     */
    MilitaryCardPictureInfo cardPictureInfo;
    /**
     * Created only at the end of attachFragment, so it is null before attach; submitOrder
     * tolerates the null and then does not intercept.
     */
    private ClickMonitor submitButtonLogger;
    /**
     * Built in the constructor from the bound model; submitOrder reads the selected passengers,
     * contact phone, reimbursement, address and picture-upload state from it.
     */
    private SubmitOrderState submitOrderHelper;

    /**
     * Static accessor taking the block as an explicit argument, so code outside an instance method
     * can reach the private helper.
     */
    public static SubmitOrderState getSubmitOrderHelper(MilitarySubmitOrderBlock militarySubmitOrderBlock) {
        return militarySubmitOrderBlock.submitOrderHelper;
    }

    /**
     * Returns the value it stored, so a caller can assign and use the picture info in one
     * expression.
     */
    public static MilitaryCardPictureInfo setCardPictureInfo(MilitarySubmitOrderBlock militarySubmitOrderBlock, MilitaryCardPictureInfo militaryCardPictureInfo) {
        militarySubmitOrderBlock.cardPictureInfo = militaryCardPictureInfo;
        return militaryCardPictureInfo;
    }

    /**
     * Success path of the order request in submitOrder. The result is stored on the presenter and
     * any earlier pendingError is cleared, so the view sees only this outcome.
     */
    public static void handleCheckSuccess(MilitarySubmitOrderBlock militarySubmitOrderBlock, OrderCheckResult orderCheckResult) {
        if (PatchProxy.isSupport(new Object[]{orderCheckResult}, militarySubmitOrderBlock, changeQuickRedirect, false, "a7e00abe4521c862ee0cfde05b591701", 4611686018427387904L, new Class[]{OrderCheckResult.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{orderCheckResult}, militarySubmitOrderBlock, changeQuickRedirect, false, "a7e00abe4521c862ee0cfde05b591701", new Class[]{OrderCheckResult.class}, Void.TYPE);
            return;
        }
        ((FlightMilitarySubmitOrderFragment) militarySubmitOrderBlock.host).getPresenter().orderCheckResult = orderCheckResult;
        ((FlightMilitarySubmitOrderFragment) militarySubmitOrderBlock.host).getPresenter().pendingError = null;
        // The check counts as passed when the result carries no message or its api code is
        // "50001". Any other message skips the success event but still reaches the state update
        // below.
        if (TextUtils.isEmpty(orderCheckResult.getMsg()) || "50001".equals(orderCheckResult.getApiCode())) {
            militarySubmitOrderBlock.postEvent("SECOND_CHECK_SUCCESS_EVENT", true);
            // Flight info is logged only when the order data and the payment parameters are both
            // present; a missing pay object only skips the log.
            if (((FlightMilitarySubmitOrderFragment) militarySubmitOrderBlock.host).getPresenter().orderData != null && orderCheckResult.getPay() != null && orderCheckResult.getPay().getPayParameter() != null) {
                // The log title joins baggage and refundRule with "---", for example "20kg" and
                // "free refund" give "20kg---free refund".
                String title = ((FlightMilitarySubmitOrderFragment) militarySubmitOrderBlock.host).getPresenter().orderData.baggage + "---" + ((FlightMilitarySubmitOrderFragment) militarySubmitOrderBlock.host).getPresenter().orderData.refundRule;
                FlightLogRecord.getInstance().postFlightInfo(militarySubmitOrderBlock.context, title, orderCheckResult.getForwrdOrderId(), orderCheckResult.getBacwardOrderId());
            }
        }
        ((FlightMilitarySubmitOrderFragment) militarySubmitOrderBlock.host).getPresenter().setSubmitState(5);
        ((FlightMilitarySubmitOrderFragment) militarySubmitOrderBlock.host).refreshView();
    }

    /**
     * Error path of the order request. It clears any earlier result so a stale success cannot be
     * shown with the new error.
     */
    public static void handleCheckFailure(MilitarySubmitOrderBlock militarySubmitOrderBlock, Throwable th) {
        if (PatchProxy.isSupport(new Object[]{th}, militarySubmitOrderBlock, changeQuickRedirect, false, "1ff0e080a83f8a8dfc05d4b564bc2b83", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{th}, militarySubmitOrderBlock, changeQuickRedirect, false, "1ff0e080a83f8a8dfc05d4b564bc2b83", new Class[]{Throwable.class}, Void.TYPE);
            return;
        }
        ((FlightMilitarySubmitOrderFragment) militarySubmitOrderBlock.host).getPresenter().orderCheckResult = null;
        ((FlightMilitarySubmitOrderFragment) militarySubmitOrderBlock.host).getPresenter().setSubmitState(5);
        ((FlightMilitarySubmitOrderFragment) militarySubmitOrderBlock.host).getPresenter().pendingError = th;
        ((FlightMilitarySubmitOrderFragment) militarySubmitOrderBlock.host).refreshView();
    }

    /**
     * When the constructor guard dispatches, bindModel is skipped and submitOrderHelper stays
     * null.
     */
    public MilitarySubmitOrderBlock(Context context, RipperModel ripperModel) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, ripperModel}, this, changeQuickRedirect, false, "aeb7291f66551345ecb641ac0244f2da", 6917529027641081856L, new Class[]{Context.class, RipperModel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, ripperModel}, this, changeQuickRedirect, false, "aeb7291f66551345ecb641ac0244f2da", new Class[]{Context.class, RipperModel.class}, Void.TYPE);
            return;
        }
        // bindModel runs before the helper is created so that getModel() in the next line returns
        // the model passed in here.
        bindModel(ripperModel);
        this.submitOrderHelper = new SubmitOrderState(getModel(), context);
    }

    @Override
    public final void attachFragment(FlightMilitarySubmitOrderFragment flightMilitarySubmitOrderFragment) {
        if (PatchProxy.isSupport(new Object[]{flightMilitarySubmitOrderFragment}, this, changeQuickRedirect, false, "b376faf9b1781b0dbc5c70a2b7999d71", 4611686018427387904L, new Class[]{FlightMilitarySubmitOrderFragment.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{flightMilitarySubmitOrderFragment}, this, changeQuickRedirect, false, "b376faf9b1781b0dbc5c70a2b7999d71", new Class[]{FlightMilitarySubmitOrderFragment.class}, Void.TYPE);
            return;
        }
        super.attachFragment(flightMilitarySubmitOrderFragment);
        // A second guard, over the registration code only: when it dispatches, none of the
        // callbacks below are registered, but the address request and logger at the end still run.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e09f738828573d0bfd78ea3a09e57cc2", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e09f738828573d0bfd78ea3a09e57cc2", new Class[0], Void.TYPE);
        } else {
            // Each PAGE_DATA post, including the one from requestData, makes this block fetch the
            // submit address again.
            registerEvent("PAGE_DATA", SubmitOrderInfo.class, new RipperBlock.EventCallback<SubmitOrderInfo>() {
                @Override
                public final void onEvent(SubmitOrderInfo submitOrderInfo, Bundle bundle) {
                    MilitarySubmitOrderBlock.this.requestSubmitAddress(submitOrderInfo);
                }
            });
            // The callback for this event receives both outcomes of requestSubmitAddress, a
            // response object or a Throwable, which is why it is registered with Object.class.
            registerEvent("MILITARY_SUBMIT_ADDRESS_REQUEST", Object.class, new MilitarySubmitOrderBlock$8(this));
            registerEvent("NEW_PASSENGER_SCROLL_EVENT", Integer.class, new MilitarySubmitOrderBlock$9(this));
            registerEvent("PASSENGER_CHANGED_EVENT", (Class) List.class, new MilitarySubmitOrderBlock$10(this));
            registerEvent("ADDRESS_CHANGED_EVENT", AddressBean.class, new MilitarySubmitOrderBlock$11(this));
            registerEvent("REIMBURSE_CHECKED_CHANGED_EVENT", Boolean.class, new MilitarySubmitOrderBlock$12(this));
            registerEvent("REIMBURSE_VIEW_DATA_CHANGED", AddressBlock2.class, new MilitarySubmitOrderBlock$13(this));
            // Picking a picture from the album and from the camera both end in setCardPictureInfo,
            // so the two sources share one field.
            registerEvent("MILITARY_SELECT_CARD_PICTURE_EVENT", MilitaryCardPictureInfo.class, new RipperBlock.EventCallback<MilitaryCardPictureInfo>() {
                @Override
                public final void onEvent(MilitaryCardPictureInfo militaryCardPictureInfo, Bundle bundle) {
                    MilitarySubmitOrderBlock.setCardPictureInfo(MilitarySubmitOrderBlock.this, militaryCardPictureInfo);
                }
            });
            registerEvent("MILITARY_SELECT_CARD_CAMERA_EVENT", MilitaryCardPictureInfo.class, new RipperBlock.EventCallback<MilitaryCardPictureInfo>() {
                @Override
                public final void onEvent(MilitaryCardPictureInfo militaryCardPictureInfo, Bundle bundle) {
                    MilitarySubmitOrderBlock.setCardPictureInfo(MilitarySubmitOrderBlock.this, militaryCardPictureInfo);
                }
            });
        }
        // Runs once on attach for the order the presenter already holds; later refreshes come
        // through PAGE_DATA. A null orderData makes the call do nothing.
        requestSubmitAddress(((FlightMilitarySubmitOrderFragment) this.host).getPresenter().orderData);
        // Assigned after the registrations and the first request, so submitOrder must not run
        // before attach if interception is expected.
        this.submitButtonLogger = new ClickMonitor("flight", "FlightMilitarySubmitOrderButton");
    }

    /**
     * Hands the order to the page again: the blocks listening to PAGE_DATA reload from it.
     */
    public final void requestData(SubmitOrderInfo submitOrderInfo) {
        // Also reaches this block's own PAGE_DATA callback, so the submit address is requested
        // again.
        postEvent("PAGE_DATA", submitOrderInfo);
    }

    /**
     * Loads the terms' ticket description for the order; the result or error goes to the page state.
     */
    public final void requestBottomTicketDesc(SubmitOrderInfo submitOrderInfo) {
        // The request runs on the RxJava io scheduler, and both callbacks run on the Android main
        // thread.
        FlightRetrofit.getInstance(this.context).getMilitaryBottomTicketDesc(MilitaryRequestParams.buildRequestParams(this.context, submitOrderInfo)).compose(bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MilitarySubmitOrderBlock$4(this), new MilitarySubmitOrderBlock$5(this));
    }

    /**
     * The argument only gates the call: a null skips the request. The request parameters are built
     * from the presenter's orderData, not from the argument.
     */
    public final void requestSubmitAddress(SubmitOrderInfo submitOrderInfo) {
        if (PatchProxy.isSupport(new Object[]{submitOrderInfo}, this, changeQuickRedirect, false, "fdb316885bcb0a3b531b00c76f385b50", 4611686018427387904L, new Class[]{SubmitOrderInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{submitOrderInfo}, this, changeQuickRedirect, false, "fdb316885bcb0a3b531b00c76f385b50", new Class[]{SubmitOrderInfo.class}, Void.TYPE);
        } else if (submitOrderInfo != null) {
            // Both the response and the error are republished under the same
            // MILITARY_SUBMIT_ADDRESS_REQUEST event, so listeners receive either kind of value.
            FlightRetrofit.getInstance(this.context).getMilitarySubmitAddress(MilitaryRequestParams.buildRequestParams(this.context, ((FlightMilitarySubmitOrderFragment) this.host).getPresenter().orderData)).compose(bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Object>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void call(Object result) {
                    if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "fe3f7cc882a35662945a53fbf482ac27", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "fe3f7cc882a35662945a53fbf482ac27", new Class[]{Object.class}, Void.TYPE);
                    } else {
                        MilitarySubmitOrderBlock.this.postEvent("MILITARY_SUBMIT_ADDRESS_REQUEST", result);
                    }
                }
            }, new Action1<Throwable>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void call(Throwable th) {
                    if (PatchProxy.isSupport(new Object[]{th}, this, changeQuickRedirect, false, "b56e0228f5a76832e035a42f00195084", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{th}, this, changeQuickRedirect, false, "b56e0228f5a76832e035a42f00195084", new Class[]{Throwable.class}, Void.TYPE);
                    } else {
                        // The cast to Object makes the Throwable go out through the same postEvent
                        // overload as a normal result.
                        MilitarySubmitOrderBlock.this.postEvent("MILITARY_SUBMIT_ADDRESS_REQUEST", (Object) th);
                    }
                }
            });
        }
    }

    /**
     * Each failed gate calls dismissLoading and returns, so the loading indicator never stays up
     * after a rejected submit, except after a ClickMonitor intercept further down.
     */
    public final void submitOrder(boolean z) {
        if (PatchProxy.isSupport(new Object[]{new Byte((byte) 1)}, this, changeQuickRedirect, false, "a2172570ecaba182f20d736ece083e35", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte((byte) 1)}, this, changeQuickRedirect, false, "a2172570ecaba182f20d736ece083e35", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        // Without order data nothing can be validated or sent.
        if (((FlightMilitarySubmitOrderFragment) this.host).getPresenter().orderData == null) {
            ((FlightMilitarySubmitOrderFragment) this.host).dismissLoading();
            return;
        }
        // The round-trip flag lives on the shared VerifyManager singleton and is overwritten from
        // this order before checkAllLayouts(true) runs.
        VerifyManager.getInstance().roundTrip = ((FlightMilitarySubmitOrderFragment) this.host).getPresenter().orderData.isRoundTrip;
        if (!VerifyManager.getInstance().checkAllLayouts(true)) {
            ((FlightMilitarySubmitOrderFragment) this.host).dismissLoading();
            return;
        }
        boolean canSubmit;
        // canSubmit is worked out through nested gates; any failing branch sets it to false, and
        // the first failure decides which message the user sees.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0923831b1ed47d3f1403e3b3a66924e9", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            canSubmit = (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0923831b1ed47d3f1403e3b3a66924e9", new Class[0], Boolean.TYPE);
        } else if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8bd596f9f4b6a1a48ab5a434b59c3dd9", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            canSubmit = (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8bd596f9f4b6a1a48ab5a434b59c3dd9", new Class[0], Boolean.TYPE);
        } else if (((FlightMilitarySubmitOrderFragment) this.host).getPresenter().orderData != null && ((FlightMilitarySubmitOrderFragment) this.host).getPresenter().orderData.militaryOrder != null) {
            long date = ((FlightMilitarySubmitOrderFragment) this.host).getPresenter().orderData.militaryOrder.getDate();
            // Passengers are counted by type against the order's departure date from
            // militaryOrder.getDate().
            PassengerValidator.PassengerCount passengerCount = PassengerValidator.countPassengersByType(this.submitOrderHelper.getEventPassengers(), date);
            int ticket = ((FlightMilitarySubmitOrderFragment) this.host).getPresenter().orderData.militaryOrder.getTicket();
            boolean passengersValid;
            if (PatchProxy.isSupport(new Object[]{passengerCount, new Integer(ticket)}, this, changeQuickRedirect, false, "657d2a940e3f59603a7c253820b27ca4", 4611686018427387904L, new Class[]{PassengerValidator.PassengerCount.class, Integer.TYPE}, Boolean.TYPE)) {
                passengersValid = (Boolean) PatchProxy.accessDispatch(new Object[]{passengerCount, new Integer(ticket)}, this, changeQuickRedirect, false, "657d2a940e3f59603a7c253820b27ca4", new Class[]{PassengerValidator.PassengerCount.class, Integer.TYPE}, Boolean.TYPE);
            } else if (this.submitOrderHelper != null && passengerCount != null) {
                List passengers = this.submitOrderHelper.getEventPassengers();
                String message;
                if (PatchProxy.isSupport(new Object[]{passengerCount, passengers, new Integer(ticket)}, this, changeQuickRedirect, false, "f1422cd78329898aed3456b08cd07a7e", 4611686018427387904L, new Class[]{PassengerValidator.PassengerCount.class, List.class, Integer.TYPE}, String.class)) {
                    message = (String) PatchProxy.accessDispatch(new Object[]{passengerCount, passengers, new Integer(ticket)}, this, changeQuickRedirect, false, "f1422cd78329898aed3456b08cd07a7e", new Class[]{PassengerValidator.PassengerCount.class, List.class, Integer.TYPE}, String.class);
                } else if (passengerCount != null && !CollectionUtils2.isEmpty(passengers)) {
                    if (passengerCount.hasChildren() && passengerCount.hasBabies()) {
                        // Each message is looked up by key through
                        // FlightConfigStore.getHotConfigMessage, with the local string resource as
                        // the default.
                        message = FlightConfigStore.getHotConfigMessage("ftkSubmitOrderNotSupportBabyChild", this.context.getString(R.string.trip_flight_error_not_support, this.context.getString(R.string.trip_flight_child_baby)));
                    } else if (!passengerCount.hasBabies() && passengerCount.hasChildren()) {
                        message = FlightConfigStore.getHotConfigMessage("ftkSubmitOrderNotSupportChild", this.context.getString(R.string.trip_flight_error_not_support, this.context.getString(R.string.trip_flight_child)));
                    } else if (!passengerCount.hasChildren() && passengerCount.hasBabies()) {
                        message = FlightConfigStore.getHotConfigMessage("ftkSubmitOrderNotSupportBaby", this.context.getString(R.string.trip_flight_error_not_support, this.context.getString(R.string.trip_flight_baby)));
                    } else if (passengerCount.adultCount > 9) {
                        message = FlightConfigStore.getHotConfigMessage("ftkSubmitOrderMaxPassenger", this.context.getString(R.string.trip_flight_error_large_passenger));
                    } else if (passengerCount.adultCount > ticket) {
                        message = FlightConfigStore.getHotConfigMessage("ftkSubmitOrderSeatDeficiency", this.context.getString(R.string.trip_flight_error_no_seat));
                    } else {
                        message = null;
                    }
                } else {
                    // An empty or missing passenger list falls through to the
                    // at-least-one-passenger message.
                    message = FlightConfigStore.getHotConfigMessage("ftkSubmitOrderAtLeastOnePassengre", this.context.getString(R.string.trip_flight_toast_no_passenger));
                }
                // Any non-empty message is shown as a toast and blocks submission.
                if (!TextUtils.isEmpty(message)) {
                    DialogUtils.showToast(((FlightMilitarySubmitOrderFragment) this.host).getActivity(), message);
                    passengersValid = false;
                } else {
                    passengersValid = true;
                }
            } else {
                passengersValid = false;
            }
            if (passengersValid) {
                OrderPriceHelper.ValidateParams checkParams = new OrderPriceHelper.ValidateParams();
                // The required ticket count is adults plus children, for example 2 adults and 0
                // children give 2.
                checkParams.requiredTickets = passengerCount.adultCount + passengerCount.childCount;
                ((FlightMilitarySubmitOrderFragment) this.host).getPresenter();
                // The passenger list and the adult name are both resolved against the same
                // departure date used for counting above.
                checkParams.passengers = PassengerCache.buildInsuranceInfos(null, this.submitOrderHelper.getEventPassengers(), date);
                checkParams.primaryText = this.submitOrderHelper.getAdultNameOnDate(date);
                checkParams.secondaryText = this.submitOrderHelper.getContactPhone();
                checkParams.checkInsuranceTerm = !((FlightMilitarySubmitOrderFragment) this.host).getPresenter().isInitialized;
                checkParams.count = this.submitOrderHelper.pendingCount;
                // The delivery address is passed to validation only when reimbursement is checked.
                if (this.submitOrderHelper.isReimburseChecked()) {
                    checkParams.address = this.submitOrderHelper.getLatestAddress();
                }
                checkParams.availableTickets = ((FlightMilitarySubmitOrderFragment) this.host).getPresenter().orderData.militaryOrder.getTicket();
                // OrderPriceHelper.validateSubmitOrder returns an empty string when the params
                // pass; any text blocks submission.
                if (TextUtils.isEmpty(OrderPriceHelper.validateSubmitOrder(this.context, checkParams))) {
                    String uploadingMessage;
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "aac431ff214c0fee94ec6082682ec221", 4611686018427387904L, new Class[0], String.class)) {
                        uploadingMessage = (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "aac431ff214c0fee94ec6082682ec221", new Class[0], String.class);
                    } else if (this.submitOrderHelper.isPicUploading()) {
                        uploadingMessage = "\u56fe\u7247\u4e0a\u4f20\u4e2d\uff0c\u8bf7\u7a0d\u540e";
                        DialogUtils.showToast(this.context, "\u56fe\u7247\u4e0a\u4f20\u4e2d\uff0c\u8bf7\u7a0d\u540e");
                    } else {
                        uploadingMessage = "";
                    }
                    // validatePassengers returns null when every passenger has both card photo
                    // URLs, and TextUtils.isEmpty counts null as empty, so that case passes.
                    if (TextUtils.isEmpty(uploadingMessage) && TextUtils.isEmpty(validatePassengers(this.submitOrderHelper.getEventPassengers()))) {
                        canSubmit = true;
                    } else {
                        canSubmit = false;
                    }
                } else {
                    canSubmit = false;
                }
            } else {
                canSubmit = false;
            }
        } else {
            canSubmit = false;
        }
        // Loading is dismissed here for every validation failure, whichever gate rejected the
        // order.
        if (!canSubmit) {
            ((FlightMilitarySubmitOrderFragment) this.host).dismissLoading();
            return;
        }
        // More than six minutes since the page data was last updated
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c94db52f1bf356b2ff4ffbb73d42169d", 4611686018427387904L, new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c94db52f1bf356b2ff4ffbb73d42169d", new Class[0], Boolean.TYPE)).booleanValue() : (ServerClock.currentTimeMillis() - ((FlightMilitarySubmitOrderFragment) this.host).getPresenter().lastUpdateTime) / 60000L > 6L) {
            ((FlightMilitarySubmitOrderFragment) this.host).dismissLoading();
            ((FlightMilitarySubmitOrderFragment) this.host).getPresenter().setSubmitState(7);
            ((FlightMilitarySubmitOrderFragment) this.host).refreshView();
            // The age is floored to whole minutes before comparing with 6: 419000 ms gives 6 and
            // continues, while 420000 ms gives 7 and lands here, setting submit state 7 and
            // refreshing instead of sending the order.
            return;
        }
        // The loading view receives the presenter's check data as built just before the request is
        // sent.
        FlightSubmitLoadingDataWrapper flightSubmitLoadingDataWrapper = new FlightSubmitLoadingDataWrapper();
        MilitarySubmitOrderState presenter = ((FlightMilitarySubmitOrderFragment) this.host).getPresenter();
        flightSubmitLoadingDataWrapper.oldCheckData = presenter.buildCheckData(this.context);
        ((FlightMilitarySubmitOrderFragment) this.host).showSubmitLoading(flightSubmitLoadingDataWrapper);
        // The request is sent only when order data exists and the ClickMonitor does not intercept
        // the host view; a null monitor never intercepts.
        if (((FlightMilitarySubmitOrderFragment) this.host).getPresenter().orderData != null && (this.submitButtonLogger == null || !this.submitButtonLogger.intercept(((FlightMilitarySubmitOrderFragment) this.host).getView()))) {
            ((FlightMilitarySubmitOrderFragment) this.host).getPresenter().isSubmitting = false;
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6bd7cead5d1f804766407a4956fdec67", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6bd7cead5d1f804766407a4956fdec67", new Class[0], Void.TYPE);
                return;
            }
            // Query parameters for the submit call; the order content goes separately as the
            // request body built from the ContentParams below.
            Map<String, String> hashMap = new HashMap<>();
            hashMap.put("deviceid", AppConfig.getInstance().getDeviceId());
            hashMap.put("queryId", FlightConfigStore.getQueryId(this.context));
            String token = ((FlightMilitarySubmitOrderFragment) this.host).getPresenter().orderData.payUrl;
            // The token entry is added only when payUrl is non-empty; otherwise the key is left
            // out of the map.
            if (!TextUtils.isEmpty(token)) {
                hashMap.put("token", token);
            }
            // payType goes out as its decimal string, for example 1 becomes "1".
            hashMap.put("login", Integer.toString(((FlightMilitarySubmitOrderFragment) this.host).getPresenter().orderData.payType));
            OrderCheckResult.ContentParams params;
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e193857bfafd842ea25f4d4b2fecb726", 4611686018427387904L, new Class[0], OrderCheckResult.ContentParams.class)) {
                params = (OrderCheckResult.ContentParams) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e193857bfafd842ea25f4d4b2fecb726", new Class[0], OrderCheckResult.ContentParams.class);
            } else {
                params = new OrderCheckResult.ContentParams();
                // The address, reimbursement, delivery, email, voucher and optional merged order
                // id fields are filled only when reimbursement is checked, so they keep their
                // defaults otherwise.
                if (this.submitOrderHelper.isReimburseChecked()) {
                    params.address = this.submitOrderHelper.getLatestAddress();
                    params.reimbursement = this.submitOrderHelper.getReimbursement();
                    // mergedOrderId is set only when the helper's value is non-empty.
                    if (!TextUtils.isEmpty(this.submitOrderHelper.getMergedOrderId2())) {
                        params.mergedOrderId = this.submitOrderHelper.getMergedOrderId2();
                    }
                    params.deliveryType = this.submitOrderHelper.getAddressStatus();
                    params.email = this.submitOrderHelper.getAddressText();
                    params.deliveryDate = this.submitOrderHelper.getAddressDescription();
                    params.voucherType = this.submitOrderHelper.getSubmitStatus();
                }
                // Passengers, the military address result, the contact phone, express price, post
                // flag and both prices are set whether or not reimbursement is checked.
                params.selectedPassenger = this.submitOrderHelper.getEventPassengers();
                params.militaryAddressResult = this.submitOrderHelper.militaryAddressResult;
                // provideItinerary stays -1 when there is no military order, and that -1 is what
                // isPostNecessary receives.
                int provideItinerary = -1;
                if (((FlightMilitarySubmitOrderFragment) this.host).getPresenter().orderData != null) {
                    params.militaryOrder = ((FlightMilitarySubmitOrderFragment) this.host).getPresenter().orderData.militaryOrder;
                    params.flightDate = ((FlightMilitarySubmitOrderFragment) this.host).getPresenter().orderData.ticketType;
                    if (((FlightMilitarySubmitOrderFragment) this.host).getPresenter().orderData.militaryOrder != null) {
                        params.linkName = this.submitOrderHelper.getAdultNameOnDate(((FlightMilitarySubmitOrderFragment) this.host).getPresenter().orderData.militaryOrder.getDate());
                        provideItinerary = ((FlightMilitarySubmitOrderFragment) this.host).getPresenter().orderData.militaryOrder.getProvideItinerary();
                        params.departDate = ((FlightMilitarySubmitOrderFragment) this.host).getPresenter().orderData.militaryOrder.getDate();
                    }
                }
                params.linkPhone = this.submitOrderHelper.getContactPhone();
                params.expressPrice = this.submitOrderHelper.getExpressPrice();
                params.needPost = this.submitOrderHelper.isPostNecessary(provideItinerary);
                int singlePrice;
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2b4442c12bfb9529ae7730c2d6bc7080", 4611686018427387904L, new Class[0], Integer.TYPE)) {
                    singlePrice = (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2b4442c12bfb9529ae7730c2d6bc7080", new Class[0], Integer.TYPE);
                } else if (((FlightMilitarySubmitOrderFragment) this.host).getPresenter().orderData != null && ((FlightMilitarySubmitOrderFragment) this.host).getPresenter().orderData.militaryOrder != null) {
                    int fees = ((FlightMilitarySubmitOrderFragment) this.host).getPresenter().orderData.militaryOrder.getAirportFee() + ((FlightMilitarySubmitOrderFragment) this.host).getPresenter().orderData.militaryOrder.getAirportFuelTax();
                    // The single price is ticket price plus airport fee plus fuel tax, for example
                    // 500 + 50 + 20 = 570; it is 0 without a military order.
                    singlePrice = ((FlightMilitarySubmitOrderFragment) this.host).getPresenter().orderData.militaryOrder.getPrice() + fees;
                } else {
                    singlePrice = 0;
                }
                params.singlePrice = singlePrice;
                int totalPrice;
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1b0cf0b038bd9f640bfa563164be1edf", 4611686018427387904L, new Class[0], Integer.TYPE)) {
                    totalPrice = (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1b0cf0b038bd9f640bfa563164be1edf", new Class[0], Integer.TYPE);
                } else {
                    // The total comes from model data stored under this key; if nothing is stored
                    // the total is 0.
                    Integer totalBasePrice = getModel().getData("SubmitOrderInterface.TOTAL_BASE_PRICE_WHIT_ACTIVE_DATA_CHANGED_EVENT", Integer.class);
                    totalPrice = totalBasePrice == null ? 0 : totalBasePrice.intValue();
                }
                params.totalPrice = totalPrice;
            }
            // The order body is built from the params by OrderCheckResult.buildMilitaryContent and
            // sent with a fingerprint from the order data. The success and error callbacks route
            // into the static handlers above.
            FlightRetrofit.getInstance(this.context).militarySubmitOrder(hashMap, OrderCheckResult.buildMilitaryContent(params), ((FlightMilitarySubmitOrderFragment) this.host).getPresenter().orderData.getFingerprint(this.context)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(new Action1<OrderCheckResult>() {
                @Override
                public final void call(OrderCheckResult orderCheckResult) {
                    MilitarySubmitOrderBlock.handleCheckSuccess(MilitarySubmitOrderBlock.this, orderCheckResult);
                }
            }, new Action1<Throwable>() {
                @Override
                public final void call(Throwable th) {
                    MilitarySubmitOrderBlock.handleCheckFailure(MilitarySubmitOrderBlock.this, th);
                }
            });
        }
    }

    /**
     * Returns null when the list is non-empty and every passenger has both card photo URLs;
     * otherwise it returns the shown message. It casts this.context to Activity for the dialog, so
     * the block must be built with an Activity context.
     */
    private String validatePassengers(List<PlanePassengerData> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "3425320b2c0d2fe4a7b5b341a8b7228c", 4611686018427387904L, new Class[]{List.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "3425320b2c0d2fe4a7b5b341a8b7228c", new Class[]{List.class}, String.class);
        }
        String error = "";
        // An empty or null list skips the photo check and goes to the no-passenger dialog at the
        // end.
        if (!CollectionUtils2.isEmpty(list)) {
            for (PlanePassengerData planePassengerData : list) {
                // A passenger missing either the personal-info page URL or the front page URL
                // fails the check, and the loop stops at the first such passenger.
                if (TextUtils.isEmpty(planePassengerData.getCardPersonInfoPageUrl()) || TextUtils.isEmpty(planePassengerData.getCardFrontPageUrl())) {
                    error = FlightConfigStore.getHotConfigMessage("ftkMilitaryPhotoEmpty", "\u8bf7\u4e0a\u4f20\u6b8b\u75be\u519b\u4eba\u8bc1\uff08\u4f24\u6b8b\u4eba\u6c11\u8b66\u5bdf\u8bc1\uff09\u7684\u4e2a\u4eba\u4fe1\u606f\u9875\u548c\u5c01\u9762\u9875");
                    break;
                }
            }
            // An empty error at this point means every passenger passed, so no dialog is shown.
            if (TextUtils.isEmpty(error)) {
                return null;
            }
            // Unlike the toasts in submitOrder, this failure is shown as a dialog with a single
            // acknowledge button.
            DialogUtils.showDialog((Activity) this.context, "", error, 0, this.context.getString(R.string.trip_flight_dialog_bank_check_know), null);
            return error;
        }
        // Uses the same config key and fallback as the passenger check in submitOrder, so both
        // paths show the same wording for an empty list.
        String message = FlightConfigStore.getHotConfigMessage("ftkSubmitOrderAtLeastOnePassengre", this.context.getString(R.string.trip_flight_toast_no_passenger));
        DialogUtils.showDialog((Activity) this.context, "", message, 0, this.context.getString(R.string.trip_flight_dialog_bank_check_know), null);
        return message;
    }
}
