/* Stand-in for the web container's (KNB) KNBWebFragment (outside code, not served): shows the page of its "url"
 * argument (URL-encoded or not) in a KNBWebCompat. */
package com.sankuai.meituan.android.knb;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class KNBWebFragment extends Fragment {
    protected KNBWebCompat knbWebCompat;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        knbWebCompat = new KNBWebCompat(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        String url = getArguments() == null ? null : getArguments().getString("url");
        return knbWebCompat.createView(inflater.getContext(), url == null ? null : decode(url));
    }

    public KNBWebCompat getKnbWebCompat() {
        return knbWebCompat;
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
}
