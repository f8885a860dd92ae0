package com.meituan.android.flight.business.submitorder;

import com.meituan.android.contacts.interfaces.AddressSelectListener;
import com.meituan.android.contacts.model.bean.AddressCityAreaBean;

/**
 * The region picked in the city/area dialog becomes the address's region and is shown in the
 * region field.
 */
public final class FlightAddressEditActivity$3 implements AddressSelectListener {
    public final FlightAddressEditActivity activity;

    public FlightAddressEditActivity$3(FlightAddressEditActivity flightAddressEditActivity) {
        this.activity = flightAddressEditActivity;
    }

    @Override
    public final void onCityAreaSelected(AddressCityAreaBean addressCityAreaBean) {
        FlightAddressEditActivity.setCityArea(this.activity, addressCityAreaBean);
        FlightAddressEditActivity.getRegionText(this.activity).setText(addressCityAreaBean == null ? "" : addressCityAreaBean.getDisplayText());
    }
}
