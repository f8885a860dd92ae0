/*
 * Builds the line items of a flight order's price detail and adds up their total. The create*
 * factories all funnel into buildPriceItem. ProductPriceSection holds one section's items. Its
 * static builders take fares from a CheckResult, subtract bundled-product profit, coupon and
 * insurance, floor the fare at zero, and pair it with an airport-fee-plus-fuel-tax line for the
 * same passenger count. getTicketPrice picks the base adult or child fare that those builders
 * adjust, and the static useChildSelfPrice flag changes which child fare it reads. Most methods
 * first ask PatchProxy whether a patch handles the call, and if so return the patch's result
 * instead.
 */
package com.meituan.android.flight.business.order.detail.price;

import android.text.TextUtils;

import com.meituan.android.flight.business.order.price.PriceHelper;
import com.meituan.android.flight.business.submitorder.event.InsuranceSummary;
import com.meituan.android.flight.business.submitorder.xinsurance.view.InsuranceItemData;
import com.meituan.android.flight.business.submitorder.xproduct.viewmodel.XProductViewModel;
import com.meituan.android.flight.model.bean.pricecheck.CheckResult;
import com.meituan.android.flight.model.bean.pricecheck.OtaPrice;
import com.meituan.android.flight.model.bean.pricecheck.XProductListItem;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Desc: 构造价格明细相关结构工具类
 */
public final class PriceDetailHelper {

    /**
     * Static hook passed to PatchProxy.isSupport at the top of the outer class's methods. When a
     * patch is installed and reports support, accessDispatch runs it and its result replaces the
     * body below.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Process-wide switch read by getTicketPrice and buildChildPrices. When true, child fares on
     * non-linked trips come from getChildSlfPrice instead of getChildNoPackagePrice. The linked
     * go/back sum ignores it. Nothing shown sets it, so it stays false until other code writes it,
     * and a change affects every later call.
     */
    public static boolean useChildSelfPrice;

    /**
     * Holds no state; the body only lets a patch run on construction.
     */
    public PriceDetailHelper() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "", new Class[0], Void.TYPE);
        }
    }

    /**
     * 带有子标题的项目
     *
     * @param name     项名
     * @param subtitle 子标题
     * @param price    单价
     * @param count    数量
     * @param priceTag 费用标签
     * @return 组装好的{@link PriceHelper.PriceItem}
     */
    public static PriceHelper.PriceItem createPriceItem(String name, String subtitle, int price, int count, String priceTag, int tag) {
        if (PatchProxy.isSupport(new Object[]{name, subtitle, new Integer(price), new Integer(count), priceTag, new Integer(tag)}, null, patchRedirect, true, "", 4611686018427387904L, new Class[]{String.class, String.class, Integer.TYPE, Integer.TYPE, String.class, Integer.TYPE}, PriceHelper.PriceItem.class)) {
            return (PriceHelper.PriceItem) PatchProxy.accessDispatch(new Object[]{name, subtitle, new Integer(price), new Integer(count), priceTag, new Integer(tag)}, null, patchRedirect, true, "", new Class[]{String.class, String.class, Integer.TYPE, Integer.TYPE, String.class, Integer.TYPE}, PriceHelper.PriceItem.class);
        }
        // Delegates with free fixed to false, so the item is always priced. The tag is passed
        // through unchanged, and the fare builders put couponSubtract in it.
        return buildPriceItem(name, subtitle, false, price, count, priceTag, tag);
    }

    /**
     * @param name       费用名称
     * @param free       是否免费
     * @param price      单价
     * @param count      数量
     * @param unitSuffix 价格单位后缀
     * @return 组装好的{@link PriceHelper.PriceItem}
     */
    public static PriceHelper.PriceItem createPriceItemByFlag(String name, boolean free, int price, int count, String unitSuffix) {
        if (PatchProxy.isSupport(new Object[]{name, new Byte(free ? (byte) 1 : (byte) 0), new Integer(price), new Integer(count), unitSuffix}, null, patchRedirect, true, "", 4611686018427387904L, new Class[]{String.class, Boolean.TYPE, Integer.TYPE, Integer.TYPE, String.class}, PriceHelper.PriceItem.class)) {
            return (PriceHelper.PriceItem) PatchProxy.accessDispatch(new Object[]{name, new Byte(free ? (byte) 1 : (byte) 0), new Integer(price), new Integer(count), unitSuffix}, null, patchRedirect, true, "", new Class[]{String.class, Boolean.TYPE, Integer.TYPE, Integer.TYPE, String.class}, PriceHelper.PriceItem.class);
        }
        // The only factory that lets the caller mark an item free. Subtitle is null and tag is 0.
        // buildAssemblyPrices uses it so bundled products can show as free while still counting
        // passengers.
        return buildPriceItem(name, null, free, price, count, unitSuffix, 0);
    }

    /**
     * @return 组装好的{@link PriceHelper.PriceItem}
     */
    public static PriceHelper.PriceItem createSimplePriceItem(String name, int price, int count, String priceTag) {
        if (PatchProxy.isSupport(new Object[]{name, new Integer(price), new Integer(count), priceTag}, null, patchRedirect, true, "", 4611686018427387904L, new Class[]{String.class, Integer.TYPE, Integer.TYPE, String.class}, PriceHelper.PriceItem.class)) {
            return (PriceHelper.PriceItem) PatchProxy.accessDispatch(new Object[]{name, new Integer(price), new Integer(count), priceTag}, null, patchRedirect, true, "", new Class[]{String.class, Integer.TYPE, Integer.TYPE, String.class}, PriceHelper.PriceItem.class);
        }
        // Plain item with no subtitle, not free and tag 0. Used for the airport/fuel lines,
        // insurance lines and bundled-product lines.
        return buildPriceItem(name, null, false, price, count, priceTag, 0);
    }

    private static PriceHelper.PriceItem buildPriceItem(String name, String subtitle, boolean free, int price, int count, String priceTag, int tag) {
        if (PatchProxy.isSupport(new Object[]{name, subtitle, new Byte(free ? (byte) 1 : (byte) 0), new Integer(price), new Integer(count), priceTag, new Integer(tag)}, null, patchRedirect, true, "", 4611686018427387904L, new Class[]{String.class, String.class, Boolean.TYPE, Integer.TYPE, Integer.TYPE, String.class, Integer.TYPE}, PriceHelper.PriceItem.class)) {
            return (PriceHelper.PriceItem) PatchProxy.accessDispatch(new Object[]{name, subtitle, new Byte(free ? (byte) 1 : (byte) 0), new Integer(price), new Integer(count), priceTag, new Integer(tag)}, null, patchRedirect, true, "", new Class[]{String.class, String.class, Boolean.TYPE, Integer.TYPE, Integer.TYPE, String.class, Integer.TYPE}, PriceHelper.PriceItem.class);
        }
        // Copies arguments straight onto the public fields: count becomes amount and priceTag
        // becomes unit. There is no validation, so negative prices or counts pass through into
        // getTotalPrice.
        PriceHelper.PriceItem item = new PriceHelper.PriceItem();
        item.name = name;
        item.subtitle = subtitle;
        item.free = free;
        item.price = price;
        item.unit = priceTag;
        item.amount = count;
        item.tag = tag;
        return item;
    }

    /** The sum of every item's price times its amount over all sections (0 for none). */
    public static int getTotalPrice(List<PriceHelper.PriceItemBuilder> sections) {
        // Plain int sum, so it is in whatever unit item prices use. With items 920 x 2 and 50 x 2
        // the result is 1940. Very large totals wrap, as int arithmetic does.
        int total = 0;
        if (sections != null) {
            for (PriceHelper.PriceItemBuilder section : sections) {
                // Relies on each subclass's getItems; for ProductPriceSection that is items2. A
                // null item list adds nothing, but elements are expected to be non-null.
                if (section.getItems() != null) {
                    for (PriceHelper.PriceItem item : section.getItems()) {
                        total += item.price * item.amount;
                    }
                }
            }
        }
        return total;
    }

    /**
     * Appends one section listing bundled products, but only when result is present, is not a
     * go-back/transit trip, list already holds at least one section, and listItems is non-empty;
     * otherwise list is left untouched. Because of this guard, the section is always built with
     * goBackOrTransit false.
     */
    public static void addPriceSection(CheckResult result, List<PriceHelper.PriceItemBuilder> list, List<XProductListItem> listItems) {
        if (PatchProxy.isSupport(new Object[]{result, list, listItems}, null, patchRedirect, true, "", 4611686018427387904L, new Class[]{CheckResult.class, List.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{result, list, listItems}, null, patchRedirect, true, "", new Class[]{CheckResult.class, List.class, List.class}, Void.TYPE);
        } else if (result != null && !result.isGoBackOrTransit() && !CollectionUtils2.isEmpty(list) && !CollectionUtils2.isEmpty(listItems)) {
            ProductPriceSection section = new ProductPriceSection(result.isGoBackOrTransit(), result.getProduct());
            List<PriceHelper.PriceItem> items = new ArrayList<>();
            // Null entries are skipped, and each remaining product becomes a plain item with its
            // own price and amount. If every entry is null, the section is still added, with an
            // empty item list.
            for (XProductListItem listItem : listItems) {
                if (listItem != null) {
                    items.add(PriceDetailHelper.createSimplePriceItem(listItem.getName(), listItem.getPrice(), listItem.getAmount(), ""));
                }
            }
            // Must be set before the section is read, because getItems returns items2; after this,
            // getTotalPrice counts these products.
            section.items2 = items;
            list.add(section);
        }
    }

    /**
     * A PriceItemBuilder whose items live in the public items2 list. The static build* helpers
     * take the section explicitly and read its goBackOrTransit and isTransit flags to pick item
     * labels. They therefore depend on the constructor having run its own body.
     */
    public static final class ProductPriceSection extends PriceHelper.PriceItemBuilder implements Serializable {
        /**
         * Patch hook for this nested class, checked the same way as the outer one.
         */
        public static ChangeQuickRedirect patchRedirect;
        private boolean goBackOrTransit;
        private int productType;
        private boolean isTransit;
        private int count2;
        public List<PriceHelper.PriceItem> items2;

        /**
         * Passes both values to the parent constructor, then keeps its own copies. isTransit is
         * derived from the product code and, together with goBackOrTransit, decides the label of
         * the first fare item. If a patch handles construction, the method returns early and these
         * fields keep their defaults, false and 0.
         */
        public ProductPriceSection(boolean goBackOrTransit, int product) {
            super(goBackOrTransit, product);
            if (PatchProxy.isSupport(new Object[]{new Byte(goBackOrTransit ? (byte) 1 : (byte) 0), new Integer(product)}, this, patchRedirect, false, "", 6917529027641081856L, new Class[]{Boolean.TYPE, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Byte(goBackOrTransit ? (byte) 1 : (byte) 0), new Integer(product)}, this, patchRedirect, false, "", new Class[]{Boolean.TYPE, Integer.TYPE}, Void.TYPE);
                return;
            }
            this.goBackOrTransit = goBackOrTransit;
            this.productType = product;
            this.isTransit = product == 3;
        }

        @Override
        public final int getCount() {
            return this.count2;
        }

        @Override
        public final List<PriceHelper.PriceItem> getItems() {
            return this.items2;
        }

        /**
         * Returns two items with the same count: first the fare, with tag attached, then the
         * airport fee plus fuel tax. With price 920, count 2 and fee 50, getTotalPrice would add
         * 1840 and 100. Only buildAdultPrices calls it; the child and baby builders build the same
         * two-item shape inline.
         */
        private List<PriceHelper.PriceItem> buildPriceItems(int price, int count, int ticketAirportFee, int tag) {
            if (PatchProxy.isSupport(new Object[]{new Integer(price), new Integer(count), new Integer(ticketAirportFee), new Integer(tag)}, this, patchRedirect, false, "", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, List.class)) {
                return (List) PatchProxy.accessDispatch(new Object[]{new Integer(price), new Integer(count), new Integer(ticketAirportFee), new Integer(tag)}, this, patchRedirect, false, "", new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, List.class);
            }
            List<PriceHelper.PriceItem> items = new ArrayList<>();
            items.add(PriceDetailHelper.createPriceItem(goBackOrTransit && !isTransit ? "" : "", "", price, count, "", tag));
            items.add(PriceDetailHelper.createSimplePriceItem("", ticketAirportFee, count, ""));
            return items;
        }

        @Override
        public final void setItems(List<PriceHelper.PriceItem> items) {
            // Stores the caller's list itself rather than a copy, so later changes to that list
            // show up in getItems.
            this.items2 = items;
        }

        // 组装费用明细,返回结果部空
        public static List buildAdultPrices(ProductPriceSection section, InsuranceSummary insuranceSummary, int adultCount, CheckResult checkResult, boolean canUseMemberPrice, XProductViewModel.XProductSummary xProductSummary, int couponSubtract) {
            // The adult fare is found in one of two ways. When getEnablePreFisrtPrice is non-zero,
            // it comes from the invalid OTA price (0 if absent) and is adjusted for the bundled
            // product and type-0 insurance, with couponSubtract only passed on as the item tag.
            // Otherwise getTicketPrice supplies the fare, and the coupon is subtracted too. Either
            // way the result is the two-item list from buildPriceItems.
            List buildPriceItems;
            if (PatchProxy.isSupport(new Object[]{insuranceSummary, new Integer(adultCount), checkResult, new Byte(canUseMemberPrice ? (byte) 1 : (byte) 0), xProductSummary, new Integer(couponSubtract)}, section, patchRedirect, false, "", 4611686018427387904L, new Class[]{InsuranceSummary.class, Integer.TYPE, CheckResult.class, Boolean.TYPE, XProductViewModel.XProductSummary.class, Integer.TYPE}, List.class)) {
                return (List) PatchProxy.accessDispatch(new Object[]{insuranceSummary, new Integer(adultCount), checkResult, new Byte(canUseMemberPrice ? (byte) 1 : (byte) 0), xProductSummary, new Integer(couponSubtract)}, section, patchRedirect, false, "", new Class[]{InsuranceSummary.class, Integer.TYPE, CheckResult.class, Boolean.TYPE, XProductViewModel.XProductSummary.class, Integer.TYPE}, List.class);
            } else if (checkResult.getEnablePreFisrtPrice() != 0) {
                int adultPrice = checkResult.getInvalidOtaPrice() == null ? 0 : checkResult.getInvalidOtaPrice().getAdultPrice();
                if (xProductSummary != null) {
                    // Bundled-product adjustment: profitTotal is removed, and firstModePrice is
                    // added back only when assemblyMode is 0. For example, 1000 - 50 + 30 gives
                    // 980.
                    adultPrice = (adultPrice - xProductSummary.profitTotal) + (xProductSummary.assemblyMode == 0 ? xProductSummary.firstModePrice : 0);
                }
                // Per-adult airport fee plus fuel tax from the same invalid OTA price, or 0 when
                // it is missing.
                int ticketAirportFee = checkResult.getInvalidOtaPrice() == null ? 0 : checkResult.getInvalidOtaPrice().getAdultAirportFee() + checkResult.getInvalidOtaPrice().getAdultFuelTax();
                if (insuranceSummary != null) {
                    adultPrice -= insuranceSummary.sumAmountForType0();
                }
                // Keeps insurance or profit larger than the fare from producing a negative fare
                // line.
                if (adultPrice < 0) {
                    adultPrice = 0;
                }
                buildPriceItems = section.buildPriceItems(adultPrice, adultCount, ticketAirportFee, couponSubtract);
            } else {
                int ticketPrice = getTicketPrice(true, checkResult, canUseMemberPrice);
                if (xProductSummary != null) {
                    ticketPrice = (ticketPrice - xProductSummary.profitTotal) + (xProductSummary.assemblyMode == 0 ? xProductSummary.firstModePrice : 0);
                }
                // Example: a fare of 980 after the product adjustment, a coupon of 20 and type-0
                // insurance of 40 give 920. Anything below zero becomes 0.
                int adultPrice = ticketPrice - couponSubtract;
                int ticketAirportFee;
                if (insuranceSummary != null) {
                    adultPrice -= insuranceSummary.sumAmountForType0();
                }
                if (adultPrice < 0) {
                    adultPrice = 0;
                }
                // Non-linked trips take fees from the OTA price getTicketPrice would pick: the
                // member price only when the result is in member model and the caller allows
                // member prices. Linked go/back trips use the result's precomputed totals.
                if (!checkResult.isLinkGoBack()) {
                    OtaPrice otaPrice = checkResult.isMemberModel() && canUseMemberPrice ? checkResult.getMemberOtaPrice() : checkResult.getNotMemberOtaPrice();
                    ticketAirportFee = otaPrice != null ? otaPrice.getAdultAirportFee() + otaPrice.getAdultFuelTax() : 0;
                } else {
                    ticketAirportFee = checkResult.getTotalAdultAirportFee() + checkResult.getTotalAdultAirportFuelTax();
                }
                buildPriceItems = section.buildPriceItems(adultPrice, adultCount, ticketAirportFee, couponSubtract);
            }
            return buildPriceItems;
        }

        /**
         * Follows the adult normal branch, always getting the fare from getTicketPrice(false, ...)
         * whatever getEnablePreFisrtPrice is, and subtracting type-1 insurance. The fare becomes 0
         * when negative or when the result does not support child tickets. The fee line keeps its
         * value, so child passengers still carry airport fee and fuel tax.
         */
        public static List buildChildPrices(ProductPriceSection section, InsuranceSummary insuranceSummary, int childCount, CheckResult checkResult, boolean canUseMemberPrice, XProductViewModel.XProductSummary xProductSummary, int couponSubtract) {
            if (PatchProxy.isSupport(new Object[]{insuranceSummary, new Integer(childCount), checkResult, new Byte(canUseMemberPrice ? (byte) 1 : (byte) 0), xProductSummary, new Integer(couponSubtract)}, section, patchRedirect, false, "", 4611686018427387904L, new Class[]{InsuranceSummary.class, Integer.TYPE, CheckResult.class, Boolean.TYPE, XProductViewModel.XProductSummary.class, Integer.TYPE}, List.class)) {
                return (List) PatchProxy.accessDispatch(new Object[]{insuranceSummary, new Integer(childCount), checkResult, new Byte(canUseMemberPrice ? (byte) 1 : (byte) 0), xProductSummary, new Integer(couponSubtract)}, section, patchRedirect, false, "", new Class[]{InsuranceSummary.class, Integer.TYPE, CheckResult.class, Boolean.TYPE, XProductViewModel.XProductSummary.class, Integer.TYPE}, List.class);
            }
            int ticketPrice = getTicketPrice(false, checkResult, canUseMemberPrice);
            if (xProductSummary != null) {
                ticketPrice = (ticketPrice - xProductSummary.profitTotal) + (xProductSummary.assemblyMode == 0 ? xProductSummary.firstModePrice : 0);
            }
            int childPrice = ticketPrice - couponSubtract;
            if (insuranceSummary != null) {
                childPrice -= insuranceSummary.sumAmountForType1();
            }
            if (childPrice < 0 || !checkResult.isSupportChildTicket()) {
                childPrice = 0;
            }
            int childAirportFee;
            // The fee source mirrors getTicketPrice: the chosen OTA price when
            // getEnablePreFisrtPrice is 0, the invalid OTA price otherwise, and the linked totals
            // for go/back trips. Each missing source yields 0.
            if (!checkResult.isLinkGoBack()) {
                if (checkResult.getEnablePreFisrtPrice() == 0) {
                    OtaPrice otaPrice = checkResult.isMemberModel() && canUseMemberPrice ? checkResult.getMemberOtaPrice() : checkResult.getNotMemberOtaPrice();
                    childAirportFee = otaPrice != null ? otaPrice.getChildAirportFee() + otaPrice.getChildFuelTax() : 0;
                } else if (checkResult.getInvalidOtaPrice() == null) {
                    childAirportFee = 0;
                } else {
                    childAirportFee = checkResult.getInvalidOtaPrice().getChildAirportFee() + checkResult.getInvalidOtaPrice().getChildFuelTax();
                }
            } else {
                childAirportFee = checkResult.getTotalChildAirportFee() + checkResult.getTotalChildAirportFuelTax();
            }
            // Lets a patch for the two-item builder replace the list, passing it the computed
            // fare, count, fee and coupon.
            if (PatchProxy.isSupport(new Object[]{new Integer(childPrice), new Integer(childCount), new Integer(childAirportFee), new Integer(couponSubtract)}, section, patchRedirect, false, "", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, List.class)) {
                return (List) PatchProxy.accessDispatch(new Object[]{new Integer(childPrice), new Integer(childCount), new Integer(childAirportFee), new Integer(couponSubtract)}, section, patchRedirect, false, "", new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, List.class);
            }
            List<PriceHelper.PriceItem> items = new ArrayList<>();
            // Unlike the adult and baby items, this label also depends on useChildSelfPrice.
            // couponSubtract becomes the tag, as in buildPriceItems.
            items.add(PriceDetailHelper.createPriceItem(section.goBackOrTransit && !section.isTransit ? "" : useChildSelfPrice ? "" : "", null, childPrice, childCount, "", couponSubtract));
            items.add(PriceDetailHelper.createSimplePriceItem("", childAirportFee, childCount, ""));
            return items;
        }

        /**
         * The baby fare does not go through getTicketPrice. It reads getBabyNoPackagePrice from
         * the same sources, in the same order, then applies the product adjustment, coupon and
         * type-2 insurance. The fare becomes 0 when negative or when baby tickets are not
         * supported.
         */
        public static List buildBabyPrices(ProductPriceSection section, InsuranceSummary insuranceSummary, int babyCount, CheckResult checkResult, boolean canUseMemberPrice, XProductViewModel.XProductSummary xProductSummary, int couponSubtract) {
            int babyPrice;
            if (PatchProxy.isSupport(new Object[]{insuranceSummary, new Integer(babyCount), checkResult, new Byte(canUseMemberPrice ? (byte) 1 : (byte) 0), xProductSummary, new Integer(couponSubtract)}, section, patchRedirect, false, "", 4611686018427387904L, new Class[]{InsuranceSummary.class, Integer.TYPE, CheckResult.class, Boolean.TYPE, XProductViewModel.XProductSummary.class, Integer.TYPE}, List.class)) {
                return (List) PatchProxy.accessDispatch(new Object[]{insuranceSummary, new Integer(babyCount), checkResult, new Byte(canUseMemberPrice ? (byte) 1 : (byte) 0), xProductSummary, new Integer(couponSubtract)}, section, patchRedirect, false, "", new Class[]{InsuranceSummary.class, Integer.TYPE, CheckResult.class, Boolean.TYPE, XProductViewModel.XProductSummary.class, Integer.TYPE}, List.class);
            } else if (PatchProxy.isSupport(new Object[]{checkResult, new Byte(canUseMemberPrice ? (byte) 1 : (byte) 0)}, null, PriceDetailHelper.patchRedirect, true, "", 4611686018427387904L, new Class[]{CheckResult.class, Boolean.TYPE}, Integer.TYPE)) {
                babyPrice = ((Integer) PatchProxy.accessDispatch(new Object[]{checkResult, new Byte(canUseMemberPrice ? (byte) 1 : (byte) 0)}, null, PriceDetailHelper.patchRedirect, true, "", new Class[]{CheckResult.class, Boolean.TYPE}, Integer.TYPE)).intValue();
            } else if (!checkResult.isLinkGoBack()) {
                if (checkResult.getEnablePreFisrtPrice() == 0) {
                    OtaPrice ticketPrice = checkResult.isMemberModel() && canUseMemberPrice ? checkResult.getMemberOtaPrice() : checkResult.getNotMemberOtaPrice();
                    if (ticketPrice != null) {
                        babyPrice = ticketPrice.getBabyNoPackagePrice();
                    } else {
                        babyPrice = 0;
                    }
                } else if (checkResult.getInvalidOtaPrice() == null) {
                    babyPrice = 0;
                } else {
                    babyPrice = checkResult.getInvalidOtaPrice().getBabyNoPackagePrice();
                }
            } else {
                // Linked go/back trips sum both legs, and a missing leg counts as 0. For example,
                // 100 + 80 gives 180.
                babyPrice = 0 + (checkResult.getGoPrice() != null ? checkResult.getGoPrice().getBabyNoPackagePrice() + 0 : 0) + (checkResult.getBackPrice() != null ? checkResult.getBackPrice().getBabyNoPackagePrice() : 0);
            }
            int price = babyPrice;
            if (xProductSummary != null) {
                price = (price - xProductSummary.profitTotal) + (xProductSummary.assemblyMode == 0 ? xProductSummary.firstModePrice : 0);
            }
            // Example: a base of 180 with no bundled product, a coupon of 10 and type-2 insurance
            // of 20 gives 150.
            int payPrice = price - couponSubtract;
            if (insuranceSummary != null) {
                payPrice -= insuranceSummary.sumAmountForType2();
            }
            if (payPrice < 0 || !checkResult.isSupportBabyTicket()) {
                payPrice = 0;
            }
            int babyAirportFee;
            if (!checkResult.isLinkGoBack()) {
                if (checkResult.getEnablePreFisrtPrice() == 0) {
                    OtaPrice otaPrice = checkResult.isMemberModel() && canUseMemberPrice ? checkResult.getMemberOtaPrice() : checkResult.getNotMemberOtaPrice();
                    babyAirportFee = otaPrice != null ? otaPrice.getBabyAirportFee() + otaPrice.getBabyFuelTax() : 0;
                } else if (checkResult.getInvalidOtaPrice() == null) {
                    babyAirportFee = 0;
                } else {
                    babyAirportFee = checkResult.getInvalidOtaPrice().getBabyAirportFee() + checkResult.getInvalidOtaPrice().getBabyFuelTax();
                }
            } else {
                babyAirportFee = checkResult.getTotalBabyAirportFee() + checkResult.getTotalBabyAirportFuelTax();
            }
            if (PatchProxy.isSupport(new Object[]{new Integer(payPrice), new Integer(babyCount), new Integer(babyAirportFee), new Integer(couponSubtract)}, section, patchRedirect, false, "", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, List.class)) {
                return (List) PatchProxy.accessDispatch(new Object[]{new Integer(payPrice), new Integer(babyCount), new Integer(babyAirportFee), new Integer(couponSubtract)}, section, patchRedirect, false, "", new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, List.class);
            }
            List<PriceHelper.PriceItem> items = new ArrayList<>();
            items.add(PriceDetailHelper.createPriceItem(section.goBackOrTransit && !section.isTransit ? "" : "", null, payPrice, babyCount, "", couponSubtract));
            items.add(PriceDetailHelper.createSimplePriceItem("", babyAirportFee, babyCount, ""));
            return items;
        }

        /**
         * Returns null, not an empty list, when there is no summary or it has no items, so callers
         * must check for null. Otherwise only checked entries appear. Each takes the item's count
         * field as its price and insuranceNumPerPassenger as its amount, so count 30 with 2 per
         * passenger adds 60 to getTotalPrice. The list can be empty when nothing is checked.
         */
        public static List buildInsurancePrices(ProductPriceSection section, InsuranceSummary insuranceSummary, int insuranceNumPerPassenger) {
            if (PatchProxy.isSupport(new Object[]{insuranceSummary, new Integer(insuranceNumPerPassenger)}, section, patchRedirect, false, "", 4611686018427387904L, new Class[]{InsuranceSummary.class, Integer.TYPE}, List.class)) {
                return (List) PatchProxy.accessDispatch(new Object[]{insuranceSummary, new Integer(insuranceNumPerPassenger)}, section, patchRedirect, false, "", new Class[]{InsuranceSummary.class, Integer.TYPE}, List.class);
            } else if (insuranceSummary == null || CollectionUtils2.isEmpty(insuranceSummary.insuranceItems)) {
                return null;
            } else {
                List<PriceHelper.PriceItem> arrayList = new ArrayList<>();
                for (InsuranceItemData insuranceItem : insuranceSummary.insuranceItems) {
                    if (insuranceItem.checked) {
                        arrayList.add(PriceDetailHelper.createSimplePriceItem(insuranceItem.title, insuranceItem.count, insuranceNumPerPassenger, ""));
                    }
                }
                return arrayList;
            }
        }

        /**
         * Never returns null; entries that are null or have an empty name are skipped. Assembly
         * method 1 lists the product at its price, marked free when that price is 0. Method 0
         * lists it as free at price 0, and any other method is left out. Each line counts
         * totalPassengerCount, so a method-1 product at 15 for 3 passengers contributes 45.
         */
        public static List buildAssemblyPrices(ProductPriceSection section, List<XProductListItem> xproductList, int totalPassengerCount) {
            if (PatchProxy.isSupport(new Object[]{xproductList, new Integer(totalPassengerCount)}, section, patchRedirect, false, "", 4611686018427387904L, new Class[]{List.class, Integer.TYPE}, List.class)) {
                return (List) PatchProxy.accessDispatch(new Object[]{xproductList, new Integer(totalPassengerCount)}, section, patchRedirect, false, "", new Class[]{List.class, Integer.TYPE}, List.class);
            }
            List<PriceHelper.PriceItem> assemblyPriceItems = new ArrayList<>();
            if (!CollectionUtils2.isEmpty(xproductList)) {
                for (XProductListItem xProductListItem : xproductList) {
                    if (xProductListItem != null && !TextUtils.isEmpty(xProductListItem.getName())) {
                        if (xProductListItem.getAssemblyMethod() == 1) {
                            assemblyPriceItems.add(PriceDetailHelper.createPriceItemByFlag(xProductListItem.getName(), xProductListItem.getPrice() == 0, xProductListItem.getPrice(), totalPassengerCount, ""));
                        } else if (xProductListItem.getAssemblyMethod() == 0) {
                            assemblyPriceItems.add(PriceDetailHelper.createPriceItemByFlag(xProductListItem.getName(), true, 0, totalPassengerCount, ""));
                        }
                    }
                }
            }
            return assemblyPriceItems;
        }
    }

    /**
     * Base per-passenger fare before the product, coupon and insurance adjustments. Linked go/back
     * trips add the go and back leg prices, each 0 when missing, e.g. adult 600 + 500 = 1100; the
     * child sum there always uses getChildNoPackagePrice. Other trips read a single OTA price: the
     * chosen member or non-member price when getEnablePreFisrtPrice is 0, otherwise the invalid
     * OTA price. A missing source gives 0.
     */
    public static int getTicketPrice(boolean adult, CheckResult checkResult, boolean canUseMemberPrice) {
        if (PatchProxy.isSupport(new Object[]{new Byte(adult ? (byte) 1 : (byte) 0), checkResult, new Byte(canUseMemberPrice ? (byte) 1 : (byte) 0)}, null, patchRedirect, true, "", 4611686018427387904L, new Class[]{Boolean.TYPE, CheckResult.class, Boolean.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Byte(adult ? (byte) 1 : (byte) 0), checkResult, new Byte(canUseMemberPrice ? (byte) 1 : (byte) 0)}, null, patchRedirect, true, "", new Class[]{Boolean.TYPE, CheckResult.class, Boolean.TYPE}, Integer.TYPE)).intValue();
        }
        int price;
        if (!checkResult.isLinkGoBack()) {
            if (checkResult.getEnablePreFisrtPrice() == 0) {
                // canUseMemberPrice alone is not enough: the result must also be in member model,
                // or the non-member price is used.
                OtaPrice ticketPrice = checkResult.isMemberModel() && canUseMemberPrice ? checkResult.getMemberOtaPrice() : checkResult.getNotMemberOtaPrice();
                if (ticketPrice != null) {
                    if (adult) {
                        price = ticketPrice.getAdultNoPackagePrice();
                    } else {
                        price = useChildSelfPrice ? ticketPrice.getChildSlfPrice() : ticketPrice.getChildNoPackagePrice();
                    }
                } else {
                    price = 0;
                }
            } else if (checkResult.getInvalidOtaPrice() == null) {
                price = 0;
            } else if (adult) {
                price = checkResult.getInvalidOtaPrice().getAdultNoPackagePrice();
            } else {
                price = useChildSelfPrice ? checkResult.getInvalidOtaPrice().getChildSlfPrice() : checkResult.getInvalidOtaPrice().getChildNoPackagePrice();
            }
        } else {
            price = 0 + (checkResult.getGoPrice() != null ? (adult ? checkResult.getGoPrice().getAdultNoPackagePrice() : checkResult.getGoPrice().getChildNoPackagePrice()) + 0 : 0) + (checkResult.getBackPrice() != null ? adult ? checkResult.getBackPrice().getAdultNoPackagePrice() : checkResult.getBackPrice().getChildNoPackagePrice() : 0);
        }
        return price;
    }
}
