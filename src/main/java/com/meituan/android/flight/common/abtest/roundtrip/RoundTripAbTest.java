package com.meituan.android.flight.common.abtest.roundtrip;

import android.content.Context;

import com.meituan.android.base.abtestsupport.AbTestManager;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * The round-trip search experiment (ab_a_flight_90_search_roundtrip): its group "b" offers the
 * self-select pattern on the round-trip list (group "c" does too, checked by the list itself).
 */
public final class RoundTripAbTest {
    public static ChangeQuickRedirect changeQuickRedirect;

    private RoundTripAbTest() {
    }

    public static boolean isChoosePatternEnabled(Context context) {
        return "b".equals(AbTestManager.getInstance(context).getStrategy("ab_a_flight_90_search_roundtrip"));
    }
}
