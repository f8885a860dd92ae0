/*
 * Throwable consumer bound to the activity whose call does nothing, so errors handed to it have no
 * effect.
 */
package com.meituan.android.flight.business.calendar;

import rx.functions.Action1;

public final class FlightNewGoBackCalendarActivity$8 implements Action1<Throwable> {
    public final FlightNewGoBackCalendarActivity this$0;

    public FlightNewGoBackCalendarActivity$8(FlightNewGoBackCalendarActivity this$0) {
        this.this$0 = this$0;
    }

    public final void call(Throwable object) {
    }
}
