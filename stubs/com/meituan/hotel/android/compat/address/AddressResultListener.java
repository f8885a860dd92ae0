/* Stand-in for the hotel compat library's AddressResultListener (outside code, not served): gets an edited address. */
package com.meituan.hotel.android.compat.address;

import com.meituan.hotel.android.compat.bean.AddressBean;

public interface AddressResultListener {
    void onAddressResult(AddressBean address);
}
