/*
 * Holds the state of the OTA list block: the result list kept as the base class data, a status
 * code that the block maps to loading (0), list (1), error (2) or empty (3), a refresh timestamp,
 * and flight and detail-page data.
 */
package com.meituan.android.flight.business.ota.single.block.ota;

import com.meituan.android.flight.model.bean.ota.NewOtaListResult;
import com.meituan.android.flight.model.bean.ota.OtaDetailPageData;
import com.meituan.android.flight.model.bean.ota.OtaFlightInfo;
import com.meituan.android.time.TimeUtils;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlockState;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class OtaListModel extends RipperBlockState<NewOtaListResult> {
    public static ChangeQuickRedirect patchRedirect; // Robust

    /**
     * Stays 0 until updateRefreshTime stamps it with the current time from TimeUtils.
     */
    public long refreshTime;

    public OtaFlightInfo flightInfo;

    public OtaDetailPageData detailPageData;

    /**
     * Package-private. The list block reads it to choose which view to show and resets it to 0 on
     * retry.
     */
    int status;

    public OtaListModel() {

        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "2d2b122e029b42f91f2ec9fc4f7a5c56", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "2d2b122e029b42f91f2ec9fc4f7a5c56", new Class[0], Void.TYPE);
            return;
        }
        refreshTime = 0;
        flightInfo = null;
        status = 0;
    }

    /**
     * Only stores the result. Status is not touched, so the list is shown only after status is
     * also set to 1.
     */
    public final void setResult(NewOtaListResult result) {
        setData(result);
    }

    public final void updateRefreshTime() {

        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "66ffe6ed89e32aadd6ddca87272a3070", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "66ffe6ed89e32aadd6ddca87272a3070", new Class[0], void.class);
            return;
        }
        refreshTime = TimeUtils.currentTimeMillis();
    }

    /**
     * Returns false whenever there is no result, so the empty view then uses the non-military
     * text.
     */
    public final boolean isMilitary() {

        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "9975d1286d1fb8f29eb957ffde5fd454", 4611686018427387904L, new Class[0], boolean.class)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "9975d1286d1fb8f29eb957ffde5fd454", new Class[0], boolean.class);
        }
        if (getData() != null &&
                getData().isMilitaryResult()) {
            return true;
        } else {
            return false;
        }
    }
}
