/*
 * A vertical passenger form row that inflates one shared layout and, from the flight_view_type
 * attribute, shows one of three blocks: a text input wrapped in a VerifyLayout (1), man/woman
 * buttons (0), or a selectable text (2). The constructor reads styling attributes and calls the
 * private setters, which look up child views by id on each call instead of caching them. Input
 * focus changes go to an outside listener, then either hide the field's error or run
 * VerifyManager's check. The input-mode setters each replace the field's whole filter list, so
 * whichever runs last sets the length limit.
 */
package com.meituan.android.flight.business.internation.submit.passenger;

import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.flight.R;
import com.meituan.android.flight.common.utils.InputTransformationMethod;
import com.meituan.android.flight.common.utils.verify.VerifyManager;
import com.meituan.android.flight.views.MtEditTextWithClearButton;
import com.meituan.android.flight.views.VerifyLayout;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PassengerItemLayout extends LinearLayout implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String leftTitle;
    private String hintText;
    private String rightSelectText;

    /**
     * Outside listener that the input's focus callback calls before the error is hidden or
     * checked; null means none. It is read at each focus change, so it may be set after
     * construction.
     */
    private View.OnFocusChangeListener focusChangeListener;

    // Kept for the input field's focus callback instead of being set on this view
    @Override
    public void setOnFocusChangeListener(View.OnFocusChangeListener focusChangeListener) {
        this.focusChangeListener = focusChangeListener;
    }

    /**
     * Last value given to setSex: 1 selects man, 2 woman; any other value clears both buttons but
     * is still stored and returned by getSex.
     */
    private int sex;
    private boolean needDivider;
    private boolean needMargin;
    /**
     * Right margin in pixels for the divider; zero leaves both the divider's and the input block's
     * margins untouched.
     */
    private int dividerMarginRight;
    private int viewType;// 0 性别 1 输入框 2 选择

    public PassengerItemLayout(Context context) {
        this(context, null);
        // This check runs only after the delegated constructor has finished, so a dispatched
        // replacement acts on a view that is already built.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "d87a458b73fd1cec2326b578154b018d", 6917529027641081856L, new Class[]{Context.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "d87a458b73fd1cec2326b578154b018d", new Class[]{Context.class}, void.class);
            return;
        }
    }

    public PassengerItemLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "002fabf1e456bd40fee468e8eae5ab3e", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "002fabf1e456bd40fee468e8eae5ab3e", new Class[]{Context.class, AttributeSet.class}, void.class);
            return;
        }
    }

    public PassengerItemLayout(Context context, @Nullable AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // When a replacement is registered through changeQuickRedirect, accessDispatch runs it and
        // the inflation and setup below are skipped.
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "de99702436c9a432dccb8d8aadedc04e", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "de99702436c9a432dccb8d8aadedc04e", new Class[]{Context.class, AttributeSet.class, int.class}, void.class);
            return;
        }
        setOrientation(VERTICAL);
        // Must come before the attribute block, because every setter called there finds its child
        // views in this inflated tree.
        inflate(getContext(), R.layout.trip_flight_include_input_layout, this);
        // Without attributes, viewType, needDivider and needMargin keep their field defaults of 0
        // and false, so a row built in code shows the sex buttons with the divider and margin view
        // hidden.
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FlightPassengerItemLayout);
            // Missing attributes fall back to these defaults: input mode 1, divider shown, no
            // margin view, no divider margin.
            viewType = typedArray.getInt(R.styleable.FlightPassengerItemLayout_flight_view_type, 1);
            dividerMarginRight = typedArray.getDimensionPixelOffset(R.styleable.FlightPassengerItemLayout_flight_dividerMarginRight, 0);
            needDivider = typedArray.getBoolean(R.styleable.FlightPassengerItemLayout_flight_needDivider, true);
            needMargin = typedArray.getBoolean(R.styleable.FlightPassengerItemLayout_flight_needMargin, false);
            setLeftTitle(typedArray.getString(R.styleable.FlightPassengerItemLayout_flight_leftTitle));
            setHintText(typedArray.getString(R.styleable.FlightPassengerItemLayout_flight_hintText));
            setRightSelectText(typedArray.getString(R.styleable.FlightPassengerItemLayout_flight_rightText));
            // Size and colour attributes default to 0, which the setters treat as not given and
            // skip.
            setLeftTextSize(typedArray.getDimensionPixelSize(R.styleable.FlightPassengerItemLayout_flight_leftTitleSize, 0));
            setLeftTextColor(typedArray.getColor(R.styleable.FlightPassengerItemLayout_flight_leftTitleColor, 0));
            setRightTextSize(typedArray.getDimensionPixelSize(R.styleable.FlightPassengerItemLayout_flight_rightTextSize, 0));
            setRightTextColor(typedArray.getColor(R.styleable.FlightPassengerItemLayout_flight_rightTextColor, 0));
            // Recycled after the last read, as the platform requires for obtained styled
            // attributes.
            typedArray.recycle();
        }
        if (viewType == 1) {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "630e9f7bfa8347a50e2e63eae58c536d", 4611686018427387904L, new Class[0], void.class)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "630e9f7bfa8347a50e2e63eae58c536d", new Class[0], void.class);
            } else {
                findViewById(R.id.vl_input).setVisibility(View.VISIBLE);
                ((MtEditTextWithClearButton) findViewById(R.id.input)).setMtOnFocusListener(new View.OnFocusChangeListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onFocusChange(View view, boolean hasFocus) {
                        if (PatchProxy.isSupport(new Object[]{view, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "518da3fbbba9425dde682828486631ff", 4611686018427387904L, new Class[]{View.class, boolean.class}, void.class)) {
                            PatchProxy.accessDispatch(new Object[]{view, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "518da3fbbba9425dde682828486631ff", new Class[]{View.class, boolean.class}, void.class);
                        } else {
                            if (focusChangeListener != null) {
                                focusChangeListener.onFocusChange(view, hasFocus);
                            }
                            // Gaining focus clears any shown error while the user edits; losing
                            // focus checks the same VerifyLayout that getVerifyLayout returns in
                            // this mode.
                            if (hasFocus) {
                                ((VerifyLayout) findViewById(R.id.vl_input)).hideError();
                            } else {
                                VerifyManager.getInstance().checkLayout((VerifyLayout) findViewById(R.id.vl_input));
                            }
                        }
                    }
                });
            }
        } else if (viewType == 0) {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6e39dfa2c5ee54cd868a5b1356415071", 4611686018427387904L, new Class[0], void.class)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6e39dfa2c5ee54cd868a5b1356415071", new Class[0], void.class);
            } else {
                findViewById(R.id.vl_sex).setVisibility(View.VISIBLE);
                // Both buttons send their clicks to this layout's onClick.
                findViewById(R.id.woman).setOnClickListener(PassengerItemLayout.this);
                findViewById(R.id.man).setOnClickListener(PassengerItemLayout.this);
            }
        } else if (viewType == 2) {
            // Mode 2 only reveals the text block; its click handler is attached later through
            // setOnRightViewClickedListener.
            findViewById(R.id.vl_text).setVisibility(View.VISIBLE);
        }

        View line = findViewById(R.id.line);
        // The input block's margin below is adjusted in every mode, not only mode 1.
        View layout = findViewById(R.id.vl_input);

        if (needDivider) {
            line.setVisibility(View.VISIBLE);
        } else {
            line.setVisibility(View.GONE);
        }
        // Example: dividerMarginRight 60px on a screen where 20dp is 40px gives the divider a 60px
        // right margin and the input block 20px; a value under 20dp gives the block a negative
        // margin.
        if (dividerMarginRight != 0) {
            MarginLayoutParams lineParam = (MarginLayoutParams) line.getLayoutParams();
            lineParam.rightMargin = dividerMarginRight;
            line.setLayoutParams(lineParam);
            MarginLayoutParams paramLayout = (MarginLayoutParams) layout.getLayoutParams();
            paramLayout.rightMargin = dividerMarginRight - DisplayUtils.dp2px(getContext(), 20.0F);
            layout.setLayoutParams(paramLayout);
        }
        if (needMargin) {
            findViewById(R.id.margin_view).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.margin_view).setVisibility(View.GONE);
        }
    }

    private void setRightTextSize(int textSize) {
        if (PatchProxy.isSupport(new Object[]{new Integer(textSize)}, this, changeQuickRedirect, false, "de61748d7d15e705b38ec43a502eb1c1", 4611686018427387904L, new Class[]{int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(textSize)}, this, changeQuickRedirect, false, "de61748d7d15e705b38ec43a502eb1c1", new Class[]{int.class}, void.class);
            return;
        }
        // Zero or less means the attribute was absent, keeping the layout's own size; the value is
        // applied as raw pixels, matching getDimensionPixelSize.
        if (textSize > 0) {
            ((TextView) (findViewById(R.id.input))).setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
    }

    private void setRightTextColor(int color) {
        if (PatchProxy.isSupport(new Object[]{new Integer(color)}, this, changeQuickRedirect, false, "700e99214dbaa1b72de6bb83be7247aa", 4611686018427387904L, new Class[]{int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(color)}, this, changeQuickRedirect, false, "700e99214dbaa1b72de6bb83be7247aa", new Class[]{int.class}, void.class);
            return;
        }
        // A 0 colour counts as not given, so a fully transparent colour cannot be set through the
        // attribute.
        if (color != 0) {
            ((TextView) (findViewById(R.id.input))).setTextColor(color);
        }
    }

    private void setLeftTextColor(int color) {
        if (PatchProxy.isSupport(new Object[]{new Integer(color)}, this, changeQuickRedirect, false, "87080fe5efb966278f6f991d110b7a3f", 4611686018427387904L, new Class[]{int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(color)}, this, changeQuickRedirect, false, "87080fe5efb966278f6f991d110b7a3f", new Class[]{int.class}, void.class);
            return;
        }
        // Same rule as the right colour: 0 keeps the title's layout colour.
        if (color != 0) {
            ((TextView) (findViewById(R.id.title))).setTextColor(color);
        }
    }

    private void setLeftTextSize(int textSize) {
        if (PatchProxy.isSupport(new Object[]{new Integer(textSize)}, this, changeQuickRedirect, false, "bc714c3256c647f34d08ef943e317df2", 4611686018427387904L, new Class[]{int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(textSize)}, this, changeQuickRedirect, false, "bc714c3256c647f34d08ef943e317df2", new Class[]{int.class}, void.class);
            return;
        }
        // Same rule as the right size: zero or less keeps the title's layout size.
        if (textSize > 0) {
            ((TextView) findViewById(R.id.title)).setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
    }

    public void setLeftTitle(String leftTitle) {
        if (PatchProxy.isSupport(new Object[]{leftTitle}, this, changeQuickRedirect, false, "608c0ba297a9ef725dc3667ef1783e8b", 4611686018427387904L, new Class[]{String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{leftTitle}, this, changeQuickRedirect, false, "608c0ba297a9ef725dc3667ef1783e8b", new Class[]{String.class}, void.class);
            return;
        }
        // Stored and shown in the title; a null title shows empty text.
        this.leftTitle = leftTitle;
        ((TextView) findViewById(R.id.title)).setText(leftTitle);
    }

    public String getHintText() {
        return hintText;
    }

    public void setHintText(String hintText) {
        if (PatchProxy.isSupport(new Object[]{hintText}, this, changeQuickRedirect, false, "12e1b748d5e0a54a6fe9c61b9f0a9b82", 4611686018427387904L, new Class[]{String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{hintText}, this, changeQuickRedirect, false, "12e1b748d5e0a54a6fe9c61b9f0a9b82", new Class[]{String.class}, void.class);
            return;
        }
        // Sets the hint on the input field in every mode, since the constructor calls this
        // whichever block is visible.
        this.hintText = hintText;
        ((EditText) findViewById(R.id.input)).setHint(hintText);
    }

    public String getRightSelectText() {
        return rightSelectText;
    }

    public void setRightSelectText(String rightSelectText) {
        if (PatchProxy.isSupport(new Object[]{rightSelectText}, this, changeQuickRedirect, false, "99298a1b7aca71dd78e3694e0688415d", 4611686018427387904L, new Class[]{String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{rightSelectText}, this, changeQuickRedirect, false, "99298a1b7aca71dd78e3694e0688415d", new Class[]{String.class}, void.class);
            return;
        }
        // Sets the text block's label in every mode; the value is kept for getRightSelectText.
        this.rightSelectText = rightSelectText;
        ((TextView) findViewById(R.id.tv_select)).setText(rightSelectText);
    }

    public void setRightEditText(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, false, "5191c0ccd41808e90d07b82b7f53b509", 4611686018427387904L, new Class[]{String.class}, void.class)) {
            // Replaces the input's text without moving focus or the cursor;
            // setRightEditTextAndFocused also does both.
            PatchProxy.accessDispatch(new Object[]{text}, this, changeQuickRedirect, false, "5191c0ccd41808e90d07b82b7f53b509", new Class[]{String.class}, void.class);
        } else {
            ((TextView) findViewById(R.id.input)).setText(text);
        }
    }

    public void setRightEditTextAndFocused(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, false, "54a695cc2fa1c57daaa67a03bbbad00f", 4611686018427387904L, new Class[]{String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{text}, this, changeQuickRedirect, false, "54a695cc2fa1c57daaa67a03bbbad00f", new Class[]{String.class}, void.class);
        } else {
            ((MtEditTextWithClearButton) findViewById(R.id.input)).setText(text);
            // Focus is requested on this row, not on the field directly.
            this.requestFocus();
            // The cursor goes to the end only for non-empty text, which also keeps text.length()
            // from running on null; for example "ZHANG" puts it at position 5.
            if (!TextUtils.isEmpty(text)) {
                ((MtEditTextWithClearButton) findViewById(R.id.input)).setSelection(text.length());
            }
        }
    }

    public EditText getEditText() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "927e5d5cffd5287de3b90683e6c19915", 4611686018427387904L, new Class[0], EditText.class)) {
            return (EditText) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "927e5d5cffd5287de3b90683e6c19915", new Class[0], EditText.class);
        } else {
            // Looked up on each call; the input-type setters below all go through it.
            return ((EditText) findViewById(R.id.input));
        }
    }


    public String getRightEditText() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ac2b2cc70af969881395c457e9e62655", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ac2b2cc70af969881395c457e9e62655", new Class[0], String.class);
        } else {
            // Returns the field's current text, empty when nothing has been typed.
            return ((MtEditTextWithClearButton) findViewById(R.id.input)).getText().toString();
        }
    }

    final public void setSex(int sex) {
        if (PatchProxy.isSupport(new Object[]{new Integer(sex)}, this, changeQuickRedirect, false, "4906bf3d3507001cb2e6de1dbabfede2", 4611686018427387904L, new Class[]{int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(sex)}, this, changeQuickRedirect, false, "4906bf3d3507001cb2e6de1dbabfede2", new Class[]{int.class}, void.class);
        } else {
            // Both buttons are cleared first so at most one stays selected; setSex(2) after
            // setSex(1) leaves only woman selected.
            findViewById(R.id.man).setSelected(false);
            findViewById(R.id.woman).setSelected(false);
            if (sex == 1) {
                findViewById(R.id.man).setSelected(true);
            } else if (sex == 2) {
                findViewById(R.id.woman).setSelected(true);
            }
            this.sex = sex;
        }
    }

    final public void setNameInputMode(final int maxSize, boolean surport) {
        if (PatchProxy.isSupport(new Object[]{new Integer(maxSize), new Byte(surport ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "20ab486f786e26dd4de82ea733d21a1f", 4611686018427387904L, new Class[]{int.class, boolean.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(maxSize), new Byte(surport ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "20ab486f786e26dd4de82ea733d21a1f", new Class[]{int.class, boolean.class}, void.class);
        } else {
            ((MtEditTextWithClearButton) findViewById(R.id.input)).setTransformationMethod(new InputTransformationMethod(true));
            // surport true accepts upper- and lower-case Latin letters and the space; false
            // accepts the characters of the trip_flight_input_limit_a_z resource.
            final String acceptedChars = surport ? "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ " : getResources().getString(R.string.trip_flight_input_limit_a_z);
            ((MtEditTextWithClearButton) findViewById(R.id.input)).setKeyListener(new NumberKeyListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final int getInputType() {
                    return InputType.TYPE_CLASS_TEXT;
                }

                @NonNull
                @Override
                public final char[] getAcceptedChars() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7fd37104223bb1fca8b06953f4d1e070", 4611686018427387904L, new Class[0], char[].class)) {
                        return (char[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7fd37104223bb1fca8b06953f4d1e070", new Class[0], char[].class);
                    } else {
                        // The string is fixed when setNameInputMode runs, and a new array is built
                        // from it on each call.
                        return acceptedChars.toCharArray();
                    }
                }
            });
            ((MtEditTextWithClearButton) findViewById(R.id.input)).setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxSize)});
        }
    }

    /**
     * Like the other input setters, this drops any filters the field had before.
     */
    public void setMaxLength(int maxSize) {
        if (PatchProxy.isSupport(new Object[]{new Integer(maxSize)}, this, changeQuickRedirect, false, "be16ca39187da29e7a76ab8713abc12b", 4611686018427387904L, new Class[]{int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(maxSize)}, this, changeQuickRedirect, false, "be16ca39187da29e7a76ab8713abc12b", new Class[]{int.class}, void.class);
            return;
        }
        ((MtEditTextWithClearButton) findViewById(R.id.input)).setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxSize)});
    }

    public VerifyLayout getVerifyLayout() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fbbd76c40bee5e30a22eb9cc7700c32d", 4611686018427387904L, new Class[0], VerifyLayout.class)) {
            return (VerifyLayout) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fbbd76c40bee5e30a22eb9cc7700c32d", new Class[0], VerifyLayout.class);
        } else {
            // Picks the block by the same viewType as the constructor; any value other than 0 or 1
            // falls to the text block.
            if (viewType == 1) {
                return ((VerifyLayout) findViewById(R.id.vl_input));
            } else if (viewType == 0) {
                return ((VerifyLayout) findViewById(R.id.vl_sex));
            } else {
                return ((VerifyLayout) findViewById(R.id.vl_text));
            }
        }
    }

    public int getSex() {
        return sex;
    }

    public void setOnRightViewClickedListener(OnClickListener onClickListener) {
        if (PatchProxy.isSupport(new Object[]{onClickListener}, this, changeQuickRedirect, false, "a07dbc0f8314efc00bf3ff8de9ba4513", 4611686018427387904L, new Class[]{OnClickListener.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{onClickListener}, this, changeQuickRedirect, false, "a07dbc0f8314efc00bf3ff8de9ba4513", new Class[]{OnClickListener.class}, void.class);
        } else {
            // Mode 0 attaches nothing here, since its buttons already report to onClick.
            if (viewType == 1) {
                findViewById(R.id.input).setOnClickListener(onClickListener);
            } else if (viewType == 2) {
                findViewById(R.id.tv_select).setOnClickListener(onClickListener);
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "3cc469b66e61efe3468564cb5b020a0e", 4611686018427387906L, new Class[]{View.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "3cc469b66e61efe3468564cb5b020a0e", new Class[]{View.class}, void.class);
            return;
        }
        // Only the mode-0 sex buttons register this listener, so getVerifyLayout returns the sex
        // block; ids other than woman and man are ignored.
        int id = view.getId();
        if (id == R.id.woman) {
            setSex(2);
            // After the choice is recorded, the sex block is checked with the focus flag set to
            // true.
            VerifyManager.getInstance().checkLayoutWithFocus(getVerifyLayout(), true);
        } else if (id == R.id.man) {
            setSex(1);
            VerifyManager.getInstance().checkLayoutWithFocus(getVerifyLayout(), true);
        }
    }

    public void addTextChangedListener(TextWatcher watcher) {
        // The watcher goes on the input field, so it hears changes from typing and from
        // setRightEditText alike.
        getEditText().addTextChangedListener(watcher);
    }

    /** Card numbers: letters and digits only, shown in upper case. */
    public void setCardNumInputType() {
        // Plain text with no keyboard suggestions and at most 20 characters; the new filter list
        // replaces any earlier one.
        getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        getEditText().setTransformationMethod(new InputTransformationMethod(true));
        getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
    }

    /** Phone numbers: the phone keypad and at most 11 digits. */
    public void setPhoneInputType() {
        // The phone keypad is used and the field keeps at most 11 characters; earlier filters are
        // replaced.
        getEditText().setInputType(InputType.TYPE_CLASS_PHONE);
        getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
    }

    /** When the keyboard has closed, the field leaves editing, so its check runs. */
    public void setHideKeyboard(boolean keyboardHidden) {
        // Acts only when keyboardHidden is true and the field still has focus; otherwise focus is
        // left as it is.
        if (keyboardHidden && getEditText().hasFocus()) {
            getEditText().clearFocus();
        }
    }
}
