/*
 * Binds FlightOrder items into order-list rows. Each bind fills in the price, status and logo,
 * then chooses a single-leg or a two-leg layout by whether the order has a forward leg. It resets
 * every action view, then re-enables only the buttons that the order's flags allow, wiring each
 * one to a throttled click listener. Payable orders get a PayCountdownTimer, which is kept in the
 * remaining-time view's tag so that a rebind of a recycled holder can cancel it. The context field
 * is shared with the click listeners and the timer, and each of them casts it to Activity.
 */
package com.meituan.android.flight.business.order.list;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.flight.R;
import com.meituan.android.flight.model.bean.FlightOrder;
import com.meituan.android.flight.reuse.adapter.BaseViewHolderAdapter;
import com.meituan.android.flight.reuse.adapter.BaseViewHolderAdapter.ViewHolder;
import com.meituan.android.trafficayers.utils.ImageUtils;
import com.meituan.android.trafficayers.utils.TimeUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Every method first asks PatchProxy whether a replacement is registered in changeQuickRedirect.
 * If one is, the call is dispatched there instead of running the code shown.
 */
public final class OrderListAdapter extends BaseViewHolderAdapter<FlightOrder, ViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Used for strings, image loading and the countdown timer. The click listeners cast it to
     * Activity, so navigation only works when it is one.
     */
    private Context context;
    /**
     * Read from outside through the static getOrderActionListener accessor.
     */
    OrderActionListener orderActionListener;
    /**
     * When true, rows show only a selection radio button and no action buttons.
     */
    boolean selectable;

    public OrderListAdapter(Context context, List<FlightOrder> list) {
        super(list);
        // If the constructor is dispatched to a replacement, this.context is not assigned here.
        if (PatchProxy.isSupport(new Object[]{context, list}, this, changeQuickRedirect, false, "d8bc0d74b1e268342d2ff1435765e7ea", 6917529027641081856L, new Class[]{Context.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, list}, this, changeQuickRedirect, false, "d8bc0d74b1e268342d2ff1435765e7ea", new Class[]{Context.class, List.class}, Void.TYPE);
        } else {
            this.context = context;
        }
    }

    /**
     * A static accessor, so the click listeners can reach the private context through the adapter
     * instance they hold.
     */
    public static Context getContext(OrderListAdapter adapter) {
        return adapter.context;
    }

    public static OrderActionListener getOrderActionListener(OrderListAdapter adapter) {
        return adapter.orderActionListener;
    }

    /**
     * Fills one recycled row. The order of steps matters: the layout first, then a reset of all
     * action views, then either selection mode or the per-flag action buttons.
     */
    @Override
    public final void bindViewHolder(ViewHolder viewHolder, Object obj, int position) {
        FlightOrder flightOrder = (FlightOrder) obj;
        if (PatchProxy.isSupport(new Object[]{viewHolder, flightOrder, new Integer(position)}, this, changeQuickRedirect, false, "03ccbbd5b3bdbd142b47cbef81c1258a", 4611686018427387904L, new Class[]{ViewHolder.class, FlightOrder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder, flightOrder, new Integer(position)}, this, changeQuickRedirect, false, "03ccbbd5b3bdbd142b47cbef81c1258a", new Class[]{ViewHolder.class, FlightOrder.class, Integer.TYPE}, Void.TYPE);
        } else {
            // The price is formatted from the integer getPrice() into the total-price string. The
            // status text is made visible here, and selection mode hides it again later.
            viewHolder.setText(R.id.tv_order_list_price, String.format(this.context.getString(R.string.trip_flight_order_list_total_price), Integer.valueOf(flightOrder.getPrice()))).setText(R.id.tv_order_list_state, flightOrder.getOrderStatus()).setVisible(R.id.tv_order_list_state, true);
            // Loads the airline logo from its URL into the icon, with a local drawable as the
            // placeholder.
            ImageUtils.loadImage(this.context, flightOrder.getFlightLogo(), R.drawable.trip_flight_order_list_item_icon, (ImageView) viewHolder.getView(R.id.iv_order_list_icon));
            // The branch depends on whether getForward() is null, checked through PatchProxy when
            // a replacement exists. A null forward leg means the order's own fields describe a
            // single leg.
            if (PatchProxy.isSupport(new Object[]{flightOrder}, this, changeQuickRedirect, false, "8eebf176be8cf752532c461561d15a64", 4611686018427387904L, new Class[]{FlightOrder.class}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{flightOrder}, this, changeQuickRedirect, false, "8eebf176be8cf752532c461561d15a64", new Class[]{FlightOrder.class}, Boolean.TYPE)).booleanValue() : flightOrder.getForward() == null) {
                if (PatchProxy.isSupport(new Object[]{flightOrder, viewHolder}, this, changeQuickRedirect, false, "d9ced8f5c67ff2d15b8747f1f3a457c6", 4611686018427387904L, new Class[]{FlightOrder.class, ViewHolder.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{flightOrder, viewHolder}, this, changeQuickRedirect, false, "d9ced8f5c67ff2d15b8747f1f3a457c6", new Class[]{FlightOrder.class, ViewHolder.class}, Void.TYPE);
                } else {
                    String string;
                    // Joined 0 gives the plain single-way label, and 1 and 2 fill join or transit
                    // templates with getJoinedMessage(). Any other value leaves the suffix empty.
                    switch (flightOrder.getJoined()) {
                        case 0:
                            string = this.context.getString(R.string.trip_flight_home_single_way);
                            break;
                        case 1:
                            string = String.format(this.context.getString(R.string.trip_flight_order_list_join_des), flightOrder.getJoinedMessage());
                            break;
                        case 2:
                            string = String.format(this.context.getString(R.string.trip_flight_order_list_transit_des), flightOrder.getJoinedMessage());
                            break;
                        default:
                            string = "";
                            break;
                    }
                    // Hides the back date and shows the station line. When isSlf() is true, the
                    // departure uses a template around the city; otherwise it is the city plus a
                    // trailing space. The arrive text is a space, the city, two spaces and the
                    // suffix.
                    viewHolder.setVisible(R.id.tv_order_list_back_date, false).setVisible(R.id.tv_order_list_station, true).setText(R.id.tv_order_list_depart, flightOrder.isSlf() ? String.format(this.context.getString(R.string.trip_flight_order_list_slf_fn), flightOrder.getDepartCity()) : flightOrder.getDepartCity() + " ").setText(R.id.tv_order_list_arrive, " " + flightOrder.getArriveCity() + "  " + string).setImageResource(R.id.iv_order_list_arrow_icon, R.drawable.trip_flight_ic_single_way_arrow_icon).setText(R.id.tv_order_list_go_date, String.format(this.context.getString(R.string.trip_flight_order_list_single_time), flightOrder.getDate(), flightOrder.getDepartTime())).setText(R.id.tv_order_list_station, String.format(this.context.getString(R.string.trip_flight_order_list_fn_station), flightOrder.getFn(), flightOrder.getDepartAirport(), flightOrder.getDepartTerminal()));
                }
            } else if (PatchProxy.isSupport(new Object[]{flightOrder, viewHolder}, this, changeQuickRedirect, false, "be2715904fdf050a1f09661e7e50d15c", 4611686018427387904L, new Class[]{FlightOrder.class, ViewHolder.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{flightOrder, viewHolder}, this, changeQuickRedirect, false, "be2715904fdf050a1f09661e7e50d15c", new Class[]{FlightOrder.class, ViewHolder.class}, Void.TYPE);
            } else {
                // Two-leg layout: the cities and go date come from the forward leg, and the back
                // date comes from the backward leg. getBackward() is dereferenced directly, so it
                // must be non-null whenever the forward leg is.
                viewHolder.setVisible(R.id.tv_order_list_back_date, true).setVisible(R.id.tv_order_list_station, false).setText(R.id.tv_order_list_depart, flightOrder.getForward().getDepartCity() + " ").setText(R.id.tv_order_list_arrive, " " + flightOrder.getForward().getArriveCity() + "  " + this.context.getString(R.string.trip_flight_home_back_way)).setText(R.id.tv_order_list_go_date, String.format(this.context.getString(R.string.trip_flight_order_list_go_time), flightOrder.getForward().getDate(), flightOrder.getForward().getDepartTime())).setText(R.id.tv_order_list_back_date, String.format(this.context.getString(R.string.trip_flight_order_list_back_time), flightOrder.getBackward().getDate(), flightOrder.getBackward().getDepartTime())).setImageResource(R.id.iv_order_list_arrow_icon, R.drawable.trip_flight_ic_goback_way_arrow_icon);
            }
            // This overrides the station visibility set in the single-leg branch, so these orders
            // never show the station line.
            if (flightOrder.isSlf()) {
                viewHolder.setVisible(R.id.tv_order_list_station, false);
            }
            // A recycled holder may still show buttons or countdown text from the previous order.
            // Hiding all of them first makes each flag below only ever turn views on.
            viewHolder.setVisible(R.id.tv_order_list_pay, false).setVisible(R.id.tv_order_list_want_reimburse, false).setVisible(R.id.tv_order_list_check_process, false).setVisible(R.id.tv_order_list_refund_process, false).setVisible(R.id.tv_order_list_rest_time, false).setVisible(R.id.tv_order_list_redio_btn, false);
            if (this.selectable) {
                // Selection mode swaps the status text for the radio button.
                ViewHolder selectHolder = viewHolder.setVisible(R.id.tv_order_list_redio_btn, true).setVisible(R.id.tv_order_list_state, false);
                int radioButtonId = R.id.tv_order_list_redio_btn;
                // The flag is boxed as a Byte only for the PatchProxy argument list; the local
                // path uses it as a boolean.
                int selected = flightOrder.isSelected() ? 1 : 0;
                // Reflect the order's selection state on the radio button
                if (PatchProxy.isSupport(new Object[]{new Integer(radioButtonId), new Byte((byte) selected)}, selectHolder, ViewHolder.changeQuickRedirect, false, "1f0e462eb6706785c19cce0ca806228f", 4611686018427387904L, new Class[]{Integer.TYPE, Boolean.TYPE}, ViewHolder.class)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(radioButtonId), new Byte((byte) selected)}, selectHolder, ViewHolder.changeQuickRedirect, false, "1f0e462eb6706785c19cce0ca806228f", new Class[]{Integer.TYPE, Boolean.TYPE}, ViewHolder.class);
                } else {
                    selectHolder.getView(radioButtonId).setSelected(selected != 0);
                }
                // Returning here skips the refund, pay and delivery buttons entirely while
                // selection is active.
                return;
            }
            if (flightOrder.isRefundStatus()) {
                if (PatchProxy.isSupport(new Object[]{viewHolder, flightOrder}, this, changeQuickRedirect, false, "f7700c64c612c99b0d27cb7aed73b5dd", 4611686018427387904L, new Class[]{ViewHolder.class, FlightOrder.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{viewHolder, flightOrder}, this, changeQuickRedirect, false, "f7700c64c612c99b0d27cb7aed73b5dd", new Class[]{ViewHolder.class, FlightOrder.class}, Void.TYPE);
                } else {
                    // Shows and enables the refund-progress button and hides the remaining-time
                    // text. When the order is also payable, the pay block below runs later and
                    // shows that text again.
                    viewHolder.setVisible(R.id.tv_order_list_refund_process, true).setText(R.id.tv_order_list_refund_process, this.context.getString(R.string.trip_flight_order_list_refund_process)).setEnabled(R.id.tv_order_list_refund_process, true).setVisible(R.id.tv_order_list_rest_time, false);
                    // Clicks are throttled to the first one in each 1000 ms window, and extra
                    // clicks are dropped rather than buffered. RefundClickListener receives the
                    // adapter and this order.
                    com.jakewharton.rxbinding.view.RxView.clicks(viewHolder.getView(R.id.tv_order_list_refund_process)).onBackpressureDrop().throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe(new RefundClickListener(this, flightOrder));
                }
            }
            // A cancelTime of 0 means there is no deadline, so no pay button or countdown appears.
            if (flightOrder.isPayStatus() && flightOrder.getCancelTime() != 0) {
                if (PatchProxy.isSupport(new Object[]{viewHolder, flightOrder}, this, changeQuickRedirect, false, "7bd3d8e6114a739727718f5ea2405ba3", 4611686018427387904L, new Class[]{ViewHolder.class, FlightOrder.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{viewHolder, flightOrder}, this, changeQuickRedirect, false, "7bd3d8e6114a739727718f5ea2405ba3", new Class[]{ViewHolder.class, FlightOrder.class}, Void.TYPE);
                } else {
                    viewHolder.setText(R.id.tv_order_list_pay, this.context.getString(R.string.trip_flight_order_list_pay));
                    // The tag holds the timer left by an earlier bind of this holder. Cancelling
                    // it stops two timers from writing into the same view.
                    CountDownTimer payCountdownTimer = (CountDownTimer) viewHolder.getView(R.id.tv_order_list_rest_time).getTag();
                    if (payCountdownTimer != null) {
                        payCountdownTimer.cancel();
                    }
                    viewHolder.setVisible(R.id.tv_order_list_pay, true);
                    viewHolder.setVisible(R.id.tv_order_list_rest_time, true);
                    // cancelTime is in seconds and TimeUtils.currentTimeMillis() is in
                    // milliseconds. For example, a cancelTime of 1,000,000 s at a clock of
                    // 999,940,000 ms leaves 60,000 ms, which is about one minute of ticks.
                    long cancelTime = (flightOrder.getCancelTime() * 1000L) - TimeUtils.currentTimeMillis();
                    // Only a positive remainder starts a timer. Zero or a negative value goes
                    // straight to the expired text with the pay button disabled.
                    if (cancelTime > 0) {
                        viewHolder.setEnabled(R.id.tv_order_list_pay, true);
                        PayCountdownTimer payCountdownTimer2 = new PayCountdownTimer(this.context, cancelTime, 1000L, viewHolder);
                        payCountdownTimer2.start();
                        // Storing the timer in the tag is what lets the next bind cancel it at the
                        // step above.
                        viewHolder.getView(R.id.tv_order_list_rest_time).setTag(payCountdownTimer2);
                    } else {
                        viewHolder.setText(R.id.tv_order_list_rest_time, this.context.getString(R.string.trip_flight_order_pay_time_pass));
                        viewHolder.setEnabled(R.id.tv_order_list_pay, false);
                    }
                    // The pay click is subscribed even when the button is disabled because time
                    // has run out.
                    com.jakewharton.rxbinding.view.RxView.clicks(viewHolder.getView(R.id.tv_order_list_pay)).onBackpressureDrop().throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe(new ItemCallbackListener(this, flightOrder));
                }
            }
            // Shown only when the order's flag allows it. The button opens delivery progress
            // through CheckDeliveryClickListener with the same one-second throttle.
            if (flightOrder.isShowCheckDeliveryButton()) {
                if (PatchProxy.isSupport(new Object[]{viewHolder, flightOrder}, this, changeQuickRedirect, false, "f9a168b4e09e9732ce5094ccb5955ae8", 4611686018427387904L, new Class[]{ViewHolder.class, FlightOrder.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{viewHolder, flightOrder}, this, changeQuickRedirect, false, "f9a168b4e09e9732ce5094ccb5955ae8", new Class[]{ViewHolder.class, FlightOrder.class}, Void.TYPE);
                } else {
                    viewHolder.setVisible(R.id.tv_order_list_check_process, true).setText(R.id.tv_order_list_check_process, this.context.getString(R.string.trip_flight_order_list_express_process)).setEnabled(R.id.tv_order_list_check_process, true);
                    com.jakewharton.rxbinding.view.RxView.clicks(viewHolder.getView(R.id.tv_order_list_check_process)).onBackpressureDrop().throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe(new CheckDeliveryClickListener(this, flightOrder));
                }
            }
            // The reimburse button follows the same show, enable and subscribe pattern, with
            // ObtainReimburseClickListener.
            if (flightOrder.isShowSaveDeliveryButton()) {
                if (PatchProxy.isSupport(new Object[]{viewHolder, flightOrder}, this, changeQuickRedirect, false, "8cfdfeee51ab6a54de636a9c0843ff18", 4611686018427387904L, new Class[]{ViewHolder.class, FlightOrder.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{viewHolder, flightOrder}, this, changeQuickRedirect, false, "8cfdfeee51ab6a54de636a9c0843ff18", new Class[]{ViewHolder.class, FlightOrder.class}, Void.TYPE);
                } else {
                    viewHolder.setVisible(R.id.tv_order_list_want_reimburse, true).setText(R.id.tv_order_list_want_reimburse, this.context.getString(R.string.trip_flight_order_list_want_reimburse)).setEnabled(R.id.tv_order_list_want_reimburse, true);
                    com.jakewharton.rxbinding.view.RxView.clicks(viewHolder.getView(R.id.tv_order_list_want_reimburse)).onBackpressureDrop().throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe(new ObtainReimburseClickListener(this, flightOrder));
                }
            }
        }
    }

    /**
     * Every row uses the same layout, and viewType is ignored.
     */
    @Override
    public final ViewHolder onCreateItemViewHolder(ViewGroup viewGroup, int viewType) {
        return PatchProxy.isSupport(new Object[]{viewGroup, new Integer(viewType)}, this, changeQuickRedirect, false, "8a19a2f1ebff19c94fd8de8d0f90c37c", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, ViewHolder.class) ? (ViewHolder) PatchProxy.accessDispatch(new Object[]{viewGroup, new Integer(viewType)}, this, changeQuickRedirect, false, "8a19a2f1ebff19c94fd8de8d0f90c37c", new Class[]{ViewGroup.class, Integer.TYPE}, ViewHolder.class) : new ViewHolder(inflateView(viewGroup, R.layout.trip_flight_list_order_item));
    }

    /**
     * Chooses the format by the largest non-zero unit. For example, 1 h 5 m 3 s uses the hour
     * template, 0 h 4 m 9 s the minute template, and 0 h 0 m 42 s the seconds template. Zero or
     * negative hours and minutes both fall through to the smaller formats.
     */
    public static void showRemainTime(Context context, TextView textView, long hours, long minutes, long seconds) {
        String string;
        if (PatchProxy.isSupport(new Object[]{context, textView, new Long(hours), new Long(minutes), new Long(seconds)}, null, changeQuickRedirect, true, "08e2a0d203459823c90fd70ad3711048", 4611686018427387904L, new Class[]{Context.class, TextView.class, Long.TYPE, Long.TYPE, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, textView, new Long(hours), new Long(minutes), new Long(seconds)}, null, changeQuickRedirect, true, "08e2a0d203459823c90fd70ad3711048", new Class[]{Context.class, TextView.class, Long.TYPE, Long.TYPE, Long.TYPE}, Void.TYPE);
            return;
        }
        if (hours > 0) {
            string = String.format(context.getString(R.string.trip_flight_order_time_remain_hour), Long.valueOf(hours), Long.valueOf(minutes), Long.valueOf(seconds));
        } else if (minutes > 0) {
            string = String.format(context.getString(R.string.trip_flight_order_time_remain_minute), Long.valueOf(minutes), Long.valueOf(seconds));
        } else {
            string = String.format(context.getString(R.string.trip_flight_order_time_remain_seconds), Long.valueOf(seconds));
        }
        textView.setText(string);
    }

    /**
     * Drives the remaining-payment text once per second and disables the pay button when time runs
     * out.
     */
    private static final class PayCountdownTimer extends CountDownTimer {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Both references are weak, so a running timer does not keep the Activity or a recycled
         * holder alive.
         */
        private WeakReference<Context> contextRef;
        private WeakReference<ViewHolder> viewHolderRef;

        public PayCountdownTimer(Context context, long millisInFuture, long countDownInterval, ViewHolder viewHolder) {
            // The tick interval is fixed at 1000 ms, whatever countDownInterval holds; the adapter
            // passes 1000 anyway.
            super(millisInFuture, 1000L);
            if (PatchProxy.isSupport(new Object[]{context, new Long(millisInFuture), new Long(countDownInterval), viewHolder}, this, changeQuickRedirect, false, "0916df85b4b43dabe8231db0aa3100de", 6917529027641081856L, new Class[]{Context.class, Long.TYPE, Long.TYPE, ViewHolder.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{context, new Long(millisInFuture), new Long(countDownInterval), viewHolder}, this, changeQuickRedirect, false, "0916df85b4b43dabe8231db0aa3100de", new Class[]{Context.class, Long.TYPE, Long.TYPE, ViewHolder.class}, Void.TYPE);
                return;
            }
            this.contextRef = new WeakReference<>(context);
            this.viewHolderRef = new WeakReference<>(viewHolder);
        }

        /**
         * Each tick cancels the timer once the context is gone, is not an Activity, or is
         * finishing, or once the holder is gone. Otherwise it splits the remaining time and shows
         * it.
         */
        @Override
        public final void onTick(long millisUntilFinished) {
            long[] timeParts;
            if (PatchProxy.isSupport(new Object[]{new Long(millisUntilFinished)}, this, changeQuickRedirect, false, "cc93079b0565b8a30fca6a88c5fbb2e8", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Long(millisUntilFinished)}, this, changeQuickRedirect, false, "cc93079b0565b8a30fca6a88c5fbb2e8", new Class[]{Long.TYPE}, Void.TYPE);
                return;
            }
            Context context = this.contextRef.get();
            ViewHolder viewHolder = this.viewHolderRef.get();
            if (context == null || !(context instanceof Activity) || ((Activity) context).isFinishing() || viewHolder == null) {
                cancel();
                return;
            }
            // Boxed because the replacement check for the TimeUtils split takes a Long argument.
            Long remaining = millisUntilFinished;
            // Split the remaining time into days, hours, minutes and seconds
            if (PatchProxy.isSupport(new Object[]{remaining}, null, TimeUtils.changeQuickRedirect, true, "8e6943dcc5dc41bed272c13fa5a9e741", 4611686018427387904L, new Class[]{Long.class}, long[].class)) {
                timeParts = (long[]) PatchProxy.accessDispatch(new Object[]{remaining}, null, TimeUtils.changeQuickRedirect, true, "8e6943dcc5dc41bed272c13fa5a9e741", new Class[]{Long.class}, long[].class);
            } else if (remaining < 0) {
                // A negative remainder gives no parts, so the text is left unchanged for this
                // tick.
                timeParts = null;
            } else {
                // Worked example for 3,723,000 ms: days is 0, the hour remainder is 123,000,
                // minutes is 2, and seconds is 3,000 / 1000 = 3, with hours at 1.
                long days = remaining / 86400000;
                long dayRemainder = remaining % 86400000;
                long hours = dayRemainder / 3600000;
                long hourRemainder = dayRemainder % 3600000;
                long minutes = hourRemainder / 60000;
                long seconds = (hourRemainder % 60000) / 1000;
                timeParts = new long[]{days, hours, minutes, seconds};
            }
            if (timeParts != null) {
                // Only the hour, minute and second parts are passed on; index 0, the days, is not
                // used.
                OrderListAdapter.showRemainTime(context, (TextView) viewHolder.getView(R.id.tv_order_list_rest_time), timeParts[1], timeParts[2], timeParts[3]);
            }
        }

        /**
         * Runs when the countdown reaches zero. It writes the expired text and disables the pay
         * button, matching the adapter's path for an already-past deadline.
         */
        @Override
        public final void onFinish() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "87c08cf874c5e6dc078aa931b89a701f", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "87c08cf874c5e6dc078aa931b89a701f", new Class[0], Void.TYPE);
                return;
            }
            Context context = this.contextRef.get();
            ViewHolder viewHolder = this.viewHolderRef.get();
            // The same liveness checks as onTick apply, so nothing is written after the Activity
            // finishes or the holder is collected.
            if (context != null && (context instanceof Activity) && !((Activity) context).isFinishing() && viewHolder != null) {
                viewHolder.setText(R.id.tv_order_list_rest_time, context.getString(R.string.trip_flight_order_pay_time_pass));
                viewHolder.setEnabled(R.id.tv_order_list_pay, false);
            }
        }
    }

    /**
     * A callback that receives the FlightOrder an action applies to.
     */
    public interface OrderActionListener {
        void onOrderAction(FlightOrder flightOrder);
    }
}
