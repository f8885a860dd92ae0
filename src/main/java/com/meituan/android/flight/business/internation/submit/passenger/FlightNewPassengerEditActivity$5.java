/*
 * Hides up to three tip views of the activity when the keyboard helper reports the keyboard
 * hidden.
 */
package com.meituan.android.flight.business.internation.submit.passenger;

import com.meituan.android.flight.common.utils.KeyboardHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FlightNewPassengerEditActivity$5 implements KeyboardHelper.OnHideListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FlightNewPassengerEditActivity activity;

    public FlightNewPassengerEditActivity$5(FlightNewPassengerEditActivity this$0) {
        this.activity = this$0;
    }

    @Override
    public final void onHide() {
        // With no arguments to forward, an empty array is offered to PatchProxy; a true isSupport
        // result skips the hiding.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7924e49627974e928efa1756a6ccdc12", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7924e49627974e928efa1756a6ccdc12", new Class[0], Void.TYPE);
            return;
        }
        // Each tip view is null-checked on its own, so a missing view does not stop the others
        // from hiding; 8 is View.GONE, which also frees the view's layout space.
        if (FlightNewPassengerEditActivity.getFirstTipView(this.activity) != null) {
            FlightNewPassengerEditActivity.getFirstTipView(this.activity).setVisibility(8);
        }
        if (FlightNewPassengerEditActivity.getSecondTipView(this.activity) != null) {
            FlightNewPassengerEditActivity.getSecondTipView(this.activity).setVisibility(8);
        }
        if (FlightNewPassengerEditActivity.getThirdTipView(this.activity) != null) {
            FlightNewPassengerEditActivity.getThirdTipView(this.activity).setVisibility(8);
        }
    }
}
