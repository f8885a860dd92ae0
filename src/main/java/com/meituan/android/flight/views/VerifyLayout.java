/*
 * Adds a small TextView on top of the inflated children to show a validation message. The
 * constructors read four margin attributes, onFinishInflate builds the hidden text view with those
 * margins, and showError and hideError toggle it. The text view is created only in
 * onFinishInflate, so the layout must be inflated from XML before showError or hideError is
 * called; until then errorView is null.
 */
package com.meituan.android.flight.views;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.meituan.android.flight.R;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class VerifyLayout extends FrameLayout {
    /**
     * When PatchProxy reports a replacement registered through this field, the call is dispatched
     * there; in the constructors nothing after the check runs in that case.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView errorView;
    /**
     * Margins in pixels for the error text, read from XML attributes; all stay 0 when no
     * attributes are given.
     */
    private int errorMarginBottom;
    private int errorMarginLeft;
    private int errorMarginRight;
    private int errorMarginTop;

    public VerifyLayout(Context context) {
        // Delegates to the two-argument form with null attributes, which passes defStyle 0 on, so
        // an instance built in code keeps zero margins.
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "b7ec67e2b5c308d0367835b9cf3c9702", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "b7ec67e2b5c308d0367835b9cf3c9702", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public VerifyLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "ed693d085308ca01e152d286e442833b", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "ed693d085308ca01e152d286e442833b", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    public VerifyLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyle)}, this, changeQuickRedirect, false, "6d4ce50fef19a83b0ab0dd59e0d6df0d", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyle)}, this, changeQuickRedirect, false, "6d4ce50fef19a83b0ab0dd59e0d6df0d", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
        } else if (attrs != null) {
            // getDimensionPixelOffset converts each dimension to whole pixels, truncating, and
            // falls back to 0 when an attribute is absent; the TypedArray is recycled once all
            // four are read.
            TypedArray vars = context.obtainStyledAttributes(attrs, R.styleable.VerifyLayout);
            this.errorMarginLeft = vars.getDimensionPixelOffset(R.styleable.VerifyLayout_flight_error_margin_left, 0);
            this.errorMarginRight = vars.getDimensionPixelOffset(R.styleable.VerifyLayout_flight_error_margin_right, 0);
            this.errorMarginTop = vars.getDimensionPixelOffset(R.styleable.VerifyLayout_flight_error_margin_top, 0);
            this.errorMarginBottom = vars.getDimensionPixelOffset(R.styleable.VerifyLayout_flight_error_margin_bottom, 0);
            vars.recycle();
        }
    }

    @Override
    public void onFinishInflate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "24ebaa8a4c9c37f8fe05de06db655ba2", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "24ebaa8a4c9c37f8fe05de06db655ba2", new Class[0], Void.TYPE);
            return;
        }
        super.onFinishInflate();
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8cd9dbc019d9bb4863bf9786f4e9da10", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8cd9dbc019d9bb4863bf9786f4e9da10", new Class[0], Void.TYPE);
            return;
        }
        // onFinishInflate runs after all XML children are added, so the error view added below
        // comes last and is drawn over them.
        if (this.errorView == null) {
            this.errorView = new TextView(getContext());
        }
        // GONE, so the view is hidden and takes no space until showError.
        this.errorView.setVisibility(View.GONE);
        this.errorView.setTextColor(getResources().getColor(R.color.trip_flight_theme_text_color));
        this.errorView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11.0f);
        this.errorView.setPadding(0, 0, DisplayUtils.dp2px(getContext(), 12.0f), 0);
        // With no gravity set, FrameLayout places the view at its top-left corner, shifted by
        // these margins.
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.setMargins(this.errorMarginLeft, this.errorMarginTop, this.errorMarginRight, this.errorMarginBottom);
        this.errorView.setLayoutParams(params);
        addView(this.errorView);
    }

    public final void showError(String warning) {
        if (PatchProxy.isSupport(new Object[]{warning}, this, changeQuickRedirect, false, "3db50afe31c5dc9c712fbd099ef61985", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{warning}, this, changeQuickRedirect, false, "3db50afe31c5dc9c712fbd099ef61985", new Class[]{String.class}, Void.TYPE);
            return;
        }
        this.errorView.setText(warning);
        // isShown is false while the text view or any ancestor is not visible, so the entrance
        // animation plays on the first show and again after hideError; if the text view is already
        // showing, only the text changes.
        if (!this.errorView.isShown()) {
            this.errorView.setVisibility(View.VISIBLE);
            AnimatorSet animatorSet = new AnimatorSet();
            // Fades alpha from 0 to 1 while sliding up from 30 pixels below its final place, both
            // over 300 ms.
            animatorSet.play(ObjectAnimator.ofFloat(this.errorView, "alpha", new float[]{0.0f, 1.0f})).with(ObjectAnimator.ofFloat(this.errorView, "translationY", new float[]{30.0f, 0.0f}));
            animatorSet.setDuration(300);
            animatorSet.start();
        }
    }

    public final void hideError() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b33668191afc32d96396a953792e5ae2", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b33668191afc32d96396a953792e5ae2", new Class[0], Void.TYPE);
            return;
        }
        // Hides at once with no animation and clears the text, so the next showError animates
        // again.
        this.errorView.setVisibility(View.GONE);
        this.errorView.setText("");
    }
}
