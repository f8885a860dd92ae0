/*
 * Keeps the state of the X product block. setData takes the full product list, collects the
 * checked items, rebuilds the price summary through updateSummary, and stores the passenger count
 * and the pre-first-price switch. The mode totals in the summary depend on getAssemblyMode, which
 * looks at all products, while the sums run only over the selected ones. The click listeners flip
 * items and set actionFlag on this object, and getAllProducts and getSummary return null while
 * getData() is null.
 */
package com.meituan.android.flight.business.submitorder.xproduct.viewmodel;

import android.text.TextUtils;
import com.meituan.android.flight.model.bean.pricecheck.XProductListItem;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlockState;
import com.meituan.android.trafficayers.utils.CollectionUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class XProductViewModel extends RipperBlockState<XProductCheckData> {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Holds the checked items last passed to updateSummary, and the same list is also stored in
     * summary.products.
     */
    public List<XProductListItem> selectedProducts;
    /**
     * The number of passengers in the latest non-null data, or 0 when that list is null or empty.
     */
    public int passengerCount;
    /**
     * Created on the first updateSummary that runs with data present and mutated in place
     * afterwards, so a reference taken from getSummary sees later updates.
     */
    private XProductSummary summary;
    /**
     * True only when the data's enablePreFirstPrice equals 1. XProductLayoutListener skips the
     * delayed first animation when this is true.
     */
    public boolean preFirstPriceEnabled;
    /**
     * The product list from the latest non-null data, which may be null if that data held none.
     */
    private List<XProductListItem> allProducts;

    public XProductViewModel() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "d01db59a6c8e5f33d6a0cbe6cc5d5efa", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "d01db59a6c8e5f33d6a0cbe6cc5d5efa", new Class[0], Void.TYPE);
            return;
        }
        this.passengerCount = 0;
    }

    public final List<XProductListItem> getAllProducts() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "c154a71c1b33c1e210b4d89a0c795e62", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "c154a71c1b33c1e210b4d89a0c795e62", new Class[0], List.class);
        } else if (getData() == null) {
            return null;
        } else {
            // With data present but no product list, a new empty list is stored and returned.
            // Later calls get that same list, and getAssemblyMode still sees it as empty and
            // returns -1.
            if (this.allProducts == null) {
                this.allProducts = new ArrayList<>();
            }
            return this.allProducts;
        }
    }

    /**
     * Recomputes every summary field from the given list. While getData() is null it does nothing,
     * so not even the selected list is stored.
     */
    public final void updateSummary(List<XProductListItem> selected, boolean checked) {
        if (PatchProxy.isSupport(new Object[]{selected, new Byte(checked ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "73f953b3c0c7b430756a512b02f0bfde", 4611686018427387904L, new Class[]{List.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{selected, new Byte(checked ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "73f953b3c0c7b430756a512b02f0bfde", new Class[]{List.class, Boolean.TYPE}, Void.TYPE);
        } else if (getData() != null) {
            this.selectedProducts = selected;
            if (this.summary == null) {
                this.summary = new XProductSummary();
            }
            // The mode comes from all products rather than the selected ones, so which of the two
            // mode prices is filled follows the whole list.
            this.summary.assemblyMode = getAssemblyMode();
            this.summary.products = this.selectedProducts;
            this.summary.profitTotal = sumProfitPrice(this.selectedProducts);
            // At most one of the two mode totals can be non-zero. For example, if every product
            // uses method 1 and the selected prices are 30 and 20, the mode is 1, firstModePrice
            // is 0 and secondModePrice is 50. With no products the mode is -1, which leaves both
            // totals at 0.
            this.summary.firstModePrice = sumPriceForMode(0, this.selectedProducts);
            this.summary.secondModePrice = sumPriceForMode(1, this.selectedProducts);
            this.summary.checked = checked;
        }
    }

    /**
     * Adds getProfitPrice of each non-null item, and a null or empty list gives 0.
     */
    private int sumProfitPrice(List<XProductListItem> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, patchRedirect, false, "477babfaec5848bf2a6e497cd5241633", 4611686018427387904L, new Class[]{List.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{list}, this, patchRedirect, false, "477babfaec5848bf2a6e497cd5241633", new Class[]{List.class}, Integer.TYPE)).intValue();
        }
        int i = 0;
        if (!CollectionUtils.isEmpty(list)) {
            for (XProductListItem next : list) {
                if (next != null) {
                    i += next.getProfitPrice();
                }
            }
        }
        return i;
    }

    // Sums the prices only when the products use the given assembly mode
    private int sumPriceForMode(int mode, List<XProductListItem> products) {
        if (PatchProxy.isSupport(new Object[]{new Integer(mode), products}, this, patchRedirect, false, "a30ed01055915c7156b4233890d9c0b2", 4611686018427387904L, new Class[]{Integer.TYPE, List.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(mode), products}, this, patchRedirect, false, "a30ed01055915c7156b4233890d9c0b2", new Class[]{Integer.TYPE, List.class}, Integer.TYPE)).intValue();
        }
        int total = 0;
        // The mode is checked first, so a mismatched mode returns 0 without reading the list, and
        // null items are skipped.
        if (getAssemblyMode() == mode && !CollectionUtils.isEmpty(products)) {
            for (XProductListItem next : products) {
                if (next != null) {
                    total += next.getPrice();
                }
            }
        }
        return total;
    }

    // -1 without products, 0 if any product uses assembly method 0, else 1
    public final int getAssemblyMode() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "f69e349776c9dc1afbf2e9b7f5eb417d", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "f69e349776c9dc1afbf2e9b7f5eb417d", new Class[0], Integer.TYPE)).intValue();
        } else if (CollectionUtils.isEmpty(this.allProducts)) {
            return -1;
        } else {
            // A single item with method 0 is enough to return 0. Null items are skipped, so a list
            // holding only nulls gives 1.
            for (XProductListItem next : this.allProducts) {
                if (next != null && next.getAssemblyMethod() == 0) {
                    return 0;
                }
            }
            return 1;
        }
    }

    public final XProductSummary getSummary() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "e64a13e66de41ea0d5ed3c6d59b962e9", 4611686018427387904L, new Class[0], XProductSummary.class)) {
            return (XProductSummary) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "e64a13e66de41ea0d5ed3c6d59b962e9", new Class[0], XProductSummary.class);
        } else if (getData() == null) {
            return null;
        } else {
            return this.summary;
        }
    }

    @Override
    public final void setData(XProductCheckData xProductCheckData) {
        // Becomes true only for enablePreFirstPrice == 1, so 0, 2 or any other value leaves the
        // switch off.
        boolean preFirstPriceEnabled = false;
        if (PatchProxy.isSupport(new Object[]{xProductCheckData}, this, patchRedirect, false, "a1e83d04a7cdff9c99baf4681c4a1d4d", 4611686018427387904L, new Class[]{XProductCheckData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{xProductCheckData}, this, patchRedirect, false, "a1e83d04a7cdff9c99baf4681c4a1d4d", new Class[]{XProductCheckData.class}, Void.TYPE);
            return;
        }
        // The data is handed to the base class first, and updateSummary below checks getData()
        // before it fills anything.
        super.setData(xProductCheckData);
        // A null argument still reaches the base class, but it leaves this class's fields,
        // including allProducts and the summary, as they were.
        if (xProductCheckData != null) {
            // allProducts must be set before updateSummary runs, because getAssemblyMode reads it
            // to pick which mode total gets filled.
            this.allProducts = xProductCheckData.products;
            ArrayList checkedItems = new ArrayList();
            if (!CollectionUtils.isEmpty(this.allProducts)) {
                for (XProductListItem next : this.allProducts) {
                    if (next != null && next.isCheck()) {
                        checkedItems.add(next);
                    }
                }
            }
            // Each new data set resets the summary's checked flag to false, whatever the items'
            // check states are.
            updateSummary(checkedItems, false);
            if (CollectionUtils.isEmpty(xProductCheckData.passengers)) {
                this.passengerCount = 0;
            } else {
                this.passengerCount = xProductCheckData.passengers.size();
            }
            if (xProductCheckData.enablePreFirstPrice == 1) {
                preFirstPriceEnabled = true;
            }
            this.preFirstPriceEnabled = preFirstPriceEnabled;
        }
    }

    /** Copies bought of each product: one per passenger. */
    public final int getBuyNum() {
        return this.passengerCount;
    }

    /** Sets the check state of the products with this rule id. */
    public final void setChecked(String ruleId, boolean checked) {
        // Every item whose rule id matches is changed, not just the first. TextUtils.equals treats
        // two nulls as equal, so a null ruleId matches items that have no rule id. The summary is
        // not recomputed here.
        if (!CollectionUtils.isEmpty(this.allProducts)) {
            for (XProductListItem next : this.allProducts) {
                if (next != null && TextUtils.equals(next.getRuleId(), ruleId)) {
                    next.setCheck(checked);
                }
            }
        }
    }

    /**
     * A snapshot of the selected products and their totals, built by updateSummary, in which
     * assemblyMode is -1, 0 or 1 as returned by getAssemblyMode.
     */
    public static class XProductSummary implements Serializable {
        public List<XProductListItem> products;
        /**
         * Taken from updateSummary's second argument, and setData always passes false.
         */
        public boolean checked;
        public int assemblyMode;
        /**
         * The sum of getProfitPrice over the selected products.
         */
        public int profitTotal;
        /**
         * The sum of selected prices when assemblyMode is 0, and 0 otherwise. secondModePrice does
         * the same for mode 1.
         */
        public int firstModePrice;
        public int secondModePrice;
    }
}
