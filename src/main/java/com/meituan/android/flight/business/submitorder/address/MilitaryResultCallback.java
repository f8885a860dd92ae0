/*
 * Handles the result of a military address submit. Anything other than a successful
 * MilitarySubmitAddressResult is ignored. On success the block converts it into
 * SubmitOrderAddressInfo, loads it into the view state and hides the block. Like a price-check
 * result, it then dispatches the reimburse change, prepares the express price request, refreshes
 * the submit state and redraws.
 */
package com.meituan.android.flight.business.submitorder.address;

import com.meituan.android.flight.business.submitorder.address.viewmodel.SubmitOrderAddressInfo;
import com.meituan.android.flight.model.bean.military.MilitarySubmitAddressResult;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class MilitaryResultCallback implements Action1<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final AddressBlock block;

    public MilitaryResultCallback(AddressBlock addressBlock) {
        this.block = addressBlock;
    }

    @Override
    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "10600b6db735fe8c9bd144c2341305e2", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "10600b6db735fe8c9bd144c2341305e2", new Class[]{Object.class}, Void.TYPE);
        } else if (obj instanceof MilitarySubmitAddressResult) {
            MilitarySubmitAddressResult militarySubmitAddressResult = (MilitarySubmitAddressResult) obj;
            if (militarySubmitAddressResult.isSuccess()) {
                SubmitOrderAddressInfo viewModel = AddressBlock.toViewModel(this.block, militarySubmitAddressResult);
                this.block.blockView.getViewModel().setData(viewModel);
                // visible is forced false after setData, which does not touch it; a later
                // InsuranceSummaryCallback can set it again from the insurance selection.
                this.block.blockView.getViewModel().visible = false;
                AddressBlock.dispatchReimburseViewChanged(this.block);
                this.block.expressPriceRequest.productId = viewModel.otaId;
                this.block.expressPriceRequest.tripType = viewModel.otaIds;
                // The district is fed to the price request only when the view state holds an
                // address.
                if (this.block.blockView.getViewModel().address != null) {
                    this.block.expressPriceRequest.setDepartTime(this.block.blockView.getViewModel().address.getDistrict());
                }
                this.block.refreshSubmitState();
                this.block.blockView.getViewModel().notifyChanged(65535);
            }
        }
    }
}
