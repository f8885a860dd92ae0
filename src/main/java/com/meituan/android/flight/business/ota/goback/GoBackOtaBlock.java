/*
 * Links a GoBackOtaInfoBlock view to bus events, so the round-trip detail view gets the offer
 * list. The constructor builds the view block from the outbound and return legs and points its
 * parentBlock back here. onAttach subscribes to go_back_ota_detail. There, a PjOtaListVo payload
 * is stored in the view's GoBackOtaModel and a change is notified; any other payload is ignored.
 */
package com.meituan.android.flight.business.ota.goback;

import android.content.Context;

import com.meituan.android.flight.model.bean.ota.OtaFlightInfo;
import com.meituan.android.flight.nethawk.bean.PjOtaListVo;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlock;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class GoBackOtaBlock extends RipperBlock<GoBackOtaInfoBlock> {

    public static ChangeQuickRedirect patchRedirect;

    /**
     * Both legs go unchanged to the view block. That block keeps them for its own binding.
     */
    public GoBackOtaBlock( Context context, OtaFlightInfo goInfo, OtaFlightInfo backInfo) {
        super(context);
        // If PatchProxy reports a patch for this constructor, the patch runs instead and no view
        // block is built.
        if (PatchProxy.isSupport(new Object[]{context, goInfo, backInfo}, this, patchRedirect, false, "63b6ba8c254f0b6694ab7c7d885554d0", 6917529027641081856L, new Class[]{Context.class, OtaFlightInfo.class, OtaFlightInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, goInfo, backInfo}, this, patchRedirect, false, "63b6ba8c254f0b6694ab7c7d885554d0", new Class[]{Context.class, OtaFlightInfo.class, OtaFlightInfo.class}, Void.TYPE);
            return;
        }
        this.viewBlock = new GoBackOtaInfoBlock(context, goInfo, backInfo);
        this.viewBlock.parentBlock = this;
    }

    @Override
    public final void onAttach(com.meituan.android.hplus.ripper.block.RipperBlock parent) {
        if (PatchProxy.isSupport(new Object[]{parent}, this, patchRedirect, false, "0aaf2be62ccf9835506ce7ef01967249", 4611686018427387904L, new Class[]{com.meituan.android.hplus.ripper.block.RipperBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{parent}, this, patchRedirect, false, "0aaf2be62ccf9835506ce7ef01967249", new Class[]{com.meituan.android.hplus.ripper.block.RipperBlock.class}, Void.TYPE);
            return;
        }
        super.onAttach(parent);
        subscribe("go_back_ota_detail", Object.class, new Action1<Object>() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void call(Object event) {
                if (!PatchProxy.isSupport(new Object[]{event}, this, patchRedirect, false, "0e3a4603ed20ba1e944df5a26fa78f1f", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                    // A payload of any other type leaves the model and its listeners untouched.
                    if(event instanceof PjOtaListVo) {
                        viewBlock.getModel().otaListVo = (PjOtaListVo) event;
                        viewBlock.getModel().notifyChange(65535);
                    }
                    return;
                }
                PatchProxy.accessDispatch(new Object[]{event}, this, patchRedirect, false, "0e3a4603ed20ba1e944df5a26fa78f1f", new Class[]{Object.class}, Void.TYPE);
            }
        });
    }

}
