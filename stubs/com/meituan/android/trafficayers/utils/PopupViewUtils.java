/* Stand-in for the shared travel base library's PopupViewUtils (outside code, not served): lays a web page over a screen. */
package com.meituan.android.trafficayers.utils;

import android.graphics.Color;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class PopupViewUtils {
    private PopupViewUtils() {
    }

    /** Adds a full-size web view showing url on top of root; a transparent one unless opaque. */
    public static WebView addWebView(ViewGroup root, String url, boolean opaque) {
        WebView webView = new WebView(root.getContext());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        if (!opaque) {
            webView.setBackgroundColor(Color.TRANSPARENT);
        }
        root.addView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        webView.loadUrl(url);
        return webView;
    }
}
