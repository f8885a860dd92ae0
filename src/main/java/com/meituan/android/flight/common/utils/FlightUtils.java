package com.meituan.android.flight.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.support.v4.app.NotificationManagerCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.meituan.android.flight.model.bean.ContactInfo;
import com.meituan.android.flight.model.bean.Desc;
import com.meituan.android.trafficayers.common.TrafficLogger;
import com.meituan.android.trafficayers.utils.StatusBarUtils;

import java.util.List;
import java.util.Locale;

/**
 * Flight module helpers shared by its screens.
 */
public final class FlightUtils {

    private FlightUtils() {
    }

    /**
     * Notes the route a screen was opened by (debug log); a screen opened without one passes null.
     */
    public static void handleUri(Uri uri) {
        if (uri != null) {
            TrafficLogger.logDebug("flight route: " + uri);
        }
    }

    /** Notes what a screen did (debug log), e.g. the dates a user picked. */
    public static void log(Class<?> page, Object... parts) {
        TrafficLogger.logDebug(page.getSimpleName() + ": " + java.util.Arrays.toString(parts));
    }

    /** The flight module's own preferences. */
    public static SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences("flight", Context.MODE_PRIVATE);
    }

    /** True the first time key is asked about on this device, false afterwards. */
    public static boolean isFirstShow(Context context, String key) {
        SharedPreferences preferences = getSharedPreferences(context);
        if (preferences.getBoolean(key, false)) {
            return false;
        }
        preferences.edit().putBoolean(key, true).apply();
        return true;
    }

    /** The intent opening a link: a route uri opens its page, a web link the flight web page. */
    public static Intent buildIntent(String url) {
        return ErrorMessageUtils.buildIntent(url);
    }

    public static Intent buildViewIntent(String url) {
        return buildIntent(url);
    }

    public static Intent createIntent(String url) {
        return buildIntent(url);
    }

    public static String getErrorMessage(Throwable throwable) {
        return ErrorMessageUtils.getErrorMessage(throwable);
    }

    public static boolean isLogin(Context context) {
        return ErrorMessageUtils.isLogin(context);
    }

    /** Signed-in users keep their addresses in the host's address book. */
    public static boolean canUseAddressManager(Context context) {
        return isLogin(context);
    }

    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    public static ContactInfo parseContact(Context context, Uri contactData) {
        return ErrorMessageUtils.parseContact(context, contactData);
    }

    /** The Chinese name of a country given by its ISO code ("" for none; the code itself when unknown). */
    public static String getCountryName(Context context, String code) {
        if (TextUtils.isEmpty(code)) {
            return "";
        }
        String name = new Locale("", code).getDisplayCountry(Locale.SIMPLIFIED_CHINESE);
        return TextUtils.isEmpty(name) ? code : name;
    }

    /** text with each link's text (first occurrence) made clickable, opening the link's url. */
    public static CharSequence getLinkText(final Context context, String text, List<Desc.Link> links) {
        SpannableString spannable = new SpannableString(text);
        if (links == null) {
            return spannable;
        }
        for (final Desc.Link link : links) {
            int start = link == null || TextUtils.isEmpty(link.getText()) ? -1 : text.indexOf(link.getText());
            if (start < 0) {
                continue;
            }
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Intent intent = buildIntent(link.getUrl());
                    if (intent != null) {
                        context.startActivity(intent);
                    }
                }
            }, start, start + link.getText().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    /**
     * Sets view's top margin to the given dimension, plus the status bar's height when the page draws
     * under a translucent status bar.
     */
    public static void adjustTopMargin(Activity activity, int dimenRes, View view) {
        if (activity == null || view == null || !(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        int top = activity.getResources().getDimensionPixelOffset(dimenRes);
        boolean translucent = (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0
                || (activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) != 0;
        if (translucent) {
            top += StatusBarUtils.getStatusBarHeight(activity);
        }
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.topMargin = top;
        view.setLayoutParams(params);
    }
}
