/*
 * Drives a FlightLoadingView from the container's own visibility. Making the container VISIBLE
 * starts the dot-radius animations, the arc sweep and an Rx interval ticker that feeds
 * ProgressTickAction. Any other visibility, and detaching from the window, calls reset on the
 * loading view to clear it and stop all of these. Animators are created on first show and reused
 * after that, while each show replaces any earlier ticker with a fresh one that has a new random
 * rate and slowdown point.
 */
package com.meituan.android.flight.views.loading;

import android.animation.ValueAnimator;
import android.widget.LinearLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FlightLoadingViewContainer extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FlightLoadingView flightLoadingView;

    @Override
    public void setVisibility(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "eb6cdee2bf7f207da8c3b3e7b8a31e78", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "eb6cdee2bf7f207da8c3b3e7b8a31e78", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        super.setVisibility(i);
        // A value of 0 is View.VISIBLE. GONE and INVISIBLE fall through to reset.
        if (i == 0) {
            FlightLoadingView loadingView = this.flightLoadingView;
            if (PatchProxy.isSupport(new Object[0], loadingView, FlightLoadingView.changeQuickRedirect, false, "b08cdaf22982fa3c5705d35412602af6", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], loadingView, FlightLoadingView.changeQuickRedirect, false, "b08cdaf22982fa3c5705d35412602af6", new Class[0], Void.TYPE);
                return;
            }
            if (PatchProxy.isSupport(new Object[0], loadingView, FlightLoadingView.changeQuickRedirect, false, "5dde19e713e13cbeda7d73ba561b66bd", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], loadingView, FlightLoadingView.changeQuickRedirect, false, "5dde19e713e13cbeda7d73ba561b66bd", new Class[0], Void.TYPE);
            } else {
                if (PatchProxy.isSupport(new Object[0], loadingView, FlightLoadingView.changeQuickRedirect, false, "3976586a88accb10add6b796236285c8", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], loadingView, FlightLoadingView.changeQuickRedirect, false, "3976586a88accb10add6b796236285c8", new Class[0], Void.TYPE);
                } else {
                    if (loadingView.outerRadiusAnimator == null) {
                        // ofInt with one value treats it as the end value, so the outer radius
                        // animates toward arcX and the inner one toward textOffset, both over 100
                        // ms.
                        loadingView.outerRadiusAnimator = ValueAnimator.ofInt(loadingView.arcX);
                        loadingView.outerRadiusAnimator.setDuration(100);
                        loadingView.outerRadiusAnimator.addUpdateListener(new FlightLoadingView.OuterRadiusUpdateListener(loadingView));
                    }
                    if (loadingView.innerRadiusAnimator == null) {
                        loadingView.innerRadiusAnimator = ValueAnimator.ofInt(loadingView.textOffset);
                        loadingView.innerRadiusAnimator.setDuration(100);
                        loadingView.innerRadiusAnimator.addUpdateListener(new FlightLoadingView.InnerRadiusUpdateListener(loadingView));
                    }
                }
                // start is outside the null checks, so showing the container again replays the
                // existing animators.
                loadingView.outerRadiusAnimator.start();
                loadingView.innerRadiusAnimator.start();
            }
            if (PatchProxy.isSupport(new Object[0], loadingView, FlightLoadingView.changeQuickRedirect, false, "a82b11ed6e256043df417691f21c4b64", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], loadingView, FlightLoadingView.changeQuickRedirect, false, "a82b11ed6e256043df417691f21c4b64", new Class[0], Void.TYPE);
            } else {
                if (PatchProxy.isSupport(new Object[0], loadingView, FlightLoadingView.changeQuickRedirect, false, "1e2bbaf458b4f40a62f3e3e8386a00be", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], loadingView, FlightLoadingView.changeQuickRedirect, false, "1e2bbaf458b4f40a62f3e3e8386a00be", new Class[0], Void.TYPE);
                } else if (loadingView.sweepAnimator == null) {
                    // The sweep runs from 0 to 120 degrees in 150 ms after a 35 ms delay, so the
                    // arc begins just after the dots start to grow.
                    loadingView.sweepAnimator = ValueAnimator.ofInt(0, 120);
                    loadingView.sweepAnimator.setDuration(150);
                    loadingView.sweepAnimator.setStartDelay(35);
                    loadingView.sweepAnimator.addUpdateListener(new FlightLoadingView.SweepAngleUpdateListener(loadingView));
                }
                loadingView.sweepAnimator.start();
            }
            if (PatchProxy.isSupport(new Object[0], loadingView, FlightLoadingView.changeQuickRedirect, false, "7c32e4ced5f160a44d9b9f6927d33729", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], loadingView, FlightLoadingView.changeQuickRedirect, false, "7c32e4ced5f160a44d9b9f6927d33729", new Class[0], Void.TYPE);
                return;
            }
            // Any earlier ticker is unsubscribed first, so two tickers never drive setProgress at
            // once.
            if (!(loadingView.progressSubscription == null || loadingView.progressSubscription.isUnsubscribed())) {
                loadingView.progressSubscription.unsubscribe();
            }
            // The tick period is 15 to 19 ms and slowdownStart is 65 to 74, so each show runs at a
            // slightly different pace. With period 17 and slowdownStart 70, the ticker reaches 99
            // after 911 ticks, about 15.6 s including the 120 ms delay.
            int interval = (int) (15.0d + (5.0d * Math.random()));
            int slowdownStart = (int) (65.0d + (10.0d * Math.random()));
            // The interval is subscribed on the io scheduler and observed on the main thread, so
            // setProgress and the cancellation at 99 run on the UI thread.
            loadingView.progressSubscription = Observable.interval(120L, interval, TimeUnit.MILLISECONDS).onBackpressureLatest().onBackpressureBuffer().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new FlightLoadingView.ProgressTickAction(loadingView, slowdownStart), new FlightLoadingView.ProgressErrorAction(loadingView));
            return;
        }
        this.flightLoadingView.reset();
    }

    @Override
    public void onDetachedFromWindow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ac59b2cf20d86b531b922206a904d402", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ac59b2cf20d86b531b922206a904d402", new Class[0], Void.TYPE);
            return;
        }
        super.onDetachedFromWindow();
        // Detaching stops the animators and the ticker, so they stop updating a view that is no
        // longer attached.
        this.flightLoadingView.reset();
    }

    protected FlightLoadingViewContainer() {
        super(null);
    }
}
