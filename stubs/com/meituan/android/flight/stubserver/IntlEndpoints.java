/* Stand-in for the flight API server's international endpoints (outside code, not served). */
package com.meituan.android.flight.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import static com.meituan.android.flight.stubserver.FlightStubServer.str;

/**
 * International flights: the one-way list of depart -> arrive (city codes) on forwardDate from
 * the data file's flights, each priced for that day per adult and child asked; the fares of one
 * listed flight (forwardFn) from the sellers (its airline's own store without them), with tax; the
 * user's searches (each list call is remembered); and the passenger book the editor adds to
 * (/native/v1/passenger/{add|modify|delete}, kept between calls).
 */
final class IntlEndpoints {
    private static final double TAX_RATE = 0.12;

    private IntlEndpoints() {
    }

    static void register(FlightStubServer server) {
        server.register("/native/v1/price/list/ow", (s, call) -> list(s, call.params));
        server.register("/native/v1/ota/ow", (s, call) -> fares(s, call.params));
        server.register("/native/user/searchHistory", (s, call) -> FlightStubServer.ok(history(s)));
        server.register("/native/v1/passenger/", (s, call) -> passenger(s, call.path.substring(call.path.lastIndexOf('/') + 1), call.param("content")));
    }

    /** FLightINTLListResult: one offer per flight, its price the adults' and children's fares. */
    static JsonObject list(FlightStubServer s, Map<String, String> q) {
        String date = q.get("forwardDate");
        Calendar day = FlightStubServer.parseDay(date == null ? "" : date);
        JsonObject result = new JsonObject();
        if (day == null || s.cityOf(q.get("depart")) == null || s.cityOf(q.get("arrive")) == null) {
            result.addProperty("apiCode", "20001");
            result.addProperty("msg", "查询条件有误");
            return result;
        }
        remember(s, q);
        int people = count(q.get("adultNum"), 1) + count(q.get("childNum"), 0);
        JsonArray flights = new JsonArray();
        for (JsonObject f : s.flights(q.get("depart"), q.get("arrive"))) {
            if (f.has("date") && !str(f, "date").equals(date)) {
                continue;
            }
            JsonObject offer = new JsonObject();
            offer.add("forward", leg(s, f, day));
            offer.addProperty("price", String.valueOf(FlightStubServer.fare(f, day) * people));
            offer.addProperty("ticket", "9");
            flights.add(offer);
        }
        JsonObject data = new JsonObject();
        data.addProperty("queryId", q.get("depart") + "-" + q.get("arrive") + "-" + date);
        data.add("flights", flights);
        data.addProperty("isComplete", 1);
        result.addProperty("apiCode", "10000");
        result.add("data", data);
        return result;
    }

    /** INTLOtaListBean: each seller's fare of the flight forwardFn on forwardDate, cheapest first. */
    static JsonObject fares(FlightStubServer s, Map<String, String> q) {
        String date = q.get("forwardDate");
        Calendar day = FlightStubServer.parseDay(date == null ? "" : date);
        JsonObject flight = null;
        for (JsonObject f : s.flights(q.get("depart"), q.get("arrive"))) {
            if (str(f, "fn").equals(q.get("forwardFn"))) {
                flight = f;
            }
        }
        JsonObject result = new JsonObject();
        if (flight == null || day == null) {
            result.addProperty("apicode", "3011");
            result.addProperty("notice", "该航班价格已变化，请重新查询");
            return result;
        }
        List<JsonObject> sellers = s.list("sellers");
        if (sellers.isEmpty()) {
            JsonObject own = new JsonObject();
            own.addProperty("siteNo", str(flight, "cocode"));
            own.addProperty("name", str(flight, "coname") + "官方旗舰店");
            own.addProperty("tag", "官网");
            sellers = new ArrayList<>();
            sellers.add(own);
        }
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject seller : sellers) {
            int price = FlightStubServer.fare(flight, day) + (seller.has("priceDelta") ? seller.get("priceDelta").getAsInt() : 0);
            JsonObject item = new JsonObject();
            item.addProperty("siteNo", str(seller, "siteNo"));
            item.addProperty("siteName", str(seller, "name"));
            item.addProperty("caption", str(seller, "tag"));
            item.addProperty("price", String.valueOf(price));
            item.addProperty("tax", String.valueOf(Math.round(price * TAX_RATE)));
            item.addProperty("priceId", str(flight, "fn") + "|" + date + "|" + str(seller, "siteNo"));
            items.add(item);
        }
        items.sort((a, b) -> Integer.parseInt(str(a, "price")) - Integer.parseInt(str(b, "price")));
        JsonArray otaList = new JsonArray();
        for (JsonObject item : items) {
            otaList.add(item);
        }
        JsonObject offer = new JsonObject();
        offer.add("forward", leg(s, flight, day));
        JsonObject data = new JsonObject();
        data.addProperty("queryId", q.get("queryId"));
        data.add("flight", offer);
        data.add("otaList", otaList);
        data.addProperty("isComplete", 1);
        result.addProperty("apicode", "10000");
        result.add("data", data);
        return result;
    }

    /** One leg as OtaFlightInfo JSON, with its cities' and airports' names. */
    private static JsonObject leg(FlightStubServer s, JsonObject f, Calendar day) {
        JsonObject o = new JsonObject();
        o.addProperty("fn", str(f, "fn"));
        o.addProperty("cocode", str(f, "cocode"));
        o.addProperty("coname", str(f, "coname"));
        o.addProperty("depart", str(s.cityOf(str(f, "from")), "name"));
        o.addProperty("arrive", str(s.cityOf(str(f, "to")), "name"));
        o.addProperty("departcitycode", str(s.cityOf(str(f, "from")), "code"));
        o.addProperty("arrivecitycode", str(s.cityOf(str(f, "to")), "code"));
        o.addProperty("departairportcode", str(f, "from"));
        o.addProperty("arriveairportcode", str(f, "to"));
        o.addProperty("departairport2", s.airportName(str(f, "from")));
        o.addProperty("arriveairport2", s.airportName(str(f, "to")));
        o.addProperty("departtime", str(f, "departTime"));
        o.addProperty("arrivetime", str(f, "arriveTime"));
        o.addProperty("planeTypeInfo", str(f, "planeType"));
        o.addProperty("price", FlightStubServer.fare(f, day));
        o.addProperty("flightDate", FlightStubServer.format(day));
        return o;
    }

    private static synchronized void remember(FlightStubServer s, Map<String, String> q) {
        JsonArray searches = history(s).getAsJsonArray("userSearchHistory");
        JsonObject item = new JsonObject();
        item.addProperty("dptCityCode", q.get("depart"));
        item.addProperty("dptCityName", str(s.cityOf(q.get("depart")), "name"));
        item.addProperty("arrCityCode", q.get("arrive"));
        item.addProperty("arrCityName", str(s.cityOf(q.get("arrive")), "name"));
        item.addProperty("dptDate", q.get("forwardDate"));
        item.addProperty("retDate", q.get("backwardDate") == null ? "" : q.get("backwardDate"));
        item.addProperty("tripType", q.get("backwardDate") == null || q.get("backwardDate").isEmpty() ? 1 : 2);
        searches.remove(item);
        searches.add(item);
    }

    private static synchronized JsonObject history(FlightStubServer s) {
        JsonObject history = (JsonObject) s.store.get("intlSearches");
        if (history == null) {
            history = new JsonObject();
            history.add("userSearchHistory", new JsonArray());
            s.store.put("intlSearches", history);
        }
        return history;
    }

    /** The passenger sent, given an id when added; a deleted one leaves the book. */
    private static synchronized JsonObject passenger(FlightStubServer s, String operation, String content) {
        JsonArray book = (JsonArray) s.store.computeIfAbsent("intlPassengers", k -> new JsonArray());
        JsonObject passenger = content == null ? new JsonObject() : new JsonParser().parse(content).getAsJsonObject();
        if ("add".equals(operation)) {
            passenger.addProperty("sid", "IP" + (book.size() + 1));
        }
        for (int i = book.size() - 1; i >= 0; i--) {
            if (str(book.get(i).getAsJsonObject(), "sid").equals(str(passenger, "sid"))) {
                book.remove(i);
            }
        }
        if (!"delete".equals(operation)) {
            book.add(passenger);
        }
        return FlightStubServer.ok(passenger);
    }

    private static int count(String value, int fallback) {
        try {
            return value == null || value.isEmpty() ? fallback : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
