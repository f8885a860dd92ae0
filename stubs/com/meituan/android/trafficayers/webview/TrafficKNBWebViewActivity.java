/* Stand-in for the shared travel web view's TrafficKNBWebViewActivity (outside code, not served): the host's travel
 * web screen, a KNBFragment opening the "url" extra or query parameter; a picker that a page's bridge call started
 * answers that call. */
package com.meituan.android.trafficayers.webview;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.meituan.android.base.knb.KNBFragment;
import com.meituan.android.trafficayers.utils.DateUtils;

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

    /** As the module's own web screen does: the page's fragment sees every result, and the pick of a date (601), round
     * trip dates (604) or a city (605) answers the call that started the picker, named in the result. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        fragment.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        JsonObject result = new JsonObject();
        String callbackId;
        if (requestCode == 601) {
            result.addProperty("date", data.getStringExtra("extra_select_date"));
            if (data.getIntExtra("extra_select_price", 0) > 0) {
                result.addProperty("price", data.getIntExtra("extra_select_price", 0));
            }
            callbackId = data.getStringExtra("extra_callback");
        } else if (requestCode == 604) {
            result.addProperty("singleDate", DateUtils.formatDate(data.getLongExtra("extra_select_go_date", 0)));
            result.addProperty("roundDate", DateUtils.formatDate(data.getLongExtra("extra_select_back_date", 0)));
            callbackId = data.getStringExtra("extra_js_callback");
        } else if (requestCode == 605) {
            result.addProperty("cityCode", data.getStringExtra("ARG_RESULT_CODE"));
            result.addProperty("cityName", data.getStringExtra("ARG_RESULT_NAME"));
            if (!TextUtils.isEmpty(data.getStringExtra("ARG_RESULT_PINYIN"))) {
                result.addProperty("cityPinYinName", data.getStringExtra("ARG_RESULT_PINYIN"));
            }
            result.addProperty("isIntl", data.getBooleanExtra("ARG_RESULT_IS_INTL", false));
            callbackId = data.getStringExtra("ARG_RESULT_CALLBACK");
        } else {
            return;
        }
        result.addProperty("status", "success");
        result.addProperty("result", "next");
        sendJsCallback(callbackId, result);
    }

    /** Answers the page's call callbackId with result. */
    public void sendJsCallback(String callbackId, JsonObject result) {
        fragment.getKnbWebCompat().sendCallback(callbackId, result.toString());
    }
}
