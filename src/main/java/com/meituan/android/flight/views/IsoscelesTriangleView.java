/*
 * Fills an upward-pointing isosceles triangle across the whole view, with its base along the
 * bottom edge and its apex at the top centre, in the colour set through setmColor.
 */
package com.meituan.android.flight.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class IsoscelesTriangleView extends View {
    public static ChangeQuickRedirect patchRedirect;
    private Paint paint;
    private Path path;
    /**
     * ARGB fill colour, 0 (fully transparent) until setmColor runs; onDraw reads it on each draw,
     * so a new value appears at the next redraw.
     */
    private int color;

    public IsoscelesTriangleView(Context context) {
        this(context, null);
    }

    public IsoscelesTriangleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        path = new Path();
    }

    public void setmColor(int color) {
        this.color = color;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.isSupport(new Object[]{canvas}, this, patchRedirect, false, "ed339a47f50a717fc0fcc4b7af40ad73", 4611686018427387904L, new Class[]{Canvas.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{canvas}, this, patchRedirect, false, "ed339a47f50a717fc0fcc4b7af40ad73", new Class[]{Canvas.class}, Void.TYPE);
            return;
        }
        super.onDraw(canvas);
        // The same path is reused, so it is reset on every draw to stop shapes from earlier sizes
        // from piling up.
        path.reset();
        paint.setColor(color);
        path.moveTo(0, getHeight());
        path.lineTo(getWidth(), getHeight());
        // getWidth() / 2 is integer division, so a 15px wide view puts the apex at x = 7.
        path.lineTo(getWidth() / 2, 0);
        path.lineTo(0, getHeight());
        path.close();
        canvas.drawPath(path, paint);
    }
}
