/*
 * Hosts the traffic home page as a container of blocks that all share one RipperModel, which
 * createModel creates lazily with a capacity of 10. After inflation, createGroups supplies the
 * content and bottom-entrance groups, and createBlocks fills them with banner, content and bottom
 * blocks. onActivityCreated registers and starts the initial request, subscribes to bottom-icon
 * and card click events, and places the older home page fragment in fg_content, which
 * TransferAnimContainer treats as its content layer. Transfer-animation callbacks arrive in
 * updateTransferState, and the activity's onShare callback either reverses the transfer or
 * finishes the activity.
 */
package com.meituan.android.flight.business.homepage.newhomepage;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.meituan.android.common.performance.PerformanceManager;
import com.meituan.android.flight.R;
import com.meituan.android.flight.base.ripper.fragment.FlightContainerFragment;
import com.meituan.android.flight.business.homepage.TrafficHomePageActivity;
import com.meituan.android.flight.business.homepage.fragment.TrafficHomePageFragment;
import com.meituan.android.flight.business.homepage.newhomepage.block.banner.BannerBlock;
import com.meituan.android.flight.business.homepage.newhomepage.block.banner.BannerBlockView;
import com.meituan.android.flight.business.homepage.newhomepage.block.bottom.BottomBlock;
import com.meituan.android.flight.business.homepage.newhomepage.block.bottom.BottomBlockView;
import com.meituan.android.flight.business.homepage.newhomepage.block.content.ContentBlock;
import com.meituan.android.flight.business.homepage.newhomepage.block.content.ContentBlockView;
import com.meituan.android.flight.business.homepage.newhomepage.model.InitialRequestTask;
import com.meituan.android.flight.business.homepage.newhomepage.transferanim.AnimEndListener;
import com.meituan.android.flight.business.homepage.newhomepage.transferanim.CardItemClickEvent;
import com.meituan.android.flight.business.homepage.newhomepage.transferanim.TransferAnimContainer;
import com.meituan.android.flight.business.webview.TransparentWebFragment;
import com.meituan.android.flight.common.utils.AnalyticsUtils;
import com.meituan.android.flight.common.utils.LayoutUtils;
import com.meituan.android.flight.common.utils.StatusBarUtils;
import com.meituan.android.flight.model.bean.homepage.FlightBottomIcon;
import com.meituan.android.flight.views.ParallaxScrollView;
import com.meituan.android.hplus.ripper.block.Block;
import com.meituan.android.hplus.ripper.block.BlockCallback;
import com.meituan.android.hplus.ripper.model.RipperModel;

import java.util.ArrayList;
import java.util.List;

public class TrafficHomePageNewFragment extends FlightContainerFragment implements
        TrafficHomePageActivity.ActivityCallback, NewHomePageHost, AnimEndListener, TransparentWebFragment
        .WebHeightListener, BlockCallback {

    private static final String TAG = TrafficHomePageNewFragment.class.getCanonicalName();
    /**
     * Set in onViewCreated and read by updateTransferState and onShare, so those callbacks expect
     * the view to have been created.
     */
    TransferAnimContainer transferAnimContainer;
    View bottomLine;
    View backView;

    // Shows the native content for icon 20001, otherwise the icon's web page
    static void handleBottomIconClick(TrafficHomePageNewFragment fragment, FlightBottomIcon icon) {
        // Does nothing for a null icon or a detached fragment, and an icon other than 20001 with
        // an empty redirect URL changes nothing either.
        if (icon != null && fragment.getActivity() != null) {
            if (20001 == icon.getIconId()) {
                fragment.getView().findViewById(R.id.webview).setVisibility(View.GONE);
                fragment.getView().findViewById(R.id.iv_new_home_page_back).setVisibility(View.VISIBLE);
                fragment.getView().findViewById(R.id.content).setVisibility(View.VISIBLE);
            } else if (!TextUtils.isEmpty(icon.getIconRedirectUrl())) {
                fragment.getView().findViewById(R.id.webview).setVisibility(View.VISIBLE);
                fragment.getView().findViewById(R.id.iv_new_home_page_back).setVisibility(View.GONE);
                fragment.getView().findViewById(R.id.content).setVisibility(View.GONE);
                // The web fragment is added only while the webview container is empty, so later
                // clicks just toggle visibility and the page from the first URL stays loaded.
                if (fragment.getChildFragmentManager().findFragmentById(R.id.webview) == null
                        && !TextUtils.isEmpty(icon.getIconRedirectUrl())) {
                    TransparentWebFragment webFragment = TransparentWebFragment.newInstance(icon.getIconRedirectUrl(), "");
                    fragment.getChildFragmentManager().beginTransaction().replace(R.id.webview, webFragment).commit();
                }
            }
        }
    }

    /**
     * The bundle becomes this fragment's arguments, which onActivityCreated passes unchanged to
     * the embedded older home page fragment.
     */
    public static TrafficHomePageNewFragment newInstance(Bundle args) {
        TrafficHomePageNewFragment fragment = new TrafficHomePageNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PerformanceManager.loadTimePerformanceStart(TAG);

    }
    @Override
    @Nullable
    public final View createView(LayoutInflater inflater, @Nullable ViewGroup container) {
        // Inflated without attaching; the caller of createView adds the returned view.
        return inflater.inflate(R.layout.trip_flight_traffic_home_page_layout_new, container, false);
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ParallaxScrollView home_page_scroll = (ParallaxScrollView) getView().findViewById(R.id.home_page_scroll);
        transferAnimContainer = (TransferAnimContainer) getView().findViewById(R.id.trans_view);
        bottomLine = getView().findViewById(R.id.new_home_page_bottom_line);
        backView = getView().findViewById(R.id.iv_new_home_page_back);

        View status_view = getView().findViewById(R.id.status_view);
        // Above KitKat the spacer is sized to the status-bar height and shown; on KitKat and below
        // it is hidden.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            status_view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, StatusBarUtils.getStatusBarHeight(getContext())));
            status_view.setVisibility(View.VISIBLE);
        } else {
            status_view.setVisibility(View.GONE);
        }

        View backView = getView().findViewById(R.id.iv_new_home_page_back);
        backView.setOnClickListener(new BackClickListener(this));
        LayoutUtils.adjustTopMargin(getActivity(),
                R.dimen.trip_flight_home_back_top_margin, new View[]{backView});

        home_page_scroll.setUseEffect(false);


    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        AnalyticsUtils.trackEvent("b_3d7ue", "大交通新首页", "新首页展示UV", null, "view");
        // The task is registered under a key and then started by that same key.
        createModel().addRequestTask(new InitialRequestTask(getContext(), "NEW_HOME_INITIAL_REQUEST", this));
        createModel().startRequest("NEW_HOME_INITIAL_REQUEST");

        // FlightBottomIcon events posted to the shared model under this key reach
        // BottomItemClickListener.
        createModel().getObservable("NEW_HOME_BOTTOM_ITEM_CLICK", FlightBottomIcon.class, null)
                .subscribe(new BottomItemClickListener(this));

        // The older home page is built from this fragment's own arguments, handed to the activity
        // when it is a TrafficHomePageActivity, and shown in fg_content with the tag old_fragment;
        // fg_content is also the content layer that the transfer animation never hides or removes.
        TrafficHomePageFragment fragment = TrafficHomePageFragment.newInstance(getArguments());
        if (getActivity() instanceof TrafficHomePageActivity) {
            ((TrafficHomePageActivity) getActivity()).setHomePageFragment(fragment);
        }
        getChildFragmentManager().beginTransaction().replace(R.id.fg_content, fragment, "old_fragment").commit();

        createModel().getObservable("NEW_HOME_CARD_ITEM_CLICK_EVENT", CardItemClickEvent.class, null).subscribe(new CardItemClickListener(this));
    }
    @Override
    protected final RipperModel createModel() {

        // Created on the first call and reused afterwards, so every block and subscription in this
        // fragment shares one model.
        if (ripperModel == null) {
            ripperModel = new RipperModel();
            ripperModel.setCapacity(10);
        }
        return ripperModel;

    }
    @Override
    protected final List<ViewGroup> createGroups() {
        // Groups come content first, then bottom_entrance; createBlocks tells them apart by these
        // ids.
        List<ViewGroup> groups = new ArrayList<>();
        groups.add((ViewGroup) getView().findViewById(R.id.content));
        groups.add((ViewGroup) getView().findViewById(R.id.bottom_entrance));
        return groups;
    }
    @Override
    protected final List<Block> createBlocks(ViewGroup group) {
        List<Block> blocks = new ArrayList<>();
        // The bottom group gets one BottomBlock, the content group gets a BannerBlock followed by
        // a ContentBlock, and any other group gets an empty list.
        if (group.getId() == R.id.bottom_entrance) {
            blocks.add(new BottomBlock(new BottomBlockView(getContext()), createModel()));
        } else if (group.getId() == R.id.content) {
            blocks.add(new BannerBlock(new BannerBlockView(getContext()), createModel()));
            blocks.add(new ContentBlock(new ContentBlockView(getContext(), getChildFragmentManager(), this), createModel()));
        }
        return blocks;
    }
    @Override
    public final void onWebHeightChanged(int height, String url) {
        // The height is forwarded as a NEW_HOME_UPDATE_WEB_HEIGHT event only while the view
        // exists; the url argument is not used.
        if (getView() != null) {
            postEvent("NEW_HOME_UPDATE_WEB_HEIGHT", height);
        }
    }
    @Override
    public final void updateTransferState(boolean isEntering, boolean isComplete) {
        // Leaving and not complete hides each overlay child except the content layer, notifies a
        // ChildPageListener in fg_content and posts NEW_HOME_ANIM_END with false. Entering and not
        // complete shows the bottom line and back button. Entering and complete hides the
        // container, removes the overlays and posts the end event with true. Leaving and complete
        // does nothing.
        if(!isEntering&&!isComplete){
            TransferAnimContainer container = transferAnimContainer;
            if (container.getChildCount() != 0) {
                // Children are only hidden, not removed, so onShare can show them again for the
                // reverse animation.
                for (int i = container.getChildCount() - 1; i >= 0; i--) {
                    if (container.contentLayer != container.getChildAt(i)) {
                        container.getChildAt(i).setVisibility(View.GONE);
                    }
                }
            }
            // The child in fg_content is notified only while this fragment is attached and only if
            // that child implements ChildPageListener.
            if (getActivity() != null && getChildFragmentManager().findFragmentById(R.id.fg_content) instanceof ChildPageListener) {
                ((ChildPageListener) getChildFragmentManager().findFragmentById(R.id.fg_content)).onTransferEnd();
            }
            postEvent("NEW_HOME_ANIM_END", isEntering);
        }
        else if (isEntering) {
            if (!isComplete) {
                bottomLine.setVisibility(View.VISIBLE);
                backView.setVisibility(View.VISIBLE);
            } else {
                transferAnimContainer.setVisibility(View.GONE);
                transferAnimContainer.removeOverlayViews();
                postEvent("NEW_HOME_ANIM_END", isEntering);
            }
        }
    }
    @Override
    public final void onShare() {
        // When the transfer container is visible and idle, this posts OLD_HOME_BACK, makes the
        // hidden overlays visible again and plays the transfer in reverse toward currentIndex.
        if (transferAnimContainer.isShown() && !transferAnimContainer.transferAnim.isAnimating()) {
            postEvent("OLD_HOME_BACK", null);
            TransferAnimContainer container = transferAnimContainer;
            if (container.getChildCount() != 0) {
                for (int i = container.getChildCount() - 1; i >= 0; i--) {
                    if (container.contentLayer != container.getChildAt(i)) {
                        container.getChildAt(i).setVisibility(View.VISIBLE);
                    }
                }
            }
            container.applyTransfer(container.currentIndex, true);

        } else if (!transferAnimContainer.isShown()) {
            getActivity().finish();
        }
    }
    @Override
    public final Context getHostContext() {
        // This is the hosting activity, which is null once the fragment is detached.
        return getActivity();
    }
    /**
     * Implemented by the fragment in fg_content; updateTransferState calls onTransferEnd when the
     * leaving transfer reports its end.
     */
    public interface ChildPageListener {
        void onTransferEnd();

        void onTabSelected(int position);
    }




}
