/*
 * The state object shared by the round-trip fare block: the rows it lists, the page position
 * forwarded to the detail page, and the source type.
 */
package com.meituan.android.flight.business.ota.goback;

import com.meituan.android.flight.model.bean.goback.GoBackOtaItemInfo;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlockState;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class GoBackOtaModel2 extends RipperBlockState {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Package-private so the block can read it directly, both for its adapter and for tag-based
     * row lookups.
     */
    List<GoBackOtaItemInfo> itemList;
    /**
     * Copied into the detail page request as pageSource.
     */
    public int position;
    /** Where the round trip was found (the fragment's rtPjType), kept with the rows. */
    public int sourceType;

    public GoBackOtaModel2() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4f2b1b53b7865e21eee77e73fb4c6fe2", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4f2b1b53b7865e21eee77e73fb4c6fe2", new Class[0], Void.TYPE);
        }
    }
}
