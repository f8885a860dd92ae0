package com.meituan.android.flight.business.internation.submit.address;

import com.meituan.hotel.android.compat.address.AddressResultListener;
import com.meituan.hotel.android.compat.bean.AddressBean;

/** What the international address row asks of its page. */
public interface AddressContract {

    /** Lets the user pick or edit the delivery address; the result goes to the listener. */
    interface AddressCallback {
        void onAddressSelected(AddressBean addressBean, AddressResultListener listener);
    }
}
