/*
 * Handles taps on the military-fare button by toggling the ripper's request type based on the
 * button's current label. The label itself acts as the mode state, so the button text and the two
 * strings the ripper returns for comparison must stay in step. A matching label switches the
 * ripper to the military or the normal request type.
 */
package com.meituan.android.flight.business.ota.single.fragment;

import android.view.View;

import com.meituan.android.trafficayers.utils.ClickUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FlightOtaDetailFragmentRipper$1 implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    public final FlightOtaDetailFragmentRipper ripper;

    public FlightOtaDetailFragmentRipper$1(FlightOtaDetailFragmentRipper ripper) {
        this.ripper = ripper;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String valueOf;
        // When a runtime patch is installed for this method, PatchProxy runs it instead and the
        // original logic below is skipped.
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "be9c685874b3303e8c7b454ce524ba5d", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "be9c685874b3303e8c7b454ce524ba5d", new Class[]{View.class}, Void.TYPE);
        } else if (!ClickUtils.isFastDoubleClick() && FlightOtaDetailFragmentRipper.getMilitaryBtn(this.ripper).getVisibility() == View.VISIBLE && (valueOf = String.valueOf(FlightOtaDetailFragmentRipper.getMilitaryBtn(this.ripper).getText())) != null) {
            // A label that matches neither stored text leaves the request type unchanged.
            if (valueOf.equals(FlightOtaDetailFragmentRipper.getGoMilitaryButtonText(this.ripper))) {
                this.ripper.updateRequestType("REQUEST_TYPE_MILITARY");
            } else if (valueOf.equals(FlightOtaDetailFragmentRipper.getBackButtonText(this.ripper))) {
                this.ripper.updateRequestType("REQUEST_TYPE_NORMAL");
            }
        }
    }
}
