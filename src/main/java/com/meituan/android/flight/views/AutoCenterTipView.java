/*
 * Shows a horizontal tip row: a leading image, a line of text and an optional trailing arrow icon.
 * init picks one of four layouts from the flight_flightStyleMode attribute and inflates it into
 * this LinearLayout. It then stores the extra_text, tip_image and more_icon children in fields.
 * Every setter afterwards works only on those stored views, so init must have finished before any
 * setter is used. Both icons get a top margin that places them centred against a single line of
 * text. The setters then resize or swap the leading image, toggle the arrow, switch single-line
 * truncation, and set or hide the text.
 */
package com.meituan.android.flight.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.DrawableRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.flight.R;
import com.meituan.hotel.android.compat.util.CompatDisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class AutoCenterTipView extends LinearLayout {

    /**
     * Every constructor and method here first passes its arguments to PatchProxy.isSupport against
     * this redirect; when a redirect takes the call, the method's own body below is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;
    private TextView extraText;
    private ImageView tipImage;
    /**
     * Layout style chosen in init, normally 1 to 4; setTipImage reads it again so that only style
     * 4 shrinks the arrow icon.
     */
    private int flightStyleMode;
    /**
     * May be null when the chosen layout has no view with id more_icon; init and setTipImage test
     * for that before touching it.
     */
    private ImageView moreIcon;

    /**
     * Code-only creation: with no attributes, init uses style 1, wrapping text, the default black1
     * text colour and a hidden arrow.
     */
    public AutoCenterTipView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, "10f9620aecc247f7cea1f497533bb2ab", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "10f9620aecc247f7cea1f497533bb2ab", new Class[]{Context.class}, Void.TYPE);
        } else {
            init(null);
        }
    }

    /**
     * Used by XML inflation; the attributes choose the style, the line mode, the arrow visibility
     * and the text colour inside init.
     */
    public AutoCenterTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, patchRedirect, false, "44d132fa05008a4cbc606b790d39caee", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, patchRedirect, false, "44d132fa05008a4cbc606b790d39caee", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        } else {
            init(attrs);
        }
    }

    public AutoCenterTipView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyle)}, this, patchRedirect, false, "e1c455f9f79785d01ff1f58b7ee22c3f", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyle)}, this, patchRedirect, false, "e1c455f9f79785d01ff1f58b7ee22c3f", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
        } else {
            init(attrs);
        }
    }

    /**
     * Builds the children once per instance. Any exception, including the NullPointerException
     * thrown below for an unknown style, is caught and printed, and fields not yet assigned stay
     * null.
     */
    private void init(AttributeSet attrs) {
        if (PatchProxy.isSupport(new Object[]{attrs}, this, patchRedirect, false, "9af21aa1daca3fca0d69573ada3697fe", 4611686018427387904L, new Class[]{AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{attrs}, this, patchRedirect, false, "9af21aa1daca3fca0d69573ada3697fe", new Class[]{AttributeSet.class}, Void.TYPE);
            return;
        }
        try {
            // In the layout editor nothing is inflated, so the preview shows an empty LinearLayout
            // and every child field stays null.
            if (isInEditMode()) {
                return;
            }
            Context context = getContext();
            LayoutInflater inflater = LayoutInflater.from(context);
            // These defaults apply when attrs is null: style 1, black1 colour, wrapping text and
            // no arrow.
            flightStyleMode = 1;
            View root = null;
            int extraColor = getResources().getColor(R.color.trip_flight_black1);
            boolean isSingleLine = false;
            boolean showMore = false;
            if (attrs != null) {
                // Reads the four custom attributes. recycle hands the TypedArray back to the
                // framework, so no value may be read from it after that call.
                TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TripFlightAutoCenterTipView);
                flightStyleMode = typedArray.getInt(R.styleable.TripFlightAutoCenterTipView_flight_flightStyleMode, 1);
                isSingleLine = typedArray.getBoolean(R.styleable.TripFlightAutoCenterTipView_flight_singleLine, false);
                showMore = typedArray.getBoolean(R.styleable.TripFlightAutoCenterTipView_flight_showMore, false);
                extraColor = typedArray.getColor(R.styleable.TripFlightAutoCenterTipView_flight_tips_text_color,
                        getResources().getColor(R.color.trip_flight_black1));
                typedArray.recycle();
            }

            // Each style inflates a different layout with this view as parent, so that layout's
            // views become children of this LinearLayout. The code below expects extra_text and
            // tip_image in each of them.
            if (1 == flightStyleMode) {
                root = inflater.inflate(R.layout.trip_flight_layout_common_tips_new, this);
            } else if (2 == flightStyleMode) {
                root = inflater.inflate(R.layout.trip_flight_layout_common_tips, this);
            } else if (3 == flightStyleMode) {
                root = inflater.inflate(R.layout.trip_flight_layout_front_tips, this);
            } else if (4 == flightStyleMode) {
                root = inflater.inflate(R.layout.trip_flight_layout_red_packet_tips, this);
            }

            // A style outside 1 to 4, for example 5, leaves root null, and init ends here through
            // the catch block.
            if (root == null) {
                throw new NullPointerException("AutoCenterTipView root can not been null");
            }

            extraText = (TextView) root.findViewById(R.id.extra_text);
            tipImage = (ImageView) root.findViewById(R.id.tip_image);
            moreIcon = (ImageView) root.findViewById(R.id.more_icon);


            // The arrow gets a 9dp gap on its left and a top margin that centres it on one text
            // line; showMore decides whether it takes part in the layout at all.
            if (moreIcon != null) {
                LayoutParams moreParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                // Example: a 48px line height and a 24px drawable give (48 - 24) / 2 = 12px. A
                // drawable taller than the line gives a negative margin, and the int cast
                // truncates toward zero, so -3.5 becomes -3.
                int topMargin = (int) (((float) extraText.getLineHeight() - moreIcon.getDrawable().getIntrinsicHeight()) / 2f);

                moreParams.setMargins(CompatDisplayUtils.dp2px(context, 9), topMargin, 0, 0);
                moreIcon.setLayoutParams(moreParams);
                moreIcon.setVisibility(showMore ? View.VISIBLE : GONE);
            }

            // The leading image uses the same centring formula with a 10dp gap on its right. New
            // LayoutParams here replace any set in the XML, which is why setTipImage can cast them
            // to LinearLayout.LayoutParams later.
            LayoutParams imageParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            int topMargin = (int) (((float) extraText.getLineHeight() - tipImage.getDrawable().getIntrinsicHeight()) / 2f);

            imageParams.setMargins(0, topMargin, CompatDisplayUtils.dp2px(context, 10), 0);
            tipImage.setLayoutParams(imageParams);


            // The end ellipsis is set only in single-line mode; with wrapping text the ellipsize
            // setting from the layout is left as it is.
            extraText.setSingleLine(isSingleLine);
            extraText.setTextColor(extraColor);

            if (isSingleLine) {
                extraText.setEllipsize(TextUtils.TruncateAt.END);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the given drawable as a 13 x 13 dp logo through setTipImage; a resource id of 0 leaves
     * the image unchanged.
     */
    public void setTipLogo(@DrawableRes int drawableRes) {
        if (PatchProxy.isSupport(new Object[]{new Integer(drawableRes)}, this, patchRedirect, false, "071e0c45f4b9ddcd4214ebd60a1e4cc1", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(drawableRes)}, this, patchRedirect, false, "071e0c45f4b9ddcd4214ebd60a1e4cc1", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            setTipImage(drawableRes, 13, 13);
        }
    }

    /**
     * Width and height are in dp and converted to pixels, e.g. 19 x 15 becomes 57 x 45 px at
     * density 3. A drawableRes of 0 changes nothing, so the image keeps its earlier state and
     * visibility. The margins set here replace the line-centring top margin from init: the top
     * margin becomes 0, the right gap 9dp, and gravity CENTER positions the image instead.
     */
    public final void setTipImage(@DrawableRes int drawableRes, int width, int height) {
        if (!PatchProxy.isSupport(new Object[]{new Integer(drawableRes), new Integer(width), new Integer(height)}, this, patchRedirect, false, "7e21ad3f9e59b0077dadbb58ed712e75", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            if (drawableRes != 0) {
                tipImage.setVisibility(VISIBLE);
                LayoutParams imageParams = (LayoutParams) tipImage.getLayoutParams();
                imageParams.width = CompatDisplayUtils.dp2px(getContext(), (float) width);
                imageParams.height = CompatDisplayUtils.dp2px(getContext(), (float) height);
                imageParams.gravity = Gravity.CENTER;
                imageParams.setMargins(0, 0, CompatDisplayUtils.dp2px(getContext(), 9), 0);
                tipImage.setLayoutParams(imageParams);
                tipImage.setImageResource(drawableRes);

                // Only style 4 shrinks the arrow to 10 x 10 dp and clears its 9dp left gap and its
                // centring margin.
                if (moreIcon != null && flightStyleMode == 4) {
                    LayoutParams moreParams = (LayoutParams) moreIcon.getLayoutParams();
                    moreParams.height = CompatDisplayUtils.dp2px(getContext(), 10);
                    moreParams.width = CompatDisplayUtils.dp2px(getContext(), 10);
                    moreParams.setMargins(0, 0, 0, 0);
                    moreIcon.setLayoutParams(moreParams);
                }
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{new Integer(drawableRes), new Integer(width), new Integer(height)}, this, patchRedirect, false, "7e21ad3f9e59b0077dadbb58ed712e75", new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
        }

    }

    /**
     * GONE rather than INVISIBLE, so a hidden arrow takes no space in the row.
     */
    public final void setMoreIconVisible(boolean show) {
        if (PatchProxy.isSupport(new Object[]{new Byte(show ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "4478acbc94b3e5eee5a681baef091943", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(show ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "4478acbc94b3e5eee5a681baef091943", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else {
            moreIcon.setVisibility(show ? View.VISIBLE : GONE);
        }
    }

    /**
     * Turning single-line on adds an end ellipsis; turning it off does not reset ellipsize, so the
     * view keeps whatever ellipsis setting it had before.
     */
    public void setSingleLine(boolean isSingleLine) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isSingleLine ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "1f10e10e2494ffe0283e8dc620f9ec54", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isSingleLine ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "1f10e10e2494ffe0283e8dc620f9ec54", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }

        extraText.setSingleLine(isSingleLine);

        if (isSingleLine) {
            extraText.setEllipsize(TextUtils.TruncateAt.END);
        }
    }

    /**
     * Null or empty text hides the whole tip with GONE and leaves the previous text in place; any
     * other text makes the view visible again and shows that text.
     */
    public void setTipText(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, patchRedirect, false, "28ae09443e92dd48413583a29eb00e11", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{text}, this, patchRedirect, false, "28ae09443e92dd48413583a29eb00e11", new Class[]{String.class}, Void.TYPE);
        } else if (TextUtils.isEmpty(text)) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            extraText.setText(text);
        }
    }

    /**
     * Shows the built-in notice icon at 19 x 15 dp, which, unlike the square size used by
     * setTipLogo, is wider than it is tall.
     */
    public final void setDefaultTipImage() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "6f6bd30d23b4df983f6e2400bd02a05a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "6f6bd30d23b4df983f6e2400bd02a05a", new Class[0], Void.TYPE);
        } else {
            setTipImage(R.drawable.trip_flight_reuse_tips_ic_notice_blue, 19, 15);
        }
    }
}
