/* Stand-in for the flight API's order-submission endpoints (outside code, not served). */
package com.meituan.android.flight.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import static com.meituan.android.flight.stubserver.FlightStubServer.str;

/**
 * Submitting a domestic order: the price check of a fare (kept as a session), the user's
 * passengers and contacts (kept between calls), the express price of a delivery, and the order
 * itself, priced from its session and stored under "orders" (a List of JsonObject, newest last:
 * orderid, status, fn, depart, arrive, date, passengers, contact, insurances, express, totalPrice).
 */
final class SubmitOrderEndpoints {
    /** Airport fee per adult, and the insurances offered with every fare. */
    static final int AIRPORT_FEE = 50;
    static final int SEATS = 9;
    static final String[][] INSURANCES = {{"aai", "航空意外险", "30"}, {"fdi", "航班延误险", "20"}};

    private SubmitOrderEndpoints() {
    }

    static void register(FlightStubServer server) {
        server.register("/flightpricecheck", (s, call) -> priceCheck(s, call.params));
        server.register("/getpassengerlist", (s, call) -> FlightStubServer.ok(book(s, "passengers")));
        server.register("/getcontactslist", (s, call) -> FlightStubServer.ok(book(s, "contacts")));
        server.register("/passengeroperation", (s, call) -> FlightStubServer.ok(
                operate(book(s, "passengers"), call.param("type"), parse(call.param("content")), "P")));
        server.register("/contactsoperation", (s, call) -> FlightStubServer.ok(
                operate(book(s, "contacts"), call.param("type"), parse(call.param("content")), "C")));
        server.register("/passengerbatchopt", (s, call) -> {
            JsonElement content = new JsonParser().parse(call.param("content", "[]"));
            for (JsonElement passenger : content.getAsJsonArray()) {
                operate(book(s, "passengers"), call.param("type"), passenger.getAsJsonObject(), "P");
            }
            return FlightStubServer.ok(new JsonObject());
        });
        server.register("/getexpressprice", (s, call) -> {
            JsonObject price = new JsonObject();
            price.addProperty("price", expressPrice(call.param("regioncode"), call.param("deliveryType")));
            return FlightStubServer.ok(price);
        });
        server.register("/orderpricecheck", (s, call) -> createOrder(s, parse(call.param("content"))));
    }

    /** The fare of fn from depart to arrive on date at seller siteNo, with the user's passengers and contacts. */
    static JsonObject priceCheck(FlightStubServer s, Map<String, String> q) {
        JsonObject flight = null;
        for (JsonObject f : s.flights(q.getOrDefault("depart", ""), q.getOrDefault("arrive", ""))) {
            if (str(f, "fn").equals(q.get("fn"))) {
                flight = f;
            }
        }
        Calendar day = FlightStubServer.parseDay(q.getOrDefault("date", ""));
        if (flight == null || day == null) {
            return FlightStubServer.error("50003", "该航班已售完，请重新选择航班");
        }
        int ticket = FlightStubServer.fare(flight, day);
        for (JsonObject seller : s.list("sellers")) {
            if (str(seller, "siteNo").equals(q.get("siteNo")) && seller.has("priceDelta")) {
                ticket += seller.get("priceDelta").getAsInt();
            }
        }
        JsonObject info = new JsonObject();
        info.addProperty("fn", str(flight, "fn"));
        info.addProperty("coName", str(flight, "coname"));
        info.addProperty("depart", s.cityOf(str(flight, "from")).get("name").getAsString());
        info.addProperty("arrive", s.cityOf(str(flight, "to")).get("name").getAsString());
        info.addProperty("departAirport", str(flight, "from"));
        info.addProperty("arriveAirport", str(flight, "to"));
        info.addProperty("departStation", s.airportName(str(flight, "from")));
        info.addProperty("arriveStation", s.airportName(str(flight, "to")));
        info.addProperty("departTime", str(flight, "departTime"));
        info.addProperty("arriveTime", str(flight, "arriveTime"));
        info.addProperty("planeType", str(flight, "planeType"));
        info.addProperty("seatSpace", "经济舱");
        info.addProperty("date", day.getTimeInMillis());
        info.addProperty("ticket", String.valueOf(seatsLeft(s, str(flight, "fn"), day.getTimeInMillis())));
        JsonObject price = new JsonObject();
        price.addProperty("ticketPrice", ticket);
        price.addProperty("adultPrice", ticket);
        price.addProperty("adultNoPackagePrice", ticket);
        price.addProperty("totalAdultPrice", ticket + AIRPORT_FEE);
        price.addProperty("adultAirportFee", AIRPORT_FEE);
        price.addProperty("adultFuelTax", 0);
        JsonArray insurances = new JsonArray();
        for (String[] ins : INSURANCES) {
            JsonObject item = new JsonObject();
            item.addProperty("insType", ins[0]);
            item.addProperty("insName", ins[1]);
            item.addProperty("name", ins[1]);
            item.addProperty("ruleId", ins[0]);
            item.addProperty("price", Integer.parseInt(ins[2]) * 100);   // x-products are priced in fen
            insurances.add(item);
        }
        JsonObject ota = new JsonObject();
        ota.addProperty("otaId", q.getOrDefault("siteNo", ""));
        ota.addProperty("name", str(flight, "coname"));
        JsonObject rule = new JsonObject();
        rule.addProperty("maxpassengernumber", 9);
        rule.addProperty("provideItinerary", 1);   // the itinerary goes out by post on request
        ota.add("rule", rule);
        // Refund and change terms from the seller's percentages of the ticket price.
        JsonObject rrDesc = new JsonObject();
        for (JsonObject seller : s.list("sellers")) {
            if (str(seller, "siteNo").equals(q.get("siteNo"))) {
                int refund = seller.get("refundPercent").getAsInt() * ticket / 100;
                int change = seller.get("changePercent").getAsInt() * ticket / 100;
                rrDesc.addProperty("refundStatus", "退票费¥" + refund);
                rrDesc.addProperty("rescheduleStatus", "改期费¥" + change);
                rrDesc.addProperty("refundInfo", "退票收取¥" + refund + "，改期收取¥" + change);
            }
        }
        ota.add("rrDesc", rrDesc);
        JsonObject express = new JsonObject();
        express.addProperty("name", "快递");
        express.addProperty("price0", expressPrice("110000", "0"));
        express.addProperty("price1", expressPrice("", "0"));
        express.add("vouchers", new JsonParser().parse("[{\"type\":1,\"title\":\"行程单\",\"subTitle\":\"纸质\"},"
                + "{\"type\":3,\"title\":\"电子发票\",\"subTitle\":\"发送至邮箱\"}]"));
        // Posted by courier the day after the flight, at the express price of an address outside Beijing.
        Calendar posted = (Calendar) day.clone();
        posted.add(Calendar.DATE, 1);
        JsonObject kind = new JsonObject();
        kind.addProperty("type", 2);
        kind.addProperty("title", "快递");
        kind.addProperty("price", expressPrice("", "2"));
        kind.addProperty("date", FlightStubServer.format(posted));
        kind.addProperty("content", "预计{date}寄出");
        JsonArray kinds = new JsonArray();
        kinds.add(kind);
        express.add("deliveryKinds", kinds);
        String sid = "S" + nextId(s);
        JsonObject result = new JsonObject();
        result.addProperty("msg", "");
        result.addProperty("sessid", sid);
        result.addProperty("newUser", book(s, "passengers").size() == 0 ? 1 : 0);
        result.add("flight", info);
        result.add("price", price);
        result.add("ota", ota);
        result.add("insurancesFromX", insurances);
        result.add("expressInfo", express);
        result.add("commonpassengers", book(s, "passengers").deepCopy());
        result.add("lastestcontacts", book(s, "contacts").deepCopy());
        s.store.put("session:" + sid, result);
        return FlightStubServer.ok(result);
    }

    /** Each fare has SEATS seats a day; the passengers of the stored orders on that flight and day hold theirs. */
    static int seatsLeft(FlightStubServer s, String fn, long day) {
        int left = SEATS;
        for (JsonObject order : orders(s)) {
            if (fn.equals(str(order, "fn")) && order.has("date") && order.get("date").getAsLong() == day) {
                left -= order.getAsJsonArray("passengers").size();
            }
        }
        return Math.max(0, left);
    }

    /** add / edit replace by sid (a new sid for add); delete removes; answers the stored record. */
    static JsonObject operate(JsonArray book, String type, JsonObject record, String prefix) {
        synchronized (book) {
            String sid = str(record, "sid");
            for (int i = book.size() - 1; i >= 0; i--) {
                if (!sid.isEmpty() && sid.equals(str(book.get(i).getAsJsonObject(), "sid"))) {
                    book.remove(i);
                }
            }
            if (!"delete".equals(type)) {
                if (sid.isEmpty()) {
                    record.addProperty("sid", prefix + (book.size() + 1) + "-" + System.nanoTime() % 100000);
                }
                book.add(record);
            }
        }
        return record;
    }

    /** Beijing (region 11xxxx) is local: 10 yuan; elsewhere 20; express delivery (type 1) adds 10. */
    static int expressPrice(String regionCode, String deliveryType) {
        int price = regionCode != null && regionCode.startsWith("11") ? 10 : 20;
        return "1".equals(deliveryType) ? price + 10 : price;
    }

    /**
     * Prices the order from its session: per passenger the ticket, the airport fee and each chosen
     * insurance, plus the express price when delivery is asked for; stores it and answers its id.
     */
    static JsonObject createOrder(FlightStubServer s, JsonObject content) {
        JsonObject session = (JsonObject) s.store.get("session:" + str(content, "sessid"));
        JsonArray passengers = content.has("passengers") ? content.getAsJsonArray("passengers") : new JsonArray();
        if (session == null) {
            return FlightStubServer.error("50003", "价格已过期，请重新查询");
        }
        if (passengers.size() == 0) {
            return FlightStubServer.error("50004", "请添加乘机人");
        }
        int each = session.getAsJsonObject("price").get("totalAdultPrice").getAsInt();
        JsonArray insurances = content.has("insurances") ? content.getAsJsonArray("insurances") : new JsonArray();
        for (JsonElement chosen : insurances) {
            for (String[] ins : INSURANCES) {
                if (ins[0].equals(chosen.getAsString())) {
                    each += Integer.parseInt(ins[2]);
                }
            }
        }
        int express = content.has("expressPrice") ? content.get("expressPrice").getAsInt() : 0;
        JsonObject flight = session.getAsJsonObject("flight");
        String orderId = String.valueOf(100000 + nextId(s));
        JsonObject order = new JsonObject();
        order.addProperty("orderid", orderId);
        order.addProperty("status", "unpaid");
        for (String key : new String[]{"fn", "depart", "arrive", "departTime", "arriveTime", "date", "coName"}) {
            order.add(key, flight.get(key));
        }
        order.add("passengers", passengers);
        order.add("contact", content.get("contact"));
        order.add("insurances", insurances);
        order.add("address", content.get("address"));
        order.addProperty("express", express);
        order.addProperty("totalPrice", each * passengers.size() + express);
        orders(s).add(order);
        JsonObject result = new JsonObject();
        result.addProperty("msg", "");
        result.addProperty("orderid", orderId);
        result.addProperty("flightOrderId", orderId);
        result.addProperty("encodeOrderId", orderId);
        result.add("pay", PayEndpoints.pay(s, order));
        return FlightStubServer.ok(result);
    }

    @SuppressWarnings("unchecked")
    static synchronized List<JsonObject> orders(FlightStubServer s) {
        return (List<JsonObject>) s.store.computeIfAbsent("orders", k -> java.util.Collections.synchronizedList(new ArrayList<JsonObject>()));
    }

    /** The signed-in user's passenger or contact book (one local user on this machine). */
    static JsonArray book(FlightStubServer s, String name) {
        return (JsonArray) s.store.computeIfAbsent("book:" + name, k -> new JsonArray());
    }

    private static synchronized int nextId(FlightStubServer s) {
        return (Integer) s.store.merge("submitorder:ids", 1, (a, b) -> (Integer) a + (Integer) b);
    }

    private static JsonObject parse(String json) {
        return json == null || json.isEmpty() ? new JsonObject() : new JsonParser().parse(json).getAsJsonObject();
    }
}
