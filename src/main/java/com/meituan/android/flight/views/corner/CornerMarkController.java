package com.meituan.android.flight.views.corner;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 类名： CornerMarkController
 描述： 角标绘制控制器：背景、尖角和文字
 */
public interface CornerMarkController {

    /** The rounded label body filling the view; corner is the rounding radius in px. */
    void drawBackground(Canvas canvas, int corner, int height, int width, Paint paint);

    /** Squares off the one corner the mark points from. */
    void drawCorner(Canvas canvas, int corner, int height, int width, Paint paint);

    /** The text centred in the view; nothing when text is empty. */
    void drawText(Canvas canvas, int width, int height, Paint paint, String text);
}
