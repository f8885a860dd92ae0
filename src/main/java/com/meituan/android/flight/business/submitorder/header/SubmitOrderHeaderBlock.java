/*
 * Runs the order-submit header through its life cycle. The constructor builds the
 * SubmitOrderHeaderBlock2 content and stores the SubmitOrderInfo in its view model. onAttach binds
 * that view model to the page's whiteboard and registers eight bus handlers. Each handler,
 * SubmitOrderHeaderBlock$1 to $8, writes into the same content view model and notifies it with its
 * own change code; $1 (on success only), $2 and $3 also repost the model under HEADER_VIEW_MODEL.
 * In onAction, five of the six click branches check submitOrder in that view model and skip some
 * or all of their analytics when it is null.
 */
package com.meituan.android.flight.business.submitorder.header;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.meituan.android.flight.R;
import com.meituan.android.flight.business.submitorder.SubmitOrderInfo;
import com.meituan.android.flight.business.submitorder.header.viewmode.HeaderViewModelMapper;
import com.meituan.android.flight.business.submitorder.header.viewmode.OtaHeaderViewModel;
import com.meituan.android.flight.business.submitorder.event.InsuranceSummary;
import com.meituan.android.flight.business.submitorder.xproduct.viewmodel.XProductViewModel;
import com.meituan.android.flight.model.bean.pricecheck.CheckResult;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlock;
import com.meituan.android.trafficayers.base.ripper.convert.RipperConverter;
import com.meituan.android.trafficayers.utils.AnalyticsUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * Header block of the order-submit page. It owns a SubmitOrderHeaderBlock2 as its content,
 * forwards bus events into that view's model, and logs header clicks.
 */
public final class SubmitOrderHeaderBlock extends RipperBlock<SubmitOrderHeaderBlock2> {
  /**
   * Every PatchProxy check in this class passes this field.
   */
  public static ChangeQuickRedirect patchTarget;

  public SubmitOrderHeaderBlock(final Context context, final FragmentManager fragmentManager, final SubmitOrderInfo submitOrderInfo) {
    super(context);
    // When PatchProxy.isSupport reports a replacement for this constructor, accessDispatch runs it
    // instead, and the content block below is not created here.
    if (PatchProxy.isSupport(new Object[]{context, fragmentManager, submitOrderInfo}, this, patchTarget, false, "f44c10a038f2e911060b40952e5195b2", 6917529027641081856L, new Class[]{Context.class, FragmentManager.class, SubmitOrderInfo.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{context, fragmentManager, submitOrderInfo}, this, patchTarget, false, "f44c10a038f2e911060b40952e5195b2", new Class[]{Context.class, FragmentManager.class, SubmitOrderInfo.class}, Void.TYPE);
      return;
    }
    // contentBlock is built, given its parent link, and handed the SubmitOrderInfo before attach,
    // because onAction's click branches read submitOrder from this view model and every subscriber
    // writes to it.
    this.contentBlock = new SubmitOrderHeaderBlock2(context, fragmentManager);
    this.contentBlock.parentBlock = this;
    this.contentBlock.getViewModel().submitOrder = submitOrderInfo;
  }

  public final RipperConverter createConverter() {
    if (PatchProxy.isSupport(new Object[0], this, patchTarget, false, "157f5987b6bc1d73cd1eb3408af3980f", 4611686018427387904L, new Class[0], RipperConverter.class)) {
      return (RipperConverter) PatchProxy.accessDispatch(new Object[0], this, patchTarget, false, "157f5987b6bc1d73cd1eb3408af3980f", new Class[0], RipperConverter.class);
    }
    // A fresh HeaderViewModelMapper is returned on each call; SubmitHeaderPresetBlock returns the
    // same type.
    return new HeaderViewModelMapper();
  }

  @Override
  public final void onResult(final Object data) {
    if (PatchProxy.isSupport(new Object[]{data}, this, patchTarget, false, "64b9e705834aefff0910e0bb7dd9f91c", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{data}, this, patchTarget, false, "64b9e705834aefff0910e0bb7dd9f91c", new Class[]{Object.class}, Void.TYPE);
      return;
    }
    // Adds nothing but the PatchProxy check before delegating to RipperBlock.onResult.
    super.onResult(data);
  }

  @Override
  public final void onAction(final String type, final String... sender) {
    if (PatchProxy.isSupport(new Object[]{type, sender}, this, patchTarget, false, "4b18a7fd5bb9dc4c05f8ba3f54698f3c", 4611686018427387904L, new Class[]{String.class, String[].class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{type, sender}, this, patchTarget, false, "4b18a7fd5bb9dc4c05f8ba3f54698f3c", new Class[]{String.class, String[].class}, Void.TYPE);
      return;
    }
    // super.onAction runs first for every type, including types no branch here matches. type must
    // be non-null, because equals is called on it.
    super.onAction(type, sender);
    if (type.equals("SUBMIT_TOP_CLICK")) {
      // Each branch has its own PatchProxy check; when it reports a replacement, that replacement
      // runs instead of the branch's logging.
      if (PatchProxy.isSupport(new Object[0], this, patchTarget, false, "e1d8ef91273e3e66acfd752b5897512f", 4611686018427387904L, new Class[0], Void.TYPE)) {
        PatchProxy.accessDispatch(new Object[0], this, patchTarget, false, "e1d8ef91273e3e66acfd752b5897512f", new Class[0], Void.TYPE);
      } else {
        // Logging happens only when the header data is an OtaHeaderViewModel; a null model or any
        // other model type skips it.
        if (this.contentBlock.getViewModel().getData() == null || !(this.contentBlock.getViewModel().getData() instanceof OtaHeaderViewModel)) {
          return;
        }
        AnalyticsUtils.track("0102100267", this.context.getResources().getString(R.string.trip_flight_cid_go_back_submit), this.context.getResources().getString(R.string.trip_flight_act_click_go_back_ota_simple), "", "");
      }
    } else if (type.equals("SUBMIT_MORE_SEAT_CLICK")) {
      if (PatchProxy.isSupport(new Object[0], this, patchTarget, false, "901dbc27798dcb4cfe2317bd6114a557", 4611686018427387904L, new Class[0], Void.TYPE)) {
        PatchProxy.accessDispatch(new Object[0], this, patchTarget, false, "901dbc27798dcb4cfe2317bd6114a557", new Class[0], Void.TYPE);
      } else {
        // A null submitOrder returns before logging. This return and the later ones leave
        // onAction, but each branch is already the last work of the method.
        if (this.contentBlock.getViewModel().submitOrder == null) {
          return;
        }
        // This branch always sends the same three string resources when submitOrder exists,
        // whatever showValues is.
        AnalyticsUtils.track(this.context.getString(R.string.trip_flight_bid_click_more_seat), this.context.getString(R.string.trip_flight_cid_single_submit), this.context.getString(R.string.trip_flight_act_submit_order_more_seat));
      }
    } else if (type.equals("SUBMIT_TIP_CLICK")) {
      if (PatchProxy.isSupport(new Object[0], this, patchTarget, false, "a7037b9219f440fb433239ee622e2626", 4611686018427387904L, new Class[0], Void.TYPE)) {
        PatchProxy.accessDispatch(new Object[0], this, patchTarget, false, "a7037b9219f440fb433239ee622e2626", new Class[0], Void.TYPE);
      } else {
        if (this.contentBlock.getViewModel().submitOrder == null) {
          return;
        }
        // showValues chooses the event. True sends the go-back event with a fixed id and empty
        // extras. False sends the submit-order event carrying primaryPhone and queryId.
        if (this.contentBlock.getViewModel().submitOrder.showValues) {
          AnalyticsUtils.track("0102100271", this.context.getResources().getString(R.string.trip_flight_cid_go_back_submit), this.context.getResources().getString(R.string.trip_flight_act_click_go_back_extra_tip), "", "");
        } else {
          AnalyticsUtils.track(this.context.getResources().getString(R.string.trip_flight_cid_submit_order), this.context.getResources().getString(R.string.trip_flight_act_click_extra_desc), this.contentBlock.getViewModel().submitOrder.primaryPhone, this.contentBlock.getViewModel().submitOrder.queryId);
        }
      }
    } else if (type.equals("SUBMIT_BUY_DESC_CLICK")) {
      if (PatchProxy.isSupport(new Object[0], this, patchTarget, false, "2082e194f896b904cb7d97f1f2d2a3d0", 4611686018427387904L, new Class[0], Void.TYPE)) {
        PatchProxy.accessDispatch(new Object[0], this, patchTarget, false, "2082e194f896b904cb7d97f1f2d2a3d0", new Class[0], Void.TYPE);
      } else {
        // Logging happens only when submitOrder exists and showValues is true; unlike the tip
        // branch, nothing is sent when showValues is false.
        if (this.contentBlock.getViewModel().submitOrder == null || !this.contentBlock.getViewModel().submitOrder.showValues) {
          return;
        }
        AnalyticsUtils.track("0102100270", this.context.getResources().getString(R.string.trip_flight_cid_go_back_submit), this.context.getResources().getString(R.string.trip_flight_act_click_go_back_extra_buy_desc), "", "");
      }
    } else if (type.equals("SUBMIT_CHILD_DESC_CLICK")) {
      if (PatchProxy.isSupport(new Object[0], this, patchTarget, false, "3aa537016bdf6d8e61c6020e2c50dc52", 4611686018427387904L, new Class[0], Void.TYPE)) {
        PatchProxy.accessDispatch(new Object[0], this, patchTarget, false, "3aa537016bdf6d8e61c6020e2c50dc52", new Class[0], Void.TYPE);
      } else {
        // This event is sent on every child-description click, before the submitOrder check, so it
        // is logged even when submitOrder is null.
        AnalyticsUtils.track("0102101209", "\u56fd\u5185\u8ba2\u5355\u586b\u5199\u9875-\u673a\u7968", "\u7528\u6237\u5728\u586b\u5355\u9875\u70b9\u51fb\u201c\u513f\u7ae5\u7968\u201d");
        if (this.contentBlock.getViewModel().submitOrder == null) {
          return;
        }
        // As in the tip branch, showValues picks between the go-back event with empty extras and
        // the submit-order event carrying primaryPhone and queryId.
        if (this.contentBlock.getViewModel().submitOrder.showValues) {
          AnalyticsUtils.track("0102100269", this.context.getResources().getString(R.string.trip_flight_cid_go_back_submit), this.context.getResources().getString(R.string.trip_flight_act_click_go_back_child_desc), "", "");
        } else {
          AnalyticsUtils.track(this.context.getResources().getString(R.string.trip_flight_cid_submit_order), this.context.getResources().getString(R.string.trip_flight_act_click_child_desc), this.contentBlock.getViewModel().submitOrder.primaryPhone, this.contentBlock.getViewModel().submitOrder.queryId);
        }
      }
    } else if (type.equals("SUBMIT_RETURN_DESC_CLICK")) {
      if (PatchProxy.isSupport(new Object[0], this, patchTarget, false, "3f6ff27a7a1e92b2552ec0844c7d8026", 4611686018427387904L, new Class[0], Void.TYPE)) {
        PatchProxy.accessDispatch(new Object[0], this, patchTarget, false, "3f6ff27a7a1e92b2552ec0844c7d8026", new Class[0], Void.TYPE);
      } else {
        // This event is sent on every return-description click, before the null check. The same
        // key is also subscribed in onAttach, where SubmitOrderHeaderBlock$6 opens the ticket
        // description.
        AnalyticsUtils.track("0102101208", "\u56fd\u5185\u8ba2\u5355\u586b\u5199\u9875-\u673a\u7968", "\u70b9\u51fb\u9000\u6539\u7b7e\u4fe1\u606f");
        // Here the null check wraps the choice instead of returning early; the effect is the same
        // as in the other branches.
        if (this.contentBlock.getViewModel().submitOrder != null) {
          if (this.contentBlock.getViewModel().submitOrder.showValues) {
            AnalyticsUtils.track("0102100268", this.context.getResources().getString(R.string.trip_flight_cid_go_back_submit), this.context.getResources().getString(R.string.trip_flight_act_click_go_back_rr_desc), "", "");
          } else {
            AnalyticsUtils.track(this.context.getResources().getString(R.string.trip_flight_cid_submit_order), this.context.getResources().getString(R.string.trip_flight_act_click_return_desc), this.contentBlock.getViewModel().submitOrder.primaryPhone, this.contentBlock.getViewModel().submitOrder.queryId);
          }
        }
      }
    }
  }

  @Override
  public final void onAttach(final com.meituan.android.hplus.ripper.block.RipperBlock ripperBlock) {
    // A replacement for onAttach also skips super.onAttach, bindModel and every subscription
    // below.
    if (PatchProxy.isSupport(new Object[]{ripperBlock}, this, patchTarget, false, "1be90d5cb08d8c9935973e810069dbad", 4611686018427387904L, new Class[]{com.meituan.android.hplus.ripper.block.RipperBlock.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{ripperBlock}, this, patchTarget, false, "1be90d5cb08d8c9935973e810069dbad", new Class[]{com.meituan.android.hplus.ripper.block.RipperBlock.class}, Void.TYPE);
      return;
    }
    // super.onAttach runs first. The view's state then reads the latest insurance summary from the
    // page's whiteboard.
    super.onAttach(ripperBlock);
    this.contentBlock.getViewModel().bindModel(getWhiteBoard());
    // This second PatchProxy check guards only the subscriptions. When it reports a replacement,
    // super.onAttach and bindModel have already run, but none of the eight handlers is registered
    // here.
    if (PatchProxy.isSupport(new Object[0], this, patchTarget, false, "9b07513245f649a8cd11a33321c76960", 4611686018427387904L, new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, patchTarget, false, "9b07513245f649a8cd11a33321c76960", new Class[0], Void.TYPE);
      return;
    }
    // Every handler keeps this block as owner and writes through contentBlock.getViewModel(), so
    // contentBlock must be set by the constructor before attach.
    subscribe("FIRST_CHECK_RESULT_EVENT", CheckResult.class, new SubmitOrderHeaderBlock$1(this));
    subscribe("INSURANCE_CHANGED_EVENT", InsuranceSummary.class, new SubmitOrderHeaderBlock$2(this));
    subscribe("MEMBER_MODE_CHANGED_EVENT", Boolean.class, new SubmitOrderHeaderBlock$3(this));
    subscribe("X_PRODUCT_COUPON_SELECTED_EVENT", XProductViewModel.XProductSummary.class, new SubmitOrderHeaderBlock$4(this));
    // Both list events, here and for PASSENGER_CHANGED_EVENT, are subscribed with the raw List
    // class, so $5 filters elements with instanceof and $8 casts them to PlanePassengerData.
    subscribe("ACTIVE_DATA_CHANGED_EVENT", List.class, new SubmitOrderHeaderBlock$5(this));
    // No payload class is given for this key, and SubmitOrderHeaderBlock$6 never reads the
    // payload.
    subscribe("SUBMIT_RETURN_DESC_CLICK", null, new SubmitOrderHeaderBlock$6(this));
    subscribe("CHILD_PREFERENTIAL_SELECTION_CHANGED_EVENT", Boolean.class, new SubmitOrderHeaderBlock$7(this));
    subscribe("PASSENGER_CHANGED_EVENT", List.class, new SubmitOrderHeaderBlock$8(this));
  }
}
