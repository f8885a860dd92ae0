/*
 * Renders a travel-tip block: a title image plus a ViewFlipper holding one single-line text view
 * per news item. Each constructor, unless redirected by PatchProxy, inflates the layout into this
 * view and caches the image, flipper and click-area views. setTitleImage loads the tip's title
 * icon. setContent builds views through createNewsView and appends them to the flipper, so it
 * needs initView to have run first.
 */
package com.meituan.android.flight.business.homepage.newhomepage.block.content;

import android.content.Context;
import android.graphics.Color;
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
    public static ChangeQuickRedirect patchRedirect;
    private View clickArea;
    private ViewFlipper flipper;
    private ImageView titleImage;
    private View rootView;

    public TravelTipView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, "7c9e882d52703061c0609191a0d6414b", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "7c9e882d52703061c0609191a0d6414b", new Class[]{Context.class}, Void.TYPE);
        } else {
            initView();
        }
    }


    public TravelTipView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet}, this, patchRedirect, false, "14b838518f1a00bd7636cc0142a4c320", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet}, this, patchRedirect, false, "14b838518f1a00bd7636cc0142a4c320", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        } else {
            initView();
        }
    }


    public TravelTipView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet, new Integer(i)}, this, patchRedirect, false, "0695341ba64e17d4fde413c94f32b954", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet, new Integer(i)}, this, patchRedirect, false, "0695341ba64e17d4fde413c94f32b954", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
        } else {
            initView();
        }
    }

    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "81465d474192c5eb49f1afe0f114ad68", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "81465d474192c5eb49f1afe0f114ad68", new Class[0], Void.TYPE);
            return;
        }
        // Inflating with this view as parent attaches the layout's children here and returns this
        // view, so rootView refers to this view itself.
        this.rootView = LayoutInflater.from(getContext()).inflate(R.layout.trip_flight_traffic_home_page_travel_tip_view, this);
        this.titleImage = (ImageView) this.rootView.findViewById(R.id.title_image);
        this.flipper = (ViewFlipper) this.rootView.findViewById(R.id.travel_tip_flipper);
        this.clickArea = this.rootView.findViewById(R.id.click_area);
        setBackgroundColor(Color.WHITE);
    }

    /**
     * Loads the title icon only when its URL is non-empty, so an empty URL leaves whatever image
     * is already shown. A null newTip throws NullPointerException here.
     */
    private void setTitleImage(NewTip newTip) {
        if (PatchProxy.isSupport(new Object[]{newTip}, this, patchRedirect, false, "20706f03bd5ccf6225627001471184b9", 4611686018427387904L, new Class[]{NewTip.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{newTip}, this, patchRedirect, false, "20706f03bd5ccf6225627001471184b9", new Class[]{NewTip.class}, Void.TYPE);
        } else if (!TextUtils.isEmpty(newTip.getTitleIconUrl())) {
            TipViewUtils.loadImageWithOptions(getContext(), newTip.getTitleIconUrl(), 0, this.titleImage, true, true);
        }
    }

    /**
     * Adds one flipper child for each news item with a non-empty title and skips items whose title
     * is empty. Children are appended without removing earlier ones, so calling this twice shows
     * every item twice. A null news list or a null item throws NullPointerException.
     */
    private void setContent(NewTip newTip) {
        if (PatchProxy.isSupport(new Object[]{newTip}, this, patchRedirect, false, "e443d207e7e7e055fa7bc90c2c2f2a93", 4611686018427387904L, new Class[]{NewTip.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{newTip}, this, patchRedirect, false, "e443d207e7e7e055fa7bc90c2c2f2a93", new Class[]{NewTip.class}, Void.TYPE);
            return;
        }
        List<NewTip.News> newsList = newTip.getNewsList();
        int size = newTip.getNewsList().size();
        // Example: three items titled "A", "" and "C" give the flipper two children, "A" followed
        // by "C", in list order.
        for (int i = 0; i < size; i++) {
            NewTip.News news = newsList.get(i);
            if (!TextUtils.isEmpty(news.getTitle())) {
                this.flipper.addView(createNewsView(news));
            }
        }
    }

    /**
     * Builds a text view that fills its parent, is left-aligned and vertically centered, uses 13sp
     * text, and keeps a long title on one line with an ellipsis at the end.
     */
    private TextView createNewsView(NewTip.News news) {
        if (PatchProxy.isSupport(new Object[]{news}, this, patchRedirect, false, "0afa41b17682422706db0dd8eb7a7076", 4611686018427387904L, new Class[]{NewTip.News.class}, TextView.class)) {
            return (TextView) PatchProxy.accessDispatch(new Object[]{news}, this, patchRedirect, false, "0afa41b17682422706db0dd8eb7a7076", new Class[]{NewTip.News.class}, TextView.class);
        }
        TextView textView = new TextView(getContext());
        textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        textView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        textView.setTextSize(13.0f);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setText(news.getTitle());
        return textView;
    }
}
