/*
 * Shows a flight's status detail page in the inherited web view, set up from the extras that
 * createIntent packs into a routed intent. onCreate reads subscribeType from those extras. A
 * nonzero value inflates a custom title bar with the flight number, date and cities, inserts it
 * above the content and shows the web view. Zero leaves the web view fully transparent. It then
 * builds the page address from a stored preference or a default, forces https on an http scheme,
 * appends the subscription type and app and login details as query parameters, and loads the page.
 * service runs the inherited service at most once per instance, and the back button reaches
 * onBackPressed through onClick.
 */
package com.meituan.android.flight.business.flightstatus;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.flight.R;
import com.meituan.android.flight.business.submitorder.SubmitOrderPreferences;
import com.meituan.android.flight.common.utils.ErrorMessageUtils;
import com.meituan.android.trafficayers.common.utils.RouteBuilder;
import com.meituan.android.trafficayers.utils.PreferenceUtils;
import com.meituan.android.trafficayers.utils.StatusBarUtils;
import com.meituan.android.trafficayers.utils.TimeUtils;
import com.meituan.hotel.android.compat.config.AppConfig;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.norsabex.umesdk.flightstatus.activity.FlightDetailActivity;

public class FlightStatusDetailActivity extends FlightDetailActivity implements View.OnClickListener {
    /**
     * Hook checked by the PatchProxy calls in this class's methods; when PatchProxy.isSupport
     * reports a registered patch, accessDispatch runs the patch in place of the body that follows.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Starts false for each new activity instance and becomes true on the first service call, so
     * later calls skip super.service().
     */
    private boolean serviceStarted;

    public FlightStatusDetailActivity() {
        // A registered patch runs in addition to the implicit super constructor, since the
        // constructor has no other body.
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "642266f03775a2a1a1d3dd01efc30ef1", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "642266f03775a2a1a1d3dd01efc30ef1", new Class[0], Void.TYPE);
        }
    }

    /**
     * Builds an intent for the flight/flight_status_detail route with the caller's date, flight
     * number, cities and subscribeType, plus fixed app_id, app_key and l_zh extras. onCreate later
     * reads dep_city, des_city and subscribeType back from these extras.
     */
    public static Intent createIntent(String flightDate, String flightNum, String depCity, String desCity, int subscribeType) {
        if (PatchProxy.isSupport(new Object[]{flightDate, flightNum, depCity, desCity, new Integer(subscribeType)}, null, patchRedirect, true, "d7f0d7bd10c0da25849e6b4f65bfa447", 4611686018427387904L, new Class[]{String.class, String.class, String.class, String.class, Integer.TYPE}, Intent.class)) {
            return (Intent) PatchProxy.accessDispatch(new Object[]{flightDate, flightNum, depCity, desCity, new Integer(subscribeType)}, null, patchRedirect, true, "d7f0d7bd10c0da25849e6b4f65bfa447", new Class[]{String.class, String.class, String.class, String.class, Integer.TYPE}, Intent.class);
        }
        RouteBuilder.IntentBuilder intentBuilder = new RouteBuilder.IntentBuilder("flight/flight_status_detail");
        Bundle data = new Bundle();
        data.putString("app_id", "YOUR_UME_APP_ID");
        data.putString("app_key", "YOUR_UME_APP_KEY");
        data.putInt("l_zh", 0);
        data.putString("flight_date", flightDate);
        data.putString("flight_num", flightNum);
        data.putString("dep_city", depCity);
        data.putString("des_city", desCity);
        data.putInt("subscribeType", subscribeType);
        return intentBuilder.build().putExtras(data);
    }

    @Override
    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    public void onCreate(Bundle savedInstanceState) {
        // When a patch handles onCreate it returns before super.onCreate, so none of the setup
        // below runs.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, patchRedirect, false, "ca3bb12d23071eeb25a10dea680b184a", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, patchRedirect, false, "ca3bb12d23071eeb25a10dea680b184a", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarStyle(this, true);
        this.webView.getSettings().setAllowFileAccessFromFileURLs(false);
        this.webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        int subscribeType = 0;
        // subscribeType stays 0 when there are no extras or no subscribeType key; createIntent
        // always stores the key.
        Bundle args = getIntent().getExtras();
        if (args != null && args.containsKey("subscribeType")) {
            subscribeType = args.getInt("subscribeType", 1);
        }
        // Any nonzero value, such as the 1 that FlightStatusListActivity.go sends, gets the custom
        // title bar and a visible web view.
        if (0 != subscribeType) {
            // The root view held by android.R.id.content; the title bar is inflated against it and
            // inserted as its first child.
            ViewGroup decorView = (ViewGroup) ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
            View titleBar;
            // A patch may supply the whole title bar, in which case none of the text filling or
            // back-button wiring below happens.
            if (PatchProxy.isSupport(new Object[]{decorView}, this, patchRedirect, false, "1fc48ad0bd8386913b786adfacd43681", 4611686018427387904L, new Class[]{ViewGroup.class}, View.class)) {
                titleBar = (View) PatchProxy.accessDispatch(new Object[]{decorView}, this, patchRedirect, false, "1fc48ad0bd8386913b786adfacd43681", new Class[]{ViewGroup.class}, View.class);
            } else {
                // Inflated with decorView only for layout params and not attached; addView below
                // attaches it.
                titleBar = LayoutInflater.from(this).inflate(R.layout.trip_flight_status_detail_title_bar, decorView, false);
                if (!TextUtils.isEmpty(F_NUM)) {
                    ((TextView) titleBar.findViewById(R.id.text_fn)).setText(F_NUM);
                }
                String cityDepart = null;
                String cityArrive = null;
                Bundle arguments = getIntent().getExtras();
                if (arguments != null) {
                    if (arguments.containsKey("dep_city")) {
                        cityDepart = arguments.getString("dep_city");
                    }
                    if (arguments.containsKey("des_city")) {
                        cityArrive = arguments.getString("des_city");
                    }
                }
                if (!TextUtils.isEmpty(F_DATE)) {
                    // F_DATE is parsed to epoch millis and reformatted, so the text_city view
                    // shows the flight date in yyyy/MM/dd form despite its id.
                    String dateText = TimeUtils.getDateFormat("yyyy/MM/dd").format(Long.valueOf(TimeUtils.parseDateToMillis(F_DATE)));
                    TextView textView_Date = (TextView) titleBar.findViewById(R.id.text_city);
                    textView_Date.setText(dateText);
                    textView_Date.setVisibility(View.VISIBLE);
                } else {
                    titleBar.findViewById(R.id.text_city).setVisibility(View.GONE);
                }
                // Departure, arrow and arrival are shown only as a set: if either city is null or
                // empty, all three are hidden.
                if (TextUtils.isEmpty(cityDepart) || TextUtils.isEmpty(cityArrive)) {
                    titleBar.findViewById(R.id.text_fn_depart).setVisibility(View.GONE);
                    titleBar.findViewById(R.id.arrow).setVisibility(View.GONE);
                    titleBar.findViewById(R.id.text_fn_arrive).setVisibility(View.GONE);
                } else {
                    titleBar.findViewById(R.id.text_fn_depart).setVisibility(View.VISIBLE);
                    titleBar.findViewById(R.id.arrow).setVisibility(View.VISIBLE);
                    titleBar.findViewById(R.id.text_fn_arrive).setVisibility(View.VISIBLE);
                    TextView textView_Depart = (TextView) titleBar.findViewById(R.id.text_fn_depart);
                    textView_Depart.setText(cityDepart);
                    TextView textView_Arrive = (TextView) titleBar.findViewById(R.id.text_fn_arrive);
                    textView_Arrive.setText(cityArrive);
                }
                // The back button uses this activity's onClick, which goes back through
                // onBackPressed.
                titleBar.findViewById(R.id.title_bar_back).setOnClickListener(this);
            }
            // The custom title bar goes on top of the page content
            decorView.addView(titleBar, 0);
            // Runs for a patched title bar too, sizing the view found by R.id.title_bar with the
            // toolbar height dimension.
            ErrorMessageUtils.adjustTitleBar(this, R.dimen.trip_flight_toolbar_height, decorView.findViewById(R.id.title_bar));
            this.webView.setAlpha(1.0f);
        } else {
            // With subscribeType 0 the page is still loaded below, but the web view stays at alpha
            // 0.
            this.webView.setAlpha(0.0f);
        }
        String url;
        // The address lookup is patchable through SubmitOrderPreferences' hook rather than this
        // class's, with this activity and subscribeType as arguments.
        if (PatchProxy.isSupport(new Object[]{this, new Integer(subscribeType)}, null, SubmitOrderPreferences.patchRedirect, true, "3d5665bcb2e2ceee180e8b4eded7e483", 4611686018427387904L, new Class[]{Context.class, Integer.TYPE}, String.class)) {
            url = (String) PatchProxy.accessDispatch(new Object[]{this, new Integer(subscribeType)}, null, SubmitOrderPreferences.patchRedirect, true, "3d5665bcb2e2ceee180e8b4eded7e483", new Class[]{Context.class, Integer.TYPE}, String.class);
        } else {
            // Detail page address may be overridden through the stored preferences
            Uri detailUri = Uri.parse(PreferenceUtils.getPreferences(this).getString("PREFER_DETAIL_URL", "https://i.example/awp/h5/flight-trends/detail/index.html"));
            Uri.Builder builder = detailUri.buildUpon();
            // Only an http scheme is upgraded; any other scheme, including the https default,
            // passes through unchanged.
            if ("http".equalsIgnoreCase(detailUri.getScheme())) {
                builder.scheme("https");
            }
            // Parameters are appended after any query the stored URL already has; for
            // subscribeType 1 the query gains
            // subscribeType=1&src=kxmb_mt&category=android&fromid=kxmb_mt_android, then the
            // version, uuid, login 1 or 0, userid and token.
            builder.appendQueryParameter("subscribeType", String.valueOf(subscribeType)).appendQueryParameter("src", "kxmb_mt")
                    .appendQueryParameter("category", "android").appendQueryParameter("fromid", "kxmb_mt_android")
                    .appendQueryParameter("version_name", AppConfig.getInstance().getVersionName())
                    .appendQueryParameter("uuid", AppConfig.getInstance().getUuid())
                    .appendQueryParameter("login", ErrorMessageUtils.isLogin(this) ? "1" : "0")
                    .appendQueryParameter("userid", String.valueOf(ErrorMessageUtils.getUserId(this)))
                    .appendQueryParameter("token", ErrorMessageUtils.getToken(this));
            url = builder.toString();
        }
        this.webView.loadUrl(url);
    }

    /**
     * Runs the inherited service at most once per activity instance, however often it is called; a
     * registered patch bypasses the guard entirely.
     */
    @Override
    public void service() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "07428de36586f1cf2c2eb505491d8335", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "07428de36586f1cf2c2eb505491d8335", new Class[0], Void.TYPE);
        } else if (!this.serviceStarted) {
            this.serviceStarted = true;
            super.service();
        }
    }

    /**
     * This activity is set as a listener only on the title bar's back button above, so every click
     * goes back without checking the view id.
     */
    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "2a981dc4816b247e7e1e0a657e81dd86", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "2a981dc4816b247e7e1e0a657e81dd86", new Class[]{View.class}, Void.TYPE);
        } else {
            onBackPressed();
        }
    }
}
