/* Stand-in for the flight API server's calendar-price endpoints (outside code, not served).
 * Each day's price is the lowest fare of the data file's "flights" from depart to arrive that fly
 * that day (a flight without "date" flies daily); days are counted from today, or for the return
 * calendar from the outbound date forwarddate. The server calls answer(path, query, data). */
package com.meituan.android.flight.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;

public final class CalendarEndpoints {
    static final int DAYS = 365;

    private CalendarEndpoints() {
    }

    public static String answer(String path, Map<String, String> q, JsonObject data) {
        if (path.startsWith("/getcalendarprice")) {
            return prices(data, q.get("depart"), q.get("arrive"), null).toString();
        }
        if (path.startsWith("/native/v1/price/calendar/bk")) {
            return prices(data, q.get("depart"), q.get("arrive"), q.get("forwarddate")).toString();
        }
        return null;
    }

    /** FlightCalenderResult wrapped as {data: {dataList: [{date, price}], dataNumber}}. */
    static JsonObject prices(JsonObject data, String from, String to, String startDate) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Calendar day = Calendar.getInstance();
        try {
            if (startDate != null && !startDate.isEmpty()) {
                day.setTime(format.parse(startDate));
            }
        } catch (java.text.ParseException e) {
            // a bad date counts from today
        }
        JsonArray list = new JsonArray();
        JsonArray flights = data == null ? null : data.getAsJsonArray("flights");
        for (int i = 0; i < DAYS && flights != null; i++, day.add(Calendar.DAY_OF_MONTH, 1)) {
            String date = format.format(day.getTime());
            int lowest = 0;
            for (JsonElement e : flights) {
                JsonObject f = e.getAsJsonObject();
                if (f.get("from").getAsString().equals(from) && f.get("to").getAsString().equals(to)
                        && (!f.has("date") || f.get("date").getAsString().equals(date))) {
                    int price = f.get("price").getAsInt();
                    lowest = lowest == 0 || price < lowest ? price : lowest;
                }
            }
            if (lowest > 0) {
                JsonObject item = new JsonObject();
                item.addProperty("date", date);
                item.addProperty("price", String.valueOf(lowest));
                list.add(item);
            }
        }
        JsonObject result = new JsonObject();
        result.add("dataList", list);
        result.addProperty("dataNumber", DAYS);
        JsonObject root = new JsonObject();
        root.addProperty("apicode", "10000");
        root.add("data", result);
        return root;
    }
}
