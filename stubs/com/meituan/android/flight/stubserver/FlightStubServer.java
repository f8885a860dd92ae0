/*
 * Stand-in for the flight API servers behind the fixed *.example hosts (outside code, not served).
 * A JDK HTTP server answering the endpoints the jobs call, computed from each request, the data file
 * flight-data.json and what earlier calls stored (store). The data file (on the class path beside
 * this class) holds:
 *   cities    {code, name, pinyin, intl 0|1, hot, mtCityId?, country?, countryCode?, area?, tagUrl?}
 *   countries {code, name, ename, pinyin, hot}
 *   airports  {code, city, name}
 *   flights   {fn, cocode, coname, from, to (airport codes), departTime, arriveTime "HH:mm",
 *              price (base fare, see fare()), planeType, date? "yyyy-MM-dd" when it flies that day only}
 *   sellers   {siteNo, name, siteType (1 flagship), tag, priceDelta, refundPercent, changePercent,
 *              child, baby, military, phone} (optional: without them the airline's own store sells)
 *   notices   [strings] (the home page tip)
 * Endpoints: the *Endpoints classes beside this one, each register(FlightStubServer). An endpoint
 * answers JSON (a JsonElement), a page (a String, served as text/html) or a PNG image (a byte[]).
 * Point the client at it with the system property flight.api.base=http://127.0.0.1:PORT; tests and
 * the start call FlightHost.startServer().
 */
package com.meituan.android.flight.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

/**
 * One handler per path (see register); a request goes to the handler of its longest registered
 * path prefix, so "/getcalendarprice/android/4/kxmb_mt/" reaches "/getcalendarprice".
 */
public final class FlightStubServer {
    public static final String BASE_PROPERTY = "flight.api.base";
    private static final Charset UTF8 = Charset.forName("UTF-8");

    /** What one call sent: its path, query and form parameters, and the body. */
    public static final class Call {
        public final String method;
        public final String path;
        public final Map<String, String> params;
        public final String body;

        Call(String method, String path, Map<String, String> params, String body) {
            this.method = method;
            this.path = path;
            this.params = params;
            this.body = body;
        }

        public String param(String name) {
            return params.get(name);
        }

        public String param(String name, String fallback) {
            String value = params.get(name);
            return value == null || value.isEmpty() ? fallback : value;
        }
    }

    /** Computes the answer of one endpoint: a JsonElement, a String that is an HTML page, or a byte[] PNG. */
    public interface Endpoint {
        Object answer(FlightStubServer server, Call call) throws Exception;
    }

    private final Map<String, Endpoint> endpoints = new ConcurrentHashMap<>();
    /** What earlier calls stored (orders, passengers, ...), by whatever key their endpoints use. */
    public final Map<String, Object> store = new ConcurrentHashMap<>();
    public final JsonObject data;
    private HttpServer http;

    public FlightStubServer() {
        data = loadData();
        HomeEndpoints.register(this);
        CityEndpoints.register(this);
        CalendarEndpoints.register(this);
        FlightListEndpoints.register(this);
        OtaEndpoints.register(this);
        ShareEndpoints.register(this);
        FlightStatusEndpoints.register(this);
        PreferentialEndpoints.register(this);
        SubmitOrderEndpoints.register(this);
        ExtrasEndpoints.register(this);
        OrderEndpoints.register(this);
        MilitaryEndpoints.register(this);
        IntlEndpoints.register(this);
        PayEndpoints.register(this);
    }

    public void register(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    /**
     * Starts listening on 127.0.0.1 (port 0 = any free port) and returns the port.
     */
    public synchronized int start(int port) throws IOException {
        if (http != null) {
            return http.getAddress().getPort();
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(Executors.newCachedThreadPool());
        http.createContext("/", this::handle);
        http.start();
        return http.getAddress().getPort();
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
    }

    /** Starts the server (port from args, default 8080) and prints the property to set. */
    public static void main(String[] args) throws IOException {
        int port = new FlightStubServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("-D" + BASE_PROPERTY + "=http://127.0.0.1:" + port);
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        Object answer;
        try {
            String path = exchange.getRequestURI().getPath();
            byte[] bodyBytes = readAll(exchange.getRequestBody());
            String body = new String(bodyBytes, UTF8);
            Map<String, String> params = new LinkedHashMap<>();
            parseForm(exchange.getRequestURI().getRawQuery(), params);
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
                parseForm(body, params);
            }
            Endpoint endpoint = find(path);
            if (endpoint == null) {
                status = 404;
                answer = error("404", "no endpoint for " + path);
            } else {
                answer = endpoint.answer(this, new Call(exchange.getRequestMethod(), path, params, body));
            }
        } catch (Exception e) {
            status = 500;
            answer = error("500", String.valueOf(e));
        }
        boolean page = answer instanceof String;
        boolean image = answer instanceof byte[];
        byte[] bytes = image ? (byte[]) answer : (page ? (String) answer : new Gson().toJson((JsonElement) answer)).getBytes(UTF8);
        exchange.getResponseHeaders().set("Content-Type", image ? "image/png" : (page ? "text/html" : "application/json") + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Endpoint find(String path) {
        String p = path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
        while (!p.isEmpty()) {
            Endpoint endpoint = endpoints.get(p);
            if (endpoint != null) {
                return endpoint;
            }
            p = p.substring(0, p.lastIndexOf('/'));
        }
        return null;
    }

    // ---- the answer envelopes the client's converters read ----

    /** The flight API envelope: {"apicode":"10000","data":...}, read by FlightConvertData. */
    public static JsonObject ok(JsonElement payload) {
        JsonObject root = new JsonObject();
        root.addProperty("apicode", "10000");
        root.add("data", payload);
        return root;
    }

    /** The nethawk envelope {"apiCode":"10000","data":...}, read as NHResult. */
    public static JsonObject nhOk(JsonElement payload) {
        JsonObject root = new JsonObject();
        root.addProperty("apiCode", "10000");
        root.add("data", payload);
        return root;
    }

    public static JsonObject error(String code, String msg) {
        JsonObject root = new JsonObject();
        root.addProperty("apicode", code);
        root.addProperty("apiCode", code);
        root.addProperty("msg", msg);
        return root;
    }

    // ---- the data file ----

    public List<JsonObject> cities() {
        return objects(data.getAsJsonArray("cities"));
    }

    public JsonObject city(String code) {
        for (JsonObject city : cities()) {
            if (city.get("code").getAsString().equalsIgnoreCase(code)) {
                return city;
            }
        }
        return null;
    }

    /** The city of an airport code, or the city itself when code is a city code. */
    public JsonObject cityOf(String code) {
        for (JsonObject airport : objects(data.getAsJsonArray("airports"))) {
            if (airport.get("code").getAsString().equalsIgnoreCase(code)) {
                return city(airport.get("city").getAsString());
            }
        }
        return city(code);
    }

    /** The name of an airport code ("" when unknown). */
    public String airportName(String code) {
        for (JsonObject airport : objects(data.getAsJsonArray("airports"))) {
            if (airport.get("code").getAsString().equalsIgnoreCase(code)) {
                return airport.get("name").getAsString();
            }
        }
        return "";
    }

    /** The data file's array name as objects (empty when the file has none). */
    public List<JsonObject> list(String name) {
        return data.has(name) ? objects(data.getAsJsonArray(name)) : new ArrayList<JsonObject>();
    }

    /** The data file's seller siteNo, null when it names none. */
    public JsonObject seller(String siteNo) {
        for (JsonObject seller : list("sellers")) {
            if (str(seller, "siteNo").equals(siteNo)) {
                return seller;
            }
        }
        return null;
    }

    /** A plain page of this server: its title and body. */
    public static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + title + "</title></head><body>" + body + "</body></html>";
    }

    /** A placeholder image: a solid rectangle of the colour (ARGB), width x height, as PNG. */
    public static byte[] png(int width, int height, int color) throws IOException {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                image.setRGB(x, y, color);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    public static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    /** Flights between two cities (city or airport codes), in the data file's order. */
    public List<JsonObject> flights(String from, String to) {
        JsonObject fromCity = cityOf(from);
        JsonObject toCity = cityOf(to);
        List<JsonObject> result = new ArrayList<>();
        if (fromCity == null || toCity == null) {
            return result;
        }
        for (JsonObject flight : objects(data.getAsJsonArray("flights"))) {
            if (fromCity.equals(cityOf(flight.get("from").getAsString())) && toCity.equals(cityOf(flight.get("to").getAsString()))) {
                result.add(flight);
            }
        }
        return result;
    }

    /**
     * A flight's fare on a day: the base fare, dearer on Fridays and Sundays, cheaper midweek and
     * the further ahead the day, rounded to 10 yuan.
     */
    public static int fare(JsonObject flight, Calendar day) {
        double factor;
        switch (day.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.FRIDAY:
            case Calendar.SUNDAY:
                factor = 1.2;
                break;
            case Calendar.TUESDAY:
            case Calendar.WEDNESDAY:
                factor = 0.85;
                break;
            default:
                factor = 1.0;
        }
        Calendar today = today();
        long daysAhead = (day.getTimeInMillis() - today.getTimeInMillis()) / 86400000L;
        if (daysAhead > 14) {
            factor *= 0.9;
        }
        return (int) Math.round(flight.get("price").getAsInt() * factor / 10.0) * 10;
    }

    public static Calendar today() {
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        return today;
    }

    public static String format(Calendar day) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.getTime());
    }

    public static Calendar parseDay(String text) {
        try {
            Calendar day = today();
            Date date = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(text);
            day.setTime(date);
            return day;
        } catch (Exception e) {
            return null;
        }
    }

    /** Cities grouped by the first letter of their pinyin, letters in order. */
    public Map<String, List<JsonObject>> byLetter(List<JsonObject> cities) {
        Map<String, List<JsonObject>> groups = new TreeMap<>();
        for (JsonObject city : cities) {
            String letter = city.get("pinyin").getAsString().substring(0, 1).toUpperCase(Locale.US);
            if (!groups.containsKey(letter)) {
                groups.put(letter, new ArrayList<JsonObject>());
            }
            groups.get(letter).add(city);
        }
        return groups;
    }

    private static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : array) {
            list.add(element.getAsJsonObject());
        }
        return list;
    }

    /**
     * flight-data.json: from the class path next to this class, else from the file named by the
     * property flight.stub.data, else from stubs/ under the working directory.
     */
    private static JsonObject loadData() {
        try {
            InputStream in = FlightStubServer.class.getResourceAsStream("flight-data.json");
            if (in == null) {
                String file = System.getProperty("flight.stub.data", "stubs/com/meituan/android/flight/stubserver/flight-data.json");
                in = new FileInputStream(new File(file));
            }
            try (InputStreamReader reader = new InputStreamReader(in, UTF8)) {
                return new JsonParser().parse(reader).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new IllegalStateException("flight-data.json not found", e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void parseForm(String text, Map<String, String> into) throws UnsupportedEncodingException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            into.put(name, value);
        }
    }
}
