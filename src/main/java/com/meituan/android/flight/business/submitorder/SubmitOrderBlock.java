/*
 * Runs the flight order-filling page's check-and-submit flow. Binding to the fragment registers
 * white-board subscriptions and request models, may post an early Pandora activity request, fires
 * the first price check and, for one-way trips, a can-subscribe request. Check answers land in
 * onCheckResult or handleFirstCheckError, which update the fragment's check block and post
 * FIRST_CHECK_RESULT_EVENT. submitOrder then runs the form verifiers, the local passenger and
 * price checks and the repeated-order check, may show a loading dialog, and sends the second
 * (order) check. That check's answer or error comes back through handleSecondCheckResult or
 * handleSecondCheckError. State is split between the fragment's check block (getOrderBlock on the
 * host) and this block's own SubmitOrderState, and bindFragment must run before any submit, since
 * it creates the models and the click tracker.
 */
package com.meituan.android.flight.business.submitorder;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.meituan.android.flight.R;
import com.meituan.android.flight.business.order.detail.FlightOrderDetailActivity;
import com.meituan.android.flight.business.order.price.OrderPriceHelper;
import com.meituan.android.flight.business.submitorder.address.AddressBlock2;
import com.meituan.android.flight.business.submitorder.dialog.FlightNewSubmitLoadingDialogFragment;
import com.meituan.android.flight.business.submitorder.event.InsuranceSummary;
import com.meituan.android.flight.business.submitorder.model.CanSubscribeBlock;
import com.meituan.android.flight.business.submitorder.model.PassengerBatchOptBlock;
import com.meituan.android.flight.business.submitorder.passenger.PassengerCache;
import com.meituan.android.flight.business.submitorder.xproduct.viewmodel.XProductViewModel;
import com.meituan.android.flight.common.FlightCommonUtils;
import com.meituan.android.flight.common.utils.ErrorMessageUtils;
import com.meituan.android.flight.common.utils.PassengerValidator;
import com.meituan.android.flight.common.utils.verify.VerifyManager;
import com.meituan.android.flight.model.FlightConfigStore;
import com.meituan.android.flight.model.FlightLogRecord;
import com.meituan.android.flight.model.bean.DraftTicketDialogData;
import com.meituan.android.flight.model.bean.FlightSubmitLoadingDataWrapper;
import com.meituan.android.flight.model.bean.PlanePassengerData;
import com.meituan.android.flight.model.bean.pricecheck.CheckResult;
import com.meituan.android.flight.model.bean.twopricecheck.OrderCheckResult;
import com.meituan.android.flight.retrofit.FlightRetrofit;
import com.meituan.android.flight.business.submitorder.dialog.block.FlightSubmitCheckBlock;
import com.meituan.android.flight.business.submitorder.dialog.FlightSubmitLoadingDialogFragment;
import com.meituan.android.flight.reuse.business.voucher.PandoraActiveModel;
import com.meituan.android.flight.model.bean.active.PandoraActiveResult;
import com.meituan.android.flight.business.submitorder.voucher.view.ActiveBeen;
import com.meituan.android.flight.business.submitorder.voucher.FlightVoucherFragment;
import com.meituan.android.flight.business.submitorder.voucher.FlightVoucherVerifyActivity;
import com.meituan.android.flight.reuse.model.ProductTag;
import com.meituan.android.hplus.ripper.block.BlockContainer;
import com.meituan.android.hplus.ripper.model.BaseModel;
import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlock;
import com.meituan.android.trafficayers.utils.AnalyticsUtils;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.trafficayers.utils.DialogUtils;
import com.meituan.android.trafficayers.utils.PageJumpUtils;
import com.meituan.hotel.android.compat.bean.AddressBean;
import com.meituan.hotel.android.compat.config.AppConfig;
import com.meituan.hotel.android.compat.util.ClickChecker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

/**
 * Page block hosted by FlightSubmitOrderFragment. Every use of host below casts it to that
 * fragment, so binding any other host fails at the first cast.
 */
public final class SubmitOrderBlock extends RipperBlock<FlightSubmitOrderFragment> {
    /**
     * Redirect hook read by most methods here. When PatchProxy.isSupport matches a method's key,
     * the call goes to PatchProxy.accessDispatch instead and the body after the guard is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read only by the comparison callbacks in requestCheckResult, which track nothing unless it
     * is greater than 1.
     */
    int checkState;
    /**
     * Model that serves PANDORA_ACTIVE_REQUEST_EVENT. It is null until bindFragment creates it,
     * and both places that post a Pandora request test it first.
     */
    private PandoraActiveModel pandoraActiveBlock;
    /**
     * Model registered under PASSENGER_BATCH_OPT_REQUEST_EVENT by bindFragment; it is
     * package-visible so other code in this package can reach it.
     */
    PassengerBatchOptBlock passengerBatchModel;
    /**
     * Page state built in the constructor over this block's white board. It holds the first check
     * result, the passengers, the contact, the reimburse and member choices, and the
     * addressChanged and repeatedOrderConfirmed flags.
     */
    SubmitOrderState orderBlock;
    /**
     * Model that serves SubmitOrderInterface_CAN_SUBSCRIBE_REQUEST. bindFragment posts the one-way
     * flight bundle only when this has been created.
     */
    private CanSubscribeBlock subscribeBlock;
    /**
     * Fast-click checker created at the end of bindFragment. submitOrder consults it just before
     * sending the second check, and while it is null there is no fast-click gate.
     */
    private ClickChecker submitButtonTracker;
    /** True while submitOrder runs the form's verifiers, whose name checks post passenger changes back here. */
    private boolean verifying;

    /**
     * The white board must be set before SubmitOrderState is built, because the state is handed
     * getWhiteBoard() and reads page events from it.
     */
    public SubmitOrderBlock(Context context, RipperModel ripperModel) {
        super(context);
        // If this redirect runs, neither the white board nor orderBlock is set, and later methods
        // that read orderBlock would find it null.
        if (PatchProxy.isSupport(new Object[]{context, ripperModel}, this, changeQuickRedirect, false, "afe5e02df1287d4c3acdada97dde496e", 6917529027641081856L, new Class[]{Context.class, RipperModel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, ripperModel}, this, changeQuickRedirect, false, "afe5e02df1287d4c3acdada97dde496e", new Class[]{Context.class, RipperModel.class}, Void.TYPE);
            return;
        }
        setWhiteBoard(ripperModel);
        this.orderBlock = new SubmitOrderState(getWhiteBoard(), context);
    }

    /**
     * Entry point used by the block framework; it routes straight into bindFragment, so the host
     * must be a FlightSubmitOrderFragment.
     */
    @Override
    public final void bind(Object fragment) {
        bindFragment((FlightSubmitOrderFragment) fragment);
    }

    /**
     * Shared error path for the three first-check requests in requestCheckResult. It turns the
     * failure into a CheckResult carrying the error's code and message and posts it, so the
     * check-result subscribers redraw the page as they would for a normal answer.
     */
    public static void handleFirstCheckError(SubmitOrderBlock block, Throwable t) {
        if (PatchProxy.isSupport(new Object[]{t}, block, changeQuickRedirect, false, "6a6ba9cbb38b1a9a730e6f71e12592f5", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{t}, block, changeQuickRedirect, false, "6a6ba9cbb38b1a9a730e6f71e12592f5", new Class[]{Throwable.class}, Void.TYPE);
            return;
        }
        // Only failures whose message is exactly "Fail to get data" are tracked, and every caller
        // reports them under the same fixed label, one-way or round trip.
        if (TextUtils.equals(ErrorMessageUtils.getMessage(t), "Fail to get data")) {
            AnalyticsUtils.trackEvent(block.context.getString(R.string.trip_flight_cid_submit_order), block.context.getString(R.string.trip_flight_act_submit_order_error), ErrorMessageUtils.getDetail(t), "roundtripflightpricecheck");
        }
        CheckResult checkResult = new CheckResult(ErrorMessageUtils.getCode(t), ErrorMessageUtils.getMessage(t));
        // Code "50002" keeps the page usable (state 1) only if the check block has already left
        // state 0. For example, "50002" at state 3 gives 1, "50002" at state 0 gives 3, and any
        // other code gives 3.
        if (TextUtils.equals(checkResult.getApiCode(), "50002") && ((FlightSubmitOrderFragment) block.host).getOrderBlock().state != 0) {
            ((FlightSubmitOrderFragment) block.host).getOrderBlock().state = 1;
        } else {
            ((FlightSubmitOrderFragment) block.host).getOrderBlock().state = 3;
        }
        // Posting even on failure makes the FIRST_CHECK_RESULT_EVENT subscribers run, including
        // the one that asks for a fresh Pandora request.
        block.putData("FIRST_CHECK_RESULT_EVENT", checkResult);
    }

    /**
     * Reached from the error callback of the second check sent by submitOrder. The old order
     * result is cleared before the state moves to 5, and the error is stored before updateView, so
     * the redraw sees no result and the new error together.
     */
    public static void handleSecondCheckError(SubmitOrderBlock block, Throwable t) {
        if (PatchProxy.isSupport(new Object[]{t}, block, changeQuickRedirect, false, "d31f969ec76ed91d2b40d17cc923fe09", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{t}, block, changeQuickRedirect, false, "d31f969ec76ed91d2b40d17cc923fe09", new Class[]{Throwable.class}, Void.TYPE);
            return;
        }
        ((FlightSubmitOrderFragment) block.host).getOrderBlock().orderCheckResult = null;
        ((FlightSubmitOrderFragment) block.host).getOrderBlock().updateState(5);
        ((FlightSubmitOrderFragment) block.host).getOrderBlock().error = t;
        ((FlightSubmitOrderFragment) block.host).updateView();
    }

    /**
     * Reached through the ORDER_SUBMIT_PRIVACY_EVENT subscription, which receives what
     * submitOrder's second check posts. The result is stored and the error cleared before anything
     * is judged, so later pay-parameter requests read this answer.
     */
    public static void handleSecondCheckResult(SubmitOrderBlock block, OrderCheckResult orderCheckResult) {
        if (PatchProxy.isSupport(new Object[]{orderCheckResult}, block, changeQuickRedirect, false, "0f84f59102a4060636aa731522796326", 4611686018427387904L, new Class[]{OrderCheckResult.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{orderCheckResult}, block, changeQuickRedirect, false, "0f84f59102a4060636aa731522796326", new Class[]{OrderCheckResult.class}, Void.TYPE);
            return;
        }
        ((FlightSubmitOrderFragment) block.host).getOrderBlock().orderCheckResult = orderCheckResult;
        ((FlightSubmitOrderFragment) block.host).getOrderBlock().error = null;
        // An answer counts as a success when it carries no message, or when its API code is
        // "50001" whatever the message. For example, msg "" with code "10025" succeeds here and
        // still takes the member-mode branch below.
        if (TextUtils.isEmpty(orderCheckResult.getMsg()) || "50001".equals(orderCheckResult.getApiCode())) {
            block.putData("SECOND_CHECK_SUCCESS_EVENT", Boolean.valueOf(true));
            // Flight logging and the click event happen only when order info exists and the answer
            // carries pay parameters; a success without them posts only the success event.
            if (((FlightSubmitOrderFragment) block.host).getOrderBlock().orderInfo != null && orderCheckResult.getPay() != null && orderCheckResult.getPay().getPayParameter() != null) {
                // The log title is orderInfo.baggage and orderInfo.refundRule joined by three
                // dashes, logged together with the answer's forward and backward order ids.
                String title = ((FlightSubmitOrderFragment) block.host).getOrderBlock().orderInfo.baggage + "---" + ((FlightSubmitOrderFragment) block.host).getOrderBlock().orderInfo.refundRule;
                FlightLogRecord.getInstance().postFlightInfo(block.context, title, orderCheckResult.getForwrdOrderId(), orderCheckResult.getBacwardOrderId());
                HashMap hashMap = new HashMap();
                // Special-type orders report the answer's transOrderid as order_id, and all others
                // report its orderid.
                if (((FlightSubmitOrderFragment) block.host).getOrderBlock().orderInfo.isSpecialType()) {
                    hashMap.put("order_id", orderCheckResult.getTransOrderid());
                } else {
                    hashMap.put("order_id", orderCheckResult.getOrderid());
                }
                AnalyticsUtils.trackClick("b_TTz83", hashMap);
            }
        }
        ((FlightSubmitOrderFragment) block.host).getOrderBlock().updateState(5);
        ((FlightSubmitOrderFragment) block.host).updateView();
        // Code "10025" switches member mode off on the stored first check result and reposts it as
        // a first check result. The check block is then re-applied and Pandora asked again, and
        // the page reports code 406.
        if (TextUtils.equals("10025", orderCheckResult.getApiCode())) {
            ((FlightSubmitOrderFragment) block.host).getOrderBlock().getData().setIsMemberModel(false);
            block.putData("FIRST_CHECK_RESULT_EVENT", (Object) ((FlightSubmitOrderFragment) block.host).getOrderBlock().getData());
            PageJumpUtils.report("flight", block.context, "SubmitOrderPage", false, 406, null);
        }
    }

    /**
     * Used by the round-trip path of the pre-first-price mode in requestCheckResult to pass the
     * go-back check's active data on to updateActiveData.
     */
    public static void forwardActiveData(SubmitOrderBlock block, List list) {
        block.updateActiveData(list);
    }

    /**
     * Builds the Pandora parameters from the current order state and posts them. Nothing is posted
     * until bindFragment has created pandoraActiveBlock, nor before a check result is stored
     * (buildContentParams reads its flight). buildPandoraParams can return null, and
     * that value goes into the bundle as it is.
     */
    public static void requestPandoraActive(SubmitOrderBlock block) {
        if (PatchProxy.isSupport(new Object[0], block, changeQuickRedirect, false, "adc426edb617884e07e3289ecb727ac9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], block, changeQuickRedirect, false, "adc426edb617884e07e3289ecb727ac9", new Class[0], Void.TYPE);
            return;
        }
        if (block.orderBlock.checkResult == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("params_content_data", block.buildPandoraParams());
        if (block.pandoraActiveBlock != null) {
            block.getWhiteBoard().putData("PANDORA_ACTIVE_REQUEST_EVENT", bundle);
        }
    }

    /**
     * Wires the block to its fragment. Subscriptions and models are registered before
     * requestCheckResult fires the first check, so the handlers listening for
     * FIRST_CHECK_RESULT_EVENT are in place when onCheckResult or handleFirstCheckError posts.
     */
    public final void bindFragment(FlightSubmitOrderFragment fragment) {
        if (PatchProxy.isSupport(new Object[]{fragment}, this, changeQuickRedirect, false, "27d83a4e6943adcbf74a53cc8d8e89b7", 4611686018427387904L, new Class[]{FlightSubmitOrderFragment.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fragment}, this, changeQuickRedirect, false, "27d83a4e6943adcbf74a53cc8d8e89b7", new Class[]{FlightSubmitOrderFragment.class}, Void.TYPE);
            return;
        }
        super.bind(fragment);
        // Separate redirect for the subscription and model set-up. When it runs, none of the
        // subscriptions below exist and the three models stay null.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d02f6da6e51041406032419fde50f7fa", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d02f6da6e51041406032419fde50f7fa", new Class[0], Void.TYPE);
        } else {
            subscribe("PAGE_DATA", SubmitOrderInfo.class, new Action1<SubmitOrderInfo>() {
                @Override
                public final void call(SubmitOrderInfo submitOrderInfo) {
                }
            });
            // Every first check result is applied to the check block and redraws the page.
            subscribe("FIRST_CHECK_RESULT_EVENT", CheckResult.class, new SubmitOrderBlock$12(this));
            // Every first check result, successful or not, triggers a fresh Pandora activity
            // request built from the current order state (once a result has been stored).
            subscribe("FIRST_CHECK_RESULT_EVENT", CheckResult.class, new Action1<CheckResult>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void call(CheckResult checkResult) {
                    if (PatchProxy.isSupport(new Object[]{checkResult}, this, changeQuickRedirect, false, "3c302ec2a187e3ca6b11b674004675a7", 4611686018427387904L, new Class[]{CheckResult.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{checkResult}, this, changeQuickRedirect, false, "3c302ec2a187e3ca6b11b674004675a7", new Class[]{CheckResult.class}, Void.TYPE);
                        return;
                    }
                    // Goes through the static helper, which returns at once while orderBlock has
                    // no check result and posts only when the Pandora model exists.
                    requestPandoraActive(SubmitOrderBlock.this);
                }
            });
            // The order's answer is the second check's result.
            subscribe("ORDER_SUBMIT_PRIVACY_EVENT", OrderCheckResult.class, new Action1<OrderCheckResult>() {
                @Override
                public final void call(OrderCheckResult orderCheckResult) {
                    handleSecondCheckResult(SubmitOrderBlock.this, orderCheckResult);
                }
            });
            subscribe("SubmitOrderInterface_CAN_SUBSCRIBE_REQUEST", Object.class, new Action1<Object>() {
                @Override
                public final void call(Object obj) {
                }
            });
            // The coupon service's answer becomes the page's chosen activities.
            subscribe("PANDORA_ACTIVE_REQUEST_EVENT", PandoraActiveResult.class, new SubmitOrderBlock$24(this));
            // A passenger edit marks the check block as edited. From then on the price helper's
            // passengerUnchanged flag is false for every later submit. A submit under way is redone
            // with false, so no second loading dialog is shown.
            subscribe("PASSENGER_CHANGED_EVENT", List.class, new Action1<List>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void call(List list) {
                    if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "452de55db7af0142fe293b4bce0197a5", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "452de55db7af0142fe293b4bce0197a5", new Class[]{List.class}, Void.TYPE);
                        return;
                    }
                    ((FlightSubmitOrderFragment) SubmitOrderBlock.this.host).getOrderBlock().passengerEdited = true;
                    // Only a submit under way (its loading dialog up) is redone; an edit alone submits nothing.
                    if (((FlightSubmitOrderFragment) SubmitOrderBlock.this.host).isLoadingShown) {
                        SubmitOrderBlock.this.submitOrder(false);
                    }
                }
            });
            // Moves with the passenger list's scroll. The loading dialog is hidden when the
            // reported y leaves a band between a fifth of the screen height and two thirds of it
            // minus the loading icon's size and margin.
            subscribe("NEW_PASSENGER_SCROLL_EVENT", Integer.class, new Action1<Integer>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void call(Integer scrollPosition) {
                    if (PatchProxy.isSupport(new Object[]{scrollPosition}, this, changeQuickRedirect, false, "a79884cb7b0919acb045508aef3f8ea2", 4611686018427387904L, new Class[]{Integer.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{scrollPosition}, this, changeQuickRedirect, false, "a79884cb7b0919acb045508aef3f8ea2", new Class[]{Integer.class}, Void.TYPE);
                        return;
                    }
                    FlightSubmitOrderFragment flightSubmitOrderFragment = (FlightSubmitOrderFragment) SubmitOrderBlock.this.host;
                    int y = scrollPosition.intValue();
                    if (PatchProxy.isSupport(new Object[]{new Integer(y)}, flightSubmitOrderFragment, FlightSubmitOrderFragment.quickRedirect, false, "ec8bd8980b520fd80ddf30d04aa62cf0", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{new Integer(y)}, flightSubmitOrderFragment, FlightSubmitOrderFragment.quickRedirect, false, "ec8bd8980b520fd80ddf30d04aa62cf0", new Class[]{Integer.TYPE}, Void.TYPE);
                        return;
                    }
                    // Hiding uses the dialog itself rather than dismissing the fragment, so
                    // isLoadingShown stays true. For example, on a 2000-pixel screen with a
                    // 100-pixel dimension the band is 400 to 1233: y 300 hides, 800 shows, 1300
                    // hides.
                    if (flightSubmitOrderFragment.isLoadingShown && flightSubmitOrderFragment.loadingDialog != null) {
                        int screenHeight = flightSubmitOrderFragment.getResources().getDisplayMetrics().heightPixels;
                        if (y < screenHeight / 5 || y > ((screenHeight * 2) / 3) - ((int) flightSubmitOrderFragment.getResources().getDimension(R.dimen.trip_flight_submit_loading_icon_size_and_margin))) {
                            flightSubmitOrderFragment.loadingDialog.getDialog().hide();
                        } else {
                            flightSubmitOrderFragment.loadingDialog.getDialog().show();
                        }
                    }
                }
            });
            // An address change only raises orderBlock.addressChanged; it starts no request and no
            // resubmit here.
            subscribe("ADDRESS_CHANGED_EVENT", AddressBean.class, new Action1<AddressBean>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void call(AddressBean addressBean) {
                    if (PatchProxy.isSupport(new Object[]{addressBean}, this, changeQuickRedirect, false, "19de9aaaacdac891e684d16439c7347f", 4611686018427387904L, new Class[]{AddressBean.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{addressBean}, this, changeQuickRedirect, false, "19de9aaaacdac891e684d16439c7347f", new Class[]{AddressBean.class}, Void.TYPE);
                        return;
                    }
                    SubmitOrderBlock.this.orderBlock.addressChanged = true;
                }
            });
            // The reimburse switch is handed to the fragment's static handler with the unboxed
            // flag.
            subscribe("REIMBURSE_CHECKED_CHANGED_EVENT", Boolean.class, new Action1<Boolean>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void call(Boolean checked) {
                    if (PatchProxy.isSupport(new Object[]{checked}, this, changeQuickRedirect, false, "db4328c29450d857f6e678d4813dd339", 4611686018427387904L, new Class[]{Boolean.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{checked}, this, changeQuickRedirect, false, "db4328c29450d857f6e678d4813dd339", new Class[]{Boolean.class}, Void.TYPE);
                    } else {
                        FlightSubmitOrderFragment.onReimburseCheckedChanged((FlightSubmitOrderFragment) SubmitOrderBlock.this.host, checked.booleanValue());
                    }
                }
            });
            subscribe("REIMBURSE_VIEW_DATA_CHANGED", AddressBlock2.class, new SubmitOrderBlock$29(this));
            // Second subscriber on the same key: it keeps the posted AddressBlock2 as the
            // fragment's reimburseView, alongside the action registered on the line above.
            subscribe("REIMBURSE_VIEW_DATA_CHANGED", AddressBlock2.class, new Action1<AddressBlock2>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void call(AddressBlock2 addressBlock2) {
                    if (PatchProxy.isSupport(new Object[]{addressBlock2}, this, changeQuickRedirect, false, "b5c8545ef577b28392c470b2136ae942", 4611686018427387904L, new Class[]{AddressBlock2.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{addressBlock2}, this, changeQuickRedirect, false, "b5c8545ef577b28392c470b2136ae942", new Class[]{AddressBlock2.class}, Void.TYPE);
                    } else {
                        ((FlightSubmitOrderFragment) SubmitOrderBlock.this.host).reimburseView = addressBlock2;
                    }
                }
            });
            // A member-mode change resubmits at once, and the posted flag becomes showLoading, so
            // switching member mode on opens the loading dialog and switching it off submits
            // without one.
            subscribe("MEMBER_MODE_CHANGED_EVENT", Boolean.class, new Action1<Boolean>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void call(Boolean memberMode) {
                    if (PatchProxy.isSupport(new Object[]{memberMode}, this, changeQuickRedirect, false, "2ef4526d2b75788458686bbb23b5f57b", 4611686018427387904L, new Class[]{Boolean.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{memberMode}, this, changeQuickRedirect, false, "2ef4526d2b75788458686bbb23b5f57b", new Class[]{Boolean.class}, Void.TYPE);
                    } else {
                        SubmitOrderBlock.this.submitOrder(memberMode.booleanValue());
                    }
                }
            });
            // Republishes the total base price under the key that buildContentParams reads as
            // totalPrice and that the insurance subscriber below tests.
            subscribe("TOTAL_BASE_PRICE_DATA_CHANGED_EVENT", Integer.class, new Action1<Integer>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void call(Integer totalBasePrice) {
                    if (PatchProxy.isSupport(new Object[]{totalBasePrice}, this, changeQuickRedirect, false, "5dc3d1baf7c662791223940491897658", 4611686018427387904L, new Class[]{Integer.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{totalBasePrice}, this, changeQuickRedirect, false, "5dc3d1baf7c662791223940491897658", new Class[]{Integer.class}, Void.TYPE);
                    } else {
                        SubmitOrderBlock.this.getWhiteBoard().putData("SubmitOrderInterface.TOTAL_BASE_PRICE_WHIT_ACTIVE_DATA_CHANGED_EVENT", totalBasePrice);
                    }
                }
            });
            subscribe("INSURANCE_CHANGED_EVENT", InsuranceSummary.class, new SubmitOrderBlock$4(this));
            subscribe("INSURANCE_CHANGED_EVENT", InsuranceSummary.class, new Action1<InsuranceSummary>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void call(InsuranceSummary insuranceSummary) {
                    if (PatchProxy.isSupport(new Object[]{insuranceSummary}, this, changeQuickRedirect, false, "56153ee73a52521e82a4fdbff8788620", 4611686018427387904L, new Class[]{InsuranceSummary.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{insuranceSummary}, this, changeQuickRedirect, false, "56153ee73a52521e82a4fdbff8788620", new Class[]{InsuranceSummary.class}, Void.TYPE);
                        return;
                    }
                    // An insurance change triggers a silent submit only while no total price has
                    // been republished. Once any TOTAL_BASE_PRICE_DATA_CHANGED_EVENT has arrived,
                    // insurance changes no longer resubmit.
                    if (SubmitOrderBlock.this.getWhiteBoard().getData("SubmitOrderInterface.TOTAL_BASE_PRICE_WHIT_ACTIVE_DATA_CHANGED_EVENT", Integer.class) == null) {
                        SubmitOrderBlock.this.submitOrder(false);
                    }
                }
            });
            // Hands the second check's pay parameter to whoever asks, under PAY_JUMPER_PARAMS_KEY.
            // When the stored answer has no pay data or no pay parameter, nothing is posted.
            subscribe("NEW_PAY_JUMPER_PARAMS_REQUEST", Object.class, new Action1<Object>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void call(Object obj) {
                    if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "4b11e2f7afa34e79dfab2da1cea434ce", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "4b11e2f7afa34e79dfab2da1cea434ce", new Class[]{Object.class}, Void.TYPE);
                        return;
                    }
                    OrderCheckResult orderCheckResult = ((FlightSubmitOrderFragment) SubmitOrderBlock.this.host).getOrderBlock().orderCheckResult;
                    if (orderCheckResult.getPay() == null || orderCheckResult.getPay().getPayParameter() == null) {
                        return;
                    }
                    SubmitOrderBlock.this.getWhiteBoard().putData("PAY_JUMPER_PARAMS_KEY", orderCheckResult.getPay().getPayParameter());
                }
            });
            // Each model is tied to the event key it serves and to the host as its container, then
            // added to the white board. The Pandora model's key is the same one
            // requestPandoraActive posts bundles to and that the PandoraActiveResult subscriber
            // listens on.
            this.pandoraActiveBlock = new PandoraActiveModel("PANDORA_ACTIVE_REQUEST_EVENT", this.context, (BlockContainer) this.host);
            getWhiteBoard().addModel((BaseModel) this.pandoraActiveBlock);
            this.passengerBatchModel = new PassengerBatchOptBlock("PASSENGER_BATCH_OPT_REQUEST_EVENT", this.context, (BlockContainer) this.host);
            getWhiteBoard().addModel(this.passengerBatchModel);
            this.subscribeBlock = new CanSubscribeBlock(this.context, "SubmitOrderInterface_CAN_SUBSCRIBE_REQUEST", (BlockContainer) this.host);
            getWhiteBoard().addModel(this.subscribeBlock);
        }
        // Redirect for the early Pandora request; when it runs, no early request is posted but the
        // first check below still goes out.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1cd0b52c9254fb1ed8b4aaf098e9b5fc", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1cd0b52c9254fb1ed8b4aaf098e9b5fc", new Class[0], Void.TYPE);
        } else if (((FlightSubmitOrderFragment) this.host).getOrderBlock() != null && ((FlightSubmitOrderFragment) this.host).getOrderBlock().orderInfo != null && !((FlightSubmitOrderFragment) this.host).getOrderBlock().orderInfo.isRoundTrip && !((FlightSubmitOrderFragment) this.host).getOrderBlock().orderInfo.isSpecialType()) {
            Gson gson = new Gson();
            JsonObject jsonObject = new JsonObject();
            // On this path isRoundTrip is false, so getTripType always yields "0" here.
            jsonObject.addProperty("tripType", getTripType(((FlightSubmitOrderFragment) this.host).getOrderBlock().orderInfo));
            jsonObject.addProperty("source", "0");
            jsonObject.addProperty("departCode", ((FlightSubmitOrderFragment) this.host).getOrderBlock().orderInfo.departCode);
            jsonObject.addProperty("arriveCode", ((FlightSubmitOrderFragment) this.host).getOrderBlock().orderInfo.arriveCode);
            // Each of these fields is a one-element array taken from order info: fn from
            // seatClass, siteno from tradeNo, siteType from orderNo and date from ticketType, the
            // same fields buildCheckParams sends as fn and date.
            jsonObject.add("fn", gson.toJsonTree(new String[]{((FlightSubmitOrderFragment) this.host).getOrderBlock().orderInfo.seatClass}));
            jsonObject.add("siteno", gson.toJsonTree(new String[]{((FlightSubmitOrderFragment) this.host).getOrderBlock().orderInfo.tradeNo}));
            jsonObject.add("siteType", gson.toJsonTree(new String[]{((FlightSubmitOrderFragment) this.host).getOrderBlock().orderInfo.orderNo}));
            jsonObject.add("date", gson.toJsonTree(new String[]{((FlightSubmitOrderFragment) this.host).getOrderBlock().orderInfo.ticketType}));
            jsonObject.addProperty("pandoraExpand", ((FlightSubmitOrderFragment) this.host).getOrderBlock().orderInfo.pandoraExpand);
            // With no check result yet, placeholder values go out: an empty productType array,
            // isShare "0" and an empty seat space code.
            if (this.orderBlock == null || this.orderBlock.checkResult == null) {
                jsonObject.add("productType", gson.toJsonTree(new String[0]));
                jsonObject.add("isShare", gson.toJsonTree(new String[]{"0"}));
                jsonObject.add("seatSpaceCode", gson.toJsonTree(new String[]{""}));
            } else {
                jsonObject.add("productType", gson.toJsonTree(this.orderBlock.checkResult.getProductType()));
                // A check result without flight info sends isShare "0" and seat space code "X";
                // with flight info, its shared flag and seat space code are used.
                if (this.orderBlock.checkResult.getFlightInfo() == null) {
                    jsonObject.add("isShare", gson.toJsonTree(new String[]{"0"}));
                    jsonObject.add("seatSpaceCode", gson.toJsonTree(new String[]{"X"}));
                } else {
                    jsonObject.add("isShare", gson.toJsonTree(new Integer[]{this.orderBlock.checkResult.getFlightInfo().getIsShared()}));
                    jsonObject.add("seatSpaceCode", gson.toJsonTree(new String[]{this.orderBlock.checkResult.getFlightInfo().getSeatSpaceCode()}));
                }
                // Without an invalid OTA price, both singlePrice and totalPrice are
                // orderInfo.otaPrice whatever the passenger count, and the price object holds
                // fixed adult fees of "50" and child fees of "0".
                if (this.orderBlock.checkResult.getInvalidOtaPrice() == null) {
                    jsonObject.addProperty("singlePrice", ((FlightSubmitOrderFragment) this.host).getOrderBlock().orderInfo.otaPrice);
                    jsonObject.addProperty("totalPrice", ((FlightSubmitOrderFragment) this.host).getOrderBlock().orderInfo.otaPrice);
                    JsonObject priceObject = new JsonObject();
                    priceObject.addProperty("adultairportfee", "50");
                    priceObject.addProperty("adultfueltax", "50");
                    priceObject.addProperty("adultnopackageprice", ((FlightSubmitOrderFragment) this.host).getOrderBlock().orderInfo.otaPrice);
                    priceObject.addProperty("adultprice", ((FlightSubmitOrderFragment) this.host).getOrderBlock().orderInfo.otaPrice);
                    priceObject.addProperty("childnopackageprice", ((FlightSubmitOrderFragment) this.host).getOrderBlock().orderInfo.otaPrice);
                    priceObject.addProperty("totaladultprice", ((FlightSubmitOrderFragment) this.host).getOrderBlock().orderInfo.otaPrice);
                    priceObject.addProperty("childairportfee", "0");
                    priceObject.addProperty("childfueltax", "0");
                    priceObject.addProperty("isSupportChildTicket", Boolean.valueOf(true));
                    priceObject.addProperty("adultdescription", "");
                    priceObject.addProperty("childnopackageprice", "");
                    jsonObject.add("price", priceObject);
                } else {
                    jsonObject.add("price", gson.toJsonTree(this.orderBlock.checkResult.getInvalidOtaPrice()));
                    // With an invalid OTA price, the single price is the adult fare plus fuel tax
                    // plus airport fee. For example, 500 + 50 + 50 = 600, giving totalPrice 1200
                    // for two latest passengers and 600 when there are none.
                    int singlePrice = this.orderBlock.checkResult.getInvalidOtaPrice().getAdultNoPackagePrice() + this.orderBlock.checkResult.getInvalidOtaPrice().getAdultFuelTax() + this.orderBlock.checkResult.getInvalidOtaPrice().getAdultAirportFee();
                    jsonObject.addProperty("singlePrice", Integer.valueOf(singlePrice));
                    if (CollectionUtils2.isEmpty(this.orderBlock.checkResult.getLatestPassengers())) {
                        jsonObject.addProperty("totalPrice", Integer.valueOf(singlePrice));
                    } else {
                        jsonObject.addProperty("totalPrice", Integer.valueOf(singlePrice * this.orderBlock.checkResult.getLatestPassengers().size()));
                    }
                }
                // Passengers come from the check result's latest passengers, or an empty array
                // when there are none.
                if (CollectionUtils2.isEmpty(this.orderBlock.checkResult.getLatestPassengers())) {
                    jsonObject.add("passenger", gson.toJsonTree(new String[0]));
                } else {
                    jsonObject.add("passenger", gson.toJsonTree(this.orderBlock.checkResult.getLatestPassengers()));
                }
            }
            Bundle bundle = new Bundle();
            bundle.putString("params_content_data", jsonObject.toString());
            // On this path the model normally exists, since it was created above unless the set-up
            // redirect ran.
            if (this.pandoraActiveBlock != null) {
                getWhiteBoard().putData("PANDORA_ACTIVE_REQUEST_EVENT", bundle);
            }
        }
        // The order's payUrl is passed as the check token, the same field submitOrder later sends
        // as token in the second check.
        requestCheckResult(((FlightSubmitOrderFragment) this.host).getOrderBlock().orderInfo.payUrl);
        // The can-subscribe request is made for one-way orders only. Its bundle carries seatClass
        // as flight_no and ticketType as depart_date, and it is posted only when the subscribe
        // model exists.
        if (!((FlightSubmitOrderFragment) this.host).getOrderBlock().orderInfo.isRoundTrip) {
            String flightNo = ((FlightSubmitOrderFragment) this.host).getOrderBlock().orderInfo.seatClass;
            String departCode = ((FlightSubmitOrderFragment) this.host).getOrderBlock().orderInfo.departCode;
            String arriveCode = ((FlightSubmitOrderFragment) this.host).getOrderBlock().orderInfo.arriveCode;
            String departDate = ((FlightSubmitOrderFragment) this.host).getOrderBlock().orderInfo.ticketType;
            if (PatchProxy.isSupport(new Object[]{flightNo, departCode, arriveCode, departDate}, this, changeQuickRedirect, false, "5a8e957e3d776c0c30bd856aa1f04f7d", 4611686018427387904L, new Class[]{String.class, String.class, String.class, String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{flightNo, departCode, arriveCode, departDate}, this, changeQuickRedirect, false, "5a8e957e3d776c0c30bd856aa1f04f7d", new Class[]{String.class, String.class, String.class, String.class}, Void.TYPE);
            } else if (this.subscribeBlock != null) {
                Bundle subscribeBundle = new Bundle();
                subscribeBundle.putString("flight_no", flightNo);
                subscribeBundle.putString("depart_code", departCode);
                subscribeBundle.putString("arrive_code", arriveCode);
                subscribeBundle.putString("depart_date", departDate);
                getWhiteBoard().putData("SubmitOrderInterface_CAN_SUBSCRIBE_REQUEST", subscribeBundle);
            }
        }
        // Created last, after the first check is sent; submitOrder's fast-click gate before the
        // second check depends on it.
        this.submitButtonTracker = new ClickChecker("flight", "FlightSubmitOrderButton");
    }

    /**
     * Maps the order to the Pandora trip type. One-way orders give "0"; round trips give "1" for
     * orderType 0, "2" for 1, "3" for 3, and "0" for any other type such as 2.
     */
    private static String getTripType(SubmitOrderInfo submitOrderInfo) {
        if (PatchProxy.isSupport(new Object[]{submitOrderInfo}, null, changeQuickRedirect, true, "3fb71117759d8b1ed9fed2e87e998438", 4611686018427387904L, new Class[]{SubmitOrderInfo.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{submitOrderInfo}, null, changeQuickRedirect, true, "3fb71117759d8b1ed9fed2e87e998438", new Class[]{SubmitOrderInfo.class}, String.class);
        }
        String tripType = "0";
        if (submitOrderInfo.isRoundTrip) {
            switch (submitOrderInfo.orderType) {
                case 0:
                    tripType = "1";
                    break;
                case 1:
                    tripType = "2";
                    break;
                case 3:
                    tripType = "3";
                    break;
                default:
                    break;
            }
        }
        return tripType;
    }

    /**
     * Runs the whole submit. The steps are form verifiers, then local ticket, age and price
     * checks, then the repeated-order check, then the optional loading dialog, then the second
     * check. Each stop is reported with its own code (418, 403, 404, 417), and showLoading only
     * decides whether the dialog is built.
     */
    public final void submitOrder(boolean showLoading) {
        if (PatchProxy.isSupport(new Object[]{new Byte(showLoading ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "7233979a2d3d92efe06b537b6f1507dc", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(showLoading ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "7233979a2d3d92efe06b537b6f1507dc", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        // The trip type is written to the shared VerifyManager before the re-entry test, so
        // checkAllLayouts below sees this order's type.
        VerifyManager.getInstance().roundTrip = ((FlightSubmitOrderFragment) this.host).getOrderBlock().orderInfo.isRoundTrip;
        // A submit arriving while the verifiers run, for instance from the PASSENGER_CHANGED_EVENT
        // handler, returns here instead of verifying again inside the first pass.
        if (this.verifying) {
            return;
        }
        this.verifying = true;
        boolean verified = VerifyManager.getInstance().checkAllLayouts(true);
        this.verifying = false;
        // A failed form check tells the fragment the submit failed and reports code 418; no local
        // checks or requests follow.
        if (!verified) {
            ((FlightSubmitOrderFragment) this.host).onSubmitFailed();
            PageJumpUtils.report("flight", this.context, "SubmitOrderPage", false, 418, null);
            return;
        }
        // local validation: ticket types, passenger ages, then the price helper's own checks
        boolean passed;
        // Two redirects can each supply the local-check outcome directly; otherwise the checks
        // below compute it.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b3bc403e22d24417c00f8cad87191173", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            passed = ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b3bc403e22d24417c00f8cad87191173", new Class[0], Boolean.TYPE)).booleanValue();
        } else if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "368cf1f750c0e7c252a8e5682db951e7", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            passed = ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "368cf1f750c0e7c252a8e5682db951e7", new Class[0], Boolean.TYPE)).booleanValue();
        } else if (this.orderBlock.checkResult != null && this.orderBlock.checkResult.isSuccess() && this.orderBlock.checkResult.getFlightInfo() != null) {
            long date = this.orderBlock.checkResult.getFlightInfo().getDate();
            // Passengers are counted as adults, children and babies relative to the flight date,
            // so a passenger's type depends on the departure day.
            PassengerValidator.PassengerCount passengerCount = PassengerValidator.countPassengersByType(this.orderBlock.getPassengers(), date);
            boolean ticketSupported;
            if (PatchProxy.isSupport(new Object[]{passengerCount}, this, changeQuickRedirect, false, "ba0df0ced23a5712563dcc65b71ac89f", 4611686018427387904L, new Class[]{PassengerValidator.PassengerCount.class}, Boolean.TYPE)) {
                ticketSupported = ((Boolean) PatchProxy.accessDispatch(new Object[]{passengerCount}, this, changeQuickRedirect, false, "ba0df0ced23a5712563dcc65b71ac89f", new Class[]{PassengerValidator.PassengerCount.class}, Boolean.TYPE)).booleanValue();
            } else if (passengerCount != null && this.orderBlock != null && this.orderBlock.checkResult != null && this.orderBlock.checkResult.getFlightInfo() != null) {
                String message = null;
                int reloadCode;
                // The combined case is tested first. Children and babies both present with neither
                // ticket supported gives reload code 3, unsupported children alone gives 1, and
                // unsupported babies alone gives 2. If children are unsupported but babies are
                // supported, code 1 applies.
                if (passengerCount.hasChildren() && !this.orderBlock.checkResult.isSupportChildTicket() && passengerCount.hasBabies() && !this.orderBlock.checkResult.isSupportBabyTicket()) {
                    // The message is read from the hot config under a case-specific key, with the
                    // formatted local not-supported tips as its second argument, and each case is
                    // reported as 402 with the passenger type's label.
                    message = FlightConfigStore.getHotConfigMessage("ftkSubmitOrderNotSupportBabyChildReload", ((FlightSubmitOrderFragment) this.host).getContext().getString(R.string.trip_flight_submit_not_support_tips, ((FlightSubmitOrderFragment) this.host).getContext().getString(R.string.trip_flight_child_baby)));
                    PageJumpUtils.report("flight", this.context, "SubmitOrderPage", false, 402, ((FlightSubmitOrderFragment) this.host).getContext().getString(R.string.trip_flight_child_baby));
                    reloadCode = 3;
                } else if (passengerCount.hasChildren() && !this.orderBlock.checkResult.isSupportChildTicket()) {
                    message = FlightConfigStore.getHotConfigMessage("ftkSubmitOrderNotSupportChildReload", ((FlightSubmitOrderFragment) this.host).getContext().getString(R.string.trip_flight_submit_not_support_tips, ((FlightSubmitOrderFragment) this.host).getContext().getString(R.string.trip_flight_child)));
                    PageJumpUtils.report("flight", this.context, "SubmitOrderPage", false, 402, ((FlightSubmitOrderFragment) this.host).getContext().getString(R.string.trip_flight_child));
                    reloadCode = 1;
                } else if (passengerCount.hasBabies() && !this.orderBlock.checkResult.isSupportBabyTicket()) {
                    message = FlightConfigStore.getHotConfigMessage("ftkSubmitOrderNotSupportBabyReload", ((FlightSubmitOrderFragment) this.host).getContext().getString(R.string.trip_flight_submit_not_support_tips, ((FlightSubmitOrderFragment) this.host).getContext().getString(R.string.trip_flight_baby)));
                    PageJumpUtils.report("flight", this.context, "SubmitOrderPage", false, 402, ((FlightSubmitOrderFragment) this.host).getContext().getString(R.string.trip_flight_baby));
                    reloadCode = 2;
                } else {
                    reloadCode = 0;
                }
                // A non-empty message stops the submit with a two-button dialog whose second
                // button reloads reference data with the reload code. If the message comes back
                // empty, the mix counts as supported.
                if (!TextUtils.isEmpty(message)) {
                    DialogUtils.showDialog((Activity) this.context, "", message, 0, true, this.context.getString(R.string.trip_flight_dialog_cancel_button), this.context.getString(R.string.trip_flight_dialog_research), new DialogInterface.OnClickListener() {
                        @Override
                        public final void onClick(DialogInterface dialogInterface, int which) {
                            dialogInterface.dismiss();
                        }
                    }, new DialogInterface.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void onClick(DialogInterface dialogInterface, int which) {
                            if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(which)}, this, changeQuickRedirect, false, "202946c5ae40ed28a6e791a309c5483a", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(which)}, this, changeQuickRedirect, false, "202946c5ae40ed28a6e791a309c5483a", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                                return;
                            }
                            ((FlightSubmitOrderFragment) SubmitOrderBlock.this.host).loadReferenceData(reloadCode, "SubmitOrderBlock");
                        }
                    });
                    ticketSupported = false;
                } else {
                    ticketSupported = true;
                }
            } else {
                // Missing passenger counts or flight info also counts as unsupported, ending the
                // submit with 403 but without a dialog.
                ticketSupported = false;
            }
            if (ticketSupported) {
                boolean ageValid;
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "867bd58489342b0cd621e4c447e54446", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
                    ageValid = ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "867bd58489342b0cd621e4c447e54446", new Class[0], Boolean.TYPE)).booleanValue();
                } else if (this.orderBlock != null && this.orderBlock.checkResult != null && this.orderBlock.checkResult.getFlightInfo() != null) {
                    long flightDate = this.orderBlock.checkResult.getFlightInfo().getDate();
                    // The validator returns an error text for the passenger list against the
                    // ticket number and flight date; any non-empty text is shown as a toast and
                    // stops the submit.
                    String ageError = PassengerValidator.validatePassengerList(((FlightSubmitOrderFragment) this.host).getActivity(), this.orderBlock.getPassengers(), this.orderBlock.getTicketNumber(), flightDate);
                    if (!TextUtils.isEmpty(ageError)) {
                        DialogUtils.showToast(((FlightSubmitOrderFragment) this.host).getActivity(), ageError);
                        ageValid = false;
                    } else {
                        ageValid = true;
                    }
                } else {
                    ageValid = false;
                }
                if (ageValid) {
                    OrderPriceHelper.ValidateParams checkParams = new OrderPriceHelper.ValidateParams();
                    checkParams.verifyRule = this.orderBlock.checkResult.getVerifyRules();
                    // Count is children plus babies. For example, 2 adults, 1 child and 1 baby
                    // give count 2 and requiredTickets 3, checked against getTicketNumber().
                    checkParams.count = passengerCount.childCount + passengerCount.babyCount;
                    // Seats: adults and children need one each, against the tickets left.
                    checkParams.requiredTickets = passengerCount.adultCount + passengerCount.childCount;
                    checkParams.availableTickets = this.orderBlock.getTicketNumber();
                    // Insurance entries are rebuilt per passenger from the selected insurance and
                    // the flight date, the same call buildContentParams makes for go-back orders.
                    checkParams.passengers = PassengerCache.buildInsuranceInfos(((FlightSubmitOrderFragment) this.host).getOrderBlock().getSelectedInsurance(), this.orderBlock.getPassengers(), this.orderBlock.checkResult.getFlightInfo().getDate());
                    checkParams.startDate = this.orderBlock.checkResult.getFlightInfo().getDate();
                    // Start and end dates are both the flight date, so the range covers one day.
                    checkParams.endDate = checkParams.startDate;
                    checkParams.needTelephone = this.orderBlock.checkResult.isTelReq();
                    checkParams.primaryText = this.orderBlock.getContactName();
                    checkParams.secondaryText = this.orderBlock.getContactPhone();
                    checkParams.selected = this.orderBlock.isChildPreferential();
                    // The delivery address is validated only when reimbursement is checked, and
                    // the member only in member mode; otherwise those fields stay unset.
                    if (this.orderBlock.isReimburseChecked()) {
                        checkParams.address = this.orderBlock.getDeliveryAddress();
                    }
                    if (this.orderBlock.isMemberMode()) {
                        checkParams.dhMember = this.orderBlock.getMember2();
                    }
                    // The price helper returns an error text, and an empty text means the order
                    // passed. Non-empty errors are tracked under a one-way or round-trip category
                    // and page name before the result is taken.
                    String error = OrderPriceHelper.validateSubmitOrder(this.context, checkParams);
                    if (((FlightSubmitOrderFragment) this.host).getOrderBlock().orderInfo != null && !TextUtils.isEmpty(error)) {
                        String cid = ((FlightSubmitOrderFragment) this.host).getOrderBlock().orderInfo.isRoundTrip ? "0102101134" : "0102101133";
                        String pageName = ((FlightSubmitOrderFragment) this.host).getOrderBlock().orderInfo.isRoundTrip ? "国内往返订单填写页-机票" : "国内订单填写页-机票";
                        Map hashMap = new HashMap();
                        hashMap.put("error", error);
                        AnalyticsUtils.trackEvent(cid, pageName, "点击提交订单-客户端拦截明细", hashMap);
                    }
                    passed = TextUtils.isEmpty(error);
                } else {
                    passed = false;
                }
            } else {
                passed = false;
            }
        } else {
            passed = false;
        }
        // Failure reports 403. A repeated-order hit reports 404 and waits on the dialog, whose pay
        // button clears the way with repeatedOrderConfirmed and calls submitOrder(true) again.
        if (!passed) {
            ((FlightSubmitOrderFragment) this.host).onSubmitFailed();
            PageJumpUtils.report("flight", this.context, "SubmitOrderPage", false, 403, null);
        } else if (checkRepeatedOrder()) {
            PageJumpUtils.report("flight", this.context, "SubmitOrderPage", false, 404, null);
        } else {
            // Dialog content comes in two shapes: a list of CheckItems for the old dialog or
            // DraftTicketDialogData for the new one, chosen by
            // FlightCommonUtils.useNewSubmitDialog.
            if (showLoading) {
                FlightSubmitLoadingDataWrapper flightSubmitLoadingDataWrapper = new FlightSubmitLoadingDataWrapper();
                if (!FlightCommonUtils.useNewSubmitDialog()) {
                    OrderCheckBlock checkBlock = ((FlightSubmitOrderFragment) this.host).getOrderBlock();
                    Context context = this.context;
                    List checkItems;
                    if (PatchProxy.isSupport(new Object[]{context}, checkBlock, OrderCheckBlock.changeQuickRedirect, false, "2bf1dc09c182e7259c70fcade3afe3bc", 4611686018427387904L, new Class[]{Context.class}, List.class)) {
                        checkItems = (List) PatchProxy.accessDispatch(new Object[]{context}, checkBlock, OrderCheckBlock.changeQuickRedirect, false, "2bf1dc09c182e7259c70fcade3afe3bc", new Class[]{Context.class}, List.class);
                    } else if (context != null && !CollectionUtils2.isEmpty(checkBlock.getPassengers()) && checkBlock.orderInfo != null && checkBlock.getData() != null) {
                        // Six items in order: a heading, the route built from baggage and
                        // refundRule, the forward and backward time texts, a passenger heading,
                        // and the passenger names.
                        String flightTitle = OrderPriceHelper.formatRoute(checkBlock.orderInfo.baggage, checkBlock.orderInfo.refundRule, checkBlock.getData().isGoBackOrTransit(), checkBlock.getData().isTransitProduct());
                        String flightInfo = OrderPriceHelper.getForwardTimeText(context, checkBlock.getData());
                        String priceInfo = OrderPriceHelper.getBackwardTimeText(context, checkBlock.getData());
                        String passengerInfo = OrderPriceHelper.getPassengerNamesText(context, checkBlock.getPassengers(), false);
                        checkItems = new ArrayList();
                        checkItems.add(new FlightSubmitCheckBlock.CheckItem("请核对机票信息", true));
                        checkItems.add(new FlightSubmitCheckBlock.CheckItem(flightTitle));
                        checkItems.add(new FlightSubmitCheckBlock.CheckItem(flightInfo));
                        checkItems.add(new FlightSubmitCheckBlock.CheckItem(priceInfo));
                        checkItems.add(new FlightSubmitCheckBlock.CheckItem("乘机人", true));
                        checkItems.add(new FlightSubmitCheckBlock.CheckItem(passengerInfo));
                    } else {
                        checkItems = null;
                    }
                    flightSubmitLoadingDataWrapper.oldCheckData = checkItems;
                } else {
                    OrderCheckBlock checkBlock = ((FlightSubmitOrderFragment) this.host).getOrderBlock();
                    Context context = this.context;
                    List draftTickets;
                    if (PatchProxy.isSupport(new Object[]{context}, checkBlock, OrderCheckBlock.changeQuickRedirect, false, "5a08aa42782535db3acd2be05fd43c4f", 4611686018427387904L, new Class[]{Context.class}, List.class)) {
                        draftTickets = (List) PatchProxy.accessDispatch(new Object[]{context}, checkBlock, OrderCheckBlock.changeQuickRedirect, false, "5a08aa42782535db3acd2be05fd43c4f", new Class[]{Context.class}, List.class);
                    } else if (context != null && !CollectionUtils2.isEmpty(checkBlock.getPassengers()) && checkBlock.orderInfo != null && checkBlock.getData() != null) {
                        draftTickets = new ArrayList();
                        draftTickets.add(new DraftTicketDialogData("请核对机票信息", true));
                        draftTickets.add(OrderPriceHelper.buildDraftTicket(checkBlock.orderInfo.baggage, checkBlock.orderInfo.refundRule, checkBlock.getData().isTransitProduct()));
                        // Go-back orders that are not transit products get one flight-time ticket
                        // per leg; transit and one-way orders get a forward date ticket and a
                        // departure time ticket.
                        if (checkBlock.getData().isGoBackOrTransit() && !checkBlock.getData().isTransitProduct()) {
                            ProductTag backwardTag;
                            ProductTag forwardTag;
                            // Leg tags come from the first two product tags when there are at
                            // least two; otherwise built-in go and return tags are used.
                            if (!CollectionUtils2.isEmpty(checkBlock.getData().getProductTags()) && checkBlock.getData().getProductTags().size() >= 2) {
                                forwardTag = checkBlock.getData().getProductTags().get(0);
                                backwardTag = checkBlock.getData().getProductTags().get(1);
                            } else {
                                forwardTag = new ProductTag("#14cc8f", "去");
                                backwardTag = new ProductTag("#4a92f7", "返");
                            }
                            draftTickets.add(OrderPriceHelper.buildFlightTimeTicket(context, forwardTag, checkBlock.getData(), true));
                            draftTickets.add(OrderPriceHelper.buildFlightTimeTicket(context, backwardTag, checkBlock.getData(), false));
                        } else {
                            draftTickets.add(OrderPriceHelper.buildForwardDateTicket(checkBlock.getData()));
                            draftTickets.add(OrderPriceHelper.buildDepartTimeTicket(checkBlock.getData()));
                        }
                    } else {
                        draftTickets = null;
                    }
                    flightSubmitLoadingDataWrapper.newCheckContentDataTop = draftTickets;
                    // The bottom section comes from the check block's own draft ticket data and is
                    // built whether or not the top section is null.
                    flightSubmitLoadingDataWrapper.newCheckContentDataBottom = ((FlightSubmitOrderFragment) this.host).getOrderBlock().getDraftTicketData(this.context);
                }
                final FlightSubmitOrderFragment flightSubmitOrderFragment = (FlightSubmitOrderFragment) this.host;
                if (PatchProxy.isSupport(new Object[]{flightSubmitLoadingDataWrapper}, flightSubmitOrderFragment, FlightSubmitOrderFragment.quickRedirect, false, "7de498b7fb30de195413843e98f0acdb", 4611686018427387904L, new Class[]{FlightSubmitLoadingDataWrapper.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{flightSubmitLoadingDataWrapper}, flightSubmitOrderFragment, FlightSubmitOrderFragment.quickRedirect, false, "7de498b7fb30de195413843e98f0acdb", new Class[]{FlightSubmitLoadingDataWrapper.class}, Void.TYPE);
                } else if (!flightSubmitOrderFragment.isLoadingShown) {
                    flightSubmitOrderFragment.isLoadingShown = true;
                    flightSubmitOrderFragment.canSubmit = false;
                    if (FlightCommonUtils.useNewSubmitDialog()) {
                        flightSubmitOrderFragment.loadingDialog = FlightNewSubmitLoadingDialogFragment.newInstance(flightSubmitLoadingDataWrapper.newCheckContentDataTop, flightSubmitLoadingDataWrapper.newCheckContentDataBottom);
                    } else {
                        flightSubmitOrderFragment.loadingDialog = FlightSubmitLoadingDialogFragment.newInstance(flightSubmitLoadingDataWrapper.oldCheckData);
                    }
                    // Whichever listener fits the dialog type, closing or finishing dismisses it,
                    // clears loadingDialog and resets isLoadingShown. That lets the next submit
                    // show a dialog again and stops passenger edits from resubmitting.
                    if (flightSubmitOrderFragment.loadingDialog instanceof FlightNewSubmitLoadingDialogFragment) {
                        ((FlightNewSubmitLoadingDialogFragment) flightSubmitOrderFragment.loadingDialog).listener = new FlightNewSubmitLoadingDialogFragment.LoadingListener() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public final void onClose() {
                                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "38fb0a41ec6702d3339f9872d19baaa2", 4611686018427387904L, new Class[0], Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "38fb0a41ec6702d3339f9872d19baaa2", new Class[0], Void.TYPE);
                                    return;
                                }
                                flightSubmitOrderFragment.loadingDialog.dismiss();
                                flightSubmitOrderFragment.loadingDialog = null;
                                flightSubmitOrderFragment.isLoadingShown = false;
                            }

                            @Override
                            public final void onFinish() {
                                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e237e21d13c2d7fbf0512060f5e13455", 4611686018427387904L, new Class[0], Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e237e21d13c2d7fbf0512060f5e13455", new Class[0], Void.TYPE);
                                    return;
                                }
                                flightSubmitOrderFragment.loadingDialog.dismiss();
                                flightSubmitOrderFragment.loadingDialog = null;
                                flightSubmitOrderFragment.isLoadingShown = false;
                            }
                        };
                    } else {
                        ((FlightSubmitLoadingDialogFragment) flightSubmitOrderFragment.loadingDialog).listener = new FlightSubmitCheckBlock.CompletionCallback() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public final void onComplete() {
                                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e6754dd694c9eae86aca1ae199071f7b", 4611686018427387904L, new Class[0], Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e6754dd694c9eae86aca1ae199071f7b", new Class[0], Void.TYPE);
                                    return;
                                }
                                flightSubmitOrderFragment.loadingDialog.dismiss();
                                flightSubmitOrderFragment.loadingDialog = null;
                                flightSubmitOrderFragment.isLoadingShown = false;
                            }
                        };
                    }
                    // Showing needs an attached fragment. When detached, loadingDialog stays
                    // assigned and isLoadingShown stays true with nothing on screen.
                    if (flightSubmitOrderFragment.getContext() != null && flightSubmitOrderFragment.isAdded()) {
                        flightSubmitOrderFragment.loadingDialog.show(flightSubmitOrderFragment.getChildFragmentManager(), "");
                    }
                }
            }
            // The second check goes out from here only when the first check data exists and its
            // enablePreFisrtPrice is 0; otherwise submitOrder ends without a request.
            if (((FlightSubmitOrderFragment) this.host).getOrderBlock().getData() != null && ((FlightSubmitOrderFragment) this.host).getOrderBlock().getData().getEnablePreFisrtPrice() == 0) {
                // A fast repeat tap on the page reports 417 and sends nothing.
                if (this.submitButtonTracker != null && this.submitButtonTracker.isFastClick(((FlightSubmitOrderFragment) this.host).getView())) {
                    PageJumpUtils.report("flight", this.context, "SubmitOrderPage", false, 417, null);
                } else {
                    ((FlightSubmitOrderFragment) this.host).getOrderBlock().checking = false;
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "27e65640596f04acd5610ce672bd9836", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "27e65640596f04acd5610ce672bd9836", new Class[0], Void.TYPE);
                    } else {
                        // Query parameters carry the device id and queryId, payUrl as token when
                        // non-empty, and payType as a decimal string under login.
                        Map<String, String> params = new HashMap<>();
                        params.put("deviceid", AppConfig.getInstance().getDeviceId());
                        params.put("queryId", ((FlightSubmitOrderFragment) this.host).getOrderBlock().orderInfo.queryId);
                        String token = ((FlightSubmitOrderFragment) this.host).getOrderBlock().orderInfo.payUrl;
                        if (!TextUtils.isEmpty(token)) {
                            params.put("token", token);
                        }
                        params.put("login", Integer.toString(((FlightSubmitOrderFragment) this.host).getOrderBlock().orderInfo.payType));
                        OrderCheckResult.ContentParams contentParams = buildContentParams();
                        // The body comes from buildContentParams. The request runs on the io
                        // scheduler, is observed on the main thread and bound to the block's
                        // lifecycle; an answer is posted to ORDER_SUBMIT_PRIVACY_EVENT, and an
                        // error goes to handleSecondCheckError.
                        FlightRetrofit.getInstance(this.context).checkOrderPrice(params, OrderCheckResult.buildContent(contentParams), ((FlightSubmitOrderFragment) this.host).getOrderBlock().orderInfo.getFingerprint(this.context)).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).compose(bindLifecycle()).subscribe(new Action1<OrderCheckResult>() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public final void call(OrderCheckResult orderCheckResult) {
                                if (PatchProxy.isSupport(new Object[]{orderCheckResult}, this, changeQuickRedirect, false, "f2c29c1d2573210c1a0f0bcc4f47d5f9", 4611686018427387904L, new Class[]{OrderCheckResult.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[]{orderCheckResult}, this, changeQuickRedirect, false, "f2c29c1d2573210c1a0f0bcc4f47d5f9", new Class[]{OrderCheckResult.class}, Void.TYPE);
                                } else {
                                    SubmitOrderBlock.this.putData("ORDER_SUBMIT_PRIVACY_EVENT", orderCheckResult);
                                }
                            }
                        }, new Action1<Throwable>() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public final void call(Throwable th) {
                                if (PatchProxy.isSupport(new Object[]{th}, this, changeQuickRedirect, false, "996de1177da8b96e0b48b99f8893370d", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[]{th}, this, changeQuickRedirect, false, "996de1177da8b96e0b48b99f8893370d", new Class[]{Throwable.class}, Void.TYPE);
                                    return;
                                }
                                handleSecondCheckError(SubmitOrderBlock.this, th);
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * Returns true when a repeated-order dialog has been shown and the submit must stop. There is
     * nothing to check without a check result, existing-card rules or passengers, or once the user
     * confirmed.
     */
    private boolean checkRepeatedOrder() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9c742e5cd76c04f8c7aa39eca0205998", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9c742e5cd76c04f8c7aa39eca0205998", new Class[0], Boolean.TYPE)).booleanValue();
        }
        if (this.orderBlock == null || this.orderBlock.checkResult == null || CollectionUtils2.isEmpty(this.orderBlock.checkResult.getExistedCardNumRule()) || CollectionUtils2.isEmpty(this.orderBlock.getPassengers()) || this.orderBlock.repeatedOrderConfirmed) {
            return false;
        }
        // Passengers are scanned in order, and the first whose card number gets a non-empty
        // message from the existing-card rules stops the scan. For example, with passengers A and
        // B where only B matches, the scan stops at B.
        Iterator<PlanePassengerData> it = this.orderBlock.getPassengers().iterator();
        CheckResult.RegInfo matchedRule;
        while (true) {
            if (!it.hasNext()) {
                matchedRule = null;
                break;
            }
            PlanePassengerData passenger = it.next();
            if (!TextUtils.isEmpty(PassengerValidator.validateByRegRules(this.orderBlock.checkResult.getExistedCardNumRule(), passenger.getCardNum()))) {
                // Whichever rule matched, the dialog's order link comes from the first rule in the
                // list.
                matchedRule = this.orderBlock.checkResult.getExistedCardNumRule().get(0);
                break;
            }
        }
        if (matchedRule == null) {
            return false;
        }
        final CheckResult.RegInfo regInfo = matchedRule;
        // The first button confirms and resubmits with loading. That pass skips this check, and
        // buildContentParams sends hasRepeatedOrder true. The second button opens the existing
        // order's detail page from the rule's additional info.
        DialogUtils.showDialog(((FlightSubmitOrderFragment) this.host).getActivity(), "", FlightConfigStore.getHotConfigMessage("ftkSubmitOrderSameAgain", ((FlightSubmitOrderFragment) this.host).getString(R.string.trip_flight_dialog_check_content)), 0, false, ((FlightSubmitOrderFragment) this.host).getString(R.string.trip_flight_dialog_pay_order), ((FlightSubmitOrderFragment) this.host).getString(R.string.trip_flight_dialog_check_order), new DialogInterface.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(DialogInterface dialogInterface, int which) {
                if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(which)}, this, changeQuickRedirect, false, "c111f690896648d5a7c8b2d5f1cd58f1", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(which)}, this, changeQuickRedirect, false, "c111f690896648d5a7c8b2d5f1cd58f1", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                    return;
                }
                getOrderBlock(SubmitOrderBlock.this).repeatedOrderConfirmed = true;
                SubmitOrderBlock.this.submitOrder(true);
            }
        }, new DialogInterface.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(DialogInterface dialogInterface, int which) {
                if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(which)}, this, changeQuickRedirect, false, "ec010731e82b62ea1b864478116b2fcb", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(which)}, this, changeQuickRedirect, false, "ec010731e82b62ea1b864478116b2fcb", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                    return;
                }
                Intent intent = FlightOrderDetailActivity.buildOrderIntent(regInfo.getAdditionalInfo(), "0");
                ((FlightSubmitOrderFragment) SubmitOrderBlock.this.host).startActivity(intent);
            }
        });
        return true;
    }

    /**
     * Gathers the order-check request body from the current order state. Requires
     * orderBlock.checkResult, which is dereferenced without a test; departDate is set only when
     * it has flight info.
     */
    @NonNull
    private OrderCheckResult.ContentParams buildContentParams() {
        boolean needPost;
        List items;
        List selectedInsurance;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "084c6afb0aaecd8f1c31b8eee94f0916", 4611686018427387904L, new Class[0], OrderCheckResult.ContentParams.class)) {
            return (OrderCheckResult.ContentParams) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "084c6afb0aaecd8f1c31b8eee94f0916", new Class[0], OrderCheckResult.ContentParams.class);
        }
        OrderCheckResult.ContentParams contentParams = new OrderCheckResult.ContentParams();
        // Delivery, reimbursement, email, date and voucher fields are filled only when
        // reimbursement is checked; a merged order id is added only when non-empty.
        if (this.orderBlock.isReimburseChecked()) {
            contentParams.address = this.orderBlock.getDeliveryAddress();
            contentParams.reimbursement = this.orderBlock.getReimbursement();
            if (!TextUtils.isEmpty(this.orderBlock.getMergedOrderId2())) {
                contentParams.mergedOrderId = this.orderBlock.getMergedOrderId2();
            }
            contentParams.deliveryType = this.orderBlock.getAddressStatus();
            contentParams.email = this.orderBlock.getAddressText();
            contentParams.deliveryDate = this.orderBlock.getAddressDescription();
            contentParams.voucherType = this.orderBlock.getSubmitStatus();
        }
        // Per-passenger insurance goes in only for go-back or transit results, and that path also
        // reads the result's flight info.
        if (this.orderBlock.checkResult != null && this.orderBlock.checkResult.isGoBackOrTransit()) {
            contentParams.passengerInsuranceInfoList = PassengerCache.buildInsuranceInfos(((FlightSubmitOrderFragment) this.host).getOrderBlock().getSelectedInsurance(), this.orderBlock.getPassengers(), this.orderBlock.checkResult.getFlightInfo().getDate());
        }
        contentParams.selectedPassenger = this.orderBlock.getPassengers();
        contentParams.checkResult = this.orderBlock.checkResult;
        contentParams.flightDate = ((FlightSubmitOrderFragment) this.host).getOrderBlock().orderInfo.ticketType;
        contentParams.expressPrice = this.orderBlock.getExpressPrice();
        contentParams.linkName = this.orderBlock.getContactName();
        contentParams.linkPhone = this.orderBlock.getContactPhone();
        SubmitOrderState submitOrderState = this.orderBlock;
        // needPost is false without a white board. Otherwise it is set only when reimbursement is
        // checked: the result supports post, or the insurance summary requires it. For example,
        // with reimbursement checked, post unsupported and insurance requiring post, it is true.
        if (PatchProxy.isSupport(new Object[0], submitOrderState, SubmitOrderState.patchRedirect, false, "5f77b85f7ed95ab6fc6e39f93c222352", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            needPost = ((Boolean) PatchProxy.accessDispatch(new Object[0], submitOrderState, SubmitOrderState.patchRedirect, false, "5f77b85f7ed95ab6fc6e39f93c222352", new Class[0], Boolean.TYPE)).booleanValue();
        } else if (submitOrderState.ripper == null) {
            needPost = false;
        } else {
            InsuranceSummary insuranceSummary = submitOrderState.ripper.getData("INSURANCE_CHANGED_EVENT", InsuranceSummary.class);
            boolean postRequired = (insuranceSummary == null || insuranceSummary.insuranceItems == null) ? false : insuranceSummary.isPostRequired();
            needPost = submitOrderState.isReimburseChecked() ? submitOrderState.checkResult.isSupportPost() || postRequired : false;
        }
        contentParams.needPost = needPost;
        if (this.orderBlock.checkResult.getFlightInfo() != null) {
            contentParams.departDate = this.orderBlock.checkResult.getFlightInfo().getDate();
        }
        contentParams.backDate = ((FlightSubmitOrderFragment) this.host).getOrderBlock().orderInfo.refundRule;
        // Index 0 picks the chosen coupon and index 1 the chosen activity, matching the active
        // types 0 and 1 that updateActiveData and onVoucherClick use.
        contentParams.selectCoupon = this.orderBlock.getActiveId(0);
        contentParams.selectActiveId = this.orderBlock.getActiveId(1);
        if (this.orderBlock.isMemberMode()) {
            contentParams.dhMember = this.orderBlock.getMember2();
        }
        // Selected extra products come from the X_PRODUCT_COUPON_SELECTED_EVENT summary; with no
        // white board or no summary the list is null.
        if (PatchProxy.isSupport(new Object[0], submitOrderState, SubmitOrderState.patchRedirect, false, "3af36fb66d04c5860a367afd413e617d", 4611686018427387904L, new Class[0], List.class)) {
            items = (List) PatchProxy.accessDispatch(new Object[0], submitOrderState, SubmitOrderState.patchRedirect, false, "3af36fb66d04c5860a367afd413e617d", new Class[0], List.class);
        } else if (submitOrderState.ripper == null) {
            items = null;
        } else {
            XProductViewModel.XProductSummary xProductSummary = submitOrderState.ripper.getData("X_PRODUCT_COUPON_SELECTED_EVENT", XProductViewModel.XProductSummary.class);
            items = xProductSummary != null ? xProductSummary.products : null;
        }
        contentParams.xProductSelecteList = items;
        // Insurance picks are resolved by the check result from the current insurance summary;
        // with no white board, result or summary they are null.
        if (PatchProxy.isSupport(new Object[0], submitOrderState, SubmitOrderState.patchRedirect, false, "8cb7f3e506ef77a07787228262e83aff", 4611686018427387904L, new Class[0], List.class)) {
            selectedInsurance = (List) PatchProxy.accessDispatch(new Object[0], submitOrderState, SubmitOrderState.patchRedirect, false, "8cb7f3e506ef77a07787228262e83aff", new Class[0], List.class);
        } else if (submitOrderState.ripper == null || submitOrderState.checkResult == null) {
            selectedInsurance = null;
        } else {
            InsuranceSummary insuranceSummary = submitOrderState.ripper.getData("INSURANCE_CHANGED_EVENT", InsuranceSummary.class);
            selectedInsurance = insuranceSummary != null ? submitOrderState.checkResult.getSelectedInsurance(insuranceSummary) : null;
        }
        contentParams.xInsResultList = selectedInsurance;
        // The single price depends on member mode and is 0 when no check result is stored.
        contentParams.singlePrice = PatchProxy.isSupport(new Object[0], submitOrderState, SubmitOrderState.patchRedirect, false, "aeb43ea1743dcdff08e721f6155adcae", 4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], submitOrderState, SubmitOrderState.patchRedirect, false, "aeb43ea1743dcdff08e721f6155adcae", new Class[0], Integer.TYPE)).intValue() : submitOrderState.checkResult != null ? submitOrderState.checkResult.getSinglePrice(submitOrderState.isMemberMode()) : 0;
        int totalPrice;
        // The total is the republished total base price, or 0 when none has been posted yet.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4c6f51143195dd8920c24006ae21b750", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            totalPrice = ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4c6f51143195dd8920c24006ae21b750", new Class[0], Integer.TYPE)).intValue();
        } else {
            Integer totalBasePrice = getWhiteBoard().getData("SubmitOrderInterface.TOTAL_BASE_PRICE_WHIT_ACTIVE_DATA_CHANGED_EVENT", Integer.class);
            totalPrice = totalBasePrice == null ? 0 : totalBasePrice.intValue();
        }
        contentParams.totalPrice = totalPrice;
        contentParams.pandoraExpand = ((FlightSubmitOrderFragment) this.host).getOrderBlock().orderInfo.pandoraExpand;
        // The order's source goes out as seckillActivityId, the same field buildCheckParams sends.
        contentParams.seckillActivityId = ((FlightSubmitOrderFragment) this.host).getOrderBlock().orderInfo.source;
        contentParams.useSlfChild = this.orderBlock.isChildPreferential();
        contentParams.hasRepeatedOrder = this.orderBlock.repeatedOrderConfirmed;
        // The seat preference is whatever was last posted under CHOOSE_SEAT_ADVANCE_CHANGED_EVENT,
        // cast to String, or null without a white board.
        contentParams.seatPreference = PatchProxy.isSupport(new Object[0], submitOrderState, SubmitOrderState.patchRedirect, false, "65feabb51e7eec745e0f5f2992f3267f", 4611686018427387904L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], submitOrderState, SubmitOrderState.patchRedirect, false, "65feabb51e7eec745e0f5f2992f3267f", new Class[0], String.class) : submitOrderState.ripper == null ? null : (String) submitOrderState.ripper.getData("CHOOSE_SEAT_ADVANCE_CHANGED_EVENT", Object.class);
        return contentParams;
    }

    /**
     * Builds the Pandora request JSON from buildContentParams plus order info.
     * requestPandoraActive and onVoucherClick call it, and it returns null when the block has no
     * view or the order has no info.
     */
    @NonNull
    public final String buildPandoraParams() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d119d84430bc86229e3551ea59f10b7e", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d119d84430bc86229e3551ea59f10b7e", new Class[0], String.class);
        }
        OrderCheckResult.ContentParams contentParams = buildContentParams();
        if (this.view == null || ((FlightSubmitOrderFragment) this.host).getOrderBlock().orderInfo == null || contentParams == null || contentParams.checkResult == null) {
            return null;
        }
        Gson gson = new Gson();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("tripType", getTripType(((FlightSubmitOrderFragment) this.host).getOrderBlock().orderInfo));
        jsonObject.addProperty("source", "0");
        jsonObject.add("productType", gson.toJsonTree(contentParams.checkResult.getProductType()));
        jsonObject.addProperty("singlePrice", Integer.valueOf(contentParams.singlePrice));
        jsonObject.addProperty("totalPrice", Integer.valueOf(contentParams.totalPrice));
        jsonObject.addProperty("pandoraExpand", contentParams.pandoraExpand);
        jsonObject.addProperty("seckillActivityId", contentParams.seckillActivityId);
        jsonObject.addProperty("departCode", ((FlightSubmitOrderFragment) this.host).getOrderBlock().orderInfo.departCode);
        jsonObject.addProperty("arriveCode", ((FlightSubmitOrderFragment) this.host).getOrderBlock().orderInfo.arriveCode);
        jsonObject.add("passenger", gson.toJsonTree(OrderCheckResult.buildPassenger(contentParams)));
        // A non-linked result sends one-element arrays for its single flight and the member or
        // non-member OTA price depending on dhMember. A linked go-back sends forward and backward
        // pairs and the back price. If either leg is missing, only the common fields go out.
        if (!contentParams.checkResult.isLinkGoBack() && contentParams.checkResult.getFlightInfo() != null) {
            jsonObject.add("fn", gson.toJsonTree(new String[]{contentParams.checkResult.getFlightInfo().getFn()}));
            jsonObject.add("isShare", gson.toJsonTree(new Integer[]{contentParams.checkResult.getFlightInfo().getIsShared()}));
            jsonObject.add("seatSpaceCode", gson.toJsonTree(new String[]{contentParams.checkResult.getFlightInfo().getSeatSpaceCode()}));
            if (contentParams.checkResult.getOtaInfo() != null) {
                // siteno is added only when the result has OTA info, and for linked trips only
                // when both legs do.
                jsonObject.add("siteno", gson.toJsonTree(new String[]{contentParams.checkResult.getOtaInfo().getOtaId()}));
            }
            jsonObject.add("siteType", gson.toJsonTree(new String[]{((FlightSubmitOrderFragment) this.host).getOrderBlock().orderInfo.orderNo}));
            jsonObject.add("date", gson.toJsonTree(new String[]{contentParams.flightDate}));
            jsonObject.add("price", gson.toJsonTree(contentParams.dhMember != null ? contentParams.checkResult.getMemberOtaPrice() : contentParams.checkResult.getNotMemberOtaPrice()));
        } else if (contentParams.checkResult.isLinkGoBack() && contentParams.checkResult.getFlightInfo().getForward() != null && contentParams.checkResult.getFlightInfo().getBackward() != null) {
            jsonObject.add("fn", gson.toJsonTree(new String[]{contentParams.checkResult.getFlightInfo().getForward().getFn(), contentParams.checkResult.getFlightInfo().getBackward().getFn()}));
            jsonObject.add("isShare", gson.toJsonTree(new Integer[]{contentParams.checkResult.getFlightInfo().getForward().getIsShared(), contentParams.checkResult.getFlightInfo().getBackward().getIsShared()}));
            jsonObject.add("seatSpaceCode", gson.toJsonTree(new String[]{contentParams.checkResult.getFlightInfo().getForward().getSeatSpaceCode(), contentParams.checkResult.getFlightInfo().getBackward().getSeatSpaceCode()}));
            if (contentParams.checkResult.getForwardOtaInfo() != null && contentParams.checkResult.getBackwardOtaInfo() != null) {
                jsonObject.add("siteno", gson.toJsonTree(new String[]{contentParams.checkResult.getForwardOtaInfo().getOtaId(), contentParams.checkResult.getBackwardOtaInfo().getOtaId()}));
            }
            jsonObject.add("siteType", gson.toJsonTree(new String[]{((FlightSubmitOrderFragment) this.host).getOrderBlock().orderInfo.orderNo}));
            // Linked trips send two dates: the content flightDate, taken from ticketType, and
            // backDate, taken from refundRule.
            jsonObject.add("date", gson.toJsonTree(new String[]{contentParams.flightDate, contentParams.backDate}));
            jsonObject.add("price", gson.toJsonTree(contentParams.checkResult.getBackPrice()));
        }
        return jsonObject.toString();
    }

    /**
     * Applies a first check answer. Member info sets submitted and member mode, and a success also
     * updates the passenger and seat blocks. State becomes 1 on success and 3 on failure, and
     * FIRST_CHECK_RESULT_EVENT is posted in both cases.
     */
    public final void onCheckResult(CheckResult checkResult) {
        if (PatchProxy.isSupport(new Object[]{checkResult}, this, changeQuickRedirect, false, "4b8485a0df30ea3bb35750d478a47b9a", 4611686018427387904L, new Class[]{CheckResult.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{checkResult}, this, changeQuickRedirect, false, "4b8485a0df30ea3bb35750d478a47b9a", new Class[]{CheckResult.class}, Void.TYPE);
            return;
        }
        // A member ticket count of 0 marks the check block submitted and turns member mode off;
        // any other count turns it on. With no member info, submitted is false and member mode is
        // left unchanged.
        if (checkResult.getMemberInfo() != null) {
            if (checkResult.getMemberInfo().getTicketNumber() == 0) {
                ((FlightSubmitOrderFragment) this.host).getOrderBlock().submitted = true;
                checkResult.setIsMemberModel(false);
            } else {
                ((FlightSubmitOrderFragment) this.host).getOrderBlock().submitted = false;
                checkResult.setIsMemberModel(true);
            }
        } else {
            ((FlightSubmitOrderFragment) this.host).getOrderBlock().submitted = false;
        }
        if (checkResult.isSuccess()) {
            FlightSubmitOrderFragment flightSubmitOrderFragment = (FlightSubmitOrderFragment) this.host;
            boolean isNewUser = checkResult.isNewUser();
            if (PatchProxy.isSupport(new Object[]{new Byte(isNewUser ? (byte) 1 : (byte) 0)}, flightSubmitOrderFragment, FlightSubmitOrderFragment.quickRedirect, false, "023651af20b9207c4f68f588fe86f95a", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Byte(isNewUser ? (byte) 1 : (byte) 0)}, flightSubmitOrderFragment, FlightSubmitOrderFragment.quickRedirect, false, "023651af20b9207c4f68f588fe86f95a", new Class[]{Boolean.TYPE}, Void.TYPE);
            } else if (isNewUser) {
                // New users see the new-passenger block and have the new-old block hidden;
                // returning users get the reverse. Either block may be null and is then skipped.
                if (flightSubmitOrderFragment.newPassengerBlock != null) {
                    flightSubmitOrderFragment.newPassengerBlock.show();
                }
                if (flightSubmitOrderFragment.newOldPassengerBlock != null) {
                    flightSubmitOrderFragment.newOldPassengerBlock.hide();
                }
            } else {
                if (flightSubmitOrderFragment.newPassengerBlock != null) {
                    flightSubmitOrderFragment.newPassengerBlock.hide();
                }
                if (flightSubmitOrderFragment.newOldPassengerBlock != null) {
                    flightSubmitOrderFragment.newOldPassengerBlock.show();
                }
            }
            boolean hasChooseSeatInfo = checkResult.getChooseSeatInfo() != null;
            if (PatchProxy.isSupport(new Object[]{new Byte(hasChooseSeatInfo ? (byte) 1 : (byte) 0)}, flightSubmitOrderFragment, FlightSubmitOrderFragment.quickRedirect, false, "2c78b6132f2b760e54222d0c39266335", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Byte(hasChooseSeatInfo ? (byte) 1 : (byte) 0)}, flightSubmitOrderFragment, FlightSubmitOrderFragment.quickRedirect, false, "2c78b6132f2b760e54222d0c39266335", new Class[]{Boolean.TYPE}, Void.TYPE);
            } else {
                // The seat-advance block is hidden without choose-seat info or when payType is 0,
                // and refreshed when login succeeded, so both can happen in one pass.
                if (!hasChooseSeatInfo || flightSubmitOrderFragment.orderData.payType == 0) {
                    flightSubmitOrderFragment.createSeatAdvanceBlock().hide();
                }
                if (flightSubmitOrderFragment.loginSucceeded) {
                    flightSubmitOrderFragment.createSeatAdvanceBlock().refresh();
                }
            }
            ((FlightSubmitOrderFragment) this.host).getOrderBlock().state = 1;
            putData("FIRST_CHECK_RESULT_EVENT", checkResult);
            return;
        }
        ((FlightSubmitOrderFragment) this.host).getOrderBlock().state = 3;
        putData("FIRST_CHECK_RESULT_EVENT", checkResult);
    }

    /**
     * Sends the first check. In pre-first-price mode, one-way non-special orders send two
     * comparison requests that only feed analytics, while round trips forward only active data.
     * Otherwise the answer goes to onCheckResult; errors always go to handleFirstCheckError.
     */
    public final void requestCheckResult(String token) {
        if (PatchProxy.isSupport(new Object[]{token}, this, changeQuickRedirect, false, "62d1db0c654204a0e56ebdf3a1ec7118", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{token}, this, changeQuickRedirect, false, "62d1db0c654204a0e56ebdf3a1ec7118", new Class[]{String.class}, Void.TYPE);
        } else if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3441b77527f940a777348c24e60dce94", 4611686018427387904L, new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3441b77527f940a777348c24e60dce94", new Class[0], Boolean.TYPE)).booleanValue() : ((FlightSubmitOrderFragment) this.host).getOrderBlock().orderInfo.preFirstPrice) {
            if (PatchProxy.isSupport(new Object[]{token}, this, changeQuickRedirect, false, "7ee92e9f2d67f71b1732587f6fee773f", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{token}, this, changeQuickRedirect, false, "7ee92e9f2d67f71b1732587f6fee773f", new Class[]{String.class}, Void.TYPE);
                return;
            }
            // One-way, non-special orders take the two-request comparison; round trips and special
            // types fall through to the go-back request below.
            if (!((FlightSubmitOrderFragment) this.host).getOrderBlock().orderInfo.isRoundTrip && !((FlightSubmitOrderFragment) this.host).getOrderBlock().orderInfo.isSpecialType()) {
                // counts responses so that only the first of the two parallel requests is compared
                final int[] counter = {0};
                SubmitOrderInfo submitOrderInfo = ((FlightSubmitOrderFragment) this.host).getOrderBlock().orderInfo;
                Map map;
                if (PatchProxy.isSupport(new Object[]{submitOrderInfo}, this, changeQuickRedirect, false, "6a740ece1384e08732a9329b5a6abfc9", 4611686018427387904L, new Class[]{SubmitOrderInfo.class}, Map.class)) {
                    map = (Map) PatchProxy.accessDispatch(new Object[]{submitOrderInfo}, this, changeQuickRedirect, false, "6a740ece1384e08732a9329b5a6abfc9", new Class[]{SubmitOrderInfo.class}, Map.class);
                } else {
                    // Unlike buildCheckParams, this map always sends sharefn and
                    // enablePreFisrtPrice "1", never slfid, and leaves out seckillActivityId.
                    HashMap hashMap = new HashMap();
                    hashMap.put("deviceid", AppConfig.getInstance().getDeviceId());
                    hashMap.put("otasign", submitOrderInfo.primaryPhone);
                    hashMap.put("queryId", submitOrderInfo.queryId);
                    hashMap.put("depart", submitOrderInfo.departCode);
                    hashMap.put("arrive", submitOrderInfo.arriveCode);
                    hashMap.put("date", submitOrderInfo.ticketType);
                    hashMap.put("fn", submitOrderInfo.seatClass);
                    hashMap.put("enablePreFisrtPrice", "1");
                    hashMap.put("sharefn", submitOrderInfo.shareFn);
                    hashMap.put("realSiteNo", submitOrderInfo.realSiteNo);
                    hashMap.put("leadsUrl", submitOrderInfo.leadsUrl);
                    hashMap.put("siteNo", submitOrderInfo.tradeNo);
                    hashMap.put("enss", submitOrderInfo.enss);
                    hashMap.put("isSlf", submitOrderInfo.isSlf);
                    hashMap.put("segTime", submitOrderInfo.segTime);
                    hashMap.put("flightTime", submitOrderInfo.flightTime);
                    hashMap.put("xProductChooseIds", submitOrderInfo.departCity);
                    hashMap.put("xProductIds", submitOrderInfo.arriveCity);
                    hashMap.put("punctualRate", String.valueOf(submitOrderInfo.punctualRate));
                    hashMap.put("isSupportChooseSeat", submitOrderInfo.supportChooseSeat ? "1" : "0");
                    hashMap.put("pandoraExpand", String.valueOf(submitOrderInfo.pandoraExpand));
                    hashMap.put("priceProductType", submitOrderInfo.priceProductType);
                    hashMap.put("reqSource", "0");
                    if (!TextUtils.isEmpty(submitOrderInfo.filter)) {
                        hashMap.put("filter", submitOrderInfo.filter);
                    }
                    map = hashMap;
                }
                if (!TextUtils.isEmpty(token)) {
                    map.put("token", token);
                }
                // The second argument is "1" when payType is 1 and "0" for any other value; the
                // same rule is used by every check request here.
                FlightRetrofit.getInstance(this.context).getCheckResult(map, ((FlightSubmitOrderFragment) this.host).getOrderBlock().orderInfo.payType == 1 ? "1" : "0").compose(bindLifecycle()).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Action1<CheckResult>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void call(CheckResult data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "854ef2196ad9929d93641e5b225a5564", 4611686018427387904L, new Class[]{CheckResult.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "854ef2196ad9929d93641e5b225a5564", new Class[]{CheckResult.class}, Void.TYPE);
                            return;
                        }
                        counter[0] = counter[0] + 1;
                        CheckResult checkResult = ((FlightSubmitOrderFragment) SubmitOrderBlock.this.host).getOrderBlock().getData();
                        // A comparison is tracked only with stored data whose enablePreFisrtPrice
                        // is non-zero, with checkState above 1, and only by the first response to
                        // arrive. If the other request answered first, counter is 2 here and
                        // nothing is tracked.
                        if (checkResult == null || checkResult.getEnablePreFisrtPrice() == 0 || SubmitOrderBlock.this.checkState <= 1 || counter[0] != 1 || data == null) {
                            return;
                        }
                        // Tracked when both succeed but forward prices differ, when prices match
                        // but the stored OTA info shows 0 tickets, or when exactly one of the two
                        // succeeded.
                        if (data.isSuccess() && checkResult.isSuccess()) {
                            if (!TextUtils.equals(checkResult.getForwardPrice(), data.getForwardPrice())) {
                                AnalyticsUtils.trackEvent("0102101174", "国内订单填写页-机票", "不同产品-" + checkResult.getCheckName() + "-" + ((FlightSubmitOrderFragment) SubmitOrderBlock.this.host).getOrderBlock().orderInfo.baggage + "-" + ((FlightSubmitOrderFragment) SubmitOrderBlock.this.host).getOrderBlock().orderInfo.refundRule + "-" + checkResult.getEnablePreFisrtPrice());
                            } else if (checkResult.getOtaInfo() != null && checkResult.getOtaInfo().getTicketNumber() == 0) {
                                AnalyticsUtils.trackEvent("0102101174", "国内订单填写页-机票", "不同产品-" + checkResult.getCheckName() + "-" + ((FlightSubmitOrderFragment) SubmitOrderBlock.this.host).getOrderBlock().orderInfo.baggage + "-" + ((FlightSubmitOrderFragment) SubmitOrderBlock.this.host).getOrderBlock().orderInfo.refundRule + "-" + checkResult.getEnablePreFisrtPrice());
                            }
                        } else if (!checkResult.isSuccess() && data.isSuccess()) {
                            AnalyticsUtils.trackEvent("0102101174", "国内订单填写页-机票", "不同产品-" + checkResult.getCheckName() + "-" + ((FlightSubmitOrderFragment) SubmitOrderBlock.this.host).getOrderBlock().orderInfo.baggage + "-" + ((FlightSubmitOrderFragment) SubmitOrderBlock.this.host).getOrderBlock().orderInfo.refundRule + "-" + checkResult.getEnablePreFisrtPrice());
                        } else if (checkResult.isSuccess() && !data.isSuccess()) {
                            AnalyticsUtils.trackEvent("0102101174", "国内订单填写页-机票", "不同产品-" + checkResult.getCheckName() + "-" + ((FlightSubmitOrderFragment) SubmitOrderBlock.this.host).getOrderBlock().orderInfo.baggage + "-" + ((FlightSubmitOrderFragment) SubmitOrderBlock.this.host).getOrderBlock().orderInfo.refundRule + "-" + checkResult.getEnablePreFisrtPrice());
                        }
                    }
                }, new Action1<Throwable>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void call(Throwable th) {
                        counter[0] = counter[0] + 1;
                        if (PatchProxy.isSupport(new Object[]{th}, this, changeQuickRedirect, false, "66d7d944b81fc7d54cb0d06dab1d2e8e", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{th}, this, changeQuickRedirect, false, "66d7d944b81fc7d54cb0d06dab1d2e8e", new Class[]{Throwable.class}, Void.TYPE);
                            return;
                        }
                        CheckResult checkResult = ((FlightSubmitOrderFragment) SubmitOrderBlock.this.host).getOrderBlock().getData();
                        // An error on this request is tracked only when the stored result
                        // succeeded and this is the first response.
                        if (checkResult == null || checkResult.getEnablePreFisrtPrice() == 0 || SubmitOrderBlock.this.checkState <= 1 || counter[0] != 1 || !checkResult.isSuccess()) {
                            return;
                        }
                        AnalyticsUtils.trackEvent("0102101174", "国内订单填写页-机票", "不同产品-" + checkResult.getCheckName() + "-" + ((FlightSubmitOrderFragment) SubmitOrderBlock.this.host).getOrderBlock().orderInfo.baggage + "-" + ((FlightSubmitOrderFragment) SubmitOrderBlock.this.host).getOrderBlock().orderInfo.refundRule + "-" + checkResult.getEnablePreFisrtPrice());
                    }
                });
                // The second comparison request uses the same parameters as the normal one-way
                // check, and its events carry the other label prefix.
                Map<String, String> checkParams = buildCheckParams(((FlightSubmitOrderFragment) this.host).getOrderBlock().orderInfo);
                if (!TextUtils.isEmpty(token)) {
                    checkParams.put("token", token);
                }
                FlightRetrofit.getInstance(this.context).getCheckResult(checkParams, ((FlightSubmitOrderFragment) this.host).getOrderBlock().orderInfo.payType == 1 ? "1" : "0").compose(bindLifecycle()).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Action1<CheckResult>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void call(CheckResult data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "785db9a53d7954b27fb68c0c0fc507f2", 4611686018427387904L, new Class[]{CheckResult.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "785db9a53d7954b27fb68c0c0fc507f2", new Class[]{CheckResult.class}, Void.TYPE);
                            return;
                        }
                        counter[0] = counter[0] + 1;
                        CheckResult checkResult = ((FlightSubmitOrderFragment) SubmitOrderBlock.this.host).getOrderBlock().getData();
                        if (checkResult == null || checkResult.getEnablePreFisrtPrice() == 0 || SubmitOrderBlock.this.checkState <= 1 || counter[0] != 1 || data == null) {
                            return;
                        }
                        if (data.isSuccess() && checkResult.isSuccess()) {
                            if (!TextUtils.equals(checkResult.getForwardPrice(), data.getForwardPrice())) {
                                AnalyticsUtils.trackEvent("0102101174", "国内订单填写页-机票", "相同产品-" + checkResult.getCheckName() + "-" + ((FlightSubmitOrderFragment) SubmitOrderBlock.this.host).getOrderBlock().orderInfo.baggage + "-" + ((FlightSubmitOrderFragment) SubmitOrderBlock.this.host).getOrderBlock().orderInfo.refundRule + "-" + checkResult.getEnablePreFisrtPrice());
                            } else if (checkResult.getSlfValidatePrice() && data.getOtaInfo() != null && data.getOtaInfo().getTicketNumber() == 0 && checkResult.getOtaInfo() != null && checkResult.getOtaInfo().getTicketNumber() != 0) {
                                AnalyticsUtils.trackEvent("0102101174", "国内订单填写页-机票", "相同产品-" + checkResult.getCheckName() + "-" + ((FlightSubmitOrderFragment) SubmitOrderBlock.this.host).getOrderBlock().orderInfo.baggage + "-" + ((FlightSubmitOrderFragment) SubmitOrderBlock.this.host).getOrderBlock().orderInfo.refundRule + "-" + checkResult.getEnablePreFisrtPrice());
                            }
                        } else if (!checkResult.isSuccess() && data.isSuccess()) {
                            AnalyticsUtils.trackEvent("0102101174", "国内订单填写页-机票", "相同产品-" + checkResult.getCheckName() + "-" + ((FlightSubmitOrderFragment) SubmitOrderBlock.this.host).getOrderBlock().orderInfo.baggage + "-" + ((FlightSubmitOrderFragment) SubmitOrderBlock.this.host).getOrderBlock().orderInfo.refundRule + "-" + checkResult.getEnablePreFisrtPrice());
                        } else if (checkResult.isSuccess() && !data.isSuccess()) {
                            AnalyticsUtils.trackEvent("0102101174", "国内订单填写页-机票", "相同产品-" + checkResult.getCheckName() + "-" + ((FlightSubmitOrderFragment) SubmitOrderBlock.this.host).getOrderBlock().orderInfo.baggage + "-" + ((FlightSubmitOrderFragment) SubmitOrderBlock.this.host).getOrderBlock().orderInfo.refundRule + "-" + checkResult.getEnablePreFisrtPrice());
                        }
                    }
                }, new Action1<Throwable>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void call(Throwable th) {
                        counter[0] = counter[0] + 1;
                        if (PatchProxy.isSupport(new Object[]{th}, this, changeQuickRedirect, false, "415e4ab4efd4e4016dc31c6bafa0194c", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{th}, this, changeQuickRedirect, false, "415e4ab4efd4e4016dc31c6bafa0194c", new Class[]{Throwable.class}, Void.TYPE);
                            return;
                        }
                        CheckResult checkResult = ((FlightSubmitOrderFragment) SubmitOrderBlock.this.host).getOrderBlock().getData();
                        // Errors here are tracked only when the stored result succeeded and has
                        // slfValidatePrice set.
                        if (checkResult == null || checkResult.getEnablePreFisrtPrice() == 0 || SubmitOrderBlock.this.checkState <= 1 || counter[0] != 1 || !checkResult.isSuccess() || !checkResult.getSlfValidatePrice()) {
                            return;
                        }
                        AnalyticsUtils.trackEvent("0102101174", "国内订单填写页-机票", "相同产品-" + checkResult.getCheckName() + "-" + ((FlightSubmitOrderFragment) SubmitOrderBlock.this.host).getOrderBlock().orderInfo.baggage + "-" + ((FlightSubmitOrderFragment) SubmitOrderBlock.this.host).getOrderBlock().orderInfo.refundRule + "-" + checkResult.getEnablePreFisrtPrice());
                    }
                });
                return;
            }
            // In this mode the round-trip answer is not applied to the page; only its active data
            // is reordered and posted, while an error still goes through handleFirstCheckError.
            FlightRetrofit.getInstance(this.context).getGoBackCheckResult(((FlightSubmitOrderFragment) this.host).getOrderBlock().orderInfo.primaryPhone, token, buildGoBackCheckParams(((FlightSubmitOrderFragment) this.host).getOrderBlock().orderInfo), ((FlightSubmitOrderFragment) this.host).getOrderBlock().orderInfo.payType == 1 ? "1" : "0").subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).compose(bindLifecycle()).subscribe(new Action1<CheckResult>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void call(CheckResult data) {
                    if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "603467a6e7d72a2df4c5e6feb6abcf0f", 4611686018427387904L, new Class[]{CheckResult.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "603467a6e7d72a2df4c5e6feb6abcf0f", new Class[]{CheckResult.class}, Void.TYPE);
                    } else {
                        forwardActiveData(SubmitOrderBlock.this, data.getActiveData());
                    }
                }
            }, new Action1<Throwable>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void call(Throwable th) {
                    if (PatchProxy.isSupport(new Object[]{th}, this, changeQuickRedirect, false, "8602090c57feff9f34961c40d14b0be8", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{th}, this, changeQuickRedirect, false, "8602090c57feff9f34961c40d14b0be8", new Class[]{Throwable.class}, Void.TYPE);
                        return;
                    }
                    handleFirstCheckError(SubmitOrderBlock.this, th);
                }
            });
        } else if (PatchProxy.isSupport(new Object[]{token}, this, changeQuickRedirect, false, "fbebc1fba0ff0c9661f0ed5753930ed7", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{token}, this, changeQuickRedirect, false, "fbebc1fba0ff0c9661f0ed5753930ed7", new Class[]{String.class}, Void.TYPE);
        } else if (!((FlightSubmitOrderFragment) this.host).getOrderBlock().orderInfo.isRoundTrip && !((FlightSubmitOrderFragment) this.host).getOrderBlock().orderInfo.isSpecialType()) {
            Map<String, String> checkParams = buildCheckParams(((FlightSubmitOrderFragment) this.host).getOrderBlock().orderInfo);
            if (!TextUtils.isEmpty(token)) {
                checkParams.put("token", token);
            }
            FlightRetrofit.getInstance(this.context).getCheckResult(checkParams, ((FlightSubmitOrderFragment) this.host).getOrderBlock().orderInfo.payType == 1 ? "1" : "0").compose(bindLifecycle()).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Action1<CheckResult>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void call(CheckResult data) {
                    if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "0a1ef04d27f9a9b52db5b42ac4764064", 4611686018427387904L, new Class[]{CheckResult.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "0a1ef04d27f9a9b52db5b42ac4764064", new Class[]{CheckResult.class}, Void.TYPE);
                    } else {
                        SubmitOrderBlock.this.onCheckResult(data);
                    }
                }
            }, new Action1<Throwable>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void call(Throwable th) {
                    if (PatchProxy.isSupport(new Object[]{th}, this, changeQuickRedirect, false, "f00c4372d8d06c78b567c95093b10cb3", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{th}, this, changeQuickRedirect, false, "f00c4372d8d06c78b567c95093b10cb3", new Class[]{Throwable.class}, Void.TYPE);
                        return;
                    }
                    handleFirstCheckError(SubmitOrderBlock.this, th);
                }
            });
        } else {
            FlightRetrofit.getInstance(this.context).getGoBackCheckResult(((FlightSubmitOrderFragment) this.host).getOrderBlock().orderInfo.primaryPhone, token, buildGoBackCheckParams(((FlightSubmitOrderFragment) this.host).getOrderBlock().orderInfo), ((FlightSubmitOrderFragment) this.host).getOrderBlock().orderInfo.payType == 1 ? "1" : "0").compose(bindLifecycle()).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Action1<CheckResult>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void call(CheckResult data) {
                    if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "c81deddf8f4e7da22514b9171000f67a", 4611686018427387904L, new Class[]{CheckResult.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "c81deddf8f4e7da22514b9171000f67a", new Class[]{CheckResult.class}, Void.TYPE);
                    } else {
                        SubmitOrderBlock.this.onCheckResult(data);
                    }
                }
            }, new Action1<Throwable>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void call(Throwable th) {
                    if (PatchProxy.isSupport(new Object[]{th}, this, changeQuickRedirect, false, "9250cc026a74b375388e7aee07b1b0d0", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{th}, this, changeQuickRedirect, false, "9250cc026a74b375388e7aee07b1b0d0", new Class[]{Throwable.class}, Void.TYPE);
                        return;
                    }
                    handleFirstCheckError(SubmitOrderBlock.this, th);
                }
            });
        }
    }

    /**
     * Builds the one-way check query. Available orders send slfid, and the rest send sharefn with
     * enablePreFisrtPrice "0". filter is added only when non-empty. The map is returned mutable so
     * callers can add the token.
     */
    public final Map<String, String> buildCheckParams(SubmitOrderInfo submitOrderInfo) {
        if (PatchProxy.isSupport(new Object[]{submitOrderInfo}, this, changeQuickRedirect, false, "6705cd7bb424d57df1b62153e8c1f98f", 4611686018427387904L, new Class[]{SubmitOrderInfo.class}, Map.class)) {
            return (Map) PatchProxy.accessDispatch(new Object[]{submitOrderInfo}, this, changeQuickRedirect, false, "6705cd7bb424d57df1b62153e8c1f98f", new Class[]{SubmitOrderInfo.class}, Map.class);
        }
        HashMap hashMap = new HashMap();
        hashMap.put("deviceid", AppConfig.getInstance().getDeviceId());
        hashMap.put("otasign", submitOrderInfo.primaryPhone);
        hashMap.put("queryId", submitOrderInfo.queryId);
        hashMap.put("depart", submitOrderInfo.departCode);
        hashMap.put("arrive", submitOrderInfo.arriveCode);
        hashMap.put("date", submitOrderInfo.ticketType);
        hashMap.put("realSiteNo", submitOrderInfo.realSiteNo);
        hashMap.put("leadsUrl", submitOrderInfo.leadsUrl);
        hashMap.put("siteNo", submitOrderInfo.tradeNo);
        hashMap.put("enss", submitOrderInfo.enss);
        hashMap.put("isSlf", submitOrderInfo.isSlf);
        hashMap.put("segTime", submitOrderInfo.segTime);
        hashMap.put("flightTime", submitOrderInfo.flightTime);
        hashMap.put("xProductChooseIds", submitOrderInfo.departCity);
        hashMap.put("xProductIds", submitOrderInfo.arriveCity);
        hashMap.put("fn", submitOrderInfo.seatClass);
        if (submitOrderInfo.isAvailable()) {
            hashMap.put("slfid", submitOrderInfo.slfId);
        } else {
            hashMap.put("sharefn", submitOrderInfo.shareFn);
            hashMap.put("enablePreFisrtPrice", "0");
        }
        hashMap.put("punctualRate", String.valueOf(submitOrderInfo.punctualRate));
        hashMap.put("isSupportChooseSeat", submitOrderInfo.supportChooseSeat ? "1" : "0");
        hashMap.put("pandoraExpand", String.valueOf(submitOrderInfo.pandoraExpand));
        hashMap.put("seckillActivityId", String.valueOf(submitOrderInfo.source));
        hashMap.put("priceProductType", submitOrderInfo.priceProductType);
        hashMap.put("reqSource", "0");
        if (TextUtils.isEmpty(submitOrderInfo.filter)) {
            return hashMap;
        }
        hashMap.put("filter", submitOrderInfo.filter);
        return hashMap;
    }

    /**
     * Builds the go-back query. orderType 2 adds forward and backward dates from baggage and
     * refundRule, and any non-zero type adds both OTA signs. For example, type 0 sends neither,
     * type 1 sends signs only, and type 2 sends both.
     */
    public final Map<String, String> buildGoBackCheckParams(SubmitOrderInfo submitOrderInfo) {
        if (PatchProxy.isSupport(new Object[]{submitOrderInfo}, this, changeQuickRedirect, false, "f0e2e9d98a07d26396b93cb912b0fbcc", 4611686018427387904L, new Class[]{SubmitOrderInfo.class}, Map.class)) {
            return (Map) PatchProxy.accessDispatch(new Object[]{submitOrderInfo}, this, changeQuickRedirect, false, "f0e2e9d98a07d26396b93cb912b0fbcc", new Class[]{SubmitOrderInfo.class}, Map.class);
        }
        HashMap hashMap = new HashMap();
        if (submitOrderInfo.orderType == 2) {
            hashMap.put("forwardDate", submitOrderInfo.baggage);
            hashMap.put("backwardDate", submitOrderInfo.refundRule);
        }
        if (submitOrderInfo.orderType != 0) {
            hashMap.put("forwardOtasign", submitOrderInfo.forwardOtaSign);
            hashMap.put("backwardOtasign", submitOrderInfo.backwardOtaSign);
        }
        hashMap.put("departCode", submitOrderInfo.departCode);
        hashMap.put("arriveCode", submitOrderInfo.arriveCode);
        hashMap.put("deviceid", AppConfig.getInstance().getDeviceId());
        hashMap.put("src", "kxmb_mt");
        // product is the order type as a decimal string, and the two punctuality rates are
        // adultCount and childCount as strings.
        hashMap.put("product", String.valueOf(submitOrderInfo.orderType));
        hashMap.put("bookingJump", submitOrderInfo.bookingJump);
        hashMap.put("forwardPunctualityRate", String.valueOf(submitOrderInfo.adultCount));
        hashMap.put("backPunctualityRate", String.valueOf(submitOrderInfo.childCount));
        hashMap.put("pandoraExpand", String.valueOf(submitOrderInfo.pandoraExpand));
        hashMap.put("xProductChooseIds", submitOrderInfo.departCity);
        hashMap.put("xProductIds", submitOrderInfo.arriveCity);
        return hashMap;
    }

    /**
     * Orders chosen activities for posting. Type 0 items go to the front, each later one ahead of
     * earlier ones; type 1 items go to the back in order; other types are dropped. A null list
     * posts nothing, and an empty list posts an empty list.
     */
    void updateActiveData(List<ActiveBeen.ActiveItem> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "f9fd7f0669880c04840edaae71f441ca", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "f9fd7f0669880c04840edaae71f441ca", new Class[]{List.class}, Void.TYPE);
        } else if (list != null) {
            LinkedList linkedList = new LinkedList();
            for (ActiveBeen.ActiveItem activeItem : list) {
                if (activeItem.getActiveType() == 0) {
                    // For example, [A(type 1), C1(type 0), C2(type 0), B(type 1), X(type 2)]
                    // becomes [C2, C1, A, B].
                    linkedList.addFirst(activeItem);
                } else if (activeItem.getActiveType() == 1) {
                    linkedList.addLast(activeItem);
                }
            }
            putData("ACTIVE_DATA_CHANGED_EVENT", linkedList);
        }
    }

    /**
     * Static accessor that the repeated-order dialog uses to reach this block's SubmitOrderState
     * from inside its listener.
     */
    public static SubmitOrderState getOrderBlock(SubmitOrderBlock submitOrderBlock) {
        return submitOrderBlock.orderBlock;
    }

    /**
     * Index of the passenger whose contact is being picked from the address book; the picked
     * contact comes back with it.
     */
    int contactIndex;

    /** The activities chosen on the voucher page replace the page's activities. */
    public final void onActivesSelected(List<ActiveBeen.ActiveItem> actives) {
        // Goes through updateActiveData, so the same reordering and filtering apply and a null
        // list leaves the posted activities unchanged.
        updateActiveData(actives);
    }

    /**
     * Opens the voucher page with the page's chosen coupon (type 0) and activity (type 1) preselected;
     * its choice comes back to the fragment under request code 212.
     */
    public final void onVoucherClick(SubmitOrderInfo orderInfo) {
        try {
            FlightVoucherFragment.VoucherParams voucherParams = new FlightVoucherFragment.VoucherParams();
            // When several items share a type, the last one in the list wins as the preselected
            // id.
            List list = getWhiteBoard().getData("ACTIVE_DATA_CHANGED_EVENT", List.class);
            if (list != null) {
                for (Object item : list) {
                    ActiveBeen.ActiveItem next = (ActiveBeen.ActiveItem) item;
                    if (next.getActiveType() == 1) {
                        voucherParams.selectedActiveId = next.getId();
                    } else if (next.getActiveType() == 0) {
                        voucherParams.selectedVoucherId = next.getId();
                    }
                }
            }
            // The voucher page gets the same JSON as the Pandora request, which is null when the
            // block has no view or the order has no info.
            voucherParams.params = buildPandoraParams();
            // The price is read from the original TOTAL_BASE_PRICE_DATA_CHANGED_EVENT key rather
            // than the republished one, and is 0 when none has been posted.
            Integer price = getWhiteBoard().getData("TOTAL_BASE_PRICE_DATA_CHANGED_EVENT", Integer.class);
            voucherParams.price = price == null ? 0 : price.intValue();
            ((FlightSubmitOrderFragment) this.host).startActivityForResult(FlightVoucherVerifyActivity.createIntent(voucherParams), 212);
        } catch (Exception e) {
            // The tap then does nothing.
        }
    }
}
