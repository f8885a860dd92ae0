/*
 * Routes SelectDataEvent emissions to the screen chosen by event.actionType: a departure or
 * arrival city list, a one-way calendar, or a round-trip calendar. The city lists go through the
 * fragment's static helpers. Both calendars are started here with startActivityForResult on the
 * fragment, so their results return to the fragment under request codes 101 and 104. Any other
 * actionType does nothing.
 */
package com.meituan.android.flight.business.homepage.flightcard;

import com.meituan.android.flight.business.homepage.event.SelectDataEvent;
import com.meituan.android.flight.business.calendar.FlightNewGoBackCalendarActivity;
import com.meituan.android.flight.business.calendar.PlaneCalendarActivity;
import com.meituan.android.trafficayers.utils.TimeUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class SelectDataAction implements Action1<SelectDataEvent> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FlightCardFragment fragment;

    public SelectDataAction(FlightCardFragment fragment) {
        this.fragment = fragment;
    }

    public final void call(SelectDataEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "39fcb32d36c0004269519e6c72b1657a", 4611686018427387904L, new Class[]{SelectDataEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "39fcb32d36c0004269519e6c72b1657a", new Class[]{SelectDataEvent.class}, Void.TYPE);
            return;
        }
        // For example, actionType 1 opens the arrival list seeded with event.toCity, while an
        // actionType of 5 falls to default and returns without effect.
        switch (event.actionType) {
            case 0:
                FlightCardFragment.startDepartureCityList(this.fragment, event.fromCity);
                return;
            case 1:
                FlightCardFragment.startArrivalCityList(this.fragment, event.toCity);
                return;
            case 2:
                FlightCardFragment oneWayFragment = this.fragment;
                // This second check uses the fragment's own changeQuickRedirect, so a patch on
                // FlightCardFragment can replace the one-way launch without touching this class.
                if (PatchProxy.isSupport(new Object[]{event}, oneWayFragment, FlightCardFragment.changeQuickRedirect, false, "6ae373f1513eb25f0ea5d34a01a4702d", 4611686018427387904L, new Class[]{SelectDataEvent.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{event}, oneWayFragment, FlightCardFragment.changeQuickRedirect, false, "6ae373f1513eb25f0ea5d34a01a4702d", new Class[]{SelectDataEvent.class}, Void.TYPE);
                    return;
                }
                // Arguments are evaluated left to right, so a null fromCity or toCity throws from
                // getCityCode before the international test runs. The catch then ends the call
                // with no calendar and no message.
                try {
                    // the route counts as international when either city is international
                    oneWayFragment.startActivityForResult(PlaneCalendarActivity.buildIntent(event.fromCity.getCityCode(), event.toCity.getCityCode(), TimeUtils.convertDate(event.departDate), null, false,
                            PatchProxy.isSupport(new Object[0], event, SelectDataEvent.changeQuickRedirect, false, "99732c8bcb1ef3befd85ec8813925ac9", 4611686018427387904L, new Class[0], Boolean.TYPE)
                                    ? ((Boolean) PatchProxy.accessDispatch(new Object[0], event, SelectDataEvent.changeQuickRedirect, false, "99732c8bcb1ef3befd85ec8813925ac9", new Class[0], Boolean.TYPE)).booleanValue()
                                    : event.fromCity != null && event.toCity != null && (event.fromCity.isInternational() || event.toCity.isInternational())), 101);
                    return;
                } catch (Exception e) {
                    return;
                }
            case 3:
                FlightCardFragment roundTripFragment = this.fragment;
                if (PatchProxy.isSupport(new Object[]{event}, roundTripFragment, FlightCardFragment.changeQuickRedirect, false, "5b0ea62ad5877b479298aa5ab65d9c7e", 4611686018427387904L, new Class[]{SelectDataEvent.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{event}, roundTripFragment, FlightCardFragment.changeQuickRedirect, false, "5b0ea62ad5877b479298aa5ab65d9c7e", new Class[]{SelectDataEvent.class}, Void.TYPE);
                    return;
                }
                try {
                    // Here a null city throws from isInternational. Unlike the one-way case, the
                    // dates go to the intent as the event holds them, with backDate beside
                    // departDate, and any failure is swallowed by the catch below.
                    boolean isInternational = event.fromCity.isInternational() || event.toCity.isInternational();
                    roundTripFragment.startActivityForResult(FlightNewGoBackCalendarActivity.createIntentWithFlags(event.fromCity.getCityCode(), event.toCity.getCityCode(), event.departDate, event.backDate, false, isInternational), 104);
                    return;
                } catch (Exception e) {
                    return;
                }
            default:
                return;
        }
    }
}
