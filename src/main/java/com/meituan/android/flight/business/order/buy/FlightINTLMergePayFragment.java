/*
 * Shows a payment reminder dialog for a combined order. newInstance packs the transfer bean,
 * source and order id into the arguments Bundle. When the base class's onViewCreated calls
 * initViews, this subclass reads them back and fills in the title, a message ending in a
 * highlighted amount, and one row per flight, then wires the two buttons. The cancel button calls
 * the shared listener's onCancel and dismisses. The merge button, when the bean carries pay
 * parameters, hands a PayParameterBean to SubmitOrderNavigator, then calls onPay and dismisses;
 * the views and the listener are fields owned by the base class.
 */
package com.meituan.android.flight.business.order.buy;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.flight.R;
import com.meituan.android.flight.business.submitorder.SubmitOrderNavigator;
import com.meituan.android.flight.model.bean.INTLOrderBuyTransferBean;
import com.meituan.android.flight.model.bean.INTLTransferFlightInfoBean;
import com.meituan.android.flight.model.bean.twopricecheck.PayParameterBean;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.trafficayers.utils.TimeUtils;
import com.meituan.hotel.android.compat.util.CompatDisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.text.ParseException;
import java.util.List;

public class FlightINTLMergePayFragment extends FlightINTLOrderDIalogFragment {
    /**
     * Read by every PatchProxy.isSupport check in this class; when it reports support, the call
     * goes to accessDispatch instead, and methods with a body return right after that dispatch.
     */
    public static ChangeQuickRedirect quickRedirect2;
    /**
     * Read from the arguments in initViews and passed to SubmitOrderNavigator when the merge
     * button is clicked; it is null until initViews has run.
     */
    String orderId;
    /**
     * When the arguments hold no bean, this stays null and initViews leaves the message, the
     * flight rows and both buttons unset.
     */
    protected INTLOrderBuyTransferBean transferBean;

    public FlightINTLMergePayFragment() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect2, false, "531cfe649522c010fa4edb1b379ccb5f", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect2, false, "531cfe649522c010fa4edb1b379ccb5f", new Class[0], Void.TYPE);
        }
    }

    /**
     * The Bundle keys must match the ones read back in initViews (KEY_MERGE_PAY,
     * INTL_KEY_ORDER_ID) and in the base initViews (KEY_SOURCE); values passed as fragment
     * arguments are restored when the fragment is re-created, unlike plain fields.
     */
    public static FlightINTLMergePayFragment newInstance(INTLOrderBuyTransferBean intlOrderBuyTransferBean, String source, String orderId) {
        if (PatchProxy.isSupport(new Object[]{intlOrderBuyTransferBean, source, orderId}, null, quickRedirect2, true, "787d51950f4e5f19e03970145cabef67", 4611686018427387904L, new Class[]{INTLOrderBuyTransferBean.class, String.class, String.class}, FlightINTLMergePayFragment.class)) {
            return (FlightINTLMergePayFragment) PatchProxy.accessDispatch(new Object[]{intlOrderBuyTransferBean, source, orderId}, null, quickRedirect2, true, "787d51950f4e5f19e03970145cabef67", new Class[]{INTLOrderBuyTransferBean.class, String.class, String.class}, FlightINTLMergePayFragment.class);
        }
        FlightINTLMergePayFragment flightINTLMergePayFragment = new FlightINTLMergePayFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("KEY_MERGE_PAY", intlOrderBuyTransferBean);
        bundle.putString("KEY_SOURCE", source);
        bundle.putString("INTL_KEY_ORDER_ID", orderId);
        flightINTLMergePayFragment.setArguments(bundle);
        return flightINTLMergePayFragment;
    }

    /**
     * Calls super first so the base class binds titleView, messageView, contentLayout and both
     * buttons before this method fills them.
     */
    @Override
    public final void initViews(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, quickRedirect2, false, "c558024efc2d0b8aa022e6c37280afac", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, quickRedirect2, false, "c558024efc2d0b8aa022e6c37280afac", new Class[]{View.class}, Void.TYPE);
            return;
        }
        super.initViews(view);
        this.orderId = getArguments().getString("INTL_KEY_ORDER_ID");
        this.transferBean = (INTLOrderBuyTransferBean) getArguments().getSerializable("KEY_MERGE_PAY");
        this.titleView.setText(getString(R.string.trip_flight_pay_remind));
        if (this.transferBean != null) {
            String payMessage = this.transferBean.combinePayMsg;
            // The amount follows the message directly, so combinePayMsg "Pay " and payAmount 120
            // give "Pay " + symbol + "120"; the span starts at payMessage.length(), so only the
            // symbol and the amount take the orange color.
            String messageWithAmount = payMessage + getString(R.string.trip_flight_rmb_symbol) + this.transferBean.payAmount;
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FF9A14"));
            SpannableString spannableString = new SpannableString(messageWithAmount);
            // SPAN_INCLUSIVE_EXCLUSIVE means text inserted at the span's start would also be
            // colored, while text appended at its end would not.
            spannableString.setSpan(foregroundColorSpan, payMessage.length(), messageWithAmount.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            this.messageView.setText(spannableString);
            addFlightInfoViews(this.transferBean.flightInfo);
            this.cancelButton.setText(getString(R.string.trip_flight_cancel));
            this.cancelButton.setTextColor(Color.parseColor("#999999"));
            this.cancelButton.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public final void onClick(View view2) {
                    if (PatchProxy.isSupport(new Object[]{view2}, this, quickRedirect, false, "adba5011600763e44c39957a627e9dd3", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view2}, this, quickRedirect, false, "adba5011600763e44c39957a627e9dd3", new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    // The listener is optional and is cleared in the base onDestroy, hence the
                    // null check; the dialog is dismissed either way.
                    if (FlightINTLMergePayFragment.this.listener != null) {
                        FlightINTLMergePayFragment.this.listener.onCancel();
                    }
                    FlightINTLMergePayFragment.this.dismissDialog();
                }
            });
            this.mergeButton.setText(getString(R.string.trip_flight_pay_merge));
            this.mergeButton.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public final void onClick(View view2) {
                    if (PatchProxy.isSupport(new Object[]{view2}, this, quickRedirect, false, "b80870411c5416ac730e738e54bd6d06", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view2}, this, quickRedirect, false, "b80870411c5416ac730e738e54bd6d06", new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    FlightINTLMergePayFragment flightINTLMergePayFragment = FlightINTLMergePayFragment.this;
                    INTLOrderBuyTransferBean iNTLOrderBuyTransferBean = FlightINTLMergePayFragment.this.transferBean;
                    // The bean-handling step has its own PatchProxy entry, keyed to the outer
                    // fragment; without a redirect it builds and launches the pay request in the
                    // branch below.
                    if (PatchProxy.isSupport(new Object[]{iNTLOrderBuyTransferBean}, flightINTLMergePayFragment, FlightINTLMergePayFragment.quickRedirect2, false, "8933e3ec76c72656b7be660052fb9030", 4611686018427387904L, new Class[]{INTLOrderBuyTransferBean.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{iNTLOrderBuyTransferBean}, flightINTLMergePayFragment, FlightINTLMergePayFragment.quickRedirect2, false, "8933e3ec76c72656b7be660052fb9030", new Class[]{INTLOrderBuyTransferBean.class}, Void.TYPE);
                    } else if (iNTLOrderBuyTransferBean != null) {
                        PayParameterBean.PayParameter payParameter = iNTLOrderBuyTransferBean.params;
                        // With no pay parameters nothing is launched, yet onPay still fires and
                        // the dialog still closes afterwards.
                        if (payParameter != null) {
                            SubmitOrderNavigator submitOrderNavigator = new SubmitOrderNavigator(flightINTLMergePayFragment.getActivity(), flightINTLMergePayFragment.orderId);
                            // This is set before handlePayParameter so the navigator already
                            // carries it while it handles the payment.
                            submitOrderNavigator.openDetailOnSuccess = true;
                            PayParameterBean payParameterBean = new PayParameterBean();
                            payParameterBean.setPayParameter(payParameter);
                            payParameterBean.setPayURL(iNTLOrderBuyTransferBean.payURL);
                            payParameterBean.setPayURLType(iNTLOrderBuyTransferBean.payURLType);
                            submitOrderNavigator.handlePayParameter(payParameterBean);
                        }
                    }
                    if (FlightINTLMergePayFragment.this.listener != null) {
                        FlightINTLMergePayFragment.this.listener.onPay();
                    }
                    FlightINTLMergePayFragment.this.dismissDialog();
                }
            });
        }
    }

    /**
     * Appends one inflated row per flight to contentLayout, in list order; an empty list adds no
     * rows and leaves the message padding unchanged.
     */
    public final void addFlightInfoViews(List<INTLTransferFlightInfoBean> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, quickRedirect2, false, "4a361bc51a7a3294bef3288cf8bcc872", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, quickRedirect2, false, "4a361bc51a7a3294bef3288cf8bcc872", new Class[]{List.class}, Void.TYPE);
        } else if (!CollectionUtils2.isEmpty(list)) {
            // 5dp in pixels, e.g. 15px at density 3; it serves as the message's bottom padding and
            // as the top margin of later rows, with twice that above the first row.
            int spacing = CompatDisplayUtils.dp2px(getContext(), 5.0f);
            this.messageView.setPadding(0, 0, 0, spacing);
            // This single params object is shared by
            // every row after the first, so changing it changes all of them.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.topMargin = spacing;
            for (int i = 0; i < list.size(); i++) {
                View inflate = LayoutInflater.from(getContext()).inflate(R.layout.trip_flight_fragment_dialog_intl_merge_content, null);
                INTLTransferFlightInfoBean iNTLTransferFlightInfoBean = list.get(i);
                // Filling each row has its own PatchProxy entry, taking the row view, the bean and
                // the index; when redirected, the row is still added below.
                if (PatchProxy.isSupport(new Object[]{inflate, iNTLTransferFlightInfoBean, new Integer(i)}, this, quickRedirect2, false, "a15ad87b97228dadf0b6e730713582de", 4611686018427387904L, new Class[]{View.class, INTLTransferFlightInfoBean.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{inflate, iNTLTransferFlightInfoBean, new Integer(i)}, this, quickRedirect2, false, "a15ad87b97228dadf0b6e730713582de", new Class[]{View.class, INTLTransferFlightInfoBean.class, Integer.TYPE}, Void.TYPE);
                } else {
                    TextView textView = (TextView) inflate.findViewById(R.id.tv_intl_merge_pay_trip);
                    String departCity = iNTLTransferFlightInfoBean.departCn;
                    String arriveCity = iNTLTransferFlightInfoBean.arriveCn;
                    // Names longer than 7 characters are cut to their first 7, so "ABCDEFGHI"
                    // becomes "ABCDEFG"; shorter names pass through unchanged.
                    if (departCity.length() > 7) {
                        departCity = departCity.substring(0, 7);
                    }
                    if (arriveCity.length() > 7) {
                        arriveCity = arriveCity.substring(0, 7);
                    }
                    textView.setText(getString(R.string.trip_flight_pay_merge_trip, departCity, arriveCity));
                    TextView timeView = (TextView) inflate.findViewById(R.id.tv_intl_merge_pay_time);
                    // The bean's date is parsed to a Calendar and shown as month-day, e.g.
                    // "03-07"; on ParseException the stack trace is printed, the time view keeps
                    // whatever text the layout gives it, and the row is still added.
                    try {
                        timeView.setText(TimeUtils.getDateFormat("MM-dd").format(Long.valueOf(TimeUtils.parseCalendar(iNTLTransferFlightInfoBean.date).getTimeInMillis())));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    TextView moneyView = (TextView) inflate.findViewById(R.id.tv_intl_merge_pay_money);
                    // Index 0 uses the outbound amount string and every later index uses the
                    // return one, so a list of three shows one outbound row and two return rows.
                    if (i == 0) {
                        moneyView.setText(getString(R.string.trip_flight_pay_go_money, iNTLTransferFlightInfoBean.orderAmount));
                    } else {
                        moneyView.setText(getString(R.string.trip_flight_pay_back_money, iNTLTransferFlightInfoBean.orderAmount));
                    }
                }
                // The first row gets its own params with a doubled top margin (10dp), while later
                // rows reuse the 5dp params built before the loop.
                if (i == 0) {
                    LinearLayout.LayoutParams firstRowParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    firstRowParams.topMargin = spacing * 2;
                    this.contentLayout.addView(inflate, firstRowParams);
                } else {
                    this.contentLayout.addView(inflate, layoutParams);
                }
            }
        }
    }
}
