/*
 * Displays a flight OTA list in one of four states chosen by the model's status code: 0 loading
 * spinner, 1 list, 2 error with retry, 3 empty notice. The model is created lazily by getOtaData
 * and shared with the presenter through getModel. Row clicks and retry taps are turned into
 * presenter dispatches tagged with an eventType. onCreateView must run before updateContentView
 * can draw anything, because drawing needs rootView. Row exposure is tracked from the list's own
 * scroll callbacks and also when the activity's outer scroll view stops scrolling.
 */
package com.meituan.android.flight.business.ota.single.block.ota;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.meituan.android.flight.R;
import com.meituan.android.flight.business.ota.single.BaseAnimationAdapter;
import com.meituan.android.flight.business.ota.single.FlightOtaDetailAdapter;
import com.meituan.android.flight.business.ota.single.SlideFadeAdapter;
import com.meituan.android.flight.common.utils.OtaTrackingUtils;
import com.meituan.android.flight.model.FlightConfigStore;
import com.meituan.android.flight.model.bean.ota.NewOtaListResult;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlockState;
import com.meituan.android.trafficayers.base.ripper.block.RipperViewBlock;
import com.meituan.android.trafficayers.utils.ActivityUtils;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.trafficayers.utils.PageJumpUtils;
import com.meituan.android.flight.views.ResponsiveScrollView;
import com.meituan.hotel.android.compat.util.FlightLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * OTA列表页面
 */
public final class OtaListBlock2 extends RipperViewBlock<OtaListModel> implements
        View.OnClickListener, FlightOtaDetailAdapter.OnItemClickListener {
    /**
     * Holds the patch for this class. Each method first asks PatchProxy whether a patch supports
     * the call; if it does, the arguments go to the patch, its result is returned, and the
     * method's own body is skipped.
     */
    public static ChangeQuickRedirect patchRedirect; // Robust

    /**
     * Passed to FlightOtaDetailAdapter each time the list is built in updateContentView.
     */
    private FragmentManager fragmentManager;

    /**
     * Created in onCreateView and null before that, which is why onClick checks it before asking
     * whether to ignore a click.
     */
    private FlightLogger tracker;

    /**
     * Inflated in onCreateView. While it is null, updateContentView returns at once, so status
     * changes made before the view exists are drawn only when onViewCreated calls
     * updateContentView.
     */
    private View rootView;

    /**
     * Assigned only when status 1 is drawn. It is also read by the end-scroll listener set on the
     * activity's scroll view in onCreateView.
     */
    private RecyclerView listView;

    /**
     * Stores the fragment manager for later adapter creation; no view work happens here.
     */
    public OtaListBlock2(Context context, FragmentManager fragmentManager) {

        super(context);
        if (PatchProxy.isSupport(new Object[] {context, fragmentManager}, this, patchRedirect, false, "ffb875ff1b21c7b23bb91bcc19031ee9", 6917529027641081856L, new Class[] {Context.class, FragmentManager.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] {context, fragmentManager}, this, patchRedirect, false, "ffb875ff1b21c7b23bb91bcc19031ee9", new Class[] {Context.class, FragmentManager.class}, Void.TYPE);
            return;
        }
        this.fragmentManager = fragmentManager;
    }

    /**
     * Inflates the block layout with attachToRoot false, so the host container does the attaching.
     * When the context is an Activity, the layout must contain a ResponsiveScrollView with id
     * flight_activity_sv, because the result of the cast is used without a null check.
     */
    public View onCreateView(Bundle savedInstanceState, ViewGroup view) {

        if (PatchProxy.isSupport(new Object[] {savedInstanceState, view}, this, patchRedirect, false, "130362d66e18c409019f820acf02ee38", 4611686018427387904L, new Class[] {Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[] {savedInstanceState, view}, this, patchRedirect, false, "130362d66e18c409019f820acf02ee38", new Class[] {Bundle.class, ViewGroup.class}, View.class);
        }
        rootView = LayoutInflater.from(view.getContext())
                .inflate(R.layout.trip_flight_layout_ota_list_block, view, false);

        if (context instanceof Activity) {
            final ResponsiveScrollView scrollView =
                    (ResponsiveScrollView) ((Activity) context).findViewById(R.id.flight_activity_sv);
            // Each time the outer scroll view stops, exposure tracking runs over the current
            // listView. Rows can move on screen through the page scroll rather than through the
            // list itself, whose nested scrolling is turned off.
            scrollView.setOnEndScrollListener(new ResponsiveScrollView.OnEndScrollListener() {
                public static ChangeQuickRedirect patchRedirect; // Robust

                @Override
                public void onEndScroll(ScrollView view) {

                    if (PatchProxy.isSupport(new Object[] {view}, this, patchRedirect, false, "f25cb05705b17d549b9740814d4862f0", 4611686018427387904L, new Class[] {ScrollView.class}, void.class)) {
                        PatchProxy.accessDispatch(new Object[] {view}, this, patchRedirect, false, "f25cb05705b17d549b9740814d4862f0", new Class[] {ScrollView.class}, void.class);
                        return;
                    }
                    onListScrolled(OtaListBlock2.this, listView);
                }
            });
        }

        // The error view acts as the retry button; onClick handles it.
        rootView.findViewById(R.id.error).setOnClickListener(this);
        tracker = new FlightLogger("flight", "FlightOtaListSingle");
        PageJumpUtils.setPageInfo(rootView, "flight", context, "OTADetailPage", "ListCell");
        return rootView;
    }

    /**
     * Runs after the base class setup so the first draw reflects whatever status the model already
     * holds, which is 0 (loading) for a fresh model.
     */
    @Override
    public void onViewCreated(View iView, Bundle savedInstanceState, ViewGroup view) {

        if (PatchProxy.isSupport(new Object[] {iView, savedInstanceState, view}, this, patchRedirect, false, "f99079df4c8baf45481fb6b6c40e3a88", 4611686018427387904L, new Class[] {View.class, Bundle.class, ViewGroup.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[] {iView, savedInstanceState, view}, this, patchRedirect, false, "f99079df4c8baf45481fb6b6c40e3a88", new Class[] {View.class, Bundle.class, ViewGroup.class}, void.class);
            return;
        }
        super.onViewCreated(iView, savedInstanceState, view);
        updateContentView();
    }

    /**
     * Creates the model on first use with status 0 and an update mask, then returns that same
     * instance on every later call. As a result, callers such as onClick and getModel never see
     * null and all work on one shared state.
     */
    public OtaListModel getOtaData() {

        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "dfc54fbedd657fe935dbe7eeaa03e177", 4611686018427387904L, new Class[0], OtaListModel.class)) {
            return (OtaListModel) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "dfc54fbedd657fe935dbe7eeaa03e177", new Class[0], OtaListModel.class);
        }
        if (blockState == null) {
            blockState = new OtaListModel();
            blockState.status = 0;
            blockState.setUpdateMask(65535);
        }
        return blockState;
    }

    /**
     * Handles clicks inside a row. A tap on a description area sets eventType 12, and a tap on an
     * order area sets eventType 13. In both cases the row's item is tagged with its position and
     * dispatched to the presenter. For example, tapping order_layout in row 2 sets currentPos to 2
     * on item 2, sets eventType to 13 and dispatches that item. Taps on any other view id do
     * nothing.
     */
    @Override
    public void onItemClick(View view, int position) {

        if (PatchProxy.isSupport(new Object[] {view, Integer.valueOf(position)}, this, patchRedirect, false, "a752ee7f1ace5dcf5a1f1c896c369717", 4611686018427387904L, new Class[] {View.class, int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[] {view, Integer.valueOf(position)}, this, patchRedirect, false, "a752ee7f1ace5dcf5a1f1c896c369717", new Class[] {View.class, int.class}, void.class);
            return;
        }

        List<NewOtaListResult.OtaItemInfo> itemList = getOtaData().getData().getOtaItemInfos();
        // With no item list, nothing is dispatched.
        if (itemList == null) {
            return;
        }
        if (view.getId() == R.id.desc_layout || view.getId() == R.id.trans_desc_layout) {
            getOtaData().eventType = 12;
            NewOtaListResult.OtaItemInfo itemInfo = itemList.get(position);
            itemInfo.setCurrentPos(position);
            getPresenter().dispatch(itemInfo);
        } else if (view.getId() == R.id.order_layout || view.getId() == R.id.trans_order_layout) {
            // Only order taps are filtered for rapid repeats; description taps always dispatch.
            if (!com.meituan.android.trafficayers.utils.ClickUtils.isFastClick()) {
                NewOtaListResult.OtaItemInfo orderInfo = itemList.get(position);
                orderInfo.setCurrentPos(position);
                getOtaData().eventType = 13;
                getPresenter().dispatch(orderInfo);
            }
        }
    }

    /**
     * Shows exactly one of the four state views for the current status by first hiding all of them
     * and then revealing one. A status outside 0 to 3 matches no case, so the views are left as
     * they were.
     */
    private void updateContentView() {

        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "960e28ddc64facf737fa5a6b5a71db2f", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "960e28ddc64facf737fa5a6b5a71db2f", new Class[0], void.class);
            return;
        }
        if (rootView == null) {
            return;
        }
        switch (getOtaData().status) {
            case 0:
                if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "bbbd9c88629c400ab8d0caa6cd4dfbe2", 4611686018427387904L, new Class[0], void.class)) {
                    PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "bbbd9c88629c400ab8d0caa6cd4dfbe2", new Class[0], void.class);
                    return;
                }
                hideAllStates();
                rootView.findViewById(R.id.progress).setVisibility(View.VISIBLE);
                break;
            case 1:
                final NewOtaListResult otaListResult = getOtaData().getData();

                if (PatchProxy.isSupport(new Object[] {otaListResult}, this, patchRedirect, false, "394b3d9eff9fcef2008ffa153f347079", 4611686018427387904L, new Class[] {NewOtaListResult.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[] {otaListResult}, this, patchRedirect, false, "394b3d9eff9fcef2008ffa153f347079", new Class[] {NewOtaListResult.class}, void.class);
                    return;
                }
                // Status 1 without data returns before hideAllStates, so whatever state was
                // showing stays visible.
                if (otaListResult == null) {
                    return;
                }
                hideAllStates();
                rootView.findViewById(R.id.ota_list_content).setVisibility(View.VISIBLE);
                // The layout manager and adapter are rebuilt every time status 1 is drawn, so each
                // redraw replaces the previous list contents and replays the entry animation.
                listView = (RecyclerView) rootView.findViewById(R.id.ota_list_recycler_view);
                LinearLayoutManager layoutManager = new LinearLayoutManager(rootView.getContext());
                listView.setLayoutManager(layoutManager);
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

                final FlightOtaDetailAdapter adapter =
                        new FlightOtaDetailAdapter(rootView.getContext(),
                                otaListResult.getOtaItemInfos(),
                                fragmentManager);
                adapter.clickListener = this;
                // The detail adapter is wrapped in SlideFadeAdapter, which animates rows in over a
                // duration of 250. When those animations finish, endListener starts the detail
                // adapter's lightning animation, so that effect only begins after the rows are in
                // place.
                SlideFadeAdapter animAdapter = new SlideFadeAdapter(adapter);
                animAdapter.recyclerView = listView;
                animAdapter.duration = 250;
                animAdapter.endListener = new BaseAnimationAdapter.AnimationEndCallback() {
                    public static ChangeQuickRedirect patchRedirect; // Robust

                    @Override
                    public void onAnimationsDone() {

                        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "76cddb588e2dd1a496c3fde496c8c43d", 4611686018427387904L, new Class[0], void.class)) {
                            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "76cddb588e2dd1a496c3fde496c8c43d", new Class[0], void.class);
                            return;
                        }
                        //动画结束后，开启闪动动画
                        adapter.startLightningAnimation();
                    }
                };

                listView.setAdapter(animAdapter);
                // With nested scrolling off, exposure tracking also listens to the outer scroll
                // view in onCreateView.
                listView.setNestedScrollingEnabled(false);
                // Scroll state changes are reported through handleScrollState, and every scroll
                // step re-runs exposure tracking on the visible rows.
                listView.setOnScrollListener(new RecyclerView.OnScrollListener() {
                    public static ChangeQuickRedirect patchRedirect; // Robust

                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                        if (PatchProxy.isSupport(new Object[] {recyclerView,
                                Integer.valueOf(newState)}, this, patchRedirect, false, "c617cd5eebf1231d7921de9ee1e363ce", 4611686018427387904L, new Class[] {RecyclerView.class, int.class}, void.class)) {
                            PatchProxy.accessDispatch(new Object[] {recyclerView,
                                    Integer.valueOf(newState)}, this, patchRedirect, false, "c617cd5eebf1231d7921de9ee1e363ce", new Class[] {RecyclerView.class, int.class}, void.class);
                            return;
                        }
                        super.onScrollStateChanged(recyclerView, newState);
                        handleScrollState(OtaListBlock2.this, newState);
                    }

                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                        if (PatchProxy.isSupport(new Object[] {recyclerView, Integer.valueOf(dx), Integer.valueOf(dy)}, this, patchRedirect, false, "828c36562f3da6d4b238d42b0b0e22ae", 4611686018427387904L, new Class[] {RecyclerView.class, int.class, int.class}, void.class)) {
                            PatchProxy.accessDispatch(new Object[] {recyclerView, Integer.valueOf(dx), Integer.valueOf(dy)}, this, patchRedirect, false, "828c36562f3da6d4b238d42b0b0e22ae", new Class[] {RecyclerView.class, int.class, int.class}, void.class);
                            return;
                        }
                        super.onScrolled(recyclerView, dx, dy);
                        onListScrolled(OtaListBlock2.this, recyclerView);
                    }
                });

                break;
            case 2:

                if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "b2054231f30c986213fc53ac2079dab2", 4611686018427387904L, new Class[0], void.class)) {
                    PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "b2054231f30c986213fc53ac2079dab2", new Class[0], void.class);
                    return;
                }
                hideAllStates();
                // The error label prefers the server message carried in the result. When the
                // result is null or its message is empty, it falls back to the hot-config text for
                // ftkOtaListConnectError, which has its own default.
                if (getOtaData().getData() != null &&
                        !TextUtils.isEmpty(getOtaData().getData().getMsg())) {
                    ((TextView) rootView.findViewById(R.id.label)).setText(getOtaData().getData().getMsg());
                } else {
                    ((TextView) rootView.findViewById(R.id.label))
                            .setText(FlightConfigStore.getHotConfigMessage("ftkOtaListConnectError",
                                    "获取数据失败"));
                }
                rootView.findViewById(R.id.error).setVisibility(View.VISIBLE);
                break;
            case 3:

                if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "190bee84afb48456a2778ecd7dfee475", 4611686018427387904L, new Class[0], void.class)) {
                    PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "190bee84afb48456a2778ecd7dfee475", new Class[0], void.class);
                    return;
                }
                hideAllStates();
                // The empty text uses a different hot-config key depending on whether the result
                // is a military result. Both keys fall back to the same default string resource.
                if (getOtaData().isMilitary()) {
                    ((TextView) rootView.findViewById(R.id.text_empty)).setText(
                            FlightConfigStore.getHotConfigMessage("ftkOtaMilitaryEmpty",
                                    context.getString(R.string.trip_flight_empty_default))
                    );
                } else {
                    ((TextView) rootView.findViewById(R.id.text_empty)).setText(
                            FlightConfigStore.getHotConfigMessage("ftkOtaListEmpty",
                                    context.getString(R.string.trip_flight_empty_default))
                    );
                }
                rootView.findViewById(R.id.empty).setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Sets all four state views to GONE. Callers must ensure rootView is set, because it is
     * dereferenced without a check.
     */
    private void hideAllStates() {

        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "4a75d20b71f2c2f9ac35c5971f2ddb83", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "4a75d20b71f2c2f9ac35c5971f2ddb83", new Class[0], void.class);
            return;
        }
        rootView.findViewById(R.id.empty).setVisibility(View.GONE);
        rootView.findViewById(R.id.error).setVisibility(View.GONE);
        rootView.findViewById(R.id.progress).setVisibility(View.GONE);
        rootView.findViewById(R.id.ota_list_content).setVisibility(View.GONE);
    }

    /**
     * Retry handler for the error view. Status is set to 0 and the view redrawn first, so the
     * spinner is showing before the reload request, eventType 11 with a null payload, reaches the
     * presenter.
     */
    @Override
    public void onClick(View v) {

        if (PatchProxy.isSupport(new Object[] {v}, this, patchRedirect, false, "86b2dc1689ad3828dc9c9946e3ef30ec", 4611686018427387906L, new Class[] {View.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[] {v}, this, patchRedirect, false, "86b2dc1689ad3828dc9c9946e3ef30ec", new Class[] {View.class}, void.class);
            return;
        }

        if (v.getId() == R.id.error) {
            if (tracker != null && tracker.shouldIgnoreClick(v)) {
                return;
            }
            getOtaData().status = 0;
            updateContentView();
            getOtaData().eventType = 11;
            getPresenter().dispatch(null);
        }
    }

    /**
     * Hands the framework the same lazily created model that the rest of the block uses.
     */
    @Override
    public RipperBlockState getModel() {

        return getOtaData();
    }

    /**
     * Any state other than RecyclerView's idle state counts as scrolling.
     */
    private static void handleScrollState(OtaListBlock2 listBlock, int newState) {

        if (PatchProxy.isSupport(new Object[] {Integer.valueOf(newState)}, listBlock, patchRedirect, false, "8494b456c598746a8c6fd7c58e7ce135", 4611686018427387904L, new Class[] {int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[] {Integer.valueOf(newState)}, listBlock, patchRedirect, false, "8494b456c598746a8c6fd7c58e7ce135", new Class[] {int.class}, void.class);
            return;
        }
        // Every state change is forwarded to ActivityUtils. A drag that turns into a fling goes
        // DRAGGING, then SETTLING, then IDLE, which calls onScrollStart twice and onScrollIdle
        // once.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            ActivityUtils.onScrollIdle();
        } else {
            ActivityUtils.onScrollStart();
        }
    }

    /**
     * Static helper that receives the block explicitly; it is used both by the list's scroll
     * listener and by the outer scroll view's end-scroll listener. OtaTrackingUtils is asked to
     * track the visible rows of recyclerView, with a provider that builds a PriceTypeTracker for
     * the item at each position the utility asks about.
     */
    private static void onListScrolled(final OtaListBlock2 listBlock,
                                       final RecyclerView recyclerView) {

        if (PatchProxy.isSupport(new Object[] {recyclerView}, listBlock, patchRedirect, false, "325d500709d88199118b282f2d919f58", 4611686018427387904L, new Class[] {RecyclerView.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[] {recyclerView}, listBlock, patchRedirect, false, "325d500709d88199118b282f2d919f58", new Class[] {RecyclerView.class}, void.class);
            return;
        }
        OtaTrackingUtils.getInstance().trackVisibleItems(recyclerView, new OtaTrackingUtils.ExposureListenerProvider() {
            public static ChangeQuickRedirect patchRedirect; // Robust

            @Override
            public OtaTrackingUtils.ExposureListener getExposureListener(int position) {

                if (PatchProxy.isSupport(new Object[] {Integer.valueOf(position)}, this, patchRedirect, false, "0a7a06bfbad3d0a66e748ca5b5059436", 4611686018427387904L, new Class[] {int.class}, OtaTrackingUtils.ExposureListener.class)) {
                    return (OtaTrackingUtils.ExposureListener) PatchProxy.accessDispatch(new Object[] {Integer.valueOf(position)}, this, patchRedirect, false, "0a7a06bfbad3d0a66e748ca5b5059436", new Class[] {int.class}, OtaTrackingUtils.ExposureListener.class);
                }

                // The model is read at the moment each position is requested, so a result replaced
                // after scrolling starts is still seen. When there is no result or the item list
                // is empty, no listener is returned for that position.
                if (listBlock.getOtaData().getData() != null &&
                        !CollectionUtils2.isEmpty(listBlock.getOtaData().getData().getOtaItemInfos())) {
                    OtaTrackingUtils.ExposureListener tracker =
                            new OtaTrackingUtils.PriceTypeTracker(listBlock.getOtaData().getData().getOtaItemInfos().get(position));
                    return tracker;
                }

                return null;
            }
        });
    }
}
