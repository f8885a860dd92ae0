/*
 * Decides how the address block picks an address: users who are logged in get the AddressManager
 * picker hosted in the fragment's child fragment manager, while others are sent to the fragment's
 * address editing screen. Login state is read on every call, so a user who signs in between taps
 * takes the other path without a new listener.
 */
package com.meituan.android.flight.business.submitorder;

import com.meituan.android.flight.business.submitorder.address.AddressBlock;
import com.meituan.hotel.android.compat.address.AddressListener;
import com.meituan.hotel.android.compat.address.AddressManager;
import com.meituan.hotel.android.compat.bean.AddressBean;
import com.meituan.hotel.android.compat.passport.PassportHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FlightSubmitOrderFragment$27 implements AddressBlock.AddressSelector {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FlightSubmitOrderFragment fragment;

    public FlightSubmitOrderFragment$27(FlightSubmitOrderFragment flightSubmitOrderFragment) {
        this.fragment = flightSubmitOrderFragment;
    }

    @Override
    public final void onAddressSelected(AddressBean currentAddress, AddressListener result) {
        // A replacement found by PatchProxy receives currentAddress and result and the login
        // branch below is not evaluated.
        if (PatchProxy.isSupport(new Object[]{currentAddress, result}, this, changeQuickRedirect, false, "455f081f30846025582fe983df939cc1", 4611686018427387904L, new Class[]{AddressBean.class, AddressListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{currentAddress, result}, this, changeQuickRedirect, false, "455f081f30846025582fe983df939cc1", new Class[]{AddressBean.class, AddressListener.class}, Void.TYPE);
        } else if (PassportHelper.getInstance(this.fragment.getContext()).isLogin(this.fragment.getContext())) {
            // currentAddress and the result listener are handed on unchanged; the chosen address
            // comes back through result, not through this class.
            AddressManager.getInstance().selectAddress(this.fragment.getContext(), this.fragment.getChildFragmentManager(), currentAddress, result);
        } else {
            // In this branch neither currentAddress nor result is passed on, so result gets no
            // callback from this path; openAddressEdit works from the fragment alone.
            FlightSubmitOrderFragment.openAddressEdit(this.fragment);
        }
    }
}
