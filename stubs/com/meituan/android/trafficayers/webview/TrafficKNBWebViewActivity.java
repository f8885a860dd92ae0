/* Stand-in for the shared travel web view's TrafficKNBWebViewActivity (outside code, not served): the host's travel
 * web screen, a KNBFragment opening the "url" extra or query parameter. */
package com.meituan.android.trafficayers.webview;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.meituan.android.base.knb.KNBFragment;

public class TrafficKNBWebViewActivity extends FragmentActivity {
    private KNBFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getIntent().getExtras() == null ? new Bundle() : new Bundle(getIntent().getExtras());
        Uri data = getIntent().getData();
        if (data != null && data.getQueryParameter("url") != null) {
            args.putString("url", data.getQueryParameter("url"));
        }
        fragment = new KNBFragment();
        fragment.setArguments(args);
        getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitAllowingStateLoss();
    }

    /** Answers the page's call callbackId with result. */
    public void sendJsCallback(String callbackId, JsonObject result) {
        fragment.getKnbWebCompat().sendCallback(callbackId, result.toString());
    }
}
