/* Stand-in for the shared travel web view's TrafficJsHandler (outside code, not served): a bridge handler that reads
 * its call's arguments as a Gson object. */
package com.meituan.android.trafficayers.webview.jsHandler;

import android.app.Activity;
import android.text.TextUtils;

import com.dianping.titans.js.jshandler.BaseJsHandler;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

public abstract class TrafficJsHandler extends BaseJsHandler {
    /** The page's activity, or null once the page is gone. */
    public Activity getActivity() {
        return jsHost() == null ? null : jsHost().getActivity();
    }

    /** The call's arguments, or null when it sent none or no JSON object. */
    public JsonObject getJsArgsJsonObject() {
        String args = jsBean() == null ? null : jsBean().args;
        if (TextUtils.isEmpty(args)) {
            return null;
        }
        try {
            JsonElement element = new JsonParser().parse(args);
            return element.isJsonObject() ? element.getAsJsonObject() : null;
        } catch (JsonParseException e) {
            return null;
        }
    }
}
