/*
 * Renders the ad card. createView builds an empty white FrameLayout. onViewCreated then fills it
 * with the View that HotelSdkBlock last put in the shared HotelSdkState, or leaves it empty when
 * that View is null. getState creates the state lazily, and both HotelSdkBlock and getStore go
 * through it, so they work on one instance.
 */
package com.meituan.android.flight.business.order.detail.hotelsdk;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.meituan.android.flight.R;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlockState;
import com.meituan.android.trafficayers.base.ripper.block.RipperViewBlock;
import com.meituan.hotel.android.compat.util.CompatDisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HotelSdkViewBlock extends RipperViewBlock<HotelSdkState> implements View.OnClickListener {

    public static ChangeQuickRedirect changeRedirect;
    /**
     * Created in createView, so onViewCreated depends on createView having run first.
     */
    private FrameLayout container;

    public HotelSdkViewBlock(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeRedirect, false, "e06056ef4648a2d9d5ac5d100936fe6a", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeRedirect, false, "e06056ef4648a2d9d5ac5d100936fe6a", new Class[]{Context.class}, Void.TYPE);
        }
    }

    /**
     * Creates the state on first use and returns the same object afterwards; the cast relies on
     * this.state only ever being set to a HotelSdkState.
     */
    public final HotelSdkState getState() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, "e35df1c7b94da6de976977ca5f732a10", 4611686018427387904L, new Class[0], HotelSdkState.class)) {
            return (HotelSdkState) PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, "e35df1c7b94da6de976977ca5f732a10", new Class[0], HotelSdkState.class);
        }
        if (this.state == null) {
            this.state = new HotelSdkState();
        }
        return (HotelSdkState) this.state;
    }

    @Override
    public final RipperBlockState getStore() {
        return getState();
    }

    @Override
    public final View createView(Bundle savedInstanceState, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState, parent}, this, changeRedirect, false, "4a3b6a324c24a87d95f28bc4222eae27", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{savedInstanceState, parent}, this, changeRedirect, false, "4a3b6a324c24a87d95f28bc4222eae27", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        container = new FrameLayout(context);
        // Full width and wrapping the ad's height. The 10dp bottom margin goes through dipToPx, so
        // at a density of 2.0 it becomes 20 pixels.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, 0, CompatDisplayUtils.dipToPx(context, 10.0F));
        container.setBackgroundResource(R.color.trip_flight_white);
        container.setLayoutParams(layoutParams);
        return container;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState, ViewGroup container) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState, container}, this, changeRedirect, false, "62ec4138ade442af6ee391e0a2c7e8a7", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState, container}, this, changeRedirect, false, "62ec4138ade442af6ee391e0a2c7e8a7", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, savedInstanceState, container);
        // Clearing first means a repeated call does not stack the same View twice. addView throws
        // IllegalStateException if the child still has a parent, and this removal detaches it from
        // this container.
        this.container.removeAllViews();
        if (getState().view != null) {
            this.container.addView(getState().view);
        }
    }

    /**
     * Has no click behaviour of its own beyond the PatchProxy dispatch.
     */
    @Override
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeRedirect, false, "2f5b440b2a2e6414397a42dc0c09897f", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeRedirect, false, "2f5b440b2a2e6414397a42dc0c09897f", new Class[]{View.class}, Void.TYPE);
        }
    }
}
