/* Stand-in for the flight API's low-price deals endpoints (outside code, not served). */
package com.meituan.android.flight.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * The low-price deals page: the months it filters by (/disctickettime: "不限" with an empty time,
 * then this month and the next five as "yyyy-MM") and the deals from a departure city
 * (/discflightinfo?depart=CODE[&arrive=CODE][&date=yyyy-MM,...]). The days are the next 30 from
 * tomorrow, or the chosen months' days from tomorrow on. A deal is the cheapest fare (see
 * FlightStubServer.fare) of a route over those days, with its discount in per cent of the base fare
 * (80 shows as 8折). Without a destination or months, "recommend" holds each destination's deal,
 * cheapest first, and "preferential" those below the base fare, lowest discount first; with either,
 * "list" holds the deals (one per day when a destination is chosen), cheapest first.
 */
final class PreferentialEndpoints {
    private PreferentialEndpoints() {
    }

    static void register(FlightStubServer server) {
        server.register("/disctickettime", (s, call) -> FlightStubServer.ok(months()));
        server.register("/discflightinfo", (s, call) -> FlightStubServer.ok(deals(s, call)));
    }

    static JsonArray months() {
        JsonArray months = new JsonArray();
        months.add(timePair("不限", ""));
        Calendar month = FlightStubServer.today();
        for (int i = 0; i < 6; i++, month.add(Calendar.MONTH, 1)) {
            months.add(timePair((month.get(Calendar.MONTH) + 1) + "月", new SimpleDateFormat("yyyy-MM", Locale.US).format(month.getTime())));
        }
        return months;
    }

    static JsonObject deals(FlightStubServer s, FlightStubServer.Call call) {
        String arrive = call.param("arrive", "");
        String months = call.param("date", "");
        List<Calendar> days = days(months);
        JsonObject from = s.cityOf(call.param("depart", ""));
        List<JsonObject> deals = new ArrayList<>();
        for (JsonObject to : from == null ? new ArrayList<JsonObject>() : s.cities()) {
            if (to.equals(from) || !arrive.isEmpty() && !arrive.equalsIgnoreCase(to.get("code").getAsString())) {
                continue;
            }
            for (int i = 0; i < days.size(); i++) {
                JsonObject deal = cheapest(s, from, to, arrive.isEmpty() ? days : days.subList(i, i + 1));
                if (deal != null) {
                    deals.add(deal);
                }
                if (arrive.isEmpty()) {
                    break;
                }
            }
        }
        sort(deals, "price");
        JsonObject result = new JsonObject();
        if (arrive.isEmpty() && months.isEmpty()) {
            result.add("recommend", array(deals));
            List<JsonObject> below = new ArrayList<>();
            for (JsonObject deal : deals) {
                if (deal.get("discount").getAsInt() < 100) {
                    below.add(deal);
                }
            }
            sort(below, "discount");
            result.add("preferential", array(below));
        } else {
            result.add("list", array(deals));
        }
        return result;
    }

    /** The route's cheapest fare over the days, as a PreferentialFlight; null when nothing flies. */
    private static JsonObject cheapest(FlightStubServer s, JsonObject from, JsonObject to, List<Calendar> days) {
        JsonObject best = null;
        int bestFare = Integer.MAX_VALUE;
        for (JsonObject flight : s.flights(from.get("code").getAsString(), to.get("code").getAsString())) {
            for (Calendar day : days) {
                int fare = FlightStubServer.fare(flight, day);
                if (flight.has("date") && !FlightStubServer.str(flight, "date").equals(FlightStubServer.format(day)) || fare >= bestFare) {
                    continue;
                }
                bestFare = fare;
                best = new JsonObject();
                best.addProperty("date", new SimpleDateFormat("yyyyMMdd", Locale.US).format(day.getTime()));
                best.addProperty("fn", flight.get("fn").getAsString());
                best.addProperty("depart_code", from.get("code").getAsString());
                best.addProperty("depart_name", from.get("name").getAsString());
                best.addProperty("arrive_code", to.get("code").getAsString());
                best.addProperty("arrive_name", to.get("name").getAsString());
                best.addProperty("price", fare);
                best.addProperty("discount", Math.round(100f * fare / flight.get("price").getAsInt()));
            }
        }
        return best;
    }

    private static List<Calendar> days(String months) {
        List<Calendar> days = new ArrayList<>();
        Calendar tomorrow = FlightStubServer.today();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        if (months.isEmpty()) {
            for (int i = 0; i < 30; i++) {
                Calendar day = (Calendar) tomorrow.clone();
                day.add(Calendar.DAY_OF_MONTH, i);
                days.add(day);
            }
            return days;
        }
        for (String month : months.split(",")) {
            Calendar day = FlightStubServer.parseDay(month + "-01");
            for (int m = day == null ? -1 : day.get(Calendar.MONTH); day != null && day.get(Calendar.MONTH) == m; day.add(Calendar.DAY_OF_MONTH, 1)) {
                if (!day.before(tomorrow)) {
                    days.add((Calendar) day.clone());
                }
            }
        }
        return days;
    }

    private static JsonObject timePair(String name, String time) {
        JsonObject pair = new JsonObject();
        pair.addProperty("name", name);
        pair.addProperty("time", time);
        return pair;
    }

    private static void sort(List<JsonObject> deals, final String key) {
        Collections.sort(deals, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Integer.compare(a.get(key).getAsInt(), b.get(key).getAsInt());
            }
        });
    }

    private static JsonArray array(List<JsonObject> deals) {
        JsonArray array = new JsonArray();
        for (JsonObject deal : deals) {
            array.add(deal);
        }
        return array;
    }
}
