/* Stand-in for the flight API's city list endpoints (outside code, not served). */
package com.meituan.android.flight.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The city pickers: the domestic or international city lists (hot cities and cities by letter),
 * the keyword search over them, the flight city of a located city, and the city tags.
 */
final class CityEndpoints {
    private CityEndpoints() {
    }

    static void register(FlightStubServer server) {
        // type: "internal" (domestic) or "foreign"/"country" (international)
        server.register("/city/list", (s, call) -> {
            boolean international = !"internal".equals(call.param("type", "internal"));
            List<JsonObject> cities = cities(s, international);
            JsonArray hot = new JsonArray();
            for (JsonObject city : cities) {
                if (city.get("hot").getAsBoolean()) {
                    hot.add(flightCity(city));
                }
            }
            JsonObject byLetter = new JsonObject();
            for (Map.Entry<String, List<JsonObject>> group : s.byLetter(cities).entrySet()) {
                JsonArray list = new JsonArray();
                for (JsonObject city : group.getValue()) {
                    list.add(flightCity(city));
                }
                byLetter.add(group.getKey(), list);
            }
            JsonObject data = new JsonObject();
            data.add(international ? "HOTCITY" : "hotCityList", hot);
            data.add(international ? "CAHR" : "charCityMap", byLetter);
            return FlightStubServer.ok(data);
        });
        // keyword against name, pinyin or code; type as for /city/list, or none for both
        server.register("/city/search", (s, call) -> {
            String keyword = call.param("keyword", "").toLowerCase(Locale.US);
            String type = call.param("type", "");
            JsonArray found = new JsonArray();
            for (JsonObject city : s.cities()) {
                boolean international = city.get("international").getAsInt() == 1;
                if (!type.isEmpty() && international == "internal".equals(type)) {
                    continue;
                }
                if (!keyword.isEmpty() && (city.get("name").getAsString().contains(keyword)
                        || city.get("pinyin").getAsString().startsWith(keyword)
                        || city.get("code").getAsString().toLowerCase(Locale.US).startsWith(keyword))) {
                    JsonObject item = new JsonObject();
                    item.addProperty("name", city.get("name").getAsString());
                    item.addProperty("citycode", city.get("code").getAsString());
                    item.addProperty("pinyin", city.get("pinyin").getAsString());
                    item.addProperty("is_intel", city.get("international").getAsInt());
                    if (city.has("countryCode")) {
                        item.addProperty("cc", city.get("countryCode").getAsString());
                    }
                    item.addProperty("show", city.get("name").getAsString() + (city.has("country") ? "，" + city.get("country").getAsString() : ""));
                    found.add(item);
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("word", call.param("keyword", ""));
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

    private static List<JsonObject> cities(FlightStubServer s, boolean international) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject city : s.cities()) {
            if ((city.get("international").getAsInt() == 1) == international) {
                result.add(city);
            }
        }
        return result;
    }

    /** A FlightCity. */
    static JsonObject flightCity(JsonObject city) {
        JsonObject result = new JsonObject();
        result.addProperty("nm", city.get("name").getAsString());
        result.addProperty("py", city.get("pinyin").getAsString());
        result.addProperty("cd", city.get("code").getAsString());
        result.addProperty("is_intel", city.get("international").getAsInt());
        if (city.has("country")) {
            result.addProperty("cnm", city.get("country").getAsString());
            result.addProperty("cc", city.get("countryCode").getAsString());
        }
        return result;
    }
}
