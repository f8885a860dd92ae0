/*
 * Shows a title image above a ViewFlipper of one-line news headlines. The constructors inflate the
 * layout and bind its views through initViews, and setTitleImage loads the tip's icon. setContent
 * appends one TextView, built by newFlipperChild, for each news entry with a non-empty title. The
 * click listener in TravelTipView$1 reads the displayed child through getViewFlipper, maps it back
 * to the titled entry of the same rank and reports that entry to a NewsClickListener.
 */
package com.meituan.android.flight.business.homepage.rainbowpage.block.content;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.meituan.android.flight.R;
import com.meituan.android.flight.model.bean.newhomepage.NewTip;
import com.meituan.android.trafficayers.utils.TipViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class TravelTipView extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private View rootView;
    private ImageView titleImage;
    /**
     * Package-private and also exposed through getViewFlipper, so the click listener can read
     * which child is shown.
     */
    ViewFlipper viewFlipper;
    View clickArea;

    /**
     * Static accessor that takes the view explicitly, so a null view throws NullPointerException.
     */
    public static ViewFlipper getViewFlipper(TravelTipView view) {
        return view.viewFlipper;
    }

    public TravelTipView(Context context) {
        super(context);
        // When PatchProxy reports a redirect, accessDispatch replaces initViews and no child views
        // are bound; the other constructors follow the same pattern.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "f42fe83cd1a1d477e839f7620affb1ea", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "f42fe83cd1a1d477e839f7620affb1ea", new Class[]{Context.class}, Void.TYPE);
        } else {
            initViews();
        }
    }

    public TravelTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "74a97af8a818f0e3ab251f050d4454ac", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "74a97af8a818f0e3ab251f050d4454ac", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        } else {
            initViews();
        }
    }

    public TravelTipView(Context context, AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "2da9d408e37e9bd6108fd16dd818cd30", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "2da9d408e37e9bd6108fd16dd818cd30", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
        } else {
            initViews();
        }
    }

    private void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5d4e72efbd07259816ae68ad9e514619", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5d4e72efbd07259816ae68ad9e514619", new Class[0], Void.TYPE);
            return;
        }

        // Inflating with this view as root attaches the layout and returns this view, so
        // findViewById below searches its children.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.trip_flight_traffic_home_page_travel_tip_view, this);
        titleImage = (ImageView) rootView.findViewById(R.id.title_image);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.travel_tip_flipper);
        clickArea = rootView.findViewById(R.id.click_area);
    }

    /**
     * newTip must be non-null; an empty icon URL loads nothing and leaves the title image as it
     * was.
     */
    void setTitleImage(NewTip newTip) {
        if (PatchProxy.isSupport(new Object[]{newTip}, this, changeQuickRedirect, false, "7612a9f1bfb6f61e6eb3a4d1c5c0d0d2", 4611686018427387904L, new Class[]{NewTip.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{newTip}, this, changeQuickRedirect, false, "7612a9f1bfb6f61e6eb3a4d1c5c0d0d2", new Class[]{NewTip.class}, Void.TYPE);
        } else if (!TextUtils.isEmpty(newTip.getTitleIconUrl())) {
            TipViewUtils.loadImage(getContext(), newTip.getTitleIconUrl(), 0, titleImage, true, true);
        }
    }

    /**
     * 将有标题的资讯逐条加入轮播
     */
    void setContent(NewTip newTip) {
        if (PatchProxy.isSupport(new Object[]{newTip}, this, changeQuickRedirect, false, "d6406f0ce66f9ddeb7777365c523248a", 4611686018427387904L, new Class[]{NewTip.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{newTip}, this, changeQuickRedirect, false, "d6406f0ce66f9ddeb7777365c523248a", new Class[]{NewTip.class}, Void.TYPE);
            return;
        }
        // newTip, its news list and every entry must be non-null. Children are appended without
        // clearing the flipper, so a second call shows each title twice. Example: titles ["A", "",
        // "B"] give two children, A and B, and showing child 1 maps back to list index 2.
        List<NewTip.News> newsList = newTip.getNewsList();
        int size = newTip.getNewsList().size();
        for (int i = 0; i < size; i++) {
            NewTip.News news = newsList.get(i);
            if (!TextUtils.isEmpty(news.getTitle())) {
                // Children keep the list order, which the click mapping relies on to find the
                // entry by rank.
                viewFlipper.addView(newFlipperChild(news));
            }
        }
    }

    private TextView newFlipperChild(NewTip.News news) {
        if (PatchProxy.isSupport(new Object[]{news}, this, changeQuickRedirect, false, "a34e838600fb00062462e43f37f1a7cd", 4611686018427387904L, new Class[]{NewTip.News.class}, TextView.class)) {
            return (TextView) PatchProxy.accessDispatch(new Object[]{news}, this, changeQuickRedirect, false, "a34e838600fb00062462e43f37f1a7cd", new Class[]{NewTip.News.class}, TextView.class);
        }
        TextView textView = new TextView(getContext());
        // Each title fills the flipper frame.
        textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        textView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        // The size 13 is in scaled pixels, the unit that setTextSize(float) uses.
        textView.setTextSize(13);
        // Together with END ellipsizing, a title too long for one line is cut and ends with an
        // ellipsis.
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setText(news.getTitle());
        return textView;
    }

    /**
     * position is the entry's index in the full news list, with untitled entries counted, and not
     * the flipper child index.
     */
    public interface NewsClickListener {
        void onClick(NewTip.News news, int position);
    }

}
