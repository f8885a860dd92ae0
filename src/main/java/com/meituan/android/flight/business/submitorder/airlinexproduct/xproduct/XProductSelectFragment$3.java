/*
 * Click handler for the right product list that toggles single items. A click on a ProductItem of
 * view type 15 or 500 flips that item's checked state in the current product group and first
 * clears every item sharing its itemId. The list is then redrawn and an analytics event is sent.
 * Clicks on other view types, on non-ProductItem data or on an empty group change nothing.
 */
package com.meituan.android.flight.business.submitorder.airlinexproduct.xproduct;

import android.view.View;

import com.meituan.android.flight.reuse.adapter.BaseViewHolderAdapter;
import com.meituan.android.trafficayers.utils.AnalyticsUtils;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class XProductSelectFragment$3 implements BaseViewHolderAdapter.OnItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final XProductSelectFragment fragment;

    public XProductSelectFragment$3(XProductSelectFragment target) {
        this.fragment = target;
    }

    public final void onClick(View view, Object data, int position) {
        if (PatchProxy.isSupport(new Object[]{view, data, position}, this, changeQuickRedirect, false, "55b4d142e1ac47f693d55f6bf0b44d1a", 4611686018427387904L, new Class[]{View.class, Object.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, data, position}, this, changeQuickRedirect, false, "55b4d142e1ac47f693d55f6bf0b44d1a", new Class[]{View.class, Object.class, Integer.TYPE}, Void.TYPE);
        } else {
            if (data instanceof XProductInfo.ProductItem) {
                XProductInfo.ProductItem item = (XProductInfo.ProductItem)data;
                // Only these two view types are toggled here; every other type falls through and
                // the click is ignored.
                if (item.viewType == 15 || item.viewType == 500) {
                    // The group is taken from productData.selectedIndex, the same group
                    // initRightContent gave to the right adapter, so position indexes the list the
                    // user sees.
                    List<XProductInfo.ProductItem> productGroup = XProductSelectFragment.getProductData(this.fragment).getProductGroup(XProductSelectFragment.getProductData(this.fragment).selectedIndex);
                    if (!CollectionUtils2.isEmpty(productGroup)) {
                        // The old state is read before the loop, because the loop also clears the
                        // clicked item itself, which shares its own id. For example, a checked
                        // item ends unchecked with count 0, while an unchecked one ends checked
                        // with count 1.
                        boolean checked = productGroup.get(position).checked;

                        // Items are ordered by id; clear every item that shares the clicked item's id.
                        for (XProductInfo.ProductItem itemTmp : productGroup) {
                            if (itemTmp.itemId > item.itemId) {
                                break;
                            }

                            if (itemTmp.itemId == item.itemId) {
                                itemTmp.checked = false;
                                itemTmp.count = 0;
                            }
                        }

                        productGroup.get(position).checked = !checked;
                        // count mirrors checked: 1 when checked and 0 otherwise, so these items
                        // never carry a count above one.
                        productGroup.get(position).count = productGroup.get(position).checked ? 1 : 0;
                        XProductSelectFragment.getRightAdapter(this.fragment).notifyDataSetChanged();
                        AnalyticsUtils.report("b_h2udylvq", "逾重行李选择页", "点击增减逾重行李数量");
                        return;
                    }
                }
            }

        }
    }
}
