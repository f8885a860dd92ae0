/*
 * Click listener that holds its owning FlightINTLSubmitFragment and, on click, delegates to the
 * fragment's static loginThenRefresh, unless a PatchProxy redirect takes the call.
 */
package com.meituan.android.flight.business.internation.submit;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FlightINTLSubmitFragment$1 implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    public final FlightINTLSubmitFragment fragment;

    public FlightINTLSubmitFragment$1(FlightINTLSubmitFragment flightINTLSubmitFragment) {
        this.fragment = flightINTLSubmitFragment;
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "0acbbc00a415d04465b361d9f0b1fd55", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "0acbbc00a415d04465b361d9f0b1fd55", new Class[]{View.class}, Void.TYPE);
        } else {
            // The fragment is passed explicitly because loginThenRefresh is static and this
            // listener reaches the instance only through its field.
            FlightINTLSubmitFragment.loginThenRefresh(this.fragment);
        }
    }
}
