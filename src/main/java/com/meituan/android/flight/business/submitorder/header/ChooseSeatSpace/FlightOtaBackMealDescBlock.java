/*
 * A RelativeLayout block that shows meal descriptions on a back page, with a return button, a
 * loading, content and error state, and a header that fades in as the user scrolls. initViews
 * inflates the layout once from every constructor and then wires three listeners. The
 * global-layout listener recomputes scrollRange, and the scroll callback reads scrollRange and
 * otaDetail to set the divider and the header alpha. Callers set the back callback, switch states
 * with setBackMealDescState and fill description rows with bindSubContents. Each method first asks
 * PatchProxy whether a redirect is registered; if so, the call is forwarded and the body is
 * skipped.
 */
package com.meituan.android.flight.business.submitorder.header.ChooseSeatSpace;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.android.flight.R;
import com.meituan.android.flight.model.bean.Desc;
import com.meituan.android.flight.model.bean.ota.OtaDetail;
import com.meituan.android.flight.views.ObservableScrollView.ObservableScrollView;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.utils.Strings;

import java.util.List;

public class FlightOtaBackMealDescBlock extends RelativeLayout implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;
    /**
     * Read only when the return button is clicked; while it is null the click does nothing.
     */
    private BackMealDescBlockCallBack callBack;
    /**
     * Scroll distance over which the header alpha climbs to 1, rewritten on every global layout;
     * it stays 0 until the first layout pass.
     */
    private int scrollRange = 0;
    /**
     * Stays null if the inflated layout has no R.id.ota_scroll, in which case no scroll or layout
     * listener is attached.
     */
    private ObservableScrollView scrollView;
    /**
     * Only the scroll callback reads this; while it is null or not flag-ship, the header alpha is
     * never changed and the divider is never hidden.
     */
    OtaDetail otaDetail;

    public interface BackMealDescBlockCallBack {
        void onBackClick();
    }

    public void setOtaBackMealDescBlockCallBack(BackMealDescBlockCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Header whose alpha the scroll callback drives, and whose bottom edge is one end of the
     * scrollRange measurement.
     */
    RelativeLayout backMealHeader;
    ImageView flagShipIcon;

    /**
     * The three constructors differ only in the super call; each inflates its views through
     * initViews unless PatchProxy takes over.
     */
    public FlightOtaBackMealDescBlock(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, "075e1713c0ea48e8241a735af33886b4", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "075e1713c0ea48e8241a735af33886b4", new Class[]{Context.class}, Void.TYPE);
        } else {
            initViews();
        }
    }

    public FlightOtaBackMealDescBlock(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, patchRedirect, false, "6548cd1c74fcd4b2c7872aa9f43c95d2", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, patchRedirect, false, "6548cd1c74fcd4b2c7872aa9f43c95d2", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        } else {
            initViews();
        }
    }

    public FlightOtaBackMealDescBlock(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, patchRedirect, false, "291b41647dfd95090956e814c277425d", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, patchRedirect, false, "291b41647dfd95090956e814c277425d", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
        } else {
            initViews();
        }
    }

    @SuppressWarnings("ConstantConditions")
    private void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "1170d692ac4601c11aae1b72dd102f95", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "1170d692ac4601c11aae1b72dd102f95", new Class[0], Void.TYPE);
            return;
        }
        // Inflating with attachToRoot true makes this view the parent, so the findViewById calls
        // below search the inflated children.
        LayoutInflater.from(getContext()).inflate(R.layout.trip_flight_ota_back_meal_layout, this, true);
        setBackgroundResource(R.color.white);
        backMealHeader = (RelativeLayout) findViewById(R.id.flight_back_meal_header);
        flagShipIcon = (ImageView) findViewById(R.id.flag_ship_icon);
        // The return button reports clicks through its own anonymous listener, not through this
        // class's onClick.
        findViewById(R.id.flight_back_meal_return).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "0aa6325a69eeb7daf4f2124df320b8ef", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "0aa6325a69eeb7daf4f2124df320b8ef", new Class[]{View.class}, Void.TYPE);
                } else if (null != callBack) {
                    callBack.onBackClick();
                }
            }
        });
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "6be12eadb2642f8548c435c8d5fc474b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "6be12eadb2642f8548c435c8d5fc474b", new Class[0], Void.TYPE);
            return;
        }
        scrollView = (ObservableScrollView) findViewById(R.id.ota_scroll);
        final View divider = findViewById(R.id.ota_back_meal_divider);
        if (null != scrollView) {
            getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public final void onGlobalLayout() {
                    if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "a28bacbea730cf9d8229f8d875198e36", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "a28bacbea730cf9d8229f8d875198e36", new Class[0], Void.TYPE);
                        return;
                    }
                    // The range runs from the back-meal header's bottom to the flag-ship header's
                    // bottom, capped at the content's maximum scroll. For example, bottoms of 600
                    // and 100 give 500, while a 1200 px layout in a 900 px scroll view allows only
                    // 300, so scrollRange becomes 300.
                    scrollRange = findViewById(R.id.flag_ship_ota_detail_header).getBottom() - backMealHeader.getBottom();
                    int maxScrollRange = findViewById(R.id.layout).getMeasuredHeight() - findViewById(R.id.ota_scroll).getMeasuredHeight();
                    scrollRange = Math.min(scrollRange, maxScrollRange);
                }
            });
            scrollView.setScrollViewCallbacks(new com.meituan.android.flight.views.ObservableScrollView.ScrollViewCallbacks() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public final void onScrollChanged(int scrollY, boolean b, boolean c) {
                    if (PatchProxy.isSupport(new Object[]{new Integer(scrollY), new Byte(b ? (byte) 1 : (byte) 0), new Byte(c ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "50921020f72ff003f40e77347046c038", 4611686018427387904L, new Class[]{int.class, boolean.class, boolean.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{new Integer(scrollY), new Byte(b ? (byte) 1 : (byte) 0), new Byte(c ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "50921020f72ff003f40e77347046c038", new Class[]{int.class, boolean.class, boolean.class}, Void.TYPE);
                        return;
                    }
                    // At the very top the divider is hidden, but only for flag-ship details. Once
                    // the view is scrolled, it is made visible again whenever isShown reports it
                    // as not shown.
                    if (scrollView.getScrollY() == 0) {
                        if (null != otaDetail && otaDetail.isFlagShip()) {
                            divider.setVisibility(View.INVISIBLE);
                        }
                    } else if (!divider.isShown()) {
                        divider.setVisibility(View.VISIBLE);
                    }
                    //开始渐变
                    if (null != otaDetail && otaDetail.isFlagShip()) {
                        //85-255
                        int alpha = scrollY == 0 ? 0 : (int) (85.0 + scrollY * 255.0 * 2.0 / scrollRange / 3.0);
                        // The min keeps the alpha at 1 once scrolling passes scrollRange.
                        backMealHeader.setAlpha((float) Math.min(1, alpha / 255.0));
                    }

                }
            });
        }
    }

    public final void scrollToTop() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "b922fa5112588de4d006de6dab4c4c18", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "b922fa5112588de4d006de6dab4c4c18", new Class[0], Void.TYPE);
        } else {
            // Uses scrollView without a null check, so it needs a layout that contains
            // R.id.ota_scroll.
            scrollView.setScrollY(0);
        }
    }

    @SuppressWarnings("ConstantConditions")
    void bindSubContents(ViewGroup container, List<Desc.SubContent> subContents) {
        if (PatchProxy.isSupport(new Object[]{container, subContents}, this, patchRedirect, false, "edb52b0d98c9d7166ea324c6be82c3a0", 4611686018427387904L, new Class[]{ViewGroup.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{container, subContents}, this, patchRedirect, false, "edb52b0d98c9d7166ea324c6be82c3a0", new Class[]{ViewGroup.class, List.class}, Void.TYPE);
            return;
        }
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        for (int i = 0; i < subContents.size(); i++) {
            RelativeLayout itemLayout = (RelativeLayout) inflater.inflate(R.layout.trip_flight_ota_detail_desc_item, container, false);
            Desc.SubContent subContent = subContents.get(i);
            TextView subTitleTV = (TextView) itemLayout.findViewById(R.id.sub_title);
            subTitleTV.setText(subContent.getTitle());
            // The content lines are joined with newlines into one string. When that string is
            // empty, the content view keeps its inflated text.
            String content = Strings.join("\n", subContent.getContent());
            if (!TextUtils.isEmpty(content)) {
                TextView contentTV = (TextView) itemLayout.findViewById(R.id.content);
                // Replaces each U+FFE5 currency character with the app's RMB symbol string.
                contentTV.setText(content.replaceAll("\\uffe5", getContext().getString(R.string.trip_flight_rmb_symbol)));// 处理特殊字符
            }
            ((TextView) itemLayout.findViewById(R.id.content)).setLineSpacing(7, 1);
            // Only the last row gets a 6 dp bottom margin. Its LinearLayout params assume the
            // container lays its children out as a LinearLayout.
            if (i == subContents.size() - 1) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.bottomMargin = DisplayUtils.dp2px(getContext(), 6);
                container.addView(itemLayout, layoutParams);
            } else {
                container.addView(itemLayout);
            }
        }
    }

    /**
     * Exactly one of the three panels ends up visible: state 0 shows loading, 1 shows content and
     * 2 shows error. Any other value hides all three (GONE).
     */
    public void setBackMealDescState(int state) {
        if (PatchProxy.isSupport(new Object[]{state}, this, patchRedirect, false, "fed56ca405e0cd48173bbf0b5527e5b1", 4611686018427387904L, new Class[]{int.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{state}, this, patchRedirect, false, "fed56ca405e0cd48173bbf0b5527e5b1", new Class[]{int.class}, Void.TYPE);
            return;
        }
        boolean showLoading = false;
        boolean showContent = false;
        boolean showError = false;
        switch (state) {
            case 0:
                showLoading = true;
                break;
            case 1:
                showContent = true;
                break;
            case 2:
                showError = true;
                break;
            default:
                break;
        }
        findViewById(R.id.back_meal_progress).setVisibility(showLoading ? VISIBLE : GONE);
        findViewById(R.id.flight_back_meal_content).setVisibility(showContent ? VISIBLE : GONE);
        findViewById(R.id.back_meal_error).setVisibility(showError ? VISIBLE : GONE);
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "b98730220fa376a2a5db115f6b2d30a3", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "b98730220fa376a2a5db115f6b2d30a3", new Class[]{View.class}, Void.TYPE);
        }
    }
}
