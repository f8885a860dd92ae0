/*
 * Shows an order's status card: status, order number, total price, an auto-cancel countdown or a
 * tip line, a row of action buttons, a notice strip and a ticket-guarantee badge. createView
 * inflates the layout and keeps references to the parts that bindView changes later. bindView
 * fills them from the OrderStatusData returned by getStatusData, and fills nothing until that
 * state holds an order detail. User taps and the end of the countdown are reported by setting
 * actionType on that shared state and calling dispatch on the block, so the handler of dispatch
 * reads actionType to tell the events apart. Each method first lets PatchProxy claim the call
 * through quickRedirect and runs its own body only when isSupport reports no redirect.
 */
package com.meituan.android.flight.business.order.detail.status;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.flight.R;
import com.meituan.android.flight.model.bean.orderdetail.OrderDetailStatusInfo;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlockState;
import com.meituan.android.trafficayers.base.ripper.block.RipperViewBlock;
import com.meituan.android.flight.business.dialog.FlightNoTitleDialogFragment;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.hotel.android.compat.util.CompatDisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * Implements OnClickListener itself, so one onClick serves the price-detail link, the notice strip
 * and every generated button.
 */
public final class OrderStatusBlock extends RipperViewBlock<OrderStatusData> implements View.OnClickListener {
    /**
     * When PatchProxy.isSupport reports a redirect for a call, accessDispatch handles it instead
     * and the local body below that check is skipped.
     */
    public static ChangeQuickRedirect quickRedirect;
    View statusRoot;
    /**
     * Needed only to show the notice dialog from onClick.
     */
    private FragmentManager fragmentManager;
    private TextView orderTipView;
    private LinearLayout btnLayout;
    private LinearLayout noticeLayout;
    private TextView noticeText;
    /**
     * The countdown currently running; setTimerText cancels the previous one before starting
     * another, so a rebind does not leave two timers writing the tip text.
     */
    private CountDownTimer countDownTimer;

    /**
     * The manager is stored only on the local path; if the constructor call is redirected, the
     * assignment below does not run.
     */
    public OrderStatusBlock(Context context, FragmentManager manager) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, manager}, this, quickRedirect, false, "f9d4f445725739b9f550d11071422a69", 6917529027641081856L, new Class[]{Context.class, FragmentManager.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, manager}, this, quickRedirect, false, "f9d4f445725739b9f550d11071422a69", new Class[]{Context.class, FragmentManager.class}, Void.TYPE);
        } else {
            this.fragmentManager = manager;
        }
    }
    /**
     * Returns the block's state typed as OrderStatusData; bindView, the timer and onClick all read
     * or write this one object.
     */
    public final OrderStatusData getStatusData() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "e4d33e84d4db7f271b0aa0b4afc0261f", 4611686018427387904L, new Class[0], OrderStatusData.class)) {
            return (OrderStatusData) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "e4d33e84d4db7f271b0aa0b4afc0261f", new Class[0], OrderStatusData.class);
        } else {
            // Lazily create the block state on first access
            if (blockState == null) {
                blockState = new OrderStatusData();
            }
            return blockState;
        }
    }

    /**
     * Routes the base class through the same lazy path, so on the local path it never receives a
     * null state.
     */
    @Override
    public final RipperBlockState getData() {
        return getStatusData();
    }

    public final View createView(final Bundle savedInstanceState, final ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState, parent}, this, quickRedirect, false, "624d261deb22a18141c6efbef6032f0c", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{savedInstanceState, parent}, this, quickRedirect, false, "624d261deb22a18141c6efbef6032f0c", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        } else {
            // attachToRoot is false, so parent only supplies layout parameters and the view is
            // returned unattached.
            View view = LayoutInflater.from(super.context).inflate(R.layout.trip_flight_layout_order_detail_status, parent, false);
            statusRoot = view.findViewById(R.id.status_root);
            orderTipView = (TextView) view.findViewById(R.id.order_tip);
            btnLayout = (LinearLayout) view.findViewById(R.id.btn_layout);
            // The price-detail view is not kept in a field; only its click matters, and onClick
            // recognises it by id.
            view.findViewById(R.id.price_detail).setOnClickListener(this);
            noticeLayout = (LinearLayout) view.findViewById(R.id.notice_layout);
            noticeText = (TextView) view.findViewById(R.id.notice_text);
            noticeLayout.setOnClickListener(this);
            return view;
        }
    }


    @Override
    public final void bindView(final View v, final Bundle data, final ViewGroup container) {
        if (PatchProxy.isSupport(new Object[]{v, data, container}, this, quickRedirect, false, "b380b91e68cac4621fa75c614812b7d9", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v, data, container}, this, quickRedirect, false, "b380b91e68cac4621fa75c614812b7d9", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        // The base bindView runs before the early return below, so it runs even while no order is
        // loaded.
        super.bindView(v, data, container);
        // The card is laid out before the order arrives; it is bound once the order is known.
        if (getStatusData().orderDetail == null) {
            return;
        }
        ((TextView) v.findViewById(R.id.order_status)).setText(getStatusData().statusText);
        ((TextView) v.findViewById(R.id.order_id)).setText(super.context.getString(R.string.trip_flight_order_id_format, getStatusData().orderId));
        ((TextView) v.findViewById(R.id.total_price)).setText(String.valueOf(getStatusData().totalPrice));
        // A positive autoCancelMillis takes precedence over tipText: for 90000 the tip line counts
        // down from 1 minute 30 seconds and tipText is not shown; zero or a negative value shows
        // tipText instead.
        if (getStatusData().autoCancelMillis > 0) {
            setTimerText(getStatusData().autoCancelMillis, R.string.trip_flight_order_auto_cancel_format);
        } else {
            showTextTip(getStatusData().tipText);
        }
        // This line needs orderDetail to be non-null. Like the ticket guarantee check below, it
        // tolerates null status info, which hides the buttons.
        showButtons(getStatusData().orderDetail.getOrderStatusInfo() != null ? getStatusData().orderDetail.getOrderStatusInfo().getButtons() : null);
        // An empty or null noticeText hides the whole strip, so it cannot be tapped; onClick still
        // checks the text again before opening the dialog.
        if (!TextUtils.isEmpty(getStatusData().noticeText)) {
            noticeLayout.setVisibility(View.VISIBLE);
            noticeText.setText(getStatusData().noticeText);
        } else {
            noticeLayout.setVisibility(View.GONE);
        }
        OrderStatusData statusData = getStatusData();
        // The badge shows only when the status info exists and its showTicketGuarantee() is true;
        // this test can itself be redirected through OrderStatusData.quickRedirect.
        if (PatchProxy.isSupport(new Object[0], statusData, OrderStatusData.quickRedirect, false, "104812c5b372a8133fef2a27ded2048f", 4611686018427387904L, new Class[0], Boolean.TYPE)
                ? ((Boolean) PatchProxy.accessDispatch(new Object[0], statusData, OrderStatusData.quickRedirect, false, "104812c5b372a8133fef2a27ded2048f", new Class[0], Boolean.TYPE)).booleanValue()
                : statusData.orderDetail != null && statusData.orderDetail.getOrderStatusInfo() != null
                        && statusData.orderDetail.getOrderStatusInfo().showTicketGuarantee()) {
            v.findViewById(R.id.ticketGuarantee).setVisibility(View.VISIBLE);
        } else {
            v.findViewById(R.id.ticketGuarantee).setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the button row on every bind; removeAllViews drops the previous buttons so a rebind
     * does not append duplicates.
     */
    private void showButtons(List<OrderDetailStatusInfo.Buttons> buttonsList) {
        if (PatchProxy.isSupport(new Object[]{buttonsList}, this, quickRedirect, false, "3eb25b69b02b1f167b742f057e42b19d", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{buttonsList}, this, quickRedirect, false, "3eb25b69b02b1f167b742f057e42b19d", new Class[]{List.class}, Void.TYPE);
        } else if (CollectionUtils2.isEmpty(buttonsList)) {
            btnLayout.setVisibility(View.GONE);
        } else {
            btnLayout.setVisibility(View.VISIBLE);
            btnLayout.removeAllViews();
            // Width 0 with weight 1 splits the row evenly, so three buttons each take a third of
            // the width at a height of 34dp.
            LinearLayout.LayoutParams firstParams = new LinearLayout.LayoutParams(0, CompatDisplayUtils.dp2px(super.context, 34), 1);
            final LinearLayout.LayoutParams otherParams = new LinearLayout.LayoutParams(0, CompatDisplayUtils.dp2px(super.context, 34), 1);
            // Only buttons after the first get this 10dp left margin, so gaps appear between
            // buttons but not before the first.
            otherParams.setMargins(CompatDisplayUtils.dp2px(super.context, 10), 0, 0, 0);
            for (int i = 0, size = buttonsList.size(); i < size; i++) {
                OrderDetailStatusInfo.Buttons button = buttonsList.get(i);
                TextView btn = new TextView(super.context);
                // Type 3 gets its own background drawable; every other type uses the normal one.
                if (button.getType() == 3) {
                    btn.setBackgroundResource(R.drawable.trip_flight_bg_rect_order_detail_pay);
                } else {
                    btn.setBackgroundResource(R.drawable.trip_flight_bg_rect_order_detail_normal);
                }
                btn.setTextSize(14);
                if (i > 0) {
                    btn.setLayoutParams(otherParams);
                } else {
                    btn.setLayoutParams(firstParams);
                }
                btn.setText(button.getName());
                btn.setGravity(Gravity.CENTER);
                btn.setTextColor(super.context.getResources().getColor(R.color.trip_flight_white));
                // The tag carries the Buttons object; onClick detects it by type and forwards it
                // through dispatch.
                btn.setTag(button);
                btn.setOnClickListener(this);
                btnLayout.addView(btn);
            }
        }
    }

    /**
     * Shows the tip line and restarts the countdown from remainTime with a tick every second;
     * format receives the formatted remaining time as its only argument.
     */
    private void setTimerText(final long remainTime, final int format) {
        if (PatchProxy.isSupport(new Object[]{new Long(remainTime), Integer.valueOf(format)}, this, quickRedirect, false, "112ae15e60dc32ad4d744e8438442c71", 4611686018427387904L, new Class[]{Long.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(remainTime), Integer.valueOf(format)}, this, quickRedirect, false, "112ae15e60dc32ad4d744e8438442c71", new Class[]{Long.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        orderTipView.setVisibility(View.VISIBLE);
        cancelTimer();
        countDownTimer = new CountDownTimer(remainTime, 1000L) {
            @Override
            public final void onTick(long l) {
                if (PatchProxy.isSupport(new Object[]{new Long(l)}, this, quickRedirect, false, "6ea6ed5c0291ab53fee1e5fa37d54589", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Long(l)}, this, quickRedirect, false, "6ea6ed5c0291ab53fee1e5fa37d54589", new Class[]{Long.TYPE}, Void.TYPE);
                    return;
                }
                // For l = 125000, minute is 2 and second is 5, so both parts are shown; for l =
                // 45000, minute is 0 and only seconds are shown. Seconds are truncated, so 59999
                // shows 59.
                long minute = l / 60000L;
                long second = (l % 60000L) / 1000L;
                if (minute == 0L) {
                    orderTipView.setText(OrderStatusBlock.super.context.getString(format, second + "秒"));
                } else {
                    orderTipView.setText(OrderStatusBlock.super.context.getString(format, minute + "分" + second + "秒"));
                }
            }

            @Override
            public final void onFinish() {
                if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "b42c299ee5095c9b82fd320a35d39406", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "b42c299ee5095c9b82fd320a35d39406", new Class[0], Void.TYPE);
                    return;
                }
                // When the countdown runs out, actionType 11 is dispatched with a null payload,
                // and the dispatch handler decides what follows.
                getStatusData().actionType = 11;
                OrderStatusBlock.this.getBlock().dispatch((Object) null);
            }
        };
        countDownTimer.start();
    }

    private void showTextTip(String tip) {
        if (PatchProxy.isSupport(new Object[]{tip}, this, quickRedirect, false, "21422d0102901c7ca02381c8075ed854", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tip}, this, quickRedirect, false, "21422d0102901c7ca02381c8075ed854", new Class[]{String.class}, Void.TYPE);
        } else if (TextUtils.isEmpty(tip)) {
            orderTipView.setVisibility(View.GONE);
        } else {
            orderTipView.setVisibility(View.VISIBLE);
            orderTipView.setText(tip);
        }
    }

    /**
     * Does nothing when no timer has been started; after cancelling, the field still holds the
     * cancelled timer.
     */
    public final void cancelTimer() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "bda3c16bc25aa549898c8522f4159543", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "bda3c16bc25aa549898c8522f4159543", new Class[0], Void.TYPE);
        } else if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public final void onClick(final View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, quickRedirect, false, "64e458fb3df6b88dfc2d10320fb62107", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, quickRedirect, false, "64e458fb3df6b88dfc2d10320fb62107", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // The tag test runs first, so a generated button is recognised by its Buttons tag before
        // any id check; it sends actionType 21 with that Buttons object as payload.
        if (v.getTag() instanceof OrderDetailStatusInfo.Buttons) {
            getStatusData().actionType = 21;
            super.getBlock().dispatch(v.getTag());
        } else if (v.getId() == R.id.price_detail) {
            // Price detail sends actionType 1 with no payload.
            getStatusData().actionType = 1;
            super.getBlock().dispatch((Object) null);
        } else if (v.getId() == R.id.notice_layout) {
            if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "ebc82cd3497bff5d526a1bbdfd30c7ff", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "ebc82cd3497bff5d526a1bbdfd30c7ff", new Class[0], Void.TYPE);
                return;
            }
            // noticeText is read again at tap time, so the dialog shows the current text and an
            // empty text opens nothing; the dialog gets the text as its only line, a fixed title
            // and the tag "tips".
            String content = getStatusData().noticeText;
            if (!TextUtils.isEmpty(content)) {
                FlightNoTitleDialogFragment.newInstance(new String[]{content}, "温馨提示").show(fragmentManager, "tips");
            }
        }
    }
}
