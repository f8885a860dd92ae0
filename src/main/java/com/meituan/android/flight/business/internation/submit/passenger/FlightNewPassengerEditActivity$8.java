/*
 * Shows a fixed conversion-failure message whenever it is called with a Throwable.
 */
package com.meituan.android.flight.business.internation.submit.passenger;

import com.meituan.android.trafficayers.utils.DialogUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class FlightNewPassengerEditActivity$8 implements Action1<Throwable> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FlightNewPassengerEditActivity activity;

    public FlightNewPassengerEditActivity$8(FlightNewPassengerEditActivity this$0) {
        this.activity = this$0;
    }

    @Override
    public final void call(Throwable error) {
        // A true PatchProxy.isSupport result hands the error to accessDispatch and no message is
        // shown.
        if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, "cbc2ce3469b7da6cb4905186355f2834", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, false, "cbc2ce3469b7da6cb4905186355f2834", new Class[]{Throwable.class}, Void.TYPE);
        } else {
            // The Throwable's type and message are not read, so every error gives the same text,
            // which matches the fallback text in the FlightNewPassengerEditActivity$7 reply
            // handler.
            DialogUtils.showMessage(this.activity, "转换失败", true);
        }
    }
}
