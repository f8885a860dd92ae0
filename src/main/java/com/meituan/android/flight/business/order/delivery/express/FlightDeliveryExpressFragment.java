/*
 * Shows express tracking for one order as a chain of two requests on one RipperModel. onCreate
 * takes orderID from the "argsUri" argument. onActivityCreated registers a reimburse-check request
 * and an express-info request, fires the check and subscribes to both results. A successful check
 * with a tracking number posts "REQUEST_EXPRESS_INFO", and a non-empty express result is posted as
 * "delivery_express_detail_result" to the model shared with the block from createBlocks. Failures
 * put their message into the error view from createErrorView, and reload restarts the chain from
 * the check.
 */
package com.meituan.android.flight.business.order.delivery.express;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.flight.R;
import com.meituan.android.flight.business.order.delivery.ReimburseCheckBlock;
import com.meituan.android.flight.business.order.detail.reimburse.ExpressInfoRequest;
import com.meituan.android.flight.common.utils.ErrorMessageUtils;
import com.meituan.android.flight.model.bean.ExpressDetailResult;
import com.meituan.android.flight.model.bean.delivery.CheckReimburseResult;
import com.meituan.android.flight.reuse.utils.BlockWithModel;
import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.trafficayers.base.ripper.fragment.TrafficContainerDetailFragment;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class FlightDeliveryExpressFragment extends TrafficContainerDetailFragment {
    public static ChangeQuickRedirect quickRedirect;
    private LinearLayout contentLayout;
    /**
     * Latest check result, successful or not. The first subscriber writes it and the second reads
     * it to stamp supplier and tracking number; it stays null until a CheckReimburseResult
     * arrives.
     */
    private CheckReimburseResult reimburseResult;
    /**
     * Package-private so the activity's onNewIntent can change its orderId; normally created in
     * onActivityCreated.
     */
    ReimburseCheckBlock reimburseRequest;
    /**
     * Null when there are no arguments, no "argsUri", or no orderID parameter; it is copied into
     * the reimburse request.
     */
    private String orderId;
    /**
     * Set only when createErrorView runs; both subscribers write error text into it.
     */
    private TextView messageView;

    public FlightDeliveryExpressFragment() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "a8e3356d1aa9bd71c26771809d24a21e", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "a8e3356d1aa9bd71c26771809d24a21e", new Class[0], Void.TYPE);
        }
    }

    /**
     * These static accessors let the anonymous subscribers read and write private fields and call
     * setViewState. The int argument is not consulted: each accessor passes its own fixed state.
     */
    public static CheckReimburseResult access$000(FlightDeliveryExpressFragment flightDeliveryExpressFragment) {
        return flightDeliveryExpressFragment.reimburseResult;
    }

    public static CheckReimburseResult access$002(FlightDeliveryExpressFragment flightDeliveryExpressFragment, CheckReimburseResult checkReimburseResult) {
        flightDeliveryExpressFragment.reimburseResult = checkReimburseResult;
        return checkReimburseResult;
    }

    public static void access$100(FlightDeliveryExpressFragment flightDeliveryExpressFragment, int i) {
        flightDeliveryExpressFragment.setViewState(3);
    }

    public static TextView access$200(FlightDeliveryExpressFragment flightDeliveryExpressFragment) {
        return flightDeliveryExpressFragment.messageView;
    }

    public static void access$300(FlightDeliveryExpressFragment flightDeliveryExpressFragment, int i) {
        flightDeliveryExpressFragment.setViewState(3);
    }

    public static void access$400(FlightDeliveryExpressFragment flightDeliveryExpressFragment, int i) {
        flightDeliveryExpressFragment.setViewState(1);
    }

    public static void access$500(FlightDeliveryExpressFragment flightDeliveryExpressFragment, int i) {
        flightDeliveryExpressFragment.setViewState(2);
    }

    public static void access$600(FlightDeliveryExpressFragment flightDeliveryExpressFragment, int i) {
        flightDeliveryExpressFragment.setViewState(3);
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, quickRedirect, false, "b779fc44cbc99b6dcb7b37981d5b9757", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, quickRedirect, false, "b779fc44cbc99b6dcb7b37981d5b9757", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        if (getArguments() != null) {
            Uri uri = (Uri) getArguments().getParcelable("argsUri");
            if (uri != null) {
                // Read here, before any view exists, so onActivityCreated can hand it to the
                // request.
                this.orderId = uri.getQueryParameter("orderID");
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{view, bundle}, this, quickRedirect, false, "baae66016fd687437620bf792f9b24d1", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle}, this, quickRedirect, false, "baae66016fd687437620bf792f9b24d1", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, bundle);
        // getContentViews returns this container, so it must be looked up before the content views
        // are requested.
        this.contentLayout = (LinearLayout) view.findViewById(R.id.contentView);
    }

    public final View createExpressStatusView() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "470babfe2ec8f2fea3459b8c43887e38", 4611686018427387904L, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "470babfe2ec8f2fea3459b8c43887e38", new Class[0], View.class);
        }
        // Inflated with no parent, so layout params from the XML root take effect only once a
        // caller adds it to a parent.
        return LayoutInflater.from(getContext()).inflate(R.layout.trip_flight_fragment_layout_order_express_status, null);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, quickRedirect, false, "86457227ac72a0f35b2489a1133e9212", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, quickRedirect, false, "86457227ac72a0f35b2489a1133e9212", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onActivityCreated(bundle);
        // Order matters: the request gets orderId before it is added and triggered, and state 0 is
        // set before the event fires.
        this.reimburseRequest = new ReimburseCheckBlock(getContext(), "check_reimburse_request", this);
        this.reimburseRequest.orderId = this.orderId;
        getModel().addRequest(this.reimburseRequest);
        setViewState(0);
        getModel().triggerEvent("check_reimburse_request");
        // Added but not triggered here; it runs only when the check subscriber posts a bundle to
        // "REQUEST_EXPRESS_INFO".
        ExpressInfoRequest expressInfoRequest = new ExpressInfoRequest("REQUEST_EXPRESS_INFO", getContext(), this);
        getModel().addRequest(expressInfoRequest);
        // Check result handler. An unsuccessful result shows its message with state 3. A
        // successful one either posts the express query or falls to state 2. A Throwable changes
        // the view only when ErrorMessageUtils yields non-empty text; otherwise the current state
        // stays as it is.
        getModel().observe("check_reimburse_request", Object.class).subscribe(new Action1<Object>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void call(Object obj) {
                if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "17e3e734a6222e5c62767ed9fb31825f", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "17e3e734a6222e5c62767ed9fb31825f", new Class[]{Object.class}, Void.TYPE);
                } else if (obj instanceof CheckReimburseResult) {
                    FlightDeliveryExpressFragment.access$002(FlightDeliveryExpressFragment.this, (CheckReimburseResult) obj);
                    String trackingNo;
                    if (!FlightDeliveryExpressFragment.access$000(FlightDeliveryExpressFragment.this).isSuccess()) {
                        FlightDeliveryExpressFragment.access$200(FlightDeliveryExpressFragment.this).setText(FlightDeliveryExpressFragment.access$000(FlightDeliveryExpressFragment.this).getMsg());
                        FlightDeliveryExpressFragment.access$100(FlightDeliveryExpressFragment.this, 3);
                        return;
                    }
                    trackingNo = FlightDeliveryExpressFragment.access$000(FlightDeliveryExpressFragment.this).getTrackingNo();
                    String supplierId = String.valueOf(FlightDeliveryExpressFragment.access$000(FlightDeliveryExpressFragment.this).getSupplierId());
                    // The express query is posted only when both values are non-empty; otherwise
                    // the empty state is shown.
                    if (!TextUtils.isEmpty(trackingNo) && !TextUtils.isEmpty(supplierId)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("PARAMS_TRACK_NO", trackingNo);
                        bundle.putString("PARAMS_SUPPLIER", supplierId);
                        // The flight date is passed as returned and is not checked for emptiness.
                        bundle.putString("PARAMS_FLIGHTDATE", FlightDeliveryExpressFragment.access$000(FlightDeliveryExpressFragment.this).getFlightDate());
                        FlightDeliveryExpressFragment.this.getModel().postData("REQUEST_EXPRESS_INFO", bundle);
                    } else {
                        FlightDeliveryExpressFragment.access$500(FlightDeliveryExpressFragment.this, 2);
                    }
                } else if (obj instanceof Throwable) {
                    String errorMessage = ErrorMessageUtils.getErrorMessage((Throwable) obj);
                    if (!TextUtils.isEmpty(errorMessage)) {
                        FlightDeliveryExpressFragment.access$200(FlightDeliveryExpressFragment.this).setText(errorMessage);
                        FlightDeliveryExpressFragment.access$300(FlightDeliveryExpressFragment.this, 3);
                    }
                }
            }
        });
        // Express result handler. It needs reimburseResult from the check handler only to stamp
        // supplier and tracking number, and tolerates it being null.
        getModel().observe("REQUEST_EXPRESS_INFO", Object.class).subscribe(new Action1<Object>() {
            public static ChangeQuickRedirect quickRedirect;

            public final void call(Object obj) {
                if (PatchProxy.isSupport(new Object[]{obj}, this, quickRedirect, false, "ff4d1d8af2e2244763a9905f842f0cbe", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{obj}, this, quickRedirect, false, "ff4d1d8af2e2244763a9905f842f0cbe", new Class[]{Object.class}, Void.TYPE);
                } else if (obj instanceof ExpressDetailResult) {
                    // State 1 is set before the emptiness check, so an empty or null item list
                    // moves on to state 2 straight after.
                    FlightDeliveryExpressFragment.access$400(FlightDeliveryExpressFragment.this, 1);
                    ExpressDetailResult expressDetailResult = (ExpressDetailResult) obj;
                    if (CollectionUtils2.isEmpty(expressDetailResult.getExpressDetailItems())) {
                        FlightDeliveryExpressFragment.access$500(FlightDeliveryExpressFragment.this, 2);
                        return;
                    }
                    // Copies supplier and tracking number from the saved check result, using empty
                    // strings when none was saved. It then posts the result under the key the
                    // detail block's model carries.
                    expressDetailResult.setSupplier(FlightDeliveryExpressFragment.access$000(FlightDeliveryExpressFragment.this) != null ? FlightDeliveryExpressFragment.access$000(FlightDeliveryExpressFragment.this).getSupplier() : "");
                    expressDetailResult.setTrackingNo(FlightDeliveryExpressFragment.access$000(FlightDeliveryExpressFragment.this) != null ? FlightDeliveryExpressFragment.access$000(FlightDeliveryExpressFragment.this).getTrackingNo() : "");
                    FlightDeliveryExpressFragment.this.getModel().postData("delivery_express_detail_result", expressDetailResult);
                } else if (obj instanceof Throwable) {
                    String errorMessage = ErrorMessageUtils.getErrorMessage((Throwable) obj);
                    if (!TextUtils.isEmpty(errorMessage)) {
                        FlightDeliveryExpressFragment.access$200(FlightDeliveryExpressFragment.this).setText(errorMessage);
                        FlightDeliveryExpressFragment.access$600(FlightDeliveryExpressFragment.this, 3);
                    }
                }
            }
        });
    }

    public final View createEmptyView() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "1458832012bba925ec2db8a9761372a5", 4611686018427387904L, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "1458832012bba925ec2db8a9761372a5", new Class[0], View.class);
        }
        return LayoutInflater.from(getActivity()).inflate(R.layout.trip_flight_empty_view, null);
    }

    public final View createErrorView() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "660680d18abe55366d199f9fc47be154", 4611686018427387904L, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "660680d18abe55366d199f9fc47be154", new Class[0], View.class);
        }
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.trip_flight_info_error, null);
        // Subscribers call setText on this view, so their error paths need the error view to have
        // been inflated first.
        this.messageView = (TextView) inflate.findViewById(R.id.message);
        inflate.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "eb361a600e368a090fccd6b5abbe9710", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "eb361a600e368a090fccd6b5abbe9710", new Class[]{View.class}, Void.TYPE);
                } else {
                    // Tapping anywhere on the error view restarts the request chain.
                    FlightDeliveryExpressFragment.this.reload();
                }
            }
        });
        return inflate;
    }

    @Override
    public final void reload() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "b573361550cd8b2d1e0a1df49801bc97", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "b573361550cd8b2d1e0a1df49801bc97", new Class[0], Void.TYPE);
            return;
        }
        super.reload();
        setViewState(0);
        getModel().triggerEvent("check_reimburse_request");
    }

    public final RipperModel getModel() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "fd79d2e09972b3f8b5dea40d1da86536", 4611686018427387904L, new Class[0], RipperModel.class)) {
            return (RipperModel) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "fd79d2e09972b3f8b5dea40d1da86536", new Class[0], RipperModel.class);
        }
        // Created lazily, so the requests, both observers and the block from createBlocks share
        // one instance whichever of them asks first.
        if (this.model == null) {
            this.model = new RipperModel();
        }
        return this.model;
    }

    public final List<ViewGroup> getContentViews() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "fddf35bf1320ad68f5296d0446d905ee", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "fddf35bf1320ad68f5296d0446d905ee", new Class[0], List.class);
        }
        List arrayList = new ArrayList();
        // Holds exactly one container; it is null if onViewCreated has not run yet.
        arrayList.add(this.contentLayout);
        return arrayList;
    }

    public final List<RipperBlock> createBlocks(ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{viewGroup}, this, quickRedirect, false, "1466bedf84fb9f47b9d3db08fb3ebd1f", 4611686018427387904L, new Class[]{ViewGroup.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{viewGroup}, this, quickRedirect, false, "1466bedf84fb9f47b9d3db08fb3ebd1f", new Class[]{ViewGroup.class}, List.class);
        }
        List arrayList = new ArrayList();
        // BlockWithModel ties the detail block to the same model that receives
        // "delivery_express_detail_result".
        arrayList.add(new BlockWithModel(new ExpressDetailBlock(getContext()), getModel()));
        return arrayList;
    }
}
