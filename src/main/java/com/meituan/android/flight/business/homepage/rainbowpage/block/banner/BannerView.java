/*
 * Builds one full-size ImageView the first time the view layer is requested, and redraws it
 * whenever the banner list is set or refresh is called. Both paths meet in refresh, which does
 * nothing until the image view exists, so banners set early are drawn once createViewLayer runs. A
 * tap reads the first banner's redirect URL at that moment and opens the web page with that URL as
 * an extra.
 */
package com.meituan.android.flight.business.homepage.rainbowpage.block.banner;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.meituan.android.flight.model.bean.homepage.BannerInfo;
import com.meituan.android.hplus.ripper.block.RipperViewBlock;
import com.meituan.android.trafficayers.common.utils.IntentUtils;
import com.meituan.android.trafficayers.utils.CollectionUtils;
import com.meituan.android.trafficayers.utils.TipViewUtils;

import java.util.List;

/**
 * The rainbow home page's banner: the first banner of the initial request, which opens its page
 * when tapped. Hidden while there is none.
 */
public class BannerView implements RipperViewBlock {
    private final Context context;
    private ImageView imageView;
    private List<BannerInfo> banners;

    public BannerView(Context context) {
        this.context = context;
    }

    @Override
    public View createViewLayer(Bundle savedInstanceState, ViewGroup parent) {
        // The image view is built once and reused, so repeated createViewLayer calls return the
        // same view with a single click listener.
        if (imageView == null) {
            imageView = new ImageView(context);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openBanner();
                }
            });
        }
        refresh();
        return imageView;
    }

    public void setBanners(List<BannerInfo> banners) {
        this.banners = banners;
        refresh();
    }

    @Override
    public void refresh() {
        if (imageView == null) {
            return;
        }
        // Only the first banner is shown; a list whose first entry is null hides the view just as
        // an empty list does.
        if (CollectionUtils.isEmpty(banners) || banners.get(0) == null) {
            imageView.setVisibility(View.GONE);
            return;
        }
        imageView.setVisibility(View.VISIBLE);
        TipViewUtils.loadImage(context, banners.get(0).getImageUrl(), 0, imageView);
    }

    private void openBanner() {
        String url = CollectionUtils.isEmpty(banners) ? null : banners.get(0).getRedirectUrl();
        // An empty or missing URL makes the tap do nothing.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new IntentUtils.IntentBuilder("web").build();
        intent.putExtra("url", url);
        context.startActivity(intent);
    }
}
