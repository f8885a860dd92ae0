/*
 * Receives the login outcome for the submit fragment: a successful login calls the static
 * triggerReloadOrder on the fragment, while a failed login is ignored.
 */
package com.meituan.android.flight.business.internation.submit;

import com.meituan.hotel.android.compat.passport.LoginResultListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FlightINTLSubmitFragment$2 implements LoginResultListener {
    public static ChangeQuickRedirect patchRedirect;
    public final FlightINTLSubmitFragment fragment;

    public FlightINTLSubmitFragment$2(FlightINTLSubmitFragment flightINTLSubmitFragment) {
        this.fragment = flightINTLSubmitFragment;
    }

    @Override
    public final void onLoginResult(boolean success) {
        // The boolean is boxed as a Byte of 1 or 0 for the redirect check, while the declared
        // parameter type stays Boolean.TYPE.
        if (PatchProxy.isSupport(new Object[]{new Byte(success ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "7451cd25380ee171d397a70a014cb099", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(success ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "7451cd25380ee171d397a70a014cb099", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else if (success) {
            FlightINTLSubmitFragment.triggerReloadOrder(this.fragment);
        }
    }
}
