/*
 * Builds and drives the submit-order bottom bar, which holds the total price, passenger count, a
 * show-more arrow, a price loading indicator and the submit button. createView inflates the
 * layout, routes clicks to this block and gives the submit button a press-scale animation whose
 * done listener is SubmitPriceAnimationDone. updateView renders from the SubmitPriceState, which
 * getPriceState creates lazily; it hides the details for a non-positive total and swaps the price
 * for the loading indicator while loading. Tapping the price area first offers the click to the
 * parent PriceBlock2, and otherwise opens a PriceDetailPopup whose closing is handled by
 * SubmitPriceDismissListener. createView must run before updateView, because rendering uses
 * rootView and the views found there.
 */
package com.meituan.android.flight.business.submitorder.price;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.flight.R;
import com.meituan.android.flight.business.order.price.PriceHelper;
import com.meituan.android.flight.common.utils.TouchAnimHelper;
import com.meituan.android.flight.common.utils.ResetAnimListener;
import com.meituan.android.flight.common.utils.FinishAnimListener;
import com.meituan.android.flight.common.utils.TouchAnimListener;
import com.meituan.android.flight.model.FlightLogRecord;
import com.meituan.android.flight.reuse.views.PriceJumpTextView;
import com.meituan.android.flight.views.PriceDetailPopup;
import com.meituan.android.trafficayers.base.fragment.TrafficAbsoluteDialogFragment;
import com.meituan.android.trafficayers.base.ripper.block.ViewInfoLogger;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlock;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlockState;
import com.meituan.android.trafficayers.base.ripper.block.RipperViewBlock;
import com.meituan.android.trafficayers.utils.ArrowAnimUtils;
import com.meituan.android.trafficayers.utils.PageJumpUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class SubmitPriceBlock extends RipperViewBlock<SubmitPriceState> implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
    private PriceJumpTextView totalPriceView;
    private TextView totalPassengersView;
    private TextView showMoreView;
    private LinearLayout priceLoadingView;
    private Button submitButton;
    private PriceDetailPopup priceDetailPopup;
    private LinearLayout rootView; // root view
    private TrafficAbsoluteDialogFragment.PopupStateListener dismissListener;// 价格浮层显示与消失的监听
    /**
     * Set to true on construction and cleared after the first positive price rendered with
     * checkStatus 0, so only that render uses jumpNum; later renders with checkStatus 0 use
     * setNum.
     */
    private boolean firstShow;

    /**
     * 构造函数
     *  @param context 上下文
     */
    public SubmitPriceBlock(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, quickRedirect, false, "81448a07552f05708fac650a14311195", 6917529027641081856L, new Class[]{Context.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, quickRedirect, false, "81448a07552f05708fac650a14311195", new Class[]{Context.class}, void.class);
        } else {
            // firstShow is set only in the unpatched branch.
            firstShow = true;
        }
    }

    public View createView(Bundle savedInstanceState, ViewGroup container) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState, container}, this, quickRedirect, false, "2de10c3ec4b7bc519709250cc2a87d50", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{savedInstanceState, container}, this, quickRedirect, false, "2de10c3ec4b7bc519709250cc2a87d50", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // The layout is inflated with attachToRoot false, so the caller attaches the returned view
        // to the container.
        rootView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.trip_flight_layout_submit_b, container, false);
        PageJumpUtils.tagView(rootView, "flight", context, "SubmitOrderPage", "SubmitCell");
        // The root is forced horizontal whatever orientation the layout file gives it.
        rootView.setOrientation(LinearLayout.HORIZONTAL);
        rootView.findViewById(R.id.price_layout).setOnClickListener(this);
        submitButton = (Button) rootView.findViewById(R.id.submit);
        // Both the price area and the submit button send clicks to onClick, but onClick reacts
        // only to the price_layout id.
        rootView.findViewById(R.id.submit).setOnClickListener(this);
        showMoreView = (TextView) rootView.findViewById(R.id.show_more);
        priceLoadingView = (LinearLayout) rootView.findViewById(R.id.price_loading);
        totalPriceView = (PriceJumpTextView) rootView.findViewById(R.id.total_price);
        // The total starts as "0" so the bar shows a number before the first updateView.
        totalPriceView.setText("0");
        totalPassengersView = (TextView) rootView.findViewById(R.id.total_passengers);

        // If this check reports a replacement, the press animation and the
        // SubmitPriceAnimationDone listener are not set up here, and the view is returned as it
        // is.
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "2d57e461676634b50dbcd0c26c9dda62", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "2d57e461676634b50dbcd0c26c9dda62", new Class[0], void.class);
            return rootView;
        }
        TouchAnimHelper touchAnimHelper = new TouchAnimHelper();
        Button layout = submitButton;
        if (PatchProxy.isSupport(new Object[]{layout}, touchAnimHelper, TouchAnimHelper.changeQuickRedirect, false, "0df131f4e100ba49e10c64f449f97bcc", 4611686018427387904L, new Class[]{Button.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{layout}, touchAnimHelper, TouchAnimHelper.changeQuickRedirect, false, "0df131f4e100ba49e10c64f449f97bcc", new Class[]{Button.class}, void.class);
        } else {
            // Pressing shrinks the button to 97% on both axes over 200 ms, and the up animation
            // scales it back to 100% over 100 ms.
            ObjectAnimator downScaleX = ObjectAnimator.ofFloat(layout, "scaleX", 1f, 0.97f);
            ObjectAnimator downScaleY = ObjectAnimator.ofFloat(layout, "scaleY", 1f, 0.97f);
            ObjectAnimator upScaleX = ObjectAnimator.ofFloat(layout, "scaleX", 0.97f, 1f);
            ObjectAnimator upScaleY = ObjectAnimator.ofFloat(layout, "scaleY", 0.97f, 1f);
            AnimatorSet downAnim = new AnimatorSet();
            AnimatorSet upAnim = new AnimatorSet();
            downAnim.playTogether(downScaleX, downScaleY);
            downAnim.setDuration(200);
            // The down animation gets a ResetAnimListener that holds the up animation, and the up
            // animation gets a FinishAnimListener; both are bound to the same helper as the touch
            // listener.
            downAnim.addListener(new ResetAnimListener(touchAnimHelper, upAnim));
            upAnim.playTogether(upScaleX, upScaleY);
            upAnim.setDuration(100);
            upAnim.addListener(new FinishAnimListener(touchAnimHelper));
            layout.setOnTouchListener(new TouchAnimListener(touchAnimHelper, downAnim, upAnim));
        }
        // The submit action comes from this done listener and not from onClick; it keeps this
        // block so it can check the loading view and reach the parent block.
        touchAnimHelper.listener = new SubmitPriceAnimationDone(this);

        return rootView;
    }

    @Override
    public void updateView(View view, Bundle savedInstanceState, ViewGroup container) {
        if(PatchProxy.isSupport(new Object[]{view, savedInstanceState, container}, this, quickRedirect, false, "927f42e6576a0f2248b983f0a78ca5ad", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState, container}, this, quickRedirect, false, "927f42e6576a0f2248b983f0a78ca5ad", new Class[]{View.class, Bundle.class, ViewGroup.class}, void.class);
            return;
        }
        // The superclass update runs first, then the price is drawn from the state's totalPrice.
        super.updateView(view, savedInstanceState, container);
        renderPrice(getPriceState().totalPrice);
    }

    private void renderPrice(int price) {
        if (PatchProxy.isSupport(new Object[]{new Integer(price)}, this, quickRedirect, false, "ee6077401ae5f2140a4097c5322d9f8f", 4611686018427387904L, new Class[]{int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(price)}, this, quickRedirect, false, "ee6077401ae5f2140a4097c5322d9f8f", new Class[]{int.class}, void.class);
            return;
        }
        // A zero or negative total shows 0 and hides the show-more text, the arrow and the
        // passenger label; INVISIBLE keeps their space, so the bar does not reflow.
        if (price <= 0) {
            totalPriceView.setNum(0);
            showMoreView.setVisibility(View.INVISIBLE);
            rootView.findViewById(R.id.iv_submit_price_arrow).setVisibility(View.INVISIBLE);
            totalPassengersView.setVisibility(View.INVISIBLE);
        } else {
            // True only when data exists and its checkStatus is 0; null data counts as false and
            // takes the jumpNum branch.
            boolean noCheckStatus = (getPriceState().getData() != null && getPriceState().getData().checkStatus == 0);
            if (noCheckStatus) {
                if (firstShow) {
                    // For example, a first positive total of 1200 with checkStatus 0 calls
                    // jumpNum(1200, 1200) and clears firstShow, and a following 1300 calls
                    // setNum(1300).
                    totalPriceView.jumpNum(price, price);
                    firstShow = false;
                } else {
                    totalPriceView.setNum(price);
                }
            } else {
                // With null data or any non-zero checkStatus, every render uses jumpNum.
                totalPriceView.jumpNum(price, price);
            }
            showMoreView.setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.iv_submit_price_arrow).setVisibility(View.VISIBLE);
            // For example, a count of 2 shows trip_flight_total_passengers formatted with 2, while
            // 0 hides the label.
            if (getPriceState().passengerCount > 0) {
                totalPassengersView.setVisibility(View.VISIBLE);
                totalPassengersView.setText(context.getString(R.string.trip_flight_total_passengers, getPriceState().passengerCount));
            } else {
                totalPassengersView.setVisibility(View.INVISIBLE);
            }
        }
        // This runs after both branches, so a loading state overrides what was just shown: the
        // price and the passenger label are hidden again.
        setPriceLoading(getPriceState().loading);
    }

    private void setPriceLoading(boolean loading) {
        if(PatchProxy.isSupport(new Object[]{new Byte((byte) (loading ? 1 : 0))}, this, quickRedirect, false, "a1f18f4ef6c68c44f1f3b18f370fa6f7", 4611686018427387904L, new Class[]{boolean.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Byte((byte) (loading ? 1 : 0))}, this, quickRedirect, false, "a1f18f4ef6c68c44f1f3b18f370fa6f7", new Class[]{boolean.class}, void.class);
            return;
        }
        // While loading, the price is INVISIBLE and the loading view is VISIBLE. When not loading,
        // the loading view is GONE, and the passenger label keeps whatever visibility renderPrice
        // gave it.
        if (loading) {
            rootView.findViewById(R.id.price_loading).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.total_price).setVisibility(View.INVISIBLE);
            rootView.findViewById(R.id.price_logo).setVisibility(View.INVISIBLE);
            totalPassengersView.setVisibility(View.INVISIBLE);
        } else {
            rootView.findViewById(R.id.price_loading).setVisibility(View.GONE);
            rootView.findViewById(R.id.total_price).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.price_logo).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public RipperBlockState getState() {
        // The framework sees the same lazily created object that getPriceState returns.
        return getPriceState();
    }

    public ViewInfoLogger getLogRecord() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "8e5447c74b77d28bac1c93f2b77912ac", 4611686018427387904L, new Class[0], ViewInfoLogger.class)) {
            return (ViewInfoLogger) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "8e5447c74b77d28bac1c93f2b77912ac", new Class[0], ViewInfoLogger.class);
        }
        return FlightLogRecord.getInstance();
    }

    public SubmitPriceState getPriceState() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "0e2047b0a64d8153ed5bf4918cc73d35", 4611686018427387904L, new Class[0], SubmitPriceState.class)) {
            return (SubmitPriceState) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "0e2047b0a64d8153ed5bf4918cc73d35", new Class[0], SubmitPriceState.class);
        }
        // Because of lazy creation, getPriceState never returns null, and every later caller
        // shares this one instance.
        if (blockState == null) {
            blockState = new SubmitPriceState();
        }
        return blockState;
    }

    /**
     * 点击事件
     *
     * @param view
     */
    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, quickRedirect, false, "1b4c380ac2b5b0f24d917375b3a0702d", 4611686018427387906L, new Class[]{View.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, quickRedirect, false, "1b4c380ac2b5b0f24d917375b3a0702d", new Class[]{View.class}, void.class);
        } else {
            // 价格点击事件，展示整个价格详情浮层
            if (R.id.price_layout == view.getId() && this.getParentBlock() instanceof PriceBlock2) {
                // The parent gets the first chance; when handlePriceClick returns true, no popup
                // is shown.
                if (!((PriceBlock2) getParentBlock()).handlePriceClick()) {
                    // No popup opens while the loading view is visible or while priceItems is
                    // null.
                    if (priceLoadingView.getVisibility() != View.VISIBLE && getPriceState().priceItems != null) {
                        showPriceDetailPopup(getPriceState().priceItems);
                    }
                }
            }
        }
    }

    private void showPriceDetailPopup(List<PriceHelper.PriceItemBuilder> priceItems) {
        if (PatchProxy.isSupport(new Object[]{priceItems}, this, quickRedirect, false, "684ee4a1bd7f6fcc2ed816023891cee1", 4611686018427387904L, new Class[]{List.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{priceItems}, this, quickRedirect, false, "684ee4a1bd7f6fcc2ed816023891cee1", new Class[]{List.class}, void.class);
            return;
        }
        // Each tap builds a new popup and overwrites the field, dropping the earlier reference.
        priceDetailPopup = new PriceDetailPopup(context);
        priceDetailPopup.setPriceItems(priceItems, true, getPriceState().expanded);
        priceDetailPopup.show(rootView);
        if (dismissListener != null) {
            // The show event is reported only when a popup state listener is set; the arrow is
            // then expanded, and SubmitPriceDismissListener later collapses it and reports the
            // dismissal.
            dismissListener.onPopupShow();
        }
        ArrowAnimUtils.expand(rootView.findViewById(R.id.iv_submit_price_arrow));
        priceDetailPopup.setDismissListener(new SubmitPriceDismissListener(this));
    }

    public LinearLayout getRootView() {
        return rootView;
    }

    /**
     * SubmitPriceAnimationDone reads this to block submission while the price loads.
     */
    public LinearLayout getPriceLoadingView() {
        return priceLoadingView;
    }

    /**
     * Returns the same parent block as getOwnerBlock.
     */
    public RipperBlock getStateBlock() {
        return getParentBlock();
    }

    public TrafficAbsoluteDialogFragment.PopupStateListener getDismissListener() {
        return dismissListener;
    }

    /**
     * SubmitPriceAnimationDone checks this against PriceBlock2 before it tracks or calls onUpdate.
     */
    public RipperBlock getOwnerBlock() {
        return getParentBlock();
    }
}
