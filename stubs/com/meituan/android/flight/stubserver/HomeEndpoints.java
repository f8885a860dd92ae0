/* Stand-in for the flight API's home page endpoints (outside code, not served). */
package com.meituan.android.flight.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Calendar;
import java.util.List;

/**
 * The home page: the route its search card opens with (the located city and its cheapest
 * destination, tomorrow), and the lowest discount on offer. Visits are counted per device.
 */
final class HomeEndpoints {
    private HomeEndpoints() {
    }

    static void register(FlightStubServer server) {
        server.register("/getTipIconCity", (s, call) -> {
            JsonObject config = new JsonObject();
            config.add("city", cityRecord(s, call.param("cityid")));
            return FlightStubServer.ok(config);
        });
        server.register("/gethomepagecity", (s, call) -> FlightStubServer.ok(cityRecord(s, call.param("cityid"))));
        server.register("/getSystemTime", (s, call) -> {
            String key = "uv:" + call.param("deviceid", "") + ":" + call.param("flightsource", "");
            s.store.merge(key, 1, (a, b) -> (Integer) a + (Integer) b);
            JsonObject bean = new JsonObject();
            bean.addProperty("lowestDiscount", lowestDiscount(s));
            return FlightStubServer.ok(bean);
        });
    }

    /**
     * depart: the city with Meituan id cityid (Beijing, isDefault 1, when unknown); arrive: the
     * destination of its cheapest flight tomorrow.
     */
    static JsonObject cityRecord(FlightStubServer s, String cityId) {
        JsonObject depart = null;
        for (JsonObject city : s.cities()) {
            if (city.has("mtCityId") && city.get("mtCityId").getAsString().equals(cityId)) {
                depart = city;
            }
        }
        JsonObject record = new JsonObject();
        record.addProperty("isDefault", depart == null ? 1 : 0);
        if (depart == null) {
            depart = s.city("BJS");
        }
        Calendar tomorrow = FlightStubServer.today();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        JsonObject arrive = null;
        int best = Integer.MAX_VALUE;
        for (JsonObject city : s.cities()) {
            for (JsonObject flight : s.flights(depart.get("code").getAsString(), city.get("code").getAsString())) {
                int fare = FlightStubServer.fare(flight, tomorrow);
                if (fare < best) {
                    best = fare;
                    arrive = city;
                }
            }
        }
        record.add("depart", city(depart));
        if (arrive != null) {
            record.add("arrive", city(arrive));
        }
        record.addProperty("forwardDate", FlightStubServer.format(tomorrow));
        return record;
    }

    /** A CityRecord.City. */
    static JsonObject city(JsonObject city) {
        JsonObject result = new JsonObject();
        result.addProperty("code", city.get("code").getAsString());
        result.addProperty("name", city.get("name").getAsString());
        result.addProperty("pinyin", city.get("pinyin").getAsString());
        result.addProperty("isInternational", city.get("international").getAsInt());
        return result;
    }

    /** The best day fare in the next 30 days over its base fare, e.g. "7.5折". */
    private static String lowestDiscount(FlightStubServer s) {
        double lowest = 10;
        List<JsonObject> flights = new java.util.ArrayList<>();
        for (JsonElement element : s.data.getAsJsonArray("flights")) {
            flights.add(element.getAsJsonObject());
        }
        Calendar day = FlightStubServer.today();
        for (int i = 0; i < 30; i++, day.add(Calendar.DAY_OF_MONTH, 1)) {
            for (JsonObject flight : flights) {
                lowest = Math.min(lowest, 10.0 * FlightStubServer.fare(flight, day) / flight.get("fare").getAsInt());
            }
        }
        return String.format(java.util.Locale.US, "%.1f折", lowest);
    }
}
