/* Stand-in for the flight API's price calendar endpoints (outside code, not served). */
package com.meituan.android.flight.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Calendar;
import java.util.List;

/**
 * The price calendar: each day's lowest fare on a route, for DAYS days. The cheapest days are
 * marked with style 1.
 */
final class CalendarEndpoints {
    static final int DAYS = 60;

    private CalendarEndpoints() {
    }

    static void register(FlightStubServer server) {
        // depart, arrive, signno (a flight number: only its fares), departdate (seconds, -1 none:
        // the calendar starts on that day), international
        server.register("/getcalendarprice", (s, call) -> {
            Calendar start = FlightStubServer.today();
            long departDate = Long.parseLong(call.param("departdate", "-1"));
            if (departDate > 0) {
                start.setTimeInMillis(departDate * 1000L);
            }
            return FlightStubServer.ok(calendar(s, call.param("depart"), call.param("arrive"), call.param("signno"), start));
        });
        // Return fares (arrive -> depart) for the days from forwarddate (yyyy-MM-dd) on.
        server.register("/native/v1/price/calendar/bk", (s, call) -> {
            Calendar start = FlightStubServer.parseDay(call.param("forwarddate", ""));
            return FlightStubServer.ok(calendar(s, call.param("arrive"), call.param("depart"), null, start == null ? FlightStubServer.today() : start));
        });
    }

    static JsonObject calendar(FlightStubServer s, String from, String to, String signNo, Calendar start) {
        List<JsonObject> flights = s.flights(from == null ? "" : from, to == null ? "" : to);
        if (signNo != null && !signNo.isEmpty()) {
            flights.removeIf(flight -> !flight.get("fn").getAsString().equalsIgnoreCase(signNo));
        }
        Calendar day = (Calendar) start.clone();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        int[] prices = new int[DAYS];
        int lowest = Integer.MAX_VALUE;
        for (int i = 0; i < DAYS; i++) {
            prices[i] = Integer.MAX_VALUE;
            for (JsonObject flight : flights) {
                prices[i] = Math.min(prices[i], FlightStubServer.fare(flight, day));
            }
            lowest = Math.min(lowest, prices[i]);
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        JsonArray list = new JsonArray();
        day = (Calendar) start.clone();
        for (int i = 0; i < DAYS; i++, day.add(Calendar.DAY_OF_MONTH, 1)) {
            JsonObject bean = new JsonObject();
            bean.addProperty("date", FlightStubServer.format(day));
            bean.addProperty("price", prices[i] == Integer.MAX_VALUE ? "" : String.valueOf(prices[i]));
            bean.addProperty("style", prices[i] == lowest && lowest != Integer.MAX_VALUE ? 1 : 0);
            list.add(bean);
        }
        JsonObject result = new JsonObject();
        result.add("dataList", list);
        result.addProperty("dataNumber", DAYS);
        return result;
    }
}
