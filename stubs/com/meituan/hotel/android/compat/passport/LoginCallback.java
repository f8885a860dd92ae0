/* Stand-in for the hotel compat library's LoginCallback (outside code, not served): told how a login ended. */
package com.meituan.hotel.android.compat.passport;

public interface LoginCallback extends LoginResultListener {
}
