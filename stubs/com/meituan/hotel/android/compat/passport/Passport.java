/* Stand-in for the hotel compat library's Passport (outside code, not served): the sign-in state under another name. */
package com.meituan.hotel.android.compat.passport;

public class Passport extends LoginState {
}
