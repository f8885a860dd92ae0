/* Stand-in for the hotel compat library's LoginResultListener (outside code, not served): told how a login ended. */
package com.meituan.hotel.android.compat.passport;

public interface LoginResultListener {
    void onLoginResult(boolean success);
}
