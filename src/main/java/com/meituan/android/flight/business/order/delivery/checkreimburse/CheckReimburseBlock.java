/*
 * Acts as presenter for one order's reimbursement-voucher delivery screen, sharing its state with
 * the paired view block through viewBlock.getState(). In onAttach it registers two requests and
 * subscribes three whiteboard channels. The reimburse info result is stored in that shared state
 * and may trigger an express tracking lookup, whose result is pushed to the view through
 * notifyChanged codes. onEvent turns the pending actionType set in the view state into navigation,
 * a payment-parameter request, a cancel confirmation, an address edit or an email resend. The
 * static helpers take the block as an argument so the listener classes in this package can reach
 * its private fields. onAttach must run before action 2, because it creates deliveryPayBlock.
 */
package com.meituan.android.flight.business.order.delivery.checkreimburse;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.meituan.android.cashier.CashierHelper;
import com.meituan.android.flight.R;
import com.meituan.android.flight.business.order.delivery.DeliveryPayBlock;
import com.meituan.android.flight.business.order.delivery.express.FlightDeliveryExpressActivity;
import com.meituan.android.flight.business.order.delivery.obtainreimburse.FlightObtainDeliveryActivity;
import com.meituan.android.flight.business.order.detail.reimburse.ExpressInfoRequest;
import com.meituan.android.flight.business.submitorder.event.EventBus;
import com.meituan.android.flight.common.utils.ErrorMessageUtils;
import com.meituan.android.flight.model.bean.ExpressDetailResult;
import com.meituan.android.flight.model.bean.SimpleResult;
import com.meituan.android.flight.model.bean.Voucher;
import com.meituan.android.flight.model.bean.delivery.CheckReimburseResult;
import com.meituan.android.flight.model.bean.delivery.DeliveryPayParamBean;
import com.meituan.android.flight.retrofit.FlightRetrofit;
import com.meituan.android.hplus.ripper.block.BlockContainer;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlock;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlockState;
import com.meituan.android.trafficayers.common.utils.RouteBuilder;
import com.meituan.android.trafficayers.utils.DialogUtils;
import com.meituan.hotel.android.compat.config.AppConfig;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public final class CheckReimburseBlock extends RipperBlock<CheckReimburseBlock2> {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Used by every request and page launch. When it is empty, action 1 and cancelDelivery2 do
     * nothing.
     */
    private String orderId;
    /**
     * Used where an Activity is needed to launch pages or dialogs. Action 2, action 4 and
     * openOrderPage skip their work when it is null.
     */
    private Activity activity;
    /**
     * Stays null until onAttach creates it and registers it as a request. Action 2 sets its
     * parameters before raising delivery_pay_param_request.
     */
    private DeliveryPayBlock deliveryPayBlock;

    /**
     * Creates the paired view block and points its presenter back at this block, so the view can
     * reach it.
     */
    public CheckReimburseBlock(Activity activity, String orderId) {
        super(activity);
        if (PatchProxy.isSupport(new Object[]{activity, orderId}, this, patchRedirect, false, "af37183927720a2af6032b4309c46230", 6917529027641081856L, new Class[]{Activity.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, orderId}, this, patchRedirect, false, "af37183927720a2af6032b4309c46230", new Class[]{Activity.class, String.class}, Void.TYPE);
            // Returning here skips storing activity and orderId and creating the view block.
            return;
        }
        this.activity = activity;
        this.orderId = orderId;
        viewBlock = new CheckReimburseBlock2(activity);
        viewBlock.presenter = this;
    }

    @Override
    public final void onAttach(BlockContainer container) {
        if (PatchProxy.isSupport(new Object[]{container}, this, patchRedirect, false, "4e4b01286c7f855a7d51c31df1cb92e2", 4611686018427387904L, new Class[]{BlockContainer.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{container}, this, patchRedirect, false, "4e4b01286c7f855a7d51c31df1cb92e2", new Class[]{BlockContainer.class}, Void.TYPE);
            return;
        }
        super.onAttach(container);
        // Registered under the same key that the reimburse-info subscriber posts its Bundle to and
        // that the express-info subscriber below listens on.
        addRequest(new ExpressInfoRequest("REQUEST_EXPRESS_INFO", context, container));
        this.deliveryPayBlock = new DeliveryPayBlock("delivery_pay_param_request", context, container);
        addRequest(this.deliveryPayBlock);
        // The reimburse info result is stored in view state first, then an express lookup follows
        // only for a type-1 voucher that has a tracking number and supplier.
        subscribe("reimburse_info_request", CheckReimburseResult.class, new Action1<CheckReimburseResult>() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void call(CheckReimburseResult checkReimburseResult) {
                if (PatchProxy.isSupport(new Object[]{checkReimburseResult}, this, patchRedirect, false, "449010e55ccaf185fce6188ef746ac68", 4611686018427387904L, new Class[]{CheckReimburseResult.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{checkReimburseResult}, this, patchRedirect, false, "449010e55ccaf185fce6188ef746ac68", new Class[]{CheckReimburseResult.class}, Void.TYPE);
                } else if (checkReimburseResult != null) {
                    // Stored before the checks below, because actions 2, 3 and 4 and
                    // EditAddressConfirmListener read reimburseResult even when no express lookup
                    // follows.
                    CheckReimburseBlock.this.viewBlock.getState().reimburseResult = checkReimburseResult;
                    CheckReimburseBlock.this.viewBlock.getState().notifyChanged(65535);
                    String trackingNo = checkReimburseResult.getTrackingNo();
                    String supplierId = String.valueOf(checkReimburseResult.getSupplierId());
                    Voucher voucher = CheckReimburseBlock.this.viewBlock.getState().reimburseResult.getVoucher();
                    // Example: tracking number "SF123" with a voucher of type 1 continues. A null
                    // voucher, an empty tracking number or a voucher of type 2 stops here, after
                    // only the 65535 notification.
                    if (TextUtils.isEmpty(trackingNo) || TextUtils.isEmpty(supplierId) || voucher == null || voucher.getType() != 1) {
                        return;
                    }
                    // Code 1111 is sent before the lookup is posted, so it reaches the view ahead
                    // of the 1113 or 1112 that the express-info subscriber sends.
                    CheckReimburseBlock.this.viewBlock.getState().notifyChanged(1111);
                    Bundle bundle = new Bundle();
                    bundle.putString("PARAMS_TRACK_NO", trackingNo);
                    bundle.putString("PARAMS_SUPPLIER", supplierId);
                    bundle.putString("PARAMS_FLIGHTDATE", checkReimburseResult.getFlightDate());
                    // Hands the tracking number, supplier and flight date to the whiteboard under
                    // the key the ExpressInfoRequest was registered with.
                    CheckReimburseBlock.this.getWhiteBoard().post("REQUEST_EXPRESS_INFO", bundle);
                }
            }
        });
        // An ExpressDetailResult is stored in view state and reported with code 1113. Any other
        // value on this key, including null, is reported with code 1112.
        subscribe("REQUEST_EXPRESS_INFO", Object.class, new Action1<Object>() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void call(Object obj) {
                if (PatchProxy.isSupport(new Object[]{obj}, this, patchRedirect, false, "53be7d5b79a8050f2d21a09dd203d661", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{obj}, this, patchRedirect, false, "53be7d5b79a8050f2d21a09dd203d661", new Class[]{Object.class}, Void.TYPE);
                } else if (obj instanceof ExpressDetailResult) {
                    CheckReimburseBlock.this.viewBlock.getState().expressDetail = (ExpressDetailResult) obj;
                    CheckReimburseBlock.this.viewBlock.getState().notifyChanged(1113);
                } else {
                    CheckReimburseBlock.this.viewBlock.getState().notifyChanged(1112);
                }
            }
        });
        // Receives the result of the payment-parameter request raised by action 2. It hides the
        // progress dialog, then opens the cashier, confirms and returns to the order page, or
        // shows the server's message. A Throwable is shown as an error message, and nothing runs
        // while the activity is finishing.
        subscribe("delivery_pay_param_request", Object.class, new Action1<Object>() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void call(Object obj) {
                if (PatchProxy.isSupport(new Object[]{obj}, this, patchRedirect, false, "bf9816c3e341c488d667d0fbca1370f2", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{obj}, this, patchRedirect, false, "bf9816c3e341c488d667d0fbca1370f2", new Class[]{Object.class}, Void.TYPE);
                } else if (CheckReimburseBlock.isActivityFinishing(CheckReimburseBlock.this)) {
                } else {
                    CheckReimburseBlock.this.sendEvent("hide_progress_dialog", (Object) null);
                    if (obj instanceof DeliveryPayParamBean) {
                        DeliveryPayParamBean deliveryPayParamBean = (DeliveryPayParamBean) obj;
                        // Kept in view state even when the request reports failure.
                        CheckReimburseBlock.this.viewBlock.getState().deliveryPayParam = deliveryPayParamBean;
                        if (deliveryPayParamBean.isSuccess()) {
                            // If payment is needed, the cashier opens. If not, the message is
                            // shown, the order page opened and this screen finished, in that
                            // order.
                            if (deliveryPayParamBean.isNeedPay()) {
                                CheckReimburseBlock.startCashier(CheckReimburseBlock.this, deliveryPayParamBean);
                                return;
                            } else {
                                DialogUtils.showMessage(CheckReimburseBlock.this.context, (Object) deliveryPayParamBean.getMsg());
                                CheckReimburseBlock.openOrderPage(CheckReimburseBlock.this, CheckReimburseBlock.getOrderId(CheckReimburseBlock.this));
                                CheckReimburseBlock.finishActivity(CheckReimburseBlock.this);
                                return;
                            }
                        } else if (TextUtils.isEmpty(deliveryPayParamBean.getMsg())) {
                            return;
                        } else {
                            DialogUtils.showDialog(CheckReimburseBlock.getActivity(CheckReimburseBlock.this), null, deliveryPayParamBean.getMsg(), 0);
                            return;
                        }
                    }
                    // A value that is neither a bean nor a Throwable only hides the progress
                    // dialog.
                    if (obj instanceof Throwable) {
                        DialogUtils.showMessage(CheckReimburseBlock.this.context, (Object) ErrorMessageUtils.getErrorMessage((Throwable) obj));
                    }
                }
            }
        });
    }

    @Override
    public final void onEvent(Object obj) {
        String cancelAlert;
        if (PatchProxy.isSupport(new Object[]{obj}, this, patchRedirect, false, "30ede8bc5a17590bee7fec0d42e9cabd", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, patchRedirect, false, "30ede8bc5a17590bee7fec0d42e9cabd", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        super.onEvent(obj);
        // The branch is chosen by the actionType left in view state. 1 opens the express page, 2
        // requests payment parameters, 3 confirms cancellation, 4 edits the address and 5 resends
        // the email. Any other value only reaches the reset at the end.
        if (((RipperBlockState) this.viewBlock.getState()).actionType == 1) {
            if (!TextUtils.isEmpty(this.orderId)) {
                context.startActivity(FlightDeliveryExpressActivity.buildIntent(this.orderId, "0"));
            }
        } else if (((RipperBlockState) this.viewBlock.getState()).actionType == 2) {
            // Each branch has its own patch guard, so a redirected branch still falls through to
            // the actionType reset below.
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "58580e78c97ebdd4624709c714cc8cb6", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "58580e78c97ebdd4624709c714cc8cb6", new Class[0], Void.TYPE);
            } else if (this.activity == null || this.viewBlock.getState().getAddress() == null) {
            } else {
                // Combines the address and optional invoice from view state with delivery kind,
                // voucher type and site number from the stored reimburse result. Nothing is sent
                // unless there is an activity and an address.
                DeliveryPayBlock.DeliveryParams deliveryParams = new DeliveryPayBlock.DeliveryParams();
                deliveryParams.contactAddress = this.viewBlock.getState().getAddress().getAddress();
                deliveryParams.contactMobile = this.viewBlock.getState().getAddress().getPhoneNumber();
                deliveryParams.contactName = this.viewBlock.getState().getAddress().getName();
                // From here on, the object returned by setRegionCode is the one filled in and
                // turned into the request map.
                DeliveryPayBlock.DeliveryParams regionCode = deliveryParams.setRegionCode(this.viewBlock.getState().getAddress().getDistrict());
                // With no invoice, the three invoice fields are left unset.
                if (this.viewBlock.getState().getInvoice() != null) {
                    regionCode.invoiceTitle = this.viewBlock.getState().getInvoice().getTitle();
                    regionCode.invoiceType = this.viewBlock.getState().getInvoice().getType();
                    regionCode.taxCode = this.viewBlock.getState().getInvoice().getTaxNumber();
                }
                if (this.viewBlock.getState().reimburseResult.getDeliveryKind() != null) {
                    regionCode.deliveryKind = String.valueOf(this.viewBlock.getState().reimburseResult.getDeliveryKind().getType());
                    regionCode.deliveryDate = this.viewBlock.getState().reimburseResult.getDeliveryKind().getDate();
                }
                if (this.viewBlock.getState().reimburseResult.getVoucher() != null) {
                    regionCode.voucherType = this.viewBlock.getState().reimburseResult.getVoucher().getType();
                }
                regionCode.siteNo = this.viewBlock.getState().reimburseResult.getSiteNo();
                regionCode.waitingPay = true;
                regionCode.orderId = this.orderId;
                HashMap<String, String> hashMap = regionCode.toMap();
                // Parameters are handed to deliveryPayBlock before the request event is raised on
                // the key it was registered with. The response arrives in the
                // delivery_pay_param_request subscriber above, which hides the progress dialog
                // shown next.
                this.deliveryPayBlock.setParams(hashMap);
                sendEvent("show_progress_dialog", Integer.valueOf(R.string.trip_flight_loading));
                EventBus.obtainRequestEvent(getWhiteBoard(), "delivery_pay_param_request");
            }
        } else if (((RipperBlockState) this.viewBlock.getState()).actionType == 3) {
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "b1d6e6586bece3701eef97c465cff479", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "b1d6e6586bece3701eef97c465cff479", new Class[0], Void.TYPE);
            } else {
                // With no stored result the alert text is empty, so no dialog appears and
                // cancellation cannot be started from here.
                if (this.viewBlock.getState().reimburseResult == null) {
                    cancelAlert = "";
                } else {
                    cancelAlert = this.viewBlock.getState().reimburseResult.getCancelAlert();
                }
                if (context != null && !TextUtils.isEmpty(cancelAlert)) {
                    // The dialog is given CancelAlertListener, whose click calls cancelDelivery2.
                    // The second listener argument is null.
                    DialogUtils.showDialog((Activity) context, "", cancelAlert, 0, "确定", "点错了", new CancelAlertListener(this), null);
                }
            }
        } else if (((RipperBlockState) this.viewBlock.getState()).actionType == 4) {
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "87e59c8b3539dc7b868ce5b873d31c6b", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "87e59c8b3539dc7b868ce5b873d31c6b", new Class[0], Void.TYPE);
            } else if (this.viewBlock.getState().reimburseResult == null) {
            } else {
                // With an alert text, the edit waits for confirmation through
                // EditAddressConfirmListener. Without one, the modify page opens directly. Both
                // paths use request code 1.
                if (!TextUtils.isEmpty(this.viewBlock.getState().reimburseResult.getEditAddressAlert())) {
                    DialogUtils.showDialog((Activity) context, "", this.viewBlock.getState().reimburseResult.getEditAddressAlert(), 0, "确认修改", "取消修改", new EditAddressConfirmListener(this), null);
                } else {
                    Intent buildModifyIntent = FlightObtainDeliveryActivity.buildModifyIntent(this.orderId, this.viewBlock.getState().reimburseResult, true, this.viewBlock.getState().reimburseResult.getFlightDate());
                    if (this.activity != null) {
                        this.activity.startActivityForResult(buildModifyIntent, 1);
                    }
                }
            }
        } else if (((RipperBlockState) this.viewBlock.getState()).actionType == 5) {
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "145d586ecbf62b977c1fe0814001f43e", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "145d586ecbf62b977c1fe0814001f43e", new Class[0], Void.TYPE);
            } else {
                // The progress dialog shown here is hidden again by ResendEmailSuccessAction or
                // ResendEmailErrorAction.
                sendEvent("show_progress_dialog", Integer.valueOf(R.string.trip_flight_msg_sending));
                HashMap resendParams = new HashMap();
                // Login is sent as "1" or "0". The user id becomes the second argument by
                // concatenation with an empty string.
                resendParams.put("login", ErrorMessageUtils.isLogin(context) ? "1" : "0");
                resendParams.put("token", ErrorMessageUtils.getToken(context));
                resendParams.put("version_name", AppConfig.getInstance().getVersionName());
                resendParams.put("uuid", AppConfig.getInstance().getUuid());
                // The stream is wrapped with the whiteboard's avoidStateLoss. The network call
                // runs on the io scheduler, and both callbacks run on the main thread.
                FlightRetrofit.getInstance(context).resendEmail(this.orderId, "" + ErrorMessageUtils.getUserId(context), resendParams).compose(getWhiteBoard().<SimpleResult>avoidStateLoss()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResendEmailSuccessAction(this), new ResendEmailErrorAction(this));
            }
        }
        // The pending action is handled once, then cleared.
        ((RipperBlockState) this.viewBlock.getState()).actionType = 0;
    }

    /**
     * Opens the cashier with the trade number, the pay token and request argument 23. If the bean
     * is null or either value is empty, an error message is shown instead.
     */
    public static void startCashier(CheckReimburseBlock checkReimburseBlock, DeliveryPayParamBean deliveryPayParamBean) {
        if (PatchProxy.isSupport(new Object[]{deliveryPayParamBean}, checkReimburseBlock, patchRedirect, false, "c3cdc507d8482e2a7851610161380ed0", 4611686018427387904L, new Class[]{DeliveryPayParamBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{deliveryPayParamBean}, checkReimburseBlock, patchRedirect, false, "c3cdc507d8482e2a7851610161380ed0", new Class[]{DeliveryPayParamBean.class}, Void.TYPE);
        } else if (deliveryPayParamBean == null || TextUtils.isEmpty(deliveryPayParamBean.getPayToken()) || TextUtils.isEmpty(deliveryPayParamBean.getTradeNo())) {
            DialogUtils.showMessage(checkReimburseBlock.context, "跳转到收银台了出错啦~");
        } else {
            CashierHelper.open((Activity) checkReimburseBlock.context, deliveryPayParamBean.getTradeNo(), deliveryPayParamBean.getPayToken(), 23);
        }
    }

    /**
     * Starts the flight order page through a route intent carrying the order id and pop=1. Without
     * an activity nothing happens. Any exception from building or starting the intent is
     * swallowed, so the caller's finishActivity still runs.
     */
    public static void openOrderPage(CheckReimburseBlock checkReimburseBlock, String orderId) {
        if (PatchProxy.isSupport(new Object[]{orderId}, checkReimburseBlock, patchRedirect, false, "31b922cc4a599cfcd613ea59c0ffc09a", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{orderId}, checkReimburseBlock, patchRedirect, false, "31b922cc4a599cfcd613ea59c0ffc09a", new Class[]{String.class}, Void.TYPE);
        } else if (checkReimburseBlock.activity != null) {
            try {
                RouteBuilder.IntentBuilder intentBuilder = new RouteBuilder.IntentBuilder("flight/order");
                intentBuilder.appendParam("orderid", orderId);
                intentBuilder.appendParam("pop", "1");
                checkReimburseBlock.activity.startActivity(intentBuilder.build());
            } catch (Exception e) {
            }
        }
    }

    /**
     * Returns true only when context is non-null and the activity reports it is finishing.
     * Callbacks use it to skip UI work on a closing screen.
     */
    public static boolean isActivityFinishing(CheckReimburseBlock checkReimburseBlock) {
        if (PatchProxy.isSupport(new Object[0], checkReimburseBlock, patchRedirect, false, "d531b624079bf9911d50282ba412b9db", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], checkReimburseBlock, patchRedirect, false, "d531b624079bf9911d50282ba412b9db", new Class[0], Boolean.TYPE)).booleanValue();
        }
        if (checkReimburseBlock.context == null || !((Activity) checkReimburseBlock.context).isFinishing()) {
            return false;
        }
        return true;
    }

    /**
     * Gives the listener classes the private order id.
     */
    public static String getOrderId(CheckReimburseBlock checkReimburseBlock) {
        return checkReimburseBlock.orderId;
    }

    /**
     * Finishes only when context is an Activity. Otherwise it does nothing.
     */
    public static void finishActivity(CheckReimburseBlock checkReimburseBlock) {
        if (PatchProxy.isSupport(new Object[0], checkReimburseBlock, patchRedirect, false, "8fa927fdf69657b9b1e447e7b3a0bcb5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], checkReimburseBlock, patchRedirect, false, "8fa927fdf69657b9b1e447e7b3a0bcb5", new Class[0], Void.TYPE);
        } else if (checkReimburseBlock.context instanceof Activity) {
            ((Activity) checkReimburseBlock.context).finish();
        }
    }

    /**
     * Gives the listener classes the private activity, which may be null.
     */
    public static Activity getActivity(CheckReimburseBlock checkReimburseBlock) {
        return checkReimburseBlock.activity;
    }

    /**
     * Sends the cancel-delivery request with order id, uuid, user id, login flag and version name,
     * after showing a progress dialog. Results go to CancelDeliveryCallback and errors to
     * CancelErrorAction. With an empty order id nothing is shown or sent.
     */
    public static void cancelDelivery2(CheckReimburseBlock checkReimburseBlock) {
        if (PatchProxy.isSupport(new Object[0], checkReimburseBlock, patchRedirect, false, "948f43377bd591c9a36d5872f1c58f52", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], checkReimburseBlock, patchRedirect, false, "948f43377bd591c9a36d5872f1c58f52", new Class[0], Void.TYPE);
        } else if (TextUtils.isEmpty(checkReimburseBlock.orderId)) {
        } else {
            checkReimburseBlock.sendEvent("show_progress_dialog", Integer.valueOf(R.string.trip_flight_msg_canceling));
            HashMap hashMap = new HashMap();
            hashMap.put("orderId", checkReimburseBlock.orderId);
            hashMap.put("uuid", AppConfig.getInstance().getUuid());
            hashMap.put("userid", String.valueOf(ErrorMessageUtils.getUserId(checkReimburseBlock.context)));
            hashMap.put("login", ErrorMessageUtils.isLogin(checkReimburseBlock.context) ? "1" : "0");
            hashMap.put("version_name", AppConfig.getInstance().getVersionName());
            FlightRetrofit.getInstance(checkReimburseBlock.context).cancelDelivery(hashMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CancelDeliveryCallback(checkReimburseBlock), new CancelErrorAction(checkReimburseBlock));
        }
    }
}
