/*
 * Collects one booking's details in a mutable builder: the searched cities and dates, the chosen
 * outbound and return flights, booking id and token, start and end times, the contact and the
 * passengers. Callers usually reach a single lazily created instance through getInstance() and
 * chain setters, which return this on their normal path. When loggingEnabled is set, most setters
 * store their value and then write the whole builder as JSON to the debug log, so each log line
 * shows everything set so far. Flight choices are cut down by toSegment to a SegmentInfo holding
 * only the site number, depart and arrive.
 */
package com.meituan.android.flight.model;

import com.google.gson.Gson;
import com.meituan.android.flight.model.bean.ContactInfo;
import com.meituan.android.flight.model.bean.PlanePassengerData;
import com.meituan.android.flight.model.bean.ota.OtaFlightInfo;
import com.meituan.android.trafficayers.common.TrafficLogger;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public final class FlightOrderBuilder {
    /**
     * Hook checked by PatchProxy.isSupport at the top of many methods here; when a redirect is
     * registered, PatchProxy.accessDispatch runs instead and its result is returned, so the method
     * body below is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Created lazily by getInstance(). Gson skips static fields, so this field, patchRedirect and
     * loggingEnabled never appear in the logged JSON.
     */
    private static FlightOrderBuilder sInstance;
    private String bookingId;
    /**
     * Public and without a setter, so callers assign it directly; it is included in every logged
     * JSON snapshot.
     */
    public ContactInfo contact;
    /**
     * Stays null until setDepartFlight gets a non-null flight, and setDepartFlight(null) sets it
     * back to null.
     */
    private SegmentInfo departFlight;
    private long endTime;
    private String bookingToken;
    /**
     * Public and non-final, so it can be switched after class initialization; each logging setter
     * reads it at call time.
     */
    public static boolean loggingEnabled;

    static {
        // On the patched path the dispatch replaces the read below, and loggingEnabled keeps its
        // default of false unless it is set elsewhere.
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "7152d8d9084d2aada389f2bb50f18f6a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "7152d8d9084d2aada389f2bb50f18f6a", new Class[0], Void.TYPE);
        } else {
            loggingEnabled = TrafficLogger.isDebug();
        }
    }

    /**
     * Created in the constructor; setPassengers and addPassenger change this same list instead of
     * replacing it, so a reference a caller holds keeps seeing the current passengers.
     */
    public List<PlanePassengerData> passengers;
    private SegmentInfo returnFlight;
    private long startTime;
    private String departCity;
    private String arriveCity;
    private long departDate;
    private long backDate;

    /**
     * Trimmed copy of one flight leg that keeps only three strings, so the logged JSON carries
     * just these per leg.
     */
    private static class SegmentInfo {
        public static ChangeQuickRedirect patchRedirect;
        private String arrive;
        private String depart;
        private String siteNumber;

        /**
         * Each static setter takes its target explicitly, stores the value and returns that same
         * value.
         */
        public static String setSiteNumber(SegmentInfo segmentInfo, String siteNumber) {
            segmentInfo.siteNumber = siteNumber;
            return siteNumber;
        }

        public static String setDepart(SegmentInfo segmentInfo, String depart) {
            segmentInfo.depart = depart;
            return depart;
        }

        public static String setArrive(SegmentInfo segmentInfo, String arrive) {
            segmentInfo.arrive = arrive;
            return arrive;
        }

        /**
         * Fields start null; the constructor only checks for a patch redirect.
         */
        public SegmentInfo() {
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "dd25d94b0059430285828f88c8bccdc1", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "dd25d94b0059430285828f88c8bccdc1", new Class[0], Void.TYPE);
            }
        }
    }

    /**
     * The unsynchronized null test skips the lock once the builder exists. The second test inside
     * the lock stops two threads that both saw null from each creating a builder. The first call
     * creates the builder and later calls return that object, so state set in one place is seen by
     * the next caller.
     */
    public static FlightOrderBuilder getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "c39d5dc01c4393f0235bdfb9f8c32cce", 4611686018427387904L, new Class[0], FlightOrderBuilder.class)) {
            return (FlightOrderBuilder) PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "c39d5dc01c4393f0235bdfb9f8c32cce", new Class[0], FlightOrderBuilder.class);
        }
        if (sInstance == null) {
            synchronized (FlightOrderBuilder.class) {
                if (sInstance == null) {
                    sInstance = new FlightOrderBuilder();
                }
            }
        }
        return sInstance;
    }

    /**
     * Being public, new FlightOrderBuilder() gives a separate builder that getInstance() does not
     * return. On the patched path the early return leaves passengers null.
     */
    public FlightOrderBuilder() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "3962eddb468809c76be892c7df45b84d", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "3962eddb468809c76be892c7df45b84d", new Class[0], Void.TYPE);
            return;
        }
        this.passengers = new ArrayList<>();
    }

    /** The searched route and dates (the home card's choice), kept for the booking's records. */
    public final FlightOrderBuilder setDepartCity(String departCity) {
        this.departCity = departCity;
        return this;
    }

    public final FlightOrderBuilder setArriveCity(String arriveCity) {
        this.arriveCity = arriveCity;
        return this;
    }

    public final FlightOrderBuilder setDepartDate(long departDate) {
        this.departDate = departDate;
        return this;
    }

    /** 0 for a one-way search. */
    public final FlightOrderBuilder setBackDate(long backDate) {
        this.backDate = backDate;
        // Of the route and date setters, only this one logs; setDepartCity, setArriveCity and
        // setDepartDate store their values without logging.
        if (loggingEnabled) {
            // Gson serializes every non-static field, including contact, passengers and both
            // SegmentInfo legs. A new Gson is built on each call.
            TrafficLogger.logDebug("---------关键信息埋点-------------" + new Gson().toJson(this));
        }
        return this;
    }

    public final FlightOrderBuilder setBookingId(String bookingId) {
        if (PatchProxy.isSupport(new Object[]{bookingId}, this, patchRedirect, false, "47c834b87288f071e7c078ca4c5ad50c", 4611686018427387904L, new Class[]{String.class}, FlightOrderBuilder.class)) {
            return (FlightOrderBuilder) PatchProxy.accessDispatch(new Object[]{bookingId}, this, patchRedirect, false, "47c834b87288f071e7c078ca4c5ad50c", new Class[]{String.class}, FlightOrderBuilder.class);
        }
        // Stored as given, with no null or format check; the same holds for the token and times
        // below.
        this.bookingId = bookingId;
        if (loggingEnabled) {
            TrafficLogger.logDebug("---------关键信息埋点-------------" + new Gson().toJson(this));
        }
        return this;
    }

    public final FlightOrderBuilder setBookingToken(String bookingToken) {
        if (PatchProxy.isSupport(new Object[]{bookingToken}, this, patchRedirect, false, "912ef9f88cc19fbbfe1775f9338c8bc0", 4611686018427387904L, new Class[]{String.class}, FlightOrderBuilder.class)) {
            return (FlightOrderBuilder) PatchProxy.accessDispatch(new Object[]{bookingToken}, this, patchRedirect, false, "912ef9f88cc19fbbfe1775f9338c8bc0", new Class[]{String.class}, FlightOrderBuilder.class);
        }
        this.bookingToken = bookingToken;
        if (loggingEnabled) {
            TrafficLogger.logDebug("---------关键信息埋点-------------" + new Gson().toJson(this));
        }
        return this;
    }

    public final FlightOrderBuilder setStartTime(long startTime) {
        if (PatchProxy.isSupport(new Object[]{new Long(startTime)}, this, patchRedirect, false, "c7a1768ba1935a898a03c415228a0092", 4611686018427387904L, new Class[]{Long.TYPE}, FlightOrderBuilder.class)) {
            return (FlightOrderBuilder) PatchProxy.accessDispatch(new Object[]{new Long(startTime)}, this, patchRedirect, false, "c7a1768ba1935a898a03c415228a0092", new Class[]{Long.TYPE}, FlightOrderBuilder.class);
        }
        this.startTime = startTime;
        if (loggingEnabled) {
            TrafficLogger.logDebug("---------关键信息埋点-------------" + new Gson().toJson(this));
        }
        return this;
    }

    public final FlightOrderBuilder setEndTime(long endTime) {
        if (PatchProxy.isSupport(new Object[]{new Long(endTime)}, this, patchRedirect, false, "6bdce1b767be05a54d7b02928af83e4b", 4611686018427387904L, new Class[]{Long.TYPE}, FlightOrderBuilder.class)) {
            return (FlightOrderBuilder) PatchProxy.accessDispatch(new Object[]{new Long(endTime)}, this, patchRedirect, false, "6bdce1b767be05a54d7b02928af83e4b", new Class[]{Long.TYPE}, FlightOrderBuilder.class);
        }
        // Nothing checks that endTime follows startTime.
        this.endTime = endTime;
        if (loggingEnabled) {
            TrafficLogger.logDebug("---------关键信息埋点-------------" + new Gson().toJson(this));
        }
        return this;
    }

    public final FlightOrderBuilder setPassengers(List<PlanePassengerData> passengers) {
        if (PatchProxy.isSupport(new Object[]{passengers}, this, patchRedirect, false, "010d73bc73e8ee533bccb969e35e47bb", 4611686018427387904L, new Class[]{List.class}, FlightOrderBuilder.class)) {
            return (FlightOrderBuilder) PatchProxy.accessDispatch(new Object[]{passengers}, this, patchRedirect, false, "010d73bc73e8ee533bccb969e35e47bb", new Class[]{List.class}, FlightOrderBuilder.class);
        }
        // Clearing first makes this a replace, not an append. Passing the builder's own passengers
        // list therefore leaves it empty, because the clear empties the source before the copy.
        this.passengers.clear();
        // When CollectionUtils2.isEmpty reports the input empty, the list stays cleared. Otherwise
        // the elements are copied into the builder's own list, so later adds or removes on the
        // caller's list do not reach the builder.
        if (!CollectionUtils2.isEmpty(passengers)) {
            this.passengers.addAll(passengers);
        }
        if (loggingEnabled) {
            TrafficLogger.logDebug("---------关键信息埋点-------------" + new Gson().toJson(this));
        }
        return this;
    }

    /**
     * Appends one passenger (the new user's form) to the builder's list.
     */
    public final FlightOrderBuilder addPassenger(PlanePassengerData passenger) {
        // There is no null check and no logging here; a null argument is appended as is.
        this.passengers.add(passenger);
        return this;
    }

    public final FlightOrderBuilder setDepartFlight(OtaFlightInfo flightInfo) {
        if (PatchProxy.isSupport(new Object[]{flightInfo}, this, patchRedirect, false, "cc480a1a9e1c5e25073cd338820fdec0", 4611686018427387904L, new Class[]{OtaFlightInfo.class}, FlightOrderBuilder.class)) {
            return (FlightOrderBuilder) PatchProxy.accessDispatch(new Object[]{flightInfo}, this, patchRedirect, false, "cc480a1a9e1c5e25073cd338820fdec0", new Class[]{OtaFlightInfo.class}, FlightOrderBuilder.class);
        }
        // A null flightInfo yields null here, which clears any earlier outbound leg.
        this.departFlight = toSegment(flightInfo);
        if (loggingEnabled) {
            TrafficLogger.logDebug("---------关键信息埋点-------------" + new Gson().toJson(this));
        }
        return this;
    }

    public final FlightOrderBuilder setReturnFlight(OtaFlightInfo flightInfo) {
        if (PatchProxy.isSupport(new Object[]{flightInfo}, this, patchRedirect, false, "4c3150eeeb8a9216fa83a77befdaf192", 4611686018427387904L, new Class[]{OtaFlightInfo.class}, FlightOrderBuilder.class)) {
            return (FlightOrderBuilder) PatchProxy.accessDispatch(new Object[]{flightInfo}, this, patchRedirect, false, "4c3150eeeb8a9216fa83a77befdaf192", new Class[]{OtaFlightInfo.class}, FlightOrderBuilder.class);
        }
        // Uses the same conversion as setDepartFlight; passing null clears the return leg.
        this.returnFlight = toSegment(flightInfo);
        if (loggingEnabled) {
            TrafficLogger.logDebug("---------关键信息埋点-------------" + new Gson().toJson(this));
        }
        return this;
    }

    /**
     * Copies the three values through their getters into a new SegmentInfo. Later changes to
     * flightInfo's fields therefore do not show up in the stored segment.
     */
    private SegmentInfo toSegment(OtaFlightInfo flightInfo) {
        if (PatchProxy.isSupport(new Object[]{flightInfo}, this, patchRedirect, false, "1d8d0ee382b22c263b6324757ad0e83b", 4611686018427387904L, new Class[]{OtaFlightInfo.class}, SegmentInfo.class)) {
            return (SegmentInfo) PatchProxy.accessDispatch(new Object[]{flightInfo}, this, patchRedirect, false, "1d8d0ee382b22c263b6324757ad0e83b", new Class[]{OtaFlightInfo.class}, SegmentInfo.class);
        } else if (flightInfo == null) return null;
        SegmentInfo segmentInfo = new SegmentInfo();
        SegmentInfo.setSiteNumber(segmentInfo, flightInfo.getSiteNumber());
        SegmentInfo.setDepart(segmentInfo, flightInfo.getDepart());
        SegmentInfo.setArrive(segmentInfo, flightInfo.getArrive());
        return segmentInfo;
    }
}
