/*
 * Draws a small colored corner badge with a line of text, with the drawing geometry chosen by a
 * CornerMarkController picked from a direction code. The three-argument constructor reads the XML
 * attributes into fields, builds one paint for the fill and one for the text, and then selects the
 * controller. onDraw hands those fields and the measured size to the controller, which draws the
 * background, then the corner, then the text. Each setter updates its field, and its paint where
 * it has one, then calls invalidate so the next draw uses it. setDirection and
 * setCornerMarkController both replace the controller, and whichever runs last wins.
 */
package com.meituan.android.flight.views.corner;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.meituan.android.flight.R;
import com.meituan.android.trafficayers.utils.ColorUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 类名： CornerMarkView
 描述： 带文字的小角标View
 */
public class CornerMarkView extends View {
    /**
     * Checked at the top of each method. When PatchProxy.isSupport reports support for a call
     * through this field, that call is handed to accessDispatch, and any body that follows the
     * check is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private Paint textPaint; //文字画笔
    private Paint backgroundPaint; //背景画笔
    /**
     * Values 0 to 3 each select a controller in updateCornerMarkController; any other value falls
     * back to the default style.
     */
    private int direction; //角标方向
    /**
     * In pixels. The constructor stores a nonzero XML value 2 less, while setCorner stores its
     * argument unchanged.
     */
    private int corner; //角标大小
    private String text; //文字
    /**
     * In pixels, passed straight to Paint.setTextSize with no density scaling.
     */
    private int textSize; //文字大小
    private int backgroundColor; //背景颜色
    private int textColor; //文字颜色

    /**
     * Assigned by updateCornerMarkController or setCornerMarkController. onDraw calls it without a
     * null check, so it must be set before the first draw.
     */
    private CornerMarkController cornerMarkController; //角标绘制控制器

    public CornerMarkView(Context context) {
        // The delegated constructors run first, so this check happens after the attributes, paints
        // and controller are already set up.
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "c2636623f7439764ef4aa00cd2245ad0", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "c2636623f7439764ef4aa00cd2245ad0", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public CornerMarkView(Context context, @Nullable AttributeSet attrs) {
        // Passes defStyleAttr 0, so no theme style attribute supplies default values.
        this(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "2ef8a9aa7ac6038617d1ea1eb96f7a7f", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "2ef8a9aa7ac6038617d1ea1eb96f7a7f", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    public CornerMarkView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, defStyleAttr}, this, changeQuickRedirect, false, "d1bcdf67d9e2203387b154d5c92ecb6a", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, defStyleAttr}, this, changeQuickRedirect, false, "d1bcdf67d9e2203387b154d5c92ecb6a", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            // Returning here skips attribute reading, paint creation and controller selection,
            // leaving those fields at their Java defaults.
            return;
        }
        if (PatchProxy.isSupport(new Object[]{attrs}, this, changeQuickRedirect, false, "c59870c4cec4e805f3323284729ecb81", 4611686018427387904L, new Class[]{AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{attrs}, this, changeQuickRedirect, false, "c59870c4cec4e805f3323284729ecb81", new Class[]{AttributeSet.class}, Void.TYPE);
            return;
        }
        // Without XML attributes every field keeps its Java default: direction 0, corner 0, text
        // null, text size 0, and both colors 0, which is fully transparent.
        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.CornerMarkView);
            direction = ta.getInt(R.styleable.CornerMarkView_flight_direction, 0);
            corner = ta.getDimensionPixelOffset(R.styleable.CornerMarkView_flight_corner, 0);
            text = ta.getString(R.styleable.CornerMarkView_flight_text);
            textColor = ta.getColor(R.styleable.CornerMarkView_flight_textColor, Color.WHITE);
            // The fallback 11 is returned unchanged by getDimensionPixelSize, so it is 11 raw
            // pixels, not a density-scaled size.
            textSize = ta.getDimensionPixelSize(R.styleable.CornerMarkView_flight_textSize, 11);
            backgroundColor = ta.getColor(R.styleable.CornerMarkView_flight_backgroundColor, Color.BLACK);

            // Recycled only after every value has been copied into fields; the array must not be
            // read after this.
            ta.recycle();
        }

        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setColor(backgroundColor);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);

        // Example: an XML corner of 10px is kept as 8px, while the unset value 0 stays 0 instead
        // of becoming -2.
        if (0 != corner) { //角标大小默认值为0 特殊处理
            corner = corner - 2;
        }

        // Runs after the attributes are read, so the controller matches the XML direction.
        updateCornerMarkController();
    }

    /**
     * Builds a new controller on every call, discarding any controller passed to
     * setCornerMarkController.
     */
    private void updateCornerMarkController() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d30d8a5ddafb52eb6d5d9888e1faeadd", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d30d8a5ddafb52eb6d5d9888e1faeadd", new Class[0], Void.TYPE);
        } else {
            // Example: direction 2 gives CornerStyleBottomLeft, while 7 or -1 reach default and
            // get the same style as 0.
            switch (direction) {
                case 0:
                    cornerMarkController = new CornerStyleDefault();
                    break;
                case 1:
                    cornerMarkController = new CornerStyleTopRight();
                    break;
                case 2:
                    cornerMarkController = new CornerStyleBottomLeft();
                    break;
                case 3:
                    cornerMarkController = new CornerStyleBottomRight();
                    break;
                default:
                    cornerMarkController = new CornerStyleDefault();
                    break;
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.isSupport(new Object[]{canvas}, this, changeQuickRedirect, false, "b42c9eca3d6e7e8bba7ad1bda65ec41d", 4611686018427387904L, new Class[]{Canvas.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{canvas}, this, changeQuickRedirect, false, "b42c9eca3d6e7e8bba7ad1bda65ec41d", new Class[]{Canvas.class}, Void.TYPE);
        } else {
            super.onDraw(canvas);
            // The order matters: background, then corner over it, then text on top. Background and
            // corner share backgroundPaint, so they show one color. The first two calls take
            // height before width, but drawText takes width before height, so each argument order
            // must stay as written.
            cornerMarkController.drawBackground(canvas, corner, getMeasuredHeight(), getMeasuredWidth(), backgroundPaint);
            cornerMarkController.drawCorner(canvas, corner, getMeasuredHeight(), getMeasuredWidth(), backgroundPaint);
            cornerMarkController.drawText(canvas, getMeasuredWidth(), getMeasuredHeight(), textPaint, text);
        }
    }

    public void setDirection(int direction) {
        if (PatchProxy.isSupport(new Object[]{direction}, this, changeQuickRedirect, false, "201cb369bee56ff13ea54dba096038b2", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{direction}, this, changeQuickRedirect, false, "201cb369bee56ff13ea54dba096038b2", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }

        this.direction = direction;
        // Rebuilds the controller immediately, so a custom controller set through
        // setCornerMarkController is lost here.
        updateCornerMarkController();

        invalidate();
    }

    public void setCorner(int corner) {
        if (PatchProxy.isSupport(new Object[]{corner}, this, changeQuickRedirect, false, "f807c7cfb0278c0c72375c4c7554310d", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{corner}, this, changeQuickRedirect, false, "f807c7cfb0278c0c72375c4c7554310d", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }

        // Stored as given, without the 2px reduction of the XML path. setCorner(10) draws a 10px
        // corner, whereas a 10px attribute draws 8px.
        this.corner = corner;

        invalidate();
    }

    public void setText(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, false, "be450714131728e2a6acb1635753fa8c", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{text}, this, changeQuickRedirect, false, "be450714131728e2a6acb1635753fa8c", new Class[]{String.class}, Void.TYPE);
            return;
        }

        this.text = text;

        invalidate();
    }

    public void setTextColor(String textColor) {
        if (PatchProxy.isSupport(new Object[]{textColor}, this, changeQuickRedirect, false, "4a7df286f185a97b029bfa1697eb41da", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{textColor}, this, changeQuickRedirect, false, "4a7df286f185a97b029bfa1697eb41da", new Class[]{String.class}, Void.TYPE);
            return;
        }

        this.textColor = ColorUtils.parseColor(textColor);
        // onDraw reads textPaint, not the field, so the color becomes visible only because it is
        // pushed into the paint here.
        textPaint.setColor(this.textColor);

        invalidate();
    }

    public void setTextSize(int textSize) {
        if (PatchProxy.isSupport(new Object[]{textSize}, this, changeQuickRedirect, false, "cfdcb3adc4e0b318a54d5e84a0fe542f", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{textSize}, this, changeQuickRedirect, false, "cfdcb3adc4e0b318a54d5e84a0fe542f", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }

        this.textSize = textSize;
        // Taken as pixels by Paint.setTextSize; no density conversion happens here.
        textPaint.setTextSize(textSize);

        invalidate();
    }

    public final void setBackgroundColorByName(String color, int ckiDefaultColor) {
        if (PatchProxy.isSupport(new Object[]{color, new Integer(ckiDefaultColor)}, this, changeQuickRedirect, false, "c8667789ac9bc2816aa98c60fd43ebbe", 4611686018427387904L, new Class[]{String.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{color, new Integer(ckiDefaultColor)}, this, changeQuickRedirect, false, "c8667789ac9bc2816aa98c60fd43ebbe", new Class[]{String.class, Integer.TYPE}, Void.TYPE);
            return;
        }

        // The context and ckiDefaultColor are handed to ColorUtils.parseColorOrDefault, and its
        // result drives backgroundPaint, which colors both the background and the corner.
        this.backgroundColor = ColorUtils.parseColorOrDefault(getContext(), color, ckiDefaultColor);
        backgroundPaint.setColor(backgroundColor);

        invalidate();
    }

    public void setCornerMarkController(CornerMarkController cornerMarkController) {
        if (PatchProxy.isSupport(new Object[]{cornerMarkController}, this, changeQuickRedirect, false, "f2871906ce986f58990089de19edaad4", 4611686018427387904L, new Class[]{CornerMarkController.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cornerMarkController}, this, changeQuickRedirect, false, "f2871906ce986f58990089de19edaad4", new Class[]{CornerMarkController.class}, Void.TYPE);
            return;
        }

        // Overrides the direction-based choice until the next setDirection call, which builds a
        // new controller.
        this.cornerMarkController = cornerMarkController;

        invalidate();
    }
}
