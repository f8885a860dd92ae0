/*
 * Holds the display state for a flight-info block: tip text, notices and a special notice,
 * alongside the flight data kept by the base state. buildTransitView turns that data into an
 * itinerary model only when it is a TransitFlight. It reads the shared notices field to decide
 * whether the itinerary stays collapsed.
 */
package com.meituan.android.flight.business.ota.single.block.flightinfo;

import com.meituan.android.flight.business.ota.single.view.OtaFlightItinerary;
import com.meituan.android.flight.model.bean.flightlist.TransitFlight;
import com.meituan.android.flight.model.bean.ota.OtaFlightInfo;
import com.meituan.android.flight.model.bean.Desc;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlockState;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class FlightInfoBlockState extends RipperBlockState<OtaFlightInfo> {
    public String tipsText;
    public List<Desc> notices;
    public static ChangeQuickRedirect changeQuickRedirect;
    public Desc specialNotice;
    String tongchengFn;
    private OtaFlightItinerary transitView;

    public FlightInfoBlockState() {
        // When PatchProxy reports a redirect is registered, the call is dispatched through it
        // instead of running the normal body.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0302a850d07a539e4b25f37be0526839", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0302a850d07a539e4b25f37be0526839", new Class[0], Void.TYPE);
        }
    }

    /**
     * Returns null unless the data is a TransitFlight, so callers must handle a missing itinerary.
     */
    public final OtaFlightItinerary buildTransitView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "478b86c767b93b3abf4962a0ced87d1e", 4611686018427387904L, new Class[0], OtaFlightItinerary.class)) {
            return (OtaFlightItinerary) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "478b86c767b93b3abf4962a0ced87d1e", new Class[0], OtaFlightItinerary.class);
        } else if (getData() == null || !(getData() instanceof TransitFlight)) {
            return null;
        } else {
            // Built once and reused, so every caller gets the same instance, and each call
            // overwrites the fields that earlier holders see.
            if (transitView == null) {
                transitView = new OtaFlightItinerary();
            }
            transitView.duration = getData().getDate();
            transitView.durationText = getData().getFlyTime();
            transitView.remark = ((TransitFlight) getData()).getTransInfo();
            // A fresh list per call keeps segments from a previous build from piling up.
            transitView.segments = new ArrayList();
            //第一段航程
            OtaFlightItinerary.OtaFlightSegment first = OtaFlightItinerary.OtaFlightSegment.fromOtaFlightInfo(((TransitFlight) getData()).getFirst());
            // 第二段航程
            OtaFlightItinerary.OtaFlightSegment second = OtaFlightItinerary.OtaFlightSegment.fromOtaFlightInfo(((TransitFlight) getData()).getSecond());
            // Null legs are skipped, so the list can hold zero, one or two segments.
            if (first != null) {
                transitView.segments.add(first);
            }
            if (second != null) {
                transitView.segments.add(second);
            }
            // Collapses only when notices is null or empty; otherwise expanded keeps whatever
            // value it already had.
            if (CollectionUtils2.isEmpty(notices)) {
                transitView.expanded = false;
            }
            return transitView;

        }
    }
}
