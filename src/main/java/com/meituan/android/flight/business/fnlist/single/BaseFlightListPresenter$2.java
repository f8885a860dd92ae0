/*
 * Error callback paired with the hot-config subscriber; it ignores every Throwable, so a failed
 * request writes nothing to the config store.
 */
package com.meituan.android.flight.business.fnlist.single;

import rx.functions.Action1;

public final class BaseFlightListPresenter$2 implements Action1<Throwable> {
    public final BaseFlightListPresenter this$0;

    public BaseFlightListPresenter$2(BaseFlightListPresenter baseFlightListPresenter) {
        this.this$0 = baseFlightListPresenter;
    }

    @Override
    public final void call(Throwable throwable) {
    }
}
