package com.meituan.android.flight.common.utils;

import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.net.Uri;
import android.text.TextUtils;

import com.meituan.android.flight.model.bean.homepage.FlightHomeConfigResult;
import com.meituan.android.flight.retrofit.ApiException;
import com.meituan.android.trafficayers.common.TrafficLogger;
import com.meituan.android.trafficayers.common.utils.RouteBuilder;
import com.meituan.hotel.android.compat.passport.PassportHelper;
import com.sankuai.meituan.retrofit2.HttpException;

import java.io.IOException;
import java.util.List;

/**
 * Shared helpers of the flight pages: the text shown for a failed request, the signed-in user, intents for
 * web and route links, and the traffic source a page was opened with.
 */
public final class ErrorMessageUtils {
    public static final String DEFAULT_ERROR = "数据加载失败，请稍后重试";
    public static final String NETWORK_ERROR = "网络不给力，请稍后重试";

    private static String trafficSource = "";

    private ErrorMessageUtils() {
    }

    // ---- request errors ----

    /** The server's message for an API error, a network note for an I/O failure, else the default text. */
    public static String getErrorMessage(Throwable throwable) {
        return getErrorMessage(throwable, NETWORK_ERROR, DEFAULT_ERROR);
    }

    /** As getErrorMessage, with the texts for a network failure and for any other failure (empty: networkError). */
    public static String getErrorMessage(Throwable throwable, String networkError, String otherError) {
        if (throwable instanceof ApiException && !TextUtils.isEmpty(throwable.getMessage())) {
            return throwable.getMessage();
        }
        if (throwable instanceof IOException || throwable instanceof HttpException) {
            return networkError;
        }
        return TextUtils.isEmpty(otherError) ? networkError : otherError;
    }

    public static String getMessage(Throwable throwable) {
        return getErrorMessage(throwable);
    }

    /** The server's code of a failure as text ("-1" when there is none). */
    public static String getCode(Throwable throwable) {
        if (throwable instanceof ApiException) {
            return String.valueOf(((ApiException) throwable).code);
        }
        if (throwable instanceof HttpException) {
            return String.valueOf(((HttpException) throwable).code());
        }
        return "-1";
    }

    /** The failure's kind and message, for tracking. */
    public static String getDetail(Throwable throwable) {
        return throwable == null ? "" : throwable.getClass().getSimpleName() + ":" + throwable.getMessage();
    }

    public static void logThrowable(Throwable throwable) {
        if (throwable != null) {
            TrafficLogger.logError(throwable);
        }
    }

    // ---- the signed-in user ----

    public static boolean isLogin(Context context) {
        return PassportHelper.getInstance(context).isLogin(context);
    }

    public static boolean isLoggedIn(Context context) {
        return isLogin(context);
    }

    public static boolean hasToken(Context context) {
        return !TextUtils.isEmpty(getToken(context));
    }

    /** The session token, "" when logged out. */
    public static String getToken(Context context) {
        String token = PassportHelper.getInstance(context).getToken(context);
        return token == null ? "" : token;
    }

    public static String getUserToken(Context context) {
        return getToken(context);
    }

    /** The user id, -1 when logged out. */
    public static long getUserId(Context context) {
        return PassportHelper.getInstance(context).getUserId(context);
    }

    public static String getUserName(Context context) {
        return PassportHelper.getInstance(context).getUserName(context);
    }

    // ---- links ----

    /** A route uri (imeituan://...) opens its page; an http(s) link opens in the flight web page. */
    public static Intent buildIntent(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        Uri uri = Uri.parse(url);
        if ("http".equals(uri.getScheme()) || "https".equals(uri.getScheme())) {
            return buildWebIntent(url);
        }
        return new RouteBuilder.IntentBuilder(uri).build();
    }

    public static Intent buildUriIntent(String url) {
        return buildIntent(url);
    }

    public static Intent buildUrlIntent(String url) {
        return buildIntent(url);
    }

    public static Intent getUrlIntent(String url) {
        return buildIntent(url);
    }

    public static Intent getJumpIntent(String url) {
        return buildIntent(url);
    }

    /** The flight web page showing url. */
    public static Intent buildWebIntent(String url) {
        return new RouteBuilder.IntentBuilder("flight/hybrid/web").appendParam("url", url).build();
    }

    public static Intent getWebIntent(String url) {
        return buildWebIntent(url);
    }

    // ---- the traffic source of the opened page ----

    /** Keeps the "trafficsource" parameter of the uri a page was opened with (unchanged when it has none). */
    public static void initFromUri(Uri uri) {
        if (uri != null && uri.isHierarchical() && !TextUtils.isEmpty(uri.getQueryParameter("trafficsource"))) {
            trafficSource = uri.getQueryParameter("trafficsource");
        }
    }

    public static void parseUri(Uri uri) {
        initFromUri(uri);
    }

    public static void handleUri(Uri uri) {
        initFromUri(uri);
    }

    public static void handleData(Uri uri) {
        initFromUri(uri);
    }

    public static void parseTrafficSource(Uri uri) {
        initFromUri(uri);
    }

    public static String getTrafficSource() {
        return trafficSource;
    }

    // ---- small parsing helpers ----

    /** A count written as text; 0 when missing or not a number. */
    public static int parseInt(String text) {
        try {
            return TextUtils.isEmpty(text) ? 0 : Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static int toInt(String text) {
        return parseInt(text);
    }

    /** The lines joined with line breaks. */
    public static String listToString(List<?> lines) {
        return lines == null ? "" : TextUtils.join("\n", lines);
    }

    /** The types of the selected tickets, joined with commas. */
    public static String joinTicketTypes(List<FlightHomeConfigResult.Ticket> tickets) {
        StringBuilder sb = new StringBuilder();
        if (tickets != null) {
            for (FlightHomeConfigResult.Ticket ticket : tickets) {
                if (ticket != null && ticket.isSelected()) {
                    sb.append(sb.length() == 0 ? "" : ",").append(ticket.getType());
                }
            }
        }
        return sb.toString();
    }

    // ---- device features ----

    public static boolean isCameraAvailable() {
        return Camera.getNumberOfCameras() > 0;
    }

    /** Whether the device has a contacts app to pick a contact from. */
    public static boolean isContactPickEnabled(Context context) {
        Intent pick = new Intent(Intent.ACTION_PICK, android.provider.ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
        return pick.resolveActivity(context.getPackageManager()) != null;
    }

    /** Child seats can be chosen when the user is signed in. */
    public static boolean isChildSeatEnabled(Context context) {
        return isLogin(context);
    }

    /** Whether the detailed error messages are asked for (only when signed in). */
    public static boolean isEnabled(Context context) {
        return isLogin(context);
    }
}
