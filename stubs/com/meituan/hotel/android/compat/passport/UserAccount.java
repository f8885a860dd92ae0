/* Stand-in for the hotel compat library's UserAccount (outside code, not served): the signed-in user. */
package com.meituan.hotel.android.compat.passport;

public class UserAccount {
    public final long userId;
    public final String userName;
    public final String token;

    public UserAccount(long userId, String userName, String token) {
        this.userId = userId;
        this.userName = userName;
        this.token = token;
    }
}
