/* Stand-in for the flight API server's home page endpoints (outside code, not served): the home
 * config with its tips and bottom icons (/getTipIconCity) and the banners (/getadvall).
 * Answers come from the query and the server's data file: its "flights" array ({from, to, fromName,
 * toName, ...}) gives the recommended route, its optional "banners" array ({boothId, cityId,
 * imageUrl, redirectUrl, title}) the banners, its optional "notices" array (strings) the tip.
 * The server calls answer(path, query, data) and sends back the JSON it returns (null: not ours). */
package com.meituan.android.flight.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

public final class HomeEndpoints {
    private HomeEndpoints() {
    }

    public static String answer(String path, Map<String, String> q, JsonObject data) {
        if (path.startsWith("/getTipIconCity")) {
            return homeConfig(q, data).toString();
        }
        if (path.startsWith("/getadvall")) {
            return banners(q, data).toString();
        }
        return null;
    }

    /** FlightHomeConfigResult: route, seats, tickets, note, tip and bottom icons. */
    static JsonObject homeConfig(Map<String, String> q, JsonObject data) {
        JsonObject result = new JsonObject();
        result.add("city", route(data));
        JsonArray seats = new JsonArray();
        seats.add(item("name", "经济舱", "type", "1", "filterTypeId", "cabin", "filterItemId", "Y"));
        seats.add(item("name", "公务/头等舱", "type", "2", "filterTypeId", "cabin", "filterItemId", "CF"));
        result.add("seat", seats);
        JsonArray tickets = new JsonArray();
        tickets.add(item("name", "儿童", "type", "child", "desc", "2-12岁", "filterTypeId", "ticket", "filterItemId", "child"));
        tickets.add(item("name", "婴儿", "type", "baby", "desc", "14天-2岁", "filterTypeId", "ticket", "filterItemId", "baby"));
        result.add("ticket", tickets);
        JsonObject note = item("title", "儿童/婴儿票说明", "notice", "儿童、婴儿须由成人陪同乘机");
        note.add("content", new JsonArray());
        result.add("note", note);
        if (data.has("notices") && data.getAsJsonArray("notices").size() > 0) {
            JsonArray lines = data.getAsJsonArray("notices");
            JsonObject tip = item("title", lines.get(0).getAsString(), "shortContent", lines.get(0).getAsString());
            tip.add("context", lines);
            result.add("tip", tip);
        }
        // "我的订单" shows its badge only to a signed-in user, as the real server does.
        boolean login = "1".equals(q.get("login"));
        JsonArray icons = new JsonArray();
        icons.add(icon(1, "航班动态", "imeituan://www.meituan.com/flight/flightstatus", null));
        icons.add(icon(2, "低价提醒", "imeituan://www.meituan.com/flight/preferential", null));
        icons.add(icon(3, "特价机票", "imeituan://www.meituan.com/flight/preferential", null));
        icons.add(icon(4, "我的订单", "imeituan://www.meituan.com/flight/orderlist", login ? "" : null));
        result.add("icon", icons);
        result.add("internationalUrl", item("flightList", "", "orderDetail", ""));
        return result;
    }

    /** The first route of the data file, leaving tomorrow; a default record when there is none. */
    static JsonObject route(JsonObject data) {
        JsonObject city = new JsonObject();
        JsonArray flights = data.has("flights") ? data.getAsJsonArray("flights") : new JsonArray();
        if (flights.size() == 0) {
            city.addProperty("isDefault", 1);
            return city;
        }
        JsonObject f = flights.get(0).getAsJsonObject();
        city.add("depart", item("code", str(f, "from"), "name", str(f, f.has("fromName") ? "fromName" : "from")));
        city.add("arrive", item("code", str(f, "to"), "name", str(f, f.has("toName") ? "toName" : "to")));
        city.addProperty("forwardDate", new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
                .format(new Date(System.currentTimeMillis() + 86400000L)));
        city.addProperty("isDefault", 0);
        return city;
    }

    /** FlightBannerResult: the data file's banners of the asked booth and city (any city: 0). */
    static JsonObject banners(Map<String, String> q, JsonObject data) {
        JsonArray list = new JsonArray();
        if (data.has("banners")) {
            for (JsonElement e : data.getAsJsonArray("banners")) {
                JsonObject b = e.getAsJsonObject();
                boolean booth = q.get("boothId") == null || q.get("boothId").equals(str(b, "boothId"));
                String cityId = str(b, "cityId");
                if (booth && (cityId == null || "0".equals(cityId) || cityId.equals(q.get("cityId")))) {
                    JsonObject banner = item("boothId", str(b, "boothId"), "redirectUrl", str(b, "redirectUrl"));
                    JsonArray images = new JsonArray();
                    images.add(item("imageUrl", str(b, "imageUrl")));
                    banner.add("imageConfig", images);
                    list.add(banner);
                }
            }
        }
        JsonObject result = new JsonObject();
        result.add("data", list);
        return result;
    }

    private static JsonObject icon(int id, String name, String url, String superscript) {
        JsonObject icon = item("iconName", name, "iconRedirectUrl", url, "iconSuperscript", superscript);
        icon.addProperty("iconId", id);
        icon.addProperty("iconType", 1);
        return icon;
    }

    private static JsonObject item(String... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            if (pairs[i + 1] != null) {
                o.addProperty(pairs[i], pairs[i + 1]);
            }
        }
        return o;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }
}
