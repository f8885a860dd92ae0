/* Stand-in for the web container's (KNB) KNBWebCompat (outside code, not served): a page's WebView with its JS bridge.
 * The page calls window.KNBBridge.call(JSON.stringify({method, args, callbackId})); the handler registered for the
 * method answers through window.DPApp.callback(callbackId, result), an unknown method gets status "error". Every
 * script run in the page is kept in loadedScripts (where no JS engine runs, as under Robolectric, it is the page's
 * side of the bridge). */
package com.sankuai.meituan.android.knb;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dianping.titans.js.JsBean;
import com.dianping.titans.js.JsHandlerFactory;
import com.dianping.titans.js.JsHost;
import com.dianping.titans.js.jshandler.BaseJsHandler;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sankuai.meituan.android.knb.listener.OnFilterTouchListener;

import java.util.ArrayList;
import java.util.List;

public class KNBWebCompat implements JsHost {
    public final List<String> loadedScripts = new ArrayList<>();
    private final Fragment fragment;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private WebView webView;
    private OnFilterTouchListener filterTouchListener;

    public KNBWebCompat(Fragment fragment) {
        this.fragment = fragment;
    }

    View createView(Context context, String url) {
        webView = new WebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.addJavascriptInterface(this, "KNBBridge");
        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                return event.getActionMasked() == MotionEvent.ACTION_MOVE && filterTouchListener != null
                        && filterTouchListener.onFilterWebViewMoveEvent();
            }
        });
        if (url != null) {
            webView.loadUrl(url);
        }
        return webView;
    }

    public WebView getWebView() {
        return webView;
    }

    public Settings getWebSettings() {
        return new Settings();
    }

    public void setOnFilterTouchListener(OnFilterTouchListener listener) {
        this.filterTouchListener = listener;
    }

    public void loadJs(String script) {
        loadedScripts.add(script);
        if (webView != null) {
            webView.evaluateJavascript(script.startsWith("javascript:") ? script.substring("javascript:".length()) : script, null);
        }
    }

    /** The page's bridge entry; the call runs on the main thread. */
    @JavascriptInterface
    public void call(String message) {
        JsonObject call = new JsonParser().parse(message).getAsJsonObject();
        final JsBean bean = new JsBean();
        bean.method = call.has("method") ? call.get("method").getAsString() : null;
        bean.callbackId = call.has("callbackId") ? call.get("callbackId").getAsString() : null;
        JsonElement args = call.get("args");
        bean.args = args == null || args.isJsonNull() ? null : args.isJsonPrimitive() ? args.getAsString() : args.toString();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                BaseJsHandler handler = JsHandlerFactory.createJsHandler(bean.method);
                if (handler != null) {
                    handler.doExec(KNBWebCompat.this, bean);
                } else {
                    JsonObject error = new JsonObject();
                    error.addProperty("status", "error");
                    error.addProperty("errMsg", "no handler for " + bean.method);
                    sendCallback(bean.callbackId, error.toString());
                }
            }
        });
    }

    @Override
    public Activity getActivity() {
        return fragment.getActivity();
    }

    @Override
    public void sendCallback(String callbackId, String json) {
        loadJs("javascript:window.DPApp && window.DPApp.callback && window.DPApp.callback("
                + new JsonPrimitive(String.valueOf(callbackId)) + "," + json + ");");
    }

    public class Settings {
        public void setBackgroundColor(int color) {
            if (webView != null) {
                webView.setBackgroundColor(color);
            }
        }

        /** The stand-in draws no title bar, so there is none to hide. */
        public void invisibleTitleBar() {
        }
    }
}
