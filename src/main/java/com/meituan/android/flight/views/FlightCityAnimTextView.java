/*
 * Shows one single-line label inside a FrameLayout and changes its text in one of two ways: at
 * once with setText, or with setTextByAnimation, where the old label slides up out of view while
 * the new one rises from below. An animated change removes all children, adds a hidden incoming
 * label and a visible outgoing one, and posts FlightCityAnimTextView$1, whose run calls
 * playTransition. The animator listener then shows the incoming label and raises animating, and at
 * the end it removes the outgoing label. Both text setters do nothing while animating is true, the
 * slide distance is the height captured in onMeasure, and every label comes from createTextView
 * with the size and color read in the constructors.
 */
package com.meituan.android.flight.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.meituan.android.flight.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FlightCityAnimTextView extends FrameLayout {

    /**
     * Static hook read by PatchProxy.isSupport at the top of each method here; when that check
     * passes, accessDispatch handles the call and the method's own body is skipped.
     */
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Layout gravity for labels built by setText and setTextByAnimation; it is 0 until setGravity
     * is called, and the first label made in init uses Gravity.LEFT instead.
     */
    private int gravity;

    public FlightCityAnimTextView(final Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, quickRedirect, false, "cce93b3dd188fc9f3e26a00c3b63f610", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, quickRedirect, false, "cce93b3dd188fc9f3e26a00c3b63f610", new Class[]{Context.class}, Void.TYPE);
        } else {
            // The same size and color the attribute constructor falls back to.
            textSize = 22;
            textColor = Color.BLACK;
            initialText = "";
            init(context);
        }
    }

    /**
     * Incoming label of an animated change; after init it is the only label, and after setText it
     * still points at a label that has been removed from the view.
     */
    protected TextView newTextView;
    /**
     * Label shown by setText, or the outgoing label during a slide; the end listener sets it to
     * null, so a non-null value means the last change was a setText or a slide has not finished.
     */
    protected TextView oldTextView;
    /**
     * Text before the latest change; setTextByAnimation puts it on the outgoing label.
     */
    private CharSequence previousText;
    /**
     * Text returned by getText; it is updated at the start of a change, before any slide has run,
     * and its emptiness decides whether setTextByAnimation animates.
     */
    protected CharSequence currentText;
    /**
     * Slide distance in pixels, taken once from the height spec; it stays 0 until a measure pass
     * brings a non-zero height.
     */
    protected int measuredHeight;
    /**
     * True from the animator's start until its end; both text setters return without effect while
     * it is set.
     */
    protected boolean animating;
    /**
     * Text from the flight_city_text attribute. It is empty when the view is built from code, so
     * that first label starts without text.
     */
    private CharSequence initialText;
    /**
     * Kept for createTextView and dip2px, which need it to build labels and read the display
     * density.
     */
    private Context context;
    /**
     * Pixel size from the attribute, or 22 from the code constructor; createTextView passes it
     * through dip2px before applying it.
     */
    private float textSize;
    private int textColor;


    public FlightCityAnimTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, quickRedirect, false, "3e9222566c3884600b82d65e64d8ada1", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, quickRedirect, false, "3e9222566c3884600b82d65e64d8ada1", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        } else {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FlightCityAnimTextView);
            // getDimensionPixelSize converts the dimension to whole pixels, so a value given in dp
            // or sp is already scaled for the screen here.
            textSize = typedArray.getDimensionPixelSize(R.styleable.FlightCityAnimTextView_flight_city_textSize, 22);
            textColor = typedArray.getColor(R.styleable.FlightCityAnimTextView_flight_city_textColor, Color.BLACK);
            // getText returns null when the attribute is absent; the check below replaces that
            // with an empty string.
            initialText = typedArray.getText(R.styleable.FlightCityAnimTextView_flight_city_text);
            if (initialText == null) {
                initialText = "";
            }
            // All three values are read before recycle, since the TypedArray may not be used after
            // it.
            typedArray.recycle();
            init(context);
        }
    }

    private void init(final Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, quickRedirect, false, "10a7d4fdb9c6d25aff5c577f46ae25d5", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, quickRedirect, false, "10a7d4fdb9c6d25aff5c577f46ae25d5", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        this.context = context;
        // Both start as the initial text, so the first setTextByAnimation slides it out, or, when
        // it is empty, falls back to setText.
        previousText = initialText;
        currentText = initialText;
        // Width wraps the text and height fills the view, so the label's CENTER_VERTICAL gravity
        // centers the text in the full height.
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        // Gravity.LEFT rather than the gravity field, which cannot have been set yet while a
        // constructor is running.
        lp.gravity = Gravity.LEFT;
        newTextView = createTextView();
        newTextView.setText(initialText);
        addView(newTextView, lp);
    }


    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        if (PatchProxy.isSupport(new Object[]{widthMeasureSpec, heightMeasureSpec}, this, quickRedirect, false, "3179266b80879cc4c212188c79b49544", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{widthMeasureSpec, heightMeasureSpec}, this, quickRedirect, false, "3179266b80879cc4c212188c79b49544", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            // Only the first non-zero height is kept, so later size changes do not alter the
            // slide. Example: an exact height spec of 120 px stores 120; playTransition then moves
            // the old label to -120 and the new one from 120 to 0.
            if (measuredHeight == 0) {
                measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
            }
        }
    }

    /**
     * update text with animation
     */
    public void setTextByAnimation(final CharSequence text) {
        // Calls made while a slide runs are dropped. When the current text is null or empty there
        // is nothing to slide out, so the change goes through setText; otherwise a fresh pair of
        // labels is built and the slide starts later from the posted task.
        if (PatchProxy.isSupport(new Object[]{text}, this, quickRedirect, false, "18b0d66c6373d7cd9e3d5bcb2b28d097", 4611686018427387904L, new Class[]{CharSequence.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{text}, this, quickRedirect, false, "18b0d66c6373d7cd9e3d5bcb2b28d097", new Class[]{CharSequence.class}, Void.TYPE);
        } else if (!animating) {
            if (TextUtils.isEmpty(currentText)) {
                setText(text);
            } else {
                // Existing labels, including the one left by setText or a finished slide, are
                // removed before the new pair is added.
                removeAllViews();
                previousText = currentText;
                currentText = text;
                LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
                lp.gravity = gravity;
                newTextView = createTextView();
                newTextView.setText(text);
                // INVISIBLE keeps the label in layout but hidden until onAnimationStart, so it
                // does not sit over the old text at offset 0 before the slide begins.
                newTextView.setVisibility(View.INVISIBLE);
                addView(newTextView, lp);
                // Added after the incoming label, so FrameLayout draws it on top; both children
                // share the same layout params.
                oldTextView = createTextView();
                oldTextView.setText(previousText);
                addView(oldTextView, lp);
                //等待onMeasure
                if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "90746f1c4890f292fdc2e3cb328c823c", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "90746f1c4890f292fdc2e3cb328c823c", new Class[0], Void.TYPE);
                } else {
                    // post hands FlightCityAnimTextView$1 to the view's queue, so playTransition
                    // runs after this method returns instead of inside it.
                    post(new FlightCityAnimTextView$1(this));
                }
            }
        }
    }

    private TextView createTextView() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "5164e6d30ccb28cb1d06e063f8a48f47", 4611686018427387904L, new Class[0], TextView.class)) {
            return (TextView) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "5164e6d30ccb28cb1d06e063f8a48f47", new Class[0], TextView.class);
        }
        // Every label is single-line with an end ellipsis, centered vertically, without extra font
        // padding, in the size and color fixed at construction.
        TextView textView = new TextView(context);
        textView.setSingleLine();
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        // setTextSize(float) reads its argument as sp, and dip2px divides by density first.
        // Example: the default 22 at density 2 gives (int)(11 + 0.5) = 11 sp; 66 px at density 3
        // gives 22 sp.
        textView.setTextSize(dip2px(textSize));
        textView.setTextColor(textColor);
        textView.setIncludeFontPadding(false);
        return textView;
    }

    private int dip2px(float dipValue) {
        if (PatchProxy.isSupport(new Object[]{dipValue}, this, quickRedirect, false, "d6e2d899acb4c350b9db6a0f4241ca15", 4611686018427387904L, new Class[]{float.class}, int.class)) {
            return (int) PatchProxy.accessDispatch(new Object[]{dipValue}, this, quickRedirect, false, "d6e2d899acb4c350b9db6a0f4241ca15", new Class[]{float.class}, int.class);
        }
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest whole number.
        // Example: 45 px at density 2 gives 22.5 + 0.5 = 23.
        return (int) (dipValue / scale + 0.5f);
    }

    /**
     * update text without animation
     */
    public void setText(CharSequence text) {
        // Dropped while a slide runs. Replaces every child with one label showing the text and
        // keeps it in oldTextView, which getContentWidth checks first; newTextView is left
        // pointing at a removed label.
        if (PatchProxy.isSupport(new Object[]{text}, this, quickRedirect, false, "33b20ae590bf272865b629d146d1c595", 4611686018427387904L, new Class[]{CharSequence.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{text}, this, quickRedirect, false, "33b20ae590bf272865b629d146d1c595", new Class[]{CharSequence.class}, Void.TYPE);
        } else if (!animating) {
            previousText = currentText;
            currentText = text;
            removeAllViews();
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            lp.gravity = gravity;
            oldTextView = createTextView();
            oldTextView.setText(text);
            addView(oldTextView, lp);
        }
    }

    /**
     * The argument is a color resource id, resolved through getResources().getColor, unlike the
     * color value the constructors store. Only labels that exist now change; labels made by a
     * later text change use the constructor's color again.
     */
    public void setTextColor(final int color) {
        if (PatchProxy.isSupport(new Object[]{color}, this, quickRedirect, false, "444db6d651a4d339e7fa3519523fad74", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{color}, this, quickRedirect, false, "444db6d651a4d339e7fa3519523fad74", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            if (oldTextView != null) {
                oldTextView.setTextColor(getResources().getColor(color));
            }
            if (newTextView != null) {
                newTextView.setTextColor(getResources().getColor(color));
            }
        }
    }

    public void setTextSize(int size) {
        if (PatchProxy.isSupport(new Object[]{size}, this, quickRedirect, false, "10b8cb0d87df5d2bc8e6afc8c8387d98", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{size}, this, quickRedirect, false, "10b8cb0d87df5d2bc8e6afc8c8387d98", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            if (oldTextView != null) {
                // Applies the size directly in sp, while createTextView passes the dip2px result.
                // Labels made by a later text change go back to the constructor's size.
                oldTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
            }
            if (newTextView != null) {
                newTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
            }
        }
    }

    public CharSequence getText() {
        // Already holds the new text during a slide, since the setters update currentText before
        // the animation starts.
        return currentText;
    }

    public void playTransition() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "c7da1db583d6c9651b77d09acceb189b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "c7da1db583d6c9651b77d09acceb189b", new Class[0], Void.TYPE);
        } else {
            // Both animators run together for 300 ms with an accelerating curve; the method relies
            // on oldTextView and newTextView having been set by setTextByAnimation.
            AnimatorSet animatorSet = new AnimatorSet();
            // With one target value the animator starts from the label's current translationY,
            // which is 0 for a freshly created label.
            ObjectAnimator animationOut = ObjectAnimator.ofFloat(oldTextView, "translationY", -measuredHeight);
            ObjectAnimator animationIn = ObjectAnimator.ofFloat(newTextView, "translationY", measuredHeight, 0);
            animatorSet.playTogether(animationOut, animationIn);
            animatorSet.setDuration(300);
            animatorSet.setInterpolator(new AccelerateInterpolator());
            animatorSet.addListener(new AnimatorListenerAdapter() {
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public void onAnimationStart(final Animator animation) {
                    if (PatchProxy.isSupport(new Object[]{animation}, this, quickRedirect, false, "f327d1b9c32f47dea541843a3d1f6e91", 4611686018427387904L, new Class[]{Animator.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{animation}, this, quickRedirect, false, "f327d1b9c32f47dea541843a3d1f6e91", new Class[]{Animator.class}, Void.TYPE);
                        return;
                    }
                    super.onAnimationStart(animation);
                    // Shown only once the animator has started, so it appears already offset below
                    // the view.
                    newTextView.setVisibility(View.VISIBLE);
                    // From here until onAnimationEnd both text setters are blocked.
                    animating = true;
                }

                @Override
                public void onAnimationEnd(final Animator animation) {
                    if (PatchProxy.isSupport(new Object[]{animation}, this, quickRedirect, false, "9b9b1d76b6c63f630d4dc379e6724e5b", 4611686018427387904L, new Class[]{Animator.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{animation}, this, quickRedirect, false, "9b9b1d76b6c63f630d4dc379e6724e5b", new Class[]{Animator.class}, Void.TYPE);
                        return;
                    }
                    super.onAnimationEnd(animation);
                    // The outgoing view is detached and dropped, so getContentWidth measures the
                    // new label.
                    removeView(oldTextView);
                    oldTextView = null;
                    // Clearing the flag lets the next setText or setTextByAnimation through.
                    animating = false;
                }
            });
            animatorSet.start();
        }
    }

    /**
     * Stored only; existing labels keep their gravity, and the value applies to labels created by
     * the next text change.
     */
    public void setGravity(final int gravity) {
        this.gravity = gravity;
    }

    public int getContentWidth() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "9ef2afdbdd8a39239c20920f0cecf3a0", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "9ef2afdbdd8a39239c20920f0cecf3a0", new Class[0], Integer.TYPE);
        } else {
            // Measured width of the visible label. It is oldTextView when that is set, which after
            // setText is the only label, and otherwise newTextView; the value is 0 until that
            // label has been measured.
            if (oldTextView != null) {
                return oldTextView.getMeasuredWidth();
            } else if (newTextView != null) {
                return newTextView.getMeasuredWidth();
            } else {
                return 0;
            }
        }
    }
}
