/*
 * Address selector for the submit-order fragment. A logged-in user gets AddressManager's address
 * dialog, seeded with the current address and the listener to notify. A user who is not logged in
 * is sent to the fragment's address editing step instead.
 */
package com.meituan.android.flight.business.militarysubmitorder;

import com.meituan.android.flight.business.submitorder.address.AddressBlock;
import com.meituan.hotel.android.compat.address.AddressListener;
import com.meituan.hotel.android.compat.address.AddressManager;
import com.meituan.hotel.android.compat.bean.AddressBean;
import com.meituan.hotel.android.compat.passport.PassportHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FlightMilitarySubmitOrderFragment$14 implements AddressBlock.AddressSelector {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FlightMilitarySubmitOrderFragment fragment;

    public FlightMilitarySubmitOrderFragment$14(FlightMilitarySubmitOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAddressSelected(final AddressBean address, final AddressListener transmit) {
        if (PatchProxy.isSupport(new Object[]{address, transmit}, this, changeQuickRedirect, false, "eebed1733cb4c1fcf61a6ae84f1bc972", 4611686018427387904L, new Class[]{AddressBean.class, AddressListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{address, transmit}, this, changeQuickRedirect, false, "eebed1733cb4c1fcf61a6ae84f1bc972", new Class[]{AddressBean.class, AddressListener.class}, Void.TYPE);
        } else if (PassportHelper.getInstance(this.fragment.getContext()).isLogin(this.fragment.getContext())) {
            // The dialog is attached to the fragment's child fragment manager, so its lifetime
            // follows this fragment rather than the activity.
            AddressManager.getInstance().showAddressDialog(this.fragment.getContext(), this.fragment.getChildFragmentManager(), address, transmit);
        } else {
            // In this branch address and transmit are not passed on; openAddressEdit receives only
            // the fragment.
            FlightMilitarySubmitOrderFragment.openAddressEdit(this.fragment);
        }
    }
}
