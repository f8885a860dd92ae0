/*
 * Holds the display data for one extra-product row: title, source products, grouped product items
 * with their counts or checked state, hint and tip text, and the selected index. XItemView reads
 * it to draw the row and hands it back through ItemSelectionListener on a tap. getRuleCounts turns
 * the groups into per-name totals that the row's summary text uses.
 */
package com.meituan.android.flight.business.submitorder.airlinexproduct.itemview;

import android.support.v4.util.ArrayMap;

import com.meituan.android.flight.business.submitorder.airlinexproduct.xproduct.XProductInfo;
import com.meituan.android.flight.model.bean.pricecheck.XProductListItem;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;
import java.util.Map;

public final class XItemData {
    public static ChangeQuickRedirect patchRedirect;
    public int position;

    /**
     * Reused by getRuleCounts: each call clears and refills this one map, so a map a caller kept
     * from an earlier call changes too.
     */
    private Map<String, Integer> ruleCounts;
    public String title;
    public List<XProductListItem> products;
    public List<List<XProductInfo.ProductItem>> productGroups;
    public String hint;
    public String tip;
    public int selectedIndex;

    /**
     * XItemView calls onItemSelected for a tap on the name view and onItemDeselected for a tap on
     * the content view.
     */
    public interface ItemSelectionListener {
        void onItemSelected(XItemData xItemData);

        void onItemDeselected(XItemData xItemData);
    }

    public XItemData() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "033eaa8f266c5d0bd70c537803a2796d", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "033eaa8f266c5d0bd70c537803a2796d", new Class[0], Void.TYPE);
        } else {
            // tip starts as an empty string; the other text fields start null.
            this.tip = "";
        }
    }

    // Sums the counts per name over all groups; a checked item counts as one
    public final Map<String, Integer> getRuleCounts() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "4771c1a765bf403bf465d696f85ef398", 4611686018427387904L, new Class[0], Map.class)) {
            return (Map) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "4771c1a765bf403bf465d696f85ef398", new Class[0], Map.class);
        } else if (CollectionUtils2.isEmpty(this.productGroups) || CollectionUtils2.isEmpty(this.products)) {
            return null;
        } else {
            if (this.ruleCounts == null) {
                this.ruleCounts = new ArrayMap<>();
            } else {
                this.ruleCounts.clear();
            }
            for (List<XProductInfo.ProductItem> list : this.productGroups) {
                if (!CollectionUtils2.isEmpty(list)) {
                    for (XProductInfo.ProductItem productItem : list) {
                        if (productItem != null) {
                            // Worked example: groups [[A checked, count 3], [A count 2, B count
                            // 0]] give A = 1 + 2 = 3 and B = 0, since a checked item ignores its
                            // count; null items and empty groups add nothing.
                            int i = productItem.checked ? 1 : productItem.count;
                            if (this.ruleCounts.containsKey(productItem.name)) {
                                this.ruleCounts.put(productItem.name, Integer.valueOf(this.ruleCounts.get(productItem.name).intValue() + i));
                            } else {
                                this.ruleCounts.put(productItem.name, Integer.valueOf(i));
                            }
                        }
                    }
                }
            }
            return this.ruleCounts;
        }
    }
}
