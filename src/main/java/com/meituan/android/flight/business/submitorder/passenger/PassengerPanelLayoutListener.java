/*
 * One-shot global layout listener that makes a row's delete layout exactly as tall as its item
 * layout once the item has been measured.
 */
package com.meituan.android.flight.business.submitorder.passenger;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PassengerPanelLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public static ChangeQuickRedirect patchRedirect;
    public final PassengerBlockAdapter adapter;
    public final PassengerBlockAdapter.ViewHolder holder;

    public PassengerPanelLayoutListener(PassengerBlockAdapter passengerBlockAdapter, PassengerBlockAdapter.ViewHolder viewHolder) {
        this.adapter = passengerBlockAdapter;
        this.holder = viewHolder;
    }

    @Override
    public final void onGlobalLayout() {
        // A patch redirect skips the self-removal, so the listener stays registered.
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "864b8872ec85e5cde98fa1be00a676b6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "864b8872ec85e5cde98fa1be00a676b6", new Class[0], Void.TYPE);
            return;
        }
        // Removed first so the layout pass caused by setLayoutParams below does not call this
        // listener again.
        this.holder.getDeleteLayout().getViewTreeObserver().removeGlobalOnLayoutListener(this);
        ViewGroup.LayoutParams params = this.holder.getDeleteLayout().getLayoutParams();
        // The measured height is valid only after layout. For example, a 120 px item gives a 120
        // px delete panel.
        params.height = this.holder.getItemLayout().getMeasuredHeight();
        this.holder.getDeleteLayout().setLayoutParams(params);
    }
}
