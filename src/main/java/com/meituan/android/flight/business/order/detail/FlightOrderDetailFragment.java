/*
 * Shows a flight order's details in a pull-to-refresh scroll view, filling its content container
 * with blocks chosen by the server result. createDataLoader attaches an RxLoaderFragment child
 * tagged "data" and starts a request through OrderDetailRequestProvider. The result arrives in
 * onDataLoaded, which builds one block per recognised name in the result's sequence, swaps them
 * into the container, and puts the result into the RipperModel under "order_detail_request". It
 * then sets the host's two buttons from the result. Every block and every action subscribed in
 * onActivityCreated share the single RipperModel that createModel returns lazily.
 */
package com.meituan.android.flight.business.order.detail;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.flight.R;
import com.meituan.android.flight.base.ripper.fragment.FlightContainerPullToRefreshFragment;
import com.meituan.android.flight.business.homepage.block.content.HomeContentBlock;
import com.meituan.android.flight.business.order.detail.status.OrderStatusData;
import com.meituan.android.flight.business.webview.TransparentWebFragment;
import com.meituan.android.flight.model.bean.orderdetail.FlightOrderDetailResult;
import com.meituan.android.flight.views.TrafficPullToRefreshScrollView;
import com.meituan.android.hplus.ripper.block.Block;
import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.hotel.android.compat.template.base.DataLoader;
import com.meituan.hotel.android.compat.template.rx.RxLoaderFragment;
import com.meituan.hotel.android.compat.template.rx.RxLoaderRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FlightOrderDetailFragment extends FlightContainerPullToRefreshFragment<FlightOrderDetailResult> implements TransparentWebFragment.OnSizeListener {

    /**
     * Host button callback, held only between onAttach and onDetach; it stays null when the host
     * does not implement the listener, and every button call checks for that.
     */
    private OrderDetailFragmentListener callback;

    public interface OrderDetailFragmentListener {
        /**
         * 设置按钮显示与否
         */
        void setButtonVisibility(boolean visible, int buttonType);

        void setButtonEnabled(boolean enabled, int buttonType);
    }

    /**
     * Last offset passed to onScrollChanged, stored after the scroll event is posted.
     */
    int scrollY;
    String orderId;
    /**
     * Last non-null loaded result; a failed or empty load keeps the previous one, and hasNoData
     * and the button rules read it.
     */
    FlightOrderDetailResult detailResult;
    private RxLoaderFragment loaderFragment;

    private ViewGroup container;
    private TrafficPullToRefreshScrollView pullToRefreshView;

    /**
     * The order id travels in the "orderid" argument so it survives recreation; onCreate reads it
     * back.
     */
    public static FlightOrderDetailFragment newInstance(String orderId) {
        FlightOrderDetailFragment fragment = new FlightOrderDetailFragment();
        Bundle args = new Bundle();
        args.putString("orderid", orderId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The button callback is set only when the host implements OrderDetailFragmentListener;
        // otherwise every button call below is skipped.
        if (context instanceof OrderDetailFragmentListener) {
            callback = (OrderDetailFragmentListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments orderId stays null until reloadWithOrderId supplies one.
        if (getArguments() != null) {
            orderId = getArguments().getString("orderid");
        }
    }

    @Override
    protected final View createContentView() {
        return View.inflate(getContext(), R.layout.trip_flight_fragment_order_detail, null);
    }

    @Override
    protected final View createRefreshView() {
        // The refresh layout wraps the content view inside its scroll view, so the content layout
        // is created here rather than returned on its own.
        pullToRefreshView = (TrafficPullToRefreshScrollView) LayoutInflater.from(getActivity()).inflate(R.layout.trip_flight_fragment_pull_to_refresh, null);
        View contentView = createContentView();
        pullToRefreshView.getScrollView().addView(contentView);
        return pullToRefreshView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Blocks are placed into this container by createGroups and replaceBlocks, so it must be
        // found before any data is loaded.
        container = (ViewGroup) view.findViewById(R.id.container);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // createModel returns the same model on each call, so these actions listen on the same
        // channel the blocks publish to.
        createModel().getObservable("count_time_end", Object.class, null).subscribe(new CountTimeEndAction(this));
        createModel().getObservable("show_progress_dialog", Integer.class, null).subscribe(new ShowProgressAction(this));
        createModel().getObservable("hide_progress_dialog", Object.class, null).subscribe(new HideProgressAction(this));
        createModel().getObservable("order_cancel_result_success", Object.class, null).subscribe(new OrderCancelSuccessAction(this));
        createModel().getObservable("title_status_data", OrderStatusData.Tip.class, null).subscribe(new TitleStatusAction(this));
    }

    @Override
    protected final void onDataLoaded(FlightOrderDetailResult data, Throwable throwable) {
        if (data != null) {
            this.detailResult = data;
            List<String> sequence = detailResult.getSequence();
            List<FlightOrderDetailResult.WebInfo> webInfoList = detailResult.getWebInfoList();
            // 填充动态WEB
            Map<String, FlightOrderDetailResult.WebInfo> webInfoMap = new HashMap<>();
            if (webInfoList != null) {
                for (FlightOrderDetailResult.WebInfo webInfo : webInfoList) {
                    webInfoMap.put(webInfo.getName(), webInfo);
                }
            }
            List<Block> blocks = new ArrayList<>();
            if (sequence != null) {
                // The sequence order becomes the block order. For example, ["order","promo","faq"]
                // with a web entry named "promo" yields a status block, a dynamic web block and a
                // FAQ block. Names matching neither a known key nor a web entry are dropped.
                for (String name : sequence) {
                    Block block = null;
                    // Known keys are checked first, so a web entry sharing a known key's name is
                    // never used; a name in SET that no case matches leaves block null and is
                    // skipped.
                    if (FlightOrderDetailResult.SequenceKey.SET.contains(name)) {
                        switch (name) {
                            case "order":
                                block = new HomeContentBlock(new com.meituan.android.flight.business.order.detail.status.OrderDetailStatusBlock(getActivity(), getChildFragmentManager()), createModel());
                                break;
                            case "flight":
                                block = new HomeContentBlock(new com.meituan.android.flight.business.order.detail.flightinfo.FlightOrderDetailBlock(getActivity(), getFragmentManager()), createModel());
                                break;
                            case "traveller":
                                block = new HomeContentBlock(new com.meituan.android.flight.business.order.detail.passengerinfo.PassengerInfoBlock(getContext()), createModel());
                                break;
                            case "xProduct":
                                block = new HomeContentBlock(new com.meituan.android.flight.business.order.detail.xproduct.XProductBlock(getContext(), getFragmentManager()), createModel());
                                break;
                            case "faq":
                                block = new HomeContentBlock(new com.meituan.android.flight.business.order.detail.faq.OrderDetailFaqPresenter(getContext(), orderId), createModel());
                                break;
                            case "receiver":
                                block = new HomeContentBlock(new com.meituan.android.flight.business.order.detail.reimburse.ReimbursePresenter(getContext(), getActivity()), createModel());
                                break;
                            case "insurance":
                                block = new HomeContentBlock(new com.meituan.android.flight.business.order.detail.insurance.InsuranceBlock(getContext()), createModel());
                                break;
                            case "advertise":
                                block = new HomeContentBlock(new com.meituan.android.flight.business.order.detail.xadvertise.AdvertiseBlock(getContext()), createModel());
                                break;
                            case "hotelSDK":
                                block = new HomeContentBlock(new com.meituan.android.flight.business.order.detail.hotelsdk.HotelSdkBlock(getContext(), orderId), createModel());
                                break;
                        }
                        if (block != null) {
                            blocks.add(block);
                        }
                    } else if (webInfoMap.containsKey(name)) {
                        FlightOrderDetailResult.WebInfo webInfo = webInfoMap.get(name);
                        // Each dynamic web block gets its own event key, e.g. "event_web_promo"
                        // for an entry named "promo".
                        blocks.add(new HomeContentBlock(new com.meituan.android.flight.business.order.detail.dynamicweb.DynamicWebBlock(getContext(), getChildFragmentManager(), webInfo.getName(), webInfo.getUrl(), "event_web_" + webInfo.getName()), createModel()));
                    }
                }
            }
            // Swaps the previous blocks out of the container for the freshly built list.
            replaceBlocks(container, blocks);
            createModel().putData("order_detail_request", data);
            if (getActivity() != null) {
                // The title becomes the order status only when the status is non-empty and the
                // current title differs from the order-detail title string; a title equal to that
                // string is kept.
                String status = data.getOrderStatusInfo().getStatus();
                if (!TextUtils.isEmpty(status) && !getString(R.string.trip_flight_title_order_detail).equals(getActivity().getTitle())) {
                    getActivity().setTitle(status);
                }
            }
        }
        if (callback != null) {
            // Button type 1 is shown only when the last result carries an ota value.
            if (detailResult != null && detailResult.getOta() != null) {
                callback.setButtonVisibility(true, 1);
            } else {
                callback.setButtonVisibility(false, 1);
            }
            // Button type 2 is shown when a result exists and its flight info is either absent or
            // not a preference. With a null result, or with isPreference() true, it is hidden.
            if (!(detailResult == null || (detailResult.getFlightInfo() != null && detailResult.getFlightInfo().isPreference()))) {
                callback.setButtonVisibility(true, 2);
            } else {
                callback.setButtonVisibility(false, 2);
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the host reference makes later loads and refreshes skip the button calls.
        callback = null;
    }

    @Override
    public final void onScrollChanged(int scrollY) {
        super.onScrollChanged(scrollY);
        postEvent("scroll_change_y", scrollY);
        this.scrollY = scrollY;
    }

    @Override
    public final void onWebSizeChanged(int height, String key) {
        // Size reports that arrive after the fragment's view is gone are dropped rather than
        // posted.
        if (getView() != null) {
            postEvent(key, height);
        }
    }

    /**
     * Stores the new id before refreshing so the reload runs against it.
     */
    public final void reloadWithOrderId(String orderId) {
        this.orderId = orderId;
        setState(0);
        refresh();
    }

    @Override
    protected final void refresh() {
        // Re-enables both buttons, asks the model to clear the countdown, and resets the host
        // activity's countdown-ended flag, all before the base class reloads.
        if (callback != null) {
            callback.setButtonEnabled(true, 1);
            callback.setButtonEnabled(true, 2);
        }
        createModel().putData("clear_count_time", null);
        if (getActivity() != null && getActivity() instanceof FlightOrderDetailActivity) {
            ((FlightOrderDetailActivity) getActivity()).countTimeEnded = false;
        }
        super.refresh();
    }

    @Override
    protected final View createErrorView() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.trip_flavor_error, null);
        view.setOnClickListener(new ErrorViewClickListener(this));
        return view;
    }

    @Override
    protected final boolean hasNoData() {
        return detailResult == null;
    }

    @Override
    protected final DataLoader<FlightOrderDetailResult> createDataLoader() {
        // Reuses a loader fragment already registered under "data", e.g. after recreation, so a
        // second one is never added; otherwise it adds the cached or a new instance.
        if (getChildFragmentManager().findFragmentByTag("data") == null) {
            if (loaderFragment == null) {
                loaderFragment = new RxLoaderFragment();
            }
            getChildFragmentManager().beginTransaction().add(loaderFragment, "data").commit();
        } else {
            loaderFragment = (RxLoaderFragment) getChildFragmentManager().findFragmentByTag("data");
        }
        RxLoaderRequest request = new RxLoaderRequest();
        request.setRequestProvider(new OrderDetailRequestProvider(this));
        request.setLoaderId(102);
        // Starts loading right away with the request whose provider is bound to this fragment; the
        // same request is returned as the data loader.
        loaderFragment.load(request, request.getLoaderId());
        setState(0);
        return request;
    }

    @Override
    public final void showProgressDialog(int what) {
        super.showProgressDialog(what);
        // The progress dialog spins without a set progress and cannot be dismissed by back or an
        // outside touch.
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    protected final RipperModel createModel() {
        // Lazily creates the one model the fragment, its blocks and its actions share.
        if (ripperModel == null) {
            ripperModel = new RipperModel();
        }
        return ripperModel;
    }

    @Override
    protected final List<ViewGroup> createGroups() {
        List<ViewGroup> groups = new ArrayList<>();
        groups.add(container);
        return groups;
    }

    /**
     * No blocks exist up front; they are created only in onDataLoaded.
     */
    @Override
    protected final List<Block> createBlocks() {
        return new ArrayList<>();
    }
}
