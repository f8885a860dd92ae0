/* Stand-in for the shared travel base library's DrawableUtils (outside code, not served): plain shape backgrounds.
 * Stroke widths and corner radii are in dp; topOnly rounds just the two top corners. */
package com.meituan.android.trafficayers.utils;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

public class DrawableUtils {
    private static float dp(Context context, float value) {
        return value * context.getResources().getDisplayMetrics().density;
    }

    private static GradientDrawable shape(Context context, GradientDrawable drawable, int strokeColor, float strokeWidth,
            float radius, boolean topOnly) {
        float r = dp(context, radius);
        if (topOnly) {
            drawable.setCornerRadii(new float[]{r, r, r, r, 0, 0, 0, 0});
        } else {
            drawable.setCornerRadius(r);
        }
        if (strokeWidth > 0) {
            drawable.setStroke(Math.max(1, Math.round(dp(context, strokeWidth))), strokeColor);
        }
        return drawable;
    }

    public static GradientDrawable createShapeDrawable(Context context, int fillColor, int strokeColor, float strokeWidth,
            float radius, boolean topOnly) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(fillColor);
        return shape(context, drawable, strokeColor, strokeWidth, radius, topOnly);
    }

    public static GradientDrawable createShapeDrawable(Context context, int fillColor, int strokeColor, float strokeWidth,
            float radius) {
        return createShapeDrawable(context, fillColor, strokeColor, strokeWidth, radius, false);
    }

    public static GradientDrawable createRectDrawable(Context context, int fillColor, int strokeColor, float strokeWidth,
            float radius) {
        return createShapeDrawable(context, fillColor, strokeColor, strokeWidth, radius, false);
    }

    public static GradientDrawable createStrokeDrawable(Context context, int fillColor, int strokeColor, float strokeWidth,
            float radius) {
        return createShapeDrawable(context, fillColor, strokeColor, strokeWidth, radius, false);
    }

    public static GradientDrawable createRoundRectDrawable(Context context, int fillColor, int strokeColor,
            float strokeWidth, float radius, boolean topOnly) {
        return createShapeDrawable(context, fillColor, strokeColor, strokeWidth, radius, topOnly);
    }

    public static GradientDrawable getCornerDrawable(Context context, int fillColor, int strokeColor, float strokeWidth,
            float radius, boolean topOnly) {
        return createShapeDrawable(context, fillColor, strokeColor, strokeWidth, radius, topOnly);
    }

    /** A gradient from startColor to endColor along orientation. */
    public static GradientDrawable createGradientDrawable(Context context, GradientDrawable.Orientation orientation,
            int startColor, int endColor, float strokeWidth, float radius, boolean topOnly) {
        GradientDrawable drawable = new GradientDrawable(orientation, new int[]{startColor, endColor});
        return shape(context, drawable, endColor, strokeWidth, radius, topOnly);
    }
}
