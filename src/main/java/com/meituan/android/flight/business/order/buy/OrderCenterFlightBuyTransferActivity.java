/*
 * Turns an order id carried in an incoming link into the next payment step. onCreate requests pay
 * data from the server. The result handlers then choose between a merge-pay dialog,
 * PayResultHandler.startPayActivity, payment through SubmitOrderNavigator, or a flight list for a
 * new search, and onActivityResult finishes the flow when a launched screen returns. Domestic and
 * international orders use separate requests and bean types but are handled the same way, chosen
 * by the isInternational flag read from the link. The domestic response is kept in buyTransferBean
 * so the pay-result query after request code 8788 can use it, and finishPending lets the merge-pay
 * dialog decide whether its dismissal closes the screen.
 */
package com.meituan.android.flight.business.order.buy;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.meituan.android.base.BaseConfig;
import com.meituan.android.flight.R;
import com.meituan.android.flight.business.fnlist.single.FlightInfoListActivity;
import com.meituan.android.flight.business.order.list.FlightMergePayDialogFragment;
import com.meituan.android.flight.business.submitorder.SubmitOrderNavigator;
import com.meituan.android.flight.business.voiceverify.PayJumperPostParam;
import com.meituan.android.flight.business.voiceverify.PayResultHandler;
import com.meituan.android.flight.business.voiceverify.PayResultSubscriber;
import com.meituan.android.flight.common.utils.ErrorMessageUtils;
import com.meituan.android.flight.common.utils.PayJumperParamFactory;
import com.meituan.android.flight.model.FlightConfigStore;
import com.meituan.android.flight.model.bean.FlightCityQueryInfo;
import com.meituan.android.flight.model.bean.INTLOrderBuyTransferBean;
import com.meituan.android.flight.model.bean.INTLTransferFlightInfoBean;
import com.meituan.android.flight.model.bean.MergePayBean;
import com.meituan.android.flight.model.bean.OrderCenterFlightBuyTransferBean;
import com.meituan.android.flight.model.bean.twopricecheck.PayParameterBean;
import com.meituan.android.flight.retrofit.FlightRetrofit;
import com.meituan.android.trafficayers.base.activity.BaseTrafficActivity;
import com.meituan.android.trafficayers.base.fragment.TrafficAbsoluteDialogFragment;
import com.meituan.android.trafficayers.common.utils.RouteBuilder;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.trafficayers.utils.DialogUtils;
import com.meituan.android.trafficayers.utils.StatusBarUtils;
import com.meituan.android.trafficayers.utils.TimeUtils;
import com.meituan.hotel.android.compat.config.AppConfig;
import com.meituan.hotel.android.compat.geo.LocationHelper;
import com.meituan.hotel.android.compat.passport.LoginState;
import com.meituan.hotel.android.compat.passport.PassportHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

/**
 * Receives onPay and onCancel from the merge-pay dialog and onDialogCancelled and
 * onDialogDismissed from dialog fragments; the two sets of callbacks meet in finishPending.
 */
public class OrderCenterFlightBuyTransferActivity extends BaseTrafficActivity implements FlightMergePayDialogFragment.MergePayListener, TrafficAbsoluteDialogFragment.DialogListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set true by onCancel and false by onPay; onDialogDismissed closes the screen only when it is
     * true, so a cancel must arrive before the dismissal for the screen to close.
     */
    private boolean finishPending;
    /**
     * Last domestic response, stored by handleBuyResult and cleared by handleError;
     * onActivityResult starts the pay-result query only while it is non-null.
     */
    private OrderCenterFlightBuyTransferBean buyTransferBean;
    public INTLOrderBuyTransferBean intlOrderBuyTransfer;
    /**
     * Read from the link in onCreate, defaulting to false; it chooses the international request
     * and is passed to SubmitOrderNavigator as openDetailOnSuccess. handleBuyBean can turn it on
     * but never off.
     */
    private boolean isInternational;
    /**
     * Starts as the orderid link parameter; handleBuyBean may replace it with the encoded order id
     * from the pay parameters, and later navigators are built from whichever value it holds.
     */
    private String orderId;

    public OrderCenterFlightBuyTransferActivity() {
        // When PatchProxy reports a redirect for this method, the call goes to accessDispatch and
        // the normal body is skipped; the other methods that begin with this check follow the same
        // rule, and inner checks cut a method short partway.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a654a084ef6973243d4c2c871f4ff635", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a654a084ef6973243d4c2c871f4ff635", new Class[0], Void.TYPE);
        } else {
            this.finishPending = false;
        }
    }

    /**
     * Static entry point that sets the progress state of the given activity; it behaves exactly
     * like setProgressState.
     */
    public static void updateProgressState(OrderCenterFlightBuyTransferActivity orderCenterFlightBuyTransferActivity, int i) {
        orderCenterFlightBuyTransferActivity.setProgressState(i);
    }

    /**
     * State 0 shows the progress view, state 2 closes the screen and hides the view, and any other
     * value, such as the 1 used once a response arrives, only hides it.
     */
    private void setProgressState(int state) {
        boolean showProgress = true;
        if (PatchProxy.isSupport(new Object[]{new Integer(state)}, this, changeQuickRedirect, false, "3968a2b2b7156c19f10336fb51f7b6ec", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(state)}, this, changeQuickRedirect, false, "3968a2b2b7156c19f10336fb51f7b6ec", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        switch (state) {
            case 0:
                break;
            // finish() only asks the system to close the activity, so the visibility update below
            // still runs.
            case 2:
                finish();
                // falls through: the progress view is hidden as well
            default:
                showProgress = false;
                break;
        }
        // The layout set in onCreate must contain a view with id progress, because the result of
        // findViewById is used directly.
        findViewById(R.id.progress).setVisibility(showProgress ? View.VISIBLE : View.GONE);
    }

    /**
     * The merge-pay dialog reported a payment, so a later dismissal leaves the screen open for the
     * payment result.
     */
    @Override
    public final void onPay() {
        this.finishPending = false;
    }

    /**
     * The merge-pay dialog was cancelled; the flag makes the following onDialogDismissed close
     * this screen.
     */
    @Override
    public final void onCancel() {
        this.finishPending = true;
    }

    /**
     * Cancelling alone does nothing here; whether the screen closes is decided in
     * onDialogDismissed from finishPending.
     */
    @Override
    public final void onDialogCancelled() {
    }

    @Override
    public final void onDialogDismissed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ea0bffc597587114109aa3698a22f668", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ea0bffc597587114109aa3698a22f668", new Class[0], Void.TYPE);
        } else if (this.finishPending) {
            finish();
        }
    }

    /**
     * Builds a VIEW intent for the fixed URI that opens this flow. The order id and the flag are
     * appended only when str is non-empty, so z is dropped along with an empty id. For example,
     * str "abc" with z true adds orderid=abc and isInternational=true, which onCreate reads back.
     */
    public static Intent buildCashierIntent(String str, boolean z) {
        if (PatchProxy.isSupport(new Object[]{str, new Byte(z ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "af9efb97780371994f2ee36ea61f9c8b", 4611686018427387904L, new Class[]{String.class, Boolean.TYPE}, Intent.class)) {
            return (Intent) PatchProxy.accessDispatch(new Object[]{str, new Byte(z ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "af9efb97780371994f2ee36ea61f9c8b", new Class[]{String.class, Boolean.TYPE}, Intent.class);
        }
        Intent intent = new Intent("android.intent.action.VIEW");
        Uri.Builder buildUpon = Uri.parse("iapp://www.app.example/flight/cashiercenter").buildUpon();
        if (!TextUtils.isEmpty(str)) {
            buildUpon.appendQueryParameter("orderid", str);
            buildUpon.appendQueryParameter("isInternational", String.valueOf(z));
        }
        intent.setData(buildUpon.build());
        return intent;
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "31a1793c35b2f0f2a9bb5667baa1a049", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "31a1793c35b2f0f2a9bb5667baa1a049", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // The theme is set before super.onCreate and setContentView, so the layout is inflated
        // with it.
        setTheme(R.style.Trip_OrderPayTransfer);
        super.onCreate(bundle);
        StatusBarUtils.apply(this, true);
        setContentView(R.layout.trip_flight_order_buy_transfer);
        Uri data = getIntent().getData();
        // Without link data no request is made and nothing further happens in onCreate.
        if (data != null) {
            this.orderId = data.getQueryParameter("orderid");
            this.isInternational = data.getBooleanQueryParameter("isInternational", false);
            // A redirect here replaces the whole loading step below.
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "895cc43e3ed151db8c7f7afa4362c08f", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "895cc43e3ed151db8c7f7afa4362c08f", new Class[0], Void.TYPE);
                return;
            }
            // The progress view stays visible until a response or error handler changes the state.
            setProgressState(0);
            LoginState loginState = PassportHelper.get(this);
            if (this.isInternational) {
                // Query map for the international pay URL. token, userId and account are added
                // only for a logged-in user, and loginMode carries the same choice as "1" or "0".
                Map hashMap = new HashMap<>();
                hashMap.put("queryId", FlightConfigStore.getIntlQueryId(this));
                hashMap.put("category", "android");
                hashMap.put("deviceId", AppConfig.getInstance().getDeviceId());
                hashMap.put("versionName", AppConfig.getInstance().getVersionName());
                hashMap.put("src", "mt_native");
                boolean isLogin = PassportHelper.get(this).isLogin(this);
                hashMap.put("loginMode", isLogin ? "1" : "0");
                if (isLogin) {
                    hashMap.put("token", PassportHelper.get(this).getToken(this));
                    // userId and account both take the same getUserId value, turned into a string
                    // by concatenation.
                    hashMap.put("userId", "" + PassportHelper.get(this).getUserId(this));
                    hashMap.put("account", "" + PassportHelper.get(this).getUserId(this));
                }
                hashMap.put("cityId", "" + LocationHelper.getInstance(this).getCityId());
                // The request runs on the io scheduler and delivers on the main thread, so the
                // handlers can touch views; success goes to handleINTLBuyResult and any error to
                // handleError.
                FlightRetrofit.getInstance(this).getINTLPaymentUrl(hashMap, this.orderId).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).compose(lifecycleTransformer()).subscribe(new rx.functions.Action1<INTLOrderBuyTransferBean>() {
                    @Override
                    public final void call(INTLOrderBuyTransferBean iNTLOrderBuyTransferBean) {
                        OrderCenterFlightBuyTransferActivity.handleINTLBuyResult(OrderCenterFlightBuyTransferActivity.this, iNTLOrderBuyTransferBean);
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public final void call(Throwable th) {
                        OrderCenterFlightBuyTransferActivity.handleError(OrderCenterFlightBuyTransferActivity.this, th);
                    }
                });
                return;
            }
            // Domestic request: a logged-out user sends an empty token and login flag 0, a
            // logged-in one sends the real token and 1. The response goes to handleBuyResult and
            // errors go to handleError.
            FlightRetrofit.getInstance(this).getPayParams(this.orderId, AppConfig.getInstance().getDeviceId(), loginState.isLogin(this) ? loginState.getToken(this) : "", loginState.isLogin(this) ? 1 : 0, BaseConfig.uuid, true).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).compose(lifecycleTransformer()).subscribe(new rx.functions.Action1<OrderCenterFlightBuyTransferBean>() {
                @Override
                public final void call(OrderCenterFlightBuyTransferBean orderCenterFlightBuyTransferBean) {
                    OrderCenterFlightBuyTransferActivity.handleBuyResult(OrderCenterFlightBuyTransferActivity.this, orderCenterFlightBuyTransferBean);
                }
            }, new rx.functions.Action1<Throwable>() {
                @Override
                public final void call(Throwable th) {
                    OrderCenterFlightBuyTransferActivity.handleError(OrderCenterFlightBuyTransferActivity.this, th);
                }
            });
        }
    }

    /**
     * Routes an accepted international response. combineType "1" opens the international merge-pay
     * dialog; otherwise non-null params start payment through SubmitOrderNavigator; a response
     * with neither closes the screen.
     */
    private void handleINTLBuyBean(INTLOrderBuyTransferBean iNTLOrderBuyTransferBean) {
        if (PatchProxy.isSupport(new Object[]{iNTLOrderBuyTransferBean}, this, changeQuickRedirect, false, "271a5aa38fda035144d3532e051d29b8", 4611686018427387904L, new Class[]{INTLOrderBuyTransferBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{iNTLOrderBuyTransferBean}, this, changeQuickRedirect, false, "271a5aa38fda035144d3532e051d29b8", new Class[]{INTLOrderBuyTransferBean.class}, Void.TYPE);
        } else if ("1".equals(iNTLOrderBuyTransferBean.combineType)) {
            if (PatchProxy.isSupport(new Object[]{iNTLOrderBuyTransferBean}, this, changeQuickRedirect, false, "976a37d28941b32068bd61d2f25a1985", 4611686018427387904L, new Class[]{INTLOrderBuyTransferBean.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{iNTLOrderBuyTransferBean}, this, changeQuickRedirect, false, "976a37d28941b32068bd61d2f25a1985", new Class[]{INTLOrderBuyTransferBean.class}, Void.TYPE);
                return;
            }
            // The tag lookup keeps a second copy of the dialog from being shown when one with this
            // tag already exists.
            if ((FlightINTLMergePayFragment) getSupportFragmentManager().findFragmentByTag("showINTLMergePayDialog") == null) {
                FlightINTLMergePayFragment newInstance = FlightINTLMergePayFragment.newInstance(iNTLOrderBuyTransferBean, "KEY_SORUCE_LIST", this.orderId);
                newInstance.setListener(this);
                newInstance.setArguments(newInstance.getArguments());
                newInstance.show(getSupportFragmentManager(), "showINTLMergePayDialog");
            }
        } else if (iNTLOrderBuyTransferBean.params != null) {
            SubmitOrderNavigator submitOrderNavigator = new SubmitOrderNavigator(this, this.orderId);
            // International payments open the order detail after success, matching what
            // isInternational selects in the other navigator paths.
            submitOrderNavigator.openDetailOnSuccess = true;
            // params, payURL and payURLType are copied into a PayParameterBean, the type the
            // domestic path gets ready-made from getPay().
            PayParameterBean payParameterBean = new PayParameterBean();
            payParameterBean.setPayParameter(iNTLOrderBuyTransferBean.params);
            payParameterBean.setPayURL(iNTLOrderBuyTransferBean.payURL);
            payParameterBean.setPayURLType(iNTLOrderBuyTransferBean.payURLType);
            submitOrderNavigator.handlePayParameter(payParameterBean);
        } else {
            finish();
        }
    }

    /**
     * Dispatches on apiCode. "10000" hides progress and continues in handleINTLBuyBean. "50001"
     * hides progress and shows combinePayMsg with a continue button that resumes the same bean and
     * a second button that calls cancelIntlTransfer. Any other code closes the screen through
     * state 2 and shows the message with only the second button.
     */
    public static void handleINTLBuyResult(final OrderCenterFlightBuyTransferActivity orderCenterFlightBuyTransferActivity, final INTLOrderBuyTransferBean iNTLOrderBuyTransferBean) {
        if (PatchProxy.isSupport(new Object[]{iNTLOrderBuyTransferBean}, orderCenterFlightBuyTransferActivity, changeQuickRedirect, false, "192c3d14a7d11d33d7bbb1f32d4263f8", 4611686018427387904L, new Class[]{INTLOrderBuyTransferBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{iNTLOrderBuyTransferBean}, orderCenterFlightBuyTransferActivity, changeQuickRedirect, false, "192c3d14a7d11d33d7bbb1f32d4263f8", new Class[]{INTLOrderBuyTransferBean.class}, Void.TYPE);
        } else if ("10000".equals(iNTLOrderBuyTransferBean.apiCode)) {
            orderCenterFlightBuyTransferActivity.setProgressState(1);
            orderCenterFlightBuyTransferActivity.handleINTLBuyBean(iNTLOrderBuyTransferBean);
        } else if ("50001".equals(iNTLOrderBuyTransferBean.apiCode)) {
            orderCenterFlightBuyTransferActivity.setProgressState(1);
            DialogUtils.showDialog(orderCenterFlightBuyTransferActivity, "", iNTLOrderBuyTransferBean.combinePayMsg, 0, false, orderCenterFlightBuyTransferActivity.getString(R.string.trip_flight_dialog_pay_continue), orderCenterFlightBuyTransferActivity.getString(R.string.trip_flight_dialog_pay_research), new TrafficAbsoluteDialogFragment.ButtonClickListener() {
                @Override
                public final void onClick(Dialog dialog) {
                    OrderCenterFlightBuyTransferActivity.dispatchINTLBean(orderCenterFlightBuyTransferActivity, iNTLOrderBuyTransferBean);
                }
            }, new TrafficAbsoluteDialogFragment.ButtonClickListener() {
                @Override
                public final void onClick(Dialog dialog) {
                    OrderCenterFlightBuyTransferActivity.cancelIntlTransfer(orderCenterFlightBuyTransferActivity, iNTLOrderBuyTransferBean);
                }
            });
        } else {
            // State 2 calls finish() before the dialog is shown, so the dialog's button runs while
            // the activity is already finishing.
            orderCenterFlightBuyTransferActivity.setProgressState(2);
            DialogUtils.showSingleButtonDialog(orderCenterFlightBuyTransferActivity, "", iNTLOrderBuyTransferBean.combinePayMsg, 0, orderCenterFlightBuyTransferActivity.getString(R.string.trip_flight_dialog_pay_research), new TrafficAbsoluteDialogFragment.ButtonClickListener() {
                @Override
                public final void onClick(Dialog dialog) {
                    OrderCenterFlightBuyTransferActivity.cancelIntlTransfer(orderCenterFlightBuyTransferActivity, iNTLOrderBuyTransferBean);
                }
            });
        }
    }

    /**
     * Request code 8788 is handled here as a pay result. Every other code is passed to a new
     * SubmitOrderNavigator, after which the screen closes.
     */
    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i), new Integer(i2), intent}, this, changeQuickRedirect, false, "405ea31de7ad3062e7413aaffb876c3e", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), new Integer(i2), intent}, this, changeQuickRedirect, false, "405ea31de7ad3062e7413aaffb876c3e", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(i, i2, intent);
        if (i != 8788) {
            SubmitOrderNavigator submitOrderNavigator = new SubmitOrderNavigator(this, this.orderId);
            // The navigator is rebuilt from the current orderId and isInternational, which
            // handleBuyBean may have changed before payment was started.
            submitOrderNavigator.openDetailOnSuccess = this.isInternational;
            submitOrderNavigator.onActivityResult(i, i2, intent);
            // The navigator may already have finished the activity; in that case the second
            // finish() call is skipped.
            if (isFinishing()) {
                return;
            }
            finish();
        } else if (i2 == RESULT_OK) {
            if (intent != null) {
                // The returned responseCode is sent to the server together with fields from the
                // stored response to fetch the payment outcome.
                String stringExtra = intent.getStringExtra("responseCode");
                if (PatchProxy.isSupport(new Object[]{stringExtra}, this, changeQuickRedirect, false, "73b95bf35090938f9a3ac616f1b45b1e", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{stringExtra}, this, changeQuickRedirect, false, "73b95bf35090938f9a3ac616f1b45b1e", new Class[]{String.class}, Void.TYPE);
                } else if (this.buyTransferBean != null) {
                    // Progress is shown again while the pay-result query runs; the callback
                    // created below receives its outcome.
                    setProgressState(0);
                    PayResultHandler payResultHandler = new PayResultHandler(this.buyTransferBean);
                    rx.Observable.Transformer transformer = lifecycleTransformer();
                    PayResultHandler.Callback callback = new OrderCenterFlightBuyTransferActivity$3(this);
                    if (PatchProxy.isSupport(new Object[]{this, stringExtra, transformer, callback}, payResultHandler, PayResultHandler.changeQuickRedirect, false, "8eb874df0e609fb092693352c2434883", 4611686018427387904L, new Class[]{Context.class, String.class, rx.Observable.Transformer.class, PayResultHandler.Callback.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{this, stringExtra, transformer, callback}, payResultHandler, PayResultHandler.changeQuickRedirect, false, "8eb874df0e609fb092693352c2434883", new Class[]{Context.class, String.class, rx.Observable.Transformer.class, PayResultHandler.Callback.class}, Void.TYPE);
                    } else if (payResultHandler.transferBean != null) {
                        PayJumperPostParam payJumperPostParam = new PayJumperPostParam();
                        // isMergePay is "1" when the stored response carried a merge-pay bean and
                        // "0" otherwise; allowSameItinerary is always sent as "true".
                        payJumperPostParam.isMergePay = payResultHandler.transferBean.getMergePayBean() != null ? "1" : "0";
                        payJumperPostParam.allowSameItinerary = "true";
                        payJumperPostParam.userName = payResultHandler.transferBean.getUserName();
                        payJumperPostParam.orderIdUserForPayJumper = payResultHandler.transferBean.getOrderIdUserForPayJumper();
                        payJumperPostParam.responseCode = stringExtra;
                        payJumperPostParam.requestCode = payResultHandler.transferBean.getRequestCode();
                        // The post body is serialized with Gson and the request goes through the
                        // main Retrofit instance. The same lifecycleTransformer result is applied
                        // before PayResultSubscriber reports to the callback.
                        rx.Observable observable = PayJumperParamFactory.buildPayJumperParams(this, new Gson().toJson(payJumperPostParam)).getPayJumperParamInfo(FlightRetrofit.getInstance(this).mainRetrofit).compose(transformer);
                        observable.subscribe(new PayResultSubscriber(payResultHandler, callback, this));
                    }
                }
            }
        } else {
            finish();
        }
    }

    /**
     * Routes a domestic response that has no message, checking in this order: a merge-pay bean
     * opens the merge-pay dialog; a high-risk user goes to PayResultHandler.startPayActivity with
     * the yoda jumper url; pay data starts payment; otherwise the screen closes.
     */
    private void handleBuyBean(OrderCenterFlightBuyTransferBean orderCenterFlightBuyTransferBean) {
        if (PatchProxy.isSupport(new Object[]{orderCenterFlightBuyTransferBean}, this, changeQuickRedirect, false, "8e74bd2b037f943ee044e190b481d0e0", 4611686018427387904L, new Class[]{OrderCenterFlightBuyTransferBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{orderCenterFlightBuyTransferBean}, this, changeQuickRedirect, false, "8e74bd2b037f943ee044e190b481d0e0", new Class[]{OrderCenterFlightBuyTransferBean.class}, Void.TYPE);
        } else if (orderCenterFlightBuyTransferBean.getMergePayBean() != null) {
            // The high-risk flag and the yoda jumper url are copied onto the merge-pay bean first,
            // because the dialog receives only that bean.
            orderCenterFlightBuyTransferBean.getMergePayBean().setHighRiskUser(orderCenterFlightBuyTransferBean.isHighRiskUser());
            orderCenterFlightBuyTransferBean.getMergePayBean().yodaJumperUrl = orderCenterFlightBuyTransferBean.getYodaJumperUrl();
            MergePayBean mergePayBean = orderCenterFlightBuyTransferBean.getMergePayBean();
            if (PatchProxy.isSupport(new Object[]{mergePayBean}, this, changeQuickRedirect, false, "afee2643766642de88b68238c4166063", 4611686018427387904L, new Class[]{MergePayBean.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{mergePayBean}, this, changeQuickRedirect, false, "afee2643766642de88b68238c4166063", new Class[]{MergePayBean.class}, Void.TYPE);
                return;
            }
            // The tag lookup keeps a second merge-pay dialog from being added if one already
            // exists.
            if ((FlightMergePayDialogFragment) getSupportFragmentManager().findFragmentByTag("showMergePayDialog") == null) {
                FlightMergePayDialogFragment newInstance = FlightMergePayDialogFragment.newInstance(mergePayBean, "KEY_SORUCE_LIST");
                // Setting the listener to this activity routes the dialog's onPay and onCancel
                // into finishPending.
                newInstance.listener = this;
                newInstance.setArguments(newInstance.getArguments());
                newInstance.show(getSupportFragmentManager(), "showMergePayDialog");
            }
        } else if (orderCenterFlightBuyTransferBean.isHighRiskUser()) {
            PayResultHandler.startPayActivity(this, orderCenterFlightBuyTransferBean.getYodaJumperUrl());
        } else if (orderCenterFlightBuyTransferBean.getPay() != null) {
            // The order id is replaced by the encoded id from the pay parameters, and
            // onActivityResult later builds its navigator with this value.
            this.orderId = orderCenterFlightBuyTransferBean.getPay().getPayParameter().getEncodeOrderId();
            // The flag is only ever turned on here: a link that said international stays
            // international even if the response says otherwise.
            this.isInternational = this.isInternational || orderCenterFlightBuyTransferBean.isInternational();
            SubmitOrderNavigator submitOrderNavigator = new SubmitOrderNavigator(this, this.orderId);
            submitOrderNavigator.openDetailOnSuccess = this.isInternational;
            submitOrderNavigator.handlePayParameter(orderCenterFlightBuyTransferBean.getPay());
        } else {
            finish();
        }
    }

    /**
     * Stores the response, then chooses by message. An empty message goes to handleBuyBean.
     * apiCode "50001" shows the message with a continue button and a button that opens the flight
     * list. Any other message closes the screen through state 2 and offers only the flight-list
     * button.
     */
    public static void handleBuyResult(final OrderCenterFlightBuyTransferActivity orderCenterFlightBuyTransferActivity, final OrderCenterFlightBuyTransferBean orderCenterFlightBuyTransferBean) {
        if (PatchProxy.isSupport(new Object[]{orderCenterFlightBuyTransferBean}, orderCenterFlightBuyTransferActivity, changeQuickRedirect, false, "429e24ec0387788f306e4a15a0c1f183", 4611686018427387904L, new Class[]{OrderCenterFlightBuyTransferBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{orderCenterFlightBuyTransferBean}, orderCenterFlightBuyTransferActivity, changeQuickRedirect, false, "429e24ec0387788f306e4a15a0c1f183", new Class[]{OrderCenterFlightBuyTransferBean.class}, Void.TYPE);
            return;
        }
        // Stored before any branch, so even a response with a message is available if a pay result
        // returns later.
        orderCenterFlightBuyTransferActivity.buyTransferBean = orderCenterFlightBuyTransferBean;
        if (TextUtils.isEmpty(orderCenterFlightBuyTransferBean.getMsg())) {
            orderCenterFlightBuyTransferActivity.setProgressState(1);
            orderCenterFlightBuyTransferActivity.handleBuyBean(orderCenterFlightBuyTransferBean);
        } else if ("50001".equals(orderCenterFlightBuyTransferBean.getApiCode())) {
            orderCenterFlightBuyTransferActivity.setProgressState(1);
            DialogUtils.showDialog(orderCenterFlightBuyTransferActivity, "", orderCenterFlightBuyTransferBean.getMsg(), 0, false, orderCenterFlightBuyTransferActivity.getString(R.string.trip_flight_dialog_pay_continue), orderCenterFlightBuyTransferActivity.getString(R.string.trip_flight_dialog_pay_research), new TrafficAbsoluteDialogFragment.ButtonClickListener() {
                @Override
                public final void onClick(Dialog dialog) {
                    OrderCenterFlightBuyTransferActivity.dispatchBuyBean(orderCenterFlightBuyTransferActivity, orderCenterFlightBuyTransferBean);
                }
            }, new TrafficAbsoluteDialogFragment.ButtonClickListener() {
                @Override
                public final void onClick(Dialog dialog) {
                    OrderCenterFlightBuyTransferActivity.openFlightList(orderCenterFlightBuyTransferActivity, orderCenterFlightBuyTransferBean);
                }
            });
        } else {
            orderCenterFlightBuyTransferActivity.setProgressState(2);
            DialogUtils.showSingleButtonDialog(orderCenterFlightBuyTransferActivity, "", orderCenterFlightBuyTransferBean.getMsg(), 0, orderCenterFlightBuyTransferActivity.getString(R.string.trip_flight_dialog_pay_research), new TrafficAbsoluteDialogFragment.ButtonClickListener() {
                @Override
                public final void onClick(Dialog dialog) {
                    OrderCenterFlightBuyTransferActivity.openFlightList(orderCenterFlightBuyTransferActivity, orderCenterFlightBuyTransferBean);
                }
            });
        }
    }

    /**
     * Starts payment for a ready PayParameterBean using its encoded order id, with
     * openDetailOnSuccess false; a null bean does nothing.
     */
    public static void startPayment(OrderCenterFlightBuyTransferActivity orderCenterFlightBuyTransferActivity, PayParameterBean payParameterBean) {
        if (PatchProxy.isSupport(new Object[]{payParameterBean}, orderCenterFlightBuyTransferActivity, changeQuickRedirect, false, "946f90639816a43d64457df68cd2713d", 4611686018427387904L, new Class[]{PayParameterBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{payParameterBean}, orderCenterFlightBuyTransferActivity, changeQuickRedirect, false, "946f90639816a43d64457df68cd2713d", new Class[]{PayParameterBean.class}, Void.TYPE);
        } else if (payParameterBean != null) {
            String encodeOrderId = payParameterBean.getPayParameter().getEncodeOrderId();
            SubmitOrderNavigator submitOrderNavigator = new SubmitOrderNavigator(orderCenterFlightBuyTransferActivity, encodeOrderId);
            submitOrderNavigator.openDetailOnSuccess = false;
            submitOrderNavigator.handlePayParameter(payParameterBean);
        }
    }

    /**
     * A failed request clears the stored response, so a later 8788 result starts no pay-result
     * query. The screen then closes through state 2 and shows the message ErrorMessageUtils
     * derives from th.
     */
    public static void handleError(OrderCenterFlightBuyTransferActivity orderCenterFlightBuyTransferActivity, Throwable th) {
        if (PatchProxy.isSupport(new Object[]{th}, orderCenterFlightBuyTransferActivity, changeQuickRedirect, false, "13aa70144afe643c07617eab114b1f50", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{th}, orderCenterFlightBuyTransferActivity, changeQuickRedirect, false, "13aa70144afe643c07617eab114b1f50", new Class[]{Throwable.class}, Void.TYPE);
            return;
        }
        orderCenterFlightBuyTransferActivity.buyTransferBean = null;
        orderCenterFlightBuyTransferActivity.setProgressState(2);
        DialogUtils.showMessage((Activity) orderCenterFlightBuyTransferActivity, (Object) ErrorMessageUtils.getMessage(th));
    }

    /**
     * Closes this screen with RESULT_OK. When the response has flightInfo, it then opens the
     * international list; the list can be started after finish() because a finishing activity can
     * still launch others.
     */
    public static void cancelIntlTransfer(OrderCenterFlightBuyTransferActivity orderCenterFlightBuyTransferActivity, INTLOrderBuyTransferBean iNTLOrderBuyTransferBean) {
        // The result is set before finish() so it is delivered to the caller.
        orderCenterFlightBuyTransferActivity.setResult(Activity.RESULT_OK);
        orderCenterFlightBuyTransferActivity.finish();
        // Only a null check is made here; openInternationalList also skips an empty list.
        if (iNTLOrderBuyTransferBean.flightInfo != null) {
            OrderCenterFlightBuyTransferActivity.openInternationalList(orderCenterFlightBuyTransferActivity, iNTLOrderBuyTransferBean);
        }
    }

    /**
     * Continue button of the international 50001 dialog: goes on as if the code had been "10000",
     * with progress already hidden by the caller.
     */
    public static void dispatchINTLBean(OrderCenterFlightBuyTransferActivity orderCenterFlightBuyTransferActivity, INTLOrderBuyTransferBean iNTLOrderBuyTransferBean) {
        orderCenterFlightBuyTransferActivity.handleINTLBuyBean(iNTLOrderBuyTransferBean);
    }

    /**
     * Continue button of the domestic 50001 dialog: goes on to handleBuyBean as if the message had
     * been empty.
     */
    public static void dispatchBuyBean(OrderCenterFlightBuyTransferActivity orderCenterFlightBuyTransferActivity, OrderCenterFlightBuyTransferBean orderCenterFlightBuyTransferBean) {
        orderCenterFlightBuyTransferActivity.handleBuyBean(orderCenterFlightBuyTransferBean);
    }

    /**
     * Opens the domestic flight list for the order's cities for a new search, then closes this
     * screen; a null bean does nothing.
     */
    public static void openFlightList(OrderCenterFlightBuyTransferActivity orderCenterFlightBuyTransferActivity, OrderCenterFlightBuyTransferBean orderCenterFlightBuyTransferBean) {
        if (PatchProxy.isSupport(new Object[]{orderCenterFlightBuyTransferBean}, orderCenterFlightBuyTransferActivity, changeQuickRedirect, false, "1cd95245c598277d4e1a78b30bfdf6d1", 4611686018427387904L, new Class[]{OrderCenterFlightBuyTransferBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{orderCenterFlightBuyTransferBean}, orderCenterFlightBuyTransferActivity, changeQuickRedirect, false, "1cd95245c598277d4e1a78b30bfdf6d1", new Class[]{OrderCenterFlightBuyTransferBean.class}, Void.TYPE);
        } else if (orderCenterFlightBuyTransferBean != null) {
            // Without a departure city code no search can be built, so only the message is shown
            // before the screen closes.
            if (TextUtils.isEmpty(orderCenterFlightBuyTransferBean.getDepartCityCode())) {
                DialogUtils.showMessage((Activity) orderCenterFlightBuyTransferActivity, (Object) orderCenterFlightBuyTransferBean.getMsg());
                orderCenterFlightBuyTransferActivity.finish();
                return;
            }
            try {
                FlightCityQueryInfo flightCityQueryInfo = new FlightCityQueryInfo(orderCenterFlightBuyTransferBean.getDepartCityCode(), orderCenterFlightBuyTransferBean.getDepart(), orderCenterFlightBuyTransferBean.getArriveCityCode(), orderCenterFlightBuyTransferBean.getArrive());
                // Flight type 0 opens a one-date search using getDate; any other type opens a
                // dated search with outbound and inbound dates.
                if (orderCenterFlightBuyTransferBean.getFlightType() == 0) {
                    orderCenterFlightBuyTransferActivity.startActivity(FlightInfoListActivity.createIntent(orderCenterFlightBuyTransferActivity, flightCityQueryInfo, String.valueOf(orderCenterFlightBuyTransferBean.getDate()), "1"));
                } else {
                    // Each date string is parsed to milliseconds and divided by 1000 to give
                    // seconds. For example, a parsed 86,400,999 ms is passed as "86400", because
                    // integer division drops the remainder.
                    orderCenterFlightBuyTransferActivity.startActivity(FlightInfoListActivity.createDatedIntent(orderCenterFlightBuyTransferActivity, flightCityQueryInfo, String.valueOf(TimeUtils.parseDate(orderCenterFlightBuyTransferBean.getOutboundDateString()).getTime() / 1000), String.valueOf(TimeUtils.parseDate(orderCenterFlightBuyTransferBean.getInboundDateString()).getTime() / 1000), "1"));
                }
            } catch (Exception e) {
                // The screen is closed below whether or not the list could be opened.
            }
            orderCenterFlightBuyTransferActivity.finish();
        }
    }

    /**
     * Builds an international list route from the first flight leg, opens it, then closes this
     * screen; it does nothing for a null bean or an empty flightInfo list.
     */
    public static void openInternationalList(OrderCenterFlightBuyTransferActivity orderCenterFlightBuyTransferActivity, INTLOrderBuyTransferBean iNTLOrderBuyTransferBean) {
        if (PatchProxy.isSupport(new Object[]{iNTLOrderBuyTransferBean}, orderCenterFlightBuyTransferActivity, changeQuickRedirect, false, "bd53e8601768167c586ca7ff20ce559a", 4611686018427387904L, new Class[]{INTLOrderBuyTransferBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{iNTLOrderBuyTransferBean}, orderCenterFlightBuyTransferActivity, changeQuickRedirect, false, "bd53e8601768167c586ca7ff20ce559a", new Class[]{INTLOrderBuyTransferBean.class}, Void.TYPE);
        } else if (iNTLOrderBuyTransferBean != null && !CollectionUtils2.isEmpty(iNTLOrderBuyTransferBean.flightInfo)) {
            try {
                INTLTransferFlightInfoBean iNTLTransferFlightInfoBean = iNTLOrderBuyTransferBean.flightInfo.get(0);
                FlightCityQueryInfo flightCityQueryInfo = new FlightCityQueryInfo(iNTLTransferFlightInfoBean.depart, iNTLTransferFlightInfoBean.departCn, iNTLTransferFlightInfoBean.arrive, iNTLTransferFlightInfoBean.arriveCn);
                // The leg's date string is parsed to a Calendar, and its milliseconds are
                // formatted by TimeUtils.formatDate for forwardDate.
                long timeInMillis = TimeUtils.parseCalendar(iNTLTransferFlightInfoBean.date).getTimeInMillis();
                RouteBuilder.IntentBuilder intentBuilder = new RouteBuilder.IntentBuilder("flight/internation_list");
                intentBuilder.put("arriveCode", flightCityQueryInfo.toCityCode);
                intentBuilder.put("departCode", flightCityQueryInfo.fromCityCode);
                intentBuilder.put("arriveName", flightCityQueryInfo.toCityName);
                intentBuilder.put("departName", flightCityQueryInfo.fromCityName);
                intentBuilder.put("forwardDate", TimeUtils.formatDate(timeInMillis));
                // A combined order (combineType "1") with at least two legs becomes a type "1"
                // search, with the second leg's date as backwardDate. A combined order with a
                // single leg, like any other order, gets a type "0" search.
                if ("1".equals(iNTLOrderBuyTransferBean.combineType) && iNTLOrderBuyTransferBean.flightInfo.size() >= 2) {
                    intentBuilder.put("type", "1");
                    intentBuilder.put("backwardDate", TimeUtils.formatDate(TimeUtils.parseCalendar(iNTLOrderBuyTransferBean.flightInfo.get(1).date).getTimeInMillis()));
                    orderCenterFlightBuyTransferActivity.startActivity(intentBuilder.build());
                } else {
                    intentBuilder.put("type", "0");
                    orderCenterFlightBuyTransferActivity.startActivity(intentBuilder.build());
                }
            } catch (Exception e) {
                // The screen is closed below whether or not the list could be opened.
            }
            orderCenterFlightBuyTransferActivity.finish();
        }
    }
}
