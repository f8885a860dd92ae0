/*
 * Shows the delivery status of an order's express shipment in a single ExpressStatusView block.
 * onCreate parses ExpressInfoParam from the "expressInfoParam" JSON inside the "argsUri" argument.
 * onActivityCreated attaches it to an ExpressStatusRequest, registers that request in the model as
 * "order_express_status_request", starts it, and subscribes ExpressStatusAction to its results.
 * refresh restarts the same named request, and updateExpressInfo swaps the parameters before
 * refreshing.
 */
package com.meituan.android.flight.business.order.express;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.meituan.android.flight.R;
import com.meituan.android.flight.base.ripper.fragment.FlightContainerDetailFragment;
import com.meituan.android.flight.business.homepage.block.content.HomeContentBlock;
import com.meituan.android.flight.model.bean.FlightOrderExpressInfo;
import com.meituan.android.hplus.ripper.block.Block;
import com.meituan.android.hplus.ripper.model.RipperModel;

import java.util.ArrayList;
import java.util.List;

public class FlightOrderExpressStatusFragment extends FlightContainerDetailFragment {

    private LinearLayout contentLayout;
    FlightOrderExpressInfo expressInfo;

    private FlightOrderExpressStatusActivity.ExpressInfoParam expressParam;
    private ExpressStatusRequest expressRequest;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            Uri uri = getArguments().getParcelable("argsUri");
            // With no URI or no parameter the method returns early, leaving expressParam null; the
            // request is still created with that null parameter later.
            if (uri == null || uri.getQueryParameter("expressInfoParam") == null) {
                return;
            }

            String json = uri.getQueryParameter("expressInfoParam");
            Gson gson = new Gson();

            expressParam = gson.fromJson(json, FlightOrderExpressStatusActivity.ExpressInfoParam.class);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // contentLayout must be found here before createGroups hands it to the block machinery.
        contentLayout = (LinearLayout)view.findViewById(R.id.contentView);
    }

    @Override
    protected final View createSafeView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.trip_flight_fragment_layout_order_express_status, null);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setState(0);
        expressRequest = new ExpressStatusRequest(getContext(), "order_express_status_request", this);
        // The parameters are attached before the request is registered and started, so the first
        // load uses them.
        expressRequest.expressInfoParam = expressParam;
        createModel().addRequest(expressRequest);
        createModel().startRequest("order_express_status_request");
        createModel().getObservable("order_express_status_request", Object.class, null).subscribe(new ExpressStatusAction(this));
    }

    @Override
    protected final View createEmptyView() {
        return LayoutInflater.from(getActivity()).inflate(R.layout.trip_flight_empty_view, null);
    }

    @Override
    protected final void refresh() {
        super.refresh();
        setState(0);
        // Restarting by name reruns the registered request, which reads whatever expressInfoParam
        // currently holds.
        createModel().startRequest("order_express_status_request");
    }

    @Override
    protected final RipperModel createModel() {
        if (ripperModel == null) {
            ripperModel = new RipperModel();
        }
        return ripperModel;
    }

    @Override
    protected final List<ViewGroup> createGroups() {
        List<ViewGroup> groups = new ArrayList<>();
        groups.add(contentLayout);
        return groups;
    }

    @Override
    protected final List<Block> createBlocks(ViewGroup group) {
        List<Block> blocks = new ArrayList<>();
        // The only block; it shares the fragment's model, through which the status request's
        // results flow.
        blocks.add(new HomeContentBlock(new ExpressStatusView(getContext()), createModel()));
        return blocks;
    }

    public final void updateExpressInfo(FlightOrderExpressStatusActivity.ExpressInfoParam param) {
        // A request is created here if this runs before onActivityCreated has made one.
        if (expressRequest == null) {
            expressRequest = new ExpressStatusRequest(getContext(), "order_express_status_request", this);
        }
        // Both the fragment field and the request are updated so that later refreshes keep the new
        // parameters.
        expressParam = param;
        expressRequest.expressInfoParam = param;
        refresh();
    }

}
