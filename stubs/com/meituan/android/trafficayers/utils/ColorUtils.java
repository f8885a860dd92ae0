/* Stand-in for the shared travel base library's ColorUtils (outside code, not served): colour strings from the server. */
package com.meituan.android.trafficayers.utils;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

public class ColorUtils {
    /** Parses "#rrggbb" / "#aarrggbb" (the '#' may be missing); a bad value gives black. */
    public static int parseColor(String color) {
        return parseColor(color, Color.BLACK);
    }

    private static int parseColor(String color, int fallback) {
        if (TextUtils.isEmpty(color)) {
            return fallback;
        }
        String value = color.trim();
        try {
            return Color.parseColor(value.startsWith("#") ? value : "#" + value);
        } catch (IllegalArgumentException e) {
            return fallback;
        }
    }

    /** Parses color, or gives the colour resource defaultColorRes when it is missing or bad. */
    public static int parseColor(Context context, String color, int defaultColorRes) {
        return parseColor(color, ContextCompat.getColor(context, defaultColorRes));
    }

    /** Parses color, or gives the colour value defaultColor. */
    public static int parseColorOrDefault(Context context, String color, int defaultColor) {
        return parseColor(color, defaultColor);
    }
}
