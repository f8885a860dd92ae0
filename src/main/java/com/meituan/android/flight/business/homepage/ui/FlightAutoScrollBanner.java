/*
 * A FrameLayout banner that inflates its own layout, then holds an AutoScrollViewPager, a
 * CirclePageIndicator and a promotion TextView, and implements the BannerPagerAdapter view-factory
 * and event interfaces plus the pager's page-change listener. Auto-scroll is started and stopped
 * through the pager, gated by canAutoScroll. Page callbacks jump from the padding pages at both
 * ends to real pages, map pager position i to data index i - 1, show the promotion tag for type 2
 * items and report selections to BannerCallBack. Adapter events are forwarded to the same callback
 * as clicks.
 */
package com.meituan.android.flight.business.homepage.ui;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.meituan.android.flight.R;
import com.meituan.android.flight.business.homepage.adapter.BannerPagerAdapter;
import com.meituan.android.flight.model.bean.homepage.BannerInfo;
import com.meituan.android.flight.views.AutoScrollView.AutoScrollViewPager;
import com.meituan.android.flight.views.viewpagerindicator.CirclePageIndicator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class FlightAutoScrollBanner extends FrameLayout implements BannerPagerAdapter.BannerEventListener, BannerPagerAdapter.BannerViewFactory, ViewPager.OnPageChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Gate read by startAutoScroll; each constructor sets it true unless PatchProxy redirects, and
     * setCanAutoScroll changes it.
     */
    private boolean canAutoScroll;
    /**
     * Pool of inflated banner pages, created on first use in createBannerViews and grown there but
     * not trimmed, so views are reused across later calls.
     */
    private List<View> bannerViews;
    public AutoScrollViewPager viewPager;
    public CirclePageIndicator indicator;
    /**
     * Data index (pager position minus one) of the last selection handled by onPageSelected. It
     * starts at 0, so a first onPageSelected(1) maps to index 0, matches, and is skipped.
     */
    public int lastPosition;
    private BannerCallBack callBack;
    public TextView promotionView;

    /**
     * Nothing to do on scroll-state changes; the end-page jump is handled in onPageScrolled.
     */
    @Override
    public void onPageScrollStateChanged(int i) {
    }

    public FlightAutoScrollBanner(Context context) {
        super(context);
        // When PatchProxy.isSupport reports a redirect, the rest of the constructor goes to
        // accessDispatch, so neither canAutoScroll nor initView is set up here; the same holds for
        // the other two constructors.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "8ec8953267cd71237bed921ab81246fe", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "8ec8953267cd71237bed921ab81246fe", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        this.canAutoScroll = true;
        initView();
    }

    public FlightAutoScrollBanner(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "c9972b729b046a55c0dcb1aa70acac04", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "c9972b729b046a55c0dcb1aa70acac04", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
            return;
        }
        this.canAutoScroll = true;
        initView();
    }

    public FlightAutoScrollBanner(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet, new Integer(i)}, this, changeQuickRedirect, false, "a80779750845b5b3a263c0398d1adb30", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet, new Integer(i)}, this, changeQuickRedirect, false, "a80779750845b5b3a263c0398d1adb30", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        this.canAutoScroll = true;
        initView();
    }

    @Override
    public final List<View> createBannerViews(List<BannerInfo> list, int i) {
        if (PatchProxy.isSupport(new Object[]{list, new Integer(i)}, this, changeQuickRedirect, false, "0565fb60d9908bd93deceb5e1a646231", 4611686018427387904L, new Class[]{List.class, Integer.TYPE}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{list, new Integer(i)}, this, changeQuickRedirect, false, "0565fb60d9908bd93deceb5e1a646231", new Class[]{List.class, Integer.TYPE}, List.class);
        }
        if (this.bannerViews == null) {
            this.bannerViews = new ArrayList();
        }
        LayoutInflater from = LayoutInflater.from(getContext());
        for (int size = this.bannerViews.size(); size < i; size++) {
            // Inflated with no root and attachToRoot false, so each view has no parent yet and can
            // be added to a container later.
            this.bannerViews.add(from.inflate(R.layout.trip_flight_layout_banner, null, false));
        }
        return this.bannerViews;
    }

    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5c36dde31473f6e3c723d9124fdf6cb6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5c36dde31473f6e3c723d9124fdf6cb6", new Class[0], Void.TYPE);
            return;
        }
        // Skipped when isInEditMode is true, so the layout editor shows only the empty frame.
        if (!isInEditMode()) {
            // attachToRoot true adds the layout's children directly to this FrameLayout, which
            // onFinishInflate then searches.
            LayoutInflater.from(getContext()).inflate(R.layout.trip_flight_home_auto_banner_layout, this, true);
        }
    }

    @Override
    public void onFinishInflate() {
        // Runs only when this view is itself inflated from XML; the lookups depend on initView
        // having already added the children in the constructor.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d79b7d7f39cb473d5a855df4f43b4546", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d79b7d7f39cb473d5a855df4f43b4546", new Class[0], Void.TYPE);
            return;
        }
        super.onFinishInflate();
        this.viewPager = (AutoScrollViewPager) findViewById(R.id.view_pager);
        this.indicator = (CirclePageIndicator) findViewById(R.id.indicator);
        this.promotionView = (TextView) findViewById(R.id.promotion);
    }

    /**
     * May be null; each use of callBack below checks for null first.
     */
    public void setCallBack(BannerCallBack bannerCallBack) {
        this.callBack = bannerCallBack;
    }

    public final void stopAutoScroll() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f589d4acf1b60c02945a7166f9fe92e0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f589d4acf1b60c02945a7166f9fe92e0", new Class[0], Void.TYPE);
        } else if (this.viewPager != null) {
            this.viewPager.stopAutoScroll();
        }
    }

    public final void startAutoScroll() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "12408d11c18d80d4ed88772ad163f593", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "12408d11c18d80d4ed88772ad163f593", new Class[0], Void.TYPE);
        } else if (this.viewPager != null) {
            // While canAutoScroll is false, start requests are ignored until
            // setCanAutoScroll(true).
            if (this.canAutoScroll) {
                this.viewPager.startAutoScroll();
            }
        }
    }

    public void setCanAutoScroll(boolean z) {
        if (PatchProxy.isSupport(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "db168b08f9526145998438c891c7d7ae", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "db168b08f9526145998438c891c7d7ae", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        // The flag is stored first so the startAutoScroll call below sees the new value.
        this.canAutoScroll = z;
        if (z) {
            startAutoScroll();
        } else {
            stopAutoScroll();
        }
    }

    @Override
    public void onPageScrolled(int i, float f, int i2) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i), new Float(f), new Integer(i2)}, this, changeQuickRedirect, false, "352a0af1c68f319177767572c91e5302", 4611686018427387904L, new Class[]{Integer.TYPE, Float.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), new Float(f), new Integer(i2)}, this, changeQuickRedirect, false, "352a0af1c68f319177767572c91e5302", new Class[]{Integer.TYPE, Float.TYPE, Integer.TYPE}, Void.TYPE);
        } else if (i2 == 0 && this.viewPager != null && this.viewPager.getAdapter() != null) {
            int count = this.viewPager.getAdapter().getCount();
            // Example with count 5 (positions 1 to 3 real, 0 and 4 padding): settling on 0 jumps
            // to 3 (count - 2), settling on 4 jumps to 1. With one page or none there is no jump.
            if (count > 1) {
                // Jump from the padding pages at both ends to the real page for endless scrolling
                if (i == 0) {
                    // The false argument turns off smooth scrolling, so the jump happens without
                    // animation.
                    this.viewPager.setCurrentItem(count - 2, false);
                } else if (i == count - 1) {
                    this.viewPager.setCurrentItem(1, false);
                }
            }
        }
    }

    @Override
    public void onPageSelected(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "19ed443e11679dae1bb0804d78e75475", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "19ed443e11679dae1bb0804d78e75475", new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (this.lastPosition != i - 1) {
            this.lastPosition = i - 1;
            BannerPagerAdapter adapter = (BannerPagerAdapter) this.viewPager.getAdapter();
            int index = i - 1;
            BannerInfo item;
            // Same lookup as the adapter's item accessor, done inline with its own PatchProxy
            // check: null for a null list or an index outside 0 to size - 1, so padding position 0
            // (index -1) yields null.
            if (PatchProxy.isSupport(new Object[]{new Integer(index)}, adapter, BannerPagerAdapter.changeQuickRedirect, false, "866aa7d3e9256c99aca3bec27fe858b0", 4611686018427387904L, new Class[]{Integer.TYPE}, BannerInfo.class)) {
                item = (BannerInfo) PatchProxy.accessDispatch(new Object[]{new Integer(index)}, adapter, BannerPagerAdapter.changeQuickRedirect, false, "866aa7d3e9256c99aca3bec27fe858b0", new Class[]{Integer.TYPE}, BannerInfo.class);
            } else if (adapter.bannerInfos != null && index < adapter.bannerInfos.size() && index >= 0) {
                item = adapter.bannerInfos.get(index);
            } else {
                item = null;
            }
            // Null items and items of any type other than 2 hide the tag and report false; 8 is
            // View.GONE.
            if (item == null || item.getType() != 2) {
                this.promotionView.setVisibility(8);
                if (this.callBack != null) {
                    this.callBack.onBannerSelected(item, false);
                    return;
                }
                return;
            }
            // 0 is View.VISIBLE; the tag text comes from the selected item, and the callback is
            // told the tag is shown.
            this.promotionView.setVisibility(0);
            this.promotionView.setText(item.getTag());
            if (this.callBack != null) {
                this.callBack.onBannerSelected(item, true);
            }
        }
    }

    @Override
    public final void onBannerChanged(int i, BannerInfo bannerInfo) {
        // Forwards the adapter's index and item unchanged as onBannerClick when a callback is set;
        // otherwise the event is dropped.
        if (PatchProxy.isSupport(new Object[]{new Integer(i), bannerInfo}, this, changeQuickRedirect, false, "03baebefeb53e52dc534a19a1d316337", 4611686018427387904L, new Class[]{Integer.TYPE, BannerInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), bannerInfo}, this, changeQuickRedirect, false, "03baebefeb53e52dc534a19a1d316337", new Class[]{Integer.TYPE, BannerInfo.class}, Void.TYPE);
        } else if (this.callBack != null) {
            this.callBack.onBannerClick(i, bannerInfo);
        }
    }

    /**
     * Receiver for banner events: onBannerClick gets the adapter's index and item, and
     * onBannerSelected gets the selected item, which may be null, and whether it is a type 2 item
     * with its tag shown.
     */
    public interface BannerCallBack {
        void onBannerClick(int i, BannerInfo bannerInfo);

        void onBannerSelected(BannerInfo bannerInfo, boolean z);
    }
}
