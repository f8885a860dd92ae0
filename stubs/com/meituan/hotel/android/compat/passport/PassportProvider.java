/* Stand-in for the hotel compat library's PassportProvider (outside code, not served). */
package com.meituan.hotel.android.compat.passport;

import android.content.Context;

public final class PassportProvider {
    private PassportProvider() {
    }

    public static LoginState getInstance(Context context) {
        return PassportHelper.getInstance(context);
    }
}
