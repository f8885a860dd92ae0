/*
 * Serves flight lists, pre-search lists and calendar data by forwarding each call to the
 * FlightRetrofit instance obtained from the context saved at construction. Nothing is cached here:
 * each method returns the Observable that FlightRetrofit gives for that request, and the caller
 * decides when to subscribe. The constructor and every method first ask PatchProxy.isSupport
 * whether a redirect applies and, if so, use PatchProxy.accessDispatch instead of running the
 * body.
 */
package com.meituan.android.flight.business.fnlist.single;

import android.content.Context;

import com.meituan.android.flight.model.bean.FlightListResult;
import com.meituan.android.flight.retrofit.FlightRetrofit;
import com.meituan.android.flight.model.bean.FlightCalenderResult;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

/**
 * Builds requests from the stored context on every call, using FlightRetrofit for lists and
 * the calendar.
 */
public final class FlightListDataSourceImpl implements FlightListContract.FlightListDataSource {
    /**
     * Read by PatchProxy to decide redirects; it is static, so one value covers all instances, and
     * this class never assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Passed to FlightRetrofit.getInstance on every load, so it must stay usable for as long as
     * loads are made.
     */
    private Context context;

    public FlightListDataSourceImpl(Context context) {
        // Arguments are packed into an Object array for PatchProxy; when it dispatches, the
        // context field is left null.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "53cc42881b31c2db356bf7c08697417e", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "53cc42881b31c2db356bf7c08697417e", new Class[]{Context.class}, Void.TYPE);
        } else {
            this.context = context;
        }
    }

    @Override
    public final rx.Observable<FlightListResult> loadFlightList(Map<String, String> query, int orderType) {
        if (PatchProxy.isSupport(new Object[]{query, new Integer(orderType)}, this, changeQuickRedirect, false, "3638764209cece5cb80ce96ebc19eb96", 4611686018427387904L, new Class[]{Map.class, Integer.TYPE}, rx.Observable.class)) {
            return (rx.Observable) PatchProxy.accessDispatch(new Object[]{query, new Integer(orderType)}, this, changeQuickRedirect, false, "3638764209cece5cb80ce96ebc19eb96", new Class[]{Map.class, Integer.TYPE}, rx.Observable.class);
        } else if (orderType == 5) {
            // Only orderType 5 takes the recommend request: 5 calls getRecommendFlightList(query,
            // 5), while 1 calls getFlightList(query, 1), and orderType is still sent in both
            // cases.
            return FlightRetrofit.getInstance(this.context).getRecommendFlightList(query, orderType);
        } else {
            return FlightRetrofit.getInstance(this.context).getFlightList(query, orderType);
        }
    }

    @Override
    public final rx.Observable<FlightListResult> loadPreFlightList(String bizChannel, String depCity, String arrCity, String depDate, int scene, Map<String, String> data) {
        if (PatchProxy.isSupport(new Object[]{bizChannel, depCity, arrCity, depDate, new Integer(scene), data}, this, changeQuickRedirect, false, "125d95c9a66dacbee6c33ded3040037c", 4611686018427387904L, new Class[]{String.class, String.class, String.class, String.class, Integer.TYPE, Map.class}, rx.Observable.class)) {
            return (rx.Observable) PatchProxy.accessDispatch(new Object[]{bizChannel, depCity, arrCity, depDate, new Integer(scene), data}, this, changeQuickRedirect, false, "125d95c9a66dacbee6c33ded3040037c", new Class[]{String.class, String.class, String.class, String.class, Integer.TYPE, Map.class}, rx.Observable.class);
        }
        // All six arguments pass straight through unchanged.
        return FlightRetrofit.getInstance(this.context).getRtPreFlightList(bizChannel, depCity, arrCity, depDate, scene, data);
    }

    @Override
    public final rx.Observable<FlightCalenderResult> loadCalendar(String depCityCode, String arrCityCode, String todayStr, long todayBegin) {
        if (PatchProxy.isSupport(new Object[]{depCityCode, arrCityCode, todayStr, new Long(todayBegin)}, this, changeQuickRedirect, false, "f5ddff6bb1f2345ef5137ffba2a0f44f", 4611686018427387904L, new Class[]{String.class, String.class, String.class, Long.TYPE}, rx.Observable.class)) {
            return (rx.Observable) PatchProxy.accessDispatch(new Object[]{depCityCode, arrCityCode, todayStr, new Long(todayBegin)}, this, changeQuickRedirect, false, "f5ddff6bb1f2345ef5137ffba2a0f44f", new Class[]{String.class, String.class, String.class, Long.TYPE}, rx.Observable.class);
        }
        // The fifth argument is always the fixed string "0", so callers cannot vary it.
        return FlightRetrofit.getInstance(this.context).getCalendarInfoRequest(depCityCode, arrCityCode, todayStr, todayBegin, "0");
    }
}
