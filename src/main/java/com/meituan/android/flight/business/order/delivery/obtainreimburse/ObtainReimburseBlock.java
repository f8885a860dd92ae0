/*
 * Runs a block on a screen where the user finishes delivery for a reimbursement voucher. Its
 * presenter's ReimburseDeliveryBlock state holds the chosen voucher, delivery kind, address,
 * invoice, price, notes and pay result. Server results under obtain_delivery_request and
 * modify_reimburse_info_request fill that state. The address and invoice listeners handed to the
 * host post change events that update it and may re-request the express price, and most handlers
 * end with a notifyUpdate code. Paying runs onPayClicked, then buildRequestParams, then the
 * delivery_pay_param_request handler, which opens the cashier or the order detail or shows a
 * message. The constructor must run first, and onAttach must run before onPayClicked or any price
 * request, since it creates both request models and all subscriptions.
 */
package com.meituan.android.flight.business.order.delivery.obtainreimburse;

import android.app.Activity;
import android.text.TextUtils;

import com.meituan.android.cashier.CashierHelper;
import com.meituan.android.contacts.dialog.CommonInfoListener;
import com.meituan.android.flight.R;
import com.meituan.android.flight.business.order.delivery.DeliveryPayBlock;
import com.meituan.android.flight.business.submitorder.event.EventBus;
import com.meituan.android.flight.business.submitorder.model.ExpressPriceBlock;
import com.meituan.android.flight.common.FlightCommonUtils;
import com.meituan.android.flight.common.utils.ErrorMessageUtils;
import com.meituan.android.flight.model.bean.ExpressPrice;
import com.meituan.android.flight.model.bean.delivery.CheckReimburseResult;
import com.meituan.android.flight.model.bean.delivery.DeliveryKindBean;
import com.meituan.android.flight.model.bean.delivery.DeliveryPayParamBean;
import com.meituan.android.flight.model.bean.delivery.ObtainDeliveryResult;
import com.meituan.android.flight.model.bean.pricecheck.Reimbursement;
import com.meituan.android.hplus.ripper.block.BlockHost;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlock;
import com.meituan.android.trafficayers.common.utils.RouteBuilder;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.trafficayers.utils.DialogUtils;
import com.meituan.hotel.android.compat.address.AddressListener;
import com.meituan.hotel.android.compat.bean.AddressBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.List;

import rx.functions.Action1;

/**
 * Block whose presenter owns the shared state; every subscribed handler reads and writes that
 * state through presenter.getBlockState().
 */
public final class ObtainReimburseBlock extends RipperBlock<ObtainReimbursePresenter> {
    /**
     * Patch hook read by the PatchProxy.isSupport checks in this class; when a check reports
     * support, the call goes to PatchProxy.accessDispatch and the normal body is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Activity passed to the constructor; onPayClicked returns at once while it is null, and
     * openOrderDetail does nothing without it.
     */
    Activity activity;
    /**
     * Host that opens the address and invoice pickers; while null, selectAddress and
     * showInvoiceDialog do nothing.
     */
    ReimburseSelectListener callback;
    /**
     * Passed to the host by selectAddress; its callbacks turn picker results into
     * address_change_event posts.
     */
    private AddressListener addressListener;
    /**
     * Passed to the host by showInvoiceDialog; its callbacks turn picker results into
     * invoice_change_event posts.
     */
    CommonInfoListener invoiceListener;
    /**
     * Created in onAttach and null before it; the obtain_delivery_request and address handlers
     * fill its productId, hasPriority, passengerCount and district before each price request.
     */
    private ExpressPriceBlock expressPriceRequest;
    /**
     * Created in onAttach; onPayClicked calls setParams on it, so paying before onAttach would
     * fail on a null field.
     */
    DeliveryPayBlock deliveryPayRequest;
    /**
     * Sent as orderId in buildRequestParams and used as the order id when the order detail screen
     * is opened.
     */
    private String fromPage;

    /**
     * Callbacks to the host; each one carries the current selection and a listener through which
     * the host reports the user's choice back.
     */
    public interface ReimburseSelectListener {
        void onAddressChanged(AddressBean addressBean, AddressListener addressListener);

        void onReimburseChanged(Reimbursement reimbursement, CommonInfoListener commonInfoListener);
    }

    /**
     * Builds both listeners, stores the arguments, then creates the presenter and links it back
     * through its block field. useAddressFromResult is copied into the state, where
     * buildRequestParams uses it to decide whether to send fee and site fields and to set
     * waitingPay.
     */
    public ObtainReimburseBlock(Activity activity, ReimburseSelectListener reimburseSelectListener, String fromPage, boolean useAddressFromResult) {
        super(activity);
        // When a patch takes over the constructor, it returns before the listeners, presenter and
        // fields below are set.
        if (PatchProxy.isSupport(new Object[]{activity, reimburseSelectListener, fromPage, new Byte(useAddressFromResult ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "c4803f27b434795ea927bce833a1c6e0", 6917529027641081856L, new Class[]{Activity.class, ReimburseSelectListener.class, String.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, reimburseSelectListener, fromPage, new Byte(useAddressFromResult ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "c4803f27b434795ea927bce833a1c6e0", new Class[]{Activity.class, ReimburseSelectListener.class, String.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // An update for the currently selected address clears it, and a new selection replaces it;
        // both go through address_change_event.
        this.addressListener = new AddressListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void onAddressUpdated(AddressBean addressBean, int i) {
                // Otherwise the event is posted only when the code is 1, an address is selected,
                // and its id equals the updated one. The event carries null, so the handler clears
                // selectedAddress, sends no price request because no address remains, and notifies
                // with code 2.
                if (PatchProxy.isSupport(new Object[]{addressBean, new Integer(i)}, this, patchRedirect, false, "9fa7a0fd87cfa690d9862ef84ad3684e", 4611686018427387904L, new Class[]{AddressBean.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{addressBean, new Integer(i)}, this, patchRedirect, false, "9fa7a0fd87cfa690d9862ef84ad3684e", new Class[]{AddressBean.class, Integer.TYPE}, Void.TYPE);
                } else if (i == 1 && ((ObtainReimbursePresenter) ObtainReimburseBlock.this.presenter).getBlockState().selectedAddress != null && ((ObtainReimbursePresenter) ObtainReimburseBlock.this.presenter).getBlockState().selectedAddress.getId() == addressBean.getId()) {
                    ObtainReimburseBlock.this.postEvent("address_change_event", (Object) null);
                }
            }

            @Override
            public final void onAddressSelected(List<AddressBean> list) {
                // Only the first address of a non-empty list is used; it is ignored when it or its
                // address text is null.
                if (PatchProxy.isSupport(new Object[]{list}, this, patchRedirect, false, "77b19376239a29f2f106e8e33eb09456", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{list}, this, patchRedirect, false, "77b19376239a29f2f106e8e33eb09456", new Class[]{List.class}, Void.TYPE);
                } else if (!CollectionUtils2.isEmpty(list)) {
                    AddressBean addressBean = list.get(0);
                    if (addressBean != null && addressBean.getAddress() != null) {
                        ObtainReimburseBlock.this.postEvent("address_change_event", addressBean);
                    }
                }
            }
        };
        // Mirrors the address listener for invoices, using invoice_change_event.
        this.invoiceListener = new CommonInfoListener<Reimbursement>() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void onCommonInfoChanged(Reimbursement reimbursement, int i) {
                // Otherwise, for code 1 with an invoice held whose id equals the changed one
                // (compared with equals), the event carries null, so the handler clears
                // invoiceInfo and notifies with code 3.
                if (PatchProxy.isSupport(new Object[]{reimbursement, new Integer(i)}, this, patchRedirect, false, "4851eb07e14ebedd03703576bbeafd58", 4611686018427387904L, new Class[]{Reimbursement.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{reimbursement, new Integer(i)}, this, patchRedirect, false, "4851eb07e14ebedd03703576bbeafd58", new Class[]{Reimbursement.class, Integer.TYPE}, Void.TYPE);
                } else if (i == 1 && ((ObtainReimbursePresenter) ObtainReimburseBlock.this.presenter).getBlockState().invoiceInfo != null && ((ObtainReimbursePresenter) ObtainReimburseBlock.this.presenter).getBlockState().invoiceInfo.getId().equals(reimbursement.getId())) {
                    ObtainReimburseBlock.this.postEvent("invoice_change_event", (Object) null);
                }
            }

            @Override
            public final void onSelectedInfo(List<Reimbursement> list) {
                // Takes the first invoice of a non-empty list; a null first entry or an empty list
                // posts nothing.
                if (PatchProxy.isSupport(new Object[]{list}, this, patchRedirect, false, "6b46d293606092187ba73d21320cf910", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{list}, this, patchRedirect, false, "6b46d293606092187ba73d21320cf910", new Class[]{List.class}, Void.TYPE);
                } else if (!CollectionUtils2.isEmpty(list)) {
                    Reimbursement reimbursement = list.get(0);
                    if (reimbursement != null) {
                        ObtainReimburseBlock.this.postEvent("invoice_change_event", reimbursement);
                    }
                }
            }
        };
        this.activity = activity;
        this.callback = reimburseSelectListener;
        this.fromPage = fromPage;
        // The presenter is created only after the fields are set; its block field lets it call
        // back into this block, for example into onPayClicked or selectDeliveryType.
        this.presenter = new ObtainReimbursePresenter(activity);
        ((ObtainReimbursePresenter) this.presenter).block = this;
        ((ObtainReimbursePresenter) this.presenter).getBlockState().useAddressFromResult = useAddressFromResult;
    }

    @Override
    public final void onAttach(BlockHost blockHost) {
        // Same PatchProxy check as the other methods; the base attach, the models and all
        // subscriptions below are skipped when a patch takes over.
        if (PatchProxy.isSupport(new Object[]{blockHost}, this, patchRedirect, false, "23599dbf3428a05034d4469885d358dd", 4611686018427387904L, new Class[]{BlockHost.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{blockHost}, this, patchRedirect, false, "23599dbf3428a05034d4469885d358dd", new Class[]{BlockHost.class}, Void.TYPE);
            return;
        }
        // The base block is attached first, and both request models below are built on the same
        // blockHost.
        super.onAttach(blockHost);
        // The model's key matches the one requestExpressPrice posts and the price subscription
        // below listens on.
        this.expressPriceRequest = new ExpressPriceBlock("REQUEST_GET_EXPRESS_PRICE", this.context, blockHost, true);
        addModel(this.expressPriceRequest);
        // Results of this model arrive under the same key subscribed later in this method, either
        // a DeliveryPayParamBean or a Throwable.
        this.deliveryPayRequest = new DeliveryPayBlock("delivery_pay_param_request", this.context, blockHost);
        addModel(this.deliveryPayRequest);
        // Stores the new price and copies it onto the result's delivery kind whose type matches
        // the selected kind; then notifies with code 1. A null price is ignored.
        subscribe("REQUEST_GET_EXPRESS_PRICE", ExpressPrice.class, new Action1<ExpressPrice>() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void call(ExpressPrice expressPrice) {
                if (PatchProxy.isSupport(new Object[]{expressPrice}, this, patchRedirect, false, "db938ab0a45943dfb0757a25c0b5bbbc", 4611686018427387904L, new Class[]{ExpressPrice.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{expressPrice}, this, patchRedirect, false, "db938ab0a45943dfb0757a25c0b5bbbc", new Class[]{ExpressPrice.class}, Void.TYPE);
                } else if (expressPrice != null) {
                    ((ObtainReimbursePresenter) ObtainReimburseBlock.this.presenter).getBlockState().deliveryPrice = expressPrice.getPrice();
                    ReimburseDeliveryBlock blockState = ((ObtainReimbursePresenter) ObtainReimburseBlock.this.presenter).getBlockState();
                    // Copy the new price onto the matching delivery kind of the result
                    if (PatchProxy.isSupport(new Object[0], blockState, ReimburseDeliveryBlock.patchRedirect, false, "bd65975d150c87bf7bc6e52a8e228332", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        // Here the check uses ReimburseDeliveryBlock's patch hook, not this
                        // class's; the copy needs a non-empty kinds list and a selected kind.
                        PatchProxy.accessDispatch(new Object[0], blockState, ReimburseDeliveryBlock.patchRedirect, false, "bd65975d150c87bf7bc6e52a8e228332", new Class[0], Void.TYPE);
                    } else if (!CollectionUtils2.isEmpty(blockState.getResult().getDeliveryKinds()) && blockState.deliveryKind != null) {
                        // Only the first kind with a matching type gets the price because of the
                        // break; if none match, nothing changes. With kinds of types [1, 2] and
                        // selected type 2, only the second kind is updated.
                        for (DeliveryKindBean deliveryKindBean : blockState.getResult().getDeliveryKinds()) {
                            if (deliveryKindBean.getType() == blockState.deliveryKind.getType()) {
                                deliveryKindBean.setPrice(blockState.deliveryPrice);
                                break;
                            }
                        }
                    }
                    ((ObtainReimbursePresenter) ObtainReimburseBlock.this.presenter).getBlockState().notifyUpdate(1);
                }
            }
        });
        // Seeds the state from a delivery result; any payload that is not an ObtainDeliveryResult
        // is ignored. The first voucher and the first delivery kind become the selection, and the
        // kind's date and price fill deliveryNote and deliveryPrice.
        subscribe("obtain_delivery_request", Object.class, new Action1<Object>() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void call(Object obj) {
                if (PatchProxy.isSupport(new Object[]{obj}, this, patchRedirect, false, "1d51589eed936928e520c04093bdea32", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{obj}, this, patchRedirect, false, "1d51589eed936928e520c04093bdea32", new Class[]{Object.class}, Void.TYPE);
                } else if (obj instanceof ObtainDeliveryResult) {
                    // setData runs before the voucher and kind are picked; a result with empty
                    // vouchers or kinds keeps whatever voucher or kind was held before.
                    ObtainDeliveryResult obtainDeliveryResult = (ObtainDeliveryResult) obj;
                    ((ObtainReimbursePresenter) ObtainReimburseBlock.this.presenter).getBlockState().setData(obtainDeliveryResult);
                    if (!CollectionUtils2.isEmpty(((ObtainDeliveryResult) obj).getVouchers())) {
                        ((ObtainReimbursePresenter) ObtainReimburseBlock.this.presenter).getBlockState().voucher = ((ObtainDeliveryResult) obj).getVouchers().get(0);
                    }
                    if (!CollectionUtils2.isEmpty(((ObtainDeliveryResult) obj).getDeliveryKinds())) {
                        ((ObtainReimbursePresenter) ObtainReimburseBlock.this.presenter).getBlockState().deliveryKind = ((ObtainDeliveryResult) obj).getDeliveryKinds().get(0);
                        // The selected kind's type is stored in the request's passengerCount
                        // field, just as requestExpressPrice does later.
                        ObtainReimburseBlock.getExpressPriceRequest(ObtainReimburseBlock.this).passengerCount = ((ObtainReimbursePresenter) ObtainReimburseBlock.this.presenter).getBlockState().deliveryKind.getType();
                        ((ObtainReimbursePresenter) ObtainReimburseBlock.this.presenter).getBlockState().deliveryNote = ((ObtainReimbursePresenter) ObtainReimburseBlock.this.presenter).getBlockState().deliveryKind.getDate();
                        ((ObtainReimbursePresenter) ObtainReimburseBlock.this.presenter).getBlockState().deliveryPrice = ((ObtainReimbursePresenter) ObtainReimburseBlock.this.presenter).getBlockState().deliveryKind.getPrice();
                    }
                    // Site number and the isWellChoice flag go onto the price request so the next
                    // request carries them.
                    ObtainReimburseBlock.getExpressPriceRequest(ObtainReimburseBlock.this).productId = obtainDeliveryResult.getSiteNo();
                    ObtainReimburseBlock.getExpressPriceRequest(ObtainReimburseBlock.this).hasPriority = obtainDeliveryResult.isWellChoice();
                    // The district is copied only when an address is already selected; otherwise
                    // the price request below sends nothing.
                    if (((ObtainReimbursePresenter) ObtainReimburseBlock.this.presenter).getBlockState().selectedAddress != null) {
                        ObtainReimburseBlock.getExpressPriceRequest(ObtainReimburseBlock.this).setDepartTime(((ObtainReimbursePresenter) ObtainReimburseBlock.this.presenter).getBlockState().selectedAddress.getDistrict());
                    }
                    // Runs the price request before notifying with 65535, so the view refreshes
                    // now and again with code 1 when the price arrives.
                    ObtainReimburseBlock.triggerExpressPrice(ObtainReimburseBlock.this);
                    ((ObtainReimbursePresenter) ObtainReimburseBlock.this.presenter).getBlockState().notifyUpdate(65535);
                }
            }
        });
        // A non-null address becomes the selection and its district goes onto the price request;
        // null clears the selection. Then a price request runs and the view is notified with code
        // 2.
        subscribe("address_change_event", AddressBean.class, new Action1<AddressBean>() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void call(AddressBean addressBean) {
                if (PatchProxy.isSupport(new Object[]{addressBean}, this, patchRedirect, false, "452f55ba3f61f4b66db62fee11554c07", 4611686018427387904L, new Class[]{AddressBean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{addressBean}, this, patchRedirect, false, "452f55ba3f61f4b66db62fee11554c07", new Class[]{AddressBean.class}, Void.TYPE);
                    return;
                }
                // With a null address the request's district keeps its previous value, but
                // requestExpressPrice sends nothing because no address is selected.
                if (addressBean != null) {
                    ((ObtainReimbursePresenter) ObtainReimburseBlock.this.presenter).getBlockState().selectedAddress = addressBean;
                    ObtainReimburseBlock.getExpressPriceRequest(ObtainReimburseBlock.this).setDepartTime(addressBean.getDistrict());
                } else {
                    ((ObtainReimbursePresenter) ObtainReimburseBlock.this.presenter).getBlockState().selectedAddress = null;
                }
                // Runs on both paths; it posts the request only when selectedAddress is non-null
                // after the update.
                ObtainReimburseBlock.triggerExpressPrice(ObtainReimburseBlock.this);
                ((ObtainReimbursePresenter) ObtainReimburseBlock.this.presenter).getBlockState().notifyUpdate(2);
            }
        });
        // Replaces or clears invoiceInfo and notifies with code 3; no price request is involved.
        subscribe("invoice_change_event", Reimbursement.class, new Action1<Reimbursement>() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void call(Reimbursement reimbursement) {
                if (PatchProxy.isSupport(new Object[]{reimbursement}, this, patchRedirect, false, "6240ffaf85562c8eec290d72c0be30b8", 4611686018427387904L, new Class[]{Reimbursement.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{reimbursement}, this, patchRedirect, false, "6240ffaf85562c8eec290d72c0be30b8", new Class[]{Reimbursement.class}, Void.TYPE);
                    return;
                }
                if (reimbursement != null) {
                    ((ObtainReimbursePresenter) ObtainReimburseBlock.this.presenter).getBlockState().invoiceInfo = reimbursement;
                } else {
                    ((ObtainReimbursePresenter) ObtainReimburseBlock.this.presenter).getBlockState().invoiceInfo = null;
                }
                ((ObtainReimbursePresenter) ObtainReimburseBlock.this.presenter).getBlockState().notifyUpdate(3);
            }
        });
        // Handles the save started by onPayClicked; nothing happens once the activity is
        // finishing, including hiding the progress dialog.
        subscribe("delivery_pay_param_request", Object.class, new Action1<Object>() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void call(Object obj) {
                if (PatchProxy.isSupport(new Object[]{obj}, this, patchRedirect, false, "581aa7cebadb2c8df2dc9cb05dafc466", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{obj}, this, patchRedirect, false, "581aa7cebadb2c8df2dc9cb05dafc466", new Class[]{Object.class}, Void.TYPE);
                } else if (!ObtainReimburseBlock.isActivityFinishing(ObtainReimburseBlock.this)) {
                    // Hides the dialog shown by onPayClicked before the payload is checked.
                    ObtainReimburseBlock.this.postEvent("hide_progress_dialog", (Object) null);
                    // payParam is stored on every DeliveryPayParamBean, successful or not. On
                    // success with voucher type 1, paying goes to the cashier, and not paying
                    // shows the message, opens the order detail and finishes. With type 3 it shows
                    // the message and finishes, and with any other type nothing more happens.
                    if (obj instanceof DeliveryPayParamBean) {
                        DeliveryPayParamBean deliveryPayParamBean = (DeliveryPayParamBean) obj;
                        ((ObtainReimbursePresenter) ObtainReimburseBlock.this.presenter).getBlockState().payParam = deliveryPayParamBean;
                        if (deliveryPayParamBean.isSuccess()) {
                            // Reads the voucher that onPayClicked required to be non-null before
                            // it sent the request.
                            if (((ObtainReimbursePresenter) ObtainReimburseBlock.this.presenter).getBlockState().voucher.getType() == 1) {
                                if (deliveryPayParamBean.isNeedPay()) {
                                    ObtainReimburseBlock.startCashier(ObtainReimburseBlock.this, deliveryPayParamBean);
                                } else {
                                    DialogUtils.showMessage((Activity) ObtainReimburseBlock.this.context, deliveryPayParamBean.getMsg());
                                    // Order detail is opened with fromPage as the order id, then
                                    // the activity is finished, on this same path.
                                    ObtainReimburseBlock.openOrderDetail(ObtainReimburseBlock.this, ObtainReimburseBlock.getFromPage(ObtainReimburseBlock.this));
                                    ObtainReimburseBlock.finishActivity(ObtainReimburseBlock.this);
                                }
                            } else if (((ObtainReimbursePresenter) ObtainReimburseBlock.this.presenter).getBlockState().voucher.getType() == 3) {
                                DialogUtils.showMessage((Activity) ObtainReimburseBlock.this.context, deliveryPayParamBean.getMsg());
                                ObtainReimburseBlock.finishActivity(ObtainReimburseBlock.this);
                            }
                        } else if (!TextUtils.isEmpty(deliveryPayParamBean.getMsg())) {
                            // A failed bean shows its message in an alert only when the message is
                            // non-empty; an empty message fails with no feedback.
                            DialogUtils.showAlert(ObtainReimburseBlock.getActivity(ObtainReimburseBlock.this), null, deliveryPayParamBean.getMsg(), 0);
                        }
                    } else if (obj instanceof Throwable) {
                        // A Throwable from the request shows a message built by ErrorMessageUtils.
                        ObtainReimburseBlock.this.postEvent("hide_progress_dialog", (Object) null);
                        DialogUtils.showMessage((Activity) ObtainReimburseBlock.this.context, ErrorMessageUtils.getErrorMessage((Throwable) obj));
                    }
                }
            }
        });
        // Wraps the check result in an ObtainDeliveryResult and picks the first voucher and kind,
        // as obtain_delivery_request does. It does not touch the price request's fields or send a
        // price request, so the stored price is the kind's own price.
        subscribe("modify_reimburse_info_request", CheckReimburseResult.class, new Action1<CheckReimburseResult>() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void call(CheckReimburseResult checkReimburseResult) {
                if (PatchProxy.isSupport(new Object[]{checkReimburseResult}, this, patchRedirect, false, "b817cf26250772a7a3c316336b617486", 4611686018427387904L, new Class[]{CheckReimburseResult.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{checkReimburseResult}, this, patchRedirect, false, "b817cf26250772a7a3c316336b617486", new Class[]{CheckReimburseResult.class}, Void.TYPE);
                } else if (checkReimburseResult != null) {
                    ((ObtainReimbursePresenter) ObtainReimburseBlock.this.presenter).getBlockState().setData(new ObtainDeliveryResult(checkReimburseResult));
                    // Reads vouchers back through getData() after setData, so the selection comes
                    // from the wrapped result.
                    if (!CollectionUtils2.isEmpty(((ObtainReimbursePresenter) ObtainReimburseBlock.this.presenter).getBlockState().getData().getVouchers())) {
                        ((ObtainReimbursePresenter) ObtainReimburseBlock.this.presenter).getBlockState().voucher = ((ObtainReimbursePresenter) ObtainReimburseBlock.this.presenter).getBlockState().getData().getVouchers().get(0);
                    }
                    if (!CollectionUtils2.isEmpty(((ObtainReimbursePresenter) ObtainReimburseBlock.this.presenter).getBlockState().getData().getDeliveryKinds())) {
                        ((ObtainReimbursePresenter) ObtainReimburseBlock.this.presenter).getBlockState().deliveryKind = ((ObtainReimbursePresenter) ObtainReimburseBlock.this.presenter).getBlockState().getData().getDeliveryKinds().get(0);
                        ((ObtainReimbursePresenter) ObtainReimburseBlock.this.presenter).getBlockState().deliveryNote = ((ObtainReimbursePresenter) ObtainReimburseBlock.this.presenter).getBlockState().deliveryKind.getDate();
                        ((ObtainReimbursePresenter) ObtainReimburseBlock.this.presenter).getBlockState().deliveryPrice = ((ObtainReimbursePresenter) ObtainReimburseBlock.this.presenter).getBlockState().deliveryKind.getPrice();
                    }
                    ((ObtainReimbursePresenter) ObtainReimburseBlock.this.presenter).getBlockState().notifyUpdate(65535);
                }
            }
        });
        // A non-empty date from the picker replaces deliveryNote, which buildRequestParams sends
        // as deliveryDate; it notifies with code 17.
        subscribe("SELECT_DATE_FINISH", String.class, new Action1<String>() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void call(String date) {
                if (PatchProxy.isSupport(new Object[]{date}, this, patchRedirect, false, "ff1fe041a39752c9337d959465279f6c", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{date}, this, patchRedirect, false, "ff1fe041a39752c9337d959465279f6c", new Class[]{String.class}, Void.TYPE);
                } else if (!TextUtils.isEmpty(date)) {
                    ((ObtainReimbursePresenter) ObtainReimburseBlock.this.presenter).getBlockState().deliveryNote = date;
                    ((ObtainReimbursePresenter) ObtainReimburseBlock.this.presenter).getBlockState().notifyUpdate(17);
                }
            }
        });
        // Stores the non-empty date in deliveryDesc, which buildRequestParams never reads; it
        // notifies with the same code 17 as the date picker.
        subscribe("FLIGHT_DATE", String.class, new Action1<String>() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void call(String date) {
                if (PatchProxy.isSupport(new Object[]{date}, this, patchRedirect, false, "3ad80015589b4d929e73d583e350fac4", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{date}, this, patchRedirect, false, "3ad80015589b4d929e73d583e350fac4", new Class[]{String.class}, Void.TYPE);
                } else if (!TextUtils.isEmpty(date)) {
                    ((ObtainReimbursePresenter) ObtainReimburseBlock.this.presenter).getBlockState().deliveryDesc = date;
                    ((ObtainReimbursePresenter) ObtainReimburseBlock.this.presenter).getBlockState().notifyUpdate(17);
                }
            }
        });
    }

    /**
     * Gives the host the current address, which may be null, and addressListener; the state
     * changes only when the listener later posts an event.
     */
    public final void selectAddress(ReimburseDeliveryBlock reimburseDeliveryBlock) {
        if (PatchProxy.isSupport(new Object[]{reimburseDeliveryBlock}, this, patchRedirect, false, "f2098147ef550c83261fc48db89ba1c7", 4611686018427387904L, new Class[]{ReimburseDeliveryBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{reimburseDeliveryBlock}, this, patchRedirect, false, "f2098147ef550c83261fc48db89ba1c7", new Class[]{ReimburseDeliveryBlock.class}, Void.TYPE);
        } else if (!(reimburseDeliveryBlock == null || this.callback == null)) {
            this.callback.onAddressChanged(reimburseDeliveryBlock.selectedAddress, this.addressListener);
        }
    }

    /**
     * Hands the current invoice to the host together with invoiceListener, like selectAddress.
     */
    public final void showInvoiceDialog(ReimburseDeliveryBlock reimburseDeliveryBlock) {
        // Needs a non-null state and a host callback; otherwise nothing is shown.
        if (reimburseDeliveryBlock != null && this.callback != null) {
            this.callback.onReimburseChanged(reimburseDeliveryBlock.invoiceInfo, this.invoiceListener);
        }
    }

    /**
     * A mailed voucher needs an address and, when the order shows one, an invoice; then the
     * delivery is saved and its pay parameters arrive under delivery_pay_param_request.
     */
    public final void onPayClicked(ReimburseDeliveryBlock reimburseDeliveryBlock) {
        // Any missing activity, state, result or voucher makes the click silently do nothing, with
        // no dialog shown.
        if (this.activity == null || reimburseDeliveryBlock == null || reimburseDeliveryBlock.getResult() == null || reimburseDeliveryBlock.voucher == null) {
            return;
        }
        // Only type 1 is checked here; other voucher types go straight to the request.
        if (reimburseDeliveryBlock.voucher.getType() == 1) {
            // The address may be missing only when merge delivery is enabled and deliveryMode is
            // "free". For example, merge enabled with mode "free" and no address passes, while the
            // same setup in another mode shows the address alert.
            if (!(reimburseDeliveryBlock.isMergeDeliveryEnabled() && "free".equals(reimburseDeliveryBlock.deliveryMode)) && reimburseDeliveryBlock.selectedAddress == null) {
                DialogUtils.showMessage(this.activity, null, this.activity.getString(R.string.trip_flight_delivery_address_null_alert), 0);
                return;
            }
            // An invoice is required only when the result asks to show one.
            if (reimburseDeliveryBlock.getResult().isShowInvoice() && reimburseDeliveryBlock.invoiceInfo == null) {
                DialogUtils.showMessage(this.activity, null, this.activity.getString(R.string.trip_flight_delivery_invoice_null_alert), 0);
                return;
            }
        }
        // Parameters are set before the request key fires; the guard above means the result is
        // non-null, so the map is never null here.
        this.deliveryPayRequest.setParams(buildRequestParams(reimburseDeliveryBlock));
        // Shown until the delivery_pay_param_request handler hides it.
        postEvent("show_progress_dialog", Integer.valueOf(R.string.trip_flight_msg_saving));
        EventBus.obtainRequestEvent(getEventCenter(), "delivery_pay_param_request");
    }

    /**
     * Stores the mode, then selects a kind of type 2 from the result and records its index.
     * getResult() is dereferenced, so a result must already be set. With no type-2 kind,
     * deliveryKind and selectedIndex keep their old values.
     */
    public final void selectDeliveryType(String deliveryMode) {
        if (PatchProxy.isSupport(new Object[]{deliveryMode}, this, patchRedirect, false, "9345039c6a0bbc31af60456ba7e2447a", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{deliveryMode}, this, patchRedirect, false, "9345039c6a0bbc31af60456ba7e2447a", new Class[]{String.class}, Void.TYPE);
            return;
        }
        ((ObtainReimbursePresenter) this.presenter).getBlockState().deliveryMode = deliveryMode;
        if (!CollectionUtils2.isEmpty(((ObtainReimbursePresenter) this.presenter).getBlockState().getResult().getDeliveryKinds())) {
            int i = 0;
            // Select the first delivery kind of type 2 and remember its position
            for (DeliveryKindBean deliveryKindBean : ((ObtainReimbursePresenter) this.presenter).getBlockState().getResult().getDeliveryKinds()) {
                if (deliveryKindBean.getType() == 2) {
                    ((ObtainReimbursePresenter) this.presenter).getBlockState().deliveryKind = deliveryKindBean;
                    ((ObtainReimbursePresenter) this.presenter).getBlockState().selectedIndex = i;
                    return;
                }
                i++;
            }
        }
    }

    /**
     * Builds the map for the delivery pay request from the state; it returns null for a null state
     * or result. With no voucher, only orderId and waitingPay are set.
     */
    HashMap<String, String> buildRequestParams(ReimburseDeliveryBlock reimburseDeliveryBlock) {
        if (PatchProxy.isSupport(new Object[]{reimburseDeliveryBlock}, this, patchRedirect, false, "e53a4cc9a92fa8a02df0a3f4c5c2a654", 4611686018427387904L, new Class[]{ReimburseDeliveryBlock.class}, HashMap.class)) {
            return (HashMap) PatchProxy.accessDispatch(new Object[]{reimburseDeliveryBlock}, this, patchRedirect, false, "e53a4cc9a92fa8a02df0a3f4c5c2a654", new Class[]{ReimburseDeliveryBlock.class}, HashMap.class);
        } else if (reimburseDeliveryBlock == null || reimburseDeliveryBlock.getResult() == null) {
            return null;
        } else {
            DeliveryPayBlock.DeliveryParams deliveryParams = new DeliveryPayBlock.DeliveryParams();
            if (reimburseDeliveryBlock.voucher != null) {
                // Stays 0 for voucher types other than 1 and 3; for such a voucher no email or
                // contact fields are set, but the invoice, fee and date steps below still run.
                int voucherType = 0;
                if (reimburseDeliveryBlock.voucher.getType() == 3) {
                    // Type 3 sends deliveryTip as the email and no contact fields.
                    deliveryParams.email = reimburseDeliveryBlock.deliveryTip;
                    voucherType = 3;
                } else if (reimburseDeliveryBlock.voucher.getType() == 1) {
                    // Type 1 needs a selected deliveryKind; its type is sent as a string.
                    deliveryParams.deliveryKind = String.valueOf(reimburseDeliveryBlock.deliveryKind.getType());
                    if (reimburseDeliveryBlock.isMergeDeliveryEnabled() && reimburseDeliveryBlock.deliveryMode.equals("free")) {
                        // mergeOrderId becomes "" when the result has no merge delivery. Contact
                        // fields come from mergedAddress and stay unset when it is null.
                        deliveryParams.mergeOrderId = reimburseDeliveryBlock.getResult().getMergeDelivery() == null ? "" : reimburseDeliveryBlock.getResult().getMergeDelivery().getMergeOrderId();
                        if (reimburseDeliveryBlock.mergedAddress != null) {
                            deliveryParams.contactAddress = reimburseDeliveryBlock.mergedAddress.getAddress();
                            deliveryParams.contactMobile = reimburseDeliveryBlock.mergedAddress.getPhoneNumber();
                            deliveryParams.contactName = reimburseDeliveryBlock.mergedAddress.getName();
                            // setRegionCode and setAddressId return the params object, so the
                            // result is assigned back.
                            deliveryParams = deliveryParams.setRegionCode(reimburseDeliveryBlock.mergedAddress.getDistrict()).setAddressId(reimburseDeliveryBlock.mergedAddress.getId());
                        }
                    } else {
                        // Uses selectedAddress, which onPayClicked requires for type 1 on this
                        // non-merge path; the address text comes from getAddressText, not the
                        // address bean.
                        deliveryParams.contactAddress = reimburseDeliveryBlock.getAddressText();
                        deliveryParams.contactMobile = reimburseDeliveryBlock.selectedAddress.getPhoneNumber();
                        deliveryParams.contactName = reimburseDeliveryBlock.selectedAddress.getName();
                        deliveryParams = deliveryParams.setRegionCode(reimburseDeliveryBlock.selectedAddress.getDistrict()).setAddressId(reimburseDeliveryBlock.selectedAddress.getId());
                    }
                    voucherType = 1;
                }
                // Invoice fields are sent only when the result shows an invoice and one is
                // selected.
                if (reimburseDeliveryBlock.getResult().isShowInvoice() && reimburseDeliveryBlock.invoiceInfo != null) {
                    deliveryParams.invoiceTitle = reimburseDeliveryBlock.invoiceInfo.getTitle();
                    deliveryParams.invoiceType = reimburseDeliveryBlock.invoiceInfo.getType();
                    deliveryParams.taxCode = reimburseDeliveryBlock.invoiceInfo.getTaxNumber();
                    deliveryParams.invoiceId = reimburseDeliveryBlock.invoiceInfo.getId();
                }
                // Fee, site number and type code are sent only when useAddressFromResult is false;
                // waitingPay below carries the flag itself.
                if (!reimburseDeliveryBlock.useAddressFromResult) {
                    deliveryParams.expressFee = reimburseDeliveryBlock.deliveryPrice;
                    deliveryParams.siteNo = reimburseDeliveryBlock.getResult().getSiteNo();
                    deliveryParams.deliveryTypeCode = reimburseDeliveryBlock.getResult().getDeliveryTypeCode();
                }
                // deliveryNote holds the kind's date or the date picked under SELECT_DATE_FINISH,
                // whichever was set last.
                deliveryParams.deliveryDate = reimburseDeliveryBlock.deliveryNote;
                deliveryParams.voucherType = voucherType;
            }
            // fromPage is sent as orderId whether or not a voucher exists.
            deliveryParams.orderId = this.fromPage;
            deliveryParams.waitingPay = reimburseDeliveryBlock.useAddressFromResult;
            return deliveryParams.toMap();
        }
    }

    /**
     * Nothing is requested until an address is selected. The current kind's type is copied into
     * passengerCount before the request key fires, then the selected address goes to
     * resolveAddressNames.
     */
    void requestExpressPrice() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "4f5136e16792cf9386be542292245e63", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "4f5136e16792cf9386be542292245e63", new Class[0], Void.TYPE);
        } else if (((ObtainReimbursePresenter) this.presenter).getBlockState().selectedAddress != null) {
            // When the request model or the kind is missing, the request still fires with whatever
            // passengerCount it held.
            if (!(this.expressPriceRequest == null || ((ObtainReimbursePresenter) this.presenter).getBlockState().deliveryKind == null)) {
                this.expressPriceRequest.passengerCount = ((ObtainReimbursePresenter) this.presenter).getBlockState().deliveryKind.getType();
            }
            EventBus.obtainRequestEvent(getEventCenter(), "REQUEST_GET_EXPRESS_PRICE");
            FlightCommonUtils.resolveAddressNames(this.context, ((ObtainReimbursePresenter) this.presenter).getBlockState().selectedAddress);
        }
    }

    /**
     * Static accessors let the anonymous handlers in onAttach reach private state on the outer
     * instance.
     */
    public static ExpressPriceBlock getExpressPriceRequest(ObtainReimburseBlock obtainReimburseBlock) {
        return obtainReimburseBlock.expressPriceRequest;
    }

    /**
     * Returns false when the context is null or not finishing; the context is cast to Activity.
     */
    public static boolean isActivityFinishing(ObtainReimburseBlock obtainReimburseBlock) {
        if (PatchProxy.isSupport(new Object[0], obtainReimburseBlock, patchRedirect, false, "4749d759893775e2c0404fe30521c788", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], obtainReimburseBlock, patchRedirect, false, "4749d759893775e2c0404fe30521c788", new Class[0], Boolean.TYPE)).booleanValue();
        } else if (obtainReimburseBlock.context == null || !((Activity) obtainReimburseBlock.context).isFinishing()) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Finishes only when the context is an Activity; otherwise nothing happens.
     */
    public static void finishActivity(ObtainReimburseBlock obtainReimburseBlock) {
        if (PatchProxy.isSupport(new Object[0], obtainReimburseBlock, patchRedirect, false, "d08c134b45abb2bf8c692f8f377f4023", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], obtainReimburseBlock, patchRedirect, false, "d08c134b45abb2bf8c692f8f377f4023", new Class[0], Void.TYPE);
        } else if (obtainReimburseBlock.context instanceof Activity) {
            ((Activity) obtainReimburseBlock.context).finish();
        }
    }

    /**
     * Opens the cashier only when the bean has both a pay token and a trade number; otherwise it
     * shows a fixed message.
     */
    public static void startCashier(ObtainReimburseBlock obtainReimburseBlock, DeliveryPayParamBean deliveryPayParamBean) {
        if (PatchProxy.isSupport(new Object[]{deliveryPayParamBean}, obtainReimburseBlock, patchRedirect, false, "5246128f1031537f773d2f09be85855b", 4611686018427387904L, new Class[]{DeliveryPayParamBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{deliveryPayParamBean}, obtainReimburseBlock, patchRedirect, false, "5246128f1031537f773d2f09be85855b", new Class[]{DeliveryPayParamBean.class}, Void.TYPE);
        } else if (deliveryPayParamBean == null || TextUtils.isEmpty(deliveryPayParamBean.getPayToken()) || TextUtils.isEmpty(deliveryPayParamBean.getTradeNo())) {
            DialogUtils.showMessage((Activity) obtainReimburseBlock.context, "跳转到收银台了出错啦~");
        } else {
            CashierHelper.openCashier((Activity) obtainReimburseBlock.context, deliveryPayParamBean.getTradeNo(), deliveryPayParamBean.getPayToken(), 23);
        }
    }

    /**
     * Builds the flight/order route with orderid and pop=1. Any exception while building or
     * starting it is caught and dropped, and the caller still finishes the activity afterwards.
     */
    public static void openOrderDetail(ObtainReimburseBlock obtainReimburseBlock, String orderId) {
        if (PatchProxy.isSupport(new Object[]{orderId}, obtainReimburseBlock, patchRedirect, false, "a0b53268f83b55de3bb79a0582e20897", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{orderId}, obtainReimburseBlock, patchRedirect, false, "a0b53268f83b55de3bb79a0582e20897", new Class[]{String.class}, Void.TYPE);
        } else if (obtainReimburseBlock.activity != null) {
            try {
                RouteBuilder.IntentBuilder intentBuilder = new RouteBuilder.IntentBuilder("flight/order");
                intentBuilder.appendParam("orderid", orderId);
                intentBuilder.appendParam("pop", "1");
                obtainReimburseBlock.activity.startActivity(intentBuilder.build());
            } catch (Exception e) {
            }
        }
    }

    /**
     * Accessor for fromPage, used as the order id by the pay handler.
     */
    public static String getFromPage(ObtainReimburseBlock obtainReimburseBlock) {
        return obtainReimburseBlock.fromPage;
    }

    /**
     * Accessor for the stored activity, used for the failure alert.
     */
    public static Activity getActivity(ObtainReimburseBlock obtainReimburseBlock) {
        return obtainReimburseBlock.activity;
    }

    /**
     * Lets handlers call the package-private requestExpressPrice, which only sends when an address
     * is selected.
     */
    public static void triggerExpressPrice(ObtainReimburseBlock obtainReimburseBlock) {
        obtainReimburseBlock.requestExpressPrice();
    }
}
