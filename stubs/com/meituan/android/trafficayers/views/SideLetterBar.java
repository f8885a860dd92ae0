/* Stand-in for com.meituan.android.trafficayers.views.SideLetterBar (outside code, not served). */
package com.meituan.android.trafficayers.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * A vertical bar of index letters; touching it reports the letter's index and the touch y.
 */
public class SideLetterBar extends View {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int letterSize = 26;
    private String[] alphas = new String[0];
    private OnTouchingLetterChangedListener listener;

    public SideLetterBar(Context context) {
        super(context);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setAlphas(String[] alphas) {
        this.alphas = alphas == null ? new String[0] : alphas;
        invalidate();
    }

    public void setTextSize(float sp) {
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics()));
        invalidate();
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    private float slotHeight() {
        return getHeight() / (float) Math.max(letterSize, alphas.length);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float slot = slotHeight();
        for (int i = 0; i < alphas.length; i++) {
            canvas.drawText(alphas[i], getWidth() / 2f, slot * (i + 1), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            float slot = slotHeight();
            int index = slot > 0 ? (int) (event.getY() / slot) : -1;
            if (listener != null && index >= 0 && index < alphas.length) {
                listener.scrollToLetter(index, event.getY());
            }
        }
        return true;
    }

    public interface OnTouchingLetterChangedListener {
        void scrollToLetter(int index, float y);
    }
}
