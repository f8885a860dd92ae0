/*
 * Squares the bottom-right instead: a corner-sized square ending at the right and bottom edges
 * covers that rounded arc.
 */
package com.meituan.android.flight.views.corner;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 类名： CornerStyleBottomRight
 描述： 圆角矩形角标，右下角为直角
 */
public class CornerStyleBottomRight extends CornerStyleDefault {

    @Override
    public void drawCorner(Canvas canvas, int corner, int height, int width, Paint paint) {
        canvas.drawRect(width - corner, height - corner, width, height, paint);
    }
}
