/*
 * Shows a list of flights in the inherited web view under a custom title bar and opens
 * FlightStatusDetailActivity for a chosen flight. createIntent packs airport codes, city names,
 * the date and fixed app extras into a routed intent. onCreate reads the cities back to fill the
 * title bar, inserts the bar above the content, restricts file access and loads a list page
 * address taken from preferences or a default. go records the chosen flight number and airport
 * codes in inherited fields, then sends subscribeType 1 so the detail page shows its own title
 * bar. service starts the inherited two-argument service at most once.
 */
package com.meituan.android.flight.business.flightstatus;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.flight.R;
import com.meituan.android.flight.business.submitorder.SubmitOrderPreferences;
import com.meituan.android.trafficayers.common.utils.RouteBuilder;
import com.meituan.android.trafficayers.utils.PreferenceUtils;
import com.meituan.android.trafficayers.utils.StatusBarUtils;
import com.meituan.android.trafficayers.utils.TimeUtils;
import com.meituan.hotel.android.compat.config.AppConfig;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.norsabex.umesdk.flightstatus.activity.FlightListActivity;

public class FlightStatusListActivity extends FlightListActivity implements View.OnClickListener {
    /**
     * Hook checked by this class's PatchProxy calls; a registered patch runs in place of the
     * guarded body.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Guards service so that service(0, -1) runs only on the first call for each activity
     * instance.
     */
    private boolean serviceStarted;

    public FlightStatusListActivity() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "17a0d2ef8a650765fdcae74c91402e7d", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "17a0d2ef8a650765fdcae74c91402e7d", new Class[0], Void.TYPE);
        }
    }

    /**
     * Builds the flight/flight_status_list intent; third_user_id is read from the app UUID at call
     * time. dep_city, des_city and flight_date are what onCreate and go read back later.
     */
    public static Intent createIntent(String depCode, String desCode, String departCity, String arriveCity, String flightDate) {
        if (PatchProxy.isSupport(new Object[]{depCode, desCode, departCity, arriveCity, flightDate}, null, patchRedirect, true, "3af044c71e5a1b0096ca38cc1b20ee70", 4611686018427387904L, new Class[]{String.class, String.class, String.class, String.class, String.class}, Intent.class)) {
            return (Intent) PatchProxy.accessDispatch(new Object[]{depCode, desCode, departCity, arriveCity, flightDate}, null, patchRedirect, true, "3af044c71e5a1b0096ca38cc1b20ee70", new Class[]{String.class, String.class, String.class, String.class, String.class}, Intent.class);
        }
        RouteBuilder.IntentBuilder intentBuilder = new RouteBuilder.IntentBuilder("flight/flight_status_list");
        Bundle data = new Bundle();
        data.putString("app_id", "YOUR_UME_APP_ID");
        data.putString("app_key", "YOUR_UME_APP_KEY");
        data.putString("third_user_id", AppConfig.getInstance().getUuid());
        data.putInt("l_zh", 0);
        data.putString("dep_code", depCode);
        data.putString("des_code", desCode);
        data.putString("dep_city", departCity);
        data.putString("des_city", arriveCity);
        data.putString("flight_date", flightDate);
        return intentBuilder.build().putExtras(data);
    }

    @Override
    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, patchRedirect, false, "59a627df5271805b3012b996a8bfb10e", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, patchRedirect, false, "59a627df5271805b3012b996a8bfb10e", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // Root view inside android.R.id.content; the title bar is added as its first child so it
        // sits above the page.
        ViewGroup decorView = (ViewGroup) ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        View titleBar;
        // A patch may supply the title bar, skipping the listener and text setup below; the bar is
        // still added afterwards.
        if (PatchProxy.isSupport(new Object[]{decorView}, this, patchRedirect, false, "8d18109ec1abd53bbef06751d01b8510", 4611686018427387904L, new Class[]{ViewGroup.class}, View.class)) {
            titleBar = (View) PatchProxy.accessDispatch(new Object[]{decorView}, this, patchRedirect, false, "8d18109ec1abd53bbef06751d01b8510", new Class[]{ViewGroup.class}, View.class);
        } else {
            titleBar = LayoutInflater.from(this).inflate(R.layout.trip_flight_status_list_title_bar, decorView, false);
            // This back button finishes the activity directly through an anonymous listener rather
            // than through this class's onClick.
            titleBar.findViewById(R.id.title_bar_back).setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public final void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "753342acd11012ca7c6da940b95a1dcf", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "753342acd11012ca7c6da940b95a1dcf", new Class[]{View.class}, Void.TYPE);
                    } else {
                        FlightStatusListActivity.this.finish();
                    }
                }
            });
            String cityDepart = null;
            String cityArrive = null;
            // Either city stays null if there are no extras or the key is missing, which sends the
            // title to the fallbacks below.
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                if (bundle.containsKey("dep_city")) {
                    cityDepart = bundle.getString("dep_city");
                }
                if (bundle.containsKey("des_city")) {
                    cityArrive = bundle.getString("des_city");
                }
            }
            // Show the route when both cities are known, else the flight number or a generic title
            String depart;
            String arrive = null;
            if (!TextUtils.isEmpty(cityDepart) && !TextUtils.isEmpty(cityArrive)) {
                depart = cityDepart;
                arrive = cityArrive;
            } else if (!TextUtils.isEmpty(F_NUM)) {
                depart = F_NUM;
            } else {
                depart = "航班列表";
            }
            TextView textView_Depart = (TextView) titleBar.findViewById(R.id.text_fn_depart);
            textView_Depart.setText(depart);
            // arrive is set only when both cities are present; with dep_city set but des_city
            // empty and no F_NUM, the bar shows only the generic list title, and the arrow and
            // arrival text are hidden.
            if (TextUtils.isEmpty(arrive)) {
                titleBar.findViewById(R.id.arrow).setVisibility(View.GONE);
                titleBar.findViewById(R.id.text_fn_arrive).setVisibility(View.GONE);
            } else {
                titleBar.findViewById(R.id.arrow).setVisibility(View.VISIBLE);
                titleBar.findViewById(R.id.text_fn_arrive).setVisibility(View.VISIBLE);
                TextView textView_Arrive = (TextView) titleBar.findViewById(R.id.text_fn_arrive);
                textView_Arrive.setText(arrive);
            }
            // The date is shown with its weekday appended after a space; with an empty F_DATE the
            // text_city view keeps its layout text.
            if (!TextUtils.isEmpty(F_DATE)) {
                String weekdayStr = TimeUtils.getWeekday(TimeUtils.parseDateToMillis(F_DATE));
                String query_date = F_DATE + " " + weekdayStr;
                ((TextView) titleBar.findViewById(R.id.text_city)).setText(query_date);
            }
        }
        decorView.addView(titleBar, 0);
        // File URL restrictions are applied before the loadUrl below.
        this.webView.getSettings().setAllowFileAccessFromFileURLs(false);
        this.webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        // Loads the stored PREFER_LIST_URL value or the default exactly as read, with no query
        // parameters appended; SubmitOrderPreferences' hook may replace the lookup.
        this.webView.loadUrl(PatchProxy.isSupport(new Object[]{this}, null, SubmitOrderPreferences.patchRedirect, true, "c106a8a61267e363db20c2374ff55324", 4611686018427387904L, new Class[]{Context.class}, String.class)
                ? (String) PatchProxy.accessDispatch(new Object[]{this}, null, SubmitOrderPreferences.patchRedirect, true, "c106a8a61267e363db20c2374ff55324", new Class[]{Context.class}, String.class)
                : PreferenceUtils.getPreferences(this).getString("PREFER_LIST_URL", "http://i.example/awp/h5/flight-trends/list/index.html"));
        StatusBarUtils.setStatusBarColor(this, Color.BLACK);
    }

    /**
     * Stores the chosen flight number and airport codes in inherited fields, then opens the detail
     * page with subscribeType 1 so it shows its title bar.
     */
    public void go(String fn, String depCode, String desCode) {
        if (PatchProxy.isSupport(new Object[]{fn, depCode, desCode}, this, patchRedirect, false, "8b099a4f30272645897e3b64ab454e95", 4611686018427387904L, new Class[]{String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fn, depCode, desCode}, this, patchRedirect, false, "8b099a4f30272645897e3b64ab454e95", new Class[]{String.class, String.class, String.class}, Void.TYPE);
            return;
        }
        F_NUM = fn;
        DEP_CODE = depCode;
        DES_CODE = desCode;
        Intent intent = getIntent();
        // The launching intent is reused only when its extras hold a data key, and then the detail
        // page also receives every extra this list was started with; otherwise a fresh intent
        // carries the two airport codes.
        if (intent == null || intent.getExtras() == null || !intent.getExtras().containsKey("data")) {
            intent = new Intent();
            intent.putExtra("", "FlightListActivity");
            intent.putExtra("dep_code", depCode);
            intent.putExtra("des_code", desCode);
        }
        // Date and cities are copied from the launching extras only when flight_date is present;
        // the cities can still be null if those extras lack them.
        if (!(getIntent() == null || getIntent().getExtras() == null || !getIntent().getExtras().containsKey("flight_date"))) {
            String depCity = getIntent().getExtras().getString("dep_city");
            String desCity = getIntent().getExtras().getString("des_city");
            intent.putExtra("flight_date", getIntent().getExtras().getString("flight_date"));
            intent.putExtra("dep_city", depCity);
            intent.putExtra("des_city", desCity);
        }
        intent.putExtra("subscribeType", 1);
        // setClass points either intent at the detail activity, replacing any component it already
        // named.
        intent.setClass(this, FlightStatusDetailActivity.class);
        startActivity(intent);
    }

    /**
     * Starts the inherited service(0, -1) on the first call only; later calls do nothing, and a
     * registered patch bypasses the guard.
     */
    public void service() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "2180a601a0f7701febe4e85768c6e21c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "2180a601a0f7701febe4e85768c6e21c", new Class[0], Void.TYPE);
        } else if (!this.serviceStarted) {
            this.serviceStarted = true;
            service(0, -1);
        }
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "72eeea4840b4506d2aad93a00111c0bd", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "72eeea4840b4506d2aad93a00111c0bd", new Class[]{View.class}, Void.TYPE);
        } else if (v.getId() == R.id.title_bar_back) {
            finish();
        }
    }
}
