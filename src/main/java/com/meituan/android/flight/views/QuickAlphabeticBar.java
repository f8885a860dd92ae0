/*
 * A vertical index bar. It draws the strings given to setAlphas centered in a column and reports
 * which entry is under the finger. onMeasure sets letterHeight, textSize and barHeight, and onDraw
 * uses those values to place each string's baseline. A translucent rounded background is drawn
 * while touching is true. Touches map y to an index by splitting the view height evenly among the
 * strings, then call onLetterSelected or onTouchUp. Nothing is drawn and touches are only consumed
 * until an array is supplied.
 */
package com.meituan.android.flight.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.meituan.hotel.android.compat.util.DimensionUtils;

public class QuickAlphabeticBar extends View {

    private OnTouchingLetterChangedListener letterChangedListener;
    private boolean touching = false;
    private boolean touchable = true;
    private String[] alphabets;
    private float textSize = 0;
    private float letterHeight = 0;
    /**
     * Divides the bar height only when the height is not AT_MOST and letterHeight is still unset.
     */
    private int letterCount = 26;
    private Paint textPaint;
    private Paint backgroundPaint = null;
    /**
     * Built on the first draw while touching, from the size at that moment, and reused afterwards.
     */
    private Path backgroundPath = null;
    private PathEffect cornerEffect = null;
    private int barHeight;

    public QuickAlphabeticBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaints();
    }

    public QuickAlphabeticBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public QuickAlphabeticBar(Context context) {
        super(context);
        initPaints();
    }

    private void initPaints() {
        textPaint = new Paint();
        textPaint.setColor(Color.rgb(119, 119, 119));
        textPaint.setAntiAlias(true);

        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setColor(Color.parseColor("#40000000"));
        // Corner radius of 10 px, applied to the background path in onDraw.
        cornerEffect = new CornerPathEffect(10);
    }

    public void setTextSize(float size) {
        // Converted to pixels. A re-layout follows, because onMeasure derives letterHeight from
        // textSize when letterHeight is unset.
        textSize = DimensionUtils.toPixels(getContext(), size);
        this.invalidate();
        this.requestLayout();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (alphabets == null) {
            return;
        }
        int width = getWidth();
        if (touching) {
            if (backgroundPath == null) {
                int w = getWidth();
                int h = getHeight();
                Path path = new Path();
                path.moveTo(0, 0);
                path.lineTo(w, 0);
                path.lineTo(w, h);
                path.lineTo(0, h);
                path.lineTo(0, 0);
                // Repeating the top edge makes the starting corner an interior joint, so
                // CornerPathEffect rounds it like the other three.
                path.lineTo(w, 0);
                backgroundPath = path;
            }

            backgroundPaint.setPathEffect(cornerEffect);
            canvas.drawPath(backgroundPath, backgroundPaint);
        }
        float spaceHeight = 0;
        if (alphabets.length > 0) {
            // Gap between entries. With barHeight 780, letterHeight 20 and 26 strings, the gap is
            // (780 - 520) / 26 = 10.
            spaceHeight = (barHeight - letterHeight * alphabets.length) / alphabets.length;
        }
        float dY = 0;
        float dX = 0;
        for (int i = 0; i < alphabets.length; i++) {
            dX = width / 2 - textPaint.measureText(alphabets[i]) / 2;
            // Baseline of entry i, raised by 10% of letterHeight. Entry 0 sits at 20 - 2 = 18, and
            // entry 1 at 40 + 10 - 2 = 48.
            dY = (i + 1) * letterHeight + i * spaceHeight;
            canvas.drawText(alphabets[i], dX, dY - letterHeight * 0.1f, textPaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (alphabets == null) {
            return;
        }
        int measuerdWidth = getMeasuredWidth();
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        // Under AT_MOST the height is 1.5 times letterHeight per letter, e.g. 20 × 26 × 1.5 =
        // 780. If letterHeight is unset, it takes textSize and the text shrinks to 80%.
        if (mode == MeasureSpec.AT_MOST) {
            // Under AT_MOST each entry gets 1.5 times letterHeight, for example 20 × 26 × 1.5 =
            // 780. An unset letterHeight takes textSize, and the text then shrinks to 80% of it.
            if (alphabets != null) {
                if (letterHeight <= 0) {
                    letterHeight = textSize;
                    textSize = letterHeight * 0.8f; // 字体占高度的80%
                }
                barHeight = (int) (letterHeight * alphabets.length * 1.5f);
                setMeasuredDimension(
                        MeasureSpec.makeMeasureSpec(measuerdWidth, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(barHeight, MeasureSpec.EXACTLY));
            }
        } else {
            // For EXACTLY or UNSPECIFIED, the height is split by letterCount rather than the array
            // length. For example, 520 / 26 = 20, which gives textSize 16.
            barHeight = getMeasuredHeight();
            if (letterHeight <= 0) {
                letterHeight = barHeight / (float) letterCount;
            }
            if (textSize <= 0) {
                textSize = letterHeight * 0.8f;
            }
        }
        textPaint.setTextSize(textSize);
        // The first string wider than the measured width sets the width to its truncated text
        // width. Measuring then stops.
        for (String alpha : alphabets) {
            if (measuerdWidth < textPaint.measureText(alpha)) {
                setMeasuredDimension(
                        MeasureSpec.makeMeasureSpec((int) textPaint.measureText(alpha),
                                MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(barHeight, MeasureSpec.EXACTLY));
                return;
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (alphabets == null) {
            return true;
        }
        final int action = event.getAction();
        final float y = event.getY();
        final OnTouchingLetterChangedListener listener = letterChangedListener;
        // For example, height 780, 26 strings and y 390 give index 13. Touches outside the view
        // give indexes that the range checks below discard.
        int letterIndex = (int) (y / getHeight() * alphabets.length);
        switch (action) {
            case MotionEvent.ACTION_UP:
                // ACTION_UP clears touching even when not touchable. Other actions, including
                // ACTION_CANCEL, leave it unchanged.
                touching = false;
                if (listener != null && touchable) {
                    listener.onTouchUp();
                }
                break;
            case MotionEvent.ACTION_DOWN:
                touching = true;
                if (listener != null && touchable && letterIndex >= 0 && letterIndex < alphabets.length) {
                    listener.onLetterSelected(letterIndex);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (listener != null && touchable && letterIndex >= 0 && letterIndex < alphabets.length) {
                    listener.onLetterSelected(letterIndex);
                }
                break;
            default:
                break;
        }

        // Redraws to show or hide the background. The event is always consumed.
        invalidate();
        return true;
    }

    public void setAlphas(String[] alphabets) {
        this.alphabets = alphabets;
        invalidate();
        requestLayout();
    }

    public final void setColorAndLetterCount(int color, int letterCount) {
        // No re-layout is requested, and letterCount only matters on a later measure while
        // letterHeight is still unset.
        textPaint.setColor(color);
        this.letterCount = letterCount;
    }

    public void setTouchable(boolean touchable) {
        this.touchable = touchable;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener onTouchingLetterChangedListener) {
        letterChangedListener = onTouchingLetterChangedListener;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchUp();

        void onLetterSelected(int position);
    }
}
