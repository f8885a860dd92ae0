/* Stand-in for the hotel compat library's AddressCallback (outside code, not served): AddressListener under another name. */
package com.meituan.hotel.android.compat.address;

public abstract class AddressCallback extends AddressListener {
}
