/*
 * Keeps the price panel of the order-submission page in step with values that other blocks publish
 * on the shared whiteboard. On attach it takes its price data either from page data or from the
 * first price check result, chosen by submitOrderMode. It also subscribes to passenger, insurance,
 * activity, member, product, express, reimbursement, address and airline-product events. Each
 * handler calls buildPriceItems, which reads the latest whiteboard values itself, then
 * computeTotalPrice, then notifies the view state. computeTotalPrice publishes its total, and
 * applyActiveDiscounts derives and publishes a base total with usable activities added.
 */
package com.meituan.android.flight.business.submitorder.price;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.flight.business.order.detail.price.PriceDetailHelper;
import com.meituan.android.flight.business.order.price.PriceHelper;
import com.meituan.android.flight.business.submitorder.SubmitOrderInfo;
import com.meituan.android.flight.business.submitorder.event.InsuranceSummary;
import com.meituan.android.flight.business.submitorder.passenger.PassengerCache;
import com.meituan.android.flight.business.submitorder.price.viewmodel.CheckResultConverter;
import com.meituan.android.flight.business.submitorder.price.viewmodel.PriceCheckViewModel;
import com.meituan.android.flight.business.submitorder.xproduct.viewmodel.XProductViewModel;
import com.meituan.android.flight.model.bean.ExpressPrice;
import com.meituan.android.flight.model.bean.PassengerInsuranceInfo;
import com.meituan.android.flight.model.bean.PlanePassengerData;
import com.meituan.android.flight.model.bean.pricecheck.CheckResult;
import com.meituan.android.flight.model.bean.pricecheck.OtaPrice;
import com.meituan.android.flight.model.bean.pricecheck.XProductListItem;
import com.meituan.android.flight.business.submitorder.voucher.view.ActiveBeen;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlock;
import com.meituan.android.trafficayers.base.ripper.convert.RipperConverter;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.hotel.android.compat.bean.AddressBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Owns a SubmitPriceBlock view; every displayed price is written into that view's price state, and
 * the totals go out through the whiteboard.
 */
public final class PriceBlock2 extends RipperBlock<SubmitPriceBlock> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * When true, the price data is built from the SubmitOrderInfo page data; when false, it comes
     * from the first check result event. It also disables the latest-passenger fallback and the
     * base total update.
     */
    boolean submitOrderMode;
    /**
     * Last page data seen, either from the constructor or from a later PAGE_DATA event.
     */
    SubmitOrderInfo submitOrderData;
    PriceCallback callback;

    /** The submit button was pressed (after its press animation, with a price shown). */
    public interface PriceCallback {
        void onUpdate();
    }

    /**
     * Creates the view block and links it back to this block before onAttach reads its price
     * state.
     */
    public PriceBlock2(Context context, SubmitOrderInfo submitOrderInfo, PriceCallback callback, boolean MODE) {
        super(context);
        // When PatchProxy.isSupport returns true, accessDispatch runs instead and the rest of the
        // body is skipped; every method below opens with the same check.
        if (PatchProxy.isSupport(new Object[]{context, submitOrderInfo, callback, new Byte(MODE ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "", 6917529027641081856L, new Class[]{Context.class, SubmitOrderInfo.class, PriceCallback.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, submitOrderInfo, callback, new Byte(MODE ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "", new Class[]{Context.class, SubmitOrderInfo.class, PriceCallback.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        this.submitOrderMode = false;
        this.submitOrderData = submitOrderInfo;
        this.submitOrderMode = MODE;
        this.viewBlock = new SubmitPriceBlock(context);
        this.viewBlock.ownerBlock = this;
        this.callback = callback;
    }

    @Override
    public final void onAttach(com.meituan.android.hplus.ripper.block.RipperBlock container) {
        if (PatchProxy.isSupport(new Object[]{container}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{com.meituan.android.hplus.ripper.block.RipperBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{container}, this, changeQuickRedirect, false, "", new Class[]{com.meituan.android.hplus.ripper.block.RipperBlock.class}, Void.TYPE);
            return;
        }
        super.onAttach(container);
        // A second PatchProxy check: when it holds, the mode-dependent subscriptions and the
        // child-price reset are skipped, but the checks further down still run.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
        } else {
            // In submit-order mode, fresh page data replaces the view model; in the other mode
            // only the stored page data is updated.
            subscribe("PAGE_DATA", SubmitOrderInfo.class, data -> {
                this.submitOrderData = data;
                if (this.submitOrderMode) {
                    this.viewBlock.getPriceState().setData(buildPriceViewModel(data));
                    this.viewBlock.getPriceState().priceItems = buildPriceItems();
                    this.viewBlock.getPriceState().totalPrice = computeTotalPrice();
                    this.viewBlock.getPriceState().loading = hasPassengerMissingType();
                    // Replacing the view model notifies with the mask 65535, while later handlers
                    // that only refresh items and total pass 18.
                    this.viewBlock.getPriceState().notifyChanged(65535);
                    // Runs after the total is stored, because it starts from that total when
                    // deriving the base total.
                    applyActiveDiscounts(this.viewBlock.getPriceState().totalPrice);
                }
            });
            // Fills the state at once from the page data already held, so the panel does not wait
            // for a PAGE_DATA event.
            if (this.submitOrderMode) {
                this.viewBlock.getPriceState().setData(buildPriceViewModel(this.submitOrderData));
                this.viewBlock.getPriceState().priceItems = buildPriceItems();
                this.viewBlock.getPriceState().totalPrice = computeTotalPrice();
                this.viewBlock.getPriceState().loading = hasPassengerMissingType();
                this.viewBlock.getPriceState().notifyChanged(65535);
                applyActiveDiscounts(this.viewBlock.getPriceState().totalPrice);
            } else {
                // Without page data, the panel stays empty until the first check result arrives;
                // until then buildPriceItems returns null.
                subscribe("FIRST_CHECK_RESULT_EVENT", CheckResult.class, checkResult -> {
                    // Converted as PriceBlock2$6 does: the view model carries the flight's date, which passengers' ticket types are counted at.
                    PriceCheckViewModel priceCheckViewModel = (PriceCheckViewModel) convert(checkResult, PriceCheckViewModel.class);
                    this.viewBlock.getPriceState().setData(priceCheckViewModel);
                    this.viewBlock.getPriceState().priceItems = buildPriceItems();
                    this.viewBlock.getPriceState().totalPrice = computeTotalPrice();
                    this.viewBlock.getPriceState().loading = hasPassengerMissingType();
                    this.viewBlock.getPriceState().notifyChanged(65535);
                    applyActiveDiscounts(this.viewBlock.getPriceState().totalPrice);
                });
            }
            // A null or empty passenger list sets the count to 0; the list itself is read again
            // from the whiteboard inside buildPriceItems.
            subscribe("PASSENGER_CHANGED_EVENT", List.class, passengers -> {
                this.viewBlock.getPriceState().passengerCount = CollectionUtils2.isEmpty(passengers) ? 0 : passengers.size();
                this.viewBlock.getPriceState().priceItems = buildPriceItems();
                this.viewBlock.getPriceState().totalPrice = computeTotalPrice();
                this.viewBlock.getPriceState().loading = hasPassengerMissingType();
                this.viewBlock.getPriceState().notifyChanged(18);
            });
            // Insurance, member, product, express, reimbursement, address and airline-product
            // changes do not recompute loading, because only passenger and activity data feed that
            // flag.
            subscribe("INSURANCE_CHANGED_EVENT", InsuranceSummary.class, insuranceSummary -> {
                this.viewBlock.getPriceState().priceItems = buildPriceItems();
                this.viewBlock.getPriceState().totalPrice = computeTotalPrice();
                this.viewBlock.getPriceState().notifyChanged(18);
            });
            subscribe("ACTIVE_DATA_CHANGED_EVENT", List.class, activeItems -> {
                this.viewBlock.getPriceState().priceItems = buildPriceItems();
                this.viewBlock.getPriceState().totalPrice = computeTotalPrice();
                this.viewBlock.getPriceState().loading = hasPassengerMissingType();
                this.viewBlock.getPriceState().notifyChanged(18);
            });
            subscribe("MEMBER_MODE_CHANGED_EVENT", Boolean.class, memberMode -> {
                this.viewBlock.getPriceState().priceItems = buildPriceItems();
                this.viewBlock.getPriceState().totalPrice = computeTotalPrice();
                this.viewBlock.getPriceState().notifyChanged(18);
            });
            subscribe("X_PRODUCT_COUPON_SELECTED_EVENT", XProductViewModel.XProductSummary.class, xProductSummary -> {
                this.viewBlock.getPriceState().priceItems = buildPriceItems();
                this.viewBlock.getPriceState().totalPrice = computeTotalPrice();
                this.viewBlock.getPriceState().notifyChanged(18);
            });
            subscribe("CHILD_PREFERENTIAL_SELECTION_CHANGED_EVENT", Boolean.class, selected -> {
                // Rebuilds only when the choice differs from the static flag, so repeating the
                // same selection does no work.
                if (selected.booleanValue() != PriceDetailHelper.useChildSelfPrice) {
                    PriceDetailHelper.useChildSelfPrice = selected.booleanValue();
                    this.viewBlock.getPriceState().priceItems = buildPriceItems();
                    this.viewBlock.getPriceState().totalPrice = computeTotalPrice();
                    this.viewBlock.getPriceState().notifyChanged(18);
                }
            });
            // The flag is static and shared, so it is reset on every attach, after the handler is
            // registered, so that a previous page's choice does not carry over.
            PriceDetailHelper.useChildSelfPrice = false;
        }
        // A third PatchProxy check; when it holds, none of the express, reimbursement, address or
        // airline-product handlers are registered.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
            return;
        }
        // Republishes the requested express price under the internal key, which is the key that
        // buildPriceItems reads the fee from.
        subscribe("REQUEST_GET_EXPRESS_PRICE", ExpressPrice.class, expressPrice -> {
            getWhiteBoard().publish("INTERNAL_EXPRESS_PRICE_CHANGED", expressPrice);
        });
        subscribe("INTERNAL_EXPRESS_PRICE_CHANGED", ExpressPrice.class, expressPrice -> {
            this.viewBlock.getPriceState().priceItems = buildPriceItems();
            this.viewBlock.getPriceState().totalPrice = computeTotalPrice();
            this.viewBlock.getPriceState().notifyChanged(18);
        });
        subscribe("REIMBURSE_CHECKED_CHANGED_EVENT", Boolean.class, checked -> {
            this.viewBlock.getPriceState().priceItems = buildPriceItems();
            this.viewBlock.getPriceState().totalPrice = computeTotalPrice();
            this.viewBlock.getPriceState().notifyChanged(18);
        });
        subscribe("ADDRESS_CHANGED_EVENT", AddressBean.class, address -> {
            this.viewBlock.getPriceState().priceItems = buildPriceItems();
            this.viewBlock.getPriceState().totalPrice = computeTotalPrice();
            this.viewBlock.getPriceState().notifyChanged(18);
        });
        subscribe("AIRLINE_X_FOR_PRICE_SHOW_EVENT", List.class, airlineProducts -> {
            this.viewBlock.getPriceState().priceItems = buildPriceItems();
            this.viewBlock.getPriceState().totalPrice = computeTotalPrice();
            this.viewBlock.getPriceState().notifyChanged(18);
        });
    }

    /** A tap on the price: true (handled, no detail) until a price has been checked. */
    final boolean handlePriceClick() {
        return this.viewBlock.getPriceState().getData() == null;
    }

    /**
     * Makes a minimal view model from page data: a check result with pre-first pricing off and an
     * OtaPrice that holds only the adult fees. A null input gives null, which leaves the panel
     * empty.
     */
    private PriceCheckViewModel buildPriceViewModel(SubmitOrderInfo submitOrderInfo) {
        if (PatchProxy.isSupport(new Object[]{submitOrderInfo}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{SubmitOrderInfo.class}, PriceCheckViewModel.class)) {
            return (PriceCheckViewModel) PatchProxy.accessDispatch(new Object[]{submitOrderInfo}, this, changeQuickRedirect, false, "", new Class[]{SubmitOrderInfo.class}, PriceCheckViewModel.class);
        }
        if (submitOrderInfo == null) {
            return null;
        }
        PriceCheckViewModel priceCheckViewModel = new PriceCheckViewModel();
        CheckResult checkResult = new CheckResult();
        // Set to 0 so that applyActiveDiscounts can publish a base total when given this result.
        checkResult.setEnablePreFisrtPrice(0);
        OtaPrice otaPrice = new OtaPrice();
        // Without a military order, the view model has no date, no adult prices and supportPost
        // false.
        if (submitOrderInfo.militaryOrder != null) {
            priceCheckViewModel.date = submitOrderInfo.militaryOrder.getDate();
            otaPrice.setAdultAirportFee(submitOrderInfo.militaryOrder.getAirportFee());
            otaPrice.setAdultFuelTax(submitOrderInfo.militaryOrder.getAirportFuelTax());
            otaPrice.setAdultNoPackagePrice(submitOrderInfo.militaryOrder.getPrice());
            // Any non-zero itinerary flag lets postal delivery, and with it the express section,
            // be priced.
            priceCheckViewModel.supportPost = submitOrderInfo.militaryOrder.getProvideItinerary() != 0;
        }
        checkResult.setOtaPrice(otaPrice);
        priceCheckViewModel.checkResult = checkResult;
        return priceCheckViewModel;
    }

    /**
     * Builds the sections again instead of reusing the caller's list, sums them with
     * PriceDetailHelper and publishes the sum before returning it.
     */
    private int computeTotalPrice() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Integer.TYPE)).intValue();
        }
        List<PriceHelper.PriceItemBuilder> priceItems = buildPriceItems();
        int totalPrice = PriceDetailHelper.getTotalPrice(priceItems);
        getWhiteBoard().publish("SubmitOrderInterface.TOTAL_BASE_PRICE_WHIT_ACTIVE_DATA_CHANGED_EVENT", Integer.valueOf(totalPrice));
        return totalPrice;
    }

    /**
     * Builds the ordered price sections from the current view model and the latest whiteboard
     * values. It returns null when there is no view model or no passenger to price.
     */
    private List<PriceHelper.PriceItemBuilder> buildPriceItems() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], List.class);
        }
        if (this.viewBlock.getPriceState().getData() == null) {
            return null;
        }
        InsuranceSummary insuranceSummary = getWhiteBoard().getData("INSURANCE_CHANGED_EVENT", InsuranceSummary.class);
        // A missing insurance summary counts as no postal requirement.
        boolean postRequired = insuranceSummary != null ? insuranceSummary.isPostRequired() : false;
        boolean reimburse;
        if (getWhiteBoard().getData("REIMBURSE_CHECKED_CHANGED_EVENT", Boolean.class) != null) {
            // Reimbursement counts only when it is checked and either the flight supports postal
            // delivery or the insurance requires it; if the value is absent, it is false.
            reimburse = getWhiteBoard().getData("REIMBURSE_CHECKED_CHANGED_EVENT", Boolean.class).booleanValue() && (this.viewBlock.getPriceState().getData().supportPost || postRequired);
        } else {
            reimburse = false;
        }
        // Only the relayed internal express price is read; with none, the fee is 0.
        ExpressPrice expressPrice = getWhiteBoard().getData("INTERNAL_EXPRESS_PRICE_CHANGED", ExpressPrice.class);
        int expressFee;
        if (expressPrice != null) {
            expressFee = expressPrice.getPrice();
        } else {
            expressFee = 0;
        }
        List list = getWhiteBoard().getData("PASSENGER_CHANGED_EVENT", List.class);
        // Without a passenger selection yet, the previously used passengers are priced.
        if (!this.submitOrderMode && list == null && this.viewBlock.getPriceState().getData() != null && !this.viewBlock.getPriceState().getData().newUser) {
            list = this.viewBlock.getPriceState().getData().latestPassengers;
        }
        // Member mode defaults to true when no member event has been published.
        boolean memberMode = getWhiteBoard().getData("MEMBER_MODE_CHANGED_EVENT", Boolean.class) != null ? getWhiteBoard().getData("MEMBER_MODE_CHANGED_EVENT", Boolean.class).booleanValue() : true;
        XProductViewModel.XProductSummary xProductSummary = getWhiteBoard().getData("X_PRODUCT_COUPON_SELECTED_EVENT", XProductViewModel.XProductSummary.class);
        List list2 = getWhiteBoard().getData("ACTIVE_DATA_CHANGED_EVENT", List.class);
        List list3 = getWhiteBoard().getData("AIRLINE_X_FOR_PRICE_SHOW_EVENT", List.class);
        PriceCheckViewModel priceCheckViewModel = this.viewBlock.getPriceState().getData();
        // Pairs the selected insurance with each passenger at the flight's date; the resulting
        // list drives every passenger count below.
        List<PassengerInsuranceInfo> buildInsuranceInfos = PassengerCache.buildInsuranceInfos(priceCheckViewModel.checkResult.getSelectedInsurance(insuranceSummary), list, this.viewBlock.getPriceState().getData().date);
        CheckResult checkResult = this.viewBlock.getPriceState().getCheckResult();
        List<PriceHelper.PriceItemBuilder> list4;
        // This PatchProxy check is made against PriceDetailHelper's redirect, so a patch there can
        // supply the whole section list.
        if (PatchProxy.isSupport(new Object[]{insuranceSummary, buildInsuranceInfos, xProductSummary, checkResult, list2, new Byte(reimburse ? (byte) 1 : (byte) 0), new Integer(expressFee), new Byte(memberMode ? (byte) 1 : (byte) 0)}, null, PriceDetailHelper.patchRedirect, true, "", 4611686018427387904L, new Class[]{InsuranceSummary.class, List.class, XProductViewModel.XProductSummary.class, CheckResult.class, List.class, Boolean.TYPE, Integer.TYPE, Boolean.TYPE}, List.class)) {
            list4 = (List) PatchProxy.accessDispatch(new Object[]{insuranceSummary, buildInsuranceInfos, xProductSummary, checkResult, list2, new Byte(reimburse ? (byte) 1 : (byte) 0), new Integer(expressFee), new Byte(memberMode ? (byte) 1 : (byte) 0)}, null, PriceDetailHelper.patchRedirect, true, "", new Class[]{InsuranceSummary.class, List.class, XProductViewModel.XProductSummary.class, CheckResult.class, List.class, Boolean.TYPE, Integer.TYPE, Boolean.TYPE}, List.class);
        } else if (CollectionUtils2.isEmpty(buildInsuranceInfos)) {
            list4 = null;
        } else {
            int babyCount = 0;
            int childCount = 0;
            int adultCount = 0;
            // Special-type passengers count as adults, type "1" as children, and all others as
            // babies. For example, two special passengers and one of type "1" give adult 2, child
            // 1, baby 0.
            for (PassengerInsuranceInfo passengerInsuranceInfo : buildInsuranceInfos) {
                if (passengerInsuranceInfo.isSpecialType()) {
                    adultCount++;
                    continue;
                }
                if (PatchProxy.isSupport(new Object[0], passengerInsuranceInfo, PassengerInsuranceInfo.changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Boolean.TYPE)
                        ? ((Boolean) PatchProxy.accessDispatch(new Object[0], passengerInsuranceInfo, PassengerInsuranceInfo.changeQuickRedirect, false, "", new Class[0], Boolean.TYPE)).booleanValue()
                        : "1".equals(passengerInsuranceInfo.type)) {
                    childCount++;
                    continue;
                }
                babyCount++;
            }
            ActiveBeen.ActiveItem promotionActive = null;
            ActiveBeen.ActiveItem voucherActive = null;
            // When several usable items share a type, the last one wins: type 1 is the voucher and
            // type 0 the promotion.
            if (!CollectionUtils2.isEmpty(list2)) {
                for (ActiveBeen.ActiveItem activeItem : (List<ActiveBeen.ActiveItem>) list2) {
                    if (activeItem.isCanUse() && activeItem.getActiveType() == 1) {
                        voucherActive = activeItem;
                    } else if (activeItem.isCanUse() && activeItem.getActiveType() == 0) {
                        promotionActive = activeItem;
                    }
                }
            }
            list4 = new ArrayList<>();
            // Discount type 3 is granted once per passenger.
            int perPassengerDiscount = (voucherActive == null || voucherActive.getDiscountType() != 3) ? 0 : voucherActive.getValue();
            // A section is added only for a passenger kind that occurs, so a list of adults alone
            // yields no child or baby section.
            if (adultCount > 0) {
                PriceDetailHelper.ProductPriceSection adultSection = new PriceDetailHelper.ProductPriceSection(checkResult.isGoBackOrTransit(), checkResult.getProduct());
                adultSection.items2 = PriceDetailHelper.ProductPriceSection.buildAdultPrices(adultSection, insuranceSummary, adultCount, checkResult, memberMode, xProductSummary, perPassengerDiscount);
                list4.add(adultSection);
            }
            if (childCount > 0) {
                PriceDetailHelper.ProductPriceSection childSection = new PriceDetailHelper.ProductPriceSection(checkResult.isGoBackOrTransit(), checkResult.getProduct());
                childSection.items2 = PriceDetailHelper.ProductPriceSection.buildChildPrices(childSection, insuranceSummary, childCount, checkResult, memberMode, xProductSummary, perPassengerDiscount);
                list4.add(childSection);
            }
            if (babyCount > 0) {
                PriceDetailHelper.ProductPriceSection babySection = new PriceDetailHelper.ProductPriceSection(checkResult.isGoBackOrTransit(), checkResult.getProduct());
                babySection.items2 = PriceDetailHelper.ProductPriceSection.buildBabyPrices(babySection, insuranceSummary, babyCount, checkResult, memberMode, xProductSummary, perPassengerDiscount);
                list4.add(babySection);
            }
            PriceDetailHelper.ProductPriceSection insuranceSection = new PriceDetailHelper.ProductPriceSection(checkResult.isGoBackOrTransit(), checkResult.getProduct());
            // Insurance is priced over all passengers together and is added only when it yields at
            // least one item.
            List buildInsurancePrices = PriceDetailHelper.ProductPriceSection.buildInsurancePrices(insuranceSection, insuranceSummary, adultCount + childCount + babyCount);
            if (buildInsurancePrices != null && buildInsurancePrices.size() != 0) {
                insuranceSection.items2 = buildInsurancePrices;
                list4.add(insuranceSection);
            }
            List<XProductListItem> products;
            if (xProductSummary == null) {
                products = null;
            } else {
                products = xProductSummary.products;
            }
            // Selected extra products are priced by total passenger count; an empty result adds no
            // section.
            if (!CollectionUtils2.isEmpty(products)) {
                PriceDetailHelper.ProductPriceSection productSection = new PriceDetailHelper.ProductPriceSection(checkResult.isGoBackOrTransit(), checkResult.getProduct());
                List buildAssemblyPrices = PriceDetailHelper.ProductPriceSection.buildAssemblyPrices(productSection, products, adultCount + childCount + babyCount);
                if (!CollectionUtils2.isEmpty(buildAssemblyPrices)) {
                    productSection.items2 = buildAssemblyPrices;
                    list4.add(productSection);
                }
            }
            // The express fee is added as one item whenever reimbursement holds, even when no
            // express price has been published and the fee is 0.
            if (reimburse) {
                PriceDetailHelper.ProductPriceSection expressSection = new PriceDetailHelper.ProductPriceSection(checkResult.isGoBackOrTransit(), checkResult.getProduct());
                List<PriceHelper.PriceItem> expressItems = new ArrayList<>();
                expressItems.add(PriceDetailHelper.createSimplePriceItem("", expressFee, 1, ""));
                expressSection.items2 = expressItems;
                list4.add(expressSection);
            }
            if (promotionActive != null) {
                PriceDetailHelper.ProductPriceSection promotionSection = new PriceDetailHelper.ProductPriceSection(checkResult.isGoBackOrTransit(), checkResult.getProduct());
                List<PriceHelper.PriceItem> promotionItems = new ArrayList<>();
                // The promotion's value is negated so that it reduces the sum; an empty display
                // text becomes "".
                promotionItems.add(PriceDetailHelper.createSimplePriceItem(TextUtils.isEmpty(promotionActive.getOrderShow()) ? "" : promotionActive.getOrderShow(), -promotionActive.getValue(), 1, ""));
                promotionSection.items2 = promotionItems;
                list4.add(promotionSection);
            }
            // Only voucher discount types 1 and 99 become a separate negative line. Type 3 has
            // already been spread over the passenger sections.
            if (voucherActive != null && (voucherActive.getDiscountType() == 1 || voucherActive.getDiscountType() == 99)) {
                PriceDetailHelper.ProductPriceSection voucherSection = new PriceDetailHelper.ProductPriceSection(checkResult.isGoBackOrTransit(), checkResult.getProduct());
                List<PriceHelper.PriceItem> voucherItems = new ArrayList<>();
                voucherItems.add(PriceDetailHelper.createSimplePriceItem(TextUtils.isEmpty(voucherActive.getOrderShow()) ? "" : voucherActive.getOrderShow(), -voucherActive.getValue(), 1, ""));
                voucherSection.items2 = voucherItems;
                list4.add(voucherSection);
            }
        }
        // Adds airline-product sections to the list that was built above, using the current check
        // result.
        PriceDetailHelper.addPriceSection(this.viewBlock.getPriceState().getCheckResult(), list4, list3);
        return list4;
    }

    /**
     * Sets the loading flag: true when pre-first pricing is on and some passenger has an sid but
     * no type yet.
     */
    private boolean hasPassengerMissingType() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // With no view model, or with enablePreFirstPrice other than 1, loading is never shown.
        if (this.viewBlock.getPriceState().getData() == null || this.viewBlock.getPriceState().getData().enablePreFirstPrice != 1) {
            return false;
        }
        List<PlanePassengerData> list = getWhiteBoard().getData("PASSENGER_CHANGED_EVENT", List.class);
        if (!this.submitOrderMode && list == null && this.viewBlock.getPriceState().getData() != null && !this.viewBlock.getPriceState().getData().newUser) {
            list = this.viewBlock.getPriceState().getData().latestPassengers;
        }
        if (list == null) {
            return false;
        }
        Iterator<PlanePassengerData> it = list.iterator();
        while (it.hasNext()) {
            PlanePassengerData next = it.next();
            // A single passenger that has an sid and an empty type is enough; passengers without
            // an sid are ignored.
            if (TextUtils.isEmpty(next.getType()) && !TextUtils.isEmpty(next.getSid())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Adds the values of usable activities to the given total and publishes the result as the base
     * total. It does nothing in submit-order mode or without a check result.
     */
    private void applyActiveDiscounts(int i) {
        if (!PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            int i2 = i;
            CheckResult checkResult = this.viewBlock.getPriceState().getCheckResult();
            if (this.submitOrderMode || checkResult == null) {
                return;
            }
            List list = getWhiteBoard().getData("ACTIVE_DATA_CHANGED_EVENT", List.class);
            List list2 = getWhiteBoard().getData("PASSENGER_CHANGED_EVENT", List.class);
            // The latest-passenger fallback here checks only newUser, since submit-order mode has
            // already returned above.
            if (list2 == null && this.viewBlock.getPriceState().getData() != null && !this.viewBlock.getPriceState().getData().newUser) {
                list2 = this.viewBlock.getPriceState().getData().latestPassengers;
            }
            if (!CollectionUtils2.isEmpty(list)) {
                for (ActiveBeen.ActiveItem activeItem : (List<ActiveBeen.ActiveItem>) list) {
                    if (activeItem.isCanUse()) {
                        if (activeItem.getDiscountType() == 3) {
                            // Discount type 3 is multiplied by the passenger count. For example, a
                            // total of 1000, a usable type-3 item of 20 with 3 passengers, and
                            // another usable item of 50 give 1000 + 60 + 50 = 1110. With no
                            // passengers, a type-3 item adds 0.
                            i2 += activeItem.getValue() * (list2 == null ? 0 : list2.size());
                        } else {
                            i2 += activeItem.getValue();
                        }
                    }
                }
            }
            // Publishes only when pre-first pricing is off and the value differs from the cached
            // baseTotalPrice, so the same base total is not sent twice.
            if (checkResult.getEnablePreFisrtPrice() == 0 && this.viewBlock.getPriceState().baseTotalPrice != i2) {
                this.viewBlock.getPriceState().baseTotalPrice = i2;
                getWhiteBoard().publish("TOTAL_BASE_PRICE_DATA_CHANGED_EVENT", Integer.valueOf(i2));
            }
            return;
        }
        PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "", new Class[]{Integer.TYPE}, Void.TYPE);
    }

    /**
     * Package-level static entry points forwarding to this block's private methods and fields, so
     * that other code can call them with a block reference.
     */
    static List<PriceHelper.PriceItemBuilder> getPriceItems(PriceBlock2 block) {
        return block.buildPriceItems();
    }

    static int getTotalPrice(PriceBlock2 block) {
        return block.computeTotalPrice();
    }

    static void updateTotalPrice(PriceBlock2 block, int totalPrice) {
        block.applyActiveDiscounts(totalPrice);
    }

    static boolean needsPassengerId(PriceBlock2 block) {
        return block.hasPassengerMissingType();
    }

    static PriceCheckViewModel createPriceViewModel(PriceBlock2 block, SubmitOrderInfo submitOrderInfo) {
        return block.buildPriceViewModel(submitOrderInfo);
    }

    /**
     * Direct access to the stored page data; setting it does not refresh the panel.
     */
    static SubmitOrderInfo getSubmitOrderData(PriceBlock2 block) {
        return block.submitOrderData;
    }

    static void setSubmitOrderData(PriceBlock2 block, SubmitOrderInfo submitOrderInfo) {
        block.submitOrderData = submitOrderInfo;
    }

    static boolean isSubmitOrderMode(PriceBlock2 block) {
        return block.submitOrderMode;
    }

    @Override
    public final RipperConverter createConverter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], RipperConverter.class)) {
            return (RipperConverter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], RipperConverter.class);
        }
        return new CheckResultConverter();
    }
}
