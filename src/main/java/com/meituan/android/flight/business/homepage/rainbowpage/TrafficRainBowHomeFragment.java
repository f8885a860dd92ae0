/*
 * Hosts a scrollable home page made of three block containers (content, banner and bottom
 * entrance), building one block per container and wiring them all to a single RipperModel. The
 * lifecycle callbacks set up the views, then register and request the initial data model. They
 * also subscribe to model events that turn touch handling on the container layout off or on,
 * scroll back to the top, open web pages, or show a sidebar and a web popup on the host activity.
 * The started flag is true only between onStart and onStop, and it gates those popups. Web height
 * callbacks and activity results are republished as model events for the blocks, and most methods
 * first ask PatchProxy whether a redirect is registered on changeQuickRedirect, returning the
 * dispatched result instead of running their body.
 */
package com.meituan.android.flight.business.homepage.rainbowpage;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;

import com.meituan.android.flight.R;
import com.meituan.android.flight.business.homepage.rainbowpage.bean.RainBowCardListBean;
import com.meituan.android.flight.business.homepage.rainbowpage.model.InitialRequestModel;
import com.meituan.android.flight.business.webview.TransparentWebFragment;
import com.meituan.android.flight.common.utils.FlightUtils;
import com.meituan.android.flight.model.bean.newhomepage.InitializeResult;
import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.hplus.ripper.block.RipperContainer;
import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.trafficayers.base.activity.TrafficNoActionBarDynamicPopupActivity;
import com.meituan.android.trafficayers.base.ripper.fragment.TrafficContainerFragment;
import com.meituan.android.trafficayers.common.TrafficDebugUtils;
import com.meituan.android.trafficayers.common.utils.IntentUtils;
import com.meituan.android.trafficayers.utils.AnalyticsUtils;
import com.meituan.android.trafficayers.utils.PopupViewUtils;
import com.meituan.android.trafficayers.utils.StatusBarUtils;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

/**
 * Acts both as the fragment and as the RipperContainer for its blocks: getBlockContainers lists
 * the parent views, and createBlocks builds the block for each one, all sharing the model from
 * getRipperModel. As a TransparentWebFragment.WebListener it also receives web height callbacks.
 */
public class TrafficRainBowHomeFragment extends TrafficContainerFragment implements FlightChooseSeatPresenter, TransparentWebFragment.WebListener, RipperContainer {
    /**
     * Set in the static initializer to the canonical class name.
     */
    private static String TAG;
    public static ChangeQuickRedirect changeQuickRedirect;
    private View backView;
    private TrafficRainBowZoomScrollView scrollView;
    private TrafficHomeContainerLayout containerLayout;
    private View bannerCover;
    private FrameLayout bannerLayout;
    private com.meituan.android.flight.business.homepage.rainbowpage.block.content.ContentView contentView;
    private Space gapSpace;
    /**
     * Decor view background captured in onCreate and set back on the window in onDestroy.
     */
    private Drawable windowBackground;
    /**
     * Banner height in pixels. It stays 0 until onViewCreated sets it to 130dp, and the scroll
     * listener checks it before dividing by it.
     */
    private int bannerHeight;
    /**
     * Starts as "_bmthomecate" from the constructor and may be replaced from the arguments in
     * onCreate; the value "_bhomesearch" hides the back button.
     */
    private String trafficSource;
    /**
     * True between onStart and onStop; the initial-request handler shows the sidebar and the red
     * package popup only while it is true.
     */
    private boolean started;

    /**
     * Static accessors such as this one give the anonymous listeners and subscribers below access
     * to private fields through an explicit fragment argument.
     */
    public static TrafficRainBowZoomScrollView getScrollView(TrafficRainBowHomeFragment fragment) {
        return fragment.scrollView;
    }

    /**
     * Builds an intent for the "web" target, puts the URL under the "url" extra and starts it from
     * the fragment's context; the RAINBOW_NULL_ERROR subscriber calls this.
     */
    public static void openUrl(TrafficRainBowHomeFragment fragment, String url) {
        if (PatchProxy.isSupport(new Object[]{url}, fragment, changeQuickRedirect, false, "971d1b39e4dc82bc359de6d272ff7966", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{url}, fragment, changeQuickRedirect, false, "971d1b39e4dc82bc359de6d272ff7966", new Class[]{String.class}, Void.TYPE);
            return;
        }
        // Any exception while building or starting the intent is caught and dropped, so the call
        // then opens nothing. That includes a null context after the fragment is detached.
        try {
            Intent intent = new IntentUtils.IntentBuilder("web").build();
            intent.putExtra("url", url);
            fragment.getContext().startActivity(intent);
        } catch (Exception e) {
        }
    }

    public static TrafficHomeContainerLayout getContainerLayout(TrafficRainBowHomeFragment fragment) {
        return fragment.containerLayout;
    }

    public static boolean isStarted(TrafficRainBowHomeFragment fragment) {
        return fragment.started;
    }

    public static int getBannerHeight(TrafficRainBowHomeFragment fragment) {
        return fragment.bannerHeight;
    }

    public static View getBannerCover(TrafficRainBowHomeFragment fragment) {
        return fragment.bannerCover;
    }

    /**
     * Null until createBlocks has built the content block.
     */
    public static com.meituan.android.flight.business.homepage.rainbowpage.block.content.ContentView getContentView(TrafficRainBowHomeFragment fragment) {
        return fragment.contentView;
    }

    /**
     * Passes the bundle through as the fragment arguments, and onCreate reads the "trafficsource"
     * key from them.
     */
    public static TrafficRainBowHomeFragment newInstance(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, null, changeQuickRedirect, true, "6ccb18ae41d59cd21ef186df6ea6296c", 4611686018427387904L, new Class[]{Bundle.class}, TrafficRainBowHomeFragment.class)) {
            return (TrafficRainBowHomeFragment) PatchProxy.accessDispatch(new Object[]{bundle}, null, changeQuickRedirect, true, "6ccb18ae41d59cd21ef186df6ea6296c", new Class[]{Bundle.class}, TrafficRainBowHomeFragment.class);
        }
        TrafficRainBowHomeFragment trafficRainBowHomeFragment = new TrafficRainBowHomeFragment();
        trafficRainBowHomeFragment.setArguments(bundle);
        return trafficRainBowHomeFragment;
    }

    static {
        // TAG is assigned only on the else branch, so it stays null when PatchProxy dispatches
        // this initializer.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "e01a23eeaf7a66588c29bf25817c14d4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "e01a23eeaf7a66588c29bf25817c14d4", new Class[0], Void.TYPE);
        } else {
            TAG = TrafficRainBowHomeFragment.class.getCanonicalName();
        }
    }

    /**
     * Sets the defaults that onCreate and onViewCreated may later override.
     */
    public TrafficRainBowHomeFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3f6f5c9db5544a248c85d38bd44425c4", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3f6f5c9db5544a248c85d38bd44425c4", new Class[0], Void.TYPE);
            return;
        }
        this.bannerHeight = 0;
        this.trafficSource = "_bmthomecate";
        this.started = false;
    }

    @Override
    public void onCreate(Bundle savedState) {
        if (PatchProxy.isSupport(new Object[]{savedState}, this, changeQuickRedirect, false, "a7eff9271813336333733171c6076cfc", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedState}, this, changeQuickRedirect, false, "a7eff9271813336333733171c6076cfc", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedState);
        // With no arguments the constructor's "_bmthomecate" is kept. With arguments that lack the
        // "trafficsource" key, the source becomes "_default".
        if (getArguments() != null) {
            this.trafficSource = getArguments().getString("trafficsource", "_default");
        }
        // Captured here so onDestroy can put the same drawable back on the window; getActivity()
        // must be non-null at this point.
        this.windowBackground = getActivity().getWindow().getDecorView().getBackground();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "eabc3f7da23f921274efa4c1dcf8dd9d", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "eabc3f7da23f921274efa4c1dcf8dd9d", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        // The layout root must be a TrafficHomeContainerLayout, because the cast fails otherwise
        // and the event subscriptions later call setEventEnable on it.
        this.containerLayout = (TrafficHomeContainerLayout) inflater.inflate(R.layout.trip_flight_traffic_home_page_rainbow, container, false);
        return this.containerLayout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "b697ecac4f14a2aeecef47c05def0c27", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "b697ecac4f14a2aeecef47c05def0c27", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // A second redirect check guards the whole view setup. When it dispatches, none of the
        // lookups or listeners below are set, although super.onViewCreated has already run.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8a6e75066bf8be4241a7f9ae2c285fdf", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8a6e75066bf8be4241a7f9ae2c285fdf", new Class[0], Void.TYPE);
        } else {
            // Every lookup goes through getView(), which is the containerLayout returned from
            // onCreateView.
            this.gapSpace = (Space) getView().findViewById(R.id.sp_flight_rainbow_gap);
            this.bannerCover = getView().findViewById(R.id.v_homepage_rainbow_banner_cover);
            // Computed before the scroll view is configured, because both the through height and
            // the scroll listener use it.
            this.bannerHeight = DisplayUtils.dp2px(getContext(), 130.0f);
            this.bannerLayout = (FrameLayout) getView().findViewById(R.id.fl_homepage_rainbow_banner);
            this.scrollView = (TrafficRainBowZoomScrollView) getView().findViewById(R.id.sv_homepage_rainbow);
            // The banner and the gap space are handed to the scroll view as its zoom views, in
            // that order.
            List<View> zoomViews = new ArrayList<>();
            zoomViews.add(this.bannerLayout);
            zoomViews.add(this.gapSpace);
            this.scrollView.setZoomInfos(zoomViews);
            // The through height is the banner height plus 10dp. With a density factor of 3, that
            // is 390 + 30 = 420 pixels, and the scale distance on the next line comes to 300
            // pixels.
            this.scrollView.setEventThroughHeight(this.bannerHeight + DisplayUtils.dp2px(getContext(), 10.0f));
            this.scrollView.setmScaleDistance(DisplayUtils.dp2px(getContext(), 100.0f));
            this.scrollView.setOnScrollListener(new TrafficRainBowZoomScrollView.ScrollListener() {
                @Override
                public void onScrolled(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Fades in the banner cover while the banner is scrolled away
                    int height = TrafficRainBowHomeFragment.getBannerHeight(TrafficRainBowHomeFragment.this);
                    // The guard keeps the alpha from becoming NaN or infinite while the height is
                    // 0. With a 390px banner, a scrollY of 195 gives an alpha of 0.5, and any
                    // scrollY past 390 is clamped to 1.
                    if (height > 0) {
                        TrafficRainBowHomeFragment.getBannerCover(TrafficRainBowHomeFragment.this).setAlpha(Math.min(1.0f, (float) scrollY / height));
                    }
                }
            });
            this.backView = getView().findViewById(R.id.iv_new_home_page_back);
            // Only the "_bhomesearch" source hides the back button; every other value, including
            // "_default", shows it.
            if (TextUtils.equals(this.trafficSource, "_bhomesearch")) {
                this.backView.setVisibility(View.GONE);
            } else {
                this.backView.setVisibility(View.VISIBLE);
            }
            View statusView = getView().findViewById(R.id.status_view);
            // Above KITKAT the status spacer is given the status bar's height and shown; on KITKAT
            // and older it is set to GONE.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                statusView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, StatusBarUtils.getStatusBarHeight(getContext())));
                statusView.setVisibility(View.VISIBLE);
            } else {
                statusView.setVisibility(View.GONE);
            }
            // Looks up the same id as backView, so the click handler and the top margin apply to
            // that view whether it is visible or gone.
            View backButton = getView().findViewById(R.id.iv_new_home_page_back);
            backButton.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View clickedView) {
                    if (PatchProxy.isSupport(new Object[]{clickedView}, this, changeQuickRedirect, false, "919d06702958cb11f6f110b1eccde57f", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{clickedView}, this, changeQuickRedirect, false, "919d06702958cb11f6f110b1eccde57f", new Class[]{View.class}, Void.TYPE);
                    } else {
                        // Finishes the hosting activity instead of popping the fragment.
                        TrafficRainBowHomeFragment.this.getActivity().finish();
                    }
                }
            });
            FlightUtils.adjustTopMargin(getActivity(), R.dimen.trip_flight_home_back_top_margin, backButton);
            // Debug entry, only added in debug builds
            if (TrafficDebugUtils.isDebugEnabled()) {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6749c4a280ad6f55fd3ec85a737ffbc2", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6749c4a280ad6f55fd3ec85a737ffbc2", new Class[0], Void.TYPE);
                } else {
                    // The cast requires the root TrafficHomeContainerLayout to be a
                    // RelativeLayout. The debug view is added on top with a 60dp left margin and a
                    // 30dp top margin.
                    RelativeLayout relativeLayout = (RelativeLayout) getView();
                    // Inflated against the root only to resolve layout parameters, without
                    // attaching it; it is added below with explicit parameters.
                    View debugView = LayoutInflater.from(getContext()).inflate(R.layout.trip_traffic_toolbar_debug_layout, relativeLayout, false);
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(DisplayUtils.dp2px(getContext(), 60.0f), DisplayUtils.dp2px(getContext(), 30.0f), 0, 0);
                    debugView.setBackgroundColor(getResources().getColor(R.color.trip_flight_black1));
                    relativeLayout.addView(debugView, layoutParams);
                    debugView.setOnClickListener(new View.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void onClick(View clickedView) {
                            if (PatchProxy.isSupport(new Object[]{clickedView}, this, changeQuickRedirect, false, "a85b2e4e35dac765b63a59b275bf73ac", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{clickedView}, this, changeQuickRedirect, false, "a85b2e4e35dac765b63a59b275bf73ac", new Class[]{View.class}, Void.TYPE);
                            } else {
                                TrafficDebugUtils.openDebugPage(TrafficRainBowHomeFragment.this.getContext(), TrafficDebugUtils.DebugPage.FLIGHT_HOMEPAGE_REDPACKET);
                            }
                        }
                    });
                }
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "b81a6ce00225098bc0a71a774756f59a", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "b81a6ce00225098bc0a71a774756f59a", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // Logged on every onActivityCreated, so a recreated fragment logs it again.
        AnalyticsUtils.trackEvent("b_3d7ue", "大交通新首页", "新首页展示UV", (Map) null, "view");
        // Registers the initial request model, passing the fragment itself, under the same key
        // whose results are observed further down, and then requests it.
        getRipperModel().registerModel(new InitialRequestModel(getContext(), "NEW_HOME_INITIAL_REQUEST", this));
        getRipperModel().requestModel("NEW_HOME_INITIAL_REQUEST");
        // Each subscriber checks isAdded before touching views, so events that arrive after the
        // fragment is detached are ignored. A card click scrolls back to the top and turns events
        // off on the container, and a later RAINBOW_ANIMATION_OFFSET_END or RAINBOW_ANIM_END event
        // turns them back on.
        getRipperModel().getObservable("CARD_ITEM_CLICK_EVENT", RainBowCardListBean.class).subscribe(new Action1<RainBowCardListBean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(RainBowCardListBean bean) {
                if (PatchProxy.isSupport(new Object[]{bean}, this, changeQuickRedirect, false, "dbabd4e77beae478dccd693245dd0c24", 4611686018427387904L, new Class[]{RainBowCardListBean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{bean}, this, changeQuickRedirect, false, "dbabd4e77beae478dccd693245dd0c24", new Class[]{RainBowCardListBean.class}, Void.TYPE);
                } else if (TrafficRainBowHomeFragment.this.isAdded()) {
                    TrafficRainBowHomeFragment.getScrollView(TrafficRainBowHomeFragment.this).smoothScrollTo(0, 0);
                    TrafficRainBowHomeFragment.getContainerLayout(TrafficRainBowHomeFragment.this).setEventEnable(false);
                }
            }
        });
        // Offset start and offset end bracket an animation: container events stay off from the
        // start event until the end event or RAINBOW_ANIM_END arrives.
        getRipperModel().getObservable("RAINBOW_ANIMATION_OFFSET_START", RainBowCardListBean.class).subscribe(new Action1<RainBowCardListBean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(RainBowCardListBean bean) {
                if (PatchProxy.isSupport(new Object[]{bean}, this, changeQuickRedirect, false, "3a2dcccfddebfec9519ed7c67fc7f33d", 4611686018427387904L, new Class[]{RainBowCardListBean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{bean}, this, changeQuickRedirect, false, "3a2dcccfddebfec9519ed7c67fc7f33d", new Class[]{RainBowCardListBean.class}, Void.TYPE);
                } else if (TrafficRainBowHomeFragment.this.isAdded()) {
                    TrafficRainBowHomeFragment.getContainerLayout(TrafficRainBowHomeFragment.this).setEventEnable(false);
                }
            }
        });
        getRipperModel().getObservable("RAINBOW_ANIMATION_OFFSET_END", RainBowCardListBean.class).subscribe(new Action1<RainBowCardListBean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(RainBowCardListBean bean) {
                if (PatchProxy.isSupport(new Object[]{bean}, this, changeQuickRedirect, false, "5a143bcd35ce9fc98aa886179785c58b", 4611686018427387904L, new Class[]{RainBowCardListBean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{bean}, this, changeQuickRedirect, false, "5a143bcd35ce9fc98aa886179785c58b", new Class[]{RainBowCardListBean.class}, Void.TYPE);
                } else if (TrafficRainBowHomeFragment.this.isAdded()) {
                    TrafficRainBowHomeFragment.getContainerLayout(TrafficRainBowHomeFragment.this).setEventEnable(true);
                }
            }
        });
        // Subscribed as Action1<Object>, so the Boolean payload is never read, and any emission
        // turns events back on.
        getRipperModel().getObservable("RAINBOW_ANIM_END", Boolean.class).subscribe(new Action1<Object>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(Object obj) {
                if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "98953737f4feb15505c4770cfb333659", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "98953737f4feb15505c4770cfb333659", new Class[]{Object.class}, Void.TYPE);
                } else if (TrafficRainBowHomeFragment.this.isAdded()) {
                    TrafficRainBowHomeFragment.getContainerLayout(TrafficRainBowHomeFragment.this).setEventEnable(true);
                }
            }
        });
        // The payload is the URL that is passed to openUrl.
        getRipperModel().getObservable("RAINBOW_NULL_ERROR", String.class).subscribe(new Action1<String>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(String url) {
                if (PatchProxy.isSupport(new Object[]{url}, this, changeQuickRedirect, false, "fd55b5e7c226ea17829755c0c1e8368e", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{url}, this, changeQuickRedirect, false, "fd55b5e7c226ea17829755c0c1e8368e", new Class[]{String.class}, Void.TYPE);
                } else if (TrafficRainBowHomeFragment.this.isAdded()) {
                    TrafficRainBowHomeFragment.openUrl(TrafficRainBowHomeFragment.this, url);
                }
            }
        });
        // Null results are skipped. Each popup needs its part of the result to be non-null, a
        // TrafficNoActionBarDynamicPopupActivity as host and the started flag set.
        getRipperModel().getObservable("NEW_HOME_INITIAL_REQUEST", InitializeResult.class).subscribe(new Action1<InitializeResult>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(InitializeResult result) {
                if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "c9764a64de52868a865dd4feb24d4a6c", 4611686018427387904L, new Class[]{InitializeResult.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "c9764a64de52868a865dd4feb24d4a6c", new Class[]{InitializeResult.class}, Void.TYPE);
                } else if (result != null) {
                    // The negated OR reads as: the sidebar package is present, the host is the
                    // popup activity, and the fragment is started.
                    if (!(result.getSidebarPackage() == null || !(TrafficRainBowHomeFragment.this.getActivity() instanceof TrafficNoActionBarDynamicPopupActivity) || !TrafficRainBowHomeFragment.isStarted(TrafficRainBowHomeFragment.this))) {
                        TrafficNoActionBarDynamicPopupActivity activity = (TrafficNoActionBarDynamicPopupActivity) TrafficRainBowHomeFragment.this.getActivity();
                        String imageUrl = result.getSidebarPackage().imageUrl;
                        String redirectUrl = result.getSidebarPackage().redirectUrl;
                        activity.showSidebar(imageUrl, redirectUrl);
                    }
                    if (result.getRedPackageActivity() != null && (TrafficRainBowHomeFragment.this.getActivity() instanceof TrafficNoActionBarDynamicPopupActivity) && TrafficRainBowHomeFragment.isStarted(TrafficRainBowHomeFragment.this)) {
                        TrafficNoActionBarDynamicPopupActivity activity = (TrafficNoActionBarDynamicPopupActivity) TrafficRainBowHomeFragment.this.getActivity();
                        String webViewUrl = result.getRedPackageActivity().webViewUrl;
                        // The red package web view is added only when the activity has none yet
                        // and the URL is non-empty, so repeated results never stack a second view.
                        if (PatchProxy.isSupport(new Object[]{webViewUrl}, activity, TrafficNoActionBarDynamicPopupActivity.changeQuickRedirect, false, "8ad5c7c46825483b93aa0a4a607bb3c1", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{webViewUrl}, activity, TrafficNoActionBarDynamicPopupActivity.changeQuickRedirect, false, "8ad5c7c46825483b93aa0a4a607bb3c1", new Class[]{String.class}, Void.TYPE);
                        } else if (activity.redPackageView == null && !TextUtils.isEmpty(webViewUrl)) {
                            activity.redPackageView = PopupViewUtils.addWebView(activity.getRootContainer(), webViewUrl, false);
                        }
                    }
                }
            }
        }, new Action1<Throwable>() {
            // Supplying an error action keeps RxJava from raising OnErrorNotImplementedException
            // when the request fails.
            @Override
            public final void call(Throwable throwable) {
                // Errors of the initial request are ignored
            }
        });
        // super.onActivityCreated runs only after the model is registered and all subscriptions
        // are in place.
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "90c45d266ece0601569b57ecd86cf0c4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "90c45d266ece0601569b57ecd86cf0c4", new Class[0], Void.TYPE);
            return;
        }
        super.onStart();
        // Set after super.onStart, so results that arrive before this point skip the sidebar and
        // the red package popup.
        this.started = true;
    }

    @Override
    public void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "98c71d961bbfa1d9cf6530431766db74", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "98c71d961bbfa1d9cf6530431766db74", new Class[0], Void.TYPE);
            return;
        }
        super.onStop();
        // Cleared so that results arriving while the fragment is stopped show no popup; such
        // results are not kept for later.
        this.started = false;
    }

    @Override
    public final Context getHostContext() {
        // Returns the hosting activity, which is null while the fragment is detached.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e0887af35a9d500d25b8d5a2c857d2f5", 4611686018427387904L, new Class[0], Context.class) ? (Context) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e0887af35a9d500d25b8d5a2c857d2f5", new Class[0], Context.class) : getActivity();
    }

    @Override
    public final RipperModel getRipperModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f898e87bc0619b634a7202a14ecce06a", 4611686018427387904L, new Class[0], RipperModel.class)) {
            return (RipperModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f898e87bc0619b634a7202a14ecce06a", new Class[0], RipperModel.class);
        }
        // Created lazily once and then reused, so the blocks, the subscriptions and the publish in
        // onActivityResult all share one model.
        if (ripperModel == null) {
            ripperModel = new RipperModel();
            ripperModel.setMaxSize(10);
        }
        return ripperModel;
    }

    @Override
    public final List<ViewGroup> getBlockContainers() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9dd291d7dbdad980eebe410346ab0a71", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9dd291d7dbdad980eebe410346ab0a71", new Class[0], List.class);
        }
        // The order is content, then banner, then bottom entrance. This needs the view to exist,
        // because getView() is dereferenced directly.
        ArrayList containers = new ArrayList();
        containers.add((ViewGroup) getView().findViewById(R.id.content));
        containers.add(this.bannerLayout);
        containers.add((ViewGroup) getView().findViewById(R.id.bottom_entrance));
        return containers;
    }

    @Override
    public final List<RipperBlock> createBlocks(ViewGroup blockContainer) {
        if (PatchProxy.isSupport(new Object[]{blockContainer}, this, changeQuickRedirect, false, "b0b8539591e4a9a5e9c96fb5824e81d6", 4611686018427387904L, new Class[]{ViewGroup.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{blockContainer}, this, changeQuickRedirect, false, "b0b8539591e4a9a5e9c96fb5824e81d6", new Class[]{ViewGroup.class}, List.class);
        }
        ArrayList blocks = new ArrayList();
        // Chooses the block by container id; a container with any other id gets an empty list.
        if (blockContainer.getId() == R.id.bottom_entrance) {
            com.meituan.android.flight.business.homepage.rainbowpage.block.bottom.BottomEntranceView bottomView = new com.meituan.android.flight.business.homepage.rainbowpage.block.bottom.BottomEntranceView(getContext());
            blocks.add(new com.meituan.android.flight.business.homepage.rainbowpage.block.bottom.BottomEntranceBlock(bottomView, getRipperModel()));
        } else if (blockContainer.getId() == R.id.fl_homepage_rainbow_banner) {
            com.meituan.android.flight.business.homepage.rainbowpage.block.banner.BannerView bannerView = new com.meituan.android.flight.business.homepage.rainbowpage.block.banner.BannerView(getContext());
            blocks.add(new com.meituan.android.flight.business.homepage.rainbowpage.block.banner.BannerBlock(bannerView, getRipperModel()));
        } else if (blockContainer.getId() == R.id.content) {
            com.meituan.android.flight.business.homepage.rainbowpage.block.content.ContentView content;
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c8fb7885fc4f1ea5f26c18558bcf4766", 4611686018427387904L, new Class[0], com.meituan.android.flight.business.homepage.rainbowpage.block.content.ContentView.class)) {
                content = (com.meituan.android.flight.business.homepage.rainbowpage.block.content.ContentView) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c8fb7885fc4f1ea5f26c18558bcf4766", new Class[0], com.meituan.android.flight.business.homepage.rainbowpage.block.content.ContentView.class);
            } else {
                // The ContentView is built once, with the child fragment manager, the arguments
                // and the fragment itself, then cached in contentView. A later call for the
                // content container wraps the same view in a new ContentBlock.
                if (this.contentView == null) {
                    this.contentView = new com.meituan.android.flight.business.homepage.rainbowpage.block.content.ContentView(getContext(), getChildFragmentManager(), getArguments(), this);
                }
                content = this.contentView;
            }
            blocks.add(new com.meituan.android.flight.business.homepage.rainbowpage.block.content.ContentBlock(content, getRipperModel()));
        }
        return blocks;
    }

    @Override
    public final int getBodyHeight() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "326cec86013b90824b9f68ada2c3bf3b", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "326cec86013b90824b9f68ada2c3bf3b", new Class[0], Integer.TYPE)).intValue();
        }
        // Returns 0 when the view is gone; before the first layout pass getHeight also gives 0.
        if (getView() != null) {
            return getView().findViewById(R.id.new_home_page_body_layout).getHeight();
        }
        return 0;
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3afb994162407f4cd300d27f9f1b88bd", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3afb994162407f4cd300d27f9f1b88bd", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        // Skipped when nothing was captured in onCreate or the fragment no longer has an activity.
        if (this.windowBackground != null && getActivity() != null) {
            getActivity().getWindow().setBackgroundDrawable(this.windowBackground);
        }
    }

    /**
     * Republishes the height under the same key as the type, but only for the two known types and
     * only while the view exists; any other type is dropped.
     */
    @Override
    public final void onWebHeightChanged(int webPageHeight, String type) {
        if (PatchProxy.isSupport(new Object[]{new Integer(webPageHeight), type}, this, changeQuickRedirect, false, "f2ae7f299212bfb82f0e94b14d6bb441", 4611686018427387904L, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(webPageHeight), type}, this, changeQuickRedirect, false, "f2ae7f299212bfb82f0e94b14d6bb441", new Class[]{Integer.TYPE, String.class}, Void.TYPE);
        } else if (getView() != null) {
            if ("NEW_HOME_UPDATE_WEB_HEIGHT".equals(type)) {
                publishEvent("NEW_HOME_UPDATE_WEB_HEIGHT", Integer.valueOf(webPageHeight));
            } else if ("NEW_HOME_UPDATE_WEB_SCHEDULE_HEIGHT".equals(type)) {
                publishEvent("NEW_HOME_UPDATE_WEB_SCHEDULE_HEIGHT", Integer.valueOf(webPageHeight));
            }
        }
    }

    /**
     * Only a reset of the schedule web view is handled, and it publishes a height of 0 under the
     * schedule height key; width and height are never read.
     */
    @Override
    public final void onWebLayoutReset(int width, int height, String type) {
        if (PatchProxy.isSupport(new Object[]{new Integer(width), new Integer(height), type}, this, changeQuickRedirect, false, "16d33eba4cb57833df055d592d3aa6a7", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(width), new Integer(height), type}, this, changeQuickRedirect, false, "16d33eba4cb57833df055d592d3aa6a7", new Class[]{Integer.TYPE, Integer.TYPE, String.class}, Void.TYPE);
        } else if ("NEW_HOME_UPDATE_WEB_SCHEDULE_HEIGHT".equals(type)) {
            publishEvent("NEW_HOME_UPDATE_WEB_SCHEDULE_HEIGHT", Integer.valueOf(0));
        }
    }

    /**
     * Forwards only the request code to the model; the result code and the data are not published.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "e9e9d3c26911da10839aee36c9dc8931", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "e9e9d3c26911da10839aee36c9dc8931", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        getRipperModel().publish("RAINBOW_FLIGHT_REQUEST_CODE", Integer.valueOf(requestCode));
    }
}
