/*
 * Holds the discount block's state: the list of discounted flights that the view draws. The
 * constructor does nothing unless PatchProxy hands it to a patch.
 */
package com.meituan.android.flight.business.preferential.block.discount;

import com.meituan.android.flight.model.bean.preferential.PreferentialFlight;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlockState;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class DiscountModel extends RipperBlockState {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * The presenter replaces this list whole on each fetch. bindView hides the block whenever
     * CollectionUtils2.isEmpty reports it empty.
     */
    public List<PreferentialFlight> flights;

    public DiscountModel() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "6b0259bb249eaad4ef2a09a82f441d70", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "6b0259bb249eaad4ef2a09a82f441d70", new Class[0], Void.TYPE);
        }
    }
}
