/*
 * Runs the delivery-address and reimbursement part of an order-submission page as a RipperBlock
 * over an AddressBlock3 view, whose AddressBlock2 view model holds the order, address, express
 * info, delivery kind and reimbursement that every handler reads and writes. bindBlock must run
 * before the price methods: it creates and registers the ExpressPriceBlock request and subscribes
 * callbacks to page events, picking check-result or military-address handling by the mode flag.
 * Incoming events write into the view model, and the view calls back into methods that rebuild the
 * invoice title, re-request the express price and post REIMBURSE_VIEW_DATA_CHANGED or
 * INTERNAL_EXPRESS_PRICE_CHANGED. Address picking goes out through the AddressSelector and comes
 * back through the AddressListener, which reposts ADDRESS_CHANGED_EVENT. Most methods first ask
 * PatchProxy.isSupport and, when it answers yes, hand the call to PatchProxy.accessDispatch and
 * skip their own body.
 */
package com.meituan.android.flight.business.submitorder.address;

import android.content.Context;

import com.meituan.android.flight.R;
import com.meituan.android.flight.business.submitorder.SubmitOrderInfo;
import com.meituan.android.flight.business.submitorder.address.viewmodel.CheckResultConverter;
import com.meituan.android.flight.business.submitorder.address.viewmodel.SubmitOrderAddressInfo;
import com.meituan.android.flight.business.submitorder.event.EventBus;
import com.meituan.android.flight.business.submitorder.event.InsuranceSummary;
import com.meituan.android.flight.business.submitorder.model.ExpressPriceBlock;
import com.meituan.android.flight.common.FlightCommonUtils;
import com.meituan.android.flight.model.bean.ExpressPrice;
import com.meituan.android.flight.model.bean.delivery.DeliveryKindBean;
import com.meituan.android.flight.model.bean.military.MilitarySubmitAddressResult;
import com.meituan.android.flight.model.bean.pricecheck.CheckResult;
import com.meituan.android.flight.model.bean.pricecheck.Reimbursement;
import com.meituan.android.flight.model.bean.Voucher;
import com.meituan.android.hplus.ripper.block.BaseBlock;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlock;
import com.meituan.android.trafficayers.base.ripper.convert.RipperConverter;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.hotel.android.compat.address.AddressListener;
import com.meituan.hotel.android.compat.bean.AddressBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Iterator;
import java.util.List;

import rx.functions.Action1;

/**
 * The type argument AddressBlock3 is the view; its getViewModel() returns the AddressBlock2 that
 * serves as this block's shared state.
 */
public class AddressBlock extends RipperBlock<AddressBlock3> {
    /**
     * Handed to every PatchProxy.isSupport and accessDispatch call made on this class's methods.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Created and registered in bindBlock and null before that, so updateExpressPrice, reached
     * from refreshSubmitState and refreshDelivery, relies on bindBlock having run first.
     */
    protected ExpressPriceBlock expressPriceRequest;
    
    /**
     * May be null, in which case showAddressSelector does nothing.
     */
    private AddressSelector addressCallback;
    /**
     * Fixed at construction; it decides in bindBlock whether FIRST_CHECK_RESULT_EVENT or
     * MILITARY_SUBMIT_ADDRESS_REQUEST is subscribed, never both.
     */
    private boolean militaryMode;

    /**
     * Built in the constructor and passed to the selector on every showAddressSelector call, so
     * picks made there come back as ADDRESS_CHANGED_EVENT posts.
     */
    private AddressListener addressListener;

    /**
     * Static helper taking the block as its first argument: copies address, express info,
     * reimbursement and email from a military submit result into a new SubmitOrderAddressInfo, and
     * returns null for a null result. Site number, date and itinerary flag come from the view
     * model's military order only when both the order and its military order exist; otherwise
     * those fields keep their defaults.
     */
    public static SubmitOrderAddressInfo toViewModel(AddressBlock addressBlock, MilitarySubmitAddressResult militarySubmitAddressResult) {
        if (PatchProxy.isSupport(new Object[]{militarySubmitAddressResult}, addressBlock, changeQuickRedirect, false, "0d0e635590f59e32f926c3d66404aaff", 4611686018427387904L, new Class[]{MilitarySubmitAddressResult.class}, SubmitOrderAddressInfo.class)) {
            return (SubmitOrderAddressInfo) PatchProxy.accessDispatch(new Object[]{militarySubmitAddressResult}, addressBlock, changeQuickRedirect, false, "0d0e635590f59e32f926c3d66404aaff", new Class[]{MilitarySubmitAddressResult.class}, SubmitOrderAddressInfo.class);
        } else if (militarySubmitAddressResult == null) {
            return null;
        } else {
            SubmitOrderAddressInfo submitOrderAddressInfo = new SubmitOrderAddressInfo();
            submitOrderAddressInfo.address = militarySubmitAddressResult.getAddress();
            submitOrderAddressInfo.expressInfo = militarySubmitAddressResult.getExpressInfo();
            submitOrderAddressInfo.reimbursement = militarySubmitAddressResult.getReimbursement();
            submitOrderAddressInfo.email = militarySubmitAddressResult.getEmail();
            if (!(addressBlock.blockView.getViewModel().submitOrder == null || addressBlock.blockView.getViewModel().submitOrder.militaryOrder == null)) {
                submitOrderAddressInfo.otaId = addressBlock.blockView.getViewModel().submitOrder.militaryOrder.getSiteNumber();
                submitOrderAddressInfo.date = addressBlock.blockView.getViewModel().submitOrder.militaryOrder.getDate();
                submitOrderAddressInfo.provideItinerary = addressBlock.blockView.getViewModel().submitOrder.militaryOrder.getProvideItinerary();
            }
            return submitOrderAddressInfo;
        }
    }

    /**
     * Public static way to reach the package-private postReimburseViewChanged from outside the
     * class.
     */
    public static void dispatchReimburseViewChanged(AddressBlock addressBlock) {
        addressBlock.postReimburseViewChanged();
    }

    /**
     * Builds the view and seeds its view model with the order data; no event is subscribed until
     * bindBlock runs.
     */
    public AddressBlock(Context context, SubmitOrderInfo submitOrderData, boolean militaryMode, AddressSelector addressSelector) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, submitOrderData, Byte.valueOf(militaryMode ? (byte) 1 : 0), addressSelector}, this, changeQuickRedirect, false, "e9feca00f7c33822f091f94f5e397c3a", 6917529027641081856L, new Class[]{Context.class, SubmitOrderInfo.class, Boolean.TYPE, AddressSelector.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, submitOrderData, Byte.valueOf(militaryMode ? (byte) 1 : 0), addressSelector}, this, changeQuickRedirect, false, "e9feca00f7c33822f091f94f5e397c3a", new Class[]{Context.class, SubmitOrderInfo.class, Boolean.TYPE, AddressSelector.class}, Void.TYPE);
            return;
        }
        // The listener is inner, so it reads this block's blockView and posts through
        // AddressBlock.this.
        this.addressListener = new AddressListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onAddressesLoaded(List<AddressBean> addressBeans) {
                if (PatchProxy.isSupport(new Object[]{addressBeans}, this, changeQuickRedirect, false, "cae6ac008abcc259c0b5081017667a3c", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{addressBeans}, this, changeQuickRedirect, false, "cae6ac008abcc259c0b5081017667a3c", new Class[]{List.class}, Void.TYPE);
                } else if (!CollectionUtils2.isEmpty(addressBeans)) {
                    blockView.getViewModel().addressChanged = true;
                    AddressBean addressBean = addressBeans.get(0);
                    if (addressBean != null && addressBean.getAddress() != null) {
                        AddressBlock.this.postEvent("ADDRESS_CHANGED_EVENT", addressBean);
                    }
                }
            }

            @Override
            public final void onAddressChanged(AddressBean addressBean, int i) {
                if (PatchProxy.isSupport(new Object[]{addressBean, Integer.valueOf(i)}, this, changeQuickRedirect, false, "60b7d4e2694f47eaddf9e1d1c6ad5b60", 4611686018427387904L, new Class[]{AddressBean.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{addressBean, Integer.valueOf(i)}, this, changeQuickRedirect, false, "60b7d4e2694f47eaddf9e1d1c6ad5b60", new Class[]{AddressBean.class, Integer.TYPE}, Void.TYPE);
                } else if (i == 1 && blockView.getViewModel().address != null && blockView.getViewModel().address.getId() == addressBean.getId()) {
                    AddressBlock.this.postEvent("ADDRESS_CHANGED_EVENT", (Object) null);
                }
            }
        };
        this.militaryMode = militaryMode;
        this.addressCallback = addressSelector;
        // The view gets a back reference to this block, and the order goes into its view model
        // here so bindBlock can later build the express-price request from it.
        this.blockView = new AddressBlock3(context);
        this.blockView.block = this;
        this.blockView.getViewModel().submitOrder = submitOrderData;
    }

    @Override
    public final void bindBlock(com.meituan.android.hplus.ripper.block.BlockContainer block) {
        if (PatchProxy.isSupport(new Object[]{block}, this, changeQuickRedirect, false, "0454aa7a575031c8a2e5249c9ea3cbab", 4611686018427387904L, new Class[]{BaseBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{block}, this, changeQuickRedirect, false, "0454aa7a575031c8a2e5249c9ea3cbab", new Class[]{BaseBlock.class}, Void.TYPE);
            return;
        }
        super.bindBlock(block);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a254e9347feb7df24c1d254391c757c7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a254e9347feb7df24c1d254391c757c7", new Class[0], Void.TYPE);
            return;
        }
        // The request is handed the order held by the view model at bind time, along with the
        // context and whiteboard.
        this.expressPriceRequest = new ExpressPriceBlock("REQUEST_GET_EXPRESS_PRICE", context, whiteBoard, blockView.getViewModel().submitOrder);
        addRequest(this.expressPriceRequest);
        // A new PAGE_DATA replaces the order in the view model.
        this.subscribe("PAGE_DATA", SubmitOrderInfo.class, new Action1<SubmitOrderInfo>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(SubmitOrderInfo submitOrderData) {
                if (PatchProxy.isSupport(new Object[]{submitOrderData}, this, changeQuickRedirect, false, "1bd317f0e687c6d2cd435d559d3368e6", 4611686018427387904L, new Class[]{SubmitOrderInfo.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{submitOrderData}, this, changeQuickRedirect, false, "1bd317f0e687c6d2cd435d559d3368e6", new Class[]{SubmitOrderInfo.class}, Void.TYPE);
                } else {
                    blockView.getViewModel().submitOrder = submitOrderData;
                }
            }
        });
        // Answers to the express-price request are handled by ExpressPriceCallback.
        this.subscribe("REQUEST_GET_EXPRESS_PRICE", ExpressPrice.class, new ExpressPriceCallback(this));
        // Normal mode fills the block from the first price-check result; military mode instead
        // takes MILITARY_SUBMIT_ADDRESS_REQUEST data through MilitaryResultCallback.
        if (!this.militaryMode) {
            this.subscribe("FIRST_CHECK_RESULT_EVENT", CheckResult.class, new CheckResultCallback(this));
        } else {
            this.subscribe("MILITARY_SUBMIT_ADDRESS_REQUEST", Object.class, new MilitaryResultCallback(this));
        }
        // Receives the ADDRESS_CHANGED_EVENT posts made by the address listener above, including
        // the null one.
        this.subscribe("ADDRESS_CHANGED_EVENT", AddressBean.class, new AddressCallback(this));
        this.subscribe("INSURANCE_CHANGED_EVENT", InsuranceSummary.class, new InsuranceSummaryCallback(this));
        this.subscribe("REIMBURSE_CHECKED_CHANGED_EVENT", Boolean.class, new ReimburseCallback(this));
        // Replaces the view model's reimbursement, which the updateInvoice and updateTaxNumber
        // methods edit in place.
        this.subscribe("REIMBURSE_DATA_CHANGED_EVENT", Reimbursement.class, new Action1<Reimbursement>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(Reimbursement reimbursement) {
                if (PatchProxy.isSupport(new Object[]{reimbursement}, this, changeQuickRedirect, false, "b1f85776a6c73d8cbfb0509138f5251c", 4611686018427387904L, new Class[]{Reimbursement.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{reimbursement}, this, changeQuickRedirect, false, "b1f85776a6c73d8cbfb0509138f5251c", new Class[]{Reimbursement.class}, Void.TYPE);
                } else {
                    blockView.getViewModel().reimbursement = reimbursement;
                }
            }
        });
        // Only true clears addressChanged; false leaves it as it was.
        this.subscribe("LOGIN_SUCCESS", Boolean.class, new Action1<Boolean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(Boolean bool) {
                if (PatchProxy.isSupport(new Object[]{bool}, this, changeQuickRedirect, false, "93b5ceff83af209eedaf3b6ef2982513", 4611686018427387904L, new Class[]{Boolean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{bool}, this, changeQuickRedirect, false, "93b5ceff83af209eedaf3b6ef2982513", new Class[]{Boolean.class}, Void.TYPE);
                } else if (bool.booleanValue()) {
                    blockView.getViewModel().addressChanged = false;
                }
            }
        });
        // Forwards the picked date to the static onCalendarDateSelected.
        this.subscribe("ON_CALENDAR_SELECT_RESULT", Long.class, new Action1<Long>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(Long selectDate) {
                if (PatchProxy.isSupport(new Object[]{selectDate}, this, changeQuickRedirect, false, "1969acf1f83e8ce7b57f265b4336205a", 4611686018427387904L, new Class[]{Long.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{selectDate}, this, changeQuickRedirect, false, "1969acf1f83e8ce7b57f265b4336205a", new Class[]{Long.class}, Void.TYPE);
                } else {
                    onCalendarDateSelected(AddressBlock.this, selectDate);
                }
            }
        });
    }

    /**
     * The converter maps a CheckResult to a SubmitOrderAddressInfo.
     */
    public final RipperConverter<CheckResult, SubmitOrderAddressInfo> createConverter() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "27cd2f77d3e91c1533d624a709742ce2", 4611686018427387904L, new Class[0], RipperConverter.class) ? (RipperConverter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "27cd2f77d3e91c1533d624a709742ce2", new Class[0], RipperConverter.class) : new CheckResultConverter();
    }

    /**
     * Stores the picked date on the view model's delivery kind and on the first express-info kind
     * of the same type, then shows the view model's date text and posts the reimbursement view
     * data.
     */
    public static void onCalendarDateSelected(AddressBlock addressBlock, Long selectDate) {
        if (PatchProxy.isSupport(new Object[]{selectDate}, addressBlock, changeQuickRedirect, false, "91aefd143da6f7b95b00ec062871ca41", 4611686018427387904L, new Class[]{Long.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{selectDate}, addressBlock, changeQuickRedirect, false, "91aefd143da6f7b95b00ec062871ca41", new Class[]{Long.class}, Void.TYPE);
            return;
        }
        AddressBlock2 viewModel = addressBlock.blockView.getViewModel();
        long longValue = selectDate.longValue();
        // This second PatchProxy check, against AddressBlock2.patchRedirect, guards only the
        // view-model update; the date display and post below run on both branches.
        if (!PatchProxy.isSupport(new Object[]{new Long(longValue)}, viewModel, AddressBlock2.patchRedirect, false, "1e9d26d08f30dd981054e4f00f257328", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            // Saves getDeliveryKind() in the field, so the same object is the one that receives
            // the date.
            viewModel.deliveryKind = viewModel.getDeliveryKind();
            if (viewModel.deliveryKind != null) {
                viewModel.deliveryKind.selectDate = longValue;
            }
            // Keep the matching delivery kind in the express info in sync with the selected date
            if (!(viewModel.deliveryKind == null || viewModel.expressInfo == null || CollectionUtils2.isEmpty(viewModel.expressInfo.getDeliveryKinds()))) {
                // Stops at the first non-null kind whose type matches; e.g. current type 2 with
                // kinds of types 1, 2, 2 changes only the second entry, and the third keeps its
                // old date.
                Iterator<DeliveryKindBean> it = viewModel.expressInfo.getDeliveryKinds().iterator();
                while (true) {
                    if (it.hasNext()) {
                        DeliveryKindBean next = it.next();
                        if (next != null && viewModel.deliveryKind.getType() == next.getType()) {
                            next.selectDate = longValue;
                            break;
                        }
                    } else {
                        break;
                    }
                }
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{new Long(longValue)}, viewModel, AddressBlock2.patchRedirect, false, "1e9d26d08f30dd981054e4f00f257328", new Class[]{Long.TYPE}, Void.TYPE);
        }
        // The date text is read after the update above, and the post that follows carries the
        // changed view model.
        addressBlock.blockView.showDeliveryDate(addressBlock.blockView.getViewModel().getDateText());
        addressBlock.postReimburseViewChanged();
    }

    /**
     * Hands the view model's current address, which may be null, and this block's listener to the
     * selector.
     */
    public final void showAddressSelector(AddressBlock2 addressBlock2) {
        if (PatchProxy.isSupport(new Object[]{addressBlock2}, this, changeQuickRedirect, false, "cee039495c0aeeb1488a102fce19eae0", 4611686018427387904L, new Class[]{AddressBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{addressBlock2}, this, changeQuickRedirect, false, "cee039495c0aeeb1488a102fce19eae0", new Class[]{AddressBlock2.class}, Void.TYPE);
        } else if (this.addressCallback != null) {
            this.addressCallback.onAddressSelected(addressBlock2.address, this.addressListener);
        }
    }

    /**
     * True only when data exists, visible is false and provideItinerary is 0; e.g. visible true,
     * or provideItinerary 1, gives false. refreshSubmitState stores the result in selected.
     */
    public final boolean isInvoiceRequired(AddressBlock2 addressBlock2) {
        if (PatchProxy.isSupport(new Object[]{addressBlock2}, this, changeQuickRedirect, false, "b2f4fdbd9eab25911f72624779bb9f94", 4611686018427387904L, new Class[]{AddressBlock2.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{addressBlock2}, this, changeQuickRedirect, false, "b2f4fdbd9eab25911f72624779bb9f94", new Class[]{AddressBlock2.class}, Boolean.TYPE)).booleanValue();
        } else if (addressBlock2.getData() == null || addressBlock2.visible || addressBlock2.getData().provideItinerary != 0) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Picks the title by provideItinerary 0 to 3, joining resource strings with "+", and the
     * visible flag appends the insurance string. Example: visible with provideItinerary 3 gives
     * itinerary + "+" + balance invoice + "+" + insurance. Null data, or any value outside 0 to 3,
     * gives null.
     */
    public final String buildInvoiceText(AddressBlock2 addressBlock2) {
        String noItineraryText;
        String invoiceText = null;
        if (PatchProxy.isSupport(new Object[]{addressBlock2}, this, changeQuickRedirect, false, "0981b40f6bd9e525c70e7625c9885778", 4611686018427387904L, new Class[]{AddressBlock2.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{addressBlock2}, this, changeQuickRedirect, false, "0981b40f6bd9e525c70e7625c9885778", new Class[]{AddressBlock2.class}, String.class);
        } else if (addressBlock2.getData() == null) {
            return null;
        } else {
            if (addressBlock2.visible) {
                switch (addressBlock2.getData().provideItinerary) {
                    case 0:
                        // For a flagship the visible text is a formatted resource with
                        // airlineFlagShipTips as its argument, while the non-visible text is the
                        // tips string alone.
                        if (addressBlock2.getData().flagShip) {
                            return context.getResources().getString(R.string.trip_flight_no_itinerary_insurance_flagship, addressBlock2.getData().airlineFlagShipTips);
                        }
                        invoiceText = context.getResources().getString(R.string.trip_flight_no_itinerary_insurance);
                        // The only case that leaves the switch with a value; every other case
                        // returns directly.
                        break;
                    case 1:
                        return context.getResources().getString(R.string.trip_flight_itinerary) + "+" + context.getResources().getString(R.string.trip_flight_insurance);
                    case 2:
                        return context.getResources().getString(R.string.trip_flight_full_invoice) + "+" + context.getResources().getString(R.string.trip_flight_insurance);
                    case 3:
                        return context.getResources().getString(R.string.trip_flight_itinerary) + "+" + context.getResources().getString(R.string.trip_flight_balance_invoice) + "+" + context.getResources().getString(R.string.trip_flight_insurance);
                }
            } else {
                switch (addressBlock2.getData().provideItinerary) {
                    case 0:
                        if (addressBlock2.getData().flagShip) {
                            noItineraryText = addressBlock2.getData().airlineFlagShipTips;
                        } else {
                            noItineraryText = context.getResources().getString(R.string.trip_flight_no_itinerary);
                        }
                        return noItineraryText;
                    case 1:
                        return context.getResources().getString(R.string.trip_flight_itinerary);
                    case 2:
                        return context.getResources().getString(R.string.trip_flight_full_invoice);
                    case 3:
                        return context.getResources().getString(R.string.trip_flight_itinerary) + "+" + context.getResources().getString(R.string.trip_flight_balance_invoice);
                }
            }
            // Reached with a value only from visible case 0 without flagship; otherwise
            // invoiceText is still null.
            return invoiceText;
        }
    }

    /**
     * Posts the whole view model; invoice edits, date picks, refreshDelivery and
     * dispatchReimburseViewChanged all end up here.
     */
    void postReimburseViewChanged() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ce5bbb93b31c9f3fd476b1efd77b3599", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ce5bbb93b31c9f3fd476b1efd77b3599", new Class[0], Void.TYPE);
        } else {
            postEvent("REIMBURSE_VIEW_DATA_CHANGED", blockView.getViewModel());
        }
    }

    /**
     * Implemented outside this block: it receives the current address and must report picks
     * through the given listener for this block to see them.
     */
    public interface AddressSelector {
        void onAddressSelected(AddressBean addressBean, AddressListener listener);
    }

    /**
     * Builds the invoice title before setting selected, and only with an address does it request a
     * new express price and resolve the address names.
     */
    public final void refreshSubmitState() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e89a7246cabe1756da4bd8094a1f6cfe", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e89a7246cabe1756da4bd8094a1f6cfe", new Class[0], Void.TYPE);
            return;
        }
        blockView.getViewModel().setInvoiceTitle(buildInvoiceText(blockView.getViewModel()));
        blockView.getViewModel().selected = isInvoiceRequired(blockView.getViewModel());
        if (blockView.getViewModel().address != null) {
            updateExpressPrice();
            FlightCommonUtils.resolveAddressNames(context, blockView.getViewModel().address);
        }
    }

    /**
     * Skipped, with nothing posted, while the view model has no reimbursement; otherwise the type
     * is set in place and the reimbursement view data is posted.
     */
    public final void updateInvoiceType(String type) {
        if (PatchProxy.isSupport(new Object[]{type}, this, changeQuickRedirect, false, "9adbd2813b4d83b138fd049ae4c9417c", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{type}, this, changeQuickRedirect, false, "9adbd2813b4d83b138fd049ae4c9417c", new Class[]{String.class}, Void.TYPE);
        } else if (blockView.getViewModel().reimbursement != null) {
            blockView.getViewModel().reimbursement.setType(type);
            postReimburseViewChanged();
        }
    }

    /**
     * Same rule as updateInvoiceType: it needs a reimbursement, and edits it in place before
     * posting.
     */
    public final void updateInvoiceTitle(String title) {
        if (PatchProxy.isSupport(new Object[]{title}, this, changeQuickRedirect, false, "e0fcdacc9016102c183b8c12a20317ab", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{title}, this, changeQuickRedirect, false, "e0fcdacc9016102c183b8c12a20317ab", new Class[]{String.class}, Void.TYPE);
        } else if (blockView.getViewModel().reimbursement != null) {
            blockView.getViewModel().reimbursement.setTitle(title);
            postReimburseViewChanged();
        }
    }

    /**
     * Same rule again: no reimbursement means no change and no post.
     */
    public final void updateTaxNumber(String taxNumber) {
        if (PatchProxy.isSupport(new Object[]{taxNumber}, this, changeQuickRedirect, false, "e562172bdc6d673c7b8443eccf9f0f17", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{taxNumber}, this, changeQuickRedirect, false, "e562172bdc6d673c7b8443eccf9f0f17", new Class[]{String.class}, Void.TYPE);
        } else if (blockView.getViewModel().reimbursement != null) {
            blockView.getViewModel().reimbursement.setTaxNumber(taxNumber);
            postReimburseViewChanged();
        }
    }

    /**
     * Writes the view model's getDeliveryType() into the request's passengerCount before the
     * request is fired, so the request carries the current value.
     */
    private void updateExpressPrice() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "43cb6a473a0b01b5a5b59f1c94f3b8ee", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "43cb6a473a0b01b5a5b59f1c94f3b8ee", new Class[0], Void.TYPE);
            return;
        }
        this.expressPriceRequest.passengerCount = blockView.getViewModel().getDeliveryType();
        // Fires the request registered in bindBlock. Its answer arrives through the
        // ExpressPriceCallback subscription.
        EventBus.obtainRequestEvent(getWhiteBoard(), "REQUEST_GET_EXPRESS_PRICE");
    }

    /**
     * Posts the reimbursement data before any price. For a free fee type it posts 0 and returns,
     * with no request and no name resolution; otherwise it posts the view model's local price at
     * once and then requests the express price, whose answer arrives later.
     */
    public final void refreshDelivery() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e300a64f2c05fbde1171b3cb1c653896", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e300a64f2c05fbde1171b3cb1c653896", new Class[0], Void.TYPE);
            return;
        }
        postReimburseViewChanged();
        // Free delivery carries no express fee
        if ("free".equals(blockView.getViewModel().feeType)) {
            postExpressPrice(0);
            return;
        }
        postExpressPrice(blockView.getViewModel().getPrice());
        updateExpressPrice();
        // Address names are resolved only when an address is set.
        if (blockView.getViewModel().address != null) {
            FlightCommonUtils.resolveAddressNames(context, blockView.getViewModel().address);
        }
    }

    /** The view asks for the papers (voucher) type: the express info's vouchers, the current one marked. */
    public final void showVoucherDialog() {
        // indexOf matches by equals and gives -1 when the current voucher is not in the list, so
        // no entry is marked then; without express info or vouchers no dialog opens.
        AddressBlock2 viewModel = blockView.getViewModel();
        if (viewModel.expressInfo != null && viewModel.expressInfo.getVouchers() != null) {
            List<Voucher> vouchers = viewModel.expressInfo.getVouchers();
            AddressBlock3.showVoucherDialog(blockView, context, vouchers.indexOf(viewModel.getVoucher()), vouchers);
        }
    }

    /** The view asks for the delivery kind: the express info's kinds, the current one marked. */
    public final void showDeliveryDialog() {
        // Same pattern for delivery kinds: -1 when getDeliveryKind() is not found, and nothing
        // shown when express info or its kinds are missing.
        AddressBlock2 viewModel = blockView.getViewModel();
        if (viewModel.expressInfo != null && viewModel.expressInfo.getDeliveryKinds() != null) {
            List<DeliveryKindBean> kinds = viewModel.expressInfo.getDeliveryKinds();
            AddressBlock3.showDeliveryDialog(blockView, context, kinds.indexOf(viewModel.getDeliveryKind()), kinds);
        }
    }

    /** A tap on reimbursement, given the state the box shows: the page hears it switched over. */
    public final void presetReimburse(boolean checked) {
        // Posts the opposite of the shown state, e.g. checked true posts false, and
        // ReimburseCallback, subscribed to this event in bindBlock, receives it.
        postEvent("REIMBURSE_CHECKED_CHANGED_EVENT", Boolean.valueOf(!checked));
    }

    /**
     * Wraps the amount in a new ExpressPrice and posts it under INTERNAL_EXPRESS_PRICE_CHANGED, a
     * different key from the REQUEST_GET_EXPRESS_PRICE answers this block subscribes to;
     * refreshDelivery uses it with 0 for free delivery and with the local price.
     */
    public final void postExpressPrice(int i) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "e44f02b851ab5875e20b2071e73a3635", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "e44f02b851ab5875e20b2071e73a3635", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        ExpressPrice expressPrice = new ExpressPrice();
        expressPrice.setPrice(i);
        postEvent("INTERNAL_EXPRESS_PRICE_CHANGED", expressPrice);
    }
}
