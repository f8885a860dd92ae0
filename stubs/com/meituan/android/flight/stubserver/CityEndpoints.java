/* Stand-in for the flight API's city list endpoints (outside code, not served). */
package com.meituan.android.flight.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static com.meituan.android.flight.stubserver.FlightStubServer.str;

/**
 * The city pickers: the domestic or international city lists and the country list (hot entries
 * and entries by letter; international cities also by area and country), the keyword search over
 * them, the flight city of a located city, and the city tags.
 */
final class CityEndpoints {
    private CityEndpoints() {
    }

    static void register(FlightStubServer server) {
        // type: "internal" (domestic), "foreign" (international) or "country"
        server.register("/city/list", (s, call) -> {
            String type = call.param("type", "internal");
            boolean foreign = "foreign".equals(type);
            List<JsonObject> entries = entries(s, type);
            JsonArray hot = new JsonArray();
            JsonObject areas = new JsonObject();
            for (JsonObject entry : entries) {
                JsonObject city = flightCity(entry);
                if (entry.get("hot").getAsBoolean()) {
                    hot.add(city);
                }
                if (foreign) {
                    addToNation(areas, str(entry, "area"), str(entry, "country"), city);
                }
            }
            JsonObject byLetter = new JsonObject();
            for (Map.Entry<String, List<JsonObject>> group : s.byLetter(entries).entrySet()) {
                JsonArray list = new JsonArray();
                for (JsonObject entry : group.getValue()) {
                    list.add(flightCity(entry));
                }
                byLetter.add(group.getKey(), list);
            }
            JsonObject data = new JsonObject();
            data.add(foreign ? "HOTCITY" : "hotCityList", hot);
            data.add(foreign ? "CAHR" : "charCityMap", byLetter);
            if (foreign) {
                data.add("areaPlate", areas);
                data.add("activityPlate", new JsonObject());
            }
            return FlightStubServer.ok(data);
        });
        // keyword: in the name, or the start of the pinyin, English name or code; type as for
        // /city/list, or "city"/none for all cities
        server.register("/city/search", (s, call) -> {
            String word = call.param("keyword", "").trim();
            String lower = word.toLowerCase(Locale.US);
            boolean country = "country".equals(call.param("type", ""));
            JsonArray found = new JsonArray();
            for (JsonObject entry : entries(s, call.param("type", "city"))) {
                if (word.isEmpty() || !(str(entry, "name").contains(word) || str(entry, "pinyin").startsWith(lower)
                        || str(entry, "ename").toLowerCase(Locale.US).startsWith(lower)
                        || str(entry, "code").toLowerCase(Locale.US).startsWith(lower))) {
                    continue;
                }
                JsonObject item = new JsonObject();
                item.addProperty("name", str(entry, "name"));
                item.addProperty("citycode", str(entry, "code"));
                item.addProperty("pinyin", str(entry, "pinyin"));
                item.addProperty("is_intel", intl(entry));
                item.addProperty("cc", country ? str(entry, "code") : str(entry, "countryCode"));
                String gray = country ? str(entry, "ename") : str(entry, "country");
                JsonArray grayInfo = new JsonArray();
                if (!gray.isEmpty()) {
                    grayInfo.add(gray);
                }
                item.add("grayInfo", grayInfo);
                item.addProperty("show", str(entry, "name") + (gray.isEmpty() ? "" : "，" + gray));
                found.add(item);
            }
            JsonObject data = new JsonObject();
            data.addProperty("word", word);
            data.add("cities", found);
            return FlightStubServer.ok(data);
        });
        // name: the located city's name; answers its flight city
        server.register("/city/located", (s, call) -> {
            String name = call.param("name", "");
            for (JsonObject city : s.cities()) {
                if (!name.isEmpty() && name.startsWith(city.get("name").getAsString())) {
                    JsonObject data = new JsonObject();
                    data.add("fixedCity", HomeEndpoints.city(city));
                    data.add("flightCity", flightCity(city));
                    return FlightStubServer.ok(data);
                }
            }
            return FlightStubServer.error("10001", "no flight city for " + name);
        });
        // Tag images shown beside cities: the cities of the data file with a "tagUrl".
        server.register("/native/v1/coupon/cityTags", (s, call) -> {
            JsonArray tags = new JsonArray();
            for (JsonObject city : s.cities()) {
                if (city.has("tagUrl")) {
                    JsonObject tag = new JsonObject();
                    tag.addProperty("cityCode", city.get("code").getAsString());
                    tag.addProperty("tagUrl", city.get("tagUrl").getAsString());
                    tags.add(tag);
                }
            }
            JsonObject data = new JsonObject();
            data.add("cityTagInfo", tags);
            return FlightStubServer.nhOk(data);
        });
    }

    static int intl(JsonObject entry) {
        return entry.has("intl") ? entry.get("intl").getAsInt() : 0;
    }

    /** The countries, the domestic ("internal") or international ("foreign") cities, or all cities. */
    private static List<JsonObject> entries(FlightStubServer s, String type) {
        if ("country".equals(type)) {
            return s.list("countries");
        }
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject city : s.cities()) {
            if (!"internal".equals(type) && !"foreign".equals(type) || (intl(city) == 1) == "foreign".equals(type)) {
                result.add(city);
            }
        }
        return result;
    }

    /** The foreign city under its area and country, for the area plate. */
    private static void addToNation(JsonObject areas, String area, String nation, JsonObject city) {
        if (!areas.has(area)) {
            areas.add(area, new JsonArray());
        }
        JsonArray nations = areas.getAsJsonArray(area);
        for (JsonElement e : nations) {
            if (nation.equals(str(e.getAsJsonObject(), "nation"))) {
                e.getAsJsonObject().getAsJsonArray("cities").add(city);
                return;
            }
        }
        JsonObject group = new JsonObject();
        group.addProperty("nation", nation);
        group.add("cities", new JsonArray());
        group.getAsJsonArray("cities").add(city);
        nations.add(group);
    }

    /** A FlightCity (a country: its code as both city and country code). */
    static JsonObject flightCity(JsonObject entry) {
        JsonObject result = new JsonObject();
        result.addProperty("nm", str(entry, "name"));
        result.addProperty("py", str(entry, "pinyin"));
        result.addProperty("cd", str(entry, "code"));
        result.addProperty("is_intel", intl(entry));
        if (entry.has("country")) {
            result.addProperty("cnm", str(entry, "country"));
            result.addProperty("cc", str(entry, "countryCode"));
        } else if (entry.has("ename")) {
            result.addProperty("enm", str(entry, "ename"));
            result.addProperty("cc", str(entry, "code"));
        }
        return result;
    }
}
