/*
 * Opens the flight-status attention screen of the external flight SDK with this app's settings.
 * createIntent builds the routed intent and adds the SDK's app id, key and "l_zh" flag as extras.
 * onCreate lets the base activity set up its WebView, limits file-URL access, and loads an
 * attention page URL with app and user query parameters. refresh, kept through shrinking, reads
 * one saved attention entry from the SDK and sends a flight-status request through the base
 * class's doBusiness, with the reply routed to flowHandler.
 */
package com.meituan.android.flight.business.flightstatus;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Keep;
import android.text.TextUtils;
import android.webkit.WebView;

import com.meituan.android.flight.business.submitorder.SubmitOrderPreferences;
import com.meituan.android.flight.common.utils.ErrorMessageUtils;
import com.meituan.android.trafficayers.common.utils.RouteBuilder;
import com.meituan.android.trafficayers.utils.DialogUtils;
import com.meituan.android.trafficayers.utils.PreferenceUtils;
import com.meituan.hotel.android.compat.config.AppConfig;
import com.meituan.hotel.android.compat.passport.PassportHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.norsabex.umesdk.busz.Req;
import com.norsabex.umesdk.busz.Resp;
import com.norsabex.umesdk.flightstatus.activity.FlightAttentionActivity;
import com.norsabex.umesdk.flightstatus.data.c2s.C2sSearchFlyByCode;
import com.norsabex.umesdk.flightstatus.data.s2c.AttentionData;
import com.norsabex.umesdk.helper.Tools;

import java.util.List;

public class FlightStatusAttentionActivity extends FlightAttentionActivity {
    public static ChangeQuickRedirect patchRedirect;

    public FlightStatusAttentionActivity() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "c9db7817a2d4152a19e2941375ecb972", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "c9db7817a2d4152a19e2941375ecb972", new Class[0], Void.TYPE);
        }
    }

    public static Intent createIntent() {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "87815555092ea7d98ebb877023f65926", 4611686018427387904L, new Class[0], Intent.class)) {
            return (Intent) PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "87815555092ea7d98ebb877023f65926", new Class[0], Intent.class);
        }
        // The intent targets the "flight/flight_status_attention" route, so the component that
        // opens is the one the router maps to that path.
        Intent intent = new RouteBuilder.IntentBuilder("flight/flight_status_attention").build();
        Bundle mBundle = new Bundle();
        mBundle.putString("app_id", "YOUR_NORSABEX_APP_ID");
        mBundle.putString("app_key", "YOUR_NORSABEX_APP_KEY");
        // The SDK's base activity reads these extras; "l_zh" is passed as 0.
        mBundle.putInt("l_zh", 0);
        intent.putExtras(mBundle);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, patchRedirect, false, "86581948cbee891410084c992e930954", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, patchRedirect, false, "86581948cbee891410084c992e930954", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // super.onCreate must run first because it creates this.webView, which the next lines use.
        super.onCreate(savedInstanceState);
        // These two settings stop pages loaded from file: URLs from reading other files or content
        // from any other origin.
        this.webView.getSettings().setAllowFileAccessFromFileURLs(false);
        this.webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        WebView webView = this.webView;
        String url;
        // The URL-building step below can be replaced as a whole through SubmitOrderPreferences'
        // redirect, not through this class's own.
        if (PatchProxy.isSupport(new Object[]{this}, null, SubmitOrderPreferences.patchRedirect, true, "ac007e943ee17b5036209ab7a4bb95a2", 4611686018427387904L, new Class[]{Context.class}, String.class)) {
            url = (String) PatchProxy.accessDispatch(new Object[]{this}, null, SubmitOrderPreferences.patchRedirect, true, "ac007e943ee17b5036209ab7a4bb95a2", new Class[]{Context.class}, String.class);
        } else {
            // attention page url with app, login and user parameters appended
            Uri attentionUri = Uri.parse(PreferenceUtils.getPreferences(this).getString("PREFER_ATTENTION_URL", "https://i.travel.example/awp/h5/flight-trends/search/index.html"));
            Uri.Builder builder = attentionUri.buildUpon();
            builder.appendQueryParameter("src", "kxmb_mt").appendQueryParameter("category", "android")
                    .appendQueryParameter("fromid", "kxmb_mt_android")
                    .appendQueryParameter("version_name", AppConfig.getInstance().getVersionName())
                    .appendQueryParameter("uuid", AppConfig.getInstance().getUuid())
                    .appendQueryParameter("login", ErrorMessageUtils.isLogin(this) ? "1" : "0");
            // The user id and token are added only when the base URL's scheme is https; an http
            // base URL gets the app parameters but no user credentials.
            if ("https".equalsIgnoreCase(attentionUri.getScheme())) {
                builder.appendQueryParameter("userid", String.valueOf(PassportHelper.getInstance(this).getUserId(this)))
                        .appendQueryParameter("token", PassportHelper.getInstance(this).getToken(this));
            }
            url = builder.toString();
        }
        webView.loadUrl(url);
    }

    @Keep
    public void refresh(int refreshAttentionNum) {
        if (PatchProxy.isSupport(new Object[]{new Integer(refreshAttentionNum)}, this, patchRedirect, false, "6bc34dbbb540574cb480cd87e6082ec6", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(refreshAttentionNum)}, this, patchRedirect, false, "6bc34dbbb540574cb480cd87e6082ec6", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        List attentionList = Tools.getAttentionList();
        // An index equal to or past the end of the list, or a null list, leaves the method without
        // doing anything.
        if (attentionList != null && refreshAttentionNum < attentionList.size()) {
            AttentionData attentionData = (AttentionData) attentionList.get(refreshAttentionNum);
            // These are inherited fields, so the values read here stay on the activity after the
            // request has been sent.
            F_NUM = attentionData.getPflycode();
            F_DATE = attentionData.getPdate1();
            DEP_CODE = attentionData.getPcity1();
            DES_CODE = attentionData.getPcity2();
            // The flight number and date are required, and a missing one shows the message
            // "request parameters cannot be empty"; the two city codes may be empty.
            if (TextUtils.isEmpty(F_NUM) || TextUtils.isEmpty(F_DATE)) {
                DialogUtils.showMessage(this, "请求参数不能为空");
                return;
            }
            C2sSearchFlyByCode c2SSearchFlyByCode = new C2sSearchFlyByCode();
            c2SSearchFlyByCode.setRflycode(F_NUM);
            c2SSearchFlyByCode.setRdate(F_DATE);
            c2SSearchFlyByCode.setRendcity(DES_CODE);
            c2SSearchFlyByCode.setRstartcity(DEP_CODE);
            // The cache key is built from the flight number, arrival city, departure city and
            // date, in that order. The response id is the index minus 1000, so entry 2 gives -998.
            doBusiness(new Req("query", "300027", c2SSearchFlyByCode, 3, Tools.getKey(getApplicationContext(), new String[]{F_NUM, DES_CODE, DEP_CODE, F_DATE})), new Resp(refreshAttentionNum - 1000, "", "com.norsabex.umesdk.flightstatus.data.s2c.S2cFlyStatusOrFlyList", this.flowHandler));
        }
    }
}
