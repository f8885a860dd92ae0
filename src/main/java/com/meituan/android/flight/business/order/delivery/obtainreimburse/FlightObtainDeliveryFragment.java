/*
 * Hosts the delivery and reimbursement page of a flight order as a ripper container with one
 * ObtainReimburseBlock, and shares a RipperModel between the fragment and the block. onCreate
 * parses the order id, flight date, modify flag and reimburse JSON from a Uri argument.
 * onActivityCreated then either seeds the model with that reimburse info or fetches delivery types
 * and publishes them. Pickers or edit pages serve the block's address and invoice requests, and
 * edit-page results return through onActivityResult as model events. Model events also show and
 * hide the progress dialog.
 */
package com.meituan.android.flight.business.order.delivery.obtainreimburse;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.meituan.android.contacts.dialog.CommonInfoListener;
import com.meituan.android.flight.R;
import com.meituan.android.flight.business.order.delivery.invoice.FlightInvoiceChooseFragmentDialog;
import com.meituan.android.flight.business.order.delivery.invoice.FlightInvoiceEditActivity;
import com.meituan.android.flight.business.submitorder.SubmitOrderNavigator;
import com.meituan.android.flight.common.utils.ErrorMessageUtils;
import com.meituan.android.flight.model.bean.delivery.CheckReimburseResult;
import com.meituan.android.flight.model.bean.delivery.ObtainDeliveryResult;
import com.meituan.android.flight.model.bean.pricecheck.Reimbursement;
import com.meituan.android.flight.retrofit.FlightRetrofit;
import com.meituan.android.flight.business.submitorder.FlightAddressEditActivity;
import com.meituan.android.flight.reuse.utils.BlockWithModel;
import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.trafficayers.base.ripper.fragment.TrafficContainerDetailFragment;
import com.meituan.hotel.android.compat.address.AddressListener;
import com.meituan.hotel.android.compat.address.AddressManager;
import com.meituan.hotel.android.compat.bean.AddressBean;
import com.meituan.hotel.android.compat.passport.PassportHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class FlightObtainDeliveryFragment extends TrafficContainerDetailFragment {
    /**
     * Read by the PatchProxy checks in this class's own methods and static helpers; each anonymous
     * callback declares its own field.
     */
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Holds the last successful delivery-type response. It stays null in modify mode, because no
     * request is sent then.
     */
    ObtainDeliveryResult deliveryResult;
    private LinearLayout contentLayout;
    private String orderId;
    private String flightDate;
    private CheckReimburseResult reimburseResult;
    /**
     * True only when the isModifyPage query parameter equals "true", ignoring case. It selects the
     * modify branch in onActivityCreated and is passed to the block.
     */
    private boolean modifyPage;

    public FlightObtainDeliveryFragment() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "378b012a4db70415aec171413784db2d", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "378b012a4db70415aec171413784db2d", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(android.os.Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, quickRedirect, false, "f80dec42a486c2e23afb235cec27457d", 4611686018427387904L, new Class[]{android.os.Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, quickRedirect, false, "f80dec42a486c2e23afb235cec27457d", new Class[]{android.os.Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        // Without arguments or without the deliveryInfoParam Uri, all four fields keep their
        // defaults (null and false). onActivityCreated then takes the network branch with null
        // ids.
        if (getArguments() != null) {
            Uri uri = (Uri) getArguments().getParcelable("deliveryInfoParam");
            if (uri != null) {
                orderId = uri.getQueryParameter("orderId");
                flightDate = uri.getQueryParameter("flightDate");
                // Boolean.parseBoolean returns false for null. So isModifyPage=TRUE yields true,
                // while an absent parameter or a value such as "1" yields false.
                modifyPage = Boolean.parseBoolean(uri.getQueryParameter("isModifyPage"));//判断是否是修改页
                // Gson returns null when reimburseInfo is absent, and that disables the modify
                // branch even if isModifyPage is true.
                reimburseResult = new Gson().fromJson(
                        uri.getQueryParameter("reimburseInfo"), CheckReimburseResult.class);
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, quickRedirect, false, "310af12bad5da9266030e7dfd05b2edc", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, quickRedirect, false, "310af12bad5da9266030e7dfd05b2edc", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onActivityCreated(savedInstanceState);
        // The flight date is published before the branch, so the model holds it in both modes.
        getRipperModel().setData("FLIGHT_DATE", flightDate);
        // Modify mode needs both the flag and parsed reimburse info. The block then receives the
        // existing info directly, and no delivery-type request is made.
        if (modifyPage && reimburseResult != null) {
            getRipperModel().setData("modify_reimburse_info_request", reimburseResult);
        } else {
            //开始加载
            setViewState(0);
            // The request runs on the IO scheduler and delivers on the main thread, because both
            // callbacks change view state and the host activity. The query map comes from
            // getDeliveryTypeMap.
            FlightRetrofit.getInstance(getContext()).getDeliveryType(getDeliveryTypeMap())
                    .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(this.avoidStateLoss())
                    .subscribe(new Action1<ObtainDeliveryResult>() {
                        public static ChangeQuickRedirect quickRedirect;

                        @Override
                        public final void call(ObtainDeliveryResult obtainDeliveryResult) {
                            if (PatchProxy.isSupport(new Object[]{obtainDeliveryResult}, this, quickRedirect, false, "0e6ab0ed93da77c6ae94df561db59000", 4611686018427387904L, new Class[]{ObtainDeliveryResult.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{obtainDeliveryResult}, this, quickRedirect, false, "0e6ab0ed93da77c6ae94df561db59000", new Class[]{ObtainDeliveryResult.class}, Void.TYPE);
                                return;
                            }
                            // On success, the view state is set, the response is stored, the FAQ
                            // entry is toggled, and only then is the response published to the
                            // model as obtain_delivery_request.
                            if (obtainDeliveryResult != null && obtainDeliveryResult.isSuccess()) {
                                FlightObtainDeliveryFragment.showContentState(FlightObtainDeliveryFragment.this, 1);
                                FlightObtainDeliveryFragment.setDeliveryResult(FlightObtainDeliveryFragment.this, obtainDeliveryResult);
                                // The host may already be detached here, in which case the FAQ
                                // toggle is skipped. When a host is present, the cast requires it
                                // to be FlightObtainDeliveryActivity.
                                if (FlightObtainDeliveryFragment.this.getActivity() != null) {
                                    // The FAQ entry is shown only when the response carries a
                                    // non-empty customer service URL; both null and "" hide it.
                                    if (!TextUtils.isEmpty(FlightObtainDeliveryFragment.getDeliveryResult(FlightObtainDeliveryFragment.this).getCustomerServiceUrl())) {
                                        ((FlightObtainDeliveryActivity) FlightObtainDeliveryFragment.this.getActivity()).setFaqVisible(true);
                                    } else {
                                        ((FlightObtainDeliveryActivity) FlightObtainDeliveryFragment.this.getActivity()).setFaqVisible(false);

                                    }
                                }
                                //赋值
                                FlightObtainDeliveryFragment.this.getRipperModel().setData("obtain_delivery_request", obtainDeliveryResult);
                            } else {
                                // Failed responses go through showErrorState and thrown errors
                                // through showRetryState, but both set the same view state 3.
                                FlightObtainDeliveryFragment.showErrorState(FlightObtainDeliveryFragment.this, 3);
                            }
                        }
                    }, new Action1<Throwable>() {
                        public static ChangeQuickRedirect quickRedirect;

                        @Override
                        public final void call(Throwable throwable) {
                            if (PatchProxy.isSupport(new Object[]{throwable}, this, quickRedirect, false, "f9aba8af59a4e831f482f7ade287acf1", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{throwable}, this, quickRedirect, false, "f9aba8af59a4e831f482f7ade287acf1", new Class[]{Throwable.class}, Void.TYPE);
                            } else {
                                FlightObtainDeliveryFragment.showRetryState(FlightObtainDeliveryFragment.this, 3);
                            }
                        }
                    });
        }
        // Registered in both branches. Through these events the block drives the fragment's
        // dialog; for example, the delivery cancel callbacks post hide_progress_dialog on failure.
        getRipperModel().getObservable("show_progress_dialog", Integer.class).subscribe(new Action1<Integer>() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public final void call(Integer res) {
                if (PatchProxy.isSupport(new Object[]{res}, this, quickRedirect, false, "1901f21ae2794ef7dcc86dfcf2a40851", 4611686018427387904L, new Class[]{Integer.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{res}, this, quickRedirect, false, "1901f21ae2794ef7dcc86dfcf2a40851", new Class[]{Integer.class}, Void.TYPE);
                    return;
                }
                FlightObtainDeliveryFragment.this.showProgressDialog(res);
            }
        });
        // Only the arrival of this event matters; its payload is ignored, and it ends in
        // hideProgressDialog.
        getRipperModel().getObservable("hide_progress_dialog", Object.class).subscribe(new Action1<Object>() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public final void call(Object res) {
                if (PatchProxy.isSupport(new Object[]{res}, this, quickRedirect, false, "74f1dc97c2b87bbe365583516439726e", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{res}, this, quickRedirect, false, "74f1dc97c2b87bbe365583516439726e", new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                FlightObtainDeliveryFragment.dismissLoading(FlightObtainDeliveryFragment.this);
            }
        });
    }

    @Override
    public final void showProgressDialog(int i) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i)}, this, quickRedirect, false, "bc4ddec83874b99c3838506f208b8d5c", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i)}, this, quickRedirect, false, "bc4ddec83874b99c3838506f208b8d5c", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        super.showProgressDialog(i);
        // Dereferences progressDialog right after super and relies on the superclass to have
        // created it. The dialog becomes an endless spinner that back presses and outside taps
        // cannot dismiss, so it stays until hideProgressDialog runs.
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, quickRedirect, false, "9e2f7094a574319494aef00eed05c097", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, quickRedirect, false, "9e2f7094a574319494aef00eed05c097", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // contentLayout is looked up here. If getContentViews ran before onViewCreated, it would
        // return a list holding null.
        contentLayout = (LinearLayout) view.findViewById(R.id.contentView);
    }

    public final View createContentView() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "94ac9da661d74de5bed21c3cf00442df", 4611686018427387904L, new Class[0], View.class)) {
            return (View)PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "94ac9da661d74de5bed21c3cf00442df", new Class[0], View.class);
        }
        // Inflated with a null parent, so the layout params of the XML root are not applied here.
        return LayoutInflater.from(getContext()).inflate(R.layout.trip_flight_fragment_layout_obtain_delivery, null);
    }

    public final View createEmptyView() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "a325ce2f2c01f248855fd7f5286b355a", 4611686018427387904L, new Class[0], View.class)) {
            return (View)PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "a325ce2f2c01f248855fd7f5286b355a", new Class[0], View.class);
        }
        return LayoutInflater.from(getActivity()).inflate(R.layout.trip_flight_empty_view, null);
    }

    /**
     * Lazily creates the inherited ripperModel on first use. The fragment's subscriptions and the
     * block built in createBlocks therefore share one instance, whichever asks first.
     */
    public final RipperModel getRipperModel() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "f5ac67741dd5ec64e6c1657a3ec54a80", 4611686018427387904L, new Class[0], RipperModel.class)) {
            return (RipperModel)PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "f5ac67741dd5ec64e6c1657a3ec54a80", new Class[0], RipperModel.class);
        }
        if (ripperModel == null) {
            ripperModel = new RipperModel();
        }
        return ripperModel;
    }

    public final List<ViewGroup> getContentViews() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "66c6f1626603ee6de9af76592ac0576f", 4611686018427387904L, new Class[0], List.class)) {
            return (List)PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "66c6f1626603ee6de9af76592ac0576f", new Class[0], List.class);
        }
        List<ViewGroup> contentViews = new ArrayList<>();
        // The result is a one-element list whose only entry is the container found in
        // onViewCreated.
        contentViews.add(contentLayout);
        return contentViews;
    }

    public final List<RipperBlock> createBlocks(ViewGroup parentView) {
        if (PatchProxy.isSupport(new Object[]{parentView}, this, quickRedirect, false, "92a38d2ad3c33c25b621daf377642dad", 4611686018427387904L, new Class[]{ViewGroup.class}, List.class)) {
            return (List)PatchProxy.accessDispatch(new Object[]{parentView}, this, quickRedirect, false, "92a38d2ad3c33c25b621daf377642dad", new Class[]{ViewGroup.class}, List.class);
        }
        // Builds a single ObtainReimburseBlock wrapped in BlockWithModel with the shared model.
        // orderId and modifyPage are read when this runs, so they are whatever onCreate parsed.
        List<RipperBlock> ripperBlockList = new ArrayList<>();
        ripperBlockList.add(new BlockWithModel(new ObtainReimburseBlock(getActivity(),
                new ObtainReimburseBlock.ReimburseSelectListener() {
                    public static ChangeQuickRedirect quickRedirect;

                    @Override
                    public final void onAddressChanged(AddressBean addressBean, AddressListener addressCallback) {
                        if (PatchProxy.isSupport(new Object[]{addressBean, addressCallback}, this, quickRedirect, false, "56349a8c05db1240d4765c0112af99e6", 4611686018427387904L, new Class[]{AddressBean.class, AddressListener.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{addressBean, addressCallback}, this, quickRedirect, false, "56349a8c05db1240d4765c0112af99e6", new Class[]{AddressBean.class, AddressListener.class}, Void.TYPE);
                            return;
                        }
                        // Logged-in users pick from saved addresses through AddressManager, which
                        // reports back to addressCallback. Other users get the address edit page,
                        // whose result returns as request 361.
                        if (PassportHelper.getInstance(getContext()).isLogin(getContext())) {
                            AddressManager.getInstance().selectAddress(getContext(), getChildFragmentManager(), addressBean, addressCallback);
                        } else {
                            FlightObtainDeliveryFragment.startAddressEdit(FlightObtainDeliveryFragment.this);
                        }
                    }

                    @Override
                    public final void onReimburseChanged(Reimbursement reimbursement, CommonInfoListener dialogCallback) {
                        if (PatchProxy.isSupport(new Object[]{reimbursement, dialogCallback}, this, quickRedirect, false, "83fa37ec493efd6fb581e6a91c2f1977", 4611686018427387904L, new Class[]{Reimbursement.class, CommonInfoListener.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{reimbursement, dialogCallback}, this, quickRedirect, false, "83fa37ec493efd6fb581e6a91c2f1977", new Class[]{Reimbursement.class, CommonInfoListener.class}, Void.TYPE);
                            return;
                        }
                        // Logged-in users get the invoice choose dialog bound to dialogCallback.
                        // Other users get the invoice edit page, whose result returns as request
                        // 360.
                        if (PassportHelper.getInstance(getContext()).isLogin(getContext())) {
                            FlightObtainDeliveryFragment.showInvoiceChooseDialog(FlightObtainDeliveryFragment.this, getChildFragmentManager(), reimbursement, dialogCallback);
                        } else {
                            FlightObtainDeliveryFragment.startInvoiceEdit(FlightObtainDeliveryFragment.this);
                        }
                    }
                }, orderId, modifyPage), getRipperModel()));
        return ripperBlockList;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, this, quickRedirect, false, "872aee09de710e8dc11ebdaebbb29126", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, this, quickRedirect, false, "872aee09de710e8dc11ebdaebbb29126", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Request 23 goes to a SubmitOrderNavigator, request 24 closes the host with result code
        // 1061, and requests 361, 360 and 999 feed the model.
        if (requestCode == 23) {
            // A navigator is built only for a non-empty orderId. It is set to open the list on
            // back before the result is forwarded to it.
            if (!TextUtils.isEmpty(orderId)) {
                SubmitOrderNavigator navigator = new SubmitOrderNavigator(getActivity(), orderId);
                navigator.openListOnBack = true;
                navigator.onActivityResult(requestCode, resultCode, data);
            }
        } else if (requestCode == 24) {
            // If the fragment is detached, getActivity() returns null. The resulting exception is
            // caught and printed, and the host is not closed.
            try {
                getActivity().setResult(1061);
                getActivity().finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == 361 && resultCode == Activity.RESULT_OK) {
            // Requests 361, 360 and 999 are handled only for RESULT_OK; their extras are
            // forwarded to the block as model events.
            AddressBean addressBean = (AddressBean) data.getSerializableExtra("extra_address_data");
            getRipperModel().setData("address_change_event", addressBean);
        } else if (requestCode == 360 && resultCode == Activity.RESULT_OK) {
            // The invoice comes back as a JSON string parsed with Gson. A missing extra yields a
            // null Reimbursement in the event.
            Reimbursement newReimburseDetail = new Gson().fromJson(data.getStringExtra("extra_invoice_data"), Reimbursement.class);
            getRipperModel().setData("invoice_change_event", newReimburseDetail);
        } else if (requestCode == 999 && resultCode == Activity.RESULT_OK) {
            String dataStr = data.getStringExtra("extra_select_date");
            // The selected date string is forwarded unchanged under SELECT_DATE_FINISH.
            getRipperModel().setData("SELECT_DATE_FINISH", dataStr);
        }
    }


    /**
     * Query parameters for the delivery-type request. orderId and flightDate are stored as null
     * values when the Uri lacked them, and userid is the string form of the current user id.
     */
    private Map<String, String> getDeliveryTypeMap() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "84108b23e3d950a07e16e2bf34eb3f72", 4611686018427387904L, new Class[0], Map.class)) {
            return (Map)PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "84108b23e3d950a07e16e2bf34eb3f72", new Class[0], Map.class);
        }
        Map<String, String> deliveryMap = new HashMap<>();
        deliveryMap.put("orderId", orderId);
        deliveryMap.put("flightDate", flightDate);
        deliveryMap.put("userid", String.valueOf(ErrorMessageUtils.getUserId(getContext())));
        return deliveryMap;
    }

    /**
     * These static wrappers let the anonymous callbacks reach instance members. showContentState,
     * showErrorState and showRetryState all just pass their value to setViewState.
     */
    private static void showContentState(FlightObtainDeliveryFragment fragment, int state) {
        fragment.setViewState(state);
    }

    private static ObtainDeliveryResult getDeliveryResult(FlightObtainDeliveryFragment fragment) {
        return fragment.deliveryResult;
    }

    /**
     * Returns the assigned value, as an assignment expression does; the caller ignores it.
     */
    private static ObtainDeliveryResult setDeliveryResult(FlightObtainDeliveryFragment fragment, ObtainDeliveryResult result) {
        return fragment.deliveryResult = result;
    }

    private static void dismissLoading(FlightObtainDeliveryFragment fragment) {
        fragment.hideProgressDialog();
    }

    private static void showErrorState(FlightObtainDeliveryFragment fragment, int state) {
        fragment.setViewState(state);
    }

    private static void showRetryState(FlightObtainDeliveryFragment fragment, int state) {
        fragment.setViewState(state);
    }

    private static void startAddressEdit(FlightObtainDeliveryFragment fragment) {
        // In the static helpers the patch check uses the fragment argument as the target object.
        if (PatchProxy.isSupport(new Object[0], fragment, quickRedirect, false, "4ef20122e5c1f07ddf3412f54ea3e8ed", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], fragment, quickRedirect, false, "4ef20122e5c1f07ddf3412f54ea3e8ed", new Class[0], Void.TYPE);
            return;
        }
        Intent data = FlightAddressEditActivity.newIntent();
        // A null intent from newIntent means no address page is started, and the tap does nothing.
        if (data != null) {
            fragment.startActivityForResult(data, 361);
        }
    }

    private static void startInvoiceEdit(FlightObtainDeliveryFragment fragment) {
        if (PatchProxy.isSupport(new Object[0], fragment, quickRedirect, false, "dc0de3468ad03a0633b5329f09f0b663", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], fragment, quickRedirect, false, "dc0de3468ad03a0633b5329f09f0b663", new Class[0], Void.TYPE);
            return;
        }
        try {
            // The intent is built with no existing invoice. Any exception while building or
            // starting it is swallowed, so nothing opens.
            Intent data = FlightInvoiceEditActivity.buildIntent(null, false);
            fragment.startActivityForResult(data, 360);
        } catch (Exception e) {
        }
    }

    private static void showInvoiceChooseDialog(FlightObtainDeliveryFragment fragment, FragmentManager fragmentManager, Reimbursement currentReimburse, CommonInfoListener dialogCallback) {
        if (PatchProxy.isSupport(new Object[]{fragmentManager, currentReimburse, dialogCallback}, fragment, quickRedirect, false, "b57073afcb6d38d52284c72385b1555c", 4611686018427387904L, new Class[]{FragmentManager.class, Reimbursement.class, CommonInfoListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fragmentManager, currentReimburse, dialogCallback}, fragment, quickRedirect, false, "b57073afcb6d38d52284c72385b1555c", new Class[]{FragmentManager.class, Reimbursement.class, CommonInfoListener.class}, Void.TYPE);
            return;
        }
        // A null manager skips the dialog entirely.
        if (fragmentManager != null) {
            FlightInvoiceChooseFragmentDialog flightInvoiceChooseFragmentDialog = (FlightInvoiceChooseFragmentDialog) fragmentManager.findFragmentByTag("choose_invoice_dialog");
            // The tag is looked up first, so a second tap while the dialog is showing does nothing
            // instead of stacking another dialog. The listener is attached only to a newly created
            // dialog.
            if (flightInvoiceChooseFragmentDialog == null) {
                flightInvoiceChooseFragmentDialog = FlightInvoiceChooseFragmentDialog.newInstance(fragment.getContext(), currentReimburse);
                flightInvoiceChooseFragmentDialog.listener = dialogCallback;
                flightInvoiceChooseFragmentDialog.show(fragmentManager, "choose_invoice_dialog");
            }
        }
    }
}
