/*
 * Hosts a transport home page with a tab strip that switches between child booking fragments for
 * flight, train, ship and coach. Above the children sit a banner carousel and a coupon block.
 * onViewCreated reads the launch arguments into homePageData, builds the children (the non-flight
 * ones by reflection), keys them by tab id in fragmentsByTab, gives each one a FrameLayout in
 * fragmentContainer, and wires up the tab views, the scroll view and the banner. Banner config and
 * dynamic tabs arrive through observers on the shared RipperModel. The static helpers take the
 * fragment as a parameter and use it to update banners, tabs, child arguments and visibility.
 * These helpers read homePageData, fragmentContainer and scrollView, so onViewCreated must have
 * run before any of them is called.
 */
package com.meituan.android.flight.business.homepage.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.meituan.android.common.performance.PerformanceManager;
import com.meituan.android.flight.R;
import com.meituan.android.flight.base.ripper.fragment.FlightContainerFragment;
import com.meituan.android.flight.business.homepage.TrafficHomePageActivity;
import com.meituan.android.flight.business.homepage.block.coupon.CouponBlock;
import com.meituan.android.flight.business.homepage.block.coupon.CouponBlockData;
import com.meituan.android.flight.business.homepage.model.BannerRequest;
import com.meituan.android.flight.business.homepage.newhomepage.TrafficHomePageNewFragment;
import com.meituan.android.flight.business.homepage.newhomepage.model.TabsRequest;
import com.meituan.android.flight.business.homepage.ui.CardTabAdapter;
import com.meituan.android.flight.business.homepage.ui.ConfigTabAdapter;
import com.meituan.android.flight.business.homepage.ui.FlightAutoScrollBanner;
import com.meituan.android.flight.business.homepage.ui.TrafficConfigTabView;
import com.meituan.android.flight.business.submitorder.event.BottomTipEvent;
import com.meituan.android.flight.common.ClickTracker;
import com.meituan.android.flight.common.FlightConfig;
import com.meituan.android.flight.common.utils.AnalyticsUtils;
import com.meituan.android.flight.common.utils.BackgroundUtils;
import com.meituan.android.flight.common.utils.DebugLog;
import com.meituan.android.flight.common.utils.IdGenerator;
import com.meituan.android.flight.common.utils.LayoutUtils;
import com.meituan.android.flight.common.utils.ListUtils;
import com.meituan.android.flight.model.FlightPrefs;
import com.meituan.android.flight.model.bean.homepage.BannerAndTabResult;
import com.meituan.android.flight.model.bean.homepage.BannerInfo;
import com.meituan.android.flight.model.bean.homepage.FlightCardItem;
import com.meituan.android.flight.model.bean.homepage.TrafficHomePageData;
import com.meituan.android.flight.views.ParallaxScrollView;
import com.meituan.android.hplus.ripper.block.Block;
import com.meituan.android.hplus.ripper.block.BlockCallback;
import com.meituan.android.hplus.ripper.model.RipperModel;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Handles clicks on the back and share icons and receives callbacks from the host activity, the
 * new home page and the ripper blocks. onTabSelected, initBlocks and onShare are among the
 * overrides those interfaces require.
 */
public class TrafficHomePageFragment extends FlightContainerFragment implements View.OnClickListener, TrafficHomePageActivity.ActivityCallback, TrafficHomePageNewFragment.ChildPageListener, BlockCallback {

    /**
     * Used as the key for the PerformanceManager load timer, which starts in onCreate, is flagged
     * in onResume and ends in onStop.
     */
    private static final String TAG = TrafficHomePageFragment.class.getCanonicalName();
    /**
     * Launch arguments plus derived flags. It is only created in onViewCreated, which is why
     * createBlocks returns null while it is still null.
     */
    TrafficHomePageData homePageData;
    /**
     * onBannerClick checks this for null before using its banner to tell coach and ship banners
     * apart from general booth banners.
     */
    public BannerAndTabResult bannerAndTabResult;
    // old traffic
    SparseArray<Fragment> fragmentsByTab;
    /**
     * Holds one FrameLayout per entry of fragmentsByTab, added in index order. showTabFragment
     * relies on the child at index i belonging to the map entry at index i.
     */
    RelativeLayout fragmentContainer;
    /**
     * Starts at 0. onStop saves it to preferences, and onBannerShown and updateShipArgs compare it
     * with tab ids.
     */
    int selectedTab; // currently selected fragment tab
    // flight specials
    ParallaxScrollView scrollView;
    /**
     * Becomes the activity's support action bar with a blank title, or is left invisible when the
     * host is another activity.
     */
    Toolbar toolbar;
    // tabs
    TrafficConfigTabView mainTabView;
    /**
     * In fixed-tab mode, both strips are filled from ConfigTabAdapter and share tabSelectListener.
     * In dynamic-tab mode, only the main strip is used and this one is hidden.
     */
    TrafficConfigTabView topTabView;
    /**
     * Shown only in dynamic-tab mode, in place of the top tab strip.
     */
    TextView topTabTitle;
    // banner
    FlightAutoScrollBanner autoScrollBanner;
    /**
     * Checked in onDestroy: while it is still false, delayedTask is removed from handler so the
     * task cannot run after the fragment is destroyed.
     */
    volatile boolean callbackDone = false;
    // block -- coupon
    private CouponBlock couponBlock;
    /**
     * Bound to the main looper, so anything posted through it, such as delayedTask, runs on the UI
     * thread.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    Runnable delayedTask = new DelayedRunnable(this);
    /**
     * Created lazily by onBannerClick and onBannerShown the first time an ad event needs to be
     * reported.
     */
    ClickTracker clickTracker;
    /**
     * One listener instance shared by both tab strips, so either strip routes selections the same
     * way.
     */
    private TrafficConfigTabView.TabListener tabSelectListener = new TabSelectHandler(this);
    /**
     * Set in onViewCreated to a child that implements ShareClickListener; it stays null if none
     * does.
     */
    private ShareClickListener shareListener;
    /**
     * Captured in onCreate and put back on the window in onDestroy, so the activity gets its
     * original background after this page is gone.
     */
    private Drawable windowBackground;

    /**
     * Fills the carousel with the banners for one tab. With a null banner the empty list is
     * passed, which clears the carousel. Nothing is set once the fragment is detached.
     */
    static void showBanners(TrafficHomePageFragment fragment, int tab, BannerAndTabResult.TrafficBanner banner) {
        List<BannerInfo> banners = new ArrayList<>();
        // In fixed-tab mode the ship id is looked up under the coach id: for example, tab 30003
        // reads getBannerList(30005) and is also passed to setBanners as 30005.
        if (!fragment.homePageData.isTabDynamicConfig && tab == 30003) {
            tab = 30005;
        }
        if (banner != null) {
            banners = banner.getBannerList(tab);
        }
        if (fragment.getActivity() != null) {
            fragment.autoScrollBanner.setBanners(banners, tab, false);
        }
    }

    /**
     * Opens the banner's redirect link when it has one, then logs one click event. The event is
     * the coach event, the ship event, or the general booth event, checked in that order.
     */
    static void onBannerClick(TrafficHomePageFragment fragment, BannerInfo info) {
        if (!TextUtils.isEmpty(info.getRedirectUrl())) {
            Intent intent = LayoutUtils.buildIntent(info.getRedirectUrl());
            if (intent != null) {
                // startActivity throws when nothing can handle the intent. The exception is only
                // logged, so a bad link does not crash the page.
                try {
                    fragment.startActivity(intent);
                } catch (Exception e) {
                    DebugLog.debug("Class Not Found");
                }
            }
        }
        // Coach is tested before ship, so a banner that appears in both lists is logged as a coach
        // click.
        if (fragment.bannerAndTabResult != null && fragment.bannerAndTabResult.getBanner() != null
                && fragment.bannerAndTabResult.getBanner().indexInCoach(info) >= 0) {
            // coach banner
            HashMap<String, Object> params = new HashMap<>();
            // Positions are sent one-based: a banner at index 0 in the coach list is reported as
            // pos 1.
            params.put("pos", fragment.bannerAndTabResult.getBanner().indexInCoach(info) + 1);
            AnalyticsUtils.trackEvent("b_epwgfbac",
                    "\u524d\u7f6e\u7b5b\u9009\u9875-\u6c7d\u8f66\u7968", "\u70b9\u51fbbanner", params);
        } else if (fragment.bannerAndTabResult != null && fragment.bannerAndTabResult.getBanner() != null
                && fragment.bannerAndTabResult.getBanner().indexInShip(info) >= 0) {
            // ship banner
            HashMap<String, Object> params = new HashMap<>();
            params.put("pos", fragment.bannerAndTabResult.getBanner().indexInShip(info) + 1);
            AnalyticsUtils.trackEvent("b_guaq9", "\u524d\u7f6e\u7b5b\u9009\u9875-\u8239\u7968",
                    "\u70b9\u51fbbanner", params);
        } else {
            HashMap<String, Object> params = new HashMap<>();
            params.put("boot_id", info.getBoothId());
            params.put("bootResourceId", info.getBoothResourceId());
            params.put("dianpingid", info.getDianpingId());
            AnalyticsUtils.trackEvent("0102100580",
                    "\u6d3b\u52a8\u8fd0\u8425\u4f4d-\u706b\u8f66\u7968/\u673a\u7968",
                    "\u70b9\u51fb\u8fd0\u8425\u4f4d", params);
            // Only type 2 banners also report an ad click, sending the click url and the monitor
            // url through the shared click tracker.
            if (info.getType() == 2) {
                if (fragment.clickTracker == null) {
                    fragment.clickTracker = new ClickTracker(fragment.getContext());
                }
                AnalyticsUtils.reportAdEvent(fragment.clickTracker, info.getClickUrl(), 2,
                        info.getMonitorClickUrl());
            }
        }
    }

    /**
     * Reports an impression for a visible banner, keeps the promotion-visibility flag in the model
     * in step, and logs a view event for any non-null banner, whether visible or not.
     */
    static void onBannerShown(TrafficHomePageFragment fragment, BannerInfo info, boolean visible) {
        if (visible && info != null) {
            if (fragment.clickTracker == null) {
                fragment.clickTracker = new ClickTracker(fragment.getContext());
            }
            AnalyticsUtils.reportAdEvent(fragment.clickTracker, info.getImpUrl(), 3, info.getMonitorImpUrl());
        }
        // A missing stored value counts as false. A post happens only when the stored value
        // differs from the new one. On the train tab 30001 the real value is posted; on every
        // other tab false is posted.
        Boolean promotionVisible = (Boolean) fragment.createModel().getData("HOME_PROMOTION_VISIBLE_CHANGED", Boolean.class);
        if (!(promotionVisible == null ? Boolean.valueOf(false) : promotionVisible).equals(visible)) {
            if (fragment.selectedTab == 30001) {
                BottomTipEvent.postData(fragment.createModel(),
                        "HOME_PROMOTION_VISIBLE_CHANGED", Boolean.valueOf(visible));
            } else {
                BottomTipEvent.postData(fragment.createModel(),
                        "HOME_PROMOTION_VISIBLE_CHANGED", Boolean.valueOf(false));
            }
        }
        if (info != null) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("boot_id", info.getBoothId());
            params.put("bootResourceId", info.getBoothResourceId());
            params.put("dianpingid", info.getDianpingId());
            AnalyticsUtils.trackEvent("0102100579",
                    "\u6d3b\u52a8\u8fd0\u8425\u4f4d-\u706b\u8f66\u7968/\u673a\u7968", "\u770b\u89c1\u8fd0\u8425\u4f4d",
                    params);
        }
    }

    /**
     * Forwards tabs loaded from the network to updateTabs, which ignores a null or empty list.
     */
    static void onTabsLoaded(TrafficHomePageFragment fragment, FlightCardItem item) {
        fragment.updateTabs(item);
    }

    /**
     * Has an effect only when FlightConfig.enableTrainPosition is on and the train child exists.
     * setArguments installs this single-key bundle in place of the train child's previous
     * arguments.
     */
    static void setTrainPosition(TrafficHomePageFragment fragment, int position) {
        if (FlightConfig.enableTrainPosition) {
            Bundle bundle = new Bundle();
            bundle.putInt("arg_position", position);
            if (fragment.fragmentsByTab.get(30001) != null) {
                fragment.fragmentsByTab.get(30001).setArguments(bundle);
            }
        }
    }

    /**
     * Reaches the flight child only when it is a RippleHomeFrontFragment. The flag is delivered as
     * an event rather than through a direct call.
     */
    static void setSearchButtonEnabled(TrafficHomePageFragment fragment, boolean enabled) {
        if (fragment.fragmentsByTab != null) {
            Fragment flightFragment = fragment.fragmentsByTab.get(30002);
            if (flightFragment instanceof RippleHomeFrontFragment) {
                ((RippleHomeFrontFragment) flightFragment).postEvent("HOME_SEARCH_BUTTON_ENABLE", Boolean.valueOf(enabled));
            }
        }
    }

    /**
     * Applies only for a standalone launch in fixed-tab mode while the ship tab is selected. In
     * that case the ship child is given ship-coach type 3, whereas onTabSelected passes 2 or 1.
     */
    static void updateShipArgs(TrafficHomePageFragment fragment) {
        if (!fragment.homePageData.isFromNewHome && !fragment.homePageData.isTabDynamicConfig && fragment.selectedTab == 30003
                && fragment.fragmentsByTab.get(30003) != null) {
            Bundle bundle = new Bundle();
            bundle.putInt("ARG_SHIP_COACH_TYPE", 3);
            fragment.fragmentsByTab.get(30003).setArguments(bundle);
        }
    }

    /**
     * Shows the child for a tab. It hides every container, picks the page background and the
     * matching bottom entrance, attaches the child on first show, and then lets the parallax
     * scroll view settle.
     */
    static void showTabFragment(TrafficHomePageFragment fragment, int tab) {
        // Everything is hidden first so that at most the target container ends up visible. If the
        // tab has no child, all containers stay hidden.
        for (int i = 0; i < fragment.fragmentContainer.getChildCount(); i++) {
            fragment.fragmentContainer.getChildAt(i).setVisibility(View.GONE);
        }
        // international flights share the flight fragment
        if (tab == 30004) {
            tab = 30002;
        }
        // For a tab with no child, the background and entrance updates are skipped, but the scroll
        // handling below still runs.
        if (fragment.fragmentsByTab != null && fragment.fragmentsByTab.get(tab) != null) {
            if (fragment.getView() != null) {
                RelativeLayout layout = (RelativeLayout) fragment.getView().findViewById(R.id.traffic_fragment_layout);
                if (layout != null) {
                    if (tab == 30001) {
                        layout.setBackgroundResource(R.drawable.trip_flight_train_front_gradient_bg);
                    } else if (tab == 30005) {
                        layout.setBackgroundResource(R.drawable.trip_flight_coach_front_gradient_bg);
                    } else if (tab == 30003) {
                        layout.setBackgroundResource(R.drawable.trip_flight_ship_front_gradient_bg);
                    } else if (tab == 30002) {
                        // The flight page uses a configurable background stored under
                        // FLIGHT_HOME_BG_TYPE, with the default traffic drawable as the fallback.
                        BackgroundUtils.applyBackground(layout,
                                BackgroundUtils.getBackgroundConfig(fragment.getContext()),
                                R.drawable.trip_flight_bg_traffic_home, "FLIGHT_HOME_BG_TYPE");
                    } else {
                        layout.setBackgroundResource(R.drawable.trip_flight_bg_traffic_home);
                    }
                }
            }
            if (fragment.getView() != null) {
                // Exactly one bottom entrance is visible for the four known tabs. For any other
                // tab, all four are hidden.
                fragment.getView().findViewById(R.id.bottom_entrance_flight).setVisibility(tab == 30002 ? View.VISIBLE : View.GONE);
                fragment.getView().findViewById(R.id.bottom_entrance_train).setVisibility(tab == 30001 ? View.VISIBLE : View.GONE);
                fragment.getView().findViewById(R.id.bottom_entrance_ship).setVisibility(tab == 30003 ? View.VISIBLE : View.GONE);
                fragment.getView().findViewById(R.id.bottom_entrance_bus).setVisibility(tab == 30005 ? View.VISIBLE : View.GONE);
            }
            // Because SparseArray keeps its keys sorted and containers were added in that order,
            // the key's index is also the container's child index.
            View container = fragment.fragmentContainer.getChildAt(fragment.fragmentsByTab.indexOfKey(tab));
            if (fragment.getActivity() != null && container != null) {
                // The child is attached only when the container holds no fragment yet. Later shows
                // just reveal the container, so the existing child instance is reused.
                if (fragment.getChildFragmentManager().findFragmentById(container.getId()) == null) {
                    fragment.getChildFragmentManager().beginTransaction()
                            .replace(container.getId(), fragment.fragmentsByTab.valueAt(fragment.fragmentsByTab.indexOfKey(tab))).commit();
                }
                container.setVisibility(View.VISIBLE);
            }
        }
        // On larger devices, if the parallax effect is on and the view is scrolled past
        // parallaxHeight, autoScrolling is set and a message is queued on the scroll view's
        // handler after 7 ms. The view is then refreshed.
        if (!fragment.homePageData.isSmallDevice()) {
            ParallaxScrollView parallaxScrollView = fragment.scrollView;
            if (parallaxScrollView.useEffect && parallaxScrollView.getScrollY() > parallaxScrollView.parallaxHeight) {
                parallaxScrollView.autoScrolling = true;
                parallaxScrollView.handler.sendMessageDelayed(parallaxScrollView.handler.obtainMessage(-101, parallaxScrollView), 7L);
            }
            fragment.scrollView.refresh();
        }
    }

    /**
     * Logs one tab-click event per known tab. The flight tab 30002 uses a different event id in
     * dynamic-tab mode, and unknown ids log nothing.
     */
    static void trackTabClick(TrafficHomePageFragment fragment, int tab) {
        if (tab == 30001) {
            AnalyticsUtils.track("0102100584",
                    "\u524d\u7f6e\u7b5b\u9009\u9875-\u706b\u8f66\u7968/\u673a\u7968",
                    "\u70b9\u51fbTAB\u706b\u8f66\u7968");
        }
        if (tab == 30002) {
            if (!fragment.homePageData.isTabDynamicConfig) {
                AnalyticsUtils.track("0102100585",
                        "\u524d\u7f6e\u7b5b\u9009\u9875-\u706b\u8f66\u7968/\u673a\u7968",
                        "\u70b9\u51fbTAB\u98de\u673a\u7968");
            } else {
                AnalyticsUtils.track("b_r8egzbmz",
                        "\u524d\u7f6e\u7b5b\u9009\u9875-\u706b\u8f66\u7968/\u673a\u7968",
                        "\u70b9\u51fbTAB\u56fd\u5185\u673a\u7968");
            }
        } else if (tab == 30004) {
            AnalyticsUtils.track("b_17drot6y",
                    "\u524d\u7f6e\u7b5b\u9009\u9875-\u706b\u8f66\u7968/\u673a\u7968",
                    "\u70b9\u51fbTAB\u56fd\u9645\u673a\u7968");
        } else if (tab == 30005) {
            AnalyticsUtils.track("b_lf33oxq0",
                    "\u524d\u7f6e\u7b5b\u9009\u9875-\u706b\u8f66\u7968/\u673a\u7968",
                    "\u70b9\u51fbTAB\u6c7d\u8f66\u7968");
        } else if (tab == 30003) {
            AnalyticsUtils.track("b_9WgPH",
                    "\u524d\u7f6e\u7b5b\u9009\u9875-\u706b\u8f66\u7968/\u673a\u7968", "\u70b9\u51fbTAB\u8239\u7968");
        }
    }

    /**
     * tells the flight fragment whether the international tab is selected
     */
    final void updateInternationalArgs(int tab) {
        // setArguments installs this one-key bundle in place of whatever the flight child held
        // before.
        if (fragmentsByTab.get(30002) != null) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("ARG_IS_INTERNATIONAL", tab == 30004);
            fragmentsByTab.get(30002).setArguments(bundle);
        }
    }

    /**
     * The bundle becomes the fragment arguments, which onViewCreated reads keys such as
     * trafficsource, type, default and tab_dynamic_config from.
     */
    public static TrafficHomePageFragment newInstance(Bundle bundle) {
        TrafficHomePageFragment trafficHomePageFragment = new TrafficHomePageFragment();
        trafficHomePageFragment.setArguments(bundle);
        return trafficHomePageFragment;
    }

    /**
     * Starts the load timer and records the window background before any child can change it, so
     * onDestroy can put it back.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PerformanceManager.loadTimePerformanceStart(TAG);
        windowBackground = getActivity().getWindow().getDecorView().getBackground();
    }

    /**
     * Only inflates the layout; all lookups and wiring wait for onViewCreated.
     */
    @Nullable
    @Override
    public final View createView(LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(R.layout.trip_flight_traffic_home_page_layout, container, false);
    }

    /**
     * Builds the whole page. Steps that read the maps and views must follow the earlier steps in
     * this order: parse arguments, create children, choose which go into fragmentsByTab, then
     * build containers, tabs, scroll view and banner, and finally subscribe and send requests.
     */
    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // parse arguments
        final int defaultValue = 0;
        // Without arguments these defaults stand, so argType stays 0 and all four children are
        // registered.
        homePageData = new TrafficHomePageData(defaultValue, defaultValue);

        if (getArguments() != null) {
            // source
            homePageData.argFlightSource = getArguments().getString("trafficsource",
                    "_default");
            // from to
            homePageData.argStartCode = getArguments().getString("start_code");
            homePageData.argStartPinyin = getArguments().getString("start_pinyin");
            homePageData.argStartName = getArguments().getString("start_name");
            homePageData.argTerminalCode = getArguments().getString("terminal_code");
            homePageData.argTerminalPinyin = getArguments().getString("terminal_pinyin");
            homePageData.argTerminalName = getArguments().getString("terminal_name");
            // date
            homePageData.argStartDate = getArguments().getString("start_date");
            homePageData.argBackDate = getArguments().getString("terminal_date");
            // type
            TrafficHomePageData data = homePageData.setType(getArguments().getInt("type", defaultValue));
            data.argDefault = getArguments().getInt("default", defaultValue);
            data.argComeFrom = getArguments().getString("come_from");
            data.isFromNewHome = getArguments().getBoolean("from_new_home", false);
            data.isTabDynamicConfig = getArguments().getBoolean("tab_dynamic_config", false);
        }
        // Example: argDefault 3 marks the page international, and getSelectedTabId then yields
        // 30001 + 3 = 30004.
        if (homePageData.argType == 4
                || homePageData.argDefault == 3) {
            homePageData.isInternational = true;
        } else {
            homePageData.isInternational = false;
        }

        // init fragments
        fragmentsByTab = new SparseArray<>();
        // flight_homepage
        Bundle homepageArguments = new Bundle();
        homepageArguments.putString("trafficsource", homePageData.argFlightSource);
        // The JSON snapshot is taken before the fallback and the argDefault changes below, so the
        // flight child receives the values as they were parsed.
        homepageArguments.putString("arg_page_data", new Gson().toJson(homePageData));
        // The flight child is built directly. The other three are looked up by class name, so they
        // can come back null.
        RippleHomeFrontFragment homeFrontFragment = RippleHomeFrontFragment.newInstance(homepageArguments);
        // train
        Fragment trainFragment = createTrainFragment();
        // ship
        Fragment shipFragment = createShipFragment();
        // coach
        Fragment coachFragment = createCoachFragment();

        // fall back to the flight page
        if (trainFragment == null || shipFragment == null || coachFragment == null) {
            // If any reflective build failed, the page falls back to flight-only type 2 with
            // argDefault 1, so getSelectedTabId points at 30002.
            homePageData.setType(2);
            homePageData.argDefault = 1;
        }


        // Type 0 registers all four children. SparseArray sorts them by key, giving the container
        // order 30001, 30002, 30003, 30005 whatever the put order.
        if (homePageData.argType == 0) {
            fragmentsByTab.put(30002, homeFrontFragment);
            fragmentsByTab.put(30001, trainFragment);
            fragmentsByTab.put(30003, shipFragment);
            fragmentsByTab.put(30005, coachFragment);
        } else {
            // Single-mode launches register one child and set argDefault to match it, so 30001 +
            // argDefault is that child: types 2 and 4 give 1 (30002), type 1 gives 0 (30001), type
            // 3 gives 2 (30003). Any other type leaves the map empty.
            if (homePageData.argType == 2
                    || homePageData.argType == 4) {
                homePageData.argDefault = 1;
                fragmentsByTab.put(30002, homeFrontFragment);
            } else if (homePageData.argType == 1) {
                homePageData.argDefault = 0;
                fragmentsByTab.put(30001, trainFragment);
            } else if (homePageData.argType == 3) {
                homePageData.argDefault = 2;
                fragmentsByTab.put(30003, shipFragment);
            }
        }

        // If several children implement ShareClickListener, the one at the highest index wins.
        for (int i = 0; i < fragmentsByTab.size(); i++) {
            if (fragmentsByTab.valueAt(i) instanceof ShareClickListener) {
                shareListener = (ShareClickListener) fragmentsByTab.valueAt(i);
            }
        }

        // Insets the toolbar below the status bar before handing it to the activity.
        toolbar = (Toolbar) getView().findViewById(R.id.home_page_toolbar);
        LayoutUtils.fitStatusBar(getActivity(), R.dimen.trip_hplus_contacts_action_bar_size, toolbar);
        if (getActivity() instanceof TrafficHomePageActivity) {
            ((TrafficHomePageActivity) getActivity()).setSupportActionBar(toolbar);
            ((TrafficHomePageActivity) getActivity()).getSupportActionBar().setTitle(" ");
        } else {
            toolbar.setVisibility(View.INVISIBLE);
        }

        // Must run after fragmentsByTab is filled, because one container is made per entry.
        setupFragmentContainers();

        View ivBack = getView().findViewById(R.id.iv_home_page_back);
        View ivShare = getView().findViewById(R.id.iv_home_page_share);

        // The back and share icons get the same top margin, keeping them aligned with the toolbar
        // area.
        LayoutUtils.setTopMargin(getActivity(), R.dimen.trip_flight_home_back_top_margin, ivBack, ivShare);

        ivBack.setOnClickListener(this);
        ivShare.setOnClickListener(this);

        // tab
        mainTabView = (TrafficConfigTabView) getView().findViewById(R.id.home_page_tab);
        topTabView = (TrafficConfigTabView) getView().findViewById(R.id.home_page_top_tab);

        topTabTitle = (TextView) getView().findViewById(R.id.top_tab_title);

        mainTabView.setListener(tabSelectListener);

        // Dynamic-tab mode first shows the tabs cached in preferences. The GET_TABS request sent
        // at the end of this method may replace them later through the tabs observer.
        if (homePageData.isTabDynamicConfig) {
            mainTabView.setIndicatorType(2);
            mainTabView.setChildMargin(2);
            topTabView.setVisibility(View.GONE);
            topTabTitle.setVisibility(View.VISIBLE);
            updateTabs(FlightPrefs.getCachedTabs(getContext()));
        } else {
            mainTabView.setIndicatorType(1);
            topTabView.setIndicatorType(0);
            topTabView.setDivider(getResources().getDrawable(R.drawable.trip_flight_divider_white));
            topTabView.setListener(tabSelectListener);

            // The second argument picks the layout variant: 0 for the main strip and 1 for the top
            // strip.
            mainTabView.setAdapter(new ConfigTabAdapter(getContext(), 0));
            mainTabView.populateTabs();
            topTabView.setAdapter(new ConfigTabAdapter(getContext(), 1));
            topTabView.populateTabs();

            // Posted so that the runnable runs after the tab view has been laid out.
            mainTabView.post(new TabPostRunnable(this));
            // Tabs are shown only when all four children are registered; a single-mode page has
            // nothing to switch to.
            if (homePageData.argType == 0) {
                mainTabView.setVisibility(View.VISIBLE);
                topTabView.setVisibility(View.VISIBLE);
            } else {
                mainTabView.setVisibility(View.GONE);
                topTabView.setVisibility(View.GONE);
            }
        }

        // layout
        scrollView = (ParallaxScrollView) getView().findViewById(R.id.home_page_scroll);

        // view_pager is passed to the scroll view as its parallax view, and RadioChangedListener
        // is handed the back icon.
        scrollView.setParallaxView(getView().findViewById(R.id.view_pager));
        scrollView.setOnRadioChangedListener(new RadioChangedListener(this, ivBack));

        autoScrollBanner = (FlightAutoScrollBanner) getView().findViewById(R.id.home_page_banner_layout);
        autoScrollBanner.setTabType(selectedTab, false);

        // In new-home mode, auto-scroll stays off until initBlocks turns it back on.
        if (homePageData.isFromNewHome) {
            autoScrollBanner.setCanAutoScroll(false);
        }

        autoScrollBanner.setCallBack(new BannerCallback(this));

        // Small devices drop the parallax effect and the back icon. In single mode they also push
        // the containers down by the small banner height and pull the banner's bottom in by the
        // tab height.
        if (homePageData.isSmallDevice()) {
            scrollView.setUseEffect(false);
            ivBack.setVisibility(View.GONE);
            if (homePageData.argType != 0) {
                // move the fragments up and shrink the banner
                ViewGroup.MarginLayoutParams layoutParams
                        = (ViewGroup.MarginLayoutParams) fragmentContainer.getLayoutParams();
                layoutParams.setMargins(0,
                        getResources().getDimensionPixelOffset(R.dimen.trip_flight_home_banner_small_device_height),
                        0, 0);
                fragmentContainer.setLayoutParams(layoutParams);
                autoScrollBanner.setPadding(0, 0, 0, -getResources().getDimensionPixelOffset
                        (R.dimen.trip_flight_banner_tab_height));
                ViewGroup.LayoutParams params = autoScrollBanner.getLayoutParams();
                params.height = getResources().getDimensionPixelOffset
                        (R.dimen.trip_flight_home_banner_small_device_height);
                autoScrollBanner.setLayoutParams(params);
            }
            autoScrollBanner.setTabVisible(true);
        } else {
            autoScrollBanner.setNormalSize();
            // On normal devices, banner tabs and the parallax effect are kept only for the
            // four-tab page.
            if (homePageData.argType == 0) {
                autoScrollBanner.setTabVisible(true);
            } else {
                scrollView.setUseEffect(false);
                autoScrollBanner.setTabVisible(false);
            }
        }
        //标签页点击统计
        String typeName = "";
        // Logs which tab was chosen by default. The title stays empty, and nothing is logged, for
        // combinations not listed: for example, ship 30003 or coach 30005 in fixed-tab mode.
        if (getSelectedTabId() == 30001) {
            typeName = "火车票";
        } else {
            if (!homePageData.isTabDynamicConfig) {
                if (getSelectedTabId() == 30002
                        || getSelectedTabId() == 30004) {
                    typeName = "飞机票";
                }
            } else {
                if (getSelectedTabId() == 30002) {
                    typeName = "国内机票";
                } else if (getSelectedTabId() == 30004) {
                    typeName = "国际机票";
                } else if (getSelectedTabId() == 30003) {
                    typeName = "船票";
                } else if (getSelectedTabId() == 30005) {
                    typeName = "汽车票";
                }
            }
        }
        if (!TextUtils.isEmpty(typeName)) {
            Map<String, Object> params = new HashMap<>();
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("title", typeName);
            params.put("custom", jsonObject);
            AnalyticsUtils.trackEvent("b_eqkogo01", "前置筛选页-机票/火车票", "默认点击", params);
        }

        // Observers are attached before the requests are added and sent through BottomTipEvent on
        // the same model key.
        createModel().getObservable("HOME_BANNER_CONFIG_REQUEST", BannerAndTabResult.class).subscribe(new BannerConfigObserver(this));
        createModel().getObservable("GET_TABS", FlightCardItem.class).subscribe(new TabsObserver(this));
        createModel().addRequest(new BannerRequest(getContext(), "HOME_BANNER_CONFIG_REQUEST", this));
        BottomTipEvent.sendRequest(createModel(), "HOME_BANNER_CONFIG_REQUEST");
        if (homePageData.isTabDynamicConfig) {
            // The tab request is only made in dynamic-tab mode, matching the cached tabs shown
            // earlier.
            createModel().addRequest(new TabsRequest(getContext(), "GET_TABS", this));
            BottomTipEvent.sendRequest(createModel(), "GET_TABS");
        }

    }

    /**
     * Restarts the banner's auto-scroll, which onStop stops.
     */
    @Override
    public void onResume() {
        super.onResume();
        DebugLog.debug("------------onResume" + System.currentTimeMillis());
        PerformanceManager.loadTimePerformanceFlagGuiLoadTime(TAG);
        if (autoScrollBanner != null) {
            autoScrollBanner.startAutoScroll();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Ends the load timer that onCreate started.
        PerformanceManager.loadTimePerformanceEnd(TAG);
        if (autoScrollBanner != null) {
            autoScrollBanner.stopAutoScroll();
        }

        // Saves the selected tab under PREFERENCE_TAB_SELETED_ID in the private flight
        // preferences. apply writes asynchronously, so onStop does not block.
        Context context = getContext();
        int selectedTabId = selectedTab;
        SharedPreferences preferences = context.getSharedPreferences("flight", Context.MODE_PRIVATE);
        preferences.edit().putInt("PREFERENCE_TAB_SELETED_ID", selectedTabId).apply();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (!callbackDone) {
            handler.removeCallbacks(delayedTask);
        }
        if (windowBackground != null && getActivity() != null) {
            getActivity().getWindow().setBackgroundDrawable(windowBackground);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // fragmentsByTab is only built in onViewCreated, so a result arriving before that point is
        // just passed to super.
        if (fragmentsByTab == null) {
            return;
        }

        //需要将该事件传递给所有已添加的子fragment，各个子fragment自行负责处理
        for (int i = 0; i < fragmentsByTab.size(); i++) {
            // Children that were never attached are skipped. A child in fragmentsByTab is only
            // added once it has been shown or, in new-home mode, when its container was created.
            if (fragmentsByTab.valueAt(i) != null && fragmentsByTab.valueAt(i).isAdded()) {
                fragmentsByTab.valueAt(i).onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * 为每个子fragment创建一个容器
     */
    private void setupFragmentContainers() {
        // Clearing the old children first keeps exactly one container per map entry when the view
        // is built again.
        fragmentContainer = (RelativeLayout) getView().findViewById(R.id.traffic_fragment);
        fragmentContainer.removeAllViews();
        for (int i = 0; i < fragmentsByTab.size(); ++i) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            FrameLayout container = new FrameLayout(getContext());
            container.setLayoutParams(params);
            // A freshly created FrameLayout has no id, so this branch runs for every entry. The id
            // comes from View.generateViewId on API 17 and later, and from IdGenerator before
            // that.
            if (container.getId() == View.NO_ID) {
                container.setId(Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1 ? View.generateViewId()
                        : IdGenerator.nextId());
                fragmentContainer.addView(container);
                // In new-home mode every child is attached at once. Otherwise showTabFragment
                // attaches each one the first time its tab is shown.
                if (homePageData.isFromNewHome && getActivity() != null) {
                    FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
                    fragmentTransaction.replace(container.getId(), fragmentsByTab.valueAt(i)).commit();
                }
            }
        }
    }

    /**
     * Builds the train child through its static newInstance(Bundle), found by reflection. Any
     * failure, such as a missing class or method, is logged and null is returned, which triggers
     * the flight fallback in onViewCreated.
     */
    private Fragment createTrainFragment() {

        Fragment fragment = null;
        try {
            // bundle
            Bundle bundle = new Bundle();
            bundle.putString("trafficsource", homePageData.argFlightSource);
            // Route, date and origin are passed on only when the train tab is the default
            // (argDefault 0); otherwise the bundle carries just the source.
            if (homePageData.argDefault == 0) {
                bundle.putString("start_code", homePageData.argStartCode);
                bundle.putString("start_name", homePageData.argStartName);
                bundle.putString("terminal_code", homePageData.argTerminalCode);
                bundle.putString("terminal_name", homePageData.argTerminalName);
                bundle.putString("start_date", homePageData.argStartDate);
                bundle.putString("come_from", homePageData.argComeFrom);
            }
            // getMethod
            Class<?> clazz = Class.forName("com.meituan.android.train.fragment.TrainFrontFragment");
            Method newInstance = clazz.getMethod("newInstance", new Class[]{Bundle.class});


            fragment = (Fragment) newInstance.invoke(null, new Object[]{bundle});
        } catch (Exception e) {
            e.printStackTrace();
        }

        return fragment;
    }

    /**
     * Same reflective pattern as the train child. The ship child also receives the dynamic-tab
     * flag under ARG_TAB_CONFIG.
     */
    private Fragment createShipFragment() {

        Fragment fragment = null;
        try {
            Bundle bundle = new Bundle();
            bundle.putString("trafficsource", homePageData.argFlightSource);
            bundle.putBoolean("ARG_TAB_CONFIG", homePageData.isTabDynamicConfig);
            Class<?> clazz = Class.forName("com.meituan.android.train.ship.ShipFrontFragment");
            Method newInstance = clazz.getMethod("newInstance", new Class[]{Bundle.class});

            fragment = (Fragment) newInstance.invoke(null, new Object[]{bundle});
        } catch (Exception e) {
            e.printStackTrace();
        }

        return fragment;
    }

    /**
     * Same reflective pattern, passing only the traffic source.
     */
    private Fragment createCoachFragment() {

        Fragment fragment = null;
        try {
            Bundle bundle = new Bundle();
            bundle.putString("trafficsource", homePageData.argFlightSource);
            Class<?> clazz = Class.forName("com.meituan.android.train.coach.CoachFrontFragment");
            Method newInstance = clazz.getMethod("newInstance", new Class[]{Bundle.class});

            fragment = (Fragment) newInstance.invoke(null, new Object[]{bundle});
        } catch (Exception e) {
            e.printStackTrace();
        }

        return fragment;
    }

    /**
     * Replaces the main strip's tabs with server-configured cards. A null item or empty list
     * leaves the current tabs untouched, so the cached tabs stay if the network returns nothing.
     */
    private void updateTabs(FlightCardItem dataItems) {
        if (dataItems == null || ListUtils.isEmpty(dataItems.getItems())) {
            return;
        }
        mainTabView.setAdapter(new CardTabAdapter(getContext(), dataItems.getItems()));
        mainTabView.populateTabs();
        mainTabView.post(new CardTabPostRunnable(this));
        // The background is cleared, and visibility again follows argType: tabs show only for the
        // four-tab page.
        mainTabView.setBackground(null);
        if (homePageData.argType == 0) {
            mainTabView.setVisibility(View.VISIBLE);
        } else {
            mainTabView.setVisibility(View.GONE);
        }
    }

    /**
     * Turns a tab id into its index in the main strip's adapter, with 0 meaning the default
     * selected id. An item is usable only when it has no redirect url. Otherwise the index of the
     * 30002 item is returned, or 0 if there is none. Example: if the 30003 card has a redirect
     * url, the index of the 30002 card is returned.
     */
    final int getTabPosition(int tab) {
        // find tab position by tab id
        if (tab == 0) {
            tab = getSelectedTabId();
        }
        FlightCardItem.Item tmpItem = null;
        if (mainTabView != null && mainTabView.getAdapter() != null) {
            for (Object object : mainTabView.getAdapter().getItems()) {
                if ((object instanceof FlightCardItem.Item) && (((FlightCardItem.Item) object).getId() == tab)) {
                    if (TextUtils.isEmpty(((FlightCardItem.Item) object).getRedirectUrl())) {
                        tmpItem = (FlightCardItem.Item) object;
                    }
                    break;
                }
            }
        }

        // A matching item is kept only when its redirect url is empty, and the search stops at the
        // first item with the id.
        if (tmpItem != null && TextUtils.isEmpty(tmpItem.getRedirectUrl()) && mainTabView.getAdapter().getItems() != null) {
            return mainTabView.getAdapter().getItems().indexOf(tmpItem);
        } else {
            if (mainTabView != null && mainTabView.getAdapter() != null) {
                for (Object object : mainTabView.getAdapter().getItems()) {
                    if ((object instanceof FlightCardItem.Item) && (((FlightCardItem.Item) object).getId() == 30002)) { //返回机票标签index
                        return mainTabView.getAdapter().getItems().indexOf(object);
                    }
                }
            }
            return 0;
        }
    }

    /**
     * Pages opened with source _bmthomecate reuse the last saved tab. When that gives a negative
     * id, or for any other source, the id is 30001 + argDefault: for example, argDefault 2 gives
     * 30003.
     */
    private int getSelectedTabId() {
        int id = -1;

        if (TextUtils.equals(homePageData.argFlightSource, "_bmthomecate")) {
            id = FlightPrefs.getLastSelectedTab(getContext());
        }
        if (id < 0) {
            id = 30001 + homePageData.argDefault;
        }

        return id;
    }

    /**
     * Created once with capacity 10 and shared by the banner and tab requests, the coupon block
     * and the promotion-visibility flag.
     */
    @Override
    protected final RipperModel createModel() {
        if (ripperModel == null) {
            ripperModel = new RipperModel();
            ripperModel.setCapacity(10);
        }
        return ripperModel;
    }

    /**
     * Only the coupon container hosts blocks.
     */
    @Override
    protected final List<ViewGroup> createGroups() {
        List<ViewGroup> groups = new ArrayList<>();
        groups.add((ViewGroup) getView().findViewById(R.id.coupon_container));
        return groups;
    }

    /**
     * Returns null before onViewCreated. The coupon block is created once, using selectedTab and
     * the device size at that moment, and then reused on later calls.
     */
    @Override
    protected final List<Block> createBlocks(ViewGroup group) {

        if (homePageData == null) {
            return null;
        }
        List<Block> blocks = new ArrayList<>();
        // coupon
        if (couponBlock == null) {
            CouponBlockData data = new CouponBlockData(getContext(), selectedTab, homePageData.isSmallDevice());
            couponBlock = new CouponBlock(data, createModel());
        }
        blocks.add(couponBlock);
        return blocks;
    }

    @Override
    public final void onTabSelected(int tab) {
        // International is a flag on the flight page rather than a page of its own, so 30004 shows
        // the 30002 child.
        homePageData.isInternational = (tab == 30004);
        int pageTab = tab == 30004 ? 30002 : tab;
        updateInternationalArgs(tab);
        // Ship and coach share the ship child, which receives type 2 for ship and 1 for coach
        // before pageTab is set to 30003.
        if (tab == 30003 || tab == 30005) { //向ship fragment传入巴士or渡轮标记
            if (fragmentsByTab.get(30003) != null) {
                Bundle bundle = new Bundle();
                bundle.putInt("ARG_SHIP_COACH_TYPE", tab == 30003 ? 2 : 1);
                fragmentsByTab.get(30003).setArguments(bundle);
            }
            pageTab = 30003;
        }

        if (fragmentsByTab == null || fragmentsByTab.get(pageTab) == null) {
            return;
        }
        // Dynamic-tab mode looks up the raw id because its cards include 30004 and 30005.
        // Fixed-tab mode uses the page id: for example, 30004 looks up 30002.
        mainTabView.selectTab(getTabPosition(homePageData.isTabDynamicConfig ? tab : pageTab), false);
        if (!homePageData.isSmallDevice()) {
            scrollView.setupLayoutListener();
        }
    }

    /**
     * Turns banner auto-scroll back on after new-home mode switched it off in onViewCreated or
     * onShare.
     */
    @Override
    public final void initBlocks() {
        if (autoScrollBanner != null) {
            autoScrollBanner.setCanAutoScroll(true);
        }
    }

    /**
     * In new-home mode, stops the banner and scrolls back to the top; otherwise does nothing.
     */
    @Override
    public final void onShare() {
        if (homePageData != null && homePageData.isFromNewHome) {
            autoScrollBanner.setCanAutoScroll(false);
            scrollView.scrollTo(0, 0);
        }
    }

    @Override
    public void onClick(View v) {
        // In new-home mode, the back press goes to the activity's onBackPressed; otherwise the
        // activity is finished directly.
        if (v.getId() == R.id.iv_home_page_back) {
            if (homePageData.isFromNewHome) {
                if (getActivity() instanceof TrafficHomePageActivity) {
                    ((TrafficHomePageActivity) getActivity()).onBackPressed();
                }
            } else {
                getActivity().finish();
            }
        } else if (v.getId() == R.id.iv_home_page_share) {
            // Share does nothing when no child implements ShareClickListener.
            if (shareListener != null) {
                shareListener.onShare();
            }
        }
    }

    /**
     * 用于让子fragment响应分享按钮点击的事件
     */
    public interface ShareClickListener {
        /**
         * Called from onClick when the share icon is tapped. Only the one child picked in
         * onViewCreated receives it.
         */
        void onShare();
    }
}
