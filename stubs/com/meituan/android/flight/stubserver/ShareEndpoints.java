/* Stand-in for the flight API server's share endpoint (outside code, not served). */
package com.meituan.android.flight.stubserver;

import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

/**
 * The share texts of a flight page, computed from what the page shares: the route, the dates (in
 * seconds), and for a flight its number, times and lowest price. The link opens that search (or
 * that flight's fares) on the mobile site.
 */
final class ShareEndpoints {
    private ShareEndpoints() {
    }

    static void register(FlightStubServer server) {
        server.register("/shareflightinfo", (s, call) -> FlightStubServer.ok(share(call.params)));
    }

    static JsonObject share(Map<String, String> q) throws Exception {
        String route = nz(q.get("depcity")) + "-" + nz(q.get("arrcity"));
        String far = day(q.get("fardate"));
        String back = day(q.get("backdate"));
        StringBuilder text = new StringBuilder(far + (back == null ? "" : "去 " + back + "返") + " " + route);
        if (q.containsKey("farfn")) {
            text.append(" ").append(q.get("farfn")).append(" ").append(nz(q.get("fardeptime"))).append("-").append(nz(q.get("fararrtime")));
        }
        if (q.containsKey("farprice") && !"0".equals(q.get("farprice"))) {
            text.append("，¥").append(q.get("farprice")).append("起");
        }
        StringBuilder link = new StringBuilder("https://i.meituan.example/flight/share?dep=").append(enc(q.get("depcode")))
                .append("&arr=").append(enc(q.get("arrcode"))).append("&date=").append(enc(q.get("fardate")));
        if (back != null) {
            link.append("&backdate=").append(enc(q.get("backdate")));
        }
        if (q.containsKey("farfn")) {
            link.append("&fn=").append(enc(q.get("farfn")));
        }
        JsonObject result = new JsonObject();
        result.add("friend", bean(route + " 特价机票", text.toString()));
        result.add("moments", bean(text.toString(), text.toString()));
        result.add("QQ", bean(route + " 特价机票", text.toString()));
        result.addProperty("link", link.toString());
        result.addProperty("twoDimensionCode", "https://i.meituan.example/qrcode?text=" + enc(link.toString()));
        return result;
    }

    private static JsonObject bean(String title, String outline) {
        JsonObject bean = new JsonObject();
        bean.addProperty("title", title);
        bean.addProperty("outline", outline);
        bean.addProperty("logo", "https://i.meituan.example/flight/share_logo.png");
        return bean;
    }

    /** "5月20日" for a date given in seconds; null when absent or unreadable. */
    private static String day(String seconds) {
        try {
            return new SimpleDateFormat("M月d日", Locale.CHINA).format(new Date(Long.parseLong(seconds) * 1000L));
        } catch (Exception e) {
            return null;
        }
    }

    private static String nz(String value) {
        return value == null ? "" : value;
    }

    private static String enc(String value) throws Exception {
        return URLEncoder.encode(nz(value), "UTF-8");
    }
}
