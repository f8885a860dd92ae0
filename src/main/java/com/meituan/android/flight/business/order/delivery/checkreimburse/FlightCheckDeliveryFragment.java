/*
 * Shows the outcome of a reimbursement check for one order, whose id comes from the fragment
 * arguments. onActivityCreated registers a ReimburseCheckBlock on the shared RipperModel, switches
 * to the loading state and posts "check_reimburse_request". An observer on that same key receives
 * either a CheckReimburseResult or a Throwable and switches the screen to content or error; on
 * success it forwards the result under "reimburse_info_request". Other model keys open and close a
 * progress dialog or reload the screen after a delivery cancellation, and refresh repeats the
 * load-and-post step. Each method first asks PatchProxy whether a patch handles the call and, if
 * so, dispatches to it instead of running its own body.
 */
package com.meituan.android.flight.business.order.delivery.checkreimburse;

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
import com.meituan.android.flight.common.utils.ErrorMessageUtils;
import com.meituan.android.flight.model.bean.delivery.CheckReimburseResult;
import com.meituan.android.flight.reuse.utils.BlockWithModel;
import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.trafficayers.base.ripper.fragment.TrafficContainerDetailFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class FlightCheckDeliveryFragment extends TrafficContainerDetailFragment {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Last CheckReimburseResult delivered on "check_reimburse_request", kept whether it reports
     * success or failure.
     */
    CheckReimburseResult reimburseResult;
    private ReimburseCheckBlock reimburseCheckBlock;
    /**
     * Read once in onCreate; stays null when the fragment has no arguments or no "orderId" entry.
     */
    private String orderId;
    /**
     * Found in onViewCreated and handed out by getViewGroups as the only container for blocks.
     */
    private LinearLayout contentLayout;
    /**
     * Points at the message text of the error view most recently built by getErrorView; both
     * failure paths of the check observer write into it.
     */
    private TextView messageView;

    public FlightCheckDeliveryFragment() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "d15df9ff9067b38e1fbcd595a3fdf74b", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "d15df9ff9067b38e1fbcd595a3fdf74b", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, patchRedirect, false, "092559c0518267473e9776a998d2fa44", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, patchRedirect, false, "092559c0518267473e9776a998d2fa44", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // Arguments are optional, so the lookup is guarded to avoid a NullPointerException.
        if (getArguments() != null) {
            orderId = getArguments().getString("orderId");
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, patchRedirect, false, "0a2e5d61c4e34ee83aa520fabb763322", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, patchRedirect, false, "0a2e5d61c4e34ee83aa520fabb763322", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onActivityCreated(savedInstanceState);
        // The block is keyed on the same "check_reimburse_request" string that is posted and
        // observed below, so all three must change together.
        reimburseCheckBlock = new ReimburseCheckBlock(getContext(), "check_reimburse_request", this);
        // orderId is copied onto the block before the first post, so the request it issues carries
        // this order's id.
        reimburseCheckBlock.orderId = orderId;
        getRipperModel().register(reimburseCheckBlock);

        // view states: 0 loading, 1 content, 3 error
        setViewState(0);
        getRipperModel().post("check_reimburse_request");
        // One subscriber handles both outcomes: a CheckReimburseResult for a completed check, a
        // Throwable for a failed request.
        getRipperModel().observe("check_reimburse_request", Object.class).subscribe(new Action1<Object>() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void call(Object o) {
                if (PatchProxy.isSupport(new Object[]{o}, this, patchRedirect, false, "05e9d19a4fa7dd5349e614715ecdaf7a", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{o}, this, patchRedirect, false, "05e9d19a4fa7dd5349e614715ecdaf7a", new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                if (o instanceof CheckReimburseResult) {
                    reimburseResult = (CheckReimburseResult) o;
                    // A result that reports no success is shown as an error screen with its own
                    // message rather than as content.
                    if (!((CheckReimburseResult) o).isSuccess()) {
                        messageView.setText(reimburseResult.getMsg());
                        setViewState(3);
                    } else {
                        setViewState(1);
                        // The FAQ entry is shown only when the result has a non-empty customer
                        // service URL; with no activity attached the toggle is skipped. The host
                        // activity must be a FlightCheckDeliveryActivity, otherwise the cast
                        // throws ClassCastException.
                        if (getActivity() != null && !TextUtils
                                .isEmpty(reimburseResult.getCustomerServiceUrl())) {
                            ((FlightCheckDeliveryActivity) getActivity()).setFaqVisible(true);
                        } else if (getActivity() != null) {
                            ((FlightCheckDeliveryActivity) getActivity()).setFaqVisible(false);
                        }
                        // Forwards the same result object under "reimburse_info_request" so other
                        // parts listening on the model can render it.
                        getRipperModel().post("reimburse_info_request", o);
                    }
                } else if (o instanceof Throwable) {
                    // The error text comes from ErrorMessageUtils; when it is empty, neither the
                    // message nor the view state is changed, so the screen stays in whatever state
                    // it had.
                    String message = ErrorMessageUtils.getErrorMessage((Throwable) o);
                    if (!TextUtils.isEmpty(message)) {
                        messageView.setText(message);
                        setViewState(3);
                    }
                }
            }
        });
        // The Integer posted with "show_progress_dialog" is passed straight through as the dialog
        // mode.
        getRipperModel().observe("show_progress_dialog", Integer.class).subscribe(new Action1<Integer>() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void call(Integer progress) {
                if (PatchProxy.isSupport(new Object[]{progress}, this, patchRedirect, false, "40b59e778754b2c7cebd9865ca2b287b", 4611686018427387904L, new Class[]{Integer.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{progress}, this, patchRedirect, false, "40b59e778754b2c7cebd9865ca2b287b", new Class[]{Integer.class}, Void.TYPE);
                } else {
                    FlightCheckDeliveryFragment.this.showProgressDialog(progress);
                }
            }
        });
        getRipperModel().observe("hide_progress_dialog", Object.class).subscribe(new Action1<Object>() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void call(Object o) {
                if (PatchProxy.isSupport(new Object[]{o}, this, patchRedirect, false, "046baacc8dc47e6e99b067f1263b0173", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{o}, this, patchRedirect, false, "046baacc8dc47e6e99b067f1263b0173", new Class[]{Object.class}, Void.TYPE);
                } else {
                    FlightCheckDeliveryFragment.this.hideProgressDialog();
                }
            }
        });
        // After a successful delivery cancellation the dialog is closed and the check is reloaded;
        // refresh again sets the loading state and reposts the request.
        getRipperModel().observe("delivery_cancel_result_success", Object.class).subscribe(new Action1<Object>() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void call(Object o) {
                if (PatchProxy.isSupport(new Object[]{o}, this, patchRedirect, false, "99beff198dc9de796b4e6f6a859c96ba", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{o}, this, patchRedirect, false, "99beff198dc9de796b4e6f6a859c96ba", new Class[]{Object.class}, Void.TYPE);
                } else {
                    FlightCheckDeliveryFragment.this.hideProgressDialog();
                    FlightCheckDeliveryFragment.this.setViewState(0);
                    FlightCheckDeliveryFragment.this.refresh();
                }
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, patchRedirect, false, "fc9ee5fa035659730341ead86a1800db", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, patchRedirect, false, "fc9ee5fa035659730341ead86a1800db", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // Must run before getViewGroups is used, since that method returns this field.
        contentLayout = (LinearLayout) view.findViewById(R.id.content);
    }

    @Override
    public final void showProgressDialog(int mode) {
        if (PatchProxy.isSupport(new Object[]{mode}, this, patchRedirect, false, "98f3c95bc3d06d728d520fbbbdf05fb5", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{mode}, this, patchRedirect, false, "98f3c95bc3d06d728d520fbbbdf05fb5", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // The superclass shows the dialog and sets progressDialog; the settings below are applied
        // to that instance.
        super.showProgressDialog(mode);
        // Indeterminate, and neither the back key nor a touch outside can dismiss it, so it stays
        // up until "hide_progress_dialog" or a successful cancellation closes it.
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public final View createContentView() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "c10d1be98848a18753618fc49751021b", 4611686018427387904L, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "c10d1be98848a18753618fc49751021b", new Class[0], View.class);
        }
        // Inflated without a parent; the container fragment decides where the view is attached.
        return LayoutInflater.from(getContext())
                .inflate(R.layout.trip_flight_fragment_layout_check_delivery, null);
    }

    @Override
    public final RipperModel getRipperModel() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "03494850e8cc124e95399781974afd13", 4611686018427387904L, new Class[0], RipperModel.class)) {
            return (RipperModel) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "03494850e8cc124e95399781974afd13", new Class[0], RipperModel.class);
        }
        // Created lazily on first use, so every caller in this fragment (block registration,
        // posts, observers, BlockWithModel) shares one model instance.
        if (ripperModel == null) {
            ripperModel = new RipperModel();
        }
        return ripperModel;
    }

    @Override
    public final List<ViewGroup> getViewGroups() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "dfc5ffbc76d74f783aff7626a5e3a78c", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "dfc5ffbc76d74f783aff7626a5e3a78c", new Class[0], List.class);
        }
        // A new list is built on each call, holding only the content layout.
        List<ViewGroup> viewGroups = new ArrayList<>();
        viewGroups.add(contentLayout);
        return viewGroups;
    }

    @Override
    public final List<RipperBlock> getBlocks(ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{parent}, this, patchRedirect, false, "edbfdad52e5742756db32f682ace0f44", 4611686018427387904L, new Class[]{ViewGroup.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{parent}, this, patchRedirect, false, "edbfdad52e5742756db32f682ace0f44", new Class[]{ViewGroup.class}, List.class);
        }
        List<RipperBlock> blocks = new ArrayList<>();
        // A single CheckReimburseBlock, built with the activity and order id and wrapped with the
        // shared model, fills the container.
        blocks.add(new BlockWithModel(new CheckReimburseBlock(getActivity(), orderId), getRipperModel()));
        return blocks;
    }

    @Override
    public final View getEmptyView() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "956a4509e7a0d69db51e4d5f16f9f5e6", 4611686018427387904L, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "956a4509e7a0d69db51e4d5f16f9f5e6", new Class[0], View.class);
        }
        // Inflated from the activity's context with no parent, like the other state views.
        return LayoutInflater.from(getActivity()).inflate(R.layout.trip_flight_empty_view, null);
    }

    @Override
    public final View getErrorView() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "6ee8af58cbc994117a0da80ccbc18747", 4611686018427387904L, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "6ee8af58cbc994117a0da80ccbc18747", new Class[0], View.class);
        }
        // Each call inflates a fresh error view and repoints messageView, so later error text
        // always goes to the newest error view.
        View errorView = LayoutInflater.from(getActivity()).inflate(R.layout.trip_flight_info_error, null);
        messageView = (TextView) errorView.findViewById(R.id.message);
        // Tapping anywhere on the error view retries the check through refresh.
        errorView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "7f8540b2e6519331e43b74fc15684782", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "7f8540b2e6519331e43b74fc15684782", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                FlightCheckDeliveryFragment.this.refresh();
            }
        });
        return errorView;
    }

    @Override
    public final void refresh() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "36b9a1f2fe0c884301e73c969e310fc1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "36b9a1f2fe0c884301e73c969e310fc1", new Class[0], Void.TYPE);
            return;
        }
        // After the superclass refresh, the screen returns to the loading state and the check is
        // posted again. The block keeps the orderId set in onActivityCreated, so the same order is
        // requested.
        super.refresh();
        setViewState(0);
        getRipperModel().post("check_reimburse_request");
    }
}
