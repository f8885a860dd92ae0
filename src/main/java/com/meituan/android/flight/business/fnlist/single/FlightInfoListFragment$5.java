/*
 * One-shot layout listener: on the first global layout of the fragment's content view, it has the
 * presenter render the calendar with a null result. It then unregisters itself so later layout
 * passes do not render again.
 */
package com.meituan.android.flight.business.fnlist.single;

import android.os.Build;
import android.view.ViewTreeObserver;

import com.meituan.android.flight.model.bean.FlightCalenderResult;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FlightInfoListFragment$5 implements ViewTreeObserver.OnGlobalLayoutListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FlightInfoListFragment this$0;

    public FlightInfoListFragment$5(FlightInfoListFragment flightInfoListFragment) {
        this.this$0 = flightInfoListFragment;
    }

    @Override
    public final void onGlobalLayout() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a4eab85ccc693c56a420e6c8b142b99c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a4eab85ccc693c56a420e6c8b142b99c", new Class[0], Void.TYPE);
        } else {
            // Rendering waits for a layout pass, so the content view already has its size when
            // renderCalendar runs; how a null result is drawn is up to the presenter.
            FlightInfoListFragment.getPresenter(this.this$0).renderCalendar((FlightCalenderResult) null);
            // removeOnGlobalLayoutListener exists from API 16 (JELLY_BEAN) on; older versions
            // offer only the deprecated removeGlobalOnLayoutListener, which does the same removal.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                FlightInfoListFragment.getContentView(this.this$0).getViewTreeObserver().removeOnGlobalLayoutListener(this);
            } else {
                FlightInfoListFragment.getContentView(this.this$0).getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        }
    }
}
