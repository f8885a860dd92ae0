/*
 * Hosts a web page in a KNBFragment and carries results from native screens back into the page's
 * JavaScript. onCreate merges intent extras and data-URI query parameters through getIntentBundle.
 * It rewrites the url through handleUrl, first the offline tag and then prefix forwarding on the
 * internal test channel, and hands the resulting bundle to the fragment. Forwarding rules live in
 * the default SharedPreferences and are reloaded into forwardRules whenever the forward_rules key
 * changes. onActivityResult turns selected results into JSON that sendCallback pushes to the page
 * on the UI thread. Twelve of the thirteen methods first ask PatchProxy.isSupport and, when it
 * returns true, hand the call to PatchProxy.accessDispatch instead of running their own body.
 */
package com.meituan.android.flight.business.webview;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.meituan.android.base.BaseConfig;
import com.meituan.android.base.UriUtils;
import com.meituan.android.base.knb.KNBFragment;
import com.meituan.android.flight.R;
import com.meituan.android.flight.business.voiceverify.VoiceVerifyBroadcast;
import com.meituan.android.flight.business.webview.jsHandler.PayCallbackInfo;
import com.meituan.android.flight.common.FlightOfflineUtils;
import com.meituan.android.trafficayers.utils.DateUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.base.BaseActivity;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.CopyOnWriteArrayList;

public class FlightKNBWebViewActivity extends BaseActivity implements SharedPreferences.OnSharedPreferenceChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set in onCreate, either restored from the fragment manager or newly added; onActivityResult,
     * onRequestPermissionsResult and onBackPressed use it directly, so they assume onCreate has
     * already run.
     */
    private KNBFragment fragment;
    /**
     * Pairs of {prefix, replacement} built by loadForwardRules; as a copy-on-write list, iteration
     * in handleUrl works on a snapshot, so a reload during the loop cannot throw
     * ConcurrentModificationException.
     */
    private CopyOnWriteArrayList<String[]> forwardRules;
    /**
     * Read from FlightOfflineUtils in onCreate before handleUrl runs; while true, handleUrl tags
     * the url with __offline=1.
     */
    private boolean offline;
    /**
     * Assigned only on the internal test channel, which is why onDestroy unregisters the listener
     * only when this is non-null.
     */
    private SharedPreferences sharedPreferences;
    /**
     * Created at most once in onCreate, when the url carries the voice verify finish marker;
     * unregistered and cleared in onDestroy.
     */
    private VoiceVerifyBroadcast voiceVerifyBroadcast;

    public FlightKNBWebViewActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8844777ca4fa17a0008748254912fc47", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8844777ca4fa17a0008748254912fc47", new Class[0], Void.TYPE);
            return;
        }
        this.forwardRules = new CopyOnWriteArrayList<>();
        this.offline = false;
        // Registering the JS handlers during construction puts them in place before onCreate
        // creates the fragment that loads the page.
        FlightJSHandlerMap.newInstance().registerJSHandlers();
    }

    /**
     * Static accessor that the Runnable in sendCallback uses to reach the fragment.
     */
    public static KNBFragment getFragment(FlightKNBWebViewActivity flightKNBWebViewActivity) {
        return flightKNBWebViewActivity.fragment;
    }

    @Override
    public void onCreate(Bundle bundle) {
        boolean isVoiceVerify = false;
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "279b721bab2eae6d501fc2b1cd2f292a", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "279b721bab2eae6d501fc2b1cd2f292a", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        setContentView(R.layout.mt_activity_base);
        getSupportActionBar().hide();
        // offline must be set here, before handleUrl is called at the end of this method, because
        // handleUrl reads it.
        this.offline = FlightOfflineUtils.isOfflineEnabled(this);
        // On the internal test channel, rules are loaded now and onSharedPreferenceChanged keeps
        // them current, so forwardRules follows later edits to forward_rules.
        if (isInternalTest()) {
            this.sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            loadForwardRules(this.sharedPreferences);
            this.sharedPreferences.registerOnSharedPreferenceChangeListener(this);
        }
        Bundle intentBundle = getIntentBundle();
        if (PatchProxy.isSupport(new Object[]{intentBundle}, this, changeQuickRedirect, false, "b4e71ea1b3d27164a0b803a02ad5c1c1", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{intentBundle}, this, changeQuickRedirect, false, "b4e71ea1b3d27164a0b803a02ad5c1c1", new Class[]{Bundle.class}, Void.TYPE);
        } else {
            // The marker is checked on the url as it arrived, before handleUrl rewrites it, and
            // matches either its plain form or its URL-encoded form, where the colon becomes %3A.
            String url = intentBundle.getString("url");
            if (PatchProxy.isSupport(new Object[]{url}, this, changeQuickRedirect, false, "87d0699fe4fd0621f11f064b802d352a", 4611686018427387904L, new Class[]{String.class}, Boolean.TYPE)) {
                isVoiceVerify = ((Boolean) PatchProxy.accessDispatch(new Object[]{url}, this, changeQuickRedirect, false, "87d0699fe4fd0621f11f064b802d352a", new Class[]{String.class}, Boolean.TYPE)).booleanValue();
            } else if (!TextUtils.isEmpty(url) && (url.contains("flight-voice-verify:verify-finish") || url.contains(URLEncoder.encode("flight-voice-verify:verify-finish")))) {
                isVoiceVerify = true;
            }
            // The null check keeps a single receiver registered for each activity instance.
            if (isVoiceVerify && this.voiceVerifyBroadcast == null) {
                this.voiceVerifyBroadcast = VoiceVerifyBroadcast.register(this);
                this.voiceVerifyBroadcast.listener = new VoiceVerifyBroadcast.ResultListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onResult(String responseCode) {
                        if (PatchProxy.isSupport(new Object[]{responseCode}, this, changeQuickRedirect, false, "07b83f5ab5dc7fdef813d168fd223c0e", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{responseCode}, this, changeQuickRedirect, false, "07b83f5ab5dc7fdef813d168fd223c0e", new Class[]{String.class}, Void.TYPE);
                            return;
                        }
                        // The verification result leaves through the activity result: the response
                        // code goes back to the caller with RESULT_OK and this screen closes.
                        Intent intent = new Intent();
                        intent.putExtra("responseCode", responseCode);
                        FlightKNBWebViewActivity.this.setResult(Activity.RESULT_OK, intent);
                        FlightKNBWebViewActivity.this.finish();
                    }
                };
            }
        }
        // The fragment receives the intent bundle after handleUrl has applied the offline tag and
        // forwarding. On recreation the fragment manager restores the fragment, so none is added.
        if (bundle != null) {
            this.fragment = (KNBFragment) getSupportFragmentManager().findFragmentById(R.id.content);
        }
        // A new fragment is built only when nothing was restored; commitAllowingStateLoss lets the
        // add go through even after instance state has been saved.
        if (this.fragment == null) {
            this.fragment = (KNBFragment) Fragment.instantiate(this, KNBFragment.class.getName(), handleUrl(intentBundle));
            getSupportFragmentManager().beginTransaction().add(R.id.content, this.fragment).commitAllowingStateLoss();
        }
    }

    private boolean isInternalTest() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ccbd9dc9cf52993ae822f4ba52fab2f4", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ccbd9dc9cf52993ae822f4ba52fab2f4", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // True only when BaseConfig.channel equals this exact channel string; it gates the
        // preference-driven url forwarding.
        return "meituaninternaltest".equals(BaseConfig.channel);
    }

    /**
     * Copies all intent extras, then overlays values parsed from the data URI's encoded query, so
     * a query key replaces an extra of the same name. A url= parameter is special: when a literal
     * '?' follows it, everything after url= is taken as the url, so the embedded url's own '&'
     * parameters are not split apart.
     */
    public Bundle getIntentBundle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "05d753a64d982ef40d97fdd846f32c30", 4611686018427387904L, new Class[0], Bundle.class)) {
            return (Bundle) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "05d753a64d982ef40d97fdd846f32c30", new Class[0], Bundle.class);
        }
        Bundle bundle = new Bundle();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            bundle.putAll(extras);
        }
        Uri data = getIntent().getData();
        if (data != null) {
            try {
                String encodedQuery = data.getEncodedQuery();
                if (!TextUtils.isEmpty(encodedQuery)) {
                    // Example: for a=1&url=u/p?x=1&y=2, url= is at index 4 and '?' comes later, so
                    // url becomes the decoded u/p?x=1&y=2 and only a=1& is left for the key/value
                    // loop.
                    int indexOf = encodedQuery.indexOf("url=");
                    int indexOf2 = encodedQuery.indexOf("?");
                    // When url= starts the query and a '?' follows, the whole rest of the query is
                    // the url and no other parameters are read.
                    if (indexOf == 0 && indexOf2 > indexOf) {
                        bundle.putString("url", URLDecoder.decode(encodedQuery.substring(4)));
                    } else {
                        if (indexOf > 0 && indexOf2 > indexOf) {
                            bundle.putString("url", URLDecoder.decode(encodedQuery.substring(indexOf + 4)));
                            encodedQuery = encodedQuery.substring(0, indexOf);
                        }
                        // Without a qualifying url=, or for the part before it, pairs are split on
                        // '&' and '='. Values stay percent-encoded, k= is skipped, and k=v=w keeps
                        // only v.
                        for (String param : encodedQuery.split("&")) {
                            String[] keyValue = param.split("=");
                            if (keyValue.length > 1) {
                                bundle.putString(keyValue[0], keyValue[1]);
                            }
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
        return bundle;
    }

    /**
     * Rewrites the url entry in place and returns the same bundle; a null bundle is returned
     * unchanged. The offline step runs before forwarding, and forwarding replaces only the matched
     * prefix, so the __offline tag survives. Each step decodes the stored url, edits it and writes
     * it back encoded.
     */
    public Bundle handleUrl(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "2f8414b889c3123cdb4f5c45f89954c8", 4611686018427387904L, new Class[]{Bundle.class}, Bundle.class)) {
            return (Bundle) PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "2f8414b889c3123cdb4f5c45f89954c8", new Class[]{Bundle.class}, Bundle.class);
        } else if (bundle == null) {
            return bundle;
        } else {
            if (this.offline) {
                if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "e95956b06a9a7f59f17e3c50ddf6f1c6", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "e95956b06a9a7f59f17e3c50ddf6f1c6", new Class[]{Bundle.class}, Void.TYPE);
                } else {
                    String url = bundle.getString("url");
                    if (!TextUtils.isEmpty(url)) {
                        try {
                            // A url that fails to decode counts as absent, and the bundle is left
                            // unchanged.
                            url = URLDecoder.decode(url);
                        } catch (Exception e) {
                            url = null;
                        }
                    }
                    if (!TextUtils.isEmpty(url)) {
                        // Uri.Builder adds __offline=1 after any existing query, so u/p?x=1
                        // becomes u/p?x=1&__offline=1.
                        Uri.Builder buildUpon = Uri.parse(url).buildUpon();
                        buildUpon.appendQueryParameter("__offline", "1");
                        String offlineUrl = buildUpon.build().toString();
                        if (!TextUtils.isEmpty(offlineUrl)) {
                            try {
                                bundle.putString("url", URLEncoder.encode(offlineUrl));
                            } catch (Exception e) {
                            }
                        }
                    }
                }
            }
            if (isInternalTest()) {
                String url = bundle.getString("url");
                String decodedUrl;
                if (!TextUtils.isEmpty(url)) {
                    try {
                        decodedUrl = URLDecoder.decode(url);
                    } catch (Exception e) {
                        // If decoding fails, the stored string is used unchanged.
                        decodedUrl = url;
                    }
                } else {
                    decodedUrl = null;
                }
                // Replace the first matching prefix with its configured target
                String forwardedUrl = decodedUrl;
                if (PatchProxy.isSupport(new Object[]{decodedUrl}, this, changeQuickRedirect, false, "a8cffea69d29277f9744fce770f9a7c1", 4611686018427387904L, new Class[]{String.class}, String.class)) {
                    forwardedUrl = (String) PatchProxy.accessDispatch(new Object[]{decodedUrl}, this, changeQuickRedirect, false, "a8cffea69d29277f9744fce770f9a7c1", new Class[]{String.class}, String.class);
                } else if (!TextUtils.isEmpty(decodedUrl) && isInternalTest()) {
                    // Example: with the rule {A/, B/} and the url A/p?q=1, the result is B/p?q=1.
                    // Rules are tried in the order the stored string set was iterated when they
                    // were loaded, and the first matching prefix wins.
                    for (String[] rule : this.forwardRules) {
                        if (decodedUrl.startsWith(rule[0])) {
                            forwardedUrl = rule[1] + decodedUrl.substring(rule[0].length());
                            break;
                        }
                    }
                }
                // Only a non-empty original is re-encoded; an empty or missing url is written back
                // as forwardedUrl, which is null unless the dispatch branch supplied a value.
                if (!TextUtils.isEmpty(url)) {
                    try {
                        url = URLEncoder.encode(forwardedUrl);
                    } catch (Exception e) {
                    }
                } else {
                    url = forwardedUrl;
                }
                bundle.putString("url", url);
            }
            return bundle;
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ad26e6abe5c64d7f2fec86a22ae32f5e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ad26e6abe5c64d7f2fec86a22ae32f5e", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        // Each registration made in onCreate is undone only if it happened: the preference
        // listener exists only on the internal test channel, and the receiver only for voice
        // verify urls.
        if (this.sharedPreferences != null) {
            this.sharedPreferences.unregisterOnSharedPreferenceChangeListener(this);
        }
        if (this.voiceVerifyBroadcast != null) {
            unregisterReceiver(this.voiceVerifyBroadcast);
            this.voiceVerifyBroadcast = null;
        }
    }

    public void loadForwardRules(SharedPreferences sharedPreferences) {
        if (PatchProxy.isSupport(new Object[]{sharedPreferences}, this, changeQuickRedirect, false, "c1fe8debe7b07473c0b5899086ad4f59", 4611686018427387904L, new Class[]{SharedPreferences.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{sharedPreferences}, this, changeQuickRedirect, false, "c1fe8debe7b07473c0b5899086ad4f59", new Class[]{SharedPreferences.class}, Void.TYPE);
            return;
        }
        // Each stored entry has the form prefix=>target and is kept only if it splits into exactly
        // two non-empty, different parts, so a=>b=>c, a=> and a=>a are all dropped.
        ArrayList arrayList = new ArrayList();
        for (String ruleText : sharedPreferences.getStringSet("forward_rules", Collections.emptySet())) {
            String[] rule = ruleText.split("=>");
            if (rule.length == 2 && !TextUtils.equals(rule[0], rule[1]) && !TextUtils.isEmpty(rule[0]) && !TextUtils.isEmpty(rule[1])) {
                arrayList.add(rule);
            }
        }
        // The shared list is replaced wholesale, only after every entry has been parsed and
        // filtered.
        this.forwardRules.clear();
        this.forwardRules.addAll(arrayList);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (PatchProxy.isSupport(new Object[]{sharedPreferences, key}, this, changeQuickRedirect, false, "4e3e9d0d5fa4f85a4a5334557367f6b8", 4611686018427387904L, new Class[]{SharedPreferences.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{sharedPreferences, key}, this, changeQuickRedirect, false, "4e3e9d0d5fa4f85a4a5334557367f6b8", new Class[]{SharedPreferences.class, String.class}, Void.TYPE);
        } else if ("forward_rules".equals(key)) {
            loadForwardRules(sharedPreferences);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), intent}, this, changeQuickRedirect, false, "6dd5b8a2d04c90cd75fcc4637f131170", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), intent}, this, changeQuickRedirect, false, "6dd5b8a2d04c90cd75fcc4637f131170", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, intent);
        // The fragment receives every result first, whatever the request code, before the branches
        // below turn selected codes into page callbacks.
        this.fragment.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 600 && resultCode == RESULT_OK && intent != null) {
            JsonObject jsonObject = new JsonObject();
            // For request 600, the order id and callback come from PayCallbackInfo rather than the
            // intent, and the page is called back only when the order id is above zero and a
            // callback id is present.
            long orderId = PayCallbackInfo.getOrderId();
            String callback = PayCallbackInfo.getCallback();
            jsonObject.addProperty("orderId", Long.valueOf(orderId));
            jsonObject.addProperty("isPayed", Boolean.valueOf(true));
            if (orderId > 0 && !TextUtils.isEmpty(callback)) {
                sendCallback(callback, jsonObject);
            }
        } else if (resultCode == RESULT_OK && requestCode == 601 && intent != null) {
            String callback = intent.getStringExtra("extra_callback");
            // A missing price defaults to 0 and is then left out of the JSON, so the page receives
            // only date.
            int price = intent.getIntExtra("extra_select_price", 0);
            String date = intent.getStringExtra("extra_select_date");
            JsonObject jsonObject2 = new JsonObject();
            jsonObject2.addProperty("date", date);
            if (price > 0) {
                jsonObject2.addProperty("price", Integer.valueOf(price));
            }
            sendCallback(callback, jsonObject2);
        } else if (requestCode == 603) {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "11066fc98d5cda9613ddf4460a8907e1", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "11066fc98d5cda9613ddf4460a8907e1", new Class[0], Void.TYPE);
                return;
            }
            Uri parse = Uri.parse("imeituan://www.meituan.com/user");
            try {
                Intent userIntent = UriUtils.toIntent(parse);
                userIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(userIntent);
                finish();
            } catch (Exception e) {
            }
        } else if (resultCode == RESULT_OK && requestCode == 604 && intent != null) {
            // Missing dates default to 0 and are still passed through DateUtils.formatDate, so the
            // page always receives both singleDate and roundDate.
            long goDate = intent.getLongExtra("extra_select_go_date", 0);
            long backDate = intent.getLongExtra("extra_select_back_date", 0);
            String callback = intent.getStringExtra("extra_js_callback");
            JsonObject jsonObject3 = new JsonObject();
            jsonObject3.addProperty("singleDate", DateUtils.formatDate(goDate));
            jsonObject3.addProperty("roundDate", DateUtils.formatDate(backDate));
            sendCallback(callback, jsonObject3);
        } else if (resultCode == RESULT_OK && requestCode == 605 && intent != null) {
            String cityName = intent.getStringExtra("ARG_RESULT_NAME");
            String cityCode = intent.getStringExtra("ARG_RESULT_CODE");
            String pinyin = intent.getStringExtra("ARG_RESULT_PINYIN");
            // isIntl is false when absent; cityCode, cityName and isIntl are always sent, while
            // cityPinYinName is added only when non-empty.
            boolean isIntl = intent.getBooleanExtra("ARG_RESULT_IS_INTL", false);
            String callback = intent.getStringExtra("ARG_RESULT_CALLBACK");
            JsonObject jsonObject4 = new JsonObject();
            jsonObject4.addProperty("cityCode", cityCode);
            jsonObject4.addProperty("cityName", cityName);
            if (!TextUtils.isEmpty(pinyin)) {
                jsonObject4.addProperty("cityPinYinName", pinyin);
            }
            jsonObject4.addProperty("isIntl", Boolean.valueOf(isIntl));
            sendCallback(callback, jsonObject4);
        }
    }

    public void sendCallback(String callbackId, JsonObject jsonObject) {
        if (PatchProxy.isSupport(new Object[]{callbackId, jsonObject}, this, changeQuickRedirect, false, "83723e70c99bf2ca64a784c7d52bdd8d", 4611686018427387904L, new Class[]{String.class, JsonObject.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{callbackId, jsonObject}, this, changeQuickRedirect, false, "83723e70c99bf2ca64a784c7d52bdd8d", new Class[]{String.class, JsonObject.class}, Void.TYPE);
            return;
        }
        // Adds status success and result next only when those keys are absent or JSON null, so
        // values set by the caller are kept. Failures while adding them are swallowed and the
        // callback still goes out.
        try {
            if (!jsonObject.has("status") || jsonObject.get("status").isJsonNull()) {
                jsonObject.addProperty("status", "success");
            }
            if (!jsonObject.has("result") || jsonObject.get("result").isJsonNull()) {
                jsonObject.addProperty("result", "next");
            }
        } catch (Exception e) {
        }
        // Quoting the callback id as a JSON string escapes any quotes in it. A null id becomes
        // the string "null".
        final String callbackLiteral = new JsonPrimitive(String.valueOf(callbackId)).toString();
        // The script first checks that window.DPApp and its callback exist, so a page without that
        // bridge ignores the call.
        final String script = "javascript:window.DPApp && window.DPApp.callback && window.DPApp.callback(" + callbackLiteral + "," + jsonObject.toString() + ");";
        // runOnUiThread lets this method be called from any thread. The script is dropped if the
        // activity is already finishing.
        runOnUiThread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void run() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a7397648ca10f17a420a40fc50395f8d", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a7397648ca10f17a420a40fc50395f8d", new Class[0], Void.TYPE);
                } else if (!FlightKNBWebViewActivity.this.isFinishing()) {
                    getFragment(FlightKNBWebViewActivity.this).getKnbWebCompat().loadJs(script);
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), permissions, grantResults}, this, changeQuickRedirect, false, "d9a2e8237b7dce1ce47f9e4d6297933f", 4611686018427387904L, new Class[]{Integer.TYPE, String[].class, int[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), permissions, grantResults}, this, changeQuickRedirect, false, "d9a2e8237b7dce1ce47f9e4d6297933f", new Class[]{Integer.TYPE, String[].class, int[].class}, Void.TYPE);
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are forwarded to the fragment after the default handling.
        this.fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Back presses go only to the fragment; super.onBackPressed is not called, so the default
     * finish does not happen in this method.
     */
    public void onBackPressed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b244d39f7d468f4a11d3ce54e8247f51", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b244d39f7d468f4a11d3ce54e8247f51", new Class[0], Void.TYPE);
        } else {
            this.fragment.onBackPressed();
        }
    }

    static {
        // The same dispatch check is applied at class initialisation, with a null target because
        // no instance exists yet.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "fb4d6d4f971cc8aa1413bd8f74c6e48e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "fb4d6d4f971cc8aa1413bd8f74c6e48e", new Class[0], Void.TYPE);
        }
    }
}
