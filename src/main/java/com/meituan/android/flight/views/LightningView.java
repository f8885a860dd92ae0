/*
 * Draws a diagonal gradient highlight that sweeps across the view's area. Each constructor runs
 * setup, which creates the paint, the bounds rectangle and a ValueAnimator from 0 to 1. The
 * animator's update listener turns progress into a translation of the shader's local matrix and
 * then invalidates the view. onSizeChanged builds the LinearGradient and matrix once, from the
 * first size with a positive width. onDraw fills bounds with that shader only when started is true
 * and the matrix exists. Each method first asks PatchProxy.isSupport, and when it answers true it
 * hands its arguments to PatchProxy.accessDispatch instead of running its own body.
 */
package com.meituan.android.flight.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LightningView extends View {
    /**
     * Passed as the redirect argument to every PatchProxy call in this class; each anonymous
     * listener below holds its own field of the same name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Built in onSizeChanged and set on paint; it stays null until a size with positive width
     * arrives, which is why the update listener checks it.
     */
    private Shader shader;
    /**
     * The shader's local transform; changing its translation is what moves the highlight. It is
     * null until the shader exists.
     */
    private Matrix matrix;
    private Paint paint;
    /**
     * Width and height captured at the first size change. A baseWidth of 0 means nothing has been
     * captured yet, and these values set both the gradient's size and the sweep distance.
     */
    private int baseWidth;
    private int baseHeight;
    /**
     * The current translation, recomputed on every animation frame.
     */
    private float offsetX;
    private float offsetY;
    /**
     * The area filled in onDraw, kept in step with the view's size by onMeasure and onSizeChanged.
     */
    private Rect bounds;
    /**
     * Public, so callers can start or cancel the sweep directly; initAnimators creates it once for
     * each instance.
     */
    public ValueAnimator animator;
    /**
     * onDraw paints nothing until this is true; the auto-run layout listener sets it just before
     * starting the animator.
     */
    public boolean started;
    /**
     * initAnimators reads this to choose an endlessly repeating sweep that starts on the first
     * layout.
     */
    private boolean autoRun;
    /**
     * Length of one animator pass in milliseconds, 2000 by default; it is read when initAnimators
     * creates the animator.
     */
    private long duration;

    public void setAutoRun(boolean autoRun) {
        this.autoRun = autoRun;
    }

    public void setDuration(long duration) {
        // When isSupport returns false the value is stored; otherwise the call goes to
        // accessDispatch and the field is left unchanged.
        if (!PatchProxy.isSupport(new Object[]{duration}, this, changeQuickRedirect, false, "ddf33efb57c9ddaed79e2477852e2677", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            this.duration = duration;
        } else {
            PatchProxy.accessDispatch(new Object[]{duration}, this, changeQuickRedirect, false, "ddf33efb57c9ddaed79e2477852e2677", new Class[]{Long.TYPE}, Void.TYPE);
        }
    }

    public LightningView(Context context) {
        // super runs before the dispatch check, so the View is built even when the rest of this
        // body is skipped.
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "6778f8478e65dad63c16a31e8b268154", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "6778f8478e65dad63c16a31e8b268154", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // Defaults are assigned here rather than at declaration, and setup must come last because
        // initAnimators reads duration and autoRun.
        this.baseWidth = 0;
        this.baseHeight = 0;
        this.offsetX = 0.0f;
        this.offsetY = 0.0f;
        this.started = false;
        this.autoRun = false;
        this.duration = 2000;
        setup();
    }

    public LightningView(Context context, @Nullable AttributeSet attrs) {
        // Same initialization as the one-argument constructor; attrs goes only to the View
        // superclass.
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "c46cf68ba280aeb501e417a4c8e3af20", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "c46cf68ba280aeb501e417a4c8e3af20", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
            return;
        }
        this.baseWidth = 0;
        this.baseHeight = 0;
        this.offsetX = 0.0f;
        this.offsetY = 0.0f;
        this.started = false;
        this.autoRun = false;
        this.duration = 2000;
        setup();
    }

    public LightningView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        // Same initialization as the one-argument constructor; attrs and defStyleAttr go only to
        // the View superclass.
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "7b89ec1145e16b4fec2244676f3c9db4", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "7b89ec1145e16b4fec2244676f3c9db4", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        this.baseWidth = 0;
        this.baseHeight = 0;
        this.offsetX = 0.0f;
        this.offsetY = 0.0f;
        this.started = false;
        this.autoRun = false;
        this.duration = 2000;
        setup();
    }

    /**
     * Creates only the size-independent drawing objects; the shader and matrix wait for
     * onSizeChanged because they depend on the measured size.
     */
    private void setup() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7d4586ecb2f6f24c55e3aafecbadcf59", 4611686018427387904L, new Class[0], Void.TYPE)) {
            this.bounds = new Rect();
            this.paint = new Paint();
            initAnimators();
        } else {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7d4586ecb2f6f24c55e3aafecbadcf59", new Class[0], Void.TYPE);
        }
    }

    private void initAnimators() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6a9f20d6ea8291d18f00082eb5c83f5d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            this.animator = ValueAnimator.ofFloat(0.0f, 1.0f);
            this.animator.setDuration(this.duration);
            this.animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onAnimationUpdate(ValueAnimator animation) {
                    if (PatchProxy.isSupport(new Object[]{animation}, this, changeQuickRedirect, false, "3347deb057b889fb9edb40ae27a9430b", 4611686018427387904L, new Class[]{ValueAnimator.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{animation}, this, changeQuickRedirect, false, "3347deb057b889fb9edb40ae27a9430b", new Class[]{ValueAnimator.class}, Void.TYPE);
                        return;
                    }
                    // With baseWidth 100 and baseHeight 40, progress 0 gives offsets (-200, 0),
                    // progress 0.5 gives (0, 20) and progress 1 gives (200, 40).
                    float progress = ((Float) animation.getAnimatedValue()).floatValue();
                    // Sweep the highlight from -2 widths to +2 widths horizontally while moving down the height
                    LightningView.this.offsetX = (((float) (LightningView.this.baseWidth * 4)) * progress) - ((float) (LightningView.this.baseWidth * 2));
                    LightningView.this.offsetY = ((float) LightningView.this.baseHeight) * progress;
                    // The animator can tick before onSizeChanged has built the matrix and shader,
                    // so both are checked before use.
                    if (LightningView.this.matrix != null) {
                        LightningView.this.matrix.setTranslate(LightningView.this.offsetX, LightningView.this.offsetY);
                    }
                    if (LightningView.this.shader != null) {
                        LightningView.this.shader.setLocalMatrix(LightningView.this.matrix);
                    }
                    // invalidate schedules onDraw, which repaints bounds through the moved shader.
                    LightningView.this.invalidate();
                }
            });
            if (this.autoRun) {
                // The sweep repeats until the animator is stopped.
                this.animator.setRepeatCount(ValueAnimator.INFINITE);
                // Starting is deferred to the first global layout so that the size, shader and
                // matrix are normally in place before the first frame.
                getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onGlobalLayout() {
                        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5fed87aa9e0eb31d23b4ec01afe599f8", 4611686018427387904L, new Class[0], Void.TYPE)) {
                            // The listener removes itself first so that later layouts do not start
                            // the animator again.
                            LightningView.this.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                            LightningView.this.started = true;
                            if (LightningView.this.animator != null) {
                                LightningView.this.animator.start();
                                return;
                            }
                            return;
                        }
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5fed87aa9e0eb31d23b4ec01afe599f8", new Class[0], Void.TYPE);
                    }
                });
            }
        } else {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6a9f20d6ea8291d18f00082eb5c83f5d", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!PatchProxy.isSupport(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, "ffdb8adc1111315ce4ae011fb258afe4", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            // super.onMeasure records the measured size, but getWidth and getHeight still report
            // the last layout. On the first pass bounds therefore becomes empty until
            // onSizeChanged sets it.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            this.bounds.set(0, 0, getWidth(), getHeight());
            return;
        }
        PatchProxy.accessDispatch(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, "ffdb8adc1111315ce4ae011fb258afe4", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
    }

    @Override
    public void onSizeChanged(int width, int height, int oldw, int oldh) {
        if (!PatchProxy.isSupport(new Object[]{new Integer(width), new Integer(height), new Integer(oldw), new Integer(oldh)}, this, changeQuickRedirect, false, "cd0a8f3850675a4376c2c82c8f3029c3", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            super.onSizeChanged(width, height, oldw, oldh);
            // Only the first size change, while baseWidth is 0, builds the gradient; later resizes
            // keep the original shader and sweep distance. If the width is 0 here, nothing is
            // built and a later change tries again.
            if (this.baseWidth == 0) {
                this.baseWidth = getWidth();
                this.baseHeight = getHeight();
                if (this.baseWidth > 0) {
                    // The gradient runs diagonally from the top-left corner to half the width at
                    // full height, for example from (0,0) to (50,40) on a 100 by 40 view; integer
                    // division rounds odd widths down. CLAMP extends the end colors beyond that
                    // line, and the five stops lie between 0.2 and 0.8 of its length.
                    this.shader = new LinearGradient(0.0f, 0.0f, (float) (this.baseWidth / 2), (float) this.baseHeight, new int[]{16777215, 872415231, 16777215, 1728053247, 16777215}, new float[]{0.2f, 0.35f, 0.45f, 0.5f, 0.8f}, Shader.TileMode.CLAMP);
                    this.paint.setShader(this.shader);
                    // LIGHTEN keeps, per channel, the lighter of the gradient and the pixels
                    // already on the canvas, so the highlight can only brighten what is beneath
                    // it.
                    this.paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.LIGHTEN));
                    this.matrix = new Matrix();
                    // Starts two widths to the left of the view, the same x the sweep uses at
                    // progress 0.
                    this.matrix.setTranslate((float) (this.baseWidth * -2), (float) this.baseHeight);
                    this.shader.setLocalMatrix(this.matrix);
                    // bounds takes the new size passed to this callback, which onMeasure cannot
                    // yet read through getWidth.
                    this.bounds.set(0, 0, width, height);
                    return;
                }
                return;
            }
            return;
        }
        PatchProxy.accessDispatch(new Object[]{new Integer(width), new Integer(height), new Integer(oldw), new Integer(oldh)}, this, changeQuickRedirect, false, "cd0a8f3850675a4376c2c82c8f3029c3", new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (!PatchProxy.isSupport(new Object[]{canvas}, this, changeQuickRedirect, false, "3b67890263b70cb3dcfa2d13ed68d69e", 4611686018427387904L, new Class[]{Canvas.class}, Void.TYPE)) {
            super.onDraw(canvas);
            // Both checks are needed: started means the sweep is running, and a non-null matrix
            // means a shader was built for a positive width.
            if (this.started && this.matrix != null) {
                canvas.drawRect(this.bounds, this.paint);
                return;
            }
            return;
        }
        PatchProxy.accessDispatch(new Object[]{canvas}, this, changeQuickRedirect, false, "3b67890263b70cb3dcfa2d13ed68d69e", new Class[]{Canvas.class}, Void.TYPE);
    }
}
