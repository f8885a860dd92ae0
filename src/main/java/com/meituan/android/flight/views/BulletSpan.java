/*
 * Reserves the bullet's room on every line of the paragraph, but draws the dot only on the line
 * where the span starts.
 */
package com.meituan.android.flight.views;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;

/**
 * A round bullet of the given radius and colour before the first line of the spanned paragraph,
 * followed by gapWidth px.
 */
public class BulletSpan implements LeadingMarginSpan {
    public int gapWidth;
    private final int radius;
    private final int color;

    public BulletSpan(int radius, int color) {
        this.radius = radius;
        this.color = color;
    }

    @Override
    public int getLeadingMargin(boolean first) {
        // Same on each line, so wrapped lines align with the first: radius 4 and gapWidth 6 give
        // 14 px.
        return 2 * radius + gapWidth;
    }

    @Override
    public void drawLeadingMargin(Canvas c, Paint p, int x, int dir, int top, int baseline, int bottom,
            CharSequence text, int start, int end, boolean first, Layout layout) {
        if (((Spanned) text).getSpanStart(this) != start) {
            return;
        }
        Paint.Style style = p.getStyle();
        int oldColor = p.getColor();
        p.setColor(color);
        p.setStyle(Paint.Style.FILL);
        // dir is the paragraph's direction, so the centre lies one radius inward from the margin
        // edge x.
        c.drawCircle(x + dir * radius, (top + bottom) / 2f, radius, p);
        p.setColor(oldColor);
        p.setStyle(style);
    }
}
