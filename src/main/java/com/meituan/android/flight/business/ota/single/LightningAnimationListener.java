/*
 * Starts a view holder's lightning sweep when an Animation it listens to ends, first setting the
 * sweep's duration to 2000 ms. The sweep's animator starts only if the LightningView has one and
 * has not been started yet, so repeated end callbacks do not restart it.
 */
package com.meituan.android.flight.business.ota.single;

import android.view.animation.Animation;

import com.meituan.android.flight.views.LightningView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LightningAnimationListener implements Animation.AnimationListener {
    public static ChangeQuickRedirect changeRedirect;
    public final FlightOtaDetailAdapter adapter;
    public final FlightOtaDetailAdapter.NormalViewHolder holder;

    public LightningAnimationListener(FlightOtaDetailAdapter flightOtaDetailAdapter, FlightOtaDetailAdapter.NormalViewHolder normalViewHolder) {
        this.adapter = flightOtaDetailAdapter;
        this.holder = normalViewHolder;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        if (PatchProxy.isSupport(new Object[]{animation}, this, changeRedirect, false, "049698e4f184e23551c78390b3b29c76", 4611686018427387904L, new Class[]{Animation.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{animation}, this, changeRedirect, false, "049698e4f184e23551c78390b3b29c76", new Class[]{Animation.class}, Void.TYPE);
            return;
        }
        // The duration is set on every end callback, even when the sweep is already running.
        this.holder.lightningView.setDuration(2000L);
        // Start the lightning sweep once, if it is not already running
        LightningView lightningView = this.holder.lightningView;
        if (PatchProxy.isSupport(new Object[0], lightningView, LightningView.changeQuickRedirect, false, "12971b65cf823a7e3347a53f551c5751", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], lightningView, LightningView.changeQuickRedirect, false, "12971b65cf823a7e3347a53f551c5751", new Class[0], Void.TYPE);
        } else if (!lightningView.started && lightningView.animator != null) {
            lightningView.started = true;
            lightningView.animator.start();
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
