/* Stand-in for the flight API's order extras: airline products, trip cards and coupons (outside code, not served). */
package com.meituan.android.flight.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import static com.meituan.android.flight.stubserver.FlightStubServer.str;

/**
 * What a domestic order may carry beside its tickets: the airline's extra products (checked
 * baggage, meals) offered with the price check and bought per passenger; the frequent-flyer card
 * the flight's airline takes (the price check's ffpCard, the card programmes under /ffp); the
 * user's coupons (/native/v1/coupon/cardsAndActivity), each usable from its minimum order price.
 * SubmitOrderEndpoints offers them with the fare and prices an order's choices with priceOrder.
 */
final class ExtrasEndpoints {
    /** categoryId, category name, then per product: ruleId, name, price in yuan. */
    static final Object[][] PRODUCTS = {
            {15, "逾重行李", new String[][]{{"BAG5", "预付费行李5公斤", "60"}, {"BAG10", "预付费行李10公斤", "110"}}},
            {16, "机上餐食", new String[][]{{"MEAL1", "精选热餐", "45"}}}};
    private static final String TIPS = "每位乘机人可选一份，随机票出票";
    /** Airline code, its frequent-flyer card, the card programme's initial. */
    static final String[][] CARDS = {{"CA", "国航知音卡", "G"}, {"MU", "东方航空万里行", "D"}, {"CZ", "南航明珠卡", "N"},
            {"HO", "吉祥凤凰知音", "J"}, {"ZH", "深航凤凰知音", "S"}, {"3U", "川航金熊猫", "C"}};
    /** Coupon code, title, value and minimum order price in yuan. */
    static final String[][] COUPONS = {{"C30", "机票立减券 ¥30", "30", "500"}, {"C200", "满3000减200", "200", "3000"}};

    private ExtrasEndpoints() {
    }

    static void register(FlightStubServer server) {
        server.register("/ffp", (s, call) -> FlightStubServer.nhOk(cards(s)));
        server.register("/native/v1/coupon/cardsAndActivity", (s, call) -> FlightStubServer.ok(
                coupons(parse(call.param("content")))));
    }

    /** Adds the extras a fare of this flight comes with to its price check. */
    static void offer(JsonObject result, JsonObject flight) {
        JsonArray categories = new JsonArray();
        for (Object[] category : PRODUCTS) {
            JsonObject info = new JsonObject();
            info.addProperty("categoryId", (Integer) category[0]);
            info.addProperty("categoryName", (String) category[1]);
            info.addProperty("operationTips", "选购");
            info.addProperty("tips", TIPS);
            JsonArray products = new JsonArray();
            for (String[] p : (String[][]) category[2]) {
                JsonObject product = new JsonObject();
                product.addProperty("ruleId", p[0]);
                product.addProperty("name", p[1]);
                product.addProperty("shortDesc", p[1].replace("预付费行李", ""));
                product.addProperty("price", Integer.parseInt(p[2]) * 100);   // priced in fen
                product.addProperty("categoryId", (Integer) category[0]);
                product.addProperty("restInventory", 99);
                products.add(product);
            }
            info.add("products", products);
            info.add("productDesc", productDesc(category));
            categories.add(info);
        }
        result.add("airlineXproducts", categories);
        String card = card(str(flight, "cocode"));
        if (card != null) {
            JsonObject ffpCard = new JsonObject();
            JsonArray type = new JsonArray();
            type.add(card);
            ffpCard.add("type", type);
            result.add("ffpCard", ffpCard);
        }
    }

    /** A category's description: each of its products with its price, then the tips. */
    static JsonArray productDesc(Object[] category) {
        JsonArray lines = new JsonArray();
        for (String[] p : (String[][]) category[2]) {
            lines.add(p[1] + " ¥" + p[2] + "/份");
        }
        lines.add(TIPS);
        JsonObject desc = new JsonObject();
        desc.addProperty("title", "产品说明");
        desc.add("content", lines);
        JsonArray productDesc = new JsonArray();
        productDesc.add(desc);
        return productDesc;
    }

    static String card(String airline) {
        for (String[] card : CARDS) {
            if (card[0].equals(airline)) {
                return card[1];
            }
        }
        return null;
    }

    /** FlightTripCardListInfo: the card programmes by initial, and those the user's orders used before. */
    static JsonObject cards(FlightStubServer s) {
        JsonObject list = new JsonObject();
        for (String[] card : CARDS) {
            if (!list.has(card[2])) {
                list.add(card[2], new JsonArray());
            }
            list.getAsJsonArray(card[2]).add(tripCard(card[0], card[1]));
        }
        JsonArray history = new JsonArray();
        for (JsonObject order : SubmitOrderEndpoints.orders(s)) {
            for (JsonElement passenger : order.getAsJsonArray("passengers")) {
                JsonElement used = passenger.getAsJsonObject().get("ffpCard");
                for (JsonElement card : used != null && used.isJsonArray() ? used.getAsJsonArray() : new JsonArray()) {
                    JsonObject tripCard = tripCard(str(card.getAsJsonObject(), "id"), str(card.getAsJsonObject(), "type"));
                    if (!str(tripCard, "type").isEmpty() && !history.contains(tripCard)) {
                        history.add(tripCard);
                    }
                }
            }
        }
        JsonObject result = new JsonObject();
        result.add("list", list);
        result.add("history", history);
        return result;
    }

    private static JsonObject tripCard(String id, String type) {
        JsonObject card = new JsonObject();
        card.addProperty("id", id);
        card.addProperty("type", type);
        return card;
    }

    /** PandoraActiveResult: the user's coupons, usable when the order's total reaches their minimum. */
    static JsonObject coupons(JsonObject order) {
        int total = order.has("totalPrice") ? order.get("totalPrice").getAsInt() : 0;
        JsonArray coupons = new JsonArray();
        for (String[] c : COUPONS) {
            JsonObject coupon = new JsonObject();
            coupon.addProperty("code", c[0]);
            coupon.addProperty("title", c[1]);
            coupon.addProperty("value", c[2]);
            coupon.addProperty("minMoney", c[3]);
            coupon.addProperty("orderShow", "代金券");
            coupon.addProperty("canuse", total >= Integer.parseInt(c[3]));
            coupon.addProperty("disableReason", "订单满" + c[3] + "元可用");
            coupons.add(coupon);
        }
        JsonObject result = new JsonObject();
        result.addProperty("couponTitle", "代金券");
        result.add("coupons", coupons);
        return result;
    }

    /**
     * Adds the passengers' extra products to the order's total and takes off its coupon when the
     * total reaches the coupon's minimum; keeps both on the order.
     */
    static void priceOrder(JsonObject order, JsonObject content) {
        int total = order.get("totalPrice").getAsInt();
        JsonArray bought = new JsonArray();
        for (JsonElement passenger : order.getAsJsonArray("passengers")) {
            JsonElement products = passenger.getAsJsonObject().get("products");
            for (JsonElement p : products != null && products.isJsonArray() ? products.getAsJsonArray() : new JsonArray()) {
                JsonObject product = p.getAsJsonObject();
                for (Object[] category : PRODUCTS) {
                    for (String[] known : (String[][]) category[2]) {
                        if (known[0].equals(str(product, "ruleId")) && product.has("amount")) {
                            total += Integer.parseInt(known[2]) * product.get("amount").getAsInt();
                            bought.add(product);
                        }
                    }
                }
            }
        }
        order.add("xProducts", bought);
        for (String[] c : COUPONS) {
            if (c[0].equals(str(content, "coupon")) && total >= Integer.parseInt(c[3])) {
                total -= Integer.parseInt(c[2]);
                order.addProperty("coupon", c[0]);
            }
        }
        order.addProperty("totalPrice", total);
    }

    private static JsonObject parse(String json) {
        return json == null || json.isEmpty() ? new JsonObject() : new JsonParser().parse(json).getAsJsonObject();
    }
}
