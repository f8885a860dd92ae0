/* Stand-in for the flight API server's international endpoints (outside code, not served). */
package com.meituan.android.flight.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.meituan.android.flight.stubserver.FlightStubServer.str;

/**
 * International flights: the one-way list of depart -> arrive (city codes) on forwardDate from
 * the data file's flights, each priced for that day per adult and child asked; the fares of one
 * listed flight (forwardFn) from the sellers (its airline's own store without them), with tax; the
 * user's searches (each list call is remembered); the passport editor's changes to the user's one
 * passenger book (/native/v1/passenger/{add|edit|delete}, SubmitOrderEndpoints' "passengers"); the price check of a chosen fare
 * (priceId fn|date|siteNo, kept as a purchase) and the order created from it, stored under "orders"
 * like SubmitOrderEndpoints' with "international" set; and the pinyin of a passenger's Chinese name
 * (pinyin4j reads the characters); the low-price reminders of the one-way list's routes; and the
 * pages that the home config's internationalUrl names: an international order's page and the list of them.
 */
final class IntlEndpoints {
    private static final double TAX_RATE = 0.12;

    private IntlEndpoints() {
    }

    static void register(FlightStubServer server) {
        server.register("/native/v1/price/list/ow", (s, call) -> list(s, call.params));
        server.register("/native/v1/ota/ow", (s, call) -> fares(s, call.params));
        server.register("/native/v1/price/list/rt", (s, call) -> roundTrips(s, call.params, "rt"));
        server.register("/native/v1/price/list/optional/go", (s, call) -> roundTrips(s, call.params, "go"));
        server.register("/native/v1/price/list/optional/bk", (s, call) -> roundTrips(s, call.params, "bk"));
        server.register("/native/v1/ota/rt", (s, call) -> fares(s, call.params));
        server.register("/native/user/searchHistory", (s, call) -> FlightStubServer.ok(history(s)));
        server.register("/native/v1/ticket/validateInfo", (s, call) -> priceCheck(s, call.params));
        server.register("/native/v1/ticket/validation", (s, call) -> priceCheck(s, call.params));
        server.register("/native/v1/order/create", (s, call) -> createOrder(s, new JsonParser().parse(call.param("content", "{}")).getAsJsonObject()));
        server.register("/native/v1/passenger", (s, call) -> passenger(s, call.path.substring(call.path.lastIndexOf('/') + 1), call.param("content")));
        server.register("/native/v1/lowprice/subscribe/add", (s, call) -> subscribeLowPrice(s, call.param("cityCode", ""), call.param("queryId", "")));
        server.register("/native/v1/lowprice/icon", (s, call) -> icon(call.path.endsWith("mine") ? 0xFF2EB872 : 0xFFFF9D00));
        server.register("/native/v1/lowprice/mine", (s, call) -> lowPricePage(s));
        server.register("/native/v1/user/pinyin/convert", (s, call) -> FlightStubServer.nhOk(pinyin(call.param("name", ""))));
        server.register("/awp/h5/flight-intl/order-detail", (s, call) -> orderPage(OrderEndpoints.order(s, call.param("orderid", ""))));
        server.register("/awp/h5/flight-intl/order-list", (s, call) -> orderListPage(s));
    }

    /** The home config's internationalUrl: the addresses of the order list page and of an order's page ({flightOrderId}). */
    static JsonObject pageUrls() {
        String pages = System.getProperty(FlightStubServer.BASE_PROPERTY, "") + "/awp/h5/flight-intl/";
        JsonObject urls = new JsonObject();
        urls.addProperty("flightList", pages + "order-list/index.html");
        urls.addProperty("orderDetail", pages + "order-detail/index.html?orderid={flightOrderId}");
        return urls;
    }

    /** An international order as a page: its number, state, flights, passengers and total. */
    private static String orderPage(JsonObject order) {
        if (order == null || !order.has("international")) {
            return FlightStubServer.page("订单详情", "<p>订单不存在</p>");
        }
        StringBuilder body = new StringBuilder("<h3>订单号 ").append(str(order, "orderid")).append("</h3><p>")
                .append(OrderEndpoints.statusText(str(OrderEndpoints.expire(order), "status"))).append("</p><p>")
                .append(str(order, "coName")).append(' ').append(str(order, "fn")).append(' ').append(str(order, "depart")).append('→')
                .append(str(order, "arrive")).append(' ').append(String.format("%tF", order.get("date").getAsLong())).append(' ')
                .append(str(order, "departTime")).append('-').append(str(order, "arriveTime")).append("</p>");
        if (order.has("backward")) {
            JsonObject back = order.getAsJsonObject("backward");
            body.append("<p>").append(str(back, "fn")).append(' ').append(str(back, "depart")).append('→').append(str(back, "arrive"))
                    .append(' ').append(String.format("%tF", back.get("date").getAsLong())).append("</p>");
        }
        body.append("<ul>");
        for (JsonElement p : order.getAsJsonArray("passengers")) {
            body.append("<li>").append(str(p.getAsJsonObject(), "lastName")).append('/').append(str(p.getAsJsonObject(), "firstName"))
                    .append(' ').append(str(p.getAsJsonObject(), "cardNum")).append("</li>");
        }
        body.append("</ul><p>总价 ¥").append(str(order, "totalPrice")).append("</p>");
        return FlightStubServer.page("订单详情", body.toString());
    }

    /** The international orders as a page, each row opening its order's page. */
    private static String orderListPage(FlightStubServer s) {
        StringBuilder rows = new StringBuilder();
        for (JsonObject order : SubmitOrderEndpoints.orders(s).toArray(new JsonObject[0])) {
            if (order.has("international")) {
                rows.append("<li><a href=\"../order-detail/index.html?orderid=").append(str(order, "orderid")).append("\">")
                        .append(str(order, "orderid")).append(' ').append(str(order, "depart")).append('→').append(str(order, "arrive"))
                        .append(' ').append(String.format("%tF", order.get("date").getAsLong())).append(' ')
                        .append(OrderEndpoints.statusText(str(OrderEndpoints.expire(order), "status"))).append(" ¥")
                        .append(str(order, "totalPrice")).append("</a></li>");
            }
        }
        return FlightStubServer.page("国际机票订单", "<ul>" + rows + "</ul>");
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
        data.add("lowPriceSubView", lowPriceView(s, q.get("depart") + "-" + q.get("arrive")));
        result.addProperty("apiCode", "10000");
        result.add("data", data);
        return result;
    }

    /**
     * FLightINTLListResult of a round trip: each outbound flight on forwardDate with each return on
     * backwardDate, priced together ("rt"); leg by leg, each outbound flight alone at its cheapest
     * trip ("go"), or the returns of the outbound forwardFn ("bk").
     */
    static JsonObject roundTrips(FlightStubServer s, Map<String, String> q, String mode) {
        Calendar day = FlightStubServer.parseDay(q.getOrDefault("forwardDate", ""));
        Calendar backDay = FlightStubServer.parseDay(q.getOrDefault("backwardDate", ""));
        JsonObject result = new JsonObject();
        if (day == null || backDay == null || backDay.before(day) || s.cityOf(q.get("depart")) == null || s.cityOf(q.get("arrive")) == null) {
            result.addProperty("apiCode", "20001");
            result.addProperty("msg", "查询条件有误");
            return result;
        }
        remember(s, q);
        int people = count(q.get("adultNum"), 1) + count(q.get("childNum"), 0);
        JsonArray offers = new JsonArray();
        for (JsonObject f : s.flights(q.get("depart"), q.get("arrive"))) {
            if ("bk".equals(mode) && !str(f, "fn").equals(q.get("forwardFn"))) {
                continue;
            }
            JsonObject cheapest = null;
            for (JsonObject b : s.flights(q.get("arrive"), q.get("depart"))) {
                JsonObject offer = new JsonObject();
                offer.add("forward", leg(s, f, day));
                offer.add("backward", leg(s, b, backDay));
                int price = (FlightStubServer.fare(f, day) + FlightStubServer.fare(b, backDay)) * people;
                offer.addProperty("price", String.valueOf(price));
                offer.addProperty("ticket", "9");
                if (!"go".equals(mode)) {
                    offers.add(offer);
                } else if (cheapest == null || price < Integer.parseInt(str(cheapest, "price"))) {
                    cheapest = offer;
                }
            }
            if (cheapest != null) {
                cheapest.remove("backward");
                offers.add(cheapest);
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("queryId", q.get("depart") + "-" + q.get("arrive") + "-" + q.get("forwardDate") + "-" + q.get("backwardDate"));
        data.add("flights", offers);
        data.addProperty("isComplete", 1);
        result.addProperty("apiCode", "10000");
        result.add("data", data);
        return result;
    }

    /** INTLOtaListBean: each seller's fare of the flight forwardFn on forwardDate (with backwardFn on backwardDate for a round trip), cheapest first. */
    static JsonObject fares(FlightStubServer s, Map<String, String> q) {
        String date = q.get("forwardDate");
        Calendar day = FlightStubServer.parseDay(date == null ? "" : date);
        JsonObject flight = null;
        for (JsonObject f : s.flights(q.get("depart"), q.get("arrive"))) {
            if (str(f, "fn").equals(q.get("forwardFn"))) {
                flight = f;
            }
        }
        // A round trip (backwardFn) adds its return flight on backwardDate to each fare.
        String backDate = q.get("backwardDate");
        Calendar backDay = FlightStubServer.parseDay(backDate == null ? "" : backDate);
        JsonObject back = null;
        for (JsonObject b : s.flights(q.get("arrive"), q.get("depart"))) {
            if (str(b, "fn").equals(q.get("backwardFn"))) {
                back = b;
            }
        }
        JsonObject result = new JsonObject();
        if (flight == null || day == null || q.get("backwardFn") != null && (back == null || backDay == null)) {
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
            int price = FlightStubServer.fare(flight, day) + (back == null ? 0 : FlightStubServer.fare(back, backDay)) + (seller.has("priceDelta") ? seller.get("priceDelta").getAsInt() : 0);
            JsonObject item = new JsonObject();
            item.addProperty("siteNo", str(seller, "siteNo"));
            item.addProperty("siteName", str(seller, "name"));
            item.addProperty("caption", str(seller, "tag"));
            item.addProperty("price", String.valueOf(price));
            item.addProperty("tax", String.valueOf(Math.round(price * TAX_RATE)));
            item.addProperty("priceId", str(flight, "fn") + "|" + date + "|" + str(seller, "siteNo") + (back == null ? "" : "|" + str(back, "fn") + "|" + backDate));
            items.add(item);
        }
        items.sort((a, b) -> Integer.parseInt(str(a, "price")) - Integer.parseInt(str(b, "price")));
        JsonArray otaList = new JsonArray();
        for (JsonObject item : items) {
            otaList.add(item);
        }
        JsonObject offer = new JsonObject();
        offer.add("forward", leg(s, flight, day));
        if (back != null) {
            offer.add("backward", leg(s, back, backDay));
        }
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

    /** A round trip's leg as an order keeps it (the keys OrderEndpoints.leg reads): the listed leg with its day (millis) and airports' names. */
    private static JsonObject storedLeg(FlightStubServer s, JsonObject f, Calendar day) {
        JsonObject o = leg(s, f, day);
        o.addProperty("date", day.getTimeInMillis());
        o.addProperty("departstation", s.airportName(str(f, "from")));
        o.addProperty("arrivestation", s.airportName(str(f, "to")));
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

    /** The passenger sent, kept in the user's one passenger book, given a new id when added (never one given before); a deleted one leaves the book. */
    private static synchronized JsonObject passenger(FlightStubServer s, String operation, String content) {
        JsonObject passenger = content == null ? new JsonObject() : new JsonParser().parse(content).getAsJsonObject();
        if ("add".equals(operation)) {
            passenger.addProperty("sid", "IP" + s.store.merge("intlPassengerIds", 1, (a, b) -> (Integer) a + (Integer) b));
        }
        return FlightStubServer.nhOk(SubmitOrderEndpoints.operate(SubmitOrderEndpoints.book(s, "passengers"), operation, passenger, "IP"));
    }

    /**
     * LowPriceAddResp of a route (depart-arrive): its subscription (lowest price seen, the days asked, the page
     * of the user's reminders), or, not subscribed, only the icon that offers it.
     */
    private static JsonObject lowPriceView(FlightStubServer s, String route) {
        JsonObject subscribed = (JsonObject) s.store.get("lowprice:" + route);
        if (subscribed != null) {
            return subscribed;
        }
        JsonObject offer = new JsonObject();
        offer.addProperty("text", System.getProperty(FlightStubServer.BASE_PROPERTY, "") + "/native/v1/lowprice/icon/remind");
        offer.addProperty("url", "");
        return offer;
    }

    /** Subscribes to the low prices of the route cityCode (depart-arrive) from the day of the search queryId (depart-arrive-yyyy-MM-dd). */
    private static synchronized JsonObject subscribeLowPrice(FlightStubServer s, String route, String queryId) {
        String[] parts = route.split("-");
        Calendar day = queryId.startsWith(route + "-") ? FlightStubServer.parseDay(queryId.substring(route.length() + 1)) : null;
        if (parts.length != 2 || day == null || s.flights(parts[0], parts[1]).isEmpty()) {
            return FlightStubServer.error("20001", "该航线暂不支持低价提醒");
        }
        int lowest = Integer.MAX_VALUE;
        for (JsonObject f : s.flights(parts[0], parts[1])) {
            lowest = Math.min(lowest, FlightStubServer.fare(f, day));
        }
        Calendar end = (Calendar) day.clone();
        end.add(Calendar.DAY_OF_MONTH, 3);
        JsonObject subscription = new JsonObject();
        subscription.addProperty("lowestPrice", lowest);
        subscription.addProperty("text", System.getProperty(FlightStubServer.BASE_PROPERTY, "") + "/native/v1/lowprice/icon/mine");
        subscription.addProperty("dateRange", FlightStubServer.format(day) + "~" + FlightStubServer.format(end));
        subscription.addProperty("url", "https://i.flight.example/native/v1/lowprice/mine");
        s.store.put("lowprice:" + route, subscription);
        return FlightStubServer.nhOk(subscription);
    }

    /** The user's low-price reminders as a page. */
    private static String lowPricePage(FlightStubServer s) {
        StringBuilder rows = new StringBuilder();
        for (Map.Entry<String, Object> e : s.store.entrySet()) {
            if (e.getKey().startsWith("lowprice:")) {
                JsonObject sub = (JsonObject) e.getValue();
                rows.append("<li>").append(e.getKey().substring(9)).append(' ').append(str(sub, "dateRange"))
                        .append(" ¥").append(str(sub, "lowestPrice")).append("</li>");
            }
        }
        return FlightStubServer.page("我的低价提醒", "<ul>" + rows + "</ul>");
    }

    /** A placeholder icon: a solid square of the colour (ARGB), as PNG. */
    private static byte[] icon(int color) throws IOException {
        return FlightStubServer.png(48, 48, color);
    }

    private static final String[] COMPOUND_SURNAMES = {"欧阳", "司马", "上官", "诸葛", "东方", "皇甫", "令狐", "慕容", "尉迟", "长孙"};

    /**
     * PinYinConvertResp of a Chinese name: one reading of it per way to split off the surname (a
     * compound surname also as a single one), each with the surname's and the given name's pinyin
     * (every reading of a polyphonic character, the given name's as the characters' combinations).
     */
    static JsonObject pinyin(String name) throws Exception {
        JsonArray results = new JsonArray();
        for (String surname : COMPOUND_SURNAMES) {
            if (name.length() > 2 && name.startsWith(surname)) {
                results.add(pinyinResult(name, 2));
            }
        }
        if (name.length() >= 2) {
            results.add(pinyinResult(name, 1));
        }
        JsonObject data = new JsonObject();
        data.add("pinYinConvertResultList", results);
        return data;
    }

    private static JsonObject pinyinResult(String name, int surnameLength) throws Exception {
        JsonObject result = new JsonObject();
        result.addProperty("lastNameCN", name.substring(0, surnameLength));
        result.addProperty("firstNameCN", name.substring(surnameLength));
        result.add("lastNamePinYinList", readings(name.substring(0, surnameLength)));
        result.add("firstNamePinYinList", readings(name.substring(surnameLength)));
        return result;
    }

    /** The readings of the characters (upper case, no tones), each combination once, at most 8. */
    private static JsonArray readings(String chinese) throws Exception {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
        Set<String> combined = new LinkedHashSet<>();
        combined.add("");
        for (char c : chinese.toCharArray()) {
            String[] own = PinyinHelper.toHanyuPinyinStringArray(c, format);
            Set<String> next = new LinkedHashSet<>();
            for (String head : combined) {
                for (String reading : own == null ? new String[]{String.valueOf(c)} : own) {
                    if (next.size() < 8) {
                        next.add(head + reading);
                    }
                }
            }
            combined = next;
        }
        JsonArray list = new JsonArray();
        for (String reading : combined) {
            list.add(reading);
        }
        return list;
    }

    /** INTLPriceCheckResult of the fare priceId (fn|date|siteNo, then |backFn|backDate for a round trip): its flight, price and tax per adult, seats left, the air accident insurance, the user's saved passengers. */
    static JsonObject priceCheck(FlightStubServer s, Map<String, String> q) {
        String[] id = q.getOrDefault("priceId", "").split("\\|");
        Calendar day = id.length >= 3 ? FlightStubServer.parseDay(id[1]) : null;
        Calendar backDay = id.length == 5 ? FlightStubServer.parseDay(id[4]) : null;
        JsonObject back = null;
        for (JsonObject b : s.flights(q.getOrDefault("arriveCode", ""), q.getOrDefault("departCode", ""))) {
            if (backDay != null && str(b, "fn").equals(id[3])) {
                back = b;
            }
        }
        JsonObject flight = null;
        for (JsonObject f : s.flights(q.getOrDefault("departCode", ""), q.getOrDefault("arriveCode", ""))) {
            if (day != null && str(f, "fn").equals(id[0])) {
                flight = f;
            }
        }
        if (flight == null || id.length == 5 && back == null) {
            return FlightStubServer.error("-10002", "该航班价格已变化，请重新查询");
        }
        int price = FlightStubServer.fare(flight, day) + (back == null ? 0 : FlightStubServer.fare(back, backDay));
        for (JsonObject seller : s.list("sellers")) {
            if (str(seller, "siteNo").equals(id[2]) && seller.has("priceDelta")) {
                price += seller.get("priceDelta").getAsInt();
            }
        }
        long tax = Math.round(price * TAX_RATE);
        JsonObject segment = new JsonObject();
        segment.addProperty("fn", str(flight, "fn"));
        segment.addProperty("carrierName", str(flight, "coname"));
        segment.addProperty("departAirportCode", str(flight, "from"));
        segment.addProperty("departAirportName", s.airportName(str(flight, "from")));
        segment.addProperty("arriveAirportCode", str(flight, "to"));
        segment.addProperty("arriveAirportName", s.airportName(str(flight, "to")));
        segment.addProperty("departTime", str(flight, "departTime"));
        segment.addProperty("arriveTime", str(flight, "arriveTime"));
        segment.addProperty("departDate", id[1]);
        JsonArray segments = new JsonArray();
        segments.add(segment);
        JsonObject forward = new JsonObject();
        forward.addProperty("departDate", id[1]);
        forward.addProperty("departAirportName", s.airportName(str(flight, "from")));
        forward.addProperty("arriveAirportName", s.airportName(str(flight, "to")));
        forward.add("segments", segments);
        JsonObject ota = new JsonObject();
        ota.addProperty("price", String.valueOf(price + tax));
        ota.addProperty("tax", String.valueOf(tax));
        ota.addProperty("priceNoTaxNoInsurance", String.valueOf(price));
        ota.addProperty("agentId", id[2]);
        JsonObject detail = new JsonObject();
        detail.addProperty("tripType", back == null ? 1 : 2);
        detail.add("forwardFlights", forward);
        if (back != null) {
            JsonObject backward = new JsonObject();
            backward.addProperty("departDate", id[4]);
            backward.addProperty("departAirportName", s.airportName(str(back, "from")));
            backward.addProperty("arriveAirportName", s.airportName(str(back, "to")));
            detail.add("backwardFlights", backward);
        }
        detail.add("forwardOta", ota);
        String purchaseId = "IP" + System.nanoTime() % 1000000;
        JsonObject purchase = new JsonObject();
        purchase.addProperty("fn", str(flight, "fn"));
        purchase.addProperty("coName", str(flight, "coname"));
        purchase.add("depart", s.cityOf(str(flight, "from")).get("name"));
        purchase.add("arrive", s.cityOf(str(flight, "to")).get("name"));
        purchase.addProperty("departTime", str(flight, "departTime"));
        purchase.addProperty("arriveTime", str(flight, "arriveTime"));
        purchase.addProperty("departStation", s.airportName(str(flight, "from")));
        purchase.addProperty("arriveStation", s.airportName(str(flight, "to")));
        purchase.addProperty("date", day.getTimeInMillis());
        purchase.addProperty("each", price + tax);
        if (back != null) {
            purchase.add("forward", storedLeg(s, flight, day));
            purchase.add("backward", storedLeg(s, back, backDay));
        }
        s.store.put("intlPurchase:" + purchaseId, purchase);
        JsonObject data = new JsonObject();
        data.addProperty("purchaseId", purchaseId);
        data.addProperty("maxSeats", SubmitOrderEndpoints.seatsLeft(s, str(flight, "fn"), day.getTimeInMillis()));
        data.add("priceDetail", detail);
        JsonArray insurances = new JsonArray();
        String[] aai = SubmitOrderEndpoints.INSURANCES[0];
        JsonObject insurance = new JsonObject();
        insurance.addProperty("id", aai[0]);
        insurance.addProperty("insType", aai[0]);
        insurance.addProperty("name", aai[1]);
        insurance.addProperty("price", Integer.parseInt(aai[2]));
        insurance.add("description", SubmitOrderEndpoints.insuranceDesc(aai).get(0));
        insurances.add(insurance);
        data.add("insurances", insurances);
        data.add("lastestPassengers", SubmitOrderEndpoints.passengers(s, day.getTimeInMillis()));
        JsonObject result = new JsonObject();
        result.addProperty("apiCode", "10000");
        result.add("data", data);
        return result;
    }

    /** INTLOrderCheckResult: the purchase's order for the passengers sent (each with a card number), the contact and the insurance chosen. */
    static JsonObject createOrder(FlightStubServer s, JsonObject content) {
        JsonObject purchase = (JsonObject) s.store.get("intlPurchase:" + str(content, "purchaseId"));
        JsonArray passengers = content.has("passengerInfo") ? content.getAsJsonArray("passengerInfo") : new JsonArray();
        JsonObject contact = content.has("linkmanInfo") ? content.getAsJsonObject("linkmanInfo") : new JsonObject();
        if (purchase == null) {
            return FlightStubServer.error("-10002", "价格已过期，请重新查询");
        }
        if (passengers.size() == 0) {
            return FlightStubServer.error("-10001", "请添加乘机人");
        }
        for (JsonElement p : passengers) {
            if (str(p.getAsJsonObject(), "cardNum").isEmpty()) {
                return FlightStubServer.error("-10001", "请填写" + str(p.getAsJsonObject(), "lastName") + "/" + str(p.getAsJsonObject(), "firstName") + "的证件号码");
            }
        }
        if (str(contact, "name").isEmpty() || str(contact, "phoneNum").isEmpty()) {
            return FlightStubServer.error("-10001", "请填写联系人");
        }
        JsonObject order = purchase.deepCopy();
        String orderId = String.valueOf(200000 + SubmitOrderEndpoints.orders(s).size());
        order.addProperty("orderid", orderId);
        order.addProperty("status", "unpaid");
        order.addProperty("international", true);
        order.add("passengers", passengers);
        order.add("contact", contact);
        int each = purchase.get("each").getAsInt();
        JsonArray chosen = content.has("insuranceInfo") ? content.getAsJsonArray("insuranceInfo") : new JsonArray();
        for (JsonElement i : chosen) {
            if (SubmitOrderEndpoints.INSURANCES[0][0].equals(str(i.getAsJsonObject(), "insuranceId"))) {
                each += Integer.parseInt(SubmitOrderEndpoints.INSURANCES[0][2]);
            }
        }
        order.add("insurances", chosen);
        order.addProperty("totalPrice", each * passengers.size());
        SubmitOrderEndpoints.orders(s).add(order);
        JsonObject data = new JsonObject();
        data.addProperty("flightOrderId", orderId);
        data.add("pay", PayEndpoints.pay(s, order));
        JsonObject result = new JsonObject();
        result.addProperty("apiCode", "10000");
        result.add("data", data);
        return result;
    }

    private static int count(String value, int fallback) {
        try {
            return value == null || value.isEmpty() ? fallback : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
