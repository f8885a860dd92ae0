/* Stand-in for the flight-status SDK's web page base (outside code, not served): the screen is a
 * WebView under a vertical container, the activity itself is the page's JS bridge ("umesdk"), the
 * flight number, date and city codes come from the extras (or the route's query), and doBusiness
 * asks the SDK's server (https://umesdk.example/umesdk/<rcode>?<request data>) in the background
 * and hands the answer to the Resp's handler; flowHandler passes it on to the page as
 * umesdkData(code, json). On this machine the system property flight.api.base (as for the API
 * client) points the *.example hosts, the pages' and the SDK's, at the stand-in server. */
package com.norsabex.umesdk.flightstatus.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.norsabex.umesdk.busz.Req;
import com.norsabex.umesdk.busz.Resp;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;

import java.util.Map;

public class UmeWebActivity extends Activity {
    public static final String BRIDGE = "umesdk";
    static final String SERVER = "https://umesdk.example/umesdk/";
    public static String F_NUM;
    public static String F_DATE;
    public static String DEP_CODE;
    public static String DES_CODE;

    protected WebView webView;
    protected final Handler flowHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            onBusiness(msg.what, msg.obj);
        }
    };

    @Override
    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled", "AddJavascriptInterface"})
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readParams(resetsParams());
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        webView = new ServerWebView(this);
        root.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(this, BRIDGE);
    }

    /** Whether a parameter the intent lacks is cleared (an entry screen) or kept from the screen before. */
    protected boolean resetsParams() {
        return true;
    }

    private void readParams(boolean reset) {
        String[] keys = {"flight_num", "flight_date", "dep_code", "des_code"};
        String[] values = new String[keys.length];
        Bundle extras = getIntent().getExtras();
        Uri data = getIntent().getData();
        for (int i = 0; i < keys.length; i++) {
            if (extras != null && extras.containsKey(keys[i])) {
                values[i] = extras.getString(keys[i]);
            } else if (data != null && data.isHierarchical() && data.getQueryParameter(keys[i]) != null) {
                values[i] = data.getQueryParameter(keys[i]);
            } else if (!reset) {
                values[i] = i == 0 ? F_NUM : i == 1 ? F_DATE : i == 2 ? DEP_CODE : DES_CODE;
            }
        }
        F_NUM = values[0];
        F_DATE = values[1];
        DEP_CODE = values[2];
        DES_CODE = values[3];
    }

    public void doBusiness(final Req req, final Resp resp) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Object answer = null;
                try {
                    Uri.Builder url = Uri.parse(SERVER + req.rcode).buildUpon()
                            .appendQueryParameter("pcmd", req.pcmd).appendQueryParameter("key", req.key);
                    if (req.data != null) {
                        for (Map.Entry<String, JsonElement> e : new Gson().toJsonTree(req.data).getAsJsonObject().entrySet()) {
                            url.appendQueryParameter(e.getKey(), e.getValue().getAsString());
                        }
                    }
                    String body = new OkHttpClient().newCall(new Request.Builder().url(redirect(url.build().toString())).build())
                            .execute().body().string();
                    answer = new Gson().fromJson(body, Class.forName(resp.className));
                } catch (Exception e) {
                    answer = null;
                }
                Message.obtain(resp.handler, resp.code, answer).sendToTarget();
            }
        }).start();
    }

    /** An answer for the page: umesdkData(code, json), json null when the query failed. */
    protected void onBusiness(int code, Object answer) {
        webView.evaluateJavascript("window.umesdkData && umesdkData(" + code + "," + new Gson().toJson(answer) + ")", null);
    }

    /** A *.example URL pointed at flight.api.base when that property is set; others as they are. */
    static String redirect(String url) {
        String base = System.getProperty("flight.api.base");
        Uri uri = Uri.parse(url);
        if (base == null || base.isEmpty() || uri.getHost() == null || !uri.getHost().endsWith(".example")) {
            return url;
        }
        Uri target = Uri.parse(base);
        return uri.buildUpon().scheme(target.getScheme()).encodedAuthority(target.getEncodedAuthority()).build().toString();
    }

    static final class ServerWebView extends WebView {
        ServerWebView(Context context) {
            super(context);
        }

        @Override
        public void loadUrl(String url) {
            super.loadUrl(redirect(url));
        }
    }
}
