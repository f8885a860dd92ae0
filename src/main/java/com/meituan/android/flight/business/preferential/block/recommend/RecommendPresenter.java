/*
 * Feeds recommended flights from a fetch result into a RecommendBlock2 view. The constructor
 * creates that view and links it back to this presenter. After attach, each PAGE_RECOMMEND_FETCH
 * event replaces the state's flights with the result's recommend list, resets currentIndex to 0
 * and notifies the state. refresh notifies the state again without new data, then dispatches an
 * event with an empty key. The constructor, onAttach, the callback and refresh each defer to a
 * PatchProxy patch when one is present.
 */
package com.meituan.android.flight.business.preferential.block.recommend;

import android.content.Context;

import com.meituan.android.flight.model.bean.preferential.PreferentialInfoResult;
import com.meituan.android.trafficayers.base.ripper.block.RipperPresenterBlock;
import com.meituan.android.trafficayers.base.ripper.convert.RipperConverter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RecommendPresenter extends RipperPresenterBlock<RecommendBlock2> {
    public static ChangeQuickRedirect quickRedirect;

    public RecommendPresenter(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this,
                quickRedirect, false, "5bee4999bc6df6ecb91ee90cb3c90c4a",
                6917529027641081856L, new Class[]{Context.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context},
                    this, quickRedirect, false,
                    "5bee4999bc6df6ecb91ee90cb3c90c4a",
                    new Class[]{Context.class}, void.class);
            return;
        }
        // The view must be set before onAttach, because both the subscription and refresh write
        // through view.getState().
        this.view = new RecommendBlock2(context);
        this.view.presenter = this;
    }

    public final RipperConverter createConverter() {
        // Returns null, so no converter is used; data reaches the state through the subscription.
        return null;
    }

    @Override
    public final void onAttach(com.meituan.android.hplus.ripper.block.RipperBlock aRipperBlock) {
        if (PatchProxy.isSupport(new Object[]{aRipperBlock}, this, quickRedirect, false, "50c21803f1d27762104d2af1af440ae6", 4611686018427387904L, new Class[]{com.meituan.android.hplus.ripper.block.RipperBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{aRipperBlock}, this, quickRedirect, false, "50c21803f1d27762104d2af1af440ae6", new Class[]{com.meituan.android.hplus.ripper.block.RipperBlock.class}, Void.TYPE);
        } else {
            super.onAttach(aRipperBlock);
            // Subscribes for Object rather than PreferentialInfoResult, so the payload must be a
            // PreferentialInfoResult or null, since it is cast without a type check.
            subscribe("PAGE_RECOMMEND_FETCH", Object.class, new rx.functions.Action1<Object>() {
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public final void call(Object payload) {
                    if (PatchProxy.isSupport(new Object[]{payload}, this, quickRedirect, false, "bf8a19cf358f32f1b9ade11a31b7542f", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{payload}, this, quickRedirect, false, "bf8a19cf358f32f1b9ade11a31b7542f", new Class[]{Object.class}, Void.TYPE);
                        return;
                    }
                    // Casting null is allowed, so a null payload reaches the check below and sets
                    // flights to null.
                    PreferentialInfoResult preferentialInfoResult = (PreferentialInfoResult) payload;
                    RecommendPresenter.this.view.getState().flights = payload == null ? null : preferentialInfoResult.getRecommend();
                    // currentIndex is reset to 0 on every fetch, including a null one, before the
                    // notification below.
                    RecommendPresenter.this.view.getState().currentIndex = 0;
                    RecommendPresenter.this.view.getState().notifyChanged(65535);
                }
            });
        }
    }

    public final void refresh() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "4c1e5e6850e161dc756352391cb8994e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "4c1e5e6850e161dc756352391cb8994e", new Class[0], Void.TYPE);
            return;
        }
        // Notifies with the current flights and index unchanged, then dispatches with an empty
        // key, a null payload and this block's presenter as the third argument.
        this.view.getState().notifyChanged(65535);
        getPresenter().dispatch("", null, this.presenter);
    }
}
