/*
 * Consumes a preferential-info response and picks one of three outcomes. A non-empty flight list
 * switches to view state 4 and shows the list. Otherwise, non-empty preferential or recommend data
 * switches to state 1 and is published to the model. Anything else, including a null response,
 * falls through to state 3.
 */
package com.meituan.android.flight.business.preferential.fragment;

import android.util.Pair;

import com.meituan.android.flight.business.preferential.bean.TimePairResult;
import com.meituan.android.flight.model.bean.preferential.PreferentialFlight;
import com.meituan.android.flight.model.bean.preferential.PreferentialInfoResult;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public final class PreferentialInfoAction implements Action1<PreferentialInfoResult> {
    public static ChangeQuickRedirect quickRedirect;
    public final RipperPreferentialFragment fragment;

    public PreferentialInfoAction(RipperPreferentialFragment fragment) {
        this.fragment = fragment;
    }

    public final void call(PreferentialInfoResult preferentialInfoResult) {
        // Robust hot-patch hook
        if (PatchProxy.isSupport(new Object[]{preferentialInfoResult}, this, quickRedirect, false, "ddd99f25694b871940cc7f9e3cf679ee", 4611686018427387904L, new Class[]{PreferentialInfoResult.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{preferentialInfoResult}, this, quickRedirect, false, "ddd99f25694b871940cc7f9e3cf679ee", new Class[]{PreferentialInfoResult.class}, Void.TYPE);
            return;
        }
        if (preferentialInfoResult != null) {
            List<PreferentialFlight> list = preferentialInfoResult.getList();
            // The flight list takes priority: when it has items, preferential and recommend data
            // in the same response are not published.
            if (!CollectionUtils2.isEmpty(list)) {
                this.fragment.showViewState(4);
                TimePairResult timePairResult = this.fragment.getModel().getData("PAGE_TIME", TimePairResult.class);
                // In this method the city-changed flag can turn on but not off. It stays true if
                // already set, or becomes true when the model holds a non-empty "PAGE_TIME" pair
                // list; for example, a false flag with two stored pairs yields true.
                RipperPreferentialFragment.setCityChanged(this.fragment, RipperPreferentialFragment.isCityChanged(this.fragment) || (timePairResult != null && !CollectionUtils2.isEmpty(timePairResult.getPairList())));
                RipperPreferentialFragment.showFlightList(this.fragment, list);
                return;
            }
            if (!CollectionUtils2.isEmpty(preferentialInfoResult.getPreferential()) || !CollectionUtils2.isEmpty(preferentialInfoResult.getRecommend())) {
                this.fragment.showViewState(1);
                List<Pair<String, Object>> arrayList = new ArrayList<>();
                // The same result object goes under both keys, so each entry holds the whole
                // response rather than one section of it.
                arrayList.add(new Pair<>("PAGE_RECOMMEND_FETCH", preferentialInfoResult));
                arrayList.add(new Pair<>("PAGE_DISCOUNT_FETCH", preferentialInfoResult));
                this.fragment.getModel().putAll(arrayList);
                return;
            }
        }
        this.fragment.showViewState(3);
    }
}
