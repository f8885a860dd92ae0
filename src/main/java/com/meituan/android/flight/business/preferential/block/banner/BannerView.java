/*
 * Shows the banner list as an auto-scrolling pager with a circle indicator, hidden until data
 * arrives. createView inflates the layout and starts it GONE. updateView reads bannerResult from
 * the shared BannerModel, keeps the view GONE for null or empty data, and otherwise builds a
 * BannerPagerAdapter, attaches it and the indicator, and starts scrolling. onPageScrolled jumps
 * from the edge pages to inner pages without animation so the pager appears to loop, and banner
 * clicks send an analytics event. createView must run before updateView, which uses the views and
 * the context it stores.
 */
package com.meituan.android.flight.business.preferential.block.banner;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.meituan.android.flight.R;
import com.meituan.android.flight.business.homepage.adapter.BannerPagerAdapter;
import com.meituan.android.flight.business.preferential.bean.FlightBanner;
import com.meituan.android.flight.business.preferential.bean.FlightBannerResult;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlockState;
import com.meituan.android.trafficayers.base.ripper.block.RipperViewBlock;
import com.meituan.android.trafficayers.utils.AnalyticsUtils;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.flight.views.AutoScrollView.AutoScrollViewPager;
import com.meituan.android.flight.views.viewpagerindicator.CirclePageIndicator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 自定义BannerView,定义了viewpager ,indicator
 *
 */
public final class BannerView extends RipperViewBlock<BannerModel> implements
        ViewPager.OnPageChangeListener, BannerPagerAdapter.OnBannerClickListener {

    /**
     * change id
     */
    public static ChangeQuickRedirect changeQuickRedirect;


    /**
     * viewpager
     */
    private AutoScrollViewPager viewPager;

    /**
     * circle indicator
     */
    private CirclePageIndicator indicator;

    /**
     * root view
     */
    private View rootView;

    /**
     * context
     */
    private Context context;

    /**
     * Constructor of constructing BannerView with a context
     *
     * @param context context
     */
    public BannerView(Context context) {
        // The context field is not set here; createView takes it from the parent, and updateView
        // builds the adapter with that value.
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "4421f2d20e2f789d297c2422bbaa8207", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "4421f2d20e2f789d297c2422bbaa8207", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public final View createView(Bundle bundle, ViewGroup parent) {
        // A redirected call returns the dispatched view and skips the inflation and field setup
        // below.
        if (PatchProxy.isSupport(new Object[]{bundle, parent}, this, changeQuickRedirect, false, "40f16a5ab6219a12b5f7f0c77b1dc1fc",
                4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{bundle, parent}, this, changeQuickRedirect, false,
                    "40f16a5ab6219a12b5f7f0c77b1dc1fc", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        //保存一份context
        this.context = parent.getContext();
        //1、inflater block
        rootView = LayoutInflater.from(context).inflate(R.layout.trip_flight_preferential_banner_block, parent, false);
        //2、拿到viewPager
        viewPager = (AutoScrollViewPager) rootView.findViewById(R.id.view_pager);
        //3、拿到指示器
        indicator = (CirclePageIndicator) rootView.findViewById(R.id.indicator);
        // 默认隐藏，有数据才展示
        rootView.setVisibility(View.GONE);
        //返回根布局
        return rootView;
    }

    @Override
    public RipperBlockState getBlockState() {
        // Returns the lazily created BannerModel, so the base class, this view and the presenter
        // all work on one state object.
        return getBannerModel();
    }

    /**
     * 获取数据模型
     *
     * @return BannerModel
     */
    public final BannerModel getBannerModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6645779a2e0db22cedb011bfb1ce1227", 4611686018427387904L, new Class[0], BannerModel.class)) {
            return (BannerModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6645779a2e0db22cedb011bfb1ce1227", new Class[0], BannerModel.class);
        }
        // The model is created on first access and then reused, so presenter and view share the
        // same bannerResult no matter which of them asks first.
        if (state == null) {
            state = new BannerModel();
        }
        return (BannerModel) state;
    }


    @Override
    public void updateView(View view, Bundle bundle, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{view, bundle, parent}, this, changeQuickRedirect, false, "9ebc75237f576306484eff20f2ef42ac",
                4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, parent}, this, changeQuickRedirect, false,
                    "9ebc75237f576306484eff20f2ef42ac", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        FlightBannerResult bannerResult = getBannerModel().bannerResult;
        // 0.验证当前数据是否有效
        if (bannerResult == null || CollectionUtils2.isEmpty(bannerResult.getBannerInfo())) {
            // GONE rather than INVISIBLE, so an empty banner takes no space on the page.
            rootView.setVisibility(View.GONE);
        } else {
            // 1.展示出来
            rootView.setVisibility(View.VISIBLE);
            // 2.设置数据
            BannerPagerAdapter pagerAdapter = new BannerPagerAdapter(context,
                    bannerResult.getBannerInfo(), false, ImageView.ScaleType.FIT_XY);
            // Clicks on a banner page reach onBannerClick through this listener field.
            pagerAdapter.listener = this;
            // The off-screen limit equals the adapter's page count, so every page stays built and
            // the looping jumps do not recreate pages.
            viewPager.setOffscreenPageLimit(pagerAdapter.getCount());

            viewPager.startAutoScroll();
            // Setting a new adapter replaces any earlier one, so a later update shows the latest
            // banner list.
            viewPager.setAdapter(pagerAdapter);
            indicator.setViewPager(viewPager);
            // requestLayout makes the indicator measure again for the new page count.
            indicator.requestLayout();

            // 监听viewPager滑动
            viewPager.addOnPageChangeListener(this);
            // 设置轮播时间
            viewPager.setInterval(3500);
            // 设置viewpager切换速度
            viewPager.setAutoScrollDurationFactor(2.0);
            // 设置初始页
            viewPager.setCurrentItem(1);
        }
    }

    @Override
    public void onBannerClick(int position, FlightBanner banner) {
        // Position and banner are not used, so every click records the same area/banner event.
        if (PatchProxy.isSupport(new Object[]{position, banner}, this, changeQuickRedirect, false,
                "d6fb7f01b177b7e2e58f3d121910dc24",
                4611686018427387904L, new Class[]{int.class, FlightBanner.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{position, banner}, this, changeQuickRedirect, false,
                    "d6fb7f01b177b7e2e58f3d121910dc24", new Class[]{int.class, FlightBanner.class}, Void.TYPE);
            return;
        }
        // 添加点击统计
        AnalyticsUtils.track("D", new String[]{"area", "banner"});
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (PatchProxy.isSupport(new Object[]{position, positionOffset, positionOffsetPixels}, this, changeQuickRedirect, false,
                "822fbaab00aa6f9fd0ed528a9d84a75f",
                4611686018427387904L, new Class[]{int.class, float.class, int.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{position, positionOffset, positionOffsetPixels}, this, changeQuickRedirect, false,
                    "822fbaab00aa6f9fd0ed528a9d84a75f", new Class[]{int.class, float.class, int.class}, Void.TYPE);
            return;
        }
        // 该方法的作用就是当viewPager滑动到两边时，循环到其他的位置
        if (viewPager != null && viewPager.getAdapter() != null && positionOffsetPixels == 0) {
            int count = viewPager.getAdapter().getCount();
            if (count > 1) {
                // With count 5, resting on page 0 jumps to page 3 and resting on page 4 jumps to
                // page 1, both without animation; this only looks seamless when the pages at 0 and
                // count-2, and at count-1 and 1, look alike. With a single page, count is 1 and no
                // jump happens.
                if (position == 0) {
                    viewPager.setCurrentItem(count - 2, false);
                } else if (position == count - 1) {
                    viewPager.setCurrentItem(1, false);
                }
            }
        }
    }

    /**
     * Selection is not handled; the looping depends only on the scroll position reported above.
     */
    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
