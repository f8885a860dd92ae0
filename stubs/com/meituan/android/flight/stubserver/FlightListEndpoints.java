/* Stand-in for the flight API server's domestic flight list endpoints (outside code, not served). */
package com.meituan.android.flight.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.meituan.android.flight.stubserver.FlightStubServer.str;

/**
 * The one-way and round-trip flight lists, computed from the query (cities, dates, sort, filter)
 * and the data file's flights (see FlightStubServer); a flight's price is its fare on the day.
 */
final class FlightListEndpoints {
    private FlightListEndpoints() {
    }

    static void register(FlightStubServer server) {
        FlightStubServer.Endpoint oneWay = (s, call) -> oneWay(s, call.params);
        server.register("/OnewayFlightList", oneWay);
        server.register("/quote/onewayrecommendflightList", oneWay);
        server.register("/quote/PrefetchOneWayFlightList", oneWay);
        server.register("/quote/rt/pjFlightList", (s, call) -> roundTrip(s, call.params));
    }

    /** FlightListResult: flights of departCode -> arriveCode on date, sorted and filtered. */
    static JsonObject oneWay(FlightStubServer data, Map<String, String> q) {
        String date = q.get("date");
        List<JsonObject> all = flights(data, q.get("departCode"), q.get("arriveCode"), date);
        List<JsonObject> shown = filter(all, q.get("filter"));
        sort(shown, parseInt(q.get("sortType"), 3));
        JsonObject result = new JsonObject();
        result.addProperty("apicode", "10000");
        result.addProperty("msg", "");
        result.addProperty("queryid", q.get("departCode") + "-" + q.get("arriveCode") + "-" + date);
        JsonArray list = new JsonArray();
        int lowest = 0;
        for (JsonObject f : shown) {
            list.add(toOta(f));
            int price = f.get("price").getAsInt();
            lowest = lowest == 0 || price < lowest ? price : lowest;
        }
        result.add("flightList", list);
        result.addProperty("lowestPrice", String.valueOf(lowest));
        result.add("sections", sections(all, q.get("filter")));
        return result;
    }

    /**
     * NHResult<RtFlightListVo>: packages pairing each go flight with each back flight, and the
     * flights of the leg being chosen.
     */
    static JsonObject roundTrip(FlightStubServer data, Map<String, String> q) {
        String from = q.get("depCityCode");
        String to = q.get("arrCityCode");
        String goDate = q.get("forwardDate");
        String backDate = q.get("backwardDate");
        List<JsonObject> all = flights(data, from, to, goDate);
        List<JsonObject> allBack = flights(data, to, from, backDate);
        List<JsonObject> go = filter(all, q.get("filter"));
        List<JsonObject> back = filter(allBack, q.get("filter"));
        List<JsonObject> packages = new ArrayList<>();
        for (JsonObject g : go) {
            for (JsonObject b : back) {
                JsonObject p = new JsonObject();
                p.add("forward", leg(g, goDate));
                p.add("backward", leg(b, backDate));
                p.addProperty("price", g.get("price").getAsInt() + b.get("price").getAsInt());
                p.addProperty("departtime", g.get("departTime").getAsString());
                packages.add(p);
            }
        }
        sort(packages, parseInt(q.get("sortType"), 1));
        JsonArray list = new JsonArray();
        for (JsonObject p : packages) {
            p.remove("departtime");
            list.add(p);
        }
        // The one-leg lists of a self-selected round trip: the go flights, or once the go flight
        // (forwardFn) is chosen, the back flights.
        List<JsonObject> leg = new ArrayList<>(q.get("forwardFn") == null ? go : back);
        sort(leg, parseInt(q.get("sortType"), 3));
        JsonArray pj = new JsonArray();
        for (JsonObject f : leg) {
            pj.add(leg(f, q.get("forwardFn") == null ? goDate : backDate));
        }
        JsonObject vo = new JsonObject();
        vo.addProperty("apiCode", "10000");
        vo.add("pjFlightList", pj);
        vo.addProperty("queryid", from + "-" + to + "-" + goDate + "-" + backDate);
        vo.add("packageList", list);
        all.addAll(allBack);
        vo.add("sections", sections(all, q.get("filter")));
        JsonObject result = new JsonObject();
        result.addProperty("apiCode", "10000");
        result.add("data", vo);
        return result;
    }

    /** The flights of from -> to (city or airport codes) flying on date, each priced for that day. */
    private static List<JsonObject> flights(FlightStubServer data, String from, String to, String date) {
        List<JsonObject> list = new ArrayList<>();
        Calendar day = FlightStubServer.parseDay(date == null ? "" : date);
        if (from == null || to == null || day == null) {
            return list;
        }
        for (JsonObject f : data.flights(from, to)) {
            if (!f.has("date") || str(f, "date").equals(date)) {
                JsonObject priced = f.deepCopy();
                priced.addProperty("price", FlightStubServer.fare(f, day));
                priced.addProperty("departAirport", data.airportName(str(f, "from")));
                priced.addProperty("arriveAirport", data.airportName(str(f, "to")));
                priced.addProperty("departCity", str(data.cityOf(str(f, "from")), "code"));
                priced.addProperty("arriveCity", str(data.cityOf(str(f, "to")), "code"));
                priced.addProperty("departCityName", str(data.cityOf(str(f, "from")), "name"));
                priced.addProperty("arriveCityName", str(data.cityOf(str(f, "to")), "name"));
                list.add(priced);
            }
        }
        return list;
    }

    /** filter is FilterModel's JSON: [{"typeId":"airline","itemId":"CA"}, ...]; airlines are ORed. */
    private static List<JsonObject> filter(List<JsonObject> flights, String filter) {
        Set<String> airlines = selected(filter, "airline");
        if (airlines.isEmpty()) {
            return new ArrayList<>(flights);
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject f : flights) {
            if (airlines.contains(str(f, "cocode"))) {
                list.add(f);
            }
        }
        return list;
    }

    /** The items of filter type typeId that filter chooses. */
    private static Set<String> selected(String filter, String typeId) {
        Set<String> items = new HashSet<>();
        if (filter != null && filter.trim().startsWith("[")) {
            for (JsonElement e : new JsonParser().parse(filter).getAsJsonArray()) {
                JsonObject o = e.getAsJsonObject();
                if (typeId.equals(str(o, "typeId"))) {
                    items.add(str(o, "itemId"));
                }
            }
        }
        return items;
    }

    /** 1/2 price up/down, 3/4 departure time up/down, 5 recommended (price, then time). */
    private static void sort(List<JsonObject> list, final int sortType) {
        Comparator<JsonObject> byPrice = new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return a.get("price").getAsInt() - b.get("price").getAsInt();
            }
        };
        Comparator<JsonObject> byTime = new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return time(a).compareTo(time(b));
            }
        };
        Collections.sort(list, byTime);
        if (sortType == 1 || sortType == 2 || sortType == 5) {
            Collections.sort(list, byPrice);
        }
        if (sortType == 2 || sortType == 4) {
            Collections.reverse(list);
        }
    }

    private static String time(JsonObject o) {
        return o.has("departTime") ? str(o, "departTime") : str(o, "departtime");
    }

    /**
     * The airlines of the flights, and the home card's ticket types (kept chosen as the query's filter
     * chose them, so the fare page it opens knows them), each option chosen as filter says.
     */
    private static JsonArray sections(List<JsonObject> flights, String filter) {
        Map<String, String> airlines = new LinkedHashMap<>();
        for (JsonObject f : flights) {
            airlines.put(str(f, "cocode"), str(f, "coname"));
        }
        JsonArray options = new JsonArray();
        for (Map.Entry<String, String> a : airlines.entrySet()) {
            options.add(option(a.getValue(), "airline", a.getKey(), filter));
        }
        JsonArray tickets = new JsonArray();
        for (JsonElement e : HomeEndpoints.tickets()) {
            JsonObject t = e.getAsJsonObject();
            tickets.add(option(str(t, "name"), str(t, "filterTypeId"), str(t, "filterItemId"), filter));
        }
        JsonArray sections = new JsonArray();
        sections.add(section(1, "航空公司", options));
        sections.add(section(2, "乘客类型", tickets));
        return sections;
    }

    private static JsonObject option(String text, String typeId, String itemId, String filter) {
        JsonObject o = new JsonObject();
        o.addProperty("text", text);
        o.addProperty("filterTypeId", typeId);
        o.addProperty("filterItemId", itemId);
        o.addProperty("enable", true);
        o.addProperty("selected", selected(filter, typeId).contains(itemId));
        return o;
    }

    private static JsonObject section(int id, String title, JsonArray options) {
        JsonObject section = new JsonObject();
        section.addProperty("sectionId", id);
        section.addProperty("title", title);
        section.add("options", options);
        return section;
    }

    /** One flight as OtaFlightInfo / FlightVo JSON (both read these keys). */
    private static JsonObject toOta(JsonObject f) {
        JsonObject o = new JsonObject();
        o.addProperty("fn", str(f, "fn"));
        o.addProperty("flightInfoId", str(f, "fn"));
        o.addProperty("cocode", str(f, "cocode"));
        o.addProperty("coname", str(f, "coname"));
        o.addProperty("depart", str(f, "departCityName"));
        o.addProperty("arrive", str(f, "arriveCityName"));
        o.addProperty("departAirportCode", str(f, "from"));
        o.addProperty("arriveAirportCode", str(f, "to"));
        o.addProperty("departcitycode", str(f, "departCity"));
        o.addProperty("arrivecitycode", str(f, "arriveCity"));
        o.addProperty("departtime", str(f, "departTime"));
        o.addProperty("arrivetime", str(f, "arriveTime"));
        o.addProperty("departstation", str(f, "departAirport"));
        o.addProperty("arrivestation", str(f, "arriveAirport"));
        o.addProperty("planeTypeInfo", str(f, "planeType"));
        o.addProperty("price", f.get("price").getAsInt());
        return o;
    }

    /** A leg of a round trip as FlightVo JSON: the flight and its day (yyyy-MM-dd). */
    private static JsonObject leg(JsonObject f, String date) {
        JsonObject o = toOta(f);
        o.addProperty("date", date);
        return o;
    }

    private static int parseInt(String s, int def) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
