/*
 * Clears the extra products when a reload is requested: only a non-null true payload calls
 * removeXProducts on the block state and triggers a full change notification with 65535, while a
 * false or null payload leaves the state unchanged.
 */
package com.meituan.android.flight.business.submitorder.airlinexproduct;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

final class ReloadCheckResultAction implements Action1<Boolean> {
    public static ChangeQuickRedirect quickRedirect;
    private final AirlineXProductBlock2 block;

    ReloadCheckResultAction(AirlineXProductBlock2 airlineXProductBlock2) {
        this.block = airlineXProductBlock2;
    }

    @Override
    public final void call(Boolean reload) {
        if (PatchProxy.isSupport(new Object[]{reload}, this, quickRedirect, false, "6531df48594725b2f48cb11a785e2a71", 4611686018427387904L, new Class[]{Boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{reload}, this, quickRedirect, false, "6531df48594725b2f48cb11a785e2a71", new Class[]{Boolean.class}, Void.TYPE);
            return;
        }
        // Checking for null first avoids unboxing a null Boolean.
        if (reload != null && reload.booleanValue()) {
            this.block.viewLayer.getBlockState().removeXProducts();
            this.block.viewLayer.getBlockState().notifyChanged(65535);
        }
    }
}
