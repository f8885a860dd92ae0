/* Stand-in for the contacts library's AddressSelectListener (outside code, not served). */
package com.meituan.android.contacts.interfaces;

import com.meituan.android.contacts.model.bean.AddressCityAreaBean;

public interface AddressSelectListener {
    void onCityAreaSelected(AddressCityAreaBean addressCityAreaBean);
}
