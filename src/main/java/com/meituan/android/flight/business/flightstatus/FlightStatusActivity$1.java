/*
 * Runnable for FlightStatusActivity that asks the activity's switcher to go to position 0 with
 * false as the second argument.
 */
package com.meituan.android.flight.business.flightstatus;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FlightStatusActivity$1 implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    public final FlightStatusActivity this$0;

    public FlightStatusActivity$1(FlightStatusActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public final void run() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "e139eabd666f9b4ba09ec015f3c91ae5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "e139eabd666f9b4ba09ec015f3c91ae5", new Class[0], Void.TYPE);
        } else {
            // The switcher is reached through a static accessor because this class sits outside
            // the activity's body.
            FlightStatusActivity.getSwitcher(this.this$0).switchTo(0, false);
        }
    }
}
