package com.meituan.android.flight.common.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.hardware.Camera;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.Pair;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.WindowManager;

import com.meituan.android.flight.model.bean.ContactInfo;
import com.meituan.android.flight.model.bean.FlightCalenderResult;
import com.meituan.android.flight.model.bean.ShowInfo;
import com.meituan.android.flight.model.bean.homepage.FlightHomeConfigResult;
import com.meituan.android.flight.retrofit.ApiException;
import com.meituan.android.trafficayers.common.TrafficLogger;
import com.meituan.android.trafficayers.common.utils.RouteBuilder;
import com.meituan.android.trafficayers.utils.StatusBarUtils;
import com.meituan.android.trafficayers.utils.TimeUtils;
import com.meituan.hotel.android.compat.passport.PassportHelper;
import com.sankuai.meituan.retrofit2.HttpException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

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

    /**
     * The server's message for an API error (also a FlightConvertException that the converter and
     * the client wrap as the cause of an I/O failure), a network note for an I/O failure, else the
     * default text.
     */
    public static String getErrorMessage(Throwable throwable) {
        return getErrorMessage(throwable, NETWORK_ERROR, DEFAULT_ERROR);
    }

    /** As getErrorMessage, with the texts for a network failure and for any other failure (empty: networkError). */
    public static String getErrorMessage(Throwable throwable, String networkError, String otherError) {
        for (Throwable cause = throwable; cause != null; cause = cause.getCause()) {
            if (cause instanceof ApiException && !TextUtils.isEmpty(cause.getMessage())) {
                return cause.getMessage();
            }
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
        for (Throwable cause = throwable; cause != null; cause = cause.getCause()) {
            if (cause instanceof ApiException) {
                return String.valueOf(((ApiException) cause).code);
            }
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

    /**
     * The types of the chosen tickets, joined with commas: the card's ticket list holds the rows
     * the config preselects and those the user ticked.
     */
    public static String joinTicketTypes(List<FlightHomeConfigResult.Ticket> tickets) {
        StringBuilder sb = new StringBuilder();
        if (tickets != null) {
            for (FlightHomeConfigResult.Ticket ticket : tickets) {
                if (ticket != null) {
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

    /**
     * Gives a page's own title bar the toolbar height; under a translucent status bar it also
     * takes the status bar's height as top padding, so its content stays below it.
     */
    public static void adjustTitleBar(Activity activity, int heightRes, View titleBar) {
        if (activity == null || titleBar == null || titleBar.getLayoutParams() == null) {
            return;
        }
        boolean translucent = (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0;
        int top = translucent ? StatusBarUtils.getStatusBarHeight(activity) : 0;
        titleBar.getLayoutParams().height = activity.getResources().getDimensionPixelSize(heightRes) + top;
        titleBar.setPadding(titleBar.getPaddingLeft(), top, titleBar.getPaddingRight(), titleBar.getPaddingBottom());
        titleBar.requestLayout();
    }

    /**
     * The cells of a list page's date bar: count days from startDate. The chosen day (goDate)
     * shows lowestPrice once the list has one, other days the calendar's price for that date (0
     * when it has none). A holiday name replaces the date text and marks the cell special.
     */
    public static List<ShowInfo> buildShowInfoList(long goDate, int lowestPrice, long startDate, int count, long today,
            FlightCalenderResult calendar, boolean priceVisible) {
        Map<String, Integer> prices = calendar == null ? null : calendar.getDayPriceMap();
        Map<String, String> holidays = calendar == null ? null : calendar.getDayHolidayMap();
        List<ShowInfo> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            ShowInfo info = new ShowInfo();
            info.date = startDate + i * TimeUtils.ONE_DAY;
            String key = TimeUtils.formatDate(info.date);
            info.isSpecial = holidays != null && !TextUtils.isEmpty(holidays.get(key));
            info.showDate = info.isSpecial ? holidays.get(key) : TimeUtils.isSameDay(info.date, today) ? "今天"
                    : TimeUtils.getDateFormat("M-d").format(new Date(info.date));
            info.showWeek = TimeUtils.getWeekDay(info.date);
            info.isPriceVisible = priceVisible;
            if (TimeUtils.isSameDay(info.date, goDate) && lowestPrice > 0) {
                info.price = lowestPrice;
            } else if (prices != null && prices.get(key) != null && prices.get(key) > 0) {
                info.price = prices.get(key);
            }
            list.add(info);
        }
        return list;
    }

    // ---- military card pictures ----

    /** Tells the page which card page (1 front, 2 personal info) a picture is being chosen for. */
    public static void dispatchCardPage(com.meituan.android.hplus.ripper.model.RipperModel model, int page) {
        if (model != null) {
            model.putData("MILITARY_CARD_PAGE", page);
        }
    }

    /** Hands the page the local picture chosen for a card page (1 front, 2 personal info). */
    public static void dispatchCardPicture(com.meituan.android.hplus.ripper.model.RipperModel model, int page, Uri picture) {
        if (model != null) {
            model.putData("MILITARY_CARD_PICTURE_" + page, picture);
        }
    }

    // ---- contacts picked from the phone ----

    /** Opens the phone's contact picker for fragment under requestCode, once contacts may be read. */
    public static void startContactPicker(Fragment fragment, int requestCode) {
        startContactPicker(new ContactPickPermission(fragment, requestCode, fragment.getActivity()));
    }

    /** Opens the phone's contact picker for activity under requestCode, once contacts may be read. */
    public static void startContactPicker(Activity activity, int requestCode) {
        startContactPicker(new ContactPickPermission(activity, requestCode, activity));
    }

    private static void startContactPicker(ContactPickPermission callback) {
        if (ContextCompat.checkSelfPermission(callback.activity, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            callback.onGranted();
        } else {
            callback.onDenied();
        }
    }

    /** The submit pages' contact button: picks a phone contact under requestCode. */
    public static void show(Fragment fragment, int requestCode) {
        startContactPicker(fragment, requestCode);
    }

    public static void handle(Fragment fragment, int requestCode) {
        startContactPicker(fragment, requestCode);
    }

    /**
     * The name and first phone number (digits only, without a leading 86 country code) of the contact
     * the picker returned; an empty contact when there is none or it can't be read.
     */
    public static ContactInfo parseContact(Context context, Uri contactUri) {
        ContactInfo info = new ContactInfo();
        if (context == null || contactUri == null) {
            return info;
        }
        ContentResolver resolver = context.getContentResolver();
        String id = null;
        try {
            Cursor cursor = resolver.query(contactUri, new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    id = cursor.getString(0);
                    info.setName(cursor.getString(1));
                }
                cursor.close();
            }
            if (id != null) {
                Cursor phones = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER},
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=?", new String[]{id}, null);
                if (phones != null) {
                    if (phones.moveToFirst()) {
                        info.setPhoneNum(normalizePhone(phones.getString(0)));
                    }
                    phones.close();
                }
            }
        } catch (RuntimeException e) {
            logThrowable(e);
        }
        return info;
    }

    public static ContactInfo getContactInfo(Context context, Uri contactUri) {
        return parseContact(context, contactUri);
    }

    public static ContactInfo parseContactInfo(Context context, Uri contactUri) {
        return parseContact(context, contactUri);
    }

    private static String normalizePhone(String number) {
        String digits = number == null ? "" : number.replaceAll("[^0-9]", "");
        return digits.length() == 13 && digits.startsWith("86") ? digits.substring(2) : digits;
    }

    /** The token the saved-contacts list is asked for with. */
    public static String getContactsQueryParam(Context context) {
        return getToken(context);
    }

    // ---- clickable text ----

    /** What a tap on a clickable stretch of text does. */
    public interface SpanClickListener {
        void onClick(View view);
    }

    /** A tap target among several in one text (see buildClickableText). */
    public interface ClickSpan extends SpanClickListener {
    }

    /**
     * text with each range (start, end) clickable in color, underlined or not, calling the listener at
     * the same index; ranges without a listener stay plain.
     */
    public static CharSequence buildClickableText(List<Pair<Integer, Integer>> ranges, String text, String color,
            boolean underline, List<? extends SpanClickListener> listeners) {
        SpannableString spannable = new SpannableString(text);
        for (int i = 0; ranges != null && listeners != null && i < ranges.size() && i < listeners.size(); i++) {
            Pair<Integer, Integer> range = ranges.get(i);
            spannable.setSpan(new ColoredClickSpan(listeners.get(i), color, underline), range.first, range.second,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    /** text with start..end clickable in color (not underlined). */
    public static CharSequence buildSpanMessage(int start, int end, CharSequence text, String color, SpanClickListener listener) {
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(new ColoredClickSpan(listener, color, false), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    private static final class ColoredClickSpan extends ClickableSpan {
        private final SpanClickListener listener;
        private final int color;
        private final boolean underline;

        ColoredClickSpan(SpanClickListener listener, String color, boolean underline) {
            this.listener = listener;
            this.color = Color.parseColor(color);
            this.underline = underline;
        }

        @Override
        public void onClick(View widget) {
            if (listener != null) {
                listener.onClick(widget);
            }
        }

        @Override
        public void updateDrawState(TextPaint paint) {
            paint.setColor(color);
            paint.setUnderlineText(underline);
        }
    }
}
