/*
 * Shows the order-submit header from a header view model the caller already holds. The constructor
 * builds the SubmitOrderHeaderBlock2 content and links it back to this block. It then marks the
 * given model folded, notifies it, and hands it to the content's updatePrice, all before the block
 * is attached anywhere. createConverter returns the same mapper type that SubmitOrderHeaderBlock
 * uses.
 */
package com.meituan.android.flight.business.submitorder.header;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.meituan.android.flight.business.submitorder.header.viewmode.HeaderViewModelMapper;
import com.meituan.android.flight.business.submitorder.header.viewmode.SubmitOrderHeaderBlock;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlock;
import com.meituan.android.trafficayers.base.ripper.convert.RipperConverter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Header block built from an existing SubmitOrderHeaderBlock instead of SubmitOrderInfo. It
 * registers no subscriptions and handles no clicks.
 */
public final class SubmitHeaderPresetBlock extends RipperBlock<SubmitOrderHeaderBlock2> {
  public static ChangeQuickRedirect patchTarget;

  public SubmitHeaderPresetBlock(final Context context, final FragmentManager fm, final SubmitOrderHeaderBlock headerViewModel) {
    super(context);
    // When PatchProxy.isSupport reports a replacement for this constructor, accessDispatch runs it
    // instead, and the content block below is not built here.
    if (PatchProxy.isSupport(new Object[]{context, fm, headerViewModel}, this, patchTarget, false, "f7a4a16544fb8dc1f007cac1292be298", 6917529027641081856L, new Class[]{Context.class, FragmentManager.class, SubmitOrderHeaderBlock.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{context, fm, headerViewModel}, this, patchTarget, false, "f7a4a16544fb8dc1f007cac1292be298", new Class[]{Context.class, FragmentManager.class, SubmitOrderHeaderBlock.class}, Void.TYPE);
      return;
    }
    this.contentBlock = new SubmitOrderHeaderBlock2(context, fm);
    this.contentBlock.parentBlock = this;
    // The model is set to folded and notified with 65535 before it is passed on, so updatePrice
    // receives it already folded.
    headerViewModel.isFolded = true;
    headerViewModel.notifyChanged(65535);
    this.contentBlock.updatePrice(headerViewModel);
  }

  public final RipperConverter createConverter() {
    if (PatchProxy.isSupport(new Object[0], this, patchTarget, false, "1ee6b0599efaf893a4b0407f0b3f01b5", 4611686018427387904L, new Class[0], RipperConverter.class)) {
      return (RipperConverter) PatchProxy.accessDispatch(new Object[0], this, patchTarget, false, "1ee6b0599efaf893a4b0407f0b3f01b5", new Class[0], RipperConverter.class);
    }
    // A new HeaderViewModelMapper is created on each call.
    return new HeaderViewModelMapper();
  }
}
