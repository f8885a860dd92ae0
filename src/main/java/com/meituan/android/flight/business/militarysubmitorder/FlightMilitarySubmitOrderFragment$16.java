/*
 * Gson TypeToken subclass whose generic supertype records MilitarySubmitOrderBean, so Gson can
 * read that type at runtime when parsing into the bean.
 */
package com.meituan.android.flight.business.militarysubmitorder;

import com.google.gson.reflect.TypeToken;
import com.meituan.android.flight.model.bean.military.MilitarySubmitOrderBean;

public final class FlightMilitarySubmitOrderFragment$16 extends TypeToken<MilitarySubmitOrderBean> {
    public final FlightMilitarySubmitOrderFragment fragment;

    public FlightMilitarySubmitOrderFragment$16(FlightMilitarySubmitOrderFragment fragment) {
        this.fragment = fragment;
    }
}
