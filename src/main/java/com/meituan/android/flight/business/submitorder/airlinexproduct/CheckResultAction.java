/*
 * Handles the first price-check result: a successful CheckResult is converted through the block
 * into an AirlineXProductModel, stored as the block state's data and followed by a full change
 * notification, while an unsuccessful result leaves the state as it was.
 */
package com.meituan.android.flight.business.submitorder.airlinexproduct;

import com.meituan.android.flight.model.bean.pricecheck.CheckResult;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

final class CheckResultAction implements Action1<CheckResult> {
    public static ChangeQuickRedirect quickRedirect;
    private final AirlineXProductBlock2 block;

    CheckResultAction(AirlineXProductBlock2 airlineXProductBlock2) {
        this.block = airlineXProductBlock2;
    }

    @Override
    public final void call(CheckResult checkResult) {
        if (PatchProxy.isSupport(new Object[]{checkResult}, this, quickRedirect, false, "8d083b96833615ad7259ec44c4ea7fbf", 4611686018427387904L, new Class[]{CheckResult.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{checkResult}, this, quickRedirect, false, "8d083b96833615ad7259ec44c4ea7fbf", new Class[]{CheckResult.class}, Void.TYPE);
        } else if (checkResult.isSuccess()) {
            // This model later supplies departureTime for passenger checks and the xProductItems
            // templates read by rebuildSelections.
            this.block.viewLayer.getBlockState().setData((AirlineXProductModel) this.block.convert(checkResult, AirlineXProductModel.class));
            // 65535 is passed as the change flag here, not the 1 used by the passenger and product
            // handlers.
            this.block.viewLayer.getBlockState().notifyChanged(65535);
        }
    }
}
