/* Stand-in for the flight API's military and police order endpoints (outside code, not served). */
package com.meituan.android.flight.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Calendar;
import java.util.Map;

import static com.meituan.android.flight.stubserver.FlightStubServer.str;

/**
 * The military fare's order form: its ticket and refund descriptions (from the flight and the seller
 * the request names: fn, depAirportCode, arrAirportCode, date, realSiteNo), the delivery address
 * (the one the last military order used), the upload of a card picture (each upload gets its own
 * URL, kept under "military:picture:URL"), the example picture of each card type (served here) and the order itself. The order's content is the JSON
 * OrderCheckResult.buildMilitaryContent writes (militaryOrder {otaFlightInfo {fn, departairportcode,
 * arriveairportcode}, realSiteNo}, flightDate, contact {name, phone}, needPost, expressPrice, with needPost the address
 * {name, phoneNumber, provinceName, cityName, districtName, address, district}, reimbursement, deliveryType, email,
 * deliveryDate and voucherType,
 * passengers [{name, militaryCardType ("0" | "1"), militaryCardNum, cardFrontPageUrl, cardPersonInfoPageUrl}]); it is priced again
 * here and stored under "orders" in the shape SubmitOrderEndpoints gives (its delivery kept by keepDelivery), with military: true.
 */
final class MilitaryEndpoints {
    static final String DISABLED_MILITARY = "残疾军人证";
    static final String DISABLED_POLICE = "伤残人民警察证";

    private MilitaryEndpoints() {
    }

    static void register(FlightStubServer server) {
        server.register("/booking/military/militaryTicketDesc", (s, call) -> ticketDesc(s, call.params));
        server.register("/booking/military/ticketDesc", (s, call) -> ticketDesc(s, call.params));
        server.register("/booking/military/rrDesc", (s, call) -> rrDesc(s, call.params));
        server.register("/booking/military/express", (s, call) -> express(s, call.params));
        server.register("/booking/military/picUpload", (s, call) -> upload(s, call.body));
        server.register("/booking/military/picExamples", (s, call) -> picExample(call.param("militaryType", "0")));
        // The example picture of a card type: a card-shaped placeholder, blue for the soldier's card, green for the policeman's.
        server.register("/booking/military/picExample.png", (s, call) -> FlightStubServer.png(320, 200, "1".equals(call.param("militaryType")) ? 0xFF2E8B57 : 0xFF3A6EA5));
        server.register("/booking/military/submitOrder", (s, call) -> submit(s, call.param("content", "{}")));
    }

    /** The fare of the request's flight at its seller on its date, or null when there is none. */
    static Integer fare(FlightStubServer s, Map<String, String> q) {
        Calendar day = FlightStubServer.parseDay(q.getOrDefault("date", ""));
        JsonObject flight = flight(s, q);
        JsonObject seller = seller(s, q.get("realSiteNo"));
        return day == null || flight == null || seller == null ? null : FlightStubServer.fare(flight, day) + number(seller, "priceDelta");
    }

    /** The request's flight (fn on the route depAirportCode - arrAirportCode), or null when there is none. */
    static JsonObject flight(FlightStubServer s, Map<String, String> q) {
        for (JsonObject flight : s.flights(q.getOrDefault("depAirportCode", ""), q.getOrDefault("arrAirportCode", ""))) {
            if (str(flight, "fn").equals(q.get("fn"))) {
                return flight;
            }
        }
        return null;
    }

    static JsonObject seller(FlightStubServer s, String siteNo) {
        for (JsonObject seller : s.list("sellers")) {
            if (str(seller, "siteNo").equals(siteNo) && seller.has("military") && seller.get("military").getAsBoolean()) {
                return seller;
            }
        }
        return null;
    }

    static JsonObject ticketDesc(FlightStubServer s, Map<String, String> q) {
        Integer fare = fare(s, q);
        if (fare == null) {
            return FlightStubServer.error("90002", "该价格已失效，请重新选择");
        }
        JsonArray rules = new JsonArray();
        rules.add(desc("适用人群", "持" + DISABLED_MILITARY + "或" + DISABLED_POLICE + "的旅客本人"));
        rules.add(desc("证件要求", "下单时须上传证件的个人信息页和封面页，乘机时出示原件"));
        rules.add(desc("票价", "军警优惠价¥" + fare + "（" + q.get("fn") + "，" + q.get("date") + "）"));
        JsonObject data = new JsonObject();
        data.addProperty("title", "军警购票须知");
        data.add("buyTicketRule", rules);
        return FlightStubServer.ok(data);
    }

    static JsonObject rrDesc(FlightStubServer s, Map<String, String> q) {
        Integer fare = fare(s, q);
        if (fare == null) {
            return FlightStubServer.error("90002", "该价格已失效，请重新选择");
        }
        JsonObject seller = seller(s, q.get("realSiteNo"));
        int refund = fare * number(seller, "refundPercent") / 100;
        int change = fare * number(seller, "changePercent") / 100;
        JsonArray detail = new JsonArray();
        detail.add(desc("退票", "起飞前收取¥" + refund));
        detail.add(desc("改期", "起飞前收取¥" + change));
        JsonObject rrDesc = new JsonObject();
        rrDesc.addProperty("refundInfo", "退改签规则（票价¥" + fare + "）");
        rrDesc.addProperty("refundStatus", refund == 0 ? "免费退票" : "退票收费");
        rrDesc.addProperty("rescheduleStatus", change == 0 ? "免费改期" : "改期收费");
        rrDesc.add("rrDetail", detail);
        JsonObject data = new JsonObject();
        data.add("rrDesc", rrDesc);
        return FlightStubServer.ok(data);
    }

    static JsonObject express(FlightStubServer s, Map<String, String> q) {
        Calendar day = FlightStubServer.parseDay(q.getOrDefault("date", ""));
        if (day == null) {
            return FlightStubServer.error("90002", "该价格已失效，请重新选择");
        }
        JsonObject data = new JsonObject();
        data.add("expressInfo", SubmitOrderEndpoints.expressInfo(day));
        Object last = s.store.get("military:address");
        if (last instanceof JsonElement) {
            data.add("deliveryaddresses", (JsonElement) last);
        }
        return FlightStubServer.ok(data);
    }

    /** A multipart body whose "picture" part holds a JPEG (it starts with FF D8). */
    static JsonObject upload(FlightStubServer s, String body) {
        int part = body.indexOf("name=\"picture\"");
        int start = part < 0 ? -1 : body.indexOf("\r\n\r\n", part);
        if (start < 0 || body.length() < start + 6 || body.charAt(start + 4) != '\uFFFD') {
            return FlightStubServer.error("40001", "图片格式不正确，请重新选择");
        }
        int id = (Integer) s.store.merge("military:pictures", 1, (a, b) -> (Integer) a + (Integer) b);
        String url = "https://img.flight.example/military/" + id + ".jpg";
        s.store.put("military:picture:" + url, body.length() - start);
        JsonObject data = new JsonObject();
        data.addProperty("imageUrl", url);
        data.addProperty("operation", "upload");
        return FlightStubServer.ok(data);
    }

    /** MilitaryCardPictureInfo: the example picture of card type militaryType ("0" DISABLED_MILITARY, "1" DISABLED_POLICE), served here. */
    static JsonObject picExample(String militaryType) {
        JsonObject data = new JsonObject();
        data.addProperty("imageUrl", System.getProperty(FlightStubServer.BASE_PROPERTY, "") + "/booking/military/picExample.png?militaryType=" + militaryType);
        return FlightStubServer.ok(data);
    }

    static JsonObject submit(FlightStubServer s, String json) {
        JsonObject content = new JsonParser().parse(json).getAsJsonObject();
        JsonObject military = object(content, "militaryOrder");
        JsonObject flight = object(military, "otaFlightInfo");
        Map<String, String> q = new java.util.HashMap<>();
        q.put("fn", str(flight, "fn"));
        q.put("depAirportCode", str(flight, "departairportcode"));
        q.put("arrAirportCode", str(flight, "arriveairportcode"));
        q.put("date", str(content, "flightDate"));
        q.put("realSiteNo", str(military, "realSiteNo"));
        Integer fare = fare(s, q);
        if (fare == null) {
            return FlightStubServer.error("50003", "该航班已售完，请重新选择航班");
        }
        JsonArray passengers = content.has("passengers") ? content.getAsJsonArray("passengers") : new JsonArray();
        if (passengers.size() == 0) {
            return FlightStubServer.error("50004", "请添加乘机人");
        }
        for (JsonElement element : passengers) {
            JsonObject p = element.getAsJsonObject();
            String type = str(p, "militaryCardType");
            String number = str(p, "militaryCardNum");
            // The card type as the passenger data carries it: "0" disabled soldier's, "1" disabled policeman's card.
            if (!"0".equals(type) && !"1".equals(type) || number.isEmpty()) {
                return FlightStubServer.error("50005", str(p, "name") + "的证件号码不能为空");
            }
            if (!s.store.containsKey("military:picture:" + str(p, "cardFrontPageUrl"))
                    || !s.store.containsKey("military:picture:" + str(p, "cardPersonInfoPageUrl"))) {
                return FlightStubServer.error("50006", "请上传" + str(p, "name") + "的证件照片");
            }
            p.addProperty("type", "0");   // an adult at the military fare
        }
        boolean post = content.has("needPost") && content.get("needPost").getAsBoolean();
        int express = SubmitOrderEndpoints.express(content);
        String orderId = String.valueOf(500000 + (Integer) s.store.merge("military:ids", 1, (a, b) -> (Integer) a + (Integer) b));
        JsonObject order = new JsonObject();
        order.addProperty("orderid", orderId);
        order.addProperty("status", "unpaid");
        order.addProperty("military", true);
        order.addProperty("fn", q.get("fn"));
        order.addProperty("date", FlightStubServer.parseDay(q.get("date")).getTimeInMillis());
        // The flight as the domestic order stores it (SubmitOrderEndpoints.createOrder): cities, airports, times and airline.
        JsonObject f = flight(s, q);
        order.addProperty("depart", str(s.cityOf(str(f, "from")), "name"));
        order.addProperty("arrive", str(s.cityOf(str(f, "to")), "name"));
        order.addProperty("departAirport", str(f, "from"));
        order.addProperty("arriveAirport", str(f, "to"));
        order.addProperty("departStation", s.airportName(str(f, "from")));
        order.addProperty("arriveStation", s.airportName(str(f, "to")));
        order.addProperty("departTime", str(f, "departTime"));
        order.addProperty("arriveTime", str(f, "arriveTime"));
        order.addProperty("coName", str(f, "coname"));
        order.add("passengers", passengers);
        JsonObject contact = new JsonObject();
        contact.addProperty("name", str(object(content, "contact"), "name"));
        contact.addProperty("phone", str(object(content, "contact"), "phone"));
        order.add("contact", contact);
        order.add("insurances", new JsonArray());
        if (post && content.has("address")) {
            order.add("address", content.get("address"));
            s.store.put("military:address", content.get("address"));
        }
        order.addProperty("express", express);
        SubmitOrderEndpoints.keepDelivery(order, content, express);
        order.addProperty("fare", fare);
        order.addProperty("airportFee", SubmitOrderEndpoints.AIRPORT_FEE);
        order.addProperty("totalPrice", (fare + SubmitOrderEndpoints.AIRPORT_FEE) * passengers.size() + express);
        order.add("rrDesc", SubmitOrderEndpoints.rrDesc(s, q.get("realSiteNo"), fare));
        order.addProperty("customerServiceUrl", OtaEndpoints.customerServiceUrl(s, q.get("realSiteNo")));
        SubmitOrderEndpoints.orders(s).add(order);
        JsonObject pay = PayEndpoints.pay(s, order);
        JsonObject result = new JsonObject();
        result.addProperty("msg", "");
        result.addProperty("orderid", orderId);
        result.addProperty("flightOrderId", orderId);
        result.addProperty("encodeOrderId", orderId);
        result.addProperty("forwrdOrderId", orderId);
        result.add("pay", pay);
        return FlightStubServer.ok(result);
    }

    private static JsonObject desc(String title, String text) {
        JsonObject desc = new JsonObject();
        desc.addProperty("title", title);
        JsonArray lines = new JsonArray();
        lines.add(text);
        desc.add("content", lines);
        return desc;
    }

    private static JsonObject object(JsonObject o, String key) {
        return o.has(key) && o.get(key).isJsonObject() ? o.getAsJsonObject(key) : new JsonObject();
    }

    private static int number(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsInt() : 0;
    }
}
