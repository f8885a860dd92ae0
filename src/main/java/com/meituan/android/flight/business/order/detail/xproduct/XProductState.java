/*
 * Holds the latest order detail result for the X product list and derives the list of product
 * items from it. XProductBlock writes detailResult. getXProducts returns the result's product list
 * when a result is present, and the initial empty list before that.
 */
package com.meituan.android.flight.business.order.detail.xproduct;

import com.meituan.android.flight.model.bean.orderdetail.FlightOrderDetailResult;
import com.meituan.android.flight.model.bean.pricecheck.XProductListItem;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlockState;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class XProductState extends RipperBlockState {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Package-private and set directly by XProductBlock; it is null until the first result
     * arrives.
     */
    FlightOrderDetailResult detailResult;
    private List<XProductListItem> xProducts;

    public XProductState() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2ddf4e5688f819387b87d656dd14a43a", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2ddf4e5688f819387b87d656dd14a43a", new Class[0], Void.TYPE);
        } else {
            // Starting with an empty list lets the view treat "no result yet" the same as "no
            // products".
            this.xProducts = new ArrayList<>();
        }
    }

    public final List<XProductListItem> getXProducts() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c6d8df1b28d7357a20701039ff69e8b9", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c6d8df1b28d7357a20701039ff69e8b9", new Class[0], List.class);
        }
        // The list is re-read on every call. For example, after a new result arrives, the next
        // call returns that result's list and replaces the cached one.
        if (this.detailResult != null) {
            this.xProducts = this.detailResult.getxProduct();
        }
        return this.xProducts;
    }
}
