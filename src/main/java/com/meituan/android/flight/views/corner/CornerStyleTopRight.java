/*
 * Squares the top-right instead: a corner-sized square against the top and right edges covers that
 * rounded arc.
 */
package com.meituan.android.flight.views.corner;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 类名： CornerStyleTopRight
 描述： 圆角矩形角标，右上角为直角
 */
public class CornerStyleTopRight extends CornerStyleDefault {

    @Override
    public void drawCorner(Canvas canvas, int corner, int height, int width, Paint paint) {
        canvas.drawRect(width - corner, 0, width, corner, paint);
    }
}
