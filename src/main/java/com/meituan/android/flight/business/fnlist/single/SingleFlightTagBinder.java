/*
 * Fills one flight list row from an OtaFlightInfo: the depart and arrive times, then tag views a1
 * to a6, each from its own ActiveTag. Each tag view is hidden first and made visible only when its
 * tag has non-empty text, so a row without that tag shows nothing in its place. Colors come from
 * the tag's color string through ColorUtils.parseColor with the theme text color resource passed
 * alongside, and background drawables are mutated before they are tinted. What a1 shows decides
 * whether a2 is bound and how far a3 sits below them. Each method can be redirected through
 * PatchProxy before its body runs.
 */
package com.meituan.android.flight.business.fnlist.single;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.flight.R;
import com.meituan.android.flight.model.bean.ota.ActiveTag;
import com.meituan.android.flight.model.bean.ota.OtaFlightInfo;
import com.meituan.android.flight.reuse.adapter.BaseViewHolderAdapter;
import com.meituan.android.flight.views.corner.CornerMarkView;
import com.meituan.android.trafficayers.utils.ColorUtils;
import com.meituan.hotel.android.compat.util.CompatDisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Binds the time and tag views of a single flight list item.
 */
public class SingleFlightTagBinder {
    /**
     * Read by PatchProxy to decide redirects for every method and for the two inline blocks in
     * bindFlightInfo; never assigned here.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Used for resources, dp-to-pixel conversion and color parsing; protected, so subclasses can
     * read it.
     */
    protected Context context;

    public SingleFlightTagBinder(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "78112054aae10c6e49f2d2c65d6dedd9", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "78112054aae10c6e49f2d2c65d6dedd9", new Class[]{Context.class}, Void.TYPE);
        } else {
            this.context = context;
        }
    }

    /**
     * Steps run in a fixed order: a1 is bound before its visibility is read to choose how a2 is
     * handled, and both are settled before a3's margin is picked. The views must have the types
     * the casts below expect: a1 a ViewGroup, a2, a3, a4 and a6 TextViews, a5 a CornerMarkView.
     */
    public void bindFlightInfo(OtaFlightInfo flightInfo, BaseViewHolderAdapter.ViewHolder viewHolder) {
        if (PatchProxy.isSupport(new Object[]{flightInfo, viewHolder}, this, changeQuickRedirect, false, "1b050651b3e78dbd3f0a50c1e22a7407", 4611686018427387904L, new Class[]{OtaFlightInfo.class, BaseViewHolderAdapter.ViewHolder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{flightInfo, viewHolder}, this, changeQuickRedirect, false, "1b050651b3e78dbd3f0a50c1e22a7407", new Class[]{OtaFlightInfo.class, BaseViewHolderAdapter.ViewHolder.class}, Void.TYPE);
            return;
        }
        // Times are set as given, with no formatting here.
        viewHolder.setText(R.id.depart_time, flightInfo.getDepartTime());
        viewHolder.setText(R.id.arrive_time, flightInfo.getArriveTime());
        ActiveTag activeTag = flightInfo.getSpecialActiveTag();
        // bindActivityTag looks up the a1_left, a1_right and a1_single_text children inside this
        // group.
        ViewGroup viewGroup = (ViewGroup) viewHolder.getView(R.id.a1);
        bindActivityTag(activeTag, viewGroup);
        // Tags a1 and a2 never show together, and a1 wins. Once a1 is VISIBLE, a2 is set GONE
        // without being bound.
        if (viewHolder.getView(R.id.a1).getVisibility() == View.VISIBLE) {
            viewHolder.getView(R.id.a2).setVisibility(View.GONE);
        } else {
            bindTag(flightInfo.getSpecialTypeTag(), (TextView) viewHolder.getView(R.id.a2), false);
        }
        // a3 gets a 4 dp top margin when neither a1 nor a2 is visible and 7 dp when either is, for
        // example 7 dp when only a1 shows.
        if (viewHolder.getView(R.id.a2).getVisibility() != View.VISIBLE && viewHolder.getView(R.id.a1).getVisibility() != View.VISIBLE) {
            setTopMargin(viewHolder.getView(R.id.a3), 4f);
        } else {
            setTopMargin(viewHolder.getView(R.id.a3), 7f);
        }
        ActiveTag activeTagA3 = flightInfo.getServiceTag();
        TextView textView = (TextView) viewHolder.getView(R.id.a3);
        // The a3 service tag is bound inline with its own PatchProxy check; unlike bindTag, it
        // also sets text size and padding by tag type.
        if (PatchProxy.isSupport(new Object[]{activeTagA3, textView}, this, changeQuickRedirect, false, "2607bfa3e2f4791adbbd0bb89a76ad2d", 4611686018427387904L, new Class[]{ActiveTag.class, TextView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activeTagA3, textView}, this, changeQuickRedirect, false, "2607bfa3e2f4791adbbd0bb89a76ad2d", new Class[]{ActiveTag.class, TextView.class}, Void.TYPE);
        } else {
            textView.setVisibility(View.GONE);
            if (activeTagA3 != null) {
                // The tag needs non-empty content1 to show; type and color alone do not make it
                // visible.
                String content1 = activeTagA3.getContent1();
                if (!TextUtils.isEmpty(content1)) {
                    textView.setVisibility(View.VISIBLE);
                    // The stroke is 0.5 dp wide by default, 0 for type "4". The background
                    // must be a GradientDrawable or the cast fails. mutate() keeps this stroke
                    // from spreading to other views that share the same drawable resource.
                    float strokeWidthDp = 0.5f;
                    // Type "4" gets the 12 sp dimension and no padding; any other type, null
                    // included, gets 10 sp with 4 dp left and right and 2 dp top and bottom.
                    // getDimensionPixelSize already returns pixels, hence COMPLEX_UNIT_PX so the
                    // size is not scaled twice.
                    if ("4".equals(activeTagA3.getType())) {
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.context.getResources().getDimensionPixelSize(R.dimen.trip_flight_compat_sp_12));
                        textView.setPadding(0, 0, 0, 0);
                        strokeWidthDp = 0.0f;
                    } else {
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.context.getResources().getDimensionPixelSize(R.dimen.trip_flight_compat_sp_10));
                        textView.setPadding(CompatDisplayUtils.dp2px(this.context, 4.0f), CompatDisplayUtils.dp2px(this.context, 2.0f), CompatDisplayUtils.dp2px(this.context, 4.0f), CompatDisplayUtils.dp2px(this.context, 2.0f));
                    }
                    ((GradientDrawable) textView.getBackground().mutate()).setStroke(CompatDisplayUtils.dp2px(this.context, strokeWidthDp), ColorUtils.parseColor(this.context, activeTagA3.getColor(), R.color.trip_flight_theme_text_color));
                    // The text takes the same parsed color as the stroke.
                    textView.setTextColor(ColorUtils.parseColor(this.context, activeTagA3.getColor(), R.color.trip_flight_theme_text_color));
                    textView.setText(content1);
                }
            }
        }
        // The a4 price tag is bound without a stroke, so only its text color follows the tag.
        bindTag(flightInfo.getSpecialPriceTag(), (TextView) viewHolder.getView(R.id.a4), false);
        ActiveTag activeTagA5 = flightInfo.getCellTag();
        CornerMarkView cornerMarkView = (CornerMarkView) viewHolder.getView(R.id.a5);
        if (PatchProxy.isSupport(new Object[]{activeTagA5, cornerMarkView}, this, changeQuickRedirect, false, "5ae864ae6e29a844ba49de5f2e0cf0c5", 4611686018427387904L, new Class[]{ActiveTag.class, CornerMarkView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activeTagA5, cornerMarkView}, this, changeQuickRedirect, false, "5ae864ae6e29a844ba49de5f2e0cf0c5", new Class[]{ActiveTag.class, CornerMarkView.class}, Void.TYPE);
        } else {
            // Hidden first and shown only when content1 is non-empty; with an empty color the
            // corner mark's background is left as it was.
            cornerMarkView.setVisibility(View.GONE);
            if (activeTagA5 != null) {
                String content1 = activeTagA5.getContent1();
                if (!TextUtils.isEmpty(content1)) {
                    cornerMarkView.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(activeTagA5.getColor())) {
                        cornerMarkView.setBackgroundColorByName(activeTagA5.getColor(), R.color.trip_flight_theme_text_color);
                    }
                    cornerMarkView.setText(content1);
                }
            }
        }
        // a6 is the only tag bound through bindTag with showStroke true, so its background stroke
        // takes the tag color too.
        bindTag(flightInfo.getDiscountProduct(), (TextView) viewHolder.getView(R.id.a6), true);
    }

    /**
     * Chooses one of three layouts for the a1 group. With both contents, a1_left shows content1 on
     * a background filled with the tag color and a1_right shows content2 with a colored stroke and
     * text. With only content1, a1_single_text shows it filled with the color and in white text.
     * With only content2, a1_single_text shows it on a white fill with colored stroke and text.
     * With neither, or a null tag, the group stays GONE.
     */
    private void bindActivityTag(ActiveTag activeTag, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{activeTag, viewGroup}, this, changeQuickRedirect, false, "0aab5721a32e972ed17244ab5197076c", 4611686018427387904L, new Class[]{ActiveTag.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activeTag, viewGroup}, this, changeQuickRedirect, false, "0aab5721a32e972ed17244ab5197076c", new Class[]{ActiveTag.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        viewGroup.setVisibility(View.GONE);
        if (activeTag != null) {
            if (!TextUtils.isEmpty(activeTag.getContent1()) && !TextUtils.isEmpty(activeTag.getContent2())) {
                viewGroup.setVisibility(View.VISIBLE);
                viewGroup.findViewById(R.id.a1_left).setVisibility(View.VISIBLE);
                viewGroup.findViewById(R.id.a1_right).setVisibility(View.VISIBLE);
                viewGroup.findViewById(R.id.a1_single_text).setVisibility(View.GONE);
                TextView textView = (TextView) viewGroup.findViewById(R.id.a1_left);
                // An empty color leaves both backgrounds and the right text color untouched, so
                // they keep whatever they held before.
                if (!TextUtils.isEmpty(activeTag.getColor())) {
                    ((GradientDrawable) textView.getBackground().mutate()).setColor(ColorUtils.parseColor(this.context, activeTag.getColor(), R.color.trip_flight_theme_text_color));
                }
                textView.setText(activeTag.getContent1());
                TextView rightView = (TextView) viewGroup.findViewById(R.id.a1_right);
                if (!TextUtils.isEmpty(activeTag.getColor())) {
                    ((GradientDrawable) rightView.getBackground().mutate()).setStroke(CompatDisplayUtils.dp2px(this.context, 0.5f), ColorUtils.parseColor(this.context, activeTag.getColor(), R.color.trip_flight_theme_text_color));
                    rightView.setTextColor(ColorUtils.parseColor(this.context, activeTag.getColor(), R.color.trip_flight_theme_text_color));
                }
                rightView.setText(activeTag.getContent2());
            } else if (!TextUtils.isEmpty(activeTag.getContent1())) {
                viewGroup.setVisibility(View.VISIBLE);
                viewGroup.findViewById(R.id.a1_left).setVisibility(View.GONE);
                viewGroup.findViewById(R.id.a1_right).setVisibility(View.GONE);
                viewGroup.findViewById(R.id.a1_single_text).setVisibility(View.VISIBLE);
                TextView singleTextView = (TextView) viewGroup.findViewById(R.id.a1_single_text);
                // Only the shown child is styled; a1_left and a1_right keep their last styling
                // while hidden.
                if (!TextUtils.isEmpty(activeTag.getColor())) {
                    GradientDrawable gradientDrawable = (GradientDrawable) singleTextView.getBackground().mutate();
                    gradientDrawable.setColor(ColorUtils.parseColor(this.context, activeTag.getColor(), R.color.trip_flight_theme_text_color));
                    gradientDrawable.setStroke(CompatDisplayUtils.dp2px(this.context, 0.5f), ColorUtils.parseColor(this.context, activeTag.getColor(), R.color.trip_flight_theme_text_color));
                    singleTextView.setTextColor(this.context.getResources().getColor(R.color.trip_flight_white));
                }
                singleTextView.setText(activeTag.getContent1());
            } else if (!TextUtils.isEmpty(activeTag.getContent2())) {
                viewGroup.setVisibility(View.VISIBLE);
                viewGroup.findViewById(R.id.a1_left).setVisibility(View.GONE);
                viewGroup.findViewById(R.id.a1_right).setVisibility(View.GONE);
                viewGroup.findViewById(R.id.a1_single_text).setVisibility(View.VISIBLE);
                TextView singleTextView = (TextView) viewGroup.findViewById(R.id.a1_single_text);
                // Here the fill is white and the tag color goes to the stroke and text, the
                // reverse of the content1-only case.
                if (!TextUtils.isEmpty(activeTag.getColor())) {
                    GradientDrawable gradientDrawable = (GradientDrawable) singleTextView.getBackground().mutate();
                    gradientDrawable.setColor(this.context.getResources().getColor(R.color.trip_flight_white));
                    gradientDrawable.setStroke(CompatDisplayUtils.dp2px(this.context, 0.5f), ColorUtils.parseColor(this.context, activeTag.getColor(), R.color.trip_flight_theme_text_color));
                    singleTextView.setTextColor(ColorUtils.parseColor(this.context, activeTag.getColor(), R.color.trip_flight_theme_text_color));
                }
                singleTextView.setText(activeTag.getContent2());
            }
        }
    }

    /**
     * Shows content1 if non-empty, else leaves the view GONE. A non-empty color sets the text
     * color and, when showStroke is true, a 0.5 dp stroke on the mutated GradientDrawable
     * background; an empty color leaves text color and background as they were.
     */
    public final void bindTag(ActiveTag activeTag, TextView textView, boolean showStroke) {
        // The boolean is passed to PatchProxy boxed as a Byte, 1 for true and 0 for false.
        if (PatchProxy.isSupport(new Object[]{activeTag, textView, new Byte(showStroke ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "be1abe78b271175f6bb6cb274a1375f9", 4611686018427387904L, new Class[]{ActiveTag.class, TextView.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activeTag, textView, new Byte(showStroke ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "be1abe78b271175f6bb6cb274a1375f9", new Class[]{ActiveTag.class, TextView.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        textView.setVisibility(View.GONE);
        if (activeTag != null) {
            String content1 = activeTag.getContent1();
            if (!TextUtils.isEmpty(content1)) {
                textView.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(activeTag.getColor())) {
                    if (showStroke) {
                        ((GradientDrawable) textView.getBackground().mutate()).setStroke(CompatDisplayUtils.dp2px(this.context, 0.5f), ColorUtils.parseColor(this.context, activeTag.getColor(), R.color.trip_flight_theme_text_color));
                    }
                    textView.setTextColor(ColorUtils.parseColor(this.context, activeTag.getColor(), R.color.trip_flight_theme_text_color));
                }
                textView.setText(content1);
            }
        }
    }

    /**
     * Sets the view's top margin to marginDp dp. The view's layout params must be MarginLayoutParams.
     */
    public final void setTopMargin(View view, float marginDp) {
        if (PatchProxy.isSupport(new Object[]{view, new Float(marginDp)}, this, changeQuickRedirect, false, "dd7bd8ab2edafa4c7be58c5e5948a126", 4611686018427387904L, new Class[]{View.class, Float.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, new Float(marginDp)}, this, changeQuickRedirect, false, "dd7bd8ab2edafa4c7be58c5e5948a126", new Class[]{View.class, Float.TYPE}, Void.TYPE);
            return;
        }
        // The cast throws ClassCastException for other layout params. setLayoutParams is called
        // after changing topMargin so the view requests a new layout; editing the field alone
        // would not trigger one.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        marginLayoutParams.topMargin = CompatDisplayUtils.dp2px(this.context, marginDp);
        view.setLayoutParams(marginLayoutParams);
    }
}
