/*
 * Draws a rounded rectangle over the whole view with corner as both radii, a corner-sized square
 * at the top-left that, drawn over it, covers that arc, and centred text.
 */
package com.meituan.android.flight.views.corner;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;

/**
 类名： CornerStyleDefault
 描述： 默认角标：圆角矩形，左上角为直角
 */
public class CornerStyleDefault implements CornerMarkController {

    @Override
    public void drawBackground(Canvas canvas, int corner, int height, int width, Paint paint) {
        canvas.drawRoundRect(new RectF(0, 0, width, height), corner, corner, paint);
    }

    @Override
    public void drawCorner(Canvas canvas, int corner, int height, int width, Paint paint) {
        canvas.drawRect(0, 0, corner, corner, paint);
    }

    @Override
    public void drawText(Canvas canvas, int width, int height, Paint paint, String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // Left edge of the text so its measured width sits centred: width 100 and text 40 wide
        // start at 30.
        float x = (width - paint.measureText(text)) / 2f;
        // Baseline placed so the glyphs' ascent-descent box is centred vertically.
        float y = height / 2f - (metrics.ascent + metrics.descent) / 2f;
        canvas.drawText(text, x, y, paint);
    }
}
