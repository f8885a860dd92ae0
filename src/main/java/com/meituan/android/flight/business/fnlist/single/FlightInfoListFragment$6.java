/*
 * Listener for taps in the date scroll strip: the tapped ShowInfo's date is passed to the
 * presenter through setGoDate, and the index argument is not used.
 */
package com.meituan.android.flight.business.fnlist.single;

import com.meituan.android.flight.model.bean.ShowInfo;
import com.meituan.android.flight.views.FlightDateScrollView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FlightInfoListFragment$6 implements FlightDateScrollView.ItemClickListener<ShowInfo> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FlightInfoListFragment this$0;

    public FlightInfoListFragment$6(FlightInfoListFragment flightInfoListFragment) {
        this.this$0 = flightInfoListFragment;
    }

    @Override
    public final void onClick(ShowInfo showInfo, int i) {
        if (PatchProxy.isSupport(new Object[]{showInfo, new Integer(i)}, this, changeQuickRedirect, false, "0a745d04e249d33029d71bd26b5be825", 4611686018427387904L, new Class[]{ShowInfo.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{showInfo, new Integer(i)}, this, changeQuickRedirect, false, "0a745d04e249d33029d71bd26b5be825", new Class[]{ShowInfo.class, Integer.TYPE}, Void.TYPE);
        } else {
            // showInfo is dereferenced without a null check, so the strip has to pass a non-null
            // item; the presenter is fetched from the fragment at tap time.
            FlightInfoListFragment.getPresenter(this.this$0).setGoDate(showInfo.date);
        }
    }
}
