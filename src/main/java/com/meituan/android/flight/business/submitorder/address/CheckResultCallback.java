/*
 * Applies a price-check result to the address block. Unsuccessful results are ignored. A
 * successful one is converted into SubmitOrderAddressInfo and loaded into the view state, and its
 * otaId, its otaIds and the current address's district prepare the express price request. The
 * submit state is then refreshed and the view redrawn.
 */
package com.meituan.android.flight.business.submitorder.address;

import com.meituan.android.flight.business.submitorder.address.viewmodel.SubmitOrderAddressInfo;
import com.meituan.android.flight.model.bean.pricecheck.CheckResult;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class CheckResultCallback implements Action1<CheckResult> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final AddressBlock block;

    public CheckResultCallback(AddressBlock addressBlock) {
        this.block = addressBlock;
    }

    @Override
    public final void call(CheckResult checkResult) {
        if (PatchProxy.isSupport(new Object[]{checkResult}, this, changeQuickRedirect, false, "3a777e333f6be1227fd94161d94b58a3", 4611686018427387904L, new Class[]{CheckResult.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{checkResult}, this, changeQuickRedirect, false, "3a777e333f6be1227fd94161d94b58a3", new Class[]{CheckResult.class}, Void.TYPE);
        } else if (checkResult.isSuccess()) {
            // setData runs first, so the address read below is the view state's address, which
            // keeps a user-chosen one over the result's.
            SubmitOrderAddressInfo submitOrderAddressInfo = (SubmitOrderAddressInfo) this.block.convertResult(checkResult, SubmitOrderAddressInfo.class);
            this.block.blockView.getViewModel().setData(submitOrderAddressInfo);
            AddressBlock.dispatchReimburseViewChanged(this.block);
            this.block.expressPriceRequest.productId = submitOrderAddressInfo.otaId;
            this.block.expressPriceRequest.tripType = submitOrderAddressInfo.otaIds;
            // The district is passed only when an address exists; refreshSubmitState runs before
            // the redraw so the redraw sees the new submit state.
            if (this.block.blockView.getViewModel().address != null) {
                this.block.expressPriceRequest.setDepartTime(this.block.blockView.getViewModel().address.getDistrict());
            }
            this.block.refreshSubmitState();
            this.block.blockView.getViewModel().notifyChanged(65535);
        }
    }
}
