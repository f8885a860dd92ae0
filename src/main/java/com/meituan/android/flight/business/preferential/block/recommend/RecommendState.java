/*
 * Holds the flights the recommend block draws from, and currentIndex, the start of the next
 * four-flight page. currentIndex is used only when there are more than four flights; bindView
 * advances it by four each bind and wraps it past the end of the list.
 */
package com.meituan.android.flight.business.preferential.block.recommend;

import com.meituan.android.flight.model.bean.preferential.PreferentialFlight;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlockState;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class RecommendState extends RipperBlockState {
    public static ChangeQuickRedirect quickRedirect;
    public List<PreferentialFlight> flights;
    public int currentIndex;

    public RecommendState() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "008909e690e26e44ef305a00b51f7334", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "008909e690e26e44ef305a00b51f7334", new Class[0], Void.TYPE);
            return;
        }
    }
}
