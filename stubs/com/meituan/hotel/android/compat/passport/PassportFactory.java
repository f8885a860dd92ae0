/* Stand-in for the hotel compat library's PassportFactory (outside code, not served). */
package com.meituan.hotel.android.compat.passport;

import android.content.Context;

public final class PassportFactory {
    private PassportFactory() {
    }

    public static Passport getPassport(Context context) {
        return new Passport();
    }
}
