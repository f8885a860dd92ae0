/*
 * Holds the bottom bar's shared data. The block's event handlers write detail and itemInfo, and
 * the view reads them while binding. The block also reads them when it builds the activity result.
 */
package com.meituan.android.flight.business.ota.single.detail.block.bottom;

import com.meituan.android.flight.model.bean.ota.NewOtaDetail;
import com.meituan.android.flight.model.bean.ota.NewOtaListResult;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlockState;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class OtaBottomState extends RipperBlockState {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until an OTA_REQUEST_KEY or BOTTOM_VIEW_UPDATE event delivers a NewOtaDetail.
     */
    NewOtaDetail detail;
    /**
     * Set from the OtaDetailHolder of the OTA_INIT_PAGE_DATA event, and also used as a fallback
     * source for the remaining-ticket count.
     */
    NewOtaListResult.OtaItemInfo itemInfo;

    public OtaBottomState() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5cc89781e66d1419ea251a9590dd371e", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5cc89781e66d1419ea251a9590dd371e", new Class[0], Void.TYPE);
        }
    }

    public boolean isMilitaryOrder() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6be417867c1a0454849d073dbb0b6b60", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6be417867c1a0454849d073dbb0b6b60", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // A missing detail yields false instead of failing, so the result intent can always carry
        // the flag.
        return this.detail != null && this.detail.isMilitaryResult();
    }
}
