/* Stand-in for the flight API's home page endpoints (outside code, not served). */
package com.meituan.android.flight.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Calendar;
import java.util.List;

import static com.meituan.android.flight.stubserver.FlightStubServer.str;

/**
 * The home page: its config (the route its search card opens with: the located city and its
 * cheapest destination, tomorrow; cabins, tickets, the tip from the data file's notices and the
 * bottom icons), the banners, the rainbow home page's initial data, and the lowest discount on
 * offer. Visits are counted per device.
 */
final class HomeEndpoints {
    private HomeEndpoints() {
    }

    static void register(FlightStubServer server) {
        // FlightHomeConfigResult; login=1: a signed-in user, who sees the order icon's badge
        server.register("/getTipIconCity", (s, call) -> {
            JsonObject config = new JsonObject();
            config.add("city", cityRecord(s, call.param("cityid")));
            JsonArray seats = new JsonArray();
            seats.add(item("name", "经济舱", "type", "1", "filterTypeId", "cabin", "filterItemId", "Y"));
            seats.add(item("name", "公务/头等舱", "type", "2", "filterTypeId", "cabin", "filterItemId", "CF"));
            config.add("seat", seats);
            JsonArray tickets = tickets();
            config.add("ticket", tickets);
            JsonObject note = item("title", "儿童/婴儿票说明", "notice", "儿童、婴儿须由成人陪同乘机");
            // The rules dialog's rows: each ticket type's name and age range.
            JsonArray rules = new JsonArray();
            for (JsonElement ticket : tickets) {
                rules.add(OtaEndpoints.rule(str(ticket.getAsJsonObject(), "name") + "票", "乘机当日年龄" + str(ticket.getAsJsonObject(), "desc")));
            }
            note.add("content", rules);
            config.add("note", note);
            if (s.data.has("notices") && s.data.getAsJsonArray("notices").size() > 0) {
                JsonArray lines = s.data.getAsJsonArray("notices");
                JsonObject tip = item("title", lines.get(0).getAsString(), "shortContent", lines.get(0).getAsString());
                tip.add("context", lines);
                config.add("tip", tip);
            }
            config.add("icon", icons("1".equals(call.param("login"))));
            config.add("internationalUrl", IntlEndpoints.pageUrls());
            return FlightStubServer.ok(config);
        });
        // FlightBannerResult: the data file's "banners" ({boothId, cityId (0 any), imageUrl,
        // redirectUrl}) of the asked booth and city
        server.register("/getadvall", (s, call) -> {
            JsonArray list = new JsonArray();
            for (JsonObject b : s.list("banners")) {
                String boothId = call.param("boothId");
                String cityId = str(b, "cityId");
                if ((boothId == null || boothId.equals(str(b, "boothId")))
                        && (cityId.isEmpty() || "0".equals(cityId) || cityId.equals(call.param("cityId")))) {
                    JsonObject banner = item("boothId", str(b, "boothId"), "redirectUrl", str(b, "redirectUrl"));
                    JsonArray images = new JsonArray();
                    images.add(item("imageUrl", str(b, "imageUrl")));
                    banner.add("imageConfig", images);
                    list.add(banner);
                }
            }
            JsonObject result = new JsonObject();
            result.add("data", list);
            return result;
        });
        // InitializeResult of the rainbow home page: the data file's banners of the city (cityId,
        // 0 any), its notices as the travel tips, and the bottom icons
        server.register("/homepage/initialize", (s, call) -> {
            JsonObject result = new JsonObject();
            JsonArray banners = new JsonArray();
            for (JsonObject b : s.list("banners")) {
                String cityId = str(b, "cityId");
                if (cityId.isEmpty() || "0".equals(cityId) || cityId.equals(call.param("cityId"))) {
                    banners.add(item("imageUrl", str(b, "imageUrl"), "redirectUrl", str(b, "redirectUrl")));
                }
            }
            result.add("banners", banners);
            if (s.data.has("notices")) {
                JsonArray news = new JsonArray();
                for (JsonElement line : s.data.getAsJsonArray("notices")) {
                    news.add(item("title", line.getAsString()));
                }
                JsonObject tips = new JsonObject();
                tips.add("newsList", news);
                result.add("tips", tips);
            }
            result.add("icons", icons(false));
            return result;
        });
        // The bottom icons' pictures: a solid square of the asked colour
        server.register("/homepage/icon.png", (s, call) -> FlightStubServer.png(48, 48, (int) Long.parseLong(call.param("color"), 16)));
        server.register("/gethomepagecity", (s, call) -> FlightStubServer.ok(cityRecord(s, call.param("cityid"))));
        server.register("/getSystemTime", (s, call) -> {
            String key = "uv:" + call.param("deviceid", "") + ":" + call.param("flightsource", "");
            s.store.merge(key, 1, (a, b) -> (Integer) a + (Integer) b);
            JsonObject bean = new JsonObject();
            bean.addProperty("lowestDiscount", lowestDiscount(s));
            return FlightStubServer.ok(bean);
        });
    }

    /**
     * depart: the city with Meituan id cityid (Beijing, isDefault 1, when unknown); arrive: the
     * destination of its cheapest flight tomorrow.
     */
    static JsonObject cityRecord(FlightStubServer s, String cityId) {
        JsonObject depart = null;
        for (JsonObject city : s.cities()) {
            if (city.has("mtCityId") && city.get("mtCityId").getAsString().equals(cityId)) {
                depart = city;
            }
        }
        JsonObject record = new JsonObject();
        record.addProperty("isDefault", depart == null ? 1 : 0);
        if (depart == null) {
            depart = s.city("BJS");
        }
        Calendar tomorrow = FlightStubServer.today();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        JsonObject arrive = null;
        int best = Integer.MAX_VALUE;
        for (JsonObject city : s.cities()) {
            for (JsonObject flight : s.flights(depart.get("code").getAsString(), city.get("code").getAsString())) {
                int fare = FlightStubServer.fare(flight, tomorrow);
                if (fare < best) {
                    best = fare;
                    arrive = city;
                }
            }
        }
        record.add("depart", city(depart));
        if (arrive != null) {
            record.add("arrive", city(arrive));
        }
        record.addProperty("forwardDate", FlightStubServer.format(tomorrow));
        return record;
    }

    /**
     * The ticket types the card offers, under the filter ids the fare page and the form check: a
     * child "8" / "CHILD", an infant "9" / "BABY".
     */
    static JsonArray tickets() {
        JsonArray tickets = new JsonArray();
        tickets.add(item("name", "儿童", "type", "child", "desc", "2-12岁", "filterTypeId", "8", "filterItemId", "CHILD"));
        tickets.add(item("name", "婴儿", "type", "baby", "desc", "14天-2岁", "filterTypeId", "9", "filterItemId", "BABY"));
        return tickets;
    }

    /** A CityRecord.City. */
    static JsonObject city(JsonObject city) {
        JsonObject result = new JsonObject();
        result.addProperty("code", city.get("code").getAsString());
        result.addProperty("name", city.get("name").getAsString());
        result.addProperty("pinyin", city.get("pinyin").getAsString());
        result.addProperty("isInternational", CityEndpoints.intl(city));
        return result;
    }

    /**
     * The home page's bottom icons, those the card knows under its ids (10005 航班动态, which wears its
     * official tag, 10001 特价机票), each with its picture; a signed-in user sees the order icon's badge.
     */
    private static JsonArray icons(boolean login) {
        JsonArray icons = new JsonArray();
        icons.add(icon(10005, "航班动态", "imeituan://www.meituan.com/flight/flightstatus", null, "FF06C1AE"));
        icons.add(icon(2, "低价提醒", "itravelapp://www.travelapp.example/web?notitlebar=1&url="
                + "https://m.travelapp.example/awp/h5/flight-domestic-product/low-priced-subscribe/index.html"
                + "?_source_=mt&_env_=hd&notitlebar=1", null, "FFFF9D00"));
        icons.add(icon(10001, "特价机票", "imeituan://www.meituan.com/flight/preferential", null, "FFFF6A4D"));
        icons.add(icon(4, "我的订单", "imeituan://www.meituan.com/flight/orderlist", login ? "" : null, "FF4D9DFF"));
        return icons;
    }

    /** An icon whose picture is this server's placeholder in the colour (ARGB, hex). */
    private static JsonObject icon(int id, String name, String url, String superscript, String color) {
        JsonObject icon = item("iconName", name, "iconRedirectUrl", url, "iconSuperscript", superscript, "iconImageUrl",
                System.getProperty(FlightStubServer.BASE_PROPERTY, "") + "/homepage/icon.png?color=" + color);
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

    /** The best day fare in the next 30 days over its base fare, e.g. "7.5折". */
    private static String lowestDiscount(FlightStubServer s) {
        double lowest = 10;
        List<JsonObject> flights = new java.util.ArrayList<>();
        for (JsonElement element : s.data.getAsJsonArray("flights")) {
            flights.add(element.getAsJsonObject());
        }
        Calendar day = FlightStubServer.today();
        for (int i = 0; i < 30; i++, day.add(Calendar.DAY_OF_MONTH, 1)) {
            for (JsonObject flight : flights) {
                lowest = Math.min(lowest, 10.0 * FlightStubServer.fare(flight, day) / flight.get("price").getAsInt());
            }
        }
        return String.format(java.util.Locale.US, "%.1f折", lowest);
    }
}
