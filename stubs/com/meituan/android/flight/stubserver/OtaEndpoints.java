/* Stand-in for the flight API server's fare (OTA) endpoints (outside code, not served). */
package com.meituan.android.flight.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static com.meituan.android.flight.stubserver.FlightStubServer.str;

/**
 * The sellers' fares of one flight and one fare's details, computed from the query (the flight
 * asked for, the fare picked) and the data file's flights and optional sellers (see
 * FlightStubServer); without sellers a flight is sold by its airline's own store only. A fare is
 * the flight's fare on the day plus the seller's priceDelta. Each seller of the data file has a
 * customer-service page on this server (customerServiceUrl): its name and phone.
 */
final class OtaEndpoints {
    private OtaEndpoints() {
    }

    static void register(FlightStubServer server) {
        server.register("/getOwOtaList", (s, call) -> list(s, call.params, false));
        server.register("/quote/militarypoliceotalist", (s, call) -> list(s, call.params, true));
        server.register("/newotadetail", (s, call) -> detail(s, call.param("priceId")));
        server.register("/quote/militarypoliceotadetail", (s, call) -> detail(s, call.param("priceId")));
        server.register("/quote/rt/otaList", (s, call) -> FlightStubServer.nhOk(roundTripList(s, call.params)));
        server.register("/quote/rt/otaDetail", (s, call) -> FlightStubServer.nhOk(roundTripDetail(s, call.params)));
        server.register("/ota/customerservice", (s, call) -> customerService(s, call.param("siteNo")));
    }

    /**
     * PjOtaListVo: every seller's price for the round trip forwardFn (depCityCode -> arrCityCode on
     * forwardDate) and backwardFn (back on backwardDate), the two fares summed, cheapest first;
     * each leg's sign is that leg's fare (priceId). cacheKey names the seller; bookingJump carries both fares to the order form.
     */
    static JsonObject roundTripList(FlightStubServer data, Map<String, String> q) {
        JsonObject go = flight(data, q.get("forwardFn"), q.get("depCityCode"), q.get("arrCityCode"), q.get("forwardDate"));
        JsonObject back = flight(data, q.get("backwardFn"), q.get("arrCityCode"), q.get("depCityCode"), q.get("backwardDate"));
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject seller : go == null || back == null ? new ArrayList<JsonObject>() : sellers(go, data)) {
            JsonObject goItem = item(go, seller, q.get("forwardDate"));
            JsonObject backItem = item(back, seller, q.get("backwardDate"));
            JsonObject item = new JsonObject();
            item.addProperty("price", goItem.get("price").getAsInt() + backItem.get("price").getAsInt());
            item.addProperty("ota", str(seller, "name"));
            item.addProperty("specialLabel", str(seller, "tag"));
            item.addProperty("product", 1);
            item.addProperty("isSlfOfRoundTrip", 1);
            item.addProperty("cacheKey", str(seller, "siteNo"));
            JsonArray cabin = new JsonArray();
            cabin.add("经济舱");
            cabin.add("经济舱");
            item.add("cabin", cabin);
            JsonArray rrtitle = new JsonArray();
            rrtitle.add(goItem.get("afterSaleCaption").getAsString());
            rrtitle.add(backItem.get("afterSaleCaption").getAsString());
            item.add("rrtitle", rrtitle);
            item.add("signArray", legs(goItem.get("priceId").getAsString(), backItem.get("priceId").getAsString()));
            item.add("siteNumberArray", legs(str(seller, "siteNo"), str(seller, "siteNo")));
            item.add("siteTypeArray", legs(String.valueOf(integer(seller, "siteType")), String.valueOf(integer(seller, "siteType"))));
            // What booking hands the order form: per leg the seller and the fare (enss), as the round-trip price check reads them.
            JsonArray jumps = new JsonArray();
            for (JsonObject leg : new JsonObject[]{goItem, backItem}) {
                JsonObject jump = new JsonObject();
                jump.addProperty("showSiteNo", str(seller, "siteNo"));
                jump.addProperty("realSiteNo", str(seller, "siteNo"));
                jump.addProperty("enss", leg.get("priceId").getAsString());
                jumps.add(jump);
            }
            item.addProperty("bookingJump", jumps.toString());
            items.add(item);
        }
        Collections.sort(items, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return a.get("price").getAsInt() - b.get("price").getAsInt();
            }
        });
        JsonArray list = new JsonArray();
        for (JsonObject item : items) {
            list.add(item);
        }
        JsonObject result = new JsonObject();
        result.add("otaInfo", list);
        return result;
    }

    /** RtOtaDetailVo: the rules of both legs' fares of the seller cacheKey names. */
    static JsonObject roundTripDetail(FlightStubServer data, Map<String, String> q) {
        String seller = q.get("cacheKey");
        JsonObject result = new JsonObject();
        result.addProperty("apiCode", "10000");
        result.add("forward", detail(data, q.get("forwardFn") + "|" + q.get("forwardDate") + "|" + seller + "|" + q.get("depCityCode") + "|" + q.get("arrCityCode")));
        result.add("backward", detail(data, q.get("backwardFn") + "|" + q.get("backwardDate") + "|" + seller + "|" + q.get("arrCityCode") + "|" + q.get("depCityCode")));
        return result;
    }

    private static JsonObject legs(String forward, String backward) {
        JsonObject legs = new JsonObject();
        legs.addProperty("forward", forward);
        legs.addProperty("backward", backward);
        return legs;
    }

    /**
     * NewOtaListResult: every seller's fare for the flight flightNo of depCityCode -> arrCityCode on date
     * (the military list names the flight by the flight list's flightInfoId, its number, instead).
     */
    static JsonObject list(FlightStubServer data, Map<String, String> q, boolean military) {
        String date = q.get("date");
        String fn = q.containsKey("flightNo") ? q.get("flightNo") : q.get("flightInfoId");
        JsonObject flight = flight(data, fn, q.get("depCityCode"), q.get("arrCityCode"), date);
        JsonObject result = new JsonObject();
        if (flight == null) {
            result.addProperty("apicode", "90002");
            result.addProperty("msg", "该航班价格已变化");
            return result;
        }
        List<JsonObject> items = new ArrayList<>();
        boolean anyMilitary = false;
        for (JsonObject seller : sellers(flight, data)) {
            anyMilitary |= bool(seller, "military");
            if (!military || bool(seller, "military")) {
                JsonObject item = item(flight, seller, date);
                Calendar day = FlightStubServer.parseDay(date == null ? "" : date);
                // Seats left on that day (the stored orders hold theirs) and the airport fee, as the order forms read them.
                item.addProperty("ticket", day == null ? SubmitOrderEndpoints.SEATS : SubmitOrderEndpoints.seatsLeft(data, str(flight, "fn"), day.getTimeInMillis()));
                item.addProperty("airportFee", SubmitOrderEndpoints.AIRPORT_FEE);
                item.addProperty("provideItinerary", 1);   // the itinerary goes out by post on request, as the price check says
                items.add(item);
            }
        }
        Collections.sort(items, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return a.get("price").getAsInt() - b.get("price").getAsInt();
            }
        });
        JsonArray list = new JsonArray();
        for (JsonObject item : items) {
            item.addProperty("wellChoice", list.size() == 0);
            list.add(item);
        }
        result.addProperty("apicode", "10000");
        result.addProperty("msg", "");
        result.add("otaList", list);
        result.addProperty("flightAuthToken", str(flight, "fn") + "|" + date);
        result.addProperty("openMilitaryPolice", anyMilitary);
        result.addProperty("goMilitaryPoliceOtaListButtonText", "军警通道");
        result.addProperty("backCommonOtaListButtonText", "普通通道");
        result.addProperty("isMilitaryResult", military);
        return result;
    }

    /** NewOtaDetail of one fare: its seller, ticket and change/refund rules; priceId names the fare. */
    static JsonObject detail(FlightStubServer data, String priceId) {
        String[] parts = priceId == null ? new String[0] : priceId.split("\\|");
        JsonObject result = new JsonObject();
        JsonObject flight = parts.length == 5 ? flight(data, parts[0], parts[3], parts[4], parts[1]) : null;
        JsonObject seller = null;
        if (flight != null) {
            for (JsonObject s : sellers(flight, data)) {
                seller = parts[2].equals(str(s, "siteNo")) ? s : seller;
            }
        }
        if (seller == null) {
            result.addProperty("apicode", "90002");
            result.addProperty("msg", "该价格已失效，请重新选择");
            return result;
        }
        int price = price(flight, seller, parts[1]);
        JsonObject site = new JsonObject();
        site.addProperty("ota", str(seller, "name"));
        site.addProperty("company", str(flight, "coname"));
        site.addProperty("siteNo", str(seller, "siteNo"));
        site.addProperty("showSiteNo", str(seller, "siteNo"));
        site.addProperty("siteType", String.valueOf(integer(seller, "siteType")));
        site.addProperty("saleType", str(seller, "tag"));
        JsonObject ticket = new JsonObject();
        ticket.addProperty("priceType", str(seller, "tag"));
        ticket.addProperty("seatSpace", "经济舱");
        ticket.addProperty("ticketTime", "支付后30分钟内出票");
        JsonObject rrDetail = new JsonObject();
        rrDetail.addProperty("title", "退改签规则（票价¥" + price + "）");
        rrDetail.add("content", rules(price, seller));
        result.addProperty("apicode", "10000");
        result.addProperty("msg", "");
        result.add("site", site);
        result.add("ticket", ticket);
        result.add("rrDetail", rrDetail);
        return result;
    }

    /** The address of seller siteNo's customer-service page on this server (flight.api.base), null for a seller the data file doesn't name. */
    static String customerServiceUrl(FlightStubServer data, String siteNo) {
        return data.seller(siteNo) == null ? null : System.getProperty(FlightStubServer.BASE_PROPERTY, "") + "/ota/customerservice?siteNo=" + siteNo;
    }

    /** Seller siteNo's customer-service page: its name and phone. */
    private static Object customerService(FlightStubServer data, String siteNo) {
        JsonObject seller = data.seller(siteNo);
        if (seller == null) {
            return FlightStubServer.error("90002", "没有该商家");
        }
        return FlightStubServer.page(str(seller, "name") + "客服", "<h3>" + str(seller, "name") + "客服</h3>"
                + "<p>客服电话：<a href=\"tel:" + str(seller, "phone") + "\">" + str(seller, "phone") + "</a></p>");
    }

    /** A fare's refund, change and endorsement rules at price (Desc rows: title, content), from the seller's percentages. */
    static JsonArray rules(int price, JsonObject seller) {
        JsonArray rules = new JsonArray();
        rules.add(rule("退票", "起飞前" + fee(price, integer(seller, "refundPercent"))));
        rules.add(rule("改期", "起飞前" + fee(price, integer(seller, "changePercent"))));
        rules.add(rule("签转", "不可签转"));
        return rules;
    }

    private static JsonObject item(JsonObject flight, JsonObject seller, String date) {
        int price = price(flight, seller, date);
        JsonObject item = new JsonObject();
        item.addProperty("price", price);
        item.addProperty("type", str(seller, "tag"));
        item.addProperty("siteType", String.valueOf(integer(seller, "siteType")));
        item.addProperty("showSiteType", integer(seller, "siteType"));
        item.addProperty("showSiteNo", str(seller, "siteNo"));
        item.addProperty("realSiteNo", str(seller, "siteNo"));
        item.addProperty("slogan", str(seller, "name"));
        item.addProperty("specialLabel", str(seller, "tag"));
        item.addProperty("afterSaleCaption", "退票" + fee(price, integer(seller, "refundPercent")));
        item.addProperty("canBuyChildTicket", bool(seller, "child"));
        item.addProperty("canBuyBabyTicket", bool(seller, "baby"));
        item.addProperty("priceId", str(flight, "fn") + "|" + date + "|" + str(seller, "siteNo")
                + "|" + str(flight, "from") + "|" + str(flight, "to"));
        return item;
    }

    /** The flight's fare on date (yyyy-MM-dd; its base fare when unreadable) plus the seller's delta. */
    private static int price(JsonObject flight, JsonObject seller, String date) {
        Calendar day = FlightStubServer.parseDay(date == null ? "" : date);
        return (day == null ? flight.get("price").getAsInt() : FlightStubServer.fare(flight, day)) + integer(seller, "priceDelta");
    }

    private static List<JsonObject> sellers(JsonObject flight, FlightStubServer data) {
        List<JsonObject> list = data.list("sellers");
        if (list.isEmpty()) {
            JsonObject own = new JsonObject();
            own.addProperty("siteNo", str(flight, "cocode"));
            own.addProperty("name", str(flight, "coname") + "官方旗舰店");
            own.addProperty("siteType", 1);
            own.addProperty("tag", "官网");
            list.add(own);
        }
        return list;
    }

    /** The flight fn of from -> to (city or airport codes) that flies on date. */
    private static JsonObject flight(FlightStubServer data, String fn, String from, String to, String date) {
        if (fn == null || from == null || to == null) {
            return null;
        }
        for (JsonObject f : data.flights(from, to)) {
            if (fn.equals(str(f, "fn")) && (!f.has("date") || str(f, "date").equals(date))) {
                return f;
            }
        }
        return null;
    }

    static JsonObject rule(String title, String text) {
        JsonObject rule = new JsonObject();
        rule.addProperty("title", title);
        JsonArray content = new JsonArray();
        content.add(text);
        rule.add("content", content);
        return rule;
    }

    /** "收取票面价20%（¥136）" for 20 percent of 680; 0 percent is free. */
    private static String fee(int price, int percent) {
        return percent == 0 ? "免费" : "收取票面价" + percent + "%（¥" + price * percent / 100 + "）";
    }

    private static int integer(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsInt() : 0;
    }

    private static boolean bool(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsBoolean();
    }
}
