/* Stand-in for the host app's sign-in state (passport, outside code, not served). The app starts logged out; login()
 * signs the one local user in, as the host's login screen would, and then tells the caller. */
package com.meituan.hotel.android.compat.passport;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class LoginState {
    public static final long LOCAL_USER_ID = 10001L;
    public static final String LOCAL_USER_NAME = "traveller";
    public static final String LOCAL_USER_TOKEN = "local-user-token";

    private static boolean loggedIn;

    public boolean isLogin(Context context) {
        return loggedIn;
    }

    public boolean isLoggedIn(Context context) {
        return loggedIn;
    }

    /** The session token, or null when logged out. */
    public String getToken(Context context) {
        return loggedIn ? LOCAL_USER_TOKEN : null;
    }

    /** The user id, or -1 when logged out. */
    public long getUserId(Context context) {
        return loggedIn ? LOCAL_USER_ID : -1L;
    }

    public String getUserName(Context context) {
        return loggedIn ? LOCAL_USER_NAME : "";
    }

    private static void signIn(final Runnable done) {
        loggedIn = true;
        new Handler(Looper.getMainLooper()).post(done);
    }

    public void login(Activity activity, final LoginResultListener listener) {
        signIn(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onLoginResult(true);
                }
            }
        });
    }

    public void login(Activity activity, final PassportHelper.LoginCallback callback) {
        signIn(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onLoginSuccess();
                }
            }
        });
    }

    /** Signs the local user out again. */
    public void logout(Context context) {
        loggedIn = false;
    }
}
