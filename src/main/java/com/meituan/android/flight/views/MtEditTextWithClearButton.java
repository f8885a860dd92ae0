/*
 * Keeps the right compound drawable in step with focus and text: the constructor builds a grey dot
 * and registers the view as its own focus and text listener, each change runs updateClearButton,
 * and onTouchEvent treats a release over the dot's strip as a clear.
 */
package com.meituan.android.flight.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Edit text showing a clear button at its right end while it has focus and text; tapping the
 * button empties it. setMtOnFocusListener hears focus changes (the view keeps its own focus
 * listener for the button).
 */
public class MtEditTextWithClearButton extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {
    private final Drawable clearDrawable;
    private View.OnFocusChangeListener mtOnFocusListener;

    public MtEditTextWithClearButton(Context context) {
        this(context, null);
    }

    public MtEditTextWithClearButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public MtEditTextWithClearButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 16 dp in px: at density 2 the dot is 32 px across.
        int size = (int) (16 * context.getResources().getDisplayMetrics().density);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(Color.parseColor("#CCCCCC"));
        circle.setSize(size, size);
        clearDrawable = circle;
        // setCompoundDrawables uses the drawable's bounds as they are, so they must be set here.
        clearDrawable.setBounds(0, 0, size, size);
        // An outside listener belongs in setMtOnFocusListener, since a setOnFocusChangeListener
        // call would replace this one and the dot would stop following focus.
        super.setOnFocusChangeListener(this);
        addTextChangedListener(this);
        updateClearButton();
    }

    public void setMtOnFocusListener(View.OnFocusChangeListener listener) {
        this.mtOnFocusListener = listener;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        updateClearButton();
        if (mtOnFocusListener != null) {
            mtOnFocusListener.onFocusChange(v, hasFocus);
        }
    }

    private void updateClearButton() {
        Drawable[] drawables = getCompoundDrawables();
        boolean show = isFocused() && !TextUtils.isEmpty(getText());
        setCompoundDrawables(drawables[0], drawables[1], show ? clearDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Hit test on release only: with width 300, right padding 10 and a 32 px dot, any x from
        // 258 on clears; other events go to the EditText.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getPaddingRight() - clearDrawable.getBounds().width()) {
            // Emptying the text runs afterTextChanged, which hides the dot.
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        updateClearButton();
    }
}
