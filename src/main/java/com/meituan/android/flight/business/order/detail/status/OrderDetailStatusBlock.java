/*
 * Drives the order-status header of a flight order detail screen: it turns a loaded order detail
 * into view state and turns header actions into dialogs, web pages, payment flows, cancellation,
 * ticket urging and delivery screens. Incoming work arrives as board events subscribed in init,
 * and clicks arrive through onViewEvent; both read and write the status data held by the
 * OrderStatusBlock view layer. The order detail event must arrive first, because the pay, urge and
 * cancel actions do nothing while the status data has no orderDetail. Payment runs through
 * handleBuyTransfer, which chooses between a message dialog, a merge-pay dialog, a risk-check page
 * and the cashier, while a finished voice verification sends a pay-jumper request whose result
 * returns on a board event of the same name. Most methods first ask PatchProxy whether a
 * replacement is registered and, if so, forward their arguments to it and skip their own body.
 */
package com.meituan.android.flight.business.order.detail.status;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.meituan.android.cashier.CashierHelper;
import com.meituan.android.flight.R;
import com.meituan.android.flight.business.fnlist.single.FlightInfoListActivity;
import com.meituan.android.flight.business.order.delivery.checkreimburse.FlightCheckDeliveryActivity;
import com.meituan.android.flight.business.order.delivery.obtainreimburse.FlightObtainDeliveryActivity;
import com.meituan.android.flight.business.order.detail.dialog.FlightUrgeTicketDialogFragment;
import com.meituan.android.flight.business.order.list.FlightMergePayDialogFragment;
import com.meituan.android.flight.business.order.price.PriceHelper;
import com.meituan.android.flight.business.submitorder.SubmitOrderNavigator;
import com.meituan.android.flight.business.voiceverify.PayJumperBlock;
import com.meituan.android.flight.business.voiceverify.PayJumperPostParam;
import com.meituan.android.flight.business.voiceverify.PayResultHandler;
import com.meituan.android.flight.common.utils.ErrorMessageUtils;
import com.meituan.android.flight.model.bean.FlightCityQueryInfo;
import com.meituan.android.flight.model.bean.MergePayBean;
import com.meituan.android.flight.model.bean.OrderCenterFlightBuyTransferBean;
import com.meituan.android.flight.model.bean.orderdetail.FlightOrderDetailResult;
import com.meituan.android.flight.model.bean.orderdetail.OrderDetailStatusInfo;
import com.meituan.android.flight.model.bean.twopricecheck.PayParameterBean;
import com.meituan.android.flight.nethawk.bean.NHResult;
import com.meituan.android.flight.retrofit.FlightRetrofit;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlock;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlockState;
import com.meituan.android.trafficayers.utils.AnalyticsUtils;
import com.meituan.android.trafficayers.utils.DialogUtils;
import com.meituan.android.trafficayers.utils.TimeUtils;
import com.meituan.hotel.android.compat.config.AppConfig;
import com.meituan.hotel.android.compat.passport.LoginState;
import com.meituan.hotel.android.compat.passport.PassportHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Presenter half of a block whose view half is OrderStatusBlock. Every handler goes through
 * viewLayer.getStatusData(), so that one object is where the order detail, ids, price, status
 * texts and the pending action type live between events.
 */
public final class OrderDetailStatusBlock extends RipperBlock<OrderStatusBlock> {
    /**
     * Redirect hook checked by PatchProxy.isSupport. When a check succeeds, the method passes its
     * arguments to accessDispatch and returns without running its own code.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Used to show the price, merge-pay and urge-ticket dialogs and to look up an already shown
     * dialog by tag before adding another.
     */
    private FragmentManager fragmentManager;
    /**
     * Null until the first positive scroll event, then the same Tip instance is updated and
     * published again on every later scroll.
     */
    private OrderStatusData.Tip titleStatus;

    /**
     * Builds the view layer and links it back to this presenter before storing the fragment
     * manager. The patched path returns first and leaves all three unset.
     */
    public OrderDetailStatusBlock(final Activity activity, FragmentManager fragmentManager) {
        super(activity);
        if (PatchProxy.isSupport(new Object[]{activity, fragmentManager}, this, changeQuickRedirect, false, "447da7faf184047fb0e8f838aa3bfdcb", 6917529027641081856L, new Class[]{Activity.class, FragmentManager.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, fragmentManager}, this, changeQuickRedirect, false, "447da7faf184047fb0e8f838aa3bfdcb", new Class[]{Activity.class, FragmentManager.class}, Void.TYPE);
            return;
        }
        this.viewLayer = new OrderStatusBlock(activity, fragmentManager);
        this.viewLayer.presenter = this;
        this.fragmentManager = fragmentManager;
    }

    /**
     * Static accessor so the anonymous scroll handler can read the private field through the outer
     * instance.
     */
    public static OrderStatusData.Tip getTitleStatus(OrderDetailStatusBlock orderDetailStatusBlock) {
        return orderDetailStatusBlock.titleStatus;
    }

    /**
     * Returns the value it stored, so a caller can assign and use it in one expression.
     */
    public static OrderStatusData.Tip setTitleStatus(OrderDetailStatusBlock orderDetailStatusBlock, OrderStatusData.Tip titleStatus) {
        orderDetailStatusBlock.titleStatus = titleStatus;
        return titleStatus;
    }

    /**
     * Registers five board subscriptions after super.init has run. They cover the order detail
     * load, timer clearing, scroll changes, the end of voice verification and the pay-jumper
     * result.
     */
    @Override
    public final void init(com.meituan.android.hplus.ripper.block.Block block) {
        if (PatchProxy.isSupport(new Object[]{block}, this, changeQuickRedirect, false, "61e63256f32b416879e87fc27b391692", 4611686018427387904L, new Class[]{com.meituan.android.hplus.ripper.block.Block.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{block}, this, changeQuickRedirect, false, "61e63256f32b416879e87fc27b391692", new Class[]{com.meituan.android.hplus.ripper.block.Block.class}, Void.TYPE);
            return;
        }
        super.init(block);
        // Each loaded order detail is copied into the view layer's status data by
        // updateOrderDetail. Later button handlers depend on the orderDetail field it sets.
        subscribe("order_detail_request", FlightOrderDetailResult.class, new rx.functions.Action1<FlightOrderDetailResult>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(FlightOrderDetailResult flightOrderDetailResult) {
                FlightOrderDetailResult flightOrderDetailResult2 = flightOrderDetailResult;
                if (PatchProxy.isSupport(new Object[]{flightOrderDetailResult2}, this, changeQuickRedirect, false, "b584b96e0030ababb3ed38d9fdd0b34e", 4611686018427387904L, new Class[]{FlightOrderDetailResult.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{flightOrderDetailResult2}, this, changeQuickRedirect, false, "b584b96e0030ababb3ed38d9fdd0b34e", new Class[]{FlightOrderDetailResult.class}, Void.TYPE);
                } else {
                    OrderDetailStatusBlock.updateOrderDetail(OrderDetailStatusBlock.this, flightOrderDetailResult2);
                }
            }
        });
        // Lets another block stop the header countdown without going through the lifecycle path in
        // onLifecycleEvent.
        subscribe("clear_count_time", Object.class, new rx.functions.Action1<Object>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(Object obj) {
                if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "296ff09d662b56618b59bfae365445db", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "296ff09d662b56618b59bfae365445db", new Class[]{Object.class}, Void.TYPE);
                } else {
                    OrderDetailStatusBlock.this.viewLayer.cancelTimer();
                }
            }
        });
        // Mirrors the header into the title bar once the page is scrolled down, so the title can
        // show the status text when the header leaves view.
        subscribe("scroll_change_y", Integer.class, new rx.functions.Action1<Integer>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(Integer scrollY) {
                if (PatchProxy.isSupport(new Object[]{scrollY}, this, changeQuickRedirect, false, "48bc43e25fc7e75c9029b6dffa498247", 4611686018427387904L, new Class[]{Integer.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{scrollY}, this, changeQuickRedirect, false, "48bc43e25fc7e75c9029b6dffa498247", new Class[]{Integer.class}, Void.TYPE);
                    return;
                }
                // Zero and negative offsets publish nothing. For example, scrollY 1 with
                // statusText set publishes the Tip with code equal to the header height and
                // message equal to the status text, while scrollY 1 with an empty status text only
                // updates code.
                if (scrollY.intValue() > 0) {
                    if (OrderDetailStatusBlock.getTitleStatus(OrderDetailStatusBlock.this) == null) {
                        OrderDetailStatusBlock.setTitleStatus(OrderDetailStatusBlock.this, new OrderStatusData.Tip());
                    }
                    // The Tip's code field is reused here to carry the header's pixel height, read
                    // fresh on every event, so a height change is picked up on the next scroll.
                    OrderDetailStatusBlock.getTitleStatus(OrderDetailStatusBlock.this).code = OrderDetailStatusBlock.this.viewLayer.getViewHeight();
                    if (!TextUtils.isEmpty(OrderDetailStatusBlock.this.viewLayer.getStatusData().statusText)) {
                        OrderDetailStatusBlock.getTitleStatus(OrderDetailStatusBlock.this).message = OrderDetailStatusBlock.this.viewLayer.getStatusData().statusText;
                        OrderDetailStatusBlock.this.publish("title_status_data", OrderDetailStatusBlock.getTitleStatus(OrderDetailStatusBlock.this));
                    }
                }
            }
        });
        // The response code from voice verification is passed on to requestPayJumperParams. That
        // method sends the request whose result comes back through the
        // NEW_PAY_JUMPER_PARAMS_REQUEST subscription below.
        subscribe("VOICE_VERIFY_FINISH", String.class, new rx.functions.Action1<String>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(String responseCode) {
                if (PatchProxy.isSupport(new Object[]{responseCode}, this, changeQuickRedirect, false, "912d1c642444b92462c57f2db28803a9", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{responseCode}, this, changeQuickRedirect, false, "912d1c642444b92462c57f2db28803a9", new Class[]{String.class}, Void.TYPE);
                } else {
                    OrderDetailStatusBlock.requestPayJumperParams(OrderDetailStatusBlock.this, responseCode);
                }
            }
        });
        // Receives the result of the request that requestPayJumperParams sent under this same key.
        // The payload is treated as an NHResult.
        subscribe("NEW_PAY_JUMPER_PARAMS_REQUEST", Object.class, new rx.functions.Action1<Object>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(Object result) {
                if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "b362e0bc515e3364cf146b16a17b278a", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "b362e0bc515e3364cf146b16a17b278a", new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                // The progress dialog opened in requestPayJumperParams is closed before either
                // branch, so a null or a non-null result never leaves it showing.
                OrderDetailStatusBlock.this.publish("hide_progress_dialog", (Object) null);
                if (result == null) {
                    DialogUtils.showToast(OrderDetailStatusBlock.this.context, (Object) OrderDetailStatusBlock.this.context.getResources().getString(R.string.trip_flight_data_load_error));
                } else {
                    // PayResultHandler is built around the transfer bean already stored in the
                    // status data. It reports through one of three callbacks: an error message
                    // becomes a toast, pay parameters go to handlePayParameter, and a fresh
                    // transfer bean goes back through handleBuyTransfer.
                    new PayResultHandler(OrderDetailStatusBlock.this.viewLayer.getStatusData().transferBean).handlePayResult(OrderDetailStatusBlock.this.context, (NHResult) result, new PayResultHandler.Callback() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void onErrorMessage(String message) {
                            if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, "a3ee79d7d66ef6c6cdaf2f7ab8123677", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false, "a3ee79d7d66ef6c6cdaf2f7ab8123677", new Class[]{String.class}, Void.TYPE);
                            } else {
                                DialogUtils.showToast(OrderDetailStatusBlock.this.context, (Object) message);
                            }
                        }

                        @Override
                        public final void onPayParameterReady(PayParameterBean payParameterBean) {
                            if (PatchProxy.isSupport(new Object[]{payParameterBean}, this, changeQuickRedirect, false, "1157273940d8c046cb6dea3933016aae", 4611686018427387904L, new Class[]{PayParameterBean.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{payParameterBean}, this, changeQuickRedirect, false, "1157273940d8c046cb6dea3933016aae", new Class[]{PayParameterBean.class}, Void.TYPE);
                            } else {
                                OrderDetailStatusBlock.handlePayParameter(OrderDetailStatusBlock.this, payParameterBean);
                            }
                        }

                        @Override
                        public final void onTransferBeanReady(OrderCenterFlightBuyTransferBean orderCenterFlightBuyTransferBean) {
                            if (PatchProxy.isSupport(new Object[]{orderCenterFlightBuyTransferBean}, this, changeQuickRedirect, false, "285d4a577cba8cd0e2ecb6e9337e9d23", 4611686018427387904L, new Class[]{OrderCenterFlightBuyTransferBean.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{orderCenterFlightBuyTransferBean}, this, changeQuickRedirect, false, "285d4a577cba8cd0e2ecb6e9337e9d23", new Class[]{OrderCenterFlightBuyTransferBean.class}, Void.TYPE);
                            } else {
                                OrderDetailStatusBlock.handleBuyTransfer(OrderDetailStatusBlock.this, orderCenterFlightBuyTransferBean);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Starts the cashier with the trade number and pay token from the transfer bean's pay
     * parameter, using request code 23. A missing bean, pay object or pay parameter shows a fixed
     * error toast instead.
     */
    private void gotoCashier(OrderCenterFlightBuyTransferBean orderCenterFlightBuyTransferBean) {
        if (PatchProxy.isSupport(new Object[]{orderCenterFlightBuyTransferBean}, this, changeQuickRedirect, false, "2629f9e2a794e8394771f723bd948135", 4611686018427387904L, new Class[]{OrderCenterFlightBuyTransferBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{orderCenterFlightBuyTransferBean}, this, changeQuickRedirect, false, "2629f9e2a794e8394771f723bd948135", new Class[]{OrderCenterFlightBuyTransferBean.class}, Void.TYPE);
        } else if (orderCenterFlightBuyTransferBean == null || orderCenterFlightBuyTransferBean.getPay() == null || orderCenterFlightBuyTransferBean.getPay().getPayParameter() == null) {
            DialogUtils.showToast(this.context, "跳转到收银台了出错啦~");
        } else {
            CashierHelper.startCashier((Activity) this.context, orderCenterFlightBuyTransferBean.getPay().getPayParameter().getTradeNumber(), orderCenterFlightBuyTransferBean.getPay().getPayParameter().getPayToken(), 23);
        }
    }

    /**
     * Handles button type 2: it logs the click with the button name and then opens the button's
     * URL in a web page. If anything in the block throws, the exception is caught and the click
     * has no further effect.
     */
    private void openButtonUrl(OrderDetailStatusInfo.Buttons buttons) {
        if (PatchProxy.isSupport(new Object[]{buttons}, this, changeQuickRedirect, false, "d7b60b9da1889392d5aaa034d4353264", 4611686018427387904L, new Class[]{OrderDetailStatusInfo.Buttons.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{buttons}, this, changeQuickRedirect, false, "d7b60b9da1889392d5aaa034d4353264", new Class[]{OrderDetailStatusInfo.Buttons.class}, Void.TYPE);
            return;
        }
        try {
            AnalyticsUtils.sendEvent("b_xcACl", this.context.getString(R.string.trip_flight_cid_order_detail2), buttons.getName());
            String url = buttons.getUrl();
            // The h5_source parameter is added only when the URL does not already contain that
            // text, and it is joined with "&". For example, "page?a=1" gains "&h5_source=…" while
            // "page?h5_source=x" is left as is.
            if (!url.contains("h5_source")) {
                url = url + "&h5_source=meituan";
            }
            Intent buildWebIntent = ErrorMessageUtils.buildWebIntent(url);
            // Buttons that need a refresh start the page for a result with request code 105, so
            // the hosting activity is told when it closes. Other buttons start it without waiting
            // for a result.
            if (buttons.needRefresh()) {
                ((Activity) this.context).startActivityForResult(buildWebIntent, 105);
            } else {
                this.context.startActivity(buildWebIntent);
            }
        } catch (Exception e) {
        }
    }

    /**
     * super handles the event first. On event FragmentEvent.DESTROY the countdown timer in the view layer is
     * cancelled, so it does not keep ticking after that point.
     */
    @Override
    public final void onLifecycleEvent(com.trello.rxlifecycle.FragmentEvent cVar) {
        if (PatchProxy.isSupport(new Object[]{cVar}, this, changeQuickRedirect, false, "f7e20d5dd6d6ab98156ce94257769088", 4611686018427387904L, new Class[]{com.trello.rxlifecycle.FragmentEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cVar}, this, changeQuickRedirect, false, "f7e20d5dd6d6ab98156ce94257769088", new Class[]{com.trello.rxlifecycle.FragmentEvent.class}, Void.TYPE);
            return;
        }
        super.onLifecycleEvent(cVar);
        if (cVar == com.trello.rxlifecycle.FragmentEvent.DESTROY) {
            // The cancel call is guarded by the view layer's own redirect field,
            // OrderStatusBlock.quickRedirect, not by this class's field.
            OrderStatusBlock orderStatusBlock = this.viewLayer;
            if (PatchProxy.isSupport(new Object[0], orderStatusBlock, OrderStatusBlock.quickRedirect, false, "2b15fe11f8a1fee42dc941bc13988987", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], orderStatusBlock, OrderStatusBlock.quickRedirect, false, "2b15fe11f8a1fee42dc941bc13988987", new Class[0], Void.TYPE);
            } else {
                orderStatusBlock.cancelTimer();
            }
        }
    }

    /**
     * Routes a view event by the actionType the view layer set in its status data: 21 handles a
     * button, 1 shows the price detail, and 11 reports the end of the countdown. After whichever
     * branch runs, actionType is reset to 0, so a repeated event without a newly set type matches
     * no branch.
     */
    @Override
    public final void onViewEvent(Object event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "7c0bc12c2aa6bc60db2c14af00da6698", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "7c0bc12c2aa6bc60db2c14af00da6698", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // For action type 21 the event object itself must be the clicked
        // OrderDetailStatusInfo.Buttons, because it is cast without a check.
        if (((RipperBlockState) this.viewLayer.getStatusData()).actionType == 21) {
            OrderDetailStatusInfo.Buttons buttons = (OrderDetailStatusInfo.Buttons) event;
            if (PatchProxy.isSupport(new Object[]{buttons}, this, changeQuickRedirect, false, "11d6bc5ba89a07cb72dde9f6ec9c78d0", 4611686018427387904L, new Class[]{OrderDetailStatusInfo.Buttons.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{buttons}, this, changeQuickRedirect, false, "11d6bc5ba89a07cb72dde9f6ec9c78d0", new Class[]{OrderDetailStatusInfo.Buttons.class}, Void.TYPE);
            } else {
                // Button type picks the behaviour. Type 1 shows text, 2 opens a URL, 3 pays, 4
                // cancels, 5 urges ticketing, 6 and 7 open the two delivery screens, and any other
                // value does nothing.
                switch (buttons.getType()) {
                    // Type 1 logs the click and shows the button's content in a one-button confirm
                    // dialog.
                    case 1:
                        String content = buttons.getContent();
                        String name = buttons.getName();
                        if (PatchProxy.isSupport(new Object[]{content, name}, this, changeQuickRedirect, false, "e8a364a7fbdc60c3450997429559eebd", 4611686018427387904L, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{content, name}, this, changeQuickRedirect, false, "e8a364a7fbdc60c3450997429559eebd", new Class[]{String.class, String.class}, Void.TYPE);
                            break;
                        }
                        AnalyticsUtils.sendEvent("b_nkug6", this.context.getString(R.string.trip_flight_cid_order_detail2), name);
                        // Empty or null content still sends the analytics event but shows no
                        // dialog.
                        if (!TextUtils.isEmpty(content)) {
                            DialogUtils.showSingleButtonDialog((Activity) this.context, "", content, 0, this.context.getResources().getString(R.string.trip_flight_confirm), null);
                        }
                        break;
                    case 2:
                        openButtonUrl(buttons);
                        break;
                    // Type 3 logs a pay click and then asks the server for pay parameters for this
                    // order before deciding how to pay.
                    case 3:
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fd050e7ab4b8de02006025b546d71b26", 4611686018427387904L, new Class[0], Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fd050e7ab4b8de02006025b546d71b26", new Class[0], Void.TYPE);
                            break;
                        }
                        AnalyticsUtils.sendEvent("0402100058", this.context.getString(R.string.trip_flight_cid_order_detail), this.context.getString(R.string.trip_flight_act_click_pay_soon));
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "64d4b27af73aa6e398afd1de51cf1de0", 4611686018427387904L, new Class[0], Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "64d4b27af73aa6e398afd1de51cf1de0", new Class[0], Void.TYPE);
                            break;
                        }
                        // Without a loaded order detail nothing is requested and no progress
                        // dialog appears, so only the analytics event is sent.
                        if (this.viewLayer.getStatusData().orderDetail != null) {
                            publish("show_progress_dialog", Integer.valueOf(R.string.trip_flight_loading));
                            LoginState loginState = PassportHelper.getLoginState(this.context);
                            // The request runs on the io scheduler and reports on the main thread.
                            // Both the success and the error callback close the progress dialog
                            // first, and a successful bean goes through handleBuyTransfer. The
                            // login flag is sent as the int 1 or 0.
                            FlightRetrofit.getInstance(this.context).getPayParams(this.viewLayer.getStatusData().orderDetail.getOrderStatusInfo().getOrderId(), AppConfig.getInstance().getChannel(), loginState.getToken(this.context), loginState.isLogin(this.context) ? 1 : 0, AppConfig.getInstance().getVersionName(), true).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.functions.Action1<OrderCenterFlightBuyTransferBean>() {
                                @Override
                                public final void call(OrderCenterFlightBuyTransferBean transferBean) {
                                    OrderDetailStatusBlock.this.publish("hide_progress_dialog", (Object) null);
                                    OrderDetailStatusBlock.handleBuyTransfer(OrderDetailStatusBlock.this, transferBean);
                                }
                            }, new rx.functions.Action1<Throwable>() {
                                @Override
                                public final void call(Throwable th) {
                                    OrderDetailStatusBlock.this.publish("hide_progress_dialog", (Object) null);
                                    DialogUtils.showToast(OrderDetailStatusBlock.this.context, (Object) OrderDetailStatusBlock.this.context.getResources().getString(R.string.trip_flight_data_load_error));
                                }
                            });
                        }
                        break;
                    // Type 4 uses the button content as the confirm dialog title and falls back to
                    // the default cancel-order title when the content is empty.
                    case 4:
                        String cancelTitle = buttons.getContent();
                        if (PatchProxy.isSupport(new Object[]{cancelTitle}, this, changeQuickRedirect, false, "339a75b3ad6f6af7820bfa9e8497a11b", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{cancelTitle}, this, changeQuickRedirect, false, "339a75b3ad6f6af7820bfa9e8497a11b", new Class[]{String.class}, Void.TYPE);
                            break;
                        }
                        AnalyticsUtils.sendEvent("0402100056", this.context.getString(R.string.trip_flight_cid_order_detail), this.context.getString(R.string.trip_flight_act_click_cancel_order));
                        if (PatchProxy.isSupport(new Object[]{cancelTitle}, this, changeQuickRedirect, false, "76bca49c959b4fafed49cf90c4e7eb66", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{cancelTitle}, this, changeQuickRedirect, false, "76bca49c959b4fafed49cf90c4e7eb66", new Class[]{String.class}, Void.TYPE);
                            break;
                        }
                        if (this.context != null) {
                            // Only the confirming button has a listener, and it calls cancelOrder.
                            // The other button has a null listener, so it just closes the dialog.
                            DialogUtils.showConfirmDialog((Activity) this.context, "", TextUtils.isEmpty(cancelTitle) ? this.context.getString(R.string.trip_flight_title_cancel_order) : cancelTitle, 0, this.context.getString(R.string.trip_flight_msg_cancel_order), this.context.getString(R.string.trip_flight_msg_no_cancel), new DialogInterface.OnClickListener() {
                                @Override
                                public final void onClick(DialogInterface dialogInterface, int i) {
                                    OrderDetailStatusBlock.cancelOrder(OrderDetailStatusBlock.this);
                                }
                            }, null);
                        }
                        break;
                    // Type 5 logs the click and asks the server to urge ticketing for the loaded
                    // order, showing the loading dialog while it waits.
                    case 5:
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dea28cb62dd91da9876199e0088d58c1", 4611686018427387904L, new Class[0], Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dea28cb62dd91da9876199e0088d58c1", new Class[0], Void.TYPE);
                            break;
                        }
                        AnalyticsUtils.sendEvent("0402100057", this.context.getString(R.string.trip_flight_cid_order_detail), this.context.getString(R.string.trip_flight_act_click_urge_to_get_ticket));
                        if (this.viewLayer.getStatusData().orderDetail != null) {
                            publish("show_progress_dialog", Integer.valueOf(R.string.trip_flight_loading));
                            // Unlike the pay request, this call sends the login flag as the string
                            // "1" or "0".
                            FlightRetrofit.getInstance(this.context).getUrgeTicket(this.viewLayer.getStatusData().orderDetail.getOrderStatusInfo().getOrderId(), AppConfig.getInstance().getChannel(), PassportHelper.getLoginState(this.context).getToken(this.context), PassportHelper.getLoginState(this.context).isLogin(this.context) ? "1" : "0").subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.functions.Action1<com.meituan.android.flight.model.bean.FlightBaseBean>() {
                                @Override
                                public final void call(com.meituan.android.flight.model.bean.FlightBaseBean urgeResult) {
                                    // A null response gives a null message to the urge dialog. The
                                    // dialog is skipped when the activity is already finishing,
                                    // though the progress dialog is still closed.
                                    String message = urgeResult == null ? null : urgeResult.msg;
                                    OrderDetailStatusBlock.this.publish("hide_progress_dialog", (Object) null);
                                    if (!OrderDetailStatusBlock.isActivityFinishing(OrderDetailStatusBlock.this)) {
                                        OrderDetailStatusBlock.showUrgeTicketDialog(OrderDetailStatusBlock.this, message);
                                    }
                                }
                            }, new rx.functions.Action1<Throwable>() {
                                @Override
                                public final void call(Throwable th) {
                                    OrderDetailStatusBlock.this.publish("hide_progress_dialog", (Object) null);
                                    DialogUtils.showToast(OrderDetailStatusBlock.this.context, (Object) OrderDetailStatusBlock.this.context.getResources().getString(R.string.trip_flight_data_load_error));
                                }
                            });
                        }
                        break;
                    // Type 6 opens the obtain-delivery screen with the order id and the date from
                    // the status data. Buttons that need a refresh use request code 106.
                    case 6:
                        if (PatchProxy.isSupport(new Object[]{buttons}, this, changeQuickRedirect, false, "ef95e30f63ae5b0a6b73ffb846a65c12", 4611686018427387904L, new Class[]{OrderDetailStatusInfo.Buttons.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{buttons}, this, changeQuickRedirect, false, "ef95e30f63ae5b0a6b73ffb846a65c12", new Class[]{OrderDetailStatusInfo.Buttons.class}, Void.TYPE);
                            break;
                        }
                        Intent buildIntent = FlightObtainDeliveryActivity.buildIntent(this.viewLayer.getStatusData().orderId, this.viewLayer.getStatusData().getDate());
                        if (buttons.needRefresh()) {
                            ((Activity) this.context).startActivityForResult(buildIntent, 106);
                        } else {
                            this.context.startActivity(buildIntent);
                        }
                        break;
                    // Type 7 opens the check-delivery screen with the order id. Buttons that need
                    // a refresh use request code 107.
                    case 7:
                        if (PatchProxy.isSupport(new Object[]{buttons}, this, changeQuickRedirect, false, "0d5af68419138fcbe2d3bc12a754d4b0", 4611686018427387904L, new Class[]{OrderDetailStatusInfo.Buttons.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{buttons}, this, changeQuickRedirect, false, "0d5af68419138fcbe2d3bc12a754d4b0", new Class[]{OrderDetailStatusInfo.Buttons.class}, Void.TYPE);
                            break;
                        }
                        Intent createIntent = FlightCheckDeliveryActivity.createIntent(this.viewLayer.getStatusData().orderId);
                        if (buttons.needRefresh()) {
                            ((Activity) this.context).startActivityForResult(createIntent, 107);
                        } else {
                            this.context.startActivity(createIntent);
                        }
                        break;
                    default:
                        break;
                }
            }
        } else if (((RipperBlockState) this.viewLayer.getStatusData()).actionType == 1) {
            // Action type 1 shows the price breakdown. An empty price-detail URL leads to the
            // local price dialog, otherwise the URL opens in a web page.
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f1d2137bc3f9f81a8b12bcf6b2932b6d", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f1d2137bc3f9f81a8b12bcf6b2932b6d", new Class[0], Void.TYPE);
            } else {
                FlightOrderDetailResult flightOrderDetailResult = this.viewLayer.getStatusData().orderDetail;
                if (flightOrderDetailResult == null || flightOrderDetailResult.getOrderStatusInfo() == null) {
                    // Nothing to show until the order detail has loaded.
                } else if (TextUtils.isEmpty(flightOrderDetailResult.getOrderStatusInfo().getPriceDetailUrl())) {
                    // The dialog gets the total price from the status data, a flag that is true
                    // when the order has any coupon object, and price items built from the full
                    // order detail.
                    FlightOrderDerailPriceDialogFragment.newInstance(this.viewLayer.getStatusData().totalPrice, flightOrderDetailResult.getOrderStatusInfo().getCoupon() != null, PriceHelper.buildPriceItemFromOrderDetail(flightOrderDetailResult)).show(this.fragmentManager, "");
                } else {
                    try {
                        // Any exception while building or starting the web intent is caught, so
                        // the tap then has no visible effect.
                        Intent buildWebIntent = ErrorMessageUtils.buildWebIntent(flightOrderDetailResult.getOrderStatusInfo().getPriceDetailUrl());
                        this.context.startActivity(buildWebIntent);
                    } catch (Exception e) {
                    }
                }
            }
        } else if (((RipperBlockState) this.viewLayer.getStatusData()).actionType == 11) {
            // Action type 11 only forwards the countdown end to the board. Handling it is left to
            // whichever block subscribes to count_time_end.
            publish("count_time_end", (Object) null);
        }
        ((RipperBlockState) this.viewLayer.getStatusData()).actionType = 0;
    }

    /**
     * Returns true only when the context is set and the activity reports isFinishing. A null
     * context counts as not finishing, and a non-null context is cast to Activity.
     */
    public static boolean isActivityFinishing(OrderDetailStatusBlock orderDetailStatusBlock) {
        boolean finishing = false;
        if (PatchProxy.isSupport(new Object[0], orderDetailStatusBlock, changeQuickRedirect, false, "7f98ef5ab62b9b0d2becffc1487bc1c6", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            finishing = ((Boolean) PatchProxy.accessDispatch(new Object[0], orderDetailStatusBlock, changeQuickRedirect, false, "7f98ef5ab62b9b0d2becffc1487bc1c6", new Class[0], Boolean.TYPE)).booleanValue();
        } else if (orderDetailStatusBlock.context != null && ((Activity) orderDetailStatusBlock.context).isFinishing()) {
            finishing = true;
        }
        return finishing;
    }

    /**
     * Chooses how to continue payment from a transfer bean, checking in this order: a server
     * message, a merge-pay bean, the high-risk flag, and otherwise the cashier. A null bean does
     * nothing.
     */
    public static void handleBuyTransfer(final OrderDetailStatusBlock orderDetailStatusBlock, final OrderCenterFlightBuyTransferBean orderCenterFlightBuyTransferBean) {
        if (PatchProxy.isSupport(new Object[]{orderCenterFlightBuyTransferBean}, orderDetailStatusBlock, changeQuickRedirect, false, "672733c8402ef320fdadbf1324e92561", 4611686018427387904L, new Class[]{OrderCenterFlightBuyTransferBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{orderCenterFlightBuyTransferBean}, orderDetailStatusBlock, changeQuickRedirect, false, "672733c8402ef320fdadbf1324e92561", new Class[]{OrderCenterFlightBuyTransferBean.class}, Void.TYPE);
        } else if (orderCenterFlightBuyTransferBean != null) {
            // A non-empty message takes precedence over all other fields, so a bean with both a
            // message and a merge-pay bean only shows the message dialog.
            if (!TextUtils.isEmpty(orderCenterFlightBuyTransferBean.getMsg())) {
                // With api code "50001" the user gets two choices: continue goes to the cashier
                // through dispatchBuyTransfer, and the other button searches flights again. Any
                // other code offers only the search-again button.
                if ("50001".equals(orderCenterFlightBuyTransferBean.getApiCode())) {
                    DialogUtils.showConfirmDialog((Activity) orderDetailStatusBlock.context, "", orderCenterFlightBuyTransferBean.getMsg(), 0, false, orderDetailStatusBlock.context.getString(R.string.trip_flight_dialog_pay_continue), orderDetailStatusBlock.context.getString(R.string.trip_flight_dialog_pay_research), new DialogInterface.OnClickListener() {
                        @Override
                        public final void onClick(DialogInterface dialogInterface, int i) {
                            OrderDetailStatusBlock.dispatchBuyTransfer(orderDetailStatusBlock, orderCenterFlightBuyTransferBean);
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public final void onClick(DialogInterface dialogInterface, int i) {
                            OrderDetailStatusBlock.openFlightList(orderDetailStatusBlock, orderCenterFlightBuyTransferBean);
                        }
                    });
                } else {
                    DialogUtils.showSingleButtonDialog((Activity) orderDetailStatusBlock.context, "", orderCenterFlightBuyTransferBean.getMsg(), 0, orderDetailStatusBlock.context.getString(R.string.trip_flight_dialog_pay_research), new DialogInterface.OnClickListener() {
                        @Override
                        public final void onClick(DialogInterface dialogInterface, int i) {
                            OrderDetailStatusBlock.openFlightList(orderDetailStatusBlock, orderCenterFlightBuyTransferBean);
                        }
                    });
                }
            } else if (orderCenterFlightBuyTransferBean.getMergePayBean() != null) {
                // The risk flag and the jumper URL are copied from the outer bean onto the
                // merge-pay bean before the dialog is created, so the dialog holds them in its own
                // bean.
                orderCenterFlightBuyTransferBean.getMergePayBean().setHighRiskUser(orderCenterFlightBuyTransferBean.isHighRiskUser());
                orderCenterFlightBuyTransferBean.getMergePayBean().yodaJumperUrl = orderCenterFlightBuyTransferBean.getYodaJumperUrl();
                MergePayBean mergePayBean = orderCenterFlightBuyTransferBean.getMergePayBean();
                if (PatchProxy.isSupport(new Object[]{mergePayBean}, orderDetailStatusBlock, changeQuickRedirect, false, "56e72d5ed74d5d176f5af6d632a3b534", 4611686018427387904L, new Class[]{MergePayBean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{mergePayBean}, orderDetailStatusBlock, changeQuickRedirect, false, "56e72d5ed74d5d176f5af6d632a3b534", new Class[]{MergePayBean.class}, Void.TYPE);
                } else if (((FlightMergePayDialogFragment) orderDetailStatusBlock.fragmentManager.findFragmentByTag("showMergePayDialog")) == null) {
                    FlightMergePayDialogFragment newInstance = FlightMergePayDialogFragment.newInstance(mergePayBean, "KEY_SORUCE_DETAIL");
                    newInstance.setArguments(newInstance.getArguments());
                    newInstance.show(orderDetailStatusBlock.fragmentManager, "showMergePayDialog");
                }
            } else if (orderCenterFlightBuyTransferBean.isHighRiskUser()) {
                // High-risk users without a merge-pay bean are sent to the page at the bean's
                // jumper URL instead of the cashier.
                PayResultHandler.startPayActivity(orderDetailStatusBlock.context, orderCenterFlightBuyTransferBean.getYodaJumperUrl());
            } else {
                orderDetailStatusBlock.gotoCashier(orderCenterFlightBuyTransferBean);
            }
        }
    }

    /**
     * Copies the order's status info into the view layer's status data: notice, tip text,
     * auto-cancel countdown, status text, order id, real amount and the whole detail. The result
     * and its status info are used without null checks.
     */
    public static void updateOrderDetail(OrderDetailStatusBlock orderDetailStatusBlock, FlightOrderDetailResult flightOrderDetailResult) {
        if (PatchProxy.isSupport(new Object[]{flightOrderDetailResult}, orderDetailStatusBlock, changeQuickRedirect, false, "0dca5c1f1c2e1f1045d21968176617f2", 4611686018427387904L, new Class[]{FlightOrderDetailResult.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{flightOrderDetailResult}, orderDetailStatusBlock, changeQuickRedirect, false, "0dca5c1f1c2e1f1045d21968176617f2", new Class[]{FlightOrderDetailResult.class}, Void.TYPE);
        } else {
            OrderDetailStatusInfo orderStatusInfo = flightOrderDetailResult.getOrderStatusInfo();
            orderDetailStatusBlock.viewLayer.getStatusData().noticeText = orderStatusInfo.getNotice();
            long autoCancelMillis;
            String tipText;
            // The state code sets two values. Only "101" gets a nonzero countdown; the states 300,
            // 400, 401, 500, 501, 600, 601 and 602 take the server's status tips, and every other
            // state, including 100, 102, 200 and 603, clears both.
            switch (orderStatusInfo.getState()) {
                case "100":
                case "102":
                    autoCancelMillis = 0L;
                    tipText = null;
                    break;
                case "200":
                    autoCancelMillis = 0L;
                    tipText = null;
                    break;
                case "101":
                    // remaining time until the unpaid order expires
                    autoCancelMillis = orderStatusInfo.getExpirationTime() * 1000L - TimeUtils.currentTimeMillis();
                    tipText = null;
                    break;
                case "300":
                case "400":
                    tipText = orderStatusInfo.getOrderStatusTips();
                    autoCancelMillis = 0L;
                    break;
                case "500":
                case "600":
                    tipText = orderStatusInfo.getOrderStatusTips();
                    autoCancelMillis = 0L;
                    break;
                case "401":
                case "602":
                case "601":
                case "501":
                    tipText = orderStatusInfo.getOrderStatusTips();
                    autoCancelMillis = 0L;
                    break;
                case "603":
                    autoCancelMillis = 0L;
                    tipText = null;
                    break;
                default:
                    autoCancelMillis = 0L;
                    tipText = null;
                    break;
            }
            // Tip text and countdown are written for every state, so values left from an earlier
            // load are overwritten with null or 0.
            orderDetailStatusBlock.viewLayer.getStatusData().tipText = tipText;
            orderDetailStatusBlock.viewLayer.getStatusData().setAutoCancelMillis(autoCancelMillis);
            orderDetailStatusBlock.viewLayer.getStatusData().statusText = orderStatusInfo.getStatus();
            orderDetailStatusBlock.viewLayer.getStatusData().orderId = orderStatusInfo.getOrderId();
            orderDetailStatusBlock.viewLayer.getStatusData().totalPrice = orderStatusInfo.getOrderRealAmount();
            orderDetailStatusBlock.viewLayer.getStatusData().orderDetail = flightOrderDetailResult;
            // The dirty flags are set only after every field above is written, with all bits of
            // 65535 set.
            orderDetailStatusBlock.viewLayer.getStatusData().setDirtyFlags(65535);
        }
    }

    /**
     * Hands pay parameters to a SubmitOrderNavigator built with the encoded order id, with
     * openDetailOnSuccess switched off, and lets it run the payment. A null bean does nothing.
     */
    public static void handlePayParameter(OrderDetailStatusBlock orderDetailStatusBlock, PayParameterBean payParameterBean) {
        if (PatchProxy.isSupport(new Object[]{payParameterBean}, orderDetailStatusBlock, changeQuickRedirect, false, "53a51a456a4588cde1a2e6c937414660", 4611686018427387904L, new Class[]{PayParameterBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{payParameterBean}, orderDetailStatusBlock, changeQuickRedirect, false, "53a51a456a4588cde1a2e6c937414660", new Class[]{PayParameterBean.class}, Void.TYPE);
            return;
        }
        if (payParameterBean != null) {
            String encodeOrderId = payParameterBean.getPayParameter().getEncodeOrderId();
            SubmitOrderNavigator submitOrderNavigator = new SubmitOrderNavigator((Activity) orderDetailStatusBlock.context, encodeOrderId);
            submitOrderNavigator.openDetailOnSuccess = false;
            submitOrderNavigator.handlePayParameter(payParameterBean);
        }
    }

    /**
     * Sends the pay-jumper request after voice verification. It runs only when the view layer
     * exists and its status data already holds a transfer bean, and otherwise it shows no progress
     * dialog and sends nothing.
     */
    public static void requestPayJumperParams(OrderDetailStatusBlock orderDetailStatusBlock, String responseCode) {
        if (PatchProxy.isSupport(new Object[]{responseCode}, orderDetailStatusBlock, changeQuickRedirect, false, "d36634331a3e321ebb41b1b93dd2466d", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{responseCode}, orderDetailStatusBlock, changeQuickRedirect, false, "d36634331a3e321ebb41b1b93dd2466d", new Class[]{String.class}, Void.TYPE);
        } else if (orderDetailStatusBlock.viewLayer != null && orderDetailStatusBlock.viewLayer.getStatusData().transferBean != null) {
            orderDetailStatusBlock.publish("show_progress_dialog", Integer.valueOf(R.string.trip_flight_loading));
            // The block's key must match the NEW_PAY_JUMPER_PARAMS_REQUEST subscription in init,
            // because that subscription receives the result and closes the progress dialog opened
            // just above.
            PayJumperBlock payJumperBlock = new PayJumperBlock(orderDetailStatusBlock.context, "NEW_PAY_JUMPER_PARAMS_REQUEST", orderDetailStatusBlock.whiteBoard);
            PayJumperPostParam payJumperPostParam = new PayJumperPostParam();
            // Every field except responseCode comes from the stored transfer bean. isMergePay is
            // "1" when that bean has a merge-pay bean and "0" otherwise, and allowSameItinerary is
            // always "true".
            payJumperPostParam.isMergePay = orderDetailStatusBlock.viewLayer.getStatusData().transferBean.getMergePayBean() != null ? "1" : "0";
            payJumperPostParam.allowSameItinerary = "true";
            payJumperPostParam.userName = orderDetailStatusBlock.viewLayer.getStatusData().transferBean.getUserName();
            payJumperPostParam.orderIdUserForPayJumper = orderDetailStatusBlock.viewLayer.getStatusData().transferBean.getOrderIdUserForPayJumper();
            payJumperPostParam.responseCode = responseCode;
            payJumperPostParam.requestCode = orderDetailStatusBlock.viewLayer.getStatusData().transferBean.getRequestCode();
            payJumperBlock.payParam = payJumperPostParam;
            // The request block is registered before sendRequest names its key, so the board can
            // find the block when the request is sent.
            orderDetailStatusBlock.addRequestBlock(payJumperBlock);
            orderDetailStatusBlock.getWhiteBoard().sendRequest("NEW_PAY_JUMPER_PARAMS_REQUEST");
        }
    }

    /**
     * Used by the continue button of the "50001" dialog. It goes straight to the cashier and skips
     * the merge-pay and high-risk checks in handleBuyTransfer.
     */
    public static void dispatchBuyTransfer(OrderDetailStatusBlock orderDetailStatusBlock, OrderCenterFlightBuyTransferBean orderCenterFlightBuyTransferBean) {
        orderDetailStatusBlock.gotoCashier(orderCenterFlightBuyTransferBean);
    }

    /**
     * Shows the urge-ticket result message in a dialog. Any dialog already added under the same
     * tag is dismissed first, so only one is shown at a time.
     */
    public static void showUrgeTicketDialog(OrderDetailStatusBlock orderDetailStatusBlock, String message) {
        if (PatchProxy.isSupport(new Object[]{message}, orderDetailStatusBlock, changeQuickRedirect, false, "bb6f3fe025776df2552868075a09828e", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{message}, orderDetailStatusBlock, changeQuickRedirect, false, "bb6f3fe025776df2552868075a09828e", new Class[]{String.class}, Void.TYPE);
            return;
        }
        if (PatchProxy.isSupport(new Object[0], orderDetailStatusBlock, changeQuickRedirect, false, "cfb330371505328548482ef50e45a020", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], orderDetailStatusBlock, changeQuickRedirect, false, "cfb330371505328548482ef50e45a020", new Class[0], Void.TYPE);
        } else {
            FlightUrgeTicketDialogFragment fragment = (FlightUrgeTicketDialogFragment) orderDetailStatusBlock.fragmentManager.findFragmentByTag("fragment_tag_urge_ticket_dialog");
            if (fragment != null) {
                fragment.dismissAllowingStateLoss();
            }
        }
        // The new dialog is added in its own transaction with commitAllowingStateLoss, so the
        // commit does not throw if state has already been saved when the response arrives.
        orderDetailStatusBlock.fragmentManager.beginTransaction().add(FlightUrgeTicketDialogFragment.newInstance(orderDetailStatusBlock.context, message), "fragment_tag_urge_ticket_dialog").commitAllowingStateLoss();
    }

    /**
     * Cancels the loaded order on the server after the user confirms in onViewEvent type 4.
     * Nothing happens when no order detail is loaded.
     */
    public static void cancelOrder(final OrderDetailStatusBlock orderDetailStatusBlock) {
        if (PatchProxy.isSupport(new Object[0], orderDetailStatusBlock, changeQuickRedirect, false, "7b4468b0e7d44cee283b91ef6eccbf42", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], orderDetailStatusBlock, changeQuickRedirect, false, "7b4468b0e7d44cee283b91ef6eccbf42", new Class[0], Void.TYPE);
        } else if (orderDetailStatusBlock.viewLayer.getStatusData().orderDetail != null) {
            orderDetailStatusBlock.publish("show_progress_dialog", Integer.valueOf(R.string.trip_flight_msg_order_canceling));
            // Cancellation is addressed by the encoded order id, together with the token, user id
            // and a "1" or "0" login flag from ErrorMessageUtils.
            FlightRetrofit.getInstance(orderDetailStatusBlock.context).cancelOrder(orderDetailStatusBlock.viewLayer.getStatusData().orderDetail.getOrderStatusInfo().getEncodedOrderId(), ErrorMessageUtils.getToken(orderDetailStatusBlock.context), ErrorMessageUtils.getUserId(orderDetailStatusBlock.context), ErrorMessageUtils.isLoggedIn(orderDetailStatusBlock.context) ? "1" : "0").subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.functions.Action1<Object>() {
                @Override
                public final void call(Object result) {
                    orderDetailStatusBlock.publish("hide_progress_dialog", (Object) null);
                    // Success is published to the board only while the activity is still open. The
                    // progress dialog is closed in both the success and the error path.
                    if (!OrderDetailStatusBlock.isActivityFinishing(orderDetailStatusBlock)) {
                        orderDetailStatusBlock.publish("order_cancel_result_success", (Object) null);
                    }
                }
            }, new rx.functions.Action1<Throwable>() {
                @Override
                public final void call(Throwable th) {
                    orderDetailStatusBlock.publish("hide_progress_dialog", (Object) null);
                    DialogUtils.showToast(orderDetailStatusBlock.context, (Object) orderDetailStatusBlock.context.getResources().getString(R.string.trip_flight_data_load_error));
                }
            });
        }
    }

    /**
     * Opens a new flight search for the same route and then closes the current activity. A null
     * bean does nothing.
     */
    public static void openFlightList(OrderDetailStatusBlock orderDetailStatusBlock, OrderCenterFlightBuyTransferBean orderCenterFlightBuyTransferBean) {
        if (PatchProxy.isSupport(new Object[]{orderCenterFlightBuyTransferBean}, orderDetailStatusBlock, changeQuickRedirect, false, "3a8da0903dfa70ebb1902c477aff5512", 4611686018427387904L, new Class[]{OrderCenterFlightBuyTransferBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{orderCenterFlightBuyTransferBean}, orderDetailStatusBlock, changeQuickRedirect, false, "3a8da0903dfa70ebb1902c477aff5512", new Class[]{OrderCenterFlightBuyTransferBean.class}, Void.TYPE);
        } else if (orderCenterFlightBuyTransferBean != null) {
            try {
                FlightCityQueryInfo flightCityQueryInfo = new FlightCityQueryInfo(orderCenterFlightBuyTransferBean.getDepartCityCode(), orderCenterFlightBuyTransferBean.getDepart(), orderCenterFlightBuyTransferBean.getArriveCityCode(), orderCenterFlightBuyTransferBean.getArrive());
                // Flight type 0 opens a one-way list for the bean's date. Any other type opens a
                // list with outbound and inbound dates and the sort argument 1.
                if (orderCenterFlightBuyTransferBean.getFlightType() == 0) {
                    Intent createIntent = FlightInfoListActivity.createIntent(orderDetailStatusBlock.context, flightCityQueryInfo, String.valueOf(orderCenterFlightBuyTransferBean.getDate()), "1");
                    orderDetailStatusBlock.context.startActivity(createIntent);
                } else {
                    // Dates are parsed and sent as whole epoch seconds. For example, a date parsed
                    // to 86,400,500 ms becomes "86400", since the integer division drops the
                    // remainder.
                    String valueOf = String.valueOf(TimeUtils.parseDate(orderCenterFlightBuyTransferBean.getOutboundDateString()).getTime() / 1000);
                    String valueOf2 = String.valueOf(TimeUtils.parseDate(orderCenterFlightBuyTransferBean.getInboundDateString()).getTime() / 1000);
                    Intent createIntentWithSort = FlightInfoListActivity.createIntentWithSort(orderDetailStatusBlock.context, flightCityQueryInfo, valueOf, valueOf2, Integer.parseInt("1"));
                    orderDetailStatusBlock.context.startActivity(createIntentWithSort);
                }
            } catch (ActivityNotFoundException e) {
            }
            // The activity is finished after the try block, so it closes even when
            // ActivityNotFoundException was caught and no list opened. It is finished only when
            // the context really is an Activity.
            if (PatchProxy.isSupport(new Object[0], orderDetailStatusBlock, changeQuickRedirect, false, "42e232a677e23c5372f4317efd289885", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], orderDetailStatusBlock, changeQuickRedirect, false, "42e232a677e23c5372f4317efd289885", new Class[0], Void.TYPE);
            } else if (orderDetailStatusBlock.context instanceof Activity) {
                ((Activity) orderDetailStatusBlock.context).finish();
            }
        }
    }
}
