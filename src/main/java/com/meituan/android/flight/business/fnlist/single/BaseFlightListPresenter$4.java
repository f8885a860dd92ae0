/*
 * Error callback for the calendar request; it swallows every Throwable, so a failure keeps
 * whatever calendar result the presenter already holds.
 */
package com.meituan.android.flight.business.fnlist.single;

import rx.functions.Action1;

public final class BaseFlightListPresenter$4 implements Action1<Throwable> {
    public final BaseFlightListPresenter this$0;

    public BaseFlightListPresenter$4(BaseFlightListPresenter baseFlightListPresenter) {
        this.this$0 = baseFlightListPresenter;
    }

    @Override
    public final void call(Throwable throwable) {
    }
}
