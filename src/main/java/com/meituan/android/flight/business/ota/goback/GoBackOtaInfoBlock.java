/*
 * Shows the details of both legs of a round-trip offer in a FlightGoBackOtaDetailBlock view,
 * backed by a GoBackOtaModel. createView inflates the view and tags it with page and cell names
 * through PageJumpUtils. bindView fills in the two legs once the model holds a list. getModel
 * lazily creates the model that GoBackOtaBlock writes the list into. The legs are fixed at
 * construction; the model's list only decides whether they are shown.
 */
package com.meituan.android.flight.business.ota.goback;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.flight.R;
import com.meituan.android.flight.model.bean.ota.OtaFlightInfo;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlockState;
import com.meituan.android.trafficayers.base.ripper.block.RipperViewBlock;
import com.meituan.android.trafficayers.utils.PageJumpUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 往返ota详情的block
 */
public final class GoBackOtaInfoBlock extends RipperViewBlock<GoBackOtaModel> {
    public static ChangeQuickRedirect patchRedirect;
    private OtaFlightInfo goInfo;
    private OtaFlightInfo backInfo;
    /**
     * Set by createView and used by bindView, so createView must run first.
     */
    private FlightGoBackOtaDetailBlock detailBlock;

    public GoBackOtaInfoBlock(Context context, OtaFlightInfo goInfo, OtaFlightInfo backInfo) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, goInfo, backInfo}, this, patchRedirect, false, "3060d7f1e766a20178e10af3c86a832f", 6917529027641081856L, new Class[]{Context.class, OtaFlightInfo.class, OtaFlightInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, goInfo, backInfo}, this, patchRedirect, false, "3060d7f1e766a20178e10af3c86a832f", new Class[]{Context.class, OtaFlightInfo.class, OtaFlightInfo.class}, Void.TYPE);
            return;
        }
        this.goInfo = goInfo;
        this.backInfo = backInfo;
    }

    @Override
    public final View createView(Bundle viewCache, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{viewCache, parent}, this, patchRedirect, false, "b372bbe5512fe15e9d15d82840e235dc", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{viewCache, parent}, this, patchRedirect, false, "b372bbe5512fe15e9d15d82840e235dc", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // The layout's root must be a FlightGoBackOtaDetailBlock, or this cast throws
        // ClassCastException; it is inflated without a parent.
        detailBlock = (FlightGoBackOtaDetailBlock) View.inflate(super.context, R.layout.trip_flight_layout_goback_detail_view, null);
        PageJumpUtils.bindPageTag(detailBlock, "flight", super.context, "OTADetailPage", "InfoCell");
        return detailBlock;
    }

    @Override
    public final void bindView(View rootView, Bundle pageCache, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{rootView, pageCache, parent}, this, patchRedirect, false, "209bc245d475fa113479f737e85b39c2", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{rootView, pageCache, parent}, this, patchRedirect, false, "209bc245d475fa113479f737e85b39c2", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        super.bindView(rootView, pageCache, parent);
        // Until a PjOtaListVo has been stored, the legs stay unbound; only the list's presence is
        // checked, not its contents.
        if(getModel().otaListVo != null) {
            detailBlock.setGoData(goInfo);
            detailBlock.setBackData(backInfo);
        }
    }

    @Override
    public final RipperBlockState getBlockState() {
        // Returns the same model getModel creates, so the framework and the event handler see one
        // state object.
        return getModel();
    }

    public final GoBackOtaModel getModel() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "2963526a5c8cf2dc7f4835395f13200e", 4611686018427387904L, new Class[0], GoBackOtaModel.class)) {
            return (GoBackOtaModel) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "2963526a5c8cf2dc7f4835395f13200e", new Class[0], GoBackOtaModel.class);
        }
        // Created on first use and reused afterwards, so GoBackOtaBlock's event handler and this
        // view share one instance.
        if (blockState == null) {
            blockState = new GoBackOtaModel();
        }
        return blockState;
    }
}
