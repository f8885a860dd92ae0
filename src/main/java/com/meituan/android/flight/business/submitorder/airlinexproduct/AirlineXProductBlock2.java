/*
 * Runs the order-form block for extra airline products: it creates the view layer, subscribes one
 * action object per event-bus key, and those actions update the view layer's block state and call
 * back into this block. Passenger and category changes reach applyXProductsToPassengers, which
 * hands each item its share of every category's products and then calls rebuildSelections.
 * rebuildSelections recomputes the selected products and amounts, notifies the view and publishes
 * the selection for price display. Item clicks of one type open the selection activity once a
 * passenger passes the check, and clicks of two types report analytics.
 */
package com.meituan.android.flight.business.submitorder.airlinexproduct;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.meituan.android.flight.business.submitorder.SubmitOrderInfo;
import com.meituan.android.flight.business.submitorder.airlinexproduct.itemview.XItemData;
import com.meituan.android.flight.business.submitorder.airlinexproduct.xproduct.XProductInfo;
import com.meituan.android.flight.business.submitorder.airlinexproduct.xproduct.XProductSelectActivity;
import com.meituan.android.flight.model.bean.PlanePassengerData;
import com.meituan.android.flight.model.bean.pricecheck.CheckResult;
import com.meituan.android.flight.model.bean.pricecheck.XProductListItem;
import com.meituan.android.hplus.ripper.block.BlockHost;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlock;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlockState;
import com.meituan.android.trafficayers.base.ripper.convert.RipperConverter;
import com.meituan.android.trafficayers.utils.AnalyticsUtils;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.trafficayers.utils.DialogUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The action classes in this package keep a reference to this block and read and write
 * viewLayer.getBlockState() directly, so the handlers and these methods share one mutable state
 * object and see each other's changes at once.
 */
public final class AirlineXProductBlock2 extends RipperBlock<AirlineXProductBlock3> {
    /**
     * Static hook passed to each PatchProxy.isSupport call in this class; when isSupport returns
     * true, the call goes to PatchProxy.accessDispatch instead and the method's own body below the
     * check is skipped.
     */
    public static ChangeQuickRedirect quickRedirect;
    private SubmitOrderInfo submitOrderParams;

    public AirlineXProductBlock2(final Context context, final FragmentManager manager, SubmitOrderInfo submitOrderInfo) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, manager, submitOrderInfo}, this, quickRedirect, false, "19da16f6d1605c94c660793429921a73", 6917529027641081856L, new Class[]{Context.class, FragmentManager.class, SubmitOrderInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, manager, submitOrderInfo}, this, quickRedirect, false, "19da16f6d1605c94c660793429921a73", new Class[]{Context.class, FragmentManager.class, SubmitOrderInfo.class}, Void.TYPE);
            return;
        }
        this.submitOrderParams = submitOrderInfo;
        this.viewLayer = new AirlineXProductBlock3(context, manager);
        this.viewLayer.block = this;
        // Items are clickable only when neither showValues nor isSpecialType() holds; for example,
        // showValues true gives clickable false whatever the type.
        this.viewLayer.getBlockState().clickable = (submitOrderInfo.showValues || submitOrderInfo.isSpecialType()) ? false : true;
    }

    /**
     * Supplies the converter for this block; CheckResultAction turns a CheckResult into an
     * AirlineXProductModel through block.convert.
     */
    public final RipperConverter createConverter() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "023bb198745e78a8f333b509f64fee0c", 4611686018427387904L, new Class[0], RipperConverter.class)) {
            return (RipperConverter) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "023bb198745e78a8f333b509f64fee0c", new Class[0], RipperConverter.class);
        }
        return new AirlineXProductConverter();
    }

    @Override
    public final void registerEvents(BlockHost host) {
        if (PatchProxy.isSupport(new Object[]{host}, this, quickRedirect, false, "c60dd56e0d8f7b95cc243e3da7efc2b8", 4611686018427387904L, new Class[]{BlockHost.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{host}, this, quickRedirect, false, "c60dd56e0d8f7b95cc243e3da7efc2b8", new Class[]{BlockHost.class}, Void.TYPE);
            return;
        }
        super.registerEvents(host);
        // This second check wraps only the subscriptions, so bindModel at the end still runs when
        // they are intercepted.
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "43efc601e50c50b04e4d286717839def", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "43efc601e50c50b04e4d286717839def", new Class[0], Void.TYPE);
        } else {
            // Each event key gets one action object holding this block; the class given here is
            // the payload type the action receives when the key is published.
            subscribe("FIRST_CHECK_RESULT_EVENT", CheckResult.class, new CheckResultAction(this));
            subscribe("RELOAD_CHECKRESULT_DATA", Boolean.class, new ReloadCheckResultAction(this));
            subscribe("PASSENGER_CHANGED_EVENT", List.class, new PassengerChangedAction(this));
            subscribe("NEW_PASSENGER_CHANGE_WHEN_LOSE_FOCUS_EVENT", List.class, new PassengerLoseFocusAction(this));
            subscribe("AIRLINE_X_PRODUCT_CHANGED_EVENT", XProductInfo.class, new XProductChangedAction(this));
            subscribe("PASSENGER_CLEAN_X_PRODUCT_EVENT", PlanePassengerData.class, new PassengerCleanAction(this));
            subscribe("PASSENGER_OPERATION_MODIFY_EVENT", PlanePassengerData.class, new XProductPassengerChangeAction(this));
        }
        this.viewLayer.getBlockState().bindModel(getEventBus());
    }

    @Override
    public final void onItemClick(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, quickRedirect, false, "fc39dea3114e5f1b6f3d27dd6fd4dc5e", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, quickRedirect, false, "fc39dea3114e5f1b6f3d27dd6fd4dc5e", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        super.onItemClick(obj);
        // clickType is read from the block state: 3 leads to the selection page or an error
        // dialog, 4 only reaches the analytics branch below, and other values do neither.
        if (((RipperBlockState) this.viewLayer.getBlockState()).clickType == 3) {
            String xProductCheckErrorMsg = getXProductCheckErrorMsg();
            if (TextUtils.isEmpty(xProductCheckErrorMsg)) {
                // The tapped item's position is written into xProductInfo before that object is
                // passed to the activity; indexOf gives -1 when obj is not one of the items.
                this.viewLayer.getBlockState().xProductInfo.selectedIndex = this.viewLayer.getBlockState().items.indexOf(obj);
                XProductSelectActivity.launch(this.viewLayer.context, 300, this.viewLayer.getBlockState().xProductInfo);
            } else {
                // The page is not opened; the dialog shows the first failing passenger's message
                // or the prompt to add passengers.
                DialogUtils.show(this.viewLayer.context, (Object) xProductCheckErrorMsg);
            }
        }
        // Reached for every click, including type 3 after the page or dialog; the cast requires
        // obj to be an XItemData.
        XItemData xItemData = (XItemData) obj;
        int clickType = ((RipperBlockState) this.viewLayer.getBlockState()).clickType;
        int position = xItemData.position;
        if (PatchProxy.isSupport(new Object[]{new Integer(clickType), new Integer(position)}, this, quickRedirect, false, "41ea9e4b1b2972a443402c34b3cb6ec3", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(clickType), new Integer(position)}, this, quickRedirect, false, "41ea9e4b1b2972a443402c34b3cb6ec3", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else if (clickType == 4) {
            // Positions 16 and 15 report different analytics events for each click type; any other
            // position reports nothing.
            if (position == 16) {
                AnalyticsUtils.reportClick(null, "b_gcgt2y3d", "订单填写页", "点击机上餐食说明");
            } else if (position == 15) {
                AnalyticsUtils.reportClick(null, "b_w591rp0g", "订单填写页", "点击逾重行李说明");
            }
        } else if (clickType == 3) {
            if (position == 16) {
                AnalyticsUtils.reportClick(null, "b_yzd1ccsp", "订单填写页", "点击机上餐食购买入口");
            } else if (position == 15) {
                AnalyticsUtils.reportClick(null, "b_i25ejex8", "订单填写页", "点击逾重行李购买入口");
            }
        }
        ((RipperBlockState) this.viewLayer.getBlockState()).clickType = 0;
    }

    // Returns an empty string when the selection page may be opened, otherwise the message to show.
    private String getXProductCheckErrorMsg() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "2f98a3c4760d4b94b6ff82788baa183e", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "2f98a3c4760d4b94b6ff82788baa183e", new Class[0], String.class);
        }
        // Passengers come from the data kept on the event bus under PASSENGER_CHANGED_EVENT; a
        // null or empty list, or a null block state, returns the fixed prompt.
        List list = getEventBus().getData("PASSENGER_CHANGED_EVENT", List.class);
        if (this.viewLayer.getBlockState() == null || CollectionUtils2.isEmpty(list)) {
            return "请先添加乘机人";
        }
        // Each passenger is checked against the model's departure time; while no model is set, the
        // current time is used.
        long time = this.viewLayer.getBlockState().getData() == null ? System.currentTimeMillis() : this.viewLayer.getBlockState().getData().departureTime;
        String errorMsg = "";
        // One passing passenger is enough: the first empty message returns an empty string at
        // once. Otherwise the first error is kept, e.g. messages "a", "b" give "a", while "a", ""
        // give empty.
        for (PlanePassengerData passenger : (List<PlanePassengerData>) list) {
            String passengerMsg = this.viewLayer.getBlockState().checkPassenger(passenger, time);
            if (TextUtils.isEmpty(passengerMsg)) {
                return "";
            }
            if (!TextUtils.isEmpty(errorMsg)) {
                passengerMsg = errorMsg;
            }
            errorMsg = passengerMsg;
        }
        return errorMsg;
    }

    /**
     * Static entry point that lets the action classes reach the private
     * applyXProductsToPassengers; it has no redirect check of its own.
     */
    public static void applyProducts(AirlineXProductBlock2 block, List list) {
        block.applyXProductsToPassengers(list);
    }

    /**
     * Redistributes the categories already stored in xProductInfo; PassengerCleanAction calls it
     * after emptying a category in place. With xProductInfo null or no categories it does nothing,
     * not even a rebuild.
     */
    public static void refreshXProducts(AirlineXProductBlock2 block) {
        if (PatchProxy.isSupport(new Object[0], block, quickRedirect, false, "11ff33c7d7204d491924ad7809c5602b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], block, quickRedirect, false, "11ff33c7d7204d491924ad7809c5602b", new Class[0], Void.TYPE);
        } else if (block.viewLayer.getBlockState().xProductInfo == null || CollectionUtils2.isEmpty(block.viewLayer.getBlockState().xProductInfo.categories)) {
        } else {
            block.applyXProductsToPassengers(block.viewLayer.getBlockState().xProductInfo.categories);
        }
    }

    /**
     * The passengers are stored first so that the redistribution and rebuild below run on the
     * updated state; the current categories are reused as they are.
     */
    public final void updatePassengers(List<PlanePassengerData> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, quickRedirect, false, "53060aaea68bc9a974983a9c6dae0db6", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, quickRedirect, false, "53060aaea68bc9a974983a9c6dae0db6", new Class[]{List.class}, Void.TYPE);
            return;
        }
        this.viewLayer.getBlockState().setPassengers(list);
        applyXProductsToPassengers(this.viewLayer.getBlockState().xProductInfo.categories);
    }

    /**
     * category.products is indexed by item position, so products.get(i) becomes one product group
     * of items.get(i). E.g. with two items, C1 = [[a],[b]] and C2 = [[c]], item 0 gets groups [a]
     * and [c] and item 1 gets [b]; a missing or empty inner list is skipped.
     */
    private void applyXProductsToPassengers(List<XProductInfo.CategoryItem> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, quickRedirect, false, "f3fe6388c2ce6d99b6e359c82cdba5e1", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, quickRedirect, false, "f3fe6388c2ce6d99b6e359c82cdba5e1", new Class[]{List.class}, Void.TYPE);
        } else if (CollectionUtils2.isEmpty(this.viewLayer.getBlockState().items) || this.viewLayer.getBlockState().xProductInfo == null) {
        } else {
            // Reached only when items is non-empty and xProductInfo is set; otherwise even the
            // list is not stored.
            this.viewLayer.getBlockState().xProductInfo.categories = list;
            int size = this.viewLayer.getBlockState().items.size();
            for (int i = 0; i < size; i++) {
                // Each item's groups are rebuilt from scratch, so groups from an earlier call
                // never remain.
                if (CollectionUtils2.isEmpty(this.viewLayer.getBlockState().items.get(i).productGroups)) {
                    this.viewLayer.getBlockState().items.get(i).productGroups = new ArrayList();
                } else {
                    this.viewLayer.getBlockState().items.get(i).productGroups.clear();
                }
                if (!CollectionUtils2.isEmpty(list)) {
                    for (XProductInfo.CategoryItem categoryItem : list) {
                        if (!CollectionUtils2.isEmpty(categoryItem.products) && i < categoryItem.products.size() && !CollectionUtils2.isEmpty(categoryItem.products.get(i))) {
                            this.viewLayer.getBlockState().items.get(i).productGroups.add(categoryItem.products.get(i));
                        }
                    }
                }
            }
            // Runs even for an empty list, which leaves every item with no groups before the
            // selections are rebuilt.
            rebuildSelections(list);
        }
    }

    /**
     * Recomputes categoryProducts, selectedProducts and selectedAmounts from the items and
     * categories, then notifies the view, applies passengers and publishes the selection. When any
     * category has products, the model from getData() must already be set.
     */
    private void rebuildSelections(List<XProductInfo.CategoryItem> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, quickRedirect, false, "a2d997dac2efa3fabf6a689b65afb3c7", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, quickRedirect, false, "a2d997dac2efa3fabf6a689b65afb3c7", new Class[]{List.class}, Void.TYPE);
            return;
        }
        // All three collections are emptied before refilling so no entry from an earlier pass
        // survives; a null map gets a new HashMap, and a null or empty selectedProducts gets a new
        // list.
        if (this.viewLayer.getBlockState().categoryProducts == null) {
            this.viewLayer.getBlockState().categoryProducts = new HashMap();
        } else {
            this.viewLayer.getBlockState().categoryProducts.clear();
        }
        if (CollectionUtils2.isEmpty(this.viewLayer.getBlockState().selectedProducts)) {
            this.viewLayer.getBlockState().selectedProducts = new ArrayList();
        } else {
            this.viewLayer.getBlockState().selectedProducts.clear();
        }
        if (this.viewLayer.getBlockState().selectedAmounts == null) {
            this.viewLayer.getBlockState().selectedAmounts = new HashMap();
        } else {
            this.viewLayer.getBlockState().selectedAmounts.clear();
        }
        if (!CollectionUtils2.isEmpty(this.viewLayer.getBlockState().items)) {
            for (XItemData xItemData : this.viewLayer.getBlockState().items) {
                if (xItemData != null && xItemData.getRuleCounts() != null) {
                    // Rule counts accumulate across items in one map: a later item's count for the
                    // same rule id overwrites the earlier one, and each item's products are
                    // matched against counts from that item and every item before it.
                    this.viewLayer.getBlockState().selectedAmounts.putAll(xItemData.getRuleCounts());
                    for (XProductListItem xProductListItem : xItemData.products) {
                        // A product whose rule id has a count takes that amount and joins
                        // selectedProducts; a product without one keeps its amount and is not
                        // selected.
                        if (xProductListItem != null && this.viewLayer.getBlockState().selectedAmounts.containsKey(xProductListItem.getRuleId())) {
                            xProductListItem.setAmount(this.viewLayer.getBlockState().selectedAmounts.get(xProductListItem.getRuleId()).intValue());
                            this.viewLayer.getBlockState().selectedProducts.add(xProductListItem);
                        }
                    }
                }
            }
        }
        if (!CollectionUtils2.isEmpty(list)) {
            for (XProductInfo.CategoryItem categoryItem : list) {
                if (!CollectionUtils2.isEmpty(categoryItem.products)) {
                    ArrayList arrayList = new ArrayList();
                    for (List<XProductInfo.ProductItem> productItems : categoryItem.products) {
                        if (!CollectionUtils2.isEmpty(productItems)) {
                            for (XProductInfo.ProductItem productItem : productItems) {
                                // Only product names found in the model's xProductItems are kept;
                                // other names are dropped from categoryProducts.
                                if (this.viewLayer.getBlockState().getData().xProductItems.containsKey(productItem.name)) {
                                    XProductListItem originalItem = this.viewLayer.getBlockState().getData().xProductItems.get(productItem.name);
                                    XProductListItem copiedItem;
                                    // The model entry serves as a template and is copied field by
                                    // field, so setting a per-category count below does not change
                                    // the shared entry that other categories and passengers with
                                    // the same product name also read.
                                    if (PatchProxy.isSupport(new Object[]{originalItem}, this, quickRedirect, false, "9430f266ee58c840450a595d2f9d60da", 4611686018427387904L, new Class[]{XProductListItem.class}, XProductListItem.class)) {
                                        copiedItem = (XProductListItem) PatchProxy.accessDispatch(new Object[]{originalItem}, this, quickRedirect, false, "9430f266ee58c840450a595d2f9d60da", new Class[]{XProductListItem.class}, XProductListItem.class);
                                    } else {
                                        copiedItem = new XProductListItem();
                                        copiedItem.setRuleId(originalItem.getRuleId());
                                        copiedItem.setInventoryId(originalItem.getInventoryId());
                                        copiedItem.setRestInventory(originalItem.getRestInventory());
                                        copiedItem.setAssemblyMethod(originalItem.getAssemblyMethod());
                                        copiedItem.setName(originalItem.getName());
                                        copiedItem.setPrice(originalItem.getPrice());
                                        copiedItem.setOriginalPrice(originalItem.getOriginalPrice());
                                        copiedItem.setProfitPrice(originalItem.getProfitPrice());
                                        copiedItem.setCategoryId(originalItem.getCategoryId());
                                        copiedItem.setReverseCaption(originalItem.getReverseCaption());
                                        copiedItem.setDiscountScope(originalItem.getDiscountScope());
                                        copiedItem.setPackageProduct(originalItem.isPackageProduct());
                                        copiedItem.setShortDesc(originalItem.getShortDesc());
                                        copiedItem.setAmount(originalItem.getAmount());
                                    }
                                    // The count from the category replaces the amount copied from
                                    // the template.
                                    copiedItem.setAmount(productItem.count);
                                    arrayList.add(copiedItem);
                                }
                            }
                        }
                    }
                    // Keyed by category name, so a later category with the same name replaces the
                    // earlier list; a category with no products gets no entry.
                    this.viewLayer.getBlockState().categoryProducts.put(categoryItem.categoryName, arrayList);
                }
            }
        }
        this.viewLayer.getBlockState().notifyChanged(1);
        // Each passenger carries its chosen products into the order.
        this.viewLayer.getBlockState().applyEventPassengers();
        // Publishes the state's own selectedProducts list after every collection has been rebuilt,
        // so receivers see this pass's amounts.
        publish("AIRLINE_X_FOR_PRICE_SHOW_EVENT", this.viewLayer.getBlockState().selectedProducts);
    }
}
