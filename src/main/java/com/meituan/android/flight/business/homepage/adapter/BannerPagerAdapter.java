/*
 * Supplies a ViewPager with banner pages that loop: when there is more than one banner, a copy of
 * the last banner sits before the first and a copy of the first sits after the last, so getCount
 * and instantiateItem map adapter positions to banners with an offset of one. The constructors
 * inflate one page view per position up front. instantiateItem fills and attaches that view,
 * destroyItem detaches it, and the same view is reused the next time its position is shown.
 * notifyDataSetChanged sets pendingRefreshCount so that the next getItemPosition calls make the
 * pager rebuild its pages. Each page loads its image, shows or hides a tab background, and on
 * click notifies listener and opens the banner's redirect URL.
 */
package com.meituan.android.flight.business.homepage.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.meituan.android.flight.R;
import com.meituan.android.flight.business.preferential.bean.FlightBanner;
import com.meituan.android.trafficayers.common.utils.RouteBuilder;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.trafficayers.utils.ImageUtils;
import com.meituan.hydra.runtime.Transformer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public final class BannerPagerAdapter extends PagerAdapter {
    /**
     * When PatchProxy.isSupport reports a replacement for a method through this field, that method
     * forwards its arguments to PatchProxy.accessDispatch and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * After construction this is never null or empty, because a null or empty list is replaced by
     * a list holding one blank FlightBanner.
     */
    private List<FlightBanner> banners;
    /**
     * This is optional; when it is null, a click only follows the redirect URL.
     */
    public OnBannerClickListener listener;
    /**
     * Holds one pre-inflated page per adapter position, indexed by the position that
     * instantiateItem receives; its size is set once in the constructor.
     */
    private List<View> pageViews;
    private boolean showTabBackground;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Counts how many more getItemPosition calls return POSITION_NONE; notifyDataSetChanged sets
     * it to getCount and each call lowers it toward zero.
     */
    private int pendingRefreshCount;
    /**
     * When this is null, the ImageView keeps whatever scale type the layout gives it.
     */
    private ImageView.ScaleType scaleType;

    /**
     * These static accessors let the anonymous load and click callbacks in instantiateItem read
     * this adapter's fields.
     */
    public static boolean isShowTabBackground(BannerPagerAdapter bannerPagerAdapter) {
        return bannerPagerAdapter.showTabBackground;
    }

    public static Context getContext(BannerPagerAdapter bannerPagerAdapter) {
        return bannerPagerAdapter.context;
    }

    public static OnBannerClickListener getListener(BannerPagerAdapter bannerPagerAdapter) {
        return bannerPagerAdapter.listener;
    }

    public BannerPagerAdapter(Context context, List<FlightBanner> list, boolean showTabBackground) {
        if (PatchProxy.isSupport(new Object[]{context, list, new Byte(showTabBackground ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "5a9315de9788a44f8f96ec35623893d2", 6917529027641081856L, new Class[]{Context.class, List.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, list, new Byte(showTabBackground ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "5a9315de9788a44f8f96ec35623893d2", new Class[]{Context.class, List.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        this.pendingRefreshCount = 0;
        this.context = context;
        this.banners = list;
        this.showTabBackground = showTabBackground;
        // A null or empty list becomes one blank banner, so getCount returns 1 and instantiateItem
        // always has an element to read.
        if (CollectionUtils2.isEmpty(this.banners)) {
            this.banners = new ArrayList();
            this.banners.add(new FlightBanner());
        }
        this.pageViews = new ArrayList();
        LayoutInflater from = LayoutInflater.from(context);
        Transformer.collectInflater("com.meituan.android.flight.business.homepage.adapter.BannerPagerAdapter", from);
        this.inflater = from;
        // getCount reads the final banners list here, so three banners give five pages and one
        // banner gives one page.
        for (int i = 0; i < getCount(); i++) {
            this.pageViews.add(this.inflater.inflate(R.layout.trip_flight_layout_banner, (ViewGroup) null, false));
        }
    }

    public BannerPagerAdapter(Context context, List<FlightBanner> list, boolean showTabBackground, ImageView.ScaleType scaleType) {
        // The three-argument constructor runs first and inflates the pages; scaleType is only read
        // later in instantiateItem, so setting it afterwards still takes effect.
        this(context, list, showTabBackground);
        if (PatchProxy.isSupport(new Object[]{context, list, (byte) 0, scaleType}, this, changeQuickRedirect, false, "66c24abcc750766e121da54645eac021", 6917529027641081856L, new Class[]{Context.class, List.class, Boolean.TYPE, ImageView.ScaleType.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, list, (byte) 0, scaleType}, this, changeQuickRedirect, false, "66c24abcc750766e121da54645eac021", new Class[]{Context.class, List.class, Boolean.TYPE, ImageView.ScaleType.class}, Void.TYPE);
        } else {
            this.scaleType = scaleType;
        }
    }

    @Override // android.support.v4.view.PagerAdapter
    public final void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        if (PatchProxy.isSupport(new Object[]{viewGroup, Integer.valueOf(i), obj}, this, changeQuickRedirect, false, "2a682ab253eb0481959de3d6a5e99da1", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewGroup, Integer.valueOf(i), obj}, this, changeQuickRedirect, false, "2a682ab253eb0481959de3d6a5e99da1", new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE);
        } else {
            // The view stays in pageViews. Removing it from the pager is what lets instantiateItem
            // add the same view again, since a View can have only one parent.
            viewGroup.removeView((View) obj);
        }
    }

    @Override // android.support.v4.view.PagerAdapter
    public final void notifyDataSetChanged() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "98c376acad9998bad72cf71916ea4a9c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "98c376acad9998bad72cf71916ea4a9c", new Class[0], Void.TYPE);
            return;
        }
        // Marks every page currently counted for rebuild before the superclass makes the pager ask
        // for positions again.
        this.pendingRefreshCount = getCount();
        super.notifyDataSetChanged();
    }

    @Override // android.support.v4.view.PagerAdapter
    public final int getItemPosition(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "086c06e7b738529bc286e44f1d7e0c39", 4611686018427387904L, new Class[]{Object.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "086c06e7b738529bc286e44f1d7e0c39", new Class[]{Object.class}, Integer.TYPE)).intValue();
        } else if (this.pendingRefreshCount > 0) {
            // POSITION_NONE: forces pages to be recreated after a data change
            this.pendingRefreshCount--;
            // Each call uses up one pending refresh: after notifyDataSetChanged with five pages,
            // the next five calls return -2 and later calls fall through to the superclass.
            return -2;
        } else {
            // With no refresh pending, the PagerAdapter default keeps the page where it is.
            return super.getItemPosition(obj);
        }
    }

    @Override // android.support.v4.view.PagerAdapter
    public final int getCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1ec9d7acf558e16235c322ac49cfa82d", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1ec9d7acf558e16235c322ac49cfa82d", new Class[0], Integer.TYPE)).intValue();
        }
        if (this.banners == null) {
            return 0;
        }
        // Two extra pages wrap around the ends for looping
        return this.banners.size() == 1 ? 1 : this.banners.size() + 2;
    }

    @Override // android.support.v4.view.PagerAdapter
    public final Object instantiateItem(ViewGroup viewGroup, int i) {
        View view;
        FlightBanner flightBanner;
        if (PatchProxy.isSupport(new Object[]{viewGroup, Integer.valueOf(i)}, this, changeQuickRedirect, false, "f99f9064abf8cf1373f00d0406c6750c", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{viewGroup, Integer.valueOf(i)}, this, changeQuickRedirect, false, "f99f9064abf8cf1373f00d0406c6750c", new Class[]{ViewGroup.class, Integer.TYPE}, Object.class);
        }
        // Positions wrap around the ends. With three banners, position 0 shows banner 2, positions
        // 1 to 3 show banners 0 to 2, and position 4 (getCount() - 1) shows banner 0.
        if (this.banners.size() != 1) {
            if (i == 0) {
                flightBanner = this.banners.get(this.banners.size() - 1);
            } else if (i == getCount() - 1) {
                flightBanner = this.banners.get(0);
            } else {
                flightBanner = this.banners.get(i - 1);
            }
        } else {
            // A single banner has exactly one page, at position 0, with no wrap copies.
            flightBanner = this.banners.get(0);
        }
        // Reuses the view that the constructor inflated for this position.
        View pageView = this.pageViews.get(i);
        ImageView imageView = (ImageView) pageView.findViewById(R.id.image);
        if (this.scaleType != null) {
            imageView.setScaleType(this.scaleType);
        }
        ImageView tabBackgroundView = (ImageView) pageView.findViewById(R.id.tab_view_bg);
        // This drawable is the page image when there is no URL, and it is also the placeholder
        // passed to loadImage while a URL loads.
        Drawable drawable = this.context.getResources().getDrawable(R.drawable.trip_flight_homepage_banner);
        String imageUrl = null;
        // Only the first image config is used; a missing config list or an empty URL falls back to
        // the drawable.
        FlightBanner.ImageConfigBean imageConfigBean = CollectionUtils2.isEmpty(flightBanner.getImageConfig()) ? null : flightBanner.getImageConfig().get(0);
        if (imageConfigBean != null) {
            imageUrl = imageConfigBean.getImageUrl();
        }
        // With no URL the tab background is set up at once; otherwise it is set up in the
        // onLoadFinish callback that is passed to loadImage.
        if (TextUtils.isEmpty(imageUrl)) {
            imageView.setImageDrawable(drawable);
            if (this.showTabBackground) {
                tabBackgroundView.setVisibility(View.VISIBLE);
                ImageUtils.applyTabBackground(this.context, imageView, tabBackgroundView);
            } else {
                tabBackgroundView.setVisibility(View.GONE);
            }
            view = pageView;
        } else {
            view = pageView;
            ImageUtils.loadImage(this.context, ImageUtils.formatImageUrl(imageConfigBean.getImageUrl(), "/0.360/"), drawable, imageView, true, false, new ImageUtils.LoadCallback() { // from class: com.meituan.android.flight.business.homepage.adapter.BannerPagerAdapter.1
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // com.meituan.android.trafficayers.utils.ImageUtils.LoadCallback
                public final void onLoadFinish() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "785f3734e4fda7cf6f43b927e25c3a47", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "785f3734e4fda7cf6f43b927e25c3a47", new Class[0], Void.TYPE);
                    } else if (BannerPagerAdapter.isShowTabBackground(BannerPagerAdapter.this)) {
                        tabBackgroundView.setVisibility(View.VISIBLE);
                        ImageUtils.applyTabBackground(BannerPagerAdapter.getContext(BannerPagerAdapter.this), imageView, tabBackgroundView);
                    } else {
                        tabBackgroundView.setVisibility(View.GONE);
                    }
                }
            });
        }
        // The click listener captures the adapter position and the chosen banner, so a wrap copy
        // reports its own position: with three banners, tapping position 4 reports i = 4 together
        // with banner 0.
        view.setOnClickListener(new View.OnClickListener() { // from class: com.meituan.android.flight.business.homepage.adapter.BannerPagerAdapter.2
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "d2cc012c9723fcfd50b132103303a96e", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "d2cc012c9723fcfd50b132103303a96e", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                if (BannerPagerAdapter.getListener(BannerPagerAdapter.this) != null) {
                    BannerPagerAdapter.getListener(BannerPagerAdapter.this).onBannerClick(i, flightBanner);
                }
                // The redirect is opened whether or not a listener is set. Any exception from
                // parsing the URL or starting the activity is caught and dropped, so the click
                // then does nothing more.
                if (!TextUtils.isEmpty(flightBanner.getRedirectUrl())) {
                    try {
                        RouteBuilder.IntentBuilder intentBuilder = new RouteBuilder.IntentBuilder(Uri.parse(flightBanner.getRedirectUrl()));
                        BannerPagerAdapter.getContext(BannerPagerAdapter.this).startActivity(intentBuilder.build());
                    } catch (Exception unused) {
                    }
                }
            }
        });
        // The returned view is the page's key object: isViewFromObject matches it by identity, and
        // destroyItem receives it back to remove it.
        viewGroup.addView(view);
        return view;
    }

    @Override // android.support.v4.view.PagerAdapter
    public final boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }

    /**
     * Receives callbacks through the public listener field. It is called before the redirect is
     * opened, with the adapter position and the banner shown at that position.
     */
    public interface OnBannerClickListener {
        void onBannerClick(int i, FlightBanner flightBanner);
    }
}
