/* Stand-in for the hotel compat library's AddressListener (outside code, not served): hears what the address picker
 * did. Callers override the pair of names they use; the picker calls both names of each event. */
package com.meituan.hotel.android.compat.address;

import com.meituan.hotel.android.compat.bean.AddressBean;

import java.util.List;

public abstract class AddressListener {
    public static final int CHANGE_EDITED = 1;

    /** The user picked addresses (the first one is the choice). */
    public void onAddressSelected(List<AddressBean> addresses) {
    }

    public void onAddressesLoaded(List<AddressBean> addresses) {
    }

    /** An address of the book changed (CHANGE_EDITED). */
    public void onAddressUpdated(AddressBean address, int change) {
    }

    public void onAddressChanged(AddressBean address, int change) {
    }
}
