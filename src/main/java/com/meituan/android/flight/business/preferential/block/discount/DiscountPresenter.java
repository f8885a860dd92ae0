/*
 * Feeds fetched preferential results into the discount view. The constructor builds its
 * DiscountView and links that view back to this presenter, so clicks can reach it. Once attached,
 * the presenter listens for PAGE_DISCOUNT_FETCH, copies the discounted flights into the view's
 * model and notifies the model. Most methods first ask PatchProxy whether a patch takes over the
 * call, and if one does, only the patch runs.
 */
package com.meituan.android.flight.business.preferential.block.discount;

import android.content.Context;

import com.meituan.android.flight.model.bean.preferential.PreferentialInfoResult;
import com.meituan.android.trafficayers.base.ripper.block.RipperPresenterBlock;
import com.meituan.android.trafficayers.base.ripper.convert.RipperConverter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DiscountPresenter extends RipperPresenterBlock<DiscountView> {
    public static ChangeQuickRedirect quickRedirect;

    public DiscountPresenter(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this,
                quickRedirect, false, "8a1f9418cd3d1e89f390d34855afd15b",
                6917529027641081856L, new Class[]{Context.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context},
                    this, quickRedirect, false,
                    "8a1f9418cd3d1e89f390d34855afd15b",
                    new Class[]{Context.class}, void.class);
            return;
        }
        // The view must exist before onAttach runs, because the subscription writes into
        // view.getViewModel().
        this.view = new DiscountView(context);
        this.view.presenter = this;
    }

    public final RipperConverter createConverter() {
        // Returns null, so no converter is set up. The view's flights are filled only by the
        // subscription in onAttach.
        return null;
    }

    @Override
    public final void onAttach(com.meituan.android.hplus.ripper.block.RipperBlock aRipperBlock) {
        if (PatchProxy.isSupport(new Object[]{aRipperBlock}, this, quickRedirect, false, "9ece1e17683ef66366b93e63d5368ea6", 4611686018427387904L, new Class[]{com.meituan.android.hplus.ripper.block.RipperBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{aRipperBlock}, this, quickRedirect, false, "9ece1e17683ef66366b93e63d5368ea6", new Class[]{com.meituan.android.hplus.ripper.block.RipperBlock.class}, Void.TYPE);
        } else {
            super.onAttach(aRipperBlock);
            subscribe("PAGE_DISCOUNT_FETCH", PreferentialInfoResult.class, new rx.functions.Action1<PreferentialInfoResult>() {
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public final void call(PreferentialInfoResult preferentialInfoResult) {
                    if (PatchProxy.isSupport(new Object[]{preferentialInfoResult}, this, quickRedirect, false, "b444191e329503f962349978273a0d8b", 4611686018427387904L, new Class[]{PreferentialInfoResult.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{preferentialInfoResult}, this, quickRedirect, false, "b444191e329503f962349978273a0d8b", new Class[]{PreferentialInfoResult.class}, Void.TYPE);
                        return;
                    }
                    // A null result sets flights to null. Otherwise the result's preferential list
                    // replaces the previous list rather than being merged with it.
                    DiscountPresenter.this.view.getViewModel().flights = preferentialInfoResult == null ? null : preferentialInfoResult.getPreferential();
                    // The model is updated before notifyChanged, so anything that reacts to the
                    // notification reads the new list.
                    DiscountPresenter.this.view.getViewModel().notifyChanged(65535);
                }
            });
        }
    }
}
