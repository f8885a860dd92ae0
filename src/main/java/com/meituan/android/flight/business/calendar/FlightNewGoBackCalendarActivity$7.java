/*
 * Rx success callback that hands a FlightCalenderResult to the activity's applyCalendarResult with
 * true as the last argument, the only difference from the twin that passes false.
 */
package com.meituan.android.flight.business.calendar;

import com.meituan.android.flight.model.bean.FlightCalenderResult;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class FlightNewGoBackCalendarActivity$7 implements Action1<FlightCalenderResult> {
    //change quicker patch
    public static ChangeQuickRedirect changeQuickRedirect;

    public final FlightNewGoBackCalendarActivity this$0;

    public FlightNewGoBackCalendarActivity$7(FlightNewGoBackCalendarActivity this$0) {
        this.this$0 = this$0;
    }

    public final void call(FlightCalenderResult result) {
        // PatchProxy is asked first; when it supports a replacement, the result goes to
        // accessDispatch instead.
        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "215a6896ec5ebbb8905e88e44b20d434", 4611686018427387904L, new Class[]{FlightCalenderResult.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "215a6896ec5ebbb8905e88e44b20d434", new Class[]{FlightCalenderResult.class}, Void.TYPE);
        } else {
            // No null or content check happens here; the result is forwarded as received.
            FlightNewGoBackCalendarActivity.applyCalendarResult(this.this$0, result, true);
        }
    }
}
