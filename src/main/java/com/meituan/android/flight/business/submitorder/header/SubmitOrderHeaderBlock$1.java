/*
 * Handles the first price-check result for SubmitOrderHeaderBlock: a successful CheckResult is
 * converted, bound into the content view's model, and republished on the page's whiteboard.
 */
package com.meituan.android.flight.business.submitorder.header;

import com.meituan.android.flight.business.submitorder.event.EventBus;
import com.meituan.android.flight.business.submitorder.header.viewmode.BaseHeaderViewModel;
import com.meituan.android.flight.model.bean.pricecheck.CheckResult;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SubmitOrderHeaderBlock$1 implements rx.functions.Action1<CheckResult> {
    public static ChangeQuickRedirect patchTarget;
    public final SubmitOrderHeaderBlock owner;

    public SubmitOrderHeaderBlock$1(final SubmitOrderHeaderBlock owner) {
        this.owner = owner;
    }

    @Override
    public final void call(final CheckResult data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, SubmitOrderHeaderBlock$1.patchTarget, false, "021c8fffbcf543cadb84921d95d8caf0", 4611686018427387904L, new Class[] { CheckResult.class }, void.class)) {
            PatchProxy.accessDispatch(new Object[] { data }, this, SubmitOrderHeaderBlock$1.patchTarget, false, "021c8fffbcf543cadb84921d95d8caf0", new Class[] { CheckResult.class }, void.class);
            return;
        }
        // A result whose isSuccess is false changes nothing and posts no event, so the header
        // keeps the model it had.
        if (data.isSuccess()) {
            // convert runs on the owner block, whose createConverter returns a
            // HeaderViewModelMapper; the result is cast to BaseHeaderViewModel.
            final BaseHeaderViewModel model = (BaseHeaderViewModel) this.owner.convert(data, BaseHeaderViewModel.class);
            this.owner.contentBlock.getViewModel().bindViewModel(model);
            this.owner.contentBlock.getViewModel().notifyChanged(65535);
            // The post comes after notifyChanged, so subscribers of HEADER_VIEW_MODEL receive the
            // same view model instance already updated.
            EventBus.postPublicEvent(this.owner.getWhiteBoard(), "HEADER_VIEW_MODEL", this.owner.contentBlock.getViewModel());
        }
    }
}
