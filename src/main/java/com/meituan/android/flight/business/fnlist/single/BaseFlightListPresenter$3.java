/*
 * Receives a flight calendar result for BaseFlightListPresenter, stores it in the presenter's
 * calendarResult field and then renders it, so the field and the drawn calendar always refer to
 * the same result.
 */
package com.meituan.android.flight.business.fnlist.single;

import com.meituan.android.flight.model.bean.FlightCalenderResult;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class BaseFlightListPresenter$3 implements Action1<FlightCalenderResult> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final BaseFlightListPresenter this$0;

    public BaseFlightListPresenter$3(BaseFlightListPresenter baseFlightListPresenter) {
        this.this$0 = baseFlightListPresenter;
    }

    @Override
    public final void call(FlightCalenderResult flightCalenderResult) {
        // A patch installed in changeQuickRedirect takes over the call, and the presenter is left
        // unchanged.
        if (PatchProxy.isSupport(new Object[]{flightCalenderResult}, this, changeQuickRedirect, false, "b033fc04136f845effdf76f697f2aa6f", 4611686018427387904L, new Class[]{FlightCalenderResult.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{flightCalenderResult}, this, changeQuickRedirect, false, "b033fc04136f845effdf76f697f2aa6f", new Class[]{FlightCalenderResult.class}, Void.TYPE);
            return;
        }
        // The field is assigned before rendering, so renderCalendar can read the new result from
        // the presenter as well as from its argument.
        this.this$0.calendarResult = flightCalenderResult;
        this.this$0.renderCalendar(this.this$0.calendarResult);
    }
}
