/* Stand-in for the flight-status SDK's server and the flight status web pages (outside code, not
 * served). The SDK asks /umesdk/<service>: 300027 the flights of a flight number and/or route
 * (rflycode, rstartcity, rendcity: city or airport codes) on a day (rdate, yyyy-MM-dd; today when
 * empty), 300028 follows the flight or route it names, 300029 the followed ones; each answers
 * {"flylist":[{pflycode, pdate1, pcity1, pcity2, pcityname1, pcityname2, pdeptime, parrtime,
 * pstatus}]} from the data file's "flights" (every one flies daily) and "airports"/"cities".
 * The pages /awp/h5/flight-trends/{list,detail,search}/index.html (HTML) call the screen's bridge
 * "umesdk" as the screens expect: service() for their data, go(flight, from, to) for a flight's
 * detail, refresh(index) for a followed one; the SDK answers through umesdkData(code, answer).
 * Followed ones are kept in the server's store. */
package com.meituan.android.flight.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

final class FlightStatusEndpoints {
    private FlightStatusEndpoints() {
    }

    static void register(FlightStubServer server) {
        server.register("/awp/h5/flight-trends/list", (s, call) -> page(LIST));
        server.register("/awp/h5/flight-trends/detail", (s, call) -> page(DETAIL));
        server.register("/awp/h5/flight-trends/search", (s, call) -> page(SEARCH));
        server.register("/umesdk/300027", (s, call) -> flyList(find(call.params, s.data)));
        // follows the flight (or route) named, then answers the followed ones, as 300029 does
        server.register("/umesdk/300028", (s, call) -> {
            List<JsonObject> found = find(call.params, s.data);
            Map<String, String> q = call.params;
            followed(s).add(found.size() == 1 ? found.get(0) : record(str(q.get("rflycode")), date(q), q.get("rstartcity"), q.get("rendcity"), s.data));
            return flyList(followed(s));
        });
        server.register("/umesdk/300029", (s, call) -> flyList(followed(s)));
    }

    /** The followed flights and routes, in the order they were followed. */
    @SuppressWarnings("unchecked")
    private static List<JsonObject> followed(FlightStubServer s) {
        return (List<JsonObject>) s.store.computeIfAbsent("flightstatus:followed", k -> new CopyOnWriteArrayList<JsonObject>());
    }

    private static JsonObject flyList(List<JsonObject> flights) {
        JsonArray list = new JsonArray();
        for (JsonObject flight : flights) {
            list.add(flight);
        }
        JsonObject root = new JsonObject();
        root.add("flylist", list);
        return root;
    }

    private static String str(String s) {
        return s == null ? "" : s.trim();
    }

    private static String date(Map<String, String> q) {
        String day = str(q.get("rdate"));
        return day.isEmpty() ? new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()) : day;
    }

    /** The city code of an airport code, or the code itself. */
    private static String city(String code, JsonObject data) {
        for (JsonElement e : data.has("airports") ? data.getAsJsonArray("airports") : new JsonArray()) {
            if (e.getAsJsonObject().get("code").getAsString().equalsIgnoreCase(code)) {
                return e.getAsJsonObject().get("city").getAsString();
            }
        }
        return code == null ? "" : code.toUpperCase(Locale.US);
    }

    private static String cityName(String code, JsonObject data) {
        String city = city(code, data);
        for (JsonElement e : data.has("cities") ? data.getAsJsonArray("cities") : new JsonArray()) {
            if (e.getAsJsonObject().get("code").getAsString().equals(city)) {
                return e.getAsJsonObject().get("name").getAsString();
            }
        }
        return city;
    }

    /** The data file's flights that match the number and the route (each when given). */
    static List<JsonObject> find(Map<String, String> q, JsonObject data) {
        String number = str(q.get("rflycode"));
        String from = str(q.get("rstartcity"));
        String to = str(q.get("rendcity"));
        List<JsonObject> found = new ArrayList<>();
        if (number.isEmpty() && (from.isEmpty() || to.isEmpty())) {
            return found;
        }
        for (JsonElement e : data.has("flights") ? data.getAsJsonArray("flights") : new JsonArray()) {
            JsonObject f = e.getAsJsonObject();
            if ((number.isEmpty() || f.get("fn").getAsString().equalsIgnoreCase(number))
                    && (from.isEmpty() || city(from, data).equals(city(f.get("from").getAsString(), data)))
                    && (to.isEmpty() || city(to, data).equals(city(f.get("to").getAsString(), data)))) {
                JsonObject r = record(f.get("fn").getAsString(), date(q), f.get("from").getAsString(), f.get("to").getAsString(), data);
                r.addProperty("pdeptime", f.get("departTime").getAsString());
                r.addProperty("parrtime", f.get("arriveTime").getAsString());
                r.addProperty("pstatus", status(date(q), f.get("departTime").getAsString(), f.get("arriveTime").getAsString()));
                found.add(r);
            }
        }
        return found;
    }

    private static JsonObject record(String number, String day, String from, String to, JsonObject data) {
        JsonObject r = new JsonObject();
        r.addProperty("pflycode", number);
        r.addProperty("pdate1", day);
        r.addProperty("pcity1", str(from));
        r.addProperty("pcity2", str(to));
        r.addProperty("pcityname1", cityName(str(from), data));
        r.addProperty("pcityname2", cityName(str(to), data));
        return r;
    }

    /** 计划 before departure, 起飞 in the air, 到达 after arrival, by the day and the clock now. */
    static String status(String day, String depart, String arrive) {
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date());
        if (now.compareTo(day + " " + depart) < 0) {
            return "计划";
        }
        return now.compareTo(day + " " + arrive) < 0 ? "起飞" : "到达";
    }

    private static String page(String script) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "</head><body><ul id=\"list\"></ul><button id=\"follow\" hidden>关注</button><script>"
                + "function row(f,i,click){var li=document.getElementById('r'+i)||document.createElement('li');li.id='r'+i;"
                + "li.textContent=f.pflycode+' '+f.pcityname1+'→'+f.pcityname2+' '+(f.pdeptime||'')+'-'+(f.parrtime||'')+' '+(f.pstatus||'');"
                + "li.onclick=click;document.getElementById('list').appendChild(li);}"
                + "function flights(a){return (a&&a.flylist)||[];}" + script + "</script></body></html>";
    }

    private static final String LIST = "function umesdkData(code,a){document.getElementById('list').innerHTML='';"
            + "flights(a).forEach(function(f,i){row(f,i,function(){umesdk.go(f.pflycode,f.pcity1,f.pcity2);});});}"
            + "umesdk.service();";

    private static final String DETAIL = "function umesdkData(code,a){flights(a).forEach(function(f,i){row(f,i,null);"
            + "var b=document.getElementById('follow');b.hidden=false;b.onclick=function(){fetch('/umesdk/300028?rflycode='+f.pflycode"
            + "+'&rdate='+f.pdate1+'&rstartcity='+f.pcity1+'&rendcity='+f.pcity2);};});}"
            + "umesdk.service();";

    private static final String SEARCH = "function umesdkData(code,a){if(code==1){document.getElementById('list').innerHTML='';"
            + "flights(a).forEach(function(f,i){row(f,i,function(){umesdk.refresh(i);});});}"
            + "else if(code<0){flights(a).forEach(function(f){row(f,code+1000,null);});}}";
}
