/* Stand-in for the hotel compat AddressConverter (outside code, not served): an address book entry as the payment
 * library's Address. */
package com.meituan.hotel.android.compat.address;

import com.meituan.hotel.android.compat.bean.AddressBean;
import com.sankuai.pay.model.request.address.Address;

public final class AddressConverter {
    private AddressConverter() {
    }

    public static Address toAddress(AddressBean bean) {
        return new Address(bean.getId(), bean.getName(), bean.getPhoneNumber(), bean.getProvinceName(), bean.getCityName(),
                bean.getDistrictName(), bean.getDistrict(), bean.getAddress());
    }
}
