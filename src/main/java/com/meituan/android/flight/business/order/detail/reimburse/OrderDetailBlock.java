/*
 * Drives the reimbursement section of a flight order detail page through a ReimburseInfoBlock
 * view, whose shared state holds the order detail, the express detail and an event type. Once
 * attached, it listens for order detail data and stores it. If the order names both a tracking
 * number and a post company, it fetches the express detail and moves the view through display
 * states 0, 1 and 2. View events are routed by the state's event type either to click logging or
 * to opening a voucher web page, which is gated by a date check done with daysBetween.
 */
package com.meituan.android.flight.business.order.detail.reimburse;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.flight.R;
import com.meituan.android.flight.model.bean.ExpressDetailResult;
import com.meituan.android.flight.model.bean.orderdetail.FlightOrderDetailResult;
import com.meituan.android.flight.retrofit.FlightRetrofit;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlock;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlockState;
import com.meituan.android.trafficayers.common.utils.RouteBuilder;
import com.meituan.android.trafficayers.utils.AnalyticsUtils;
import com.meituan.android.trafficayers.utils.DialogUtils;
import com.meituan.android.trafficayers.utils.TimeUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Calendar;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public final class OrderDetailBlock extends RipperBlock<ReimburseInfoBlock> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Starts the voucher web page for a result and owns the alert dialog. The dialog branch checks
     * it for null before use.
     */
    private Activity activity;

    public OrderDetailBlock(Context context, Activity activity) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, activity}, this, changeQuickRedirect, false, "bf15dbacfe3d81b804374d443535ae80", 6917529027641081856L, new Class[]{Context.class, Activity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, activity}, this, changeQuickRedirect, false, "bf15dbacfe3d81b804374d443535ae80", new Class[]{Context.class, Activity.class}, Void.TYPE);
            return;
        }
        // The view and this block are linked both ways, so the view's state and events reach this
        // presenter. onAttach later reads viewBlock, so it must be set here.
        this.viewBlock = new ReimburseInfoBlock(context);
        this.viewBlock.presenter = this;
        this.activity = activity;
    }

    @Override
    public final void onAttach(com.meituan.android.hplus.ripper.block.RipperBlock ripperBlock) {
        if (PatchProxy.isSupport(new Object[]{ripperBlock}, this, changeQuickRedirect, false, "63cc919870afc5fe15de81b56c0df736", 4611686018427387904L, new Class[]{com.meituan.android.hplus.ripper.block.RipperBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ripperBlock}, this, changeQuickRedirect, false, "63cc919870afc5fe15de81b56c0df736", new Class[]{com.meituan.android.hplus.ripper.block.RipperBlock.class}, Void.TYPE);
            return;
        }
        // super.onAttach runs before subscribing to the order detail data published under the key
        // order_detail_request.
        super.onAttach(ripperBlock);
        subscribeData("order_detail_request", FlightOrderDetailResult.class, new Action1<FlightOrderDetailResult>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void call(FlightOrderDetailResult flightOrderDetailResult) {
                if (PatchProxy.isSupport(new Object[]{flightOrderDetailResult}, this, changeQuickRedirect, false, "583d621d7c56eab39d603f93880f039a", 4611686018427387904L, new Class[]{FlightOrderDetailResult.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{flightOrderDetailResult}, this, changeQuickRedirect, false, "583d621d7c56eab39d603f93880f039a", new Class[]{FlightOrderDetailResult.class}, Void.TYPE);
                    return;
                }
                // The result is stored and broadcast before any null check, so a null result also
                // replaces the stored order.
                OrderDetailBlock.this.viewBlock.getReimburseState().orderDetail = flightOrderDetailResult;
                OrderDetailBlock.this.viewBlock.getReimburseState().notifyDataChanged(65535);
                // With no result or no receiver info, the express detail keeps its old value and
                // the view is not refreshed.
                if (flightOrderDetailResult != null && flightOrderDetailResult.getReceiverInfo() != null) {
                    String trackingNumber = flightOrderDetailResult.getReceiverInfo().getTrackingNumber();
                    String postCompany = flightOrderDetailResult.getReceiverInfo().getPostCompany();
                    // Both fields must be non-empty to query. Display state 0 is set before the
                    // request, 1 on success and 2 on failure. The flight date argument is passed
                    // as an empty string here.
                    if (!TextUtils.isEmpty(trackingNumber) && !TextUtils.isEmpty(postCompany)) {
                        OrderDetailBlock.this.viewBlock.setDisplayState(0);
                        FlightRetrofit.getInstance(OrderDetailBlock.this.context).getExpressDetail(trackingNumber, postCompany, "").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ExpressDetailResult>() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            public final void call(ExpressDetailResult expressDetailResult) {
                                if (PatchProxy.isSupport(new Object[]{expressDetailResult}, this, changeQuickRedirect, false, "f352e51d63e5066b3e4d8e8f938b75c5", 4611686018427387904L, new Class[]{ExpressDetailResult.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[]{expressDetailResult}, this, changeQuickRedirect, false, "f352e51d63e5066b3e4d8e8f938b75c5", new Class[]{ExpressDetailResult.class}, Void.TYPE);
                                    return;
                                }
                                OrderDetailBlock.this.viewBlock.setDisplayState(1);
                                // updateExpressDetails redraws from the stored state, so the
                                // result must be stored first.
                                OrderDetailBlock.this.viewBlock.getReimburseState().expressDetail = expressDetailResult;
                                OrderDetailBlock.this.viewBlock.updateExpressDetails();
                            }
                        }, new Action1<Throwable>() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            public final void call(Throwable th) {
                                if (PatchProxy.isSupport(new Object[]{th}, this, changeQuickRedirect, false, "06b47fae6562d360302e593bad820438", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[]{th}, this, changeQuickRedirect, false, "06b47fae6562d360302e593bad820438", new Class[]{Throwable.class}, Void.TYPE);
                                } else {
                                    OrderDetailBlock.this.viewBlock.setDisplayState(2);
                                }
                            }
                        });
                        return;
                    }
                    // Reached when either the tracking number or the post company is empty: the
                    // express detail is cleared and the view is redrawn without it.
                    OrderDetailBlock.this.viewBlock.getReimburseState().expressDetail = null;
                    OrderDetailBlock.this.viewBlock.updateExpressDetails();
                }
            }
        });
    }

    @Override
    public final void onViewEvent(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "333b547adb496c623cb58a36eb3b817f", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "333b547adb496c623cb58a36eb3b817f", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // The event type comes from the shared state, not from obj: 2 logs the delivery progress
        // click and 3 opens the voucher. It is reset to 0 afterwards, so a later call does not
        // repeat the action unless the view sets the type again.
        if (((RipperBlockState) this.viewBlock.getReimburseState()).eventType == 2) {
            trackDeliveryProgressClick();
        } else if (((RipperBlockState) this.viewBlock.getReimburseState()).eventType == 3) {
            openReimburseVoucher(true);
        }
        ((RipperBlockState) this.viewBlock.getReimburseState()).eventType = 0;
    }

    private void openReimburseVoucher(boolean userTriggered) {
        if (PatchProxy.isSupport(new Object[]{new Byte(userTriggered ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "0b52ac033f3c55bcde645f25c1189600", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(userTriggered ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "0b52ac033f3c55bcde645f25c1189600", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        // Without a stored order detail nothing happens, not even the click log.
        FlightOrderDetailResult flightOrderDetailResult = this.viewBlock.getReimburseState().orderDetail;
        if (flightOrderDetailResult != null) {
            AnalyticsUtils.trackClick("0102101181", "订单详情页-机票", "点击获取报销凭证按钮");
            // A null receiver info or an empty URL ends the method right after the click is
            // logged.
            String url = flightOrderDetailResult.getReceiverInfo() != null ? flightOrderDetailResult.getReceiverInfo().getUrl() : null;
            if (!TextUtils.isEmpty(url)) {
                // The flight date comes from the one-way flight info, else from the return leg of
                // a round trip, else stays 0. The added 2419200000 is 28 × 86400000 ms.
                long j2 = 0;
                if (flightOrderDetailResult.getFlightInfo() != null) {
                    j2 = flightOrderDetailResult.getFlightInfo().getDate();
                } else if (flightOrderDetailResult.getRoundTripFlightInfo() != null && flightOrderDetailResult.getRoundTripFlightInfo().getBackward() != null) {
                    j2 = flightOrderDetailResult.getRoundTripFlightInfo().getBackward().getDate();
                }
                // the voucher can be requested until 28 days after the flight date
                if (daysBetween(TimeUtils.getCurrentCalendar(), TimeUtils.toCalendar(2419200000L + j2)) >= 0) {
                    // An exception while building or starting the intent is caught, and the method
                    // then ends without showing a dialog.
                    try {
                        // h5_source is appended only when the URL does not already contain it, and
                        // it is joined with & as an extra query parameter.
                        if (!url.contains("h5_source")) {
                            url = url + "&h5_source=meituan";
                        }
                        // Request code 105 lets the activity recognise this page's result in
                        // onActivityResult.
                        this.activity.startActivityForResult(new RouteBuilder.IntentBuilder("flight/hybrid/web").appendParam("url", url).build(), 105);
                        return;
                    } catch (Exception unused) {
                    }
                } else if (this.activity != null) {
                    // Past the deadline, an alert with the no-reimbursement text and a confirm
                    // button is shown. Nothing is shown when activity is null.
                    DialogUtils.showAlertDialog(this.activity, "", this.context.getString(R.string.trip_flight_no_reimburse_support), 0, this.context.getResources().getString(R.string.trip_flight_confirm), null);
                    return;
                } else {
                    return;
                }
            } else {
                return;
            }
        } else {
            return;
        }
    }

    private void trackDeliveryProgressClick() {
        FlightOrderDetailResult.ReceiverInfo receiverInfo;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "98c17de7f87ec3a9f922a1df5729178c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "98c17de7f87ec3a9f922a1df5729178c", new Class[0], Void.TYPE);
            return;
        }
        // Logs only when both an order detail and receiver info are present, and opens nothing
        // itself.
        receiverInfo = this.viewBlock.getReimburseState().getReceiverInfo();
        if (this.viewBlock.getReimburseState().orderDetail != null && receiverInfo != null) {
            AnalyticsUtils.trackClick("0102101182", "订单详情页-机票", "点击配送进度按钮");
        }
    }

    /**
     * Returns the whole days from the first calendar to the second, positive when the second is
     * later. Example: from day 364 of a 365-day year to day 2 of the next, i = 2 - 364 = -362, and
     * the loop adds 365 once, giving 3.
     */
    private int daysBetween(Calendar calendar, Calendar calendar2) {
        if (PatchProxy.isSupport(new Object[]{calendar, calendar2}, this, changeQuickRedirect, false, "c6ca65cd3cbb445a4da550018904d37c", 4611686018427387904L, new Class[]{Calendar.class, Calendar.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{calendar, calendar2}, this, changeQuickRedirect, false, "c6ca65cd3cbb445a4da550018904d37c", new Class[]{Calendar.class, Calendar.class}, Integer.TYPE)).intValue();
        }
        int i = calendar2.get(6) - calendar.get(6);
        if (calendar.get(1) != calendar2.get(1)) {
            if (calendar.get(1) < calendar2.get(1)) {
                // Working on a clone leaves the caller's calendar unchanged. Each pass adds the
                // length of the current year (365 or 366) and steps one year forward until it
                // reaches the later year.
                Calendar calendar3 = (Calendar) calendar.clone();
                do {
                    i += calendar3.getActualMaximum(6);
                    calendar3.add(1, 1);
                } while (calendar3.get(1) != calendar2.get(1));
            } else {
                // the end date lies in an earlier year: count its years back
                Calendar calendar3 = (Calendar) calendar2.clone();
                do {
                    // Example: from day 2 of a year back to day 364 of the previous 365-day year,
                    // i = 364 - 2 = 362, and subtracting 365 gives -3.
                    i -= calendar3.getActualMaximum(6);
                    calendar3.add(1, 1);
                } while (calendar3.get(1) != calendar.get(1));
            }
        }
        return i;
    }
}
