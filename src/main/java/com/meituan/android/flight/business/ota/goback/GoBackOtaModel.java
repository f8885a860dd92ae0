/*
 * Holds the offer list shared by GoBackOtaBlock, which writes it, and GoBackOtaInfoBlock, which
 * reads it.
 */
package com.meituan.android.flight.business.ota.goback;

import com.meituan.android.flight.nethawk.bean.PjOtaListVo;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlockState;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 往返ota详情的model
 */
public class GoBackOtaModel extends RipperBlockState {

    public static ChangeQuickRedirect patchRedirect;
    /**
     * Null until the first go_back_ota_detail list event, and replaced on each later one.
     * GoBackOtaInfoBlock binds the legs only once this is set.
     */
    PjOtaListVo otaListVo;

    public GoBackOtaModel() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "dc2f5092e0e07c8381323bd09f8f30bf", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "dc2f5092e0e07c8381323bd09f8f30bf", new Class[0], Void.TYPE);
        }
    }
}
