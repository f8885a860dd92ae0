/*
 * Renders the receiver, reimbursement and delivery-tracking section of an order detail page from a
 * lazily created ReimburseState, and passes taps back to its presenter. createView inflates the
 * layout, caches the loading and content containers and wires clicks. bindView then fills or hides
 * views from the state's receiver info, and updateExpressDetails shows one tracking entry.
 * setDisplayState switches among loading, content and error views and records in expanded whether
 * loading is shown; onClick reads that flag. A click stores an actionType on the shared state
 * before calling handleConfirm with null, so the chosen action travels only through the state.
 */
package com.meituan.android.flight.business.order.detail.reimburse;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.flight.R;
import com.meituan.android.flight.model.bean.ExpressDetailResult;
import com.meituan.android.flight.model.bean.orderdetail.FlightOrderDetailResult;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlockState;
import com.meituan.android.trafficayers.base.ripper.block.RipperViewBlock;
import com.meituan.android.trafficayers.utils.MaskUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Iterator;

public final class ReimburseInfoBlock extends RipperViewBlock<ReimburseState> implements View.OnClickListener {
    /**
     * Passed to every PatchProxy.isSupport check in this class; when a check succeeds,
     * accessDispatch runs in place of the method's normal body.
     */
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Found once in createView; setDisplayState and updateExpressDetails do nothing until this and
     * rootView are set.
     */
    private LinearLayout contentLayout;
    /**
     * True only while the last setDisplayState call showed the loading view; onClick ignores taps
     * on the tracking row while it is true.
     */
    private boolean expanded;
    /**
     * Found once in createView; setDisplayState returns without changes while it is null.
     */
    private LinearLayout loadingLayout;
    private LinearLayout rootView;

    @Override
    public final RipperBlockState getModel() {
        // Returns the same lazily created instance as getReimburseState, so the framework and this
        // block read and write one state object.
        return getReimburseState();
    }

    public ReimburseInfoBlock(Context context) {
        super(context);
        // When a redirect is installed, the replacement runs and the constructor returns before
        // expanded is set.
        if (PatchProxy.isSupport(new Object[]{context}, this, quickRedirect, false, "3a665353b25ae60a0c65c01633b3e8fb", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, quickRedirect, false, "3a665353b25ae60a0c65c01633b3e8fb", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        this.expanded = false;
    }

    public final ReimburseState getReimburseState() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "1117e5315d01ca393232b57a13cc0c96", 4611686018427387904L, new Class[0], ReimburseState.class)) {
            return (ReimburseState) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "1117e5315d01ca393232b57a13cc0c96", new Class[0], ReimburseState.class);
        }
        // Created on first use and kept in the inherited model field; the cast below means
        // anything else stored in model must be a ReimburseState.
        if (model == null) {
            model = new ReimburseState();
        }
        return (ReimburseState) model;
    }

    public View createView(Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{bundle, viewGroup}, this, quickRedirect, false, "09b3015fd87bb1aacf6080be0f2a2de3", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{bundle, viewGroup}, this, quickRedirect, false, "09b3015fd87bb1aacf6080be0f2a2de3", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // Inflated with attachToRoot false, so the caller adds the returned view to the parent.
        this.rootView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.trip_flight_layout_order_detail_reimburese, viewGroup, false);
        LinearLayout linearLayout = this.rootView;
        // The lookup of child views and the click wiring have their own redirect check; both the
        // tracking row and the pay button route to onClick.
        if (PatchProxy.isSupport(new Object[]{linearLayout}, this, quickRedirect, false, "67a28274790f24d8524b72e7954ca3c9", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{linearLayout}, this, quickRedirect, false, "67a28274790f24d8524b72e7954ca3c9", new Class[]{View.class}, Void.TYPE);
        } else if (linearLayout != null) {
            this.loadingLayout = (LinearLayout) linearLayout.findViewById(R.id.express_loading_layout);
            this.contentLayout = (LinearLayout) linearLayout.findViewById(R.id.express_content_layout);
            linearLayout.findViewById(R.id.express_info_layout).setOnClickListener(this);
            linearLayout.findViewById(R.id.toPayButton).setOnClickListener(this);
        }
        return this.rootView;
    }

    @Override
    public void bindView(View view, Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, quickRedirect, false, "0f290a2b232b49d8c9dafbaae5a258fb", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, quickRedirect, false, "0f290a2b232b49d8c9dafbaae5a258fb", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        // The superclass binds first, then the views are refreshed from the current state; with no
        // root view nothing changes.
        super.bindView(view, bundle, viewGroup);
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "cecd69cde812f0d944c9fbe4cda85d25", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "cecd69cde812f0d944c9fbe4cda85d25", new Class[0], Void.TYPE);
        } else if (this.rootView != null) {
            boolean hasName;
            // A null receiver info, which getReceiverInfo also returns when no order detail is
            // stored, skips all of this and hides the whole section below.
            if (getReimburseState().getReceiverInfo() != null) {
                this.rootView.setVisibility(View.VISIBLE);
                FlightOrderDetailResult.ReceiverInfo receiverInfo = getReimburseState().getReceiverInfo();
                TextView textView = (TextView) this.rootView.findViewById(R.id.status_title);
                // The status title keeps its previous text when the post status is empty.
                if (!TextUtils.isEmpty(receiverInfo.getPostStatus())) {
                    textView.setText(receiverInfo.getPostStatus());
                }
                // A non-empty receiver name selects the full layout with contact, tracking and
                // reimbursement rows; an empty or null name selects the reduced layout in the else
                // branch.
                if (TextUtils.isEmpty(receiverInfo.getName())) {
                    hasName = false;
                } else {
                    hasName = true;
                }
                if (hasName) {
                    this.rootView.findViewById(R.id.reimburse_info_layout).setVisibility(View.VISIBLE);
                    boolean shouldMaskPhone;
                    if (!TextUtils.isEmpty(receiverInfo.getDeliverContent())) {
                        ((TextView) this.rootView.findViewById(R.id.reimbursement_type)).setText(receiverInfo.getDeliverContent());
                    }
                    ((TextView) this.rootView.findViewById(R.id.name)).setText(receiverInfo.getName());
                    // orderDetail is non-null here, because getReceiverInfo returned a value and
                    // it returns null whenever orderDetail is null.
                    FlightOrderDetailResult flightOrderDetailResult = getReimburseState().orderDetail;
                    if (PatchProxy.isSupport(new Object[]{flightOrderDetailResult}, this, quickRedirect, false, "a6c7b42ff7da9a06d02215632547c657", 4611686018427387904L, new Class[]{FlightOrderDetailResult.class}, Boolean.TYPE)) {
                        shouldMaskPhone = ((Boolean) PatchProxy.accessDispatch(new Object[]{flightOrderDetailResult}, this, quickRedirect, false, "a6c7b42ff7da9a06d02215632547c657", new Class[]{FlightOrderDetailResult.class}, Boolean.TYPE)).booleanValue();
                    } else if (flightOrderDetailResult.getOrderStatusInfo() == null) {
                        shouldMaskPhone = false;
                    } else {
                        // The phone number stays readable for order states "100", "101" and "102"
                        // and is masked for every other state, e.g. state "200" sets
                        // shouldMaskPhone true; with no status info it stays readable.
                        switch (flightOrderDetailResult.getOrderStatusInfo().getState()) {
                            case "100":
                            case "101":
                            case "102":
                                shouldMaskPhone = false;
                                break;
                            default:
                                shouldMaskPhone = true;
                                break;
                        }
                    }
                    if (shouldMaskPhone) {
                        ((TextView) this.rootView.findViewById(R.id.express_phone)).setText(MaskUtils.mask(3, 4, receiverInfo.getPhoneNum(), "*"));
                    } else {
                        ((TextView) this.rootView.findViewById(R.id.express_phone)).setText(receiverInfo.getPhoneNum());
                    }
                    ((TextView) this.rootView.findViewById(R.id.address)).setText(receiverInfo.getAddress());
                    // Without a tracking number the tracking row and divider are hidden and the
                    // pay button is shown only when a URL is present; with one, the row is shown
                    // and filled from the express detail.
                    if (TextUtils.isEmpty(receiverInfo.getTrackingNumber())) {
                        this.rootView.findViewById(R.id.express_info_layout).setVisibility(View.GONE);
                        this.rootView.findViewById(R.id.express_info_divider).setVisibility(View.GONE);
                        if (TextUtils.isEmpty(receiverInfo.getUrl())) {
                            this.rootView.findViewById(R.id.toPayButton).setVisibility(View.GONE);
                        } else {
                            this.rootView.findViewById(R.id.toPayButton).setVisibility(View.VISIBLE);
                        }
                        // The desc is formatted into a string resource; the remind message keeps
                        // its previous text when desc is empty.
                        if (!TextUtils.isEmpty(receiverInfo.getDesc())) {
                            ((TextView) this.rootView.findViewById(R.id.remind_message)).setText(context.getResources().getString(R.string.trip_flight_ota_desc_tickettime, new Object[]{receiverInfo.getDesc()}));
                        }
                    } else {
                        this.rootView.findViewById(R.id.express_info_layout).setVisibility(View.VISIBLE);
                        this.rootView.findViewById(R.id.express_info_divider).setVisibility(View.VISIBLE);
                        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "4257a660cd01f608c07a76c643f8c545", 4611686018427387904L, new Class[0], Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "4257a660cd01f608c07a76c643f8c545", new Class[0], Void.TYPE);
                        } else {
                            FlightOrderDetailResult.ReceiverInfo receiverInfo2 = getReimburseState().getReceiverInfo();
                            // The outer branch has already ensured both values are present, so
                            // this block always runs unless redirected.
                            if (this.rootView != null && getReimburseState().getReceiverInfo() != null) {
                                // Runs before the company and tracking number are set and only
                                // touches the content, time and context views, so its early
                                // returns don't skip the lines below.
                                updateExpressDetails();
                                // An empty express company hides the company view rather than
                                // showing blank text.
                                if (TextUtils.isEmpty(receiverInfo2.getExpressCompany())) {
                                    this.rootView.findViewById(R.id.company).setVisibility(View.GONE);
                                } else {
                                    this.rootView.findViewById(R.id.company).setVisibility(View.VISIBLE);
                                    ((TextView) this.rootView.findViewById(R.id.company)).setText(receiverInfo2.getExpressCompany());
                                }
                                ((TextView) this.rootView.findViewById(R.id.trackingNumber)).setText(receiverInfo2.getTrackingNumber());
                            }
                        }
                    }
                    // Title and tax number are each formatted into their own string resource and
                    // shown only when non-empty; otherwise the view is hidden so text from an
                    // earlier bind is not left on screen.
                    if (!TextUtils.isEmpty(receiverInfo.getTitle())) {
                        TextView titleView = (TextView) this.rootView.findViewById(R.id.reimbursement_title);
                        titleView.setText(context.getString(R.string.trip_flight_reimburse_title, new Object[]{receiverInfo.getTitle()}));
                        titleView.setVisibility(View.VISIBLE);
                    } else {
                        this.rootView.findViewById(R.id.reimbursement_title).setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(receiverInfo.getTaxNumber())) {
                        TextView taxNumberView = (TextView) this.rootView.findViewById(R.id.reimbursement_tax_number);
                        taxNumberView.setText(context.getString(R.string.trip_flight_tax_number2, new Object[]{receiverInfo.getTaxNumber()}));
                        taxNumberView.setVisibility(View.VISIBLE);
                    } else {
                        this.rootView.findViewById(R.id.reimbursement_tax_number).setVisibility(View.GONE);
                    }
                } else {
                    // Without a receiver name the info block, tracking row and divider are hidden,
                    // and the note, when present, replaces the reimbursement type text.
                    this.rootView.findViewById(R.id.reimburse_info_layout).setVisibility(View.GONE);
                    this.rootView.findViewById(R.id.express_info_layout).setVisibility(View.GONE);
                    this.rootView.findViewById(R.id.express_info_divider).setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(receiverInfo.getNote())) {
                        ((TextView) this.rootView.findViewById(R.id.reimbursement_type)).setText(receiverInfo.getNote());
                    }
                }
                // Returning here skips the hide call below, which therefore runs only when
                // receiver info is null.
                return;
            }
            this.rootView.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the first tracking entry whose context and time are both non-empty, in the order
     * getExpressDetailItems returns them. A null result or one without detail items hides the
     * content layout; if items exist but none qualifies, the layout is made visible and keeps
     * whatever text it held.
     */
    public final void updateExpressDetails() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "35d775d9ff07dcb5dfec23a64b991add", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "35d775d9ff07dcb5dfec23a64b991add", new Class[0], Void.TYPE);
            return;
        }
        ExpressDetailResult expressDetailResult = getReimburseState().expressDetail;
        // Does nothing before createView has set rootView and contentLayout.
        if (this.rootView != null && this.contentLayout != null) {
            if (expressDetailResult == null || !expressDetailResult.hasDetailItem()) {
                this.contentLayout.setVisibility(View.GONE);
                return;
            }
            this.contentLayout.setVisibility(View.VISIBLE);
            Iterator<ExpressDetailResult.ExpressDetailItem> it = expressDetailResult.getExpressDetailItems().iterator();
            while (it.hasNext()) {
                ExpressDetailResult.ExpressDetailItem expressDetailItem = it.next();
                if (!TextUtils.isEmpty(expressDetailItem.getContext()) && !TextUtils.isEmpty(expressDetailItem.getTime())) {
                    ((TextView) this.rootView.findViewById(R.id.expressContext)).setText(expressDetailItem.getContext());
                    ((TextView) this.rootView.findViewById(R.id.expressTime)).setText(expressDetailItem.getTime());
                    // Stops at the first usable entry, e.g. items (empty context, "10:00") then
                    // ("Arrived", "09:00") display the second.
                    return;
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Clicks are dropped when no presenter is attached.
        if (PatchProxy.isSupport(new Object[]{view}, this, quickRedirect, false, "d6a06288585b465e6adbcb6f752999dd", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, quickRedirect, false, "d6a06288585b465e6adbcb6f752999dd", new Class[]{View.class}, Void.TYPE);
        } else if (getPresenter() != null) {
            if (view.getId() == R.id.express_info_layout) {
                // Tapping the tracking row sends action 2 only when the loading view is not
                // showing; the pay button always sends action 3.
                if (!this.expanded) {
                    ((RipperBlockState) getReimburseState()).actionType = 2;
                    // handleConfirm receives null, so the presenter must read the action from
                    // actionType on the state.
                    getPresenter().handleConfirm(null);
                }
            } else if (view.getId() == R.id.toPayButton) {
                ((RipperBlockState) getReimburseState()).actionType = 3;
                getPresenter().handleConfirm(null);
            }
        }
    }

    /**
     * Maps 0, 1 and 2 to loading, content and error. Any other value hides loading, content and
     * error but still shows the company info and more icon. E.g. state 0 shows the loading layout,
     * hides company info, more icon, content and error, and sets expanded true. Does nothing until
     * createView has run.
     */
    public final void setDisplayState(int state) {
        // Starts true so that case 2, the only case that leaves it untouched, shows the error
        // layout.
        boolean showError = true;
        if (PatchProxy.isSupport(new Object[]{new Integer(state)}, this, quickRedirect, false, "14aedc7da583c620ef6a2f69822fc613", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(state)}, this, quickRedirect, false, "14aedc7da583c620ef6a2f69822fc613", new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (this.rootView != null && this.loadingLayout != null && this.contentLayout != null) {
            boolean showContent;
            boolean loading;
            // 0: loading, 1: content, 2: error
            switch (state) {
                case 0:
                    showContent = false;
                    loading = true;
                    showError = false;
                    break;
                case 1:
                    showContent = true;
                    loading = false;
                    showError = false;
                    break;
                case 2:
                    showContent = false;
                    loading = false;
                    break;
                default:
                    showError = false;
                    showContent = false;
                    loading = false;
                    break;
            }
            this.loadingLayout.setVisibility(loading ? View.VISIBLE : View.GONE);
            this.rootView.findViewById(R.id.company_info_layout).setVisibility(loading ? View.GONE : View.VISIBLE);
            this.rootView.findViewById(R.id.reimburse_more_icon).setVisibility(loading ? View.GONE : View.VISIBLE);
            // expanded mirrors the loading flag so onClick can block tracking-row taps while
            // loading.
            this.expanded = loading;
            this.contentLayout.setVisibility(showContent ? View.VISIBLE : View.GONE);
            this.rootView.findViewById(R.id.express_error_layout).setVisibility(showError ? View.VISIBLE : View.GONE);
        }
    }
}
