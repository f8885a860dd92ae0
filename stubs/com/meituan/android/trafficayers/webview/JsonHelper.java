/* Stand-in for the shared travel web view's JsonHelper (outside code, not served): reads JS handler arguments. */
package com.meituan.android.trafficayers.webview;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class JsonHelper {
    private JsonHelper() {
    }

    /** The member key as text (numbers and booleans as written), or fallback when missing or null. */
    public static String getString(JsonObject object, String key, String fallback) {
        if (object == null || !object.has(key)) {
            return fallback;
        }
        JsonElement element = object.get(key);
        if (element == null || element.isJsonNull()) {
            return fallback;
        }
        return element.isJsonPrimitive() ? element.getAsString() : element.toString();
    }
}
