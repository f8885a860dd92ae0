/*
 * Squares the bottom-left instead of the top-left: a corner-sized square at the left of the bottom
 * edge covers that arc.
 */
package com.meituan.android.flight.views.corner;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 类名： CornerStyleBottomLeft
 描述： 圆角矩形角标，左下角为直角
 */
public class CornerStyleBottomLeft extends CornerStyleDefault {

    @Override
    public void drawCorner(Canvas canvas, int corner, int height, int width, Paint paint) {
        canvas.drawRect(0, height - corner, corner, height, paint);
    }
}
