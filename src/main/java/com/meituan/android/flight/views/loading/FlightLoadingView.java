/*
 * Draws an animated loading gauge: a white arc of 120 degrees from 210 to 330, a translucent and a
 * solid dot at each end of the arc, an indicator bitmap that rides along the arc, and a bold
 * percentage label under the dots. onSizeChanged fixes the geometry from the view size and
 * arcRadius, and onDraw reads the shared fields sweepAngle, outerRadius, innerRadius, bitmapX,
 * bitmapY, rotation, bitmapScale and progress. The update listeners write the arc and dot sizes
 * while their animators run, and ProgressTickAction feeds setProgress, which places, turns and
 * scales the bitmap. reset zeroes that state and cancels the animators and the ticker
 * subscription. Most methods first offer the call to PatchProxy, and when a redirect is present
 * their own body is skipped.
 */
package com.meituan.android.flight.views.loading;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.meituan.hotel.android.compat.util.CompatDisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.Subscription;
import rx.functions.Action1;

public class FlightLoadingView extends View {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Animators are created lazily by FlightLoadingViewContainer when it is first made visible,
     * then reused on later starts; cancelAnimations checks each for null.
     */
    public ValueAnimator sweepAnimator;
    public ValueAnimator outerRadiusAnimator;
    public ValueAnimator innerRadiusAnimator;
    public AnimatorSet animatorSet;
    private OnProgressChangedListener onProgressChangedListener;
    /**
     * The running progress ticker. It is replaced on each start and unsubscribed by
     * cancelAnimations.
     */
    Subscription progressSubscription;
    /**
     * Set to twice textOffset in the constructor, which is 30dp: 90 px at a density of 3.
     */
    private int arcRadius;
    private int arcTop;
    private RectF arcBounds;
    private Paint arcPaint;
    private float bitmapScale;
    private Bitmap indicatorBitmap;
    private Matrix bitmapMatrix;
    private int bitmapX;
    private int bitmapY;
    private int centerX;
    private int centerY;
    /**
     * Left edge of the arc's bounding square. FlightLoadingViewContainer also passes it to the
     * outer-radius animator.
     */
    int arcX;
    private int leftCircleX;
    private int rightCircleX;
    private int circleY;
    private Paint circlePaint;
    /**
     * Degrees the indicator is turned about (bitmapX, bitmapY), taken from the arc tangent
     * computed in setProgress.
     */
    private int rotation;
    /**
     * Degrees of arc drawn clockwise from 210. The sweep animator takes it from 0 to 120, so the
     * arc ends at the right dot.
     */
    private int sweepAngle;
    private int outerRadius;
    private int innerRadius;
    private TextPaint textPaint;
    /**
     * Last accepted percentage. A value of 0 hides the label.
     */
    private int progress;
    /**
     * Equals 15dp in pixels. It is also the label's drop below the dots, half of arcRadius, and
     * the value passed to the inner-radius animator.
     */
    int textOffset;

    public FlightLoadingView(Context context) {
        this(context, null);
        // The two-argument constructor has already run the full setup before this check, so the
        // redirect test comes after the fields are built.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "d37915bf6d81a6cbd929920947799c5e", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "d37915bf6d81a6cbd929920947799c5e", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public FlightLoadingView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "05046951e975238f35149301479adedc", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "05046951e975238f35149301479adedc", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    private FlightLoadingView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet, 0}, this, changeQuickRedirect, false, "a4443991170779e25ce753220d9b59f2", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet, 0}, this, changeQuickRedirect, false, "a4443991170779e25ce753220d9b59f2", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // textOffset must be set first, because arcRadius and the bitmap placement below are
        // derived from it.
        this.textOffset = CompatDisplayUtils.dp2px(context, 15.0f);
        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setAntiAlias(true);
        arcRadius = textOffset * 2;
        // The indicator bitmap and its matrix are built once here. onDraw resets the matrix each
        // time it draws the bitmap, so the transform set here is replaced before the bitmap is
        // shown.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "5942116e601baabad2fcf2929c876eb9", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "5942116e601baabad2fcf2929c876eb9", new Class[]{Context.class}, Void.TYPE);
        } else if (indicatorBitmap == null) {
            indicatorBitmap = BitmapFactory.decodeResource(context.getResources(), 2131493625);
            float f = arcRadius * 0.8f;
            int height = (int) (0.166f * indicatorBitmap.getHeight());
            int height2 = (int) (0.166f * indicatorBitmap.getHeight());
            bitmapScale = 0.3f;
            bitmapMatrix = new Matrix();
            bitmapMatrix.postScale(0.3f, 0.3f, indicatorBitmap.getWidth() / 2, indicatorBitmap.getHeight() / 2);
            bitmapMatrix.postTranslate(f - (((float) height) * bitmapScale), ((-height2) * 0.3f));
        }
        arcPaint = new Paint();
        arcPaint.setAntiAlias(true);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        // The arc stroke is 1.5dp with round caps, so both ends of the sweep look rounded.
        arcPaint.setStrokeWidth((float) CompatDisplayUtils.dp2px(context, 1.5f));
        arcPaint.setColor(Color.parseColor("#ffffff"));
        arcBounds = new RectF();
        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.parseColor("#ffffff"));
        // Label size is given in sp, so it follows the user's font scale.
        textPaint.setTextSize((float) CompatDisplayUtils.sp2px(context, 18.0f));
        textPaint.setFakeBoldText(true);
    }

    // Static helpers used by the animation listeners and the progress ticker.
    public static int setSweepAngle(FlightLoadingView view, int sweepAngle) {
        view.sweepAngle = sweepAngle;
        return sweepAngle;
    }

    public static void cancelAnimationsOf(FlightLoadingView view) {
        view.cancelAnimations();
    }

    public static int setOuterRadius(FlightLoadingView view, int outerRadius) {
        view.outerRadius = outerRadius;
        return outerRadius;
    }

    public static int setInnerRadius(FlightLoadingView view, int innerRadius) {
        view.innerRadius = innerRadius;
        return innerRadius;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The arc is centred in the view. The circles sit at the arc's ends at 210 and 330
        // degrees.
        centerX = w / 2;
        centerY = h / 2;
        arcX = centerX - arcRadius;
        arcTop = centerY - arcRadius;
        // Half the chord between the ends at 210 and 330 is arcRadius times cos 30. With arcRadius
        // 90 it is (int) 77.94 = 77, so the dots sit 77 px either side of centerX and 45 px above
        // centerY.
        int halfChord = (int) (arcRadius * Math.cos(Math.toRadians(30.0d)));
        leftCircleX = centerX - halfChord;
        rightCircleX = centerX + halfChord;
        circleY = centerY - (arcRadius / 2);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.isSupport(new Object[]{canvas}, this, changeQuickRedirect, false, "f95dc154b4f8457684ccb2d0ccec46e8", 4611686018427387904L, new Class[]{Canvas.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{canvas}, this, changeQuickRedirect, false, "f95dc154b4f8457684ccb2d0ccec46e8", new Class[]{Canvas.class}, Void.TYPE);
            return;
        }
        if (PatchProxy.isSupport(new Object[]{canvas}, this, changeQuickRedirect, false, "2b475f00477fb2f491ceab4c76b75ccb", 4611686018427387904L, new Class[]{Canvas.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{canvas}, this, changeQuickRedirect, false, "2b475f00477fb2f491ceab4c76b75ccb", new Class[]{Canvas.class}, Void.TYPE);
        } else {
            // Each end gets a translucent outer dot first and a solid inner dot on top of it. Both
            // radii are 0 at first and after reset, so no dots show until their animators run.
            circlePaint.setColor(Color.parseColor("#55ffffff"));
            canvas.drawCircle((float) leftCircleX, (float) circleY, (float) outerRadius, circlePaint);
            canvas.drawCircle((float) rightCircleX, (float) circleY, (float) outerRadius, circlePaint);
            circlePaint.setColor(Color.parseColor("#ffffff"));
            canvas.drawCircle((float) leftCircleX, (float) circleY, (float) innerRadius, circlePaint);
            canvas.drawCircle((float) rightCircleX, (float) circleY, (float) innerRadius, circlePaint);
        }
        if (PatchProxy.isSupport(new Object[]{canvas}, this, changeQuickRedirect, false, "9945a3451d91605797ccd47c64924fd1", 4611686018427387904L, new Class[]{Canvas.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{canvas}, this, changeQuickRedirect, false, "9945a3451d91605797ccd47c64924fd1", new Class[]{Canvas.class}, Void.TYPE);
        } else {
            // The bounds are a square of side 2 * arcRadius around the centre. Starting at 210 and
            // sweeping 120 ends at 330, exactly where the two dots are.
            arcBounds.set((float) arcX, (float) arcTop, (float) (arcX + (arcRadius * 2)), (float) ((arcRadius * 2) + arcTop));
            canvas.drawArc(arcBounds, 210.0f, (float) sweepAngle, false, arcPaint);
        }
        if (PatchProxy.isSupport(new Object[]{canvas}, this, changeQuickRedirect, false, "d929a86491c73e871a8c9cd22438ad80", 4611686018427387904L, new Class[]{Canvas.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{canvas}, this, changeQuickRedirect, false, "d929a86491c73e871a8c9cd22438ad80", new Class[]{Canvas.class}, Void.TYPE);
            return;
        }
        // The steps must stay in this order: scale about the bitmap's own centre, move that centre
        // to (bitmapX, bitmapY), nudge down 1.5dp, then rotate about (bitmapX, bitmapY). That way
        // the turn pivots on the arc point and not on the canvas origin.
        bitmapMatrix.reset();
        bitmapMatrix.postScale(bitmapScale, bitmapScale, indicatorBitmap.getWidth() / 2, indicatorBitmap.getHeight() / 2);
        bitmapMatrix.postTranslate((float) (bitmapX - (indicatorBitmap.getWidth() / 2)), (float) (bitmapY - (indicatorBitmap.getHeight() / 2)));
        bitmapMatrix.postTranslate(0.0f, (float) CompatDisplayUtils.dp2px(getContext(), 1.5f));
        bitmapMatrix.postRotate((float) rotation, (float) bitmapX, (float) bitmapY);
        canvas.drawBitmap(indicatorBitmap, bitmapMatrix, null);
        // The label is centred horizontally by subtracting half its measured width, and sits
        // textOffset below the dots' line. At progress 0, including after reset, it is not drawn.
        if (progress != 0) {
            canvas.drawText(progress + "%", (((float) (getWidth() / 2)) - (textPaint.measureText(progress + "%") / 2.0f)), (float) (circleY + textOffset), textPaint);
        }
    }

    /**
     * Values above 99 are ignored and leave all state unchanged. fraction is newProgress / 100, so
     * 50 gives 0.5.
     */
    public void setProgress(int newProgress) {
        float angle;
        if (PatchProxy.isSupport(new Object[]{new Integer(newProgress)}, this, changeQuickRedirect, false, "d68223313902375f69423c755ae8f1f2", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(newProgress)}, this, changeQuickRedirect, false, "d68223313902375f69423c755ae8f1f2", new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (newProgress <= 99) {
            float fraction = (((float) newProgress) * 1.0f) / 100.0f;
            // Linear between the two circles. With left 100, right 300 and newProgress 50, bitmapX
            // is 200.
            bitmapX = (int) (((float) leftCircleX) + (((float) (rightCircleX - leftCircleX)) * fraction));
            // bitmapY puts the point on the upper half of the arc's circle: centerY - sqrt(r^2 -
            // dx^2). At bitmapX = centerX this gives centerY - arcRadius, the top of the arc.
            if (PatchProxy.isSupport(new Object[]{new Float((float) bitmapX), -1}, this, changeQuickRedirect, false, "182aefcdbf1d58e6489a8ca78d09d82c", 4611686018427387904L, new Class[]{Float.TYPE, Integer.TYPE}, Integer.TYPE)) {
                bitmapY = ((Integer) PatchProxy.accessDispatch(new Object[]{new Float((float) bitmapX), -1}, this, changeQuickRedirect, false, "182aefcdbf1d58e6489a8ca78d09d82c", new Class[]{Float.TYPE, Integer.TYPE}, Integer.TYPE)).intValue();
            } else {
                bitmapY = (int) ((Math.sqrt(Math.pow((double) arcRadius, 2.0d) - Math.pow((double) (((float) bitmapX) - ((float) centerX)), 2.0d)) * ((double) (-1))) + ((double) centerY));
            }
            if (PatchProxy.isSupport(new Object[]{new Integer(bitmapX), new Integer(bitmapY)}, this, changeQuickRedirect, false, "a728e62d6910d1dfca8eece20b68a2e1", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Float.TYPE)) {
                angle = ((Float) PatchProxy.accessDispatch(new Object[]{new Integer(bitmapX), new Integer(bitmapY)}, this, changeQuickRedirect, false, "a728e62d6910d1dfca8eece20b68a2e1", new Class[]{Integer.TYPE, Integer.TYPE}, Float.TYPE)).floatValue();
            } else {
                // atan(-dx / dy) in degrees is the tangent direction at that point, so the bitmap
                // leans along the arc. At the top dx is 0, which gives 0. With arcRadius 90 at the
                // left dot, dx is -77 and dy is about -47, so atan(-1.64) gives roughly -58.
                angle = (float) ((Math.atan((double) (((((float) (-(bitmapX - centerX))) * 1.0f) / ((float) (bitmapY - centerY))) * 1.0f)) * 180.0d) / 3.141592653589793d);
            }
            // The int cast drops the fraction of a degree toward zero.
            rotation = (int) angle;
            // Scale ramps 0.1 to 0.3 up to fraction = 0.2, holds 0.3 until 0.85, then shrinks, e.g.
            // 0.16 at fraction = 0.99. Both joins are continuous at 0.3.
            if (fraction <= 0.2f) {
                bitmapScale = 0.1f + fraction;
            } else if (fraction <= 0.2f || fraction >= 0.85f) {
                bitmapScale = 0.3f - (fraction - 0.85f);
            } else {
                bitmapScale = 0.3f;
            }
            progress = newProgress;
            // postInvalidate is used here rather than invalidate, so a redraw can be requested
            // from any thread.
            postInvalidate();
        }
    }

    public final void reset() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fe2235e394934b2434d3c07aca5e1e21", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fe2235e394934b2434d3c07aca5e1e21", new Class[0], Void.TYPE);
            return;
        }
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6d3bee571f69b5bc3337d7047654f09a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6d3bee571f69b5bc3337d7047654f09a", new Class[0], Void.TYPE);
        } else {
            // Scale 0 makes the indicator vanish and progress 0 hides the label, so the next draw
            // shows only what the zeroed radii and sweep allow.
            sweepAngle = 0;
            outerRadius = 0;
            innerRadius = 0;
            bitmapY = 0;
            bitmapX = 0;
            rotation = 0;
            bitmapScale = 0.0f;
            progress = 0;
        }
        // cancelAnimations and the redraw run even when the state reset above was redirected.
        cancelAnimations();
        invalidate();
    }

    private void cancelAnimations() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "63444e4298162ee74376791784177047", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "63444e4298162ee74376791784177047", new Class[0], Void.TYPE);
        } else {
            // Each animator is cancelled only if it exists and is running, and the ticker only if
            // it is still subscribed. Calling this repeatedly, or before anything has started, is
            // a no-op.
            if (innerRadiusAnimator != null && innerRadiusAnimator.isRunning()) {
                innerRadiusAnimator.cancel();
            }
            if (outerRadiusAnimator != null && outerRadiusAnimator.isRunning()) {
                outerRadiusAnimator.cancel();
            }
            if (sweepAnimator != null && sweepAnimator.isRunning()) {
                sweepAnimator.cancel();
            }
            if (progressSubscription != null && !progressSubscription.isUnsubscribed()) {
                progressSubscription.unsubscribe();
            }
            if (animatorSet != null && animatorSet.isRunning()) {
                animatorSet.cancel();
            }
        }
    }

    public void setOnProgressChangedListener(OnProgressChangedListener onProgressChangedListener) {
        this.onProgressChangedListener = onProgressChangedListener;
    }

    public interface OnProgressChangedListener {
    }

    public static final class SweepAngleUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final FlightLoadingView view;

        public SweepAngleUpdateListener(FlightLoadingView view) {
            this.view = view;
        }

        @Override
        public final void onAnimationUpdate(ValueAnimator valueAnimator) {
            if (PatchProxy.isSupport(new Object[]{valueAnimator}, this, changeQuickRedirect, false, "059c17ca635479b6acd02d18d2d3f183", 4611686018427387904L, new Class[]{ValueAnimator.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{valueAnimator}, this, changeQuickRedirect, false, "059c17ca635479b6acd02d18d2d3f183", new Class[]{ValueAnimator.class}, Void.TYPE);
                return;
            }
            // The sweep angle is stored and the view redrawn on every frame of the 0-to-120
            // animation.
            FlightLoadingView.setSweepAngle(view, ((Integer) valueAnimator.getAnimatedValue()).intValue());
            view.invalidate();
        }
    }

    public static final class OuterRadiusUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final FlightLoadingView view;

        public OuterRadiusUpdateListener(FlightLoadingView view) {
            this.view = view;
        }

        @Override
        public final void onAnimationUpdate(ValueAnimator valueAnimator) {
            if (PatchProxy.isSupport(new Object[]{valueAnimator}, this, changeQuickRedirect, false, "55acb414f8582038b3552966828f93f2", 4611686018427387904L, new Class[]{ValueAnimator.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{valueAnimator}, this, changeQuickRedirect, false, "55acb414f8582038b3552966828f93f2", new Class[]{ValueAnimator.class}, Void.TYPE);
                return;
            }
            // No invalidate here. The redraw comes from the inner-radius listener, whose animator
            // is started alongside this one with the same 100 ms duration.
            FlightLoadingView.setOuterRadius(view, (Integer) valueAnimator.getAnimatedValue());
        }
    }

    public static final class InnerRadiusUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final FlightLoadingView view;

        public InnerRadiusUpdateListener(FlightLoadingView view) {
            this.view = view;
        }

        @Override
        public final void onAnimationUpdate(ValueAnimator valueAnimator) {
            if (PatchProxy.isSupport(new Object[]{valueAnimator}, this, changeQuickRedirect, false, "164c0747fc0326ddbca7e02f01492ae5", 4611686018427387904L, new Class[]{ValueAnimator.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{valueAnimator}, this, changeQuickRedirect, false, "164c0747fc0326ddbca7e02f01492ae5", new Class[]{ValueAnimator.class}, Void.TYPE);
                return;
            }
            FlightLoadingView.setInnerRadius(view, (Integer) valueAnimator.getAnimatedValue());
            view.invalidate();
        }
    }

    public static final class ProgressErrorAction implements Action1<Throwable> {
        public final FlightLoadingView view;

        public ProgressErrorAction(FlightLoadingView view) {
            this.view = view;
        }

        // Errors from the progress ticker are ignored.
        @Override
        public final void call(Throwable throwable) {
        }
    }

    public static final class ProgressTickAction implements Action1<Long> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final FlightLoadingView view;
        /**
         * The tick count after which progress stops tracking ticks one-for-one. The container
         * picks it between 65 and 74.
         */
        public final int slowdownStart;

        public ProgressTickAction(FlightLoadingView view, int slowdownStart) {
            this.view = view;
            this.slowdownStart = slowdownStart;
        }

        @Override
        public final void call(Long l) {
            int progressValue;
            if (PatchProxy.isSupport(new Object[]{l}, this, changeQuickRedirect, false, "5e418b2ea5f61d37d2793e7f1f9f69e6", 4611686018427387904L, new Class[]{Long.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{l}, this, changeQuickRedirect, false, "5e418b2ea5f61d37d2793e7f1f9f69e6", new Class[]{Long.class}, Void.TYPE);
                return;
            }
            // The tick count from Observable.interval starts at 0 and rises by one per tick.
            int intValue = l.intValue();
            // Past the threshold, progress grows with the square root so it slows down toward 99.
            if (intValue > this.slowdownStart) {
                // With slowdownStart 70, tick 74 gives sqrt(4) + 70 = 72 and tick 170 gives 80.
                // Because sqrt rises by at most 1 per tick, the truncated value passes through
                // every integer and lands on 99 exactly, at tick 70 + 29 * 29 = 911.
                progressValue = (int) (Math.sqrt((double) (intValue - this.slowdownStart)) + ((double) this.slowdownStart));
            } else {
                progressValue = intValue;
            }
            view.setProgress(progressValue);
            // Reaching 99 stops the animators and unsubscribes this ticker, which ends the ticks.
            // setProgress would ignore any value above 99 anyway.
            if (progressValue == 99) {
                FlightLoadingView.cancelAnimationsOf(view);
            }
        }
    }
}
