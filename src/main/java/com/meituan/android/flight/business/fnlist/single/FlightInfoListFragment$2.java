/*
 * Supplies exposure trackers to OtaTrackingUtils for the flight list: for an adapter position it
 * wraps the item at that position in the fragment's list adapter in a new FlightItemTracker.
 */
package com.meituan.android.flight.business.fnlist.single;

import com.meituan.android.flight.common.utils.OtaTrackingUtils;
import com.meituan.android.flight.model.bean.ota.OtaFlightInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FlightInfoListFragment$2 implements OtaTrackingUtils.ExposureListenerProvider {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FlightInfoListFragment fragment;

    public FlightInfoListFragment$2(FlightInfoListFragment flightInfoListFragment) {
        this.fragment = flightInfoListFragment;
    }

    @Override
    public final OtaTrackingUtils.ExposureListener getExposureListener(int i) {
        Object[] objArr = new Object[]{Integer.valueOf(i)};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "7d936bab4b4a024886271b0d48753eff", 4611686018427387904L, new Class[]{Integer.TYPE}, OtaTrackingUtils.ExposureListener.class)) {
            return (OtaTrackingUtils.ExposureListener) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "7d936bab4b4a024886271b0d48753eff", new Class[]{Integer.TYPE}, OtaTrackingUtils.ExposureListener.class);
        }
        // A new tracker is built on every call, and the position goes straight to getItem, so the
        // adapter decides what happens for an index outside its range.
        return new OtaTrackingUtils.FlightItemTracker(FlightInfoListFragment.getListAdapter(this.fragment).getItem(i));
    }
}
