/*
 * Picks the screen that follows order payment for one host activity and one order id.
 * handlePayParameter or startCashier opens the cashier under request code 23. The host must
 * forward its onActivityResult here, which routes to a web payment result page (code 24), the
 * order detail web page (code 25), the native order page, or the order list. The
 * openDetailOnSuccess and openListOnBack fields, together with fromOrderList from the constructor,
 * steer that routing, so callers set them before a result comes back. Each navigation helper
 * swallows its exceptions, and the order page and order list helpers may finish the host activity.
 */
package com.meituan.android.flight.business.submitorder;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.meituan.android.cashier.CashierHelper;
import com.meituan.android.flight.business.order.list.FlightOrderListActivity;
import com.meituan.android.flight.common.utils.ErrorMessageUtils;
import com.meituan.android.flight.model.FlightConfigStore;
import com.meituan.android.flight.model.bean.homepage.FlightHomeConfigResult;
import com.meituan.android.flight.model.bean.twopricecheck.PayParameterBean;
import com.meituan.android.trafficayers.common.utils.RouteBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SubmitOrderNavigator {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * When true, a RESULT_OK cashier return goes to the order detail page without reading the
     * "result" extra. It also picks the detail page over the order page on a non-OK return when
     * fromOrderList is set and orderId is non-empty.
     */
    public boolean openDetailOnSuccess;
    /**
     * When true and orderId is non-empty, returns that would otherwise reach the order list (or,
     * on a non-OK cashier return, open nothing) go to the native order page instead.
     */
    public boolean openListOnBack;
    private Activity activity;
    private String orderId;
    private boolean fromOrderList;

    public SubmitOrderNavigator(Activity activity, String orderId) {
        if (PatchProxy.isSupport(new Object[]{activity, orderId}, this, changeQuickRedirect, false, "dd3e1cb33f6423cb3f658d3fbeda25d8", 6917529027641081856L, new Class[]{Activity.class, String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{activity, orderId}, this, changeQuickRedirect, false, "dd3e1cb33f6423cb3f658d3fbeda25d8", new Class[]{Activity.class, String.class}, void.class);
            return;
        }
        this.activity = activity;
        this.orderId = orderId;
        // The two-argument form always treats the flow as not started from the order list.
        this.fromOrderList = false;
    }

    public SubmitOrderNavigator(Activity activity, String orderId, boolean fromOrderList) {
        if (PatchProxy.isSupport(new Object[]{activity, orderId, (byte) 1}, this, changeQuickRedirect, false, "a8ecbb492ad5ff66e693897056ce253c", 6917529027641081856L, new Class[]{Activity.class, String.class, boolean.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{activity, orderId, (byte) 1}, this, changeQuickRedirect, false, "a8ecbb492ad5ff66e693897056ce253c", new Class[]{Activity.class, String.class, boolean.class}, void.class);
            return;
        }
        this.activity = activity;
        this.orderId = orderId;
        this.fromOrderList = fromOrderList;
    }

    // Request codes: 23 cashier, 24 payment result page, 25 order detail page.
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, this, changeQuickRedirect, false, "e38c0272930e4b209624232cfca42cbf", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, this, changeQuickRedirect, false, "e38c0272930e4b209624232cfca42cbf", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, void.class);
        } else if (requestCode == 23) {
            // Any cashier code other than RESULT_OK is handled further down as a return without
            // payment.
            if (resultCode == Activity.RESULT_OK) {
                // Takes priority over the "result" extra and over fromOrderList and
                // openListOnBack.
                if (openDetailOnSuccess) {
                    openOrderDetail();
                } else {
                    if (data != null && data.hasExtra("result")) {
                        // Activity.RESULT_OK is -1, the same as the getIntExtra default. So with
                        // the extra missing, or present but not 1 or 2, control falls through to
                        // the order page or order list branches below.
                        resultCode = data.getIntExtra("result", -1);
                    }
                    // Result 1 opens the web result page with status=success and expects code 24
                    // back. String.format inserts the text "null" if orderId is null.
                    if (resultCode == 1) {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8088797a047d9a1bf6b7fdf594008193", 4611686018427387904L, new Class[0], void.class)) {
                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8088797a047d9a1bf6b7fdf594008193", new Class[0], void.class);
                        } else {
                            try {
                                this.activity.startActivityForResult(ErrorMessageUtils.buildWebIntent(String.format("https://m.travel.example/awp/h5/flight-assist/payment-result/index.html?status=success&_source_=mt&_env_=hd&orderid=%s", this.orderId)), 24);
                            } catch (Exception e) {
                            }
                        }
                    } else if (resultCode == 2) {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e9e83532d90f7f7c8aaae7eba1cf9f59", 4611686018427387904L, new Class[0], void.class)) {
                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e9e83532d90f7f7c8aaae7eba1cf9f59", new Class[0], void.class);
                        } else {
                            try {
                                // Result 2 opens the status=fail variant of the same page, which
                                // also returns under code 24.
                                this.activity.startActivityForResult(ErrorMessageUtils.buildWebIntent(String.format("https://m.travel.example/awp/h5/flight-assist/payment-result/index.html?status=fail&_source_=mt&_env_=hd&orderid=%s", this.orderId)), 24);
                            } catch (Exception e2) {
                            }
                        }
                    } else if ((this.fromOrderList || this.openListOnBack) && !TextUtils.isEmpty(this.orderId)) {
                        // Reached only for result values other than 1 and 2, when an order id
                        // exists and either fromOrderList or openListOnBack is set.
                        openOrderPage(this.orderId);
                    } else {
                        goToOrderList();
                    }
                }
            } else if (this.fromOrderList && !TextUtils.isEmpty(this.orderId)) {
                // Non-OK cashier return for a flow started from the order list: open the order
                // page, or the detail page when openDetailOnSuccess is set.
                if (!this.openDetailOnSuccess) {
                    openOrderPage(this.orderId);
                } else {
                    openOrderDetail();
                }
            } else if (TextUtils.isEmpty(this.orderId)) {
                // With no order id the only option is the order list.
                goToOrderList();
            } else if (this.openListOnBack && !TextUtils.isEmpty(this.orderId)) {
                // If an order id exists but neither fromOrderList nor openListOnBack is set, no
                // branch matches, nothing opens, and the host stays on screen.
                openOrderPage(this.orderId);
            }
        } else if (requestCode == 24) {
            // After the web result page closes, the order page is chosen when an id exists and
            // either flag is set. Otherwise the order list is opened.
            if (this.fromOrderList && !TextUtils.isEmpty(this.orderId)) {
                openOrderPage(this.orderId);
            } else if (this.openListOnBack && !TextUtils.isEmpty(this.orderId)) {
                openOrderPage(this.orderId);
            } else {
                goToOrderList();
            }
        } else if (requestCode == 25) {
            // Leaving the detail page always ends at the order list, whatever resultCode is.
            goToOrderList();
        }
    }

    private void openOrderDetail() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3d60b28f82478fab56b663395fb1975b", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3d60b28f82478fab56b663395fb1975b", new Class[0], void.class);
            return;
        }
        try {
            FlightHomeConfigResult.InternationalUrl url = FlightConfigStore.getInternationalUrl(this.activity);
            if (url != null && !TextUtils.isEmpty(url.getFlightListUrl())) {
                // String.replace substitutes every {flightOrderId}, so
                // ".../detail?id={flightOrderId}" with orderId "123" becomes ".../detail?id=123".
                // A null detail URL or null orderId throws, and the catch below swallows it, so
                // nothing opens.
                String detailUrl = url.getOrderDetailUrl().replace("{flightOrderId}", this.orderId);
                this.activity.startActivityForResult(ErrorMessageUtils.buildWebIntent(detailUrl), 25);
            }
        } catch (Exception e) {
        }
    }

    private void openOrderPage(String orderId) {
        if (PatchProxy.isSupport(new Object[]{orderId}, this, changeQuickRedirect, false, "f148de93ee2b6f56d0196ec42a75f68b", 4611686018427387904L, new Class[]{String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{orderId}, this, changeQuickRedirect, false, "f148de93ee2b6f56d0196ec42a75f68b", new Class[]{String.class}, void.class);
            return;
        }
        try {
            // Builds the native "flight/order" route with the order id and pop=1.
            RouteBuilder.IntentBuilder intentBuilder = new RouteBuilder.IntentBuilder("flight/order");
            intentBuilder.appendParam("orderid", orderId);
            intentBuilder.appendParam("pop", "1");
            this.activity.startActivity(intentBuilder.build());
            // Finishes the host only when it is a FlightSubmitOrderActivity that is not already
            // finishing; goToOrderList finishes any host.
            if ((this.activity instanceof FlightSubmitOrderActivity) && !this.activity.isFinishing()) {
                this.activity.finish();
            }
        } catch (Exception e) {
        }
    }

    public final void handlePayParameter(PayParameterBean bean) {
        if (PatchProxy.isSupport(new Object[]{bean}, this, changeQuickRedirect, false, "334528252460c2609f6211dae111384b", 4611686018427387904L, new Class[]{PayParameterBean.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{bean}, this, changeQuickRedirect, false, "334528252460c2609f6211dae111384b", new Class[]{PayParameterBean.class}, void.class);
        } else if (bean != null) {
            switch (bean.getPayURLType()) {
                // Type 2 and every unlisted type open the cashier. Type 3 returns without opening
                // anything.
                case 2:
                    startCashier(bean);
                    return;
                case 3:
                    return;
                default:
                    startCashier(bean);
                    return;
            }
        }
    }

    public final void startCashier(PayParameterBean bean) {
        if (PatchProxy.isSupport(new Object[]{bean}, this, changeQuickRedirect, false, "4eaaebe2bd2b8ae6f8a295b4bb50d04a", 4611686018427387904L, new Class[]{PayParameterBean.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{bean}, this, changeQuickRedirect, false, "4eaaebe2bd2b8ae6f8a295b4bb50d04a", new Class[]{PayParameterBean.class}, void.class);
        } else {
            // Expects a non-null bean and pay parameter. Code 23 is the value onActivityResult
            // treats as the cashier return.
            CashierHelper.openCashier(this.activity, bean.getPayParameter().getTradeNumber(), bean.getPayParameter().getPayToken(), 23);
        }
    }

    private void goToOrderList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "28daad4796790c74191c89f3b364c50e", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "28daad4796790c74191c89f3b364c50e", new Class[0], void.class);
            return;
        }
        try {
            // Screens above an order list already in the task are closed by the flag below.
            Intent intent = FlightOrderListActivity.buildIntent(true);
            // Screens above an order list already in the task are closed.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            this.activity.startActivity(intent);
            // Finishes the host so that back does not return to the finished submit flow. The
            // check skips a host that is already finishing.
            if (!this.activity.isFinishing()) {
                this.activity.finish();
            }
        } catch (Exception e) {
        }
    }
}
