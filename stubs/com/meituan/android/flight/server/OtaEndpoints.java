/* Stand-in for the flight API server's fare (OTA) endpoints (outside code, not served).
 * Answers are computed from the query (the flight asked for, the fare picked) and the server's data
 * file: its "flights" array (see FlightListEndpoints) and its optional "sellers" array, each
 * {siteNo, name, siteType (1 flagship), tag, priceDelta, refundPercent, changePercent, child, baby,
 * military}; without sellers a flight is sold by its airline's own store only.
 * The server calls answer(path, query, data) and sends back the JSON it returns (null: not ours). */
package com.meituan.android.flight.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public final class OtaEndpoints {
    private OtaEndpoints() {
    }

    public static String answer(String path, Map<String, String> q, JsonObject data) {
        if (path.startsWith("/getOwOtaList")) {
            return list(q, data, false).toString();
        }
        if (path.startsWith("/quote/militarypoliceotalist")) {
            return list(q, data, true).toString();
        }
        if (path.startsWith("/newotadetail") || path.startsWith("/quote/militarypoliceotadetail")) {
            return detail(q.get("priceId"), data).toString();
        }
        return null;
    }

    /** NewOtaListResult: every seller's fare for the flight flightNo of depCityCode -> arrCityCode on date. */
    static JsonObject list(Map<String, String> q, JsonObject data, boolean military) {
        String date = q.get("date");
        JsonObject flight = flight(data, q.get("flightNo"), q.get("depCityCode"), q.get("arrCityCode"), date);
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
                items.add(item(flight, seller, date));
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
    static JsonObject detail(String priceId, JsonObject data) {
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
        int price = flight.get("price").getAsInt() + integer(seller, "priceDelta");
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
        JsonArray rules = new JsonArray();
        rules.add(rule("退票", "起飞前" + fee(price, integer(seller, "refundPercent"))));
        rules.add(rule("改期", "起飞前" + fee(price, integer(seller, "changePercent"))));
        rules.add(rule("签转", "不可签转"));
        JsonObject rrDetail = new JsonObject();
        rrDetail.addProperty("title", "退改签规则（票价¥" + price + "）");
        rrDetail.add("content", rules);
        result.addProperty("apicode", "10000");
        result.addProperty("msg", "");
        result.add("site", site);
        result.add("ticket", ticket);
        result.add("rrDetail", rrDetail);
        return result;
    }

    private static JsonObject item(JsonObject flight, JsonObject seller, String date) {
        int price = flight.get("price").getAsInt() + integer(seller, "priceDelta");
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

    private static List<JsonObject> sellers(JsonObject flight, JsonObject data) {
        List<JsonObject> list = new ArrayList<>();
        JsonArray sellers = data == null ? null : data.getAsJsonArray("sellers");
        if (sellers != null) {
            for (JsonElement e : sellers) {
                list.add(e.getAsJsonObject());
            }
        }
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

    private static JsonObject flight(JsonObject data, String fn, String from, String to, String date) {
        JsonArray flights = data == null ? null : data.getAsJsonArray("flights");
        if (flights == null || fn == null) {
            return null;
        }
        for (JsonElement e : flights) {
            JsonObject f = e.getAsJsonObject();
            if (fn.equals(str(f, "fn")) && str(f, "from").equals(from) && str(f, "to").equals(to)
                    && (!f.has("date") || str(f, "date").equals(date))) {
                return f;
            }
        }
        return null;
    }

    private static JsonObject rule(String title, String text) {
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

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static int integer(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsInt() : 0;
    }

    private static boolean bool(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsBoolean();
    }
}
