/* Stand-in for the hotel compat library's AccountProvider (outside code, not served). */
package com.meituan.hotel.android.compat.passport;

public final class AccountProvider {
    private AccountProvider() {
    }

    /** The signed-in user, or null when logged out. */
    public static UserAccount getAccount() {
        LoginState state = PassportHelper.getInstance(null);
        return state.isLogin(null) ? new UserAccount(state.getUserId(null), state.getUserName(null), state.getToken(null)) : null;
    }
}
