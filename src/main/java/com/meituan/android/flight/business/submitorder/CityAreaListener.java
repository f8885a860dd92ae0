/*
 * Applies a city and area picked in an address selector to a FlightAddressEditActivity: it first
 * stores the picked bean through the activity's static setCityArea, then writes the bean's display
 * text into the activity's region text view. When PatchProxy reports a dispatch for this method,
 * the call is forwarded to PatchProxy.accessDispatch and neither step runs.
 */
package com.meituan.android.flight.business.submitorder;

import com.meituan.android.contacts.interfaces.AddressSelectListener;
import com.meituan.android.contacts.model.bean.AddressCityAreaBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CityAreaListener implements AddressSelectListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FlightAddressEditActivity activity;

    public CityAreaListener(FlightAddressEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCityAreaSelected(AddressCityAreaBean addressCityAreaBean) {
        if (PatchProxy.isSupport(new Object[]{addressCityAreaBean}, this, changeQuickRedirect, false, "95919da676115f13a4a0b4a16ff51ea9", 4611686018427387904L, new Class[]{AddressCityAreaBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{addressCityAreaBean}, this, changeQuickRedirect, false, "95919da676115f13a4a0b4a16ff51ea9", new Class[]{AddressCityAreaBean.class}, Void.TYPE);
            return;
        }
        // The selection is stored before the label is set, so both the saved value and the shown
        // text come from the same bean.
        FlightAddressEditActivity.setCityArea(this.activity, addressCityAreaBean);
        FlightAddressEditActivity.getRegionText(this.activity).setText(addressCityAreaBean.getDisplayText());
    }
}
