/* Stand-in for the hotel compat library's PassportHelper (outside code, not served): the ways in to the sign-in state. */
package com.meituan.hotel.android.compat.passport;

import android.content.Context;

public class PassportHelper extends LoginState {
    private static final PassportHelper INSTANCE = new PassportHelper();

    /** Told when a login succeeded. */
    public interface LoginCallback {
        void onLoginSuccess();
    }

    public static PassportHelper getInstance(Context context) {
        return INSTANCE;
    }

    public static PassportHelper get(Context context) {
        return INSTANCE;
    }

    public static PassportHelper create(Context context) {
        return INSTANCE;
    }

    public static PassportHelper getLoginState(Context context) {
        return INSTANCE;
    }
}
