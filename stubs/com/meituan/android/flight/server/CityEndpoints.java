/* Stand-in for the flight API server's city endpoints (outside code, not served): the city pickers'
 * lists (/city/list?type=internal|foreign|country), their keyword search (/city/search?keyword=&type=
 * city|country) and the flight city of a located city (/city/located?name=).
 * Answers come from the server's data file: its "cities" array, each {name, pinyin, code, intl 0|1,
 * country, countryCode, area (for international ones), hot true|false}, and its "countries" array,
 * each {name, ename, code, pinyin, hot}.
 * The server calls answer(path, query, data) and sends back the JSON it returns (null: not ours). */
package com.meituan.android.flight.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Locale;
import java.util.Map;

public final class CityEndpoints {
    private CityEndpoints() {
    }

    public static String answer(String path, Map<String, String> q, JsonObject data) {
        JsonObject result;
        if (path.startsWith("/city/list")) {
            result = list(q.get("type"), data);
        } else if (path.startsWith("/city/search")) {
            result = search(q.get("keyword"), q.get("type"), data);
        } else if (path.startsWith("/city/located")) {
            result = located(q.get("name"), data);
        } else {
            return null;
        }
        JsonObject root = new JsonObject();
        root.add("data", result);
        return root.toString();
    }

    private static JsonArray array(JsonObject data, String name) {
        return data != null && data.has(name) ? data.getAsJsonArray(name) : new JsonArray();
    }

    private static String str(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : "";
    }

    /** A city or country as FlightCity reads it. */
    private static JsonObject flightCity(JsonObject o, boolean country) {
        JsonObject city = new JsonObject();
        city.addProperty("nm", str(o, "name"));
        city.addProperty("py", str(o, "pinyin"));
        city.addProperty("cd", str(o, "code"));
        city.addProperty("is_intel", country ? 0 : (o.has("intl") ? o.get("intl").getAsInt() : 0));
        if (!country) {
            city.addProperty("cnm", str(o, "country"));
            city.addProperty("cc", str(o, "countryCode"));
        }
        return city;
    }

    /** Hot entries, entries by the first letter of their pinyin, and for foreign cities the area plate. */
    static JsonObject list(String type, JsonObject data) {
        boolean country = "country".equals(type);
        boolean foreign = "foreign".equals(type);
        JsonArray hot = new JsonArray();
        JsonObject letters = new JsonObject();
        JsonObject areas = new JsonObject();
        for (JsonElement e : array(data, country ? "countries" : "cities")) {
            JsonObject o = e.getAsJsonObject();
            int intl = o.has("intl") ? o.get("intl").getAsInt() : 0;
            if (!country && intl != (foreign ? 1 : 0)) {
                continue;
            }
            JsonObject city = flightCity(o, country);
            if (o.has("hot") && o.get("hot").getAsBoolean()) {
                hot.add(city);
            }
            String pinyin = str(o, "pinyin");
            String letter = pinyin.isEmpty() ? "#" : pinyin.substring(0, 1).toUpperCase(Locale.US);
            if (!letters.has(letter)) {
                letters.add(letter, new JsonArray());
            }
            letters.getAsJsonArray(letter).add(city);
            if (foreign) {
                addToNation(areas, str(o, "area"), str(o, "country"), city);
            }
        }
        JsonObject result = new JsonObject();
        result.add(foreign ? "HOTCITY" : "hotCityList", hot);
        result.add(foreign ? "CAHR" : "charCityMap", letters);
        if (foreign) {
            result.add("areaPlate", areas);
            result.add("activityPlate", new JsonObject());
        }
        return result;
    }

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

    /** Entries whose name holds the keyword, or whose pinyin, English name or code starts with it. */
    static JsonObject search(String keyword, String type, JsonObject data) {
        String word = keyword == null ? "" : keyword.trim();
        String lower = word.toLowerCase(Locale.US);
        boolean country = "country".equals(type);
        JsonArray cities = new JsonArray();
        for (JsonElement e : array(data, country ? "countries" : "cities")) {
            JsonObject o = e.getAsJsonObject();
            if (word.isEmpty() || !(str(o, "name").contains(word) || str(o, "pinyin").toLowerCase(Locale.US).startsWith(lower)
                    || str(o, "ename").toLowerCase(Locale.US).startsWith(lower) || str(o, "code").equalsIgnoreCase(word))) {
                continue;
            }
            JsonObject city = new JsonObject();
            city.addProperty("name", str(o, "name"));
            city.addProperty("citycode", str(o, "code"));
            city.addProperty("pinyin", str(o, "pinyin"));
            city.addProperty("is_intel", o.has("intl") ? o.get("intl").getAsInt() : 0);
            city.addProperty("cc", str(o, "countryCode"));
            JsonArray gray = new JsonArray();
            gray.add(country ? str(o, "ename") : str(o, "country"));
            city.add("grayInfo", gray);
            cities.add(city);
        }
        JsonObject result = new JsonObject();
        result.addProperty("word", word);
        result.add("cities", cities);
        return result;
    }

    /** FixedCity: the flight city named like the located city; empty when there is none. */
    static JsonObject located(String name, JsonObject data) {
        JsonObject result = new JsonObject();
        for (JsonElement e : array(data, "cities")) {
            JsonObject o = e.getAsJsonObject();
            if (name != null && name.startsWith(str(o, "name")) && !str(o, "name").isEmpty()) {
                JsonObject city = new JsonObject();
                city.addProperty("name", str(o, "name"));
                city.addProperty("pinyin", str(o, "pinyin"));
                city.addProperty("code", str(o, "code"));
                city.addProperty("isInternational", o.has("intl") ? o.get("intl").getAsInt() : 0);
                result.add("fixedCity", city);
                break;
            }
        }
        return result;
    }
}
