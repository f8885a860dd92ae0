/* Stand-in for the host app's web container fragment (KNBFragment, outside code, not served): a plain WebView that
 * opens its "url" argument (URL-encoded or not). */
package com.meituan.android.base.knb;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class KNBFragment extends Fragment {
    private WebView webView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        webView = new WebView(inflater.getContext());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        String url = getArguments() == null ? null : getArguments().getString("url");
        if (url != null) {
            webView.loadUrl(decode(url));
        }
        return webView;
    }

    private static String decode(String url) {
        if (url.contains("://")) {
            return url;
        }
        try {
            return URLDecoder.decode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return url;
        }
    }

    /** The fragment's web page handle (the fragment itself here). */
    public KNBFragment getKnbWebCompat() {
        return this;
    }

    /** Runs a script in the page. */
    public void loadJs(String script) {
        if (webView != null) {
            webView.evaluateJavascript(script, null);
        }
    }

    /** Goes back in the page's history, or closes the screen at its first page. */
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
