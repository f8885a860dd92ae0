/*
 * Shows a merge-payment reminder dialog for international flight orders. newInstance packs the
 * transfer bean, a source string and an order id into the fragment arguments. initView reads the
 * bean and order id back to fill in the title, a highlighted amount line, one row per flight leg
 * and the two buttons. Confirming starts payment through OrderPayHandler with the bean's
 * parameters, then notifies the inherited listener and dismisses; cancelling only notifies and
 * dismisses. The static helpers give the anonymous click listeners access to the inherited
 * listener and to dismissDialog, and methods first let PatchProxy take over the call, skipping
 * their own body when it does.
 */
package com.meituan.android.flight.business.internation.order.list;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.flight.R;
import com.meituan.android.flight.business.internation.order.FlightINTLOrderDIalogFragment;
import com.meituan.android.flight.business.order.list.FlightMergePayDialogFragment;
import com.meituan.android.flight.business.submitorder.OrderPayHandler;
import com.meituan.android.flight.model.bean.international.INTLOrderBuyTransferBean;
import com.meituan.android.flight.model.bean.international.INTLTransferFlightInfoBean;
import com.meituan.android.flight.model.bean.twopricecheck.PayParameterBean;
import com.meituan.android.trafficayers.utils.CollectionUtils;
import com.meituan.android.trafficayers.utils.DateUtils;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.text.ParseException;
import java.util.List;

public class FlightINTLMergePayFragment extends FlightINTLOrderDIalogFragment {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Order id from the arguments; it is handed to OrderPayHandler when the user confirms.
     */
    String orderId;
    /**
     * Merge-pay data from the arguments; when it is null the dialog gets only its title.
     */
    protected INTLOrderBuyTransferBean mergePayBean;

    public FlightINTLMergePayFragment() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "27e7f859ff7dc4d72c3f3ef2587bbb27", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "27e7f859ff7dc4d72c3f3ef2587bbb27", new Class[0], Void.TYPE);
        }
    }

    /**
     * These four accessors all return the same inherited listener field; each click handler calls
     * one to test for null and another to invoke it, so both calls read the same field.
     */
    public static FlightMergePayDialogFragment.MergePayListener getCancelCallback(FlightINTLMergePayFragment flightINTLMergePayFragment) {
        return flightINTLMergePayFragment.listener;
    }

    public static FlightMergePayDialogFragment.MergePayListener requireCancelCallback(FlightINTLMergePayFragment flightINTLMergePayFragment) {
        return flightINTLMergePayFragment.listener;
    }

    /**
     * Both dismiss helpers just call the inherited dismissDialog; the click handlers call them
     * last, after the listener has been notified.
     */
    public static void dismissAfterCancel(FlightINTLMergePayFragment flightINTLMergePayFragment) {
        flightINTLMergePayFragment.dismissDialog();
    }

    public static FlightMergePayDialogFragment.MergePayListener getPayCallback(FlightINTLMergePayFragment flightINTLMergePayFragment) {
        return flightINTLMergePayFragment.listener;
    }

    public static FlightMergePayDialogFragment.MergePayListener requirePayCallback(FlightINTLMergePayFragment flightINTLMergePayFragment) {
        return flightINTLMergePayFragment.listener;
    }

    public static void dismissAfterPay(FlightINTLMergePayFragment flightINTLMergePayFragment) {
        flightINTLMergePayFragment.dismissDialog();
    }

    /**
     * The keys written here must match the ones initView reads: KEY_MERGE_PAY for the bean and
     * INTL_KEY_ORDER_ID for the order id.
     */
    public static FlightINTLMergePayFragment newInstance(INTLOrderBuyTransferBean iNTLOrderBuyTransferBean, String source, String orderId) {
        // When PatchProxy takes the call, the fragment it returns is used and none is built here.
        if (PatchProxy.isSupport(new Object[]{iNTLOrderBuyTransferBean, source, orderId}, null, quickRedirect, true, "625f81f96c46de3f3bc1745e20fc0981", 4611686018427387904L, new Class[]{INTLOrderBuyTransferBean.class, String.class, String.class}, FlightINTLMergePayFragment.class)) {
            return (FlightINTLMergePayFragment) PatchProxy.accessDispatch(new Object[]{iNTLOrderBuyTransferBean, source, orderId}, null, quickRedirect, true, "625f81f96c46de3f3bc1745e20fc0981", new Class[]{INTLOrderBuyTransferBean.class, String.class, String.class}, FlightINTLMergePayFragment.class);
        }
        FlightINTLMergePayFragment flightINTLMergePayFragment = new FlightINTLMergePayFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("KEY_MERGE_PAY", iNTLOrderBuyTransferBean);
        bundle.putString("KEY_SOURCE", source);
        bundle.putString("INTL_KEY_ORDER_ID", orderId);
        flightINTLMergePayFragment.setArguments(bundle);
        return flightINTLMergePayFragment;
    }

    @Override
    public final void initView(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, quickRedirect, false, "1b2da146aeffc3a7975e460306c70cd1", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, quickRedirect, false, "1b2da146aeffc3a7975e460306c70cd1", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // super.initView runs before titleText, contentText, the two buttons and contentLayout,
        // all inherited, are used below.
        super.initView(view);
        this.orderId = getArguments().getString("INTL_KEY_ORDER_ID");
        this.mergePayBean = (INTLOrderBuyTransferBean) getArguments().getSerializable("KEY_MERGE_PAY");
        this.titleText.setText(getString(R.string.trip_flight_pay_remind));
        // Without a bean, the content text, flight rows and button handlers are not set up here at
        // all.
        if (this.mergePayBean != null) {
            String combinePayMsg = this.mergePayBean.combinePayMsg;
            // The amount follows the message directly, with the currency symbol between them, so
            // the colored span can start exactly at the message length.
            String payText = combinePayMsg + getString(R.string.trip_flight_rmb_symbol) + this.mergePayBean.payAmount;
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FF9A14"));
            SpannableString spannableString = new SpannableString(payText);
            // Colors everything after the message; flag 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE.
            // Example: a 6-character message followed by the symbol and an amount of 120 gives a
            // span from index 6 to the end, so the symbol and amount turn orange and the message
            // keeps its color.
            spannableString.setSpan(foregroundColorSpan, combinePayMsg.length(), payText.length(), 17);
            this.contentText.setText(spannableString);
            addFlightInfoViews(this.mergePayBean.flightInfo);
            this.cancelButton.setText(getString(R.string.trip_flight_cancel));
            this.cancelButton.setTextColor(Color.parseColor("#999999"));
            // Cancel notifies the listener, if one is set, and then dismisses; no payment is
            // started.
            this.cancelButton.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public final void onClick(View view2) {
                    if (PatchProxy.isSupport(new Object[]{view2}, this, quickRedirect, false, "8919a7d54f71d4c92de90d0b01aa825c", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view2}, this, quickRedirect, false, "8919a7d54f71d4c92de90d0b01aa825c", new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    if (FlightINTLMergePayFragment.getCancelCallback(FlightINTLMergePayFragment.this) != null) {
                        FlightINTLMergePayFragment.requireCancelCallback(FlightINTLMergePayFragment.this).onCancelMergePay();
                    }
                    FlightINTLMergePayFragment.dismissAfterCancel(FlightINTLMergePayFragment.this);
                }
            });
            this.confirmButton.setText(getString(R.string.trip_flight_pay_merge));
            // Confirm first starts payment, then notifies the listener and dismisses; the notify
            // and dismiss steps still run when the bean or its params are null and no payment was
            // started.
            this.confirmButton.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public final void onClick(View view2) {
                    if (PatchProxy.isSupport(new Object[]{view2}, this, quickRedirect, false, "4a14524a8b4be26aa22de750293821d2", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view2}, this, quickRedirect, false, "4a14524a8b4be26aa22de750293821d2", new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    FlightINTLMergePayFragment flightINTLMergePayFragment = FlightINTLMergePayFragment.this;
                    INTLOrderBuyTransferBean iNTLOrderBuyTransferBean = FlightINTLMergePayFragment.this.mergePayBean;
                    // This PatchProxy check covers the fragment's pay step, so it is made against
                    // the fragment and the fragment's quickRedirect rather than the click
                    // listener's.
                    if (PatchProxy.isSupport(new Object[]{iNTLOrderBuyTransferBean}, flightINTLMergePayFragment, FlightINTLMergePayFragment.quickRedirect, false, "1b426b3c4c53b23a7c16713be920b751", 4611686018427387904L, new Class[]{INTLOrderBuyTransferBean.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{iNTLOrderBuyTransferBean}, flightINTLMergePayFragment, FlightINTLMergePayFragment.quickRedirect, false, "1b426b3c4c53b23a7c16713be920b751", new Class[]{INTLOrderBuyTransferBean.class}, Void.TYPE);
                    } else if (iNTLOrderBuyTransferBean != null && iNTLOrderBuyTransferBean.params != null) {
                        // The handler is built with the hosting activity and the order id from the
                        // arguments; isMergePay marks this as a combined payment before pay is
                        // called.
                        OrderPayHandler orderPayHandler = new OrderPayHandler(flightINTLMergePayFragment.getActivity(), flightINTLMergePayFragment.orderId);
                        orderPayHandler.isMergePay = true;
                        // Copies the bean's pay parameters, URL and URL type into the request
                        // object that pay consumes.
                        PayParameterBean payParameterBean = new PayParameterBean();
                        payParameterBean.setPayParameter(iNTLOrderBuyTransferBean.params);
                        payParameterBean.setPayURL(iNTLOrderBuyTransferBean.payURL);
                        payParameterBean.setPayURLType(iNTLOrderBuyTransferBean.payURLType);
                        orderPayHandler.pay(payParameterBean);
                    }
                    if (FlightINTLMergePayFragment.getPayCallback(FlightINTLMergePayFragment.this) != null) {
                        FlightINTLMergePayFragment.requirePayCallback(FlightINTLMergePayFragment.this).onMergePay();
                    }
                    FlightINTLMergePayFragment.dismissAfterPay(FlightINTLMergePayFragment.this);
                }
            });
        }
    }

    /**
     * Adds one inflated row per flight leg to contentLayout, below contentText; an empty list adds
     * nothing and leaves contentText's padding unchanged.
     */
    public final void addFlightInfoViews(List<INTLTransferFlightInfoBean> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, quickRedirect, false, "d0a2efaa7119bf8a976f179ffd6b792b", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, quickRedirect, false, "d0a2efaa7119bf8a976f179ffd6b792b", new Class[]{List.class}, Void.TYPE);
        } else if (!CollectionUtils.isEmpty(list)) {
            // 5dp converted to pixels serves as contentText's bottom padding and as the gap above
            // each row after the first; the first row gets twice that, 10dp.
            int spacing = DisplayUtils.dp2px(getContext(), 5.0f);
            this.contentText.setPadding(0, 0, 0, spacing);
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height; this one params object is
            // reused for every row after the first.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
            layoutParams.topMargin = spacing;
            for (int i = 0; i < list.size(); i++) {
                View itemView = LayoutInflater.from(getContext()).inflate(R.layout.trip_flight_fragment_dialog_intl_merge_content, null);
                INTLTransferFlightInfoBean iNTLTransferFlightInfoBean = list.get(i);
                // A PatchProxy dispatch here replaces only the binding of this row; the inflated
                // row is still added below.
                if (PatchProxy.isSupport(new Object[]{itemView, iNTLTransferFlightInfoBean, new Integer(i)}, this, quickRedirect, false, "91b2d73fa4128cef674fe1201c75ff5a", 4611686018427387904L, new Class[]{View.class, INTLTransferFlightInfoBean.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{itemView, iNTLTransferFlightInfoBean, new Integer(i)}, this, quickRedirect, false, "91b2d73fa4128cef674fe1201c75ff5a", new Class[]{View.class, INTLTransferFlightInfoBean.class, Integer.TYPE}, Void.TYPE);
                } else {
                    TextView tripView = (TextView) itemView.findViewById(R.id.tv_intl_merge_pay_trip);
                    String departCn = iNTLTransferFlightInfoBean.departCn;
                    String arriveCn = iNTLTransferFlightInfoBean.arriveCn;
                    // City names are cut to their first 7 characters, so a 10-character name shows
                    // only its first 7; names of 7 characters or fewer are kept whole.
                    if (departCn.length() > 7) {
                        departCn = departCn.substring(0, 7);
                    }
                    if (arriveCn.length() > 7) {
                        arriveCn = arriveCn.substring(0, 7);
                    }
                    tripView.setText(getString(R.string.trip_flight_pay_merge_trip, departCn, arriveCn));
                    TextView timeView = (TextView) itemView.findViewById(R.id.tv_intl_merge_pay_time);
                    // The leg date is parsed into a Calendar and shown as a two-digit month and
                    // day; on a ParseException the trace is printed, the time view keeps its
                    // layout text, and the row is still added.
                    try {
                        timeView.setText(DateUtils.getDateFormat("MM-dd").format(Long.valueOf(DateUtils.parseCalendar(iNTLTransferFlightInfoBean.date).getTimeInMillis())));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    TextView moneyView = (TextView) itemView.findViewById(R.id.tv_intl_merge_pay_money);
                    // The first leg uses the outbound amount string and each later leg uses the
                    // return string, so a third leg would also be labeled as a return.
                    if (i == 0) {
                        moneyView.setText(getString(R.string.trip_flight_pay_go_money, iNTLTransferFlightInfoBean.orderAmount));
                    } else {
                        moneyView.setText(getString(R.string.trip_flight_pay_back_money, iNTLTransferFlightInfoBean.orderAmount));
                    }
                }
                if (i == 0) {
                    LinearLayout.LayoutParams firstLayoutParams = new LinearLayout.LayoutParams(-1, -2);
                    firstLayoutParams.topMargin = spacing * 2;
                    this.contentLayout.addView(itemView, firstLayoutParams);
                } else {
                    this.contentLayout.addView(itemView, layoutParams);
                }
            }
        }
    }
}
