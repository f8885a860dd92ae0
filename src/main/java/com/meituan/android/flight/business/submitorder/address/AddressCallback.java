/*
 * Applies an address picked by the user to the block's view state, or clears it when the address
 * is null. It marks the address as user-chosen so later setData calls keep it, and feeds the
 * address's district to the express price request. It then refreshes the submit state and redraws
 * the view.
 */
package com.meituan.android.flight.business.submitorder.address;

import com.meituan.hotel.android.compat.bean.AddressBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class AddressCallback implements Action1<AddressBean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final AddressBlock block;

    public AddressCallback(AddressBlock addressBlock) {
        this.block = addressBlock;
    }

    @Override
    public final void call(AddressBean addressBean) {
        if (PatchProxy.isSupport(new Object[]{addressBean}, this, changeQuickRedirect, false, "ba927bf444a0b1e9794ade779a9ed325", 4611686018427387904L, new Class[]{AddressBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{addressBean}, this, changeQuickRedirect, false, "ba927bf444a0b1e9794ade779a9ed325", new Class[]{AddressBean.class}, Void.TYPE);
            return;
        }
        if (addressBean != null) {
            this.block.blockView.getViewModel().address = addressBean;
            // Only a non-null address passes its district to expressPriceRequest.
            this.block.expressPriceRequest.setDepartTime(addressBean.getDistrict());
        } else {
            this.block.blockView.getViewModel().address = null;
        }
        // The flag is set even when the address is null, so clearing the address also stops
        // setData from restoring the server's address.
        this.block.blockView.getViewModel().addressChanged = true;
        this.block.refreshSubmitState();
        this.block.blockView.getViewModel().notifyChanged(65535);
    }
}
