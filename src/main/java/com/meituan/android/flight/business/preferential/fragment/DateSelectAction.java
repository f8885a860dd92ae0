/*
 * Handles a date-selection event by logging a click and then opening the time dialog. The dialog
 * opens only when the model holds a "PAGE_LOCATION" entry with a non-empty city code. It receives
 * the incoming event's pair list and the pairs stored under "PAGE_TIME".
 */
package com.meituan.android.flight.business.preferential.fragment;

import android.support.v4.app.DialogFragment;
import android.text.TextUtils;

import com.meituan.android.flight.business.preferential.bean.TimePairResult;
import com.meituan.android.flight.model.bean.CityWrapper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class DateSelectAction implements Action1<TimePairResult> {
    public static ChangeQuickRedirect quickRedirect;
    public final RipperPreferentialFragment fragment;

    public DateSelectAction(RipperPreferentialFragment fragment) {
        this.fragment = fragment;
    }

    public final void call(TimePairResult timePairResult) {
        // Robust hot-patch hook
        if (PatchProxy.isSupport(new Object[]{timePairResult}, this, quickRedirect, false, "74e61772cae0878062f1f154b9176a42", 4611686018427387904L, new Class[]{TimePairResult.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{timePairResult}, this, quickRedirect, false, "74e61772cae0878062f1f154b9176a42", new Class[]{TimePairResult.class}, Void.TYPE);
            return;
        }
        com.meituan.android.trafficayers.utils.AnalyticsUtils.trackClick("0102100645", "\u7279\u4ef7\u673a\u7968-\u673a\u7968", "点击日期");
        // The location is read fresh from the fragment's model on each click. Without a stored
        // city that has a code, the click is still logged but no dialog appears.
        CityWrapper cityWrapper = this.fragment.getModel().getData("PAGE_LOCATION", CityWrapper.class);
        if (cityWrapper != null && !TextUtils.isEmpty(cityWrapper.getCityCode())) {
            // A missing "PAGE_TIME" entry hands the dialog null instead of a list. The dialog is
            // shown through the fragment's child fragment manager with an empty tag.
            TimePairResult timePairResult2 = this.fragment.getModel().getData("PAGE_TIME", TimePairResult.class);
            ((DialogFragment) FlightPreferentialTimeDialogFragment.newInstance(this.fragment.getContext(), timePairResult.getPairList(), timePairResult2 == null ? null : timePairResult2.getPairList())).show(this.fragment.getChildFragmentManager(), "");
        }
    }
}
