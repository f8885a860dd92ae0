/*
 * Hosts the round-trip flight list. buildIntent stores the search in static fields and packs it
 * into a route intent. onCreate and onNewIntent each hand the intent's URI to a fresh
 * FlightInfoGobackListFragment in R.id.content and read its pop value. A back press runs through
 * an AspectHelper around-advice that clears a fragment-manager flag. It then either goes back
 * normally or, when pop is non-zero, opens the flight homepage filled from the static fields and
 * finishes. Nearly every method first asks PatchProxy whether changeQuickRedirect takes the call;
 * if so, accessDispatch runs instead and the body is skipped.
 */
package com.meituan.android.flight.business.fnlist.goback;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.meituan.android.flight.R;
import com.meituan.android.flight.base.FlightBaseActivity;
import com.meituan.android.flight.business.homepage.HomepageIntents;
import com.meituan.android.flight.business.homepage.HomepageParams;
import com.meituan.android.flight.common.utils.ErrorMessageUtils;
import com.meituan.android.trafficayers.common.utils.RouteBuilder;
import com.meituan.android.trafficayers.utils.NumberUtils;
import com.meituan.android.trafficayers.utils.PageJumpUtils;
import com.meituan.android.trafficayers.utils.TimeUtils;
import com.meituan.android.trafficayers.utils.ActivityUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import com.sankuai.meituan.aspect.AspectHelper;

public class FlightInfoGoBackListActivity extends FlightBaseActivity {
    /**
     * Static descriptor of the onBackPressed execution join point, filled by ajc$preClinit and
     * used to build a join point on each back press.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    /**
     * Parsed pop query parameter of the current intent URI; any non-zero value makes a back press
     * open the homepage instead of going back. It stays 0 until a URI carries a non-empty pop.
     */
    private int popType;
    public static ChangeQuickRedirect changeQuickRedirect;
    // Last search, kept so a back press can reopen the homepage with it.
    private static String departCityName;
    private static String arriveCityName;
    /**
     * Shared by every instance, so a back press uses whatever the latest buildIntent call wrote;
     * before any call the names and codes are null and the dates 0.
     */
    private static String departCode;
    private static String arriveCode;
    private static long goDateMillis;
    private static long backDateMillis;

    static {
        // Class initialisation is also routed through PatchProxy; only when it declines is the
        // join-point descriptor built, otherwise ajc$tjp_0 stays null.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "bd3531fad696bf084c5f7518e37d26c3", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "bd3531fad696bf084c5f7518e37d26c3", new Class[0], Void.TYPE);
        } else {
            ajc$preClinit();
        }
    }

    private static void ajc$preClinit() {
        // Describes the public, no-argument, void onBackPressed of this class as a
        // method-execution static part.
        Factory factory = new Factory("FlightInfoGoBackListActivity.java", FlightInfoGoBackListActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onBackPressed", "com.meituan.android.flight.business.fnlist.goback.FlightInfoGoBackListActivity", "", "", "", "void"), 148);
    }

    public FlightInfoGoBackListActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f1dfbb996fde6b82b96beb78ba01aeca", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f1dfbb996fde6b82b96beb78ba01aeca", new Class[0], Void.TYPE);
        }
    }

    /**
     * Mutable holder for one round-trip search passed to buildIntent; most fields are set
     * directly, and the two date setters return the holder so calls can be chained.
     */
    public static class FlightListParams {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String arriveCityName;
        public String arriveCode;
        public long backDateMillis;
        public int currentSortType;
        public String departCityName;
        public String departCode;
        public boolean fromSingleWay;
        public long goDateMillis;
        public int pop;
        public String trafficSource;
        public String extra;

        public FlightListParams() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6847f04384e0c65db941bceac2e66be9", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6847f04384e0c65db941bceac2e66be9", new Class[0], Void.TYPE);
            } else {
                // Sort type starts at 1 and is sent as current_sort_type_goback unless the caller
                // changes it; when PatchProxy takes the constructor it stays 0.
                this.currentSortType = 1;
            }
        }

        /**
         * Keeps the value in milliseconds; only the static copy made in buildIntent is divided.
         */
        public final FlightListParams setGoDateMillis(long goDateMillis) {
            if (PatchProxy.isSupport(new Object[]{new Long(goDateMillis)}, this, changeQuickRedirect, false, "604180473ec512cc8e49439dc09c77a1", 4611686018427387904L, new Class[]{Long.TYPE}, FlightListParams.class)) {
                return (FlightListParams) PatchProxy.accessDispatch(new Object[]{new Long(goDateMillis)}, this, changeQuickRedirect, false, "604180473ec512cc8e49439dc09c77a1", new Class[]{Long.TYPE}, FlightListParams.class);
            }
            this.goDateMillis = goDateMillis;
            return this;
        }

        public final FlightListParams setBackDateMillis(long backDateMillis) {
            if (PatchProxy.isSupport(new Object[]{new Long(backDateMillis)}, this, changeQuickRedirect, false, "856265dc2a21481191f5da68e868b367", 4611686018427387904L, new Class[]{Long.TYPE}, FlightListParams.class)) {
                return (FlightListParams) PatchProxy.accessDispatch(new Object[]{new Long(backDateMillis)}, this, changeQuickRedirect, false, "856265dc2a21481191f5da68e868b367", new Class[]{Long.TYPE}, FlightListParams.class);
            }
            this.backDateMillis = backDateMillis;
            return this;
        }
    }

    /**
     * Besides building the route intent for flight/goback/flight_list, overwrites the static
     * last-search fields that a later back press reads.
     */
    public static Intent buildIntent(Context context, FlightListParams flightListParams) {
        Intent intent;
        if (PatchProxy.isSupport(new Object[]{context, flightListParams}, null, changeQuickRedirect, true, "f52df6ebd1fa13c1c88dce19901e0042", 4611686018427387904L, new Class[]{Context.class, FlightListParams.class}, Intent.class)) {
            return (Intent) PatchProxy.accessDispatch(new Object[]{context, flightListParams}, null, changeQuickRedirect, true, "f52df6ebd1fa13c1c88dce19901e0042", new Class[]{Context.class, FlightListParams.class}, Intent.class);
        }
        List arrayList = new ArrayList();
        arrayList.add("ListCell");
        // Asks PageJumpUtils to prepare the flight FlightListPage with a ListCell entry before the
        // intent is built.
        PageJumpUtils.preparePage("flight", context, "FlightListPage", arrayList);
        departCityName = flightListParams.departCityName;
        arriveCityName = flightListParams.arriveCityName;
        departCode = flightListParams.departCode;
        arriveCode = flightListParams.arriveCode;
        // Static copies are stored in seconds by integer division, dropping the remainder:
        // 86400000 ms becomes 86400, and 1500 ms becomes 1.
        goDateMillis = flightListParams.goDateMillis / 1000;
        backDateMillis = flightListParams.backDateMillis / 1000;
        // Each city code is put under two keys, and each date goes both as raw milliseconds and as
        // TimeUtils.formatDate text. Key names such as from_singel_way are literal strings and
        // must match wherever the URI is read.
        intent = new RouteBuilder.IntentBuilder("flight/goback/flight_list").put("departCityName", flightListParams.departCityName).put("arriveCityName", flightListParams.arriveCityName).put("departCode", flightListParams.departCode).put("arriveCode", flightListParams.arriveCode).put("go_date_millis", Long.valueOf(flightListParams.goDateMillis)).put("back_date_millis", Long.valueOf(flightListParams.backDateMillis)).put("pop", Integer.valueOf(flightListParams.pop)).put("from_singel_way", Boolean.valueOf(flightListParams.fromSingleWay)).put("current_sort_type_goback", Integer.valueOf(flightListParams.currentSortType)).put("depart_city_code", flightListParams.departCode).put("arrive_city_code", flightListParams.arriveCode).put("goBack", "goBack").put("go_date", TimeUtils.formatDate(flightListParams.goDateMillis)).put("back_date", TimeUtils.formatDate(flightListParams.backDateMillis)).put("mode", "composite").put("trafficsource", flightListParams.trafficSource).build();
        return intent;
    }

    @Override
    public final int getToolbarLayoutId() {
        // Toolbar layout for the round-trip title; this method has no PatchProxy guard.
        return R.layout.trip_flight_toolbar_go_back_title;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), intent}, this, changeQuickRedirect, false, "593b94755cd5d57091d977f4ff5190a0", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), intent}, this, changeQuickRedirect, false, "593b94755cd5d57091d977f4ff5190a0", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, intent);
        // Forwards every result to the fragment in R.id.content, which onCreate and onNewIntent
        // fill, so the list fragment receives results as well as the activity.
        getSupportFragmentManager().findFragmentById(R.id.content).onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onNewIntent(Intent intent) {
        if (PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, false, "f9ca5bc31e518d79f42861964317e190", 4611686018427387904L, new Class[]{Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect, false, "f9ca5bc31e518d79f42861964317e190", new Class[]{Intent.class}, Void.TYPE);
            return;
        }
        super.onNewIntent(intent);
        // A new intent replaces the shown fragment with a fresh one built from the new URI instead
        // of updating the old one.
        Fragment flightInfoGobackListFragment = new FlightInfoGobackListFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("arg_uri", intent.getData());
        flightInfoGobackListFragment.setArguments(bundle);
        // popType changes only when the new URI has a non-empty pop, so pop=0 resets it, but a
        // missing pop keeps the value from the earlier intent.
        if (!(intent.getData() == null || TextUtils.isEmpty(intent.getData().getQueryParameter("pop")))) {
            this.popType = NumberUtils.parseInt(intent.getData().getQueryParameter("pop"), 0);
        }
        // The same URI also goes to ErrorMessageUtils.parseUri, before the fragment transaction is
        // committed.
        ErrorMessageUtils.parseUri(intent.getData());
        getSupportFragmentManager().beginTransaction().replace(R.id.content, flightInfoGobackListFragment).commit();
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "deb17450920af13043348e0907e9bb80", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "deb17450920af13043348e0907e9bb80", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        // Setting the layout first provides the R.id.content container that the replace below
        // targets.
        setContentView(R.layout.trip_traffic_activity_base_fragment);
        Fragment flightInfoGobackListFragment = new FlightInfoGobackListFragment();
        Bundle args = new Bundle();
        args.putParcelable("arg_uri", getIntent().getData());
        flightInfoGobackListFragment.setArguments(args);
        // Same pop handling as onNewIntent: a URI with pop=1 sets popType to 1, and a missing or
        // empty pop leaves it 0. NumberUtils.parseInt is given 0 as its fallback.
        if (!(getIntent().getData() == null || TextUtils.isEmpty(getIntent().getData().getQueryParameter("pop")))) {
            this.popType = NumberUtils.parseInt(getIntent().getData().getQueryParameter("pop"), 0);
        }
        ErrorMessageUtils.parseUri(getIntent().getData());
        getSupportFragmentManager().beginTransaction().replace(R.id.content, flightInfoGobackListFragment).commit();
        // A separate PatchProxy check covers only the background step, so it can be redirected
        // apart from the rest of onCreate.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7725bbd16ae8fc9bb9f33330b2815813", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7725bbd16ae8fc9bb9f33330b2815813", new Class[0], Void.TYPE);
        } else {
            setPageBackground(R.drawable.trip_flight_info_list_background);
        }
        // Marks the activity as created through ActivityUtils; onResume records the class as
        // resumed.
        ActivityUtils.recordCreated(this);
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4ea0e5734008cdacef06a24669ed03c0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4ea0e5734008cdacef06a24669ed03c0", new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        ActivityUtils.recordResumed(FlightInfoGoBackListActivity.class);
    }

    /**
     * Gives the static back-press body a way to reach the inherited onBackPressed, which static
     * code cannot call through super.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ab4b10ee96615274b013a5cc6030237b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ab4b10ee96615274b013a5cc6030237b", new Class[0], Void.TYPE);
        } else {
            // Builds the runtime join point from ajc$tjp_0 and passes it with the AspectHelper
            // instance to the around-advice, which runs the real body.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
            onBackPressed_aroundBody1$advice(this, point, AspectHelper.aspectOf(), (ProceedingJoinPoint) point);
        }
    }

    private static final void onBackPressed_aroundBody1$advice(FlightInfoGoBackListActivity activity, JoinPoint point, AspectHelper aspect, ProceedingJoinPoint proceedingPoint) {
        // Resets the fragment manager's saved-state flag before the back press is handled.
        try {
            // Through reflection, sets mStateSaved to false on the activity's framework
            // FragmentManager, so the back handling that follows does not see the manager as
            // already saved. Any Throwable, such as a missing field, is caught and ignored, and
            // the body still runs.
            Field declaredField = Class.forName("android.app.FragmentManagerImpl").getDeclaredField("mStateSaved");
            declaredField.setAccessible(true);
            declaredField.set(((FragmentActivity) proceedingPoint.getThis()).getFragmentManager(), false);
        } catch (Throwable e) {
        }
        proceedingPoint.getArgs();
        onBackPressed_aroundBody0(activity, proceedingPoint);
    }

    /**
     * With popType 0 it falls back to the inherited behaviour; otherwise it tries to open the
     * homepage and then finishes.
     */
    private static final void onBackPressed_aroundBody0(FlightInfoGoBackListActivity flightInfoGoBackListActivity, JoinPoint point) {
        // With a non-zero pop value, return to the flight homepage filled in with the last search.
        if (flightInfoGoBackListActivity.popType != 0) {
            if (PatchProxy.isSupport(new Object[0], flightInfoGoBackListActivity, changeQuickRedirect, false, "0e847832887db1988e0ceb720fb76506", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], flightInfoGoBackListActivity, changeQuickRedirect, false, "0e847832887db1988e0ceb720fb76506", new Class[0], Void.TYPE);
            } else {
                try {
                    HomepageParams homepageParams = new HomepageParams();
                    HomepageParams typedParams = homepageParams.withType(0);
                    // Fields are set on the object withType returns, while the intent is built
                    // from homepageParams, the object withType was called on.
                    typedParams.defaultType = 1;
                    typedParams.startName = departCityName;
                    typedParams.startCode = departCode;
                    typedParams.terminalName = arriveCityName;
                    typedParams.terminalCode = arriveCode;
                    // Dates go over as seconds in string form: a stored goDateMillis of 86400 is
                    // sent as "86400", and before any buildIntent call both dates are "0".
                    typedParams.startDate = String.valueOf(goDateMillis);
                    typedParams.terminalDate = String.valueOf(backDateMillis);
                    Intent buildIntent = HomepageIntents.buildIntent(homepageParams);
                    // Activities above an existing homepage are removed instead of stacking a new
                    // one.
                    buildIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    flightInfoGoBackListActivity.startActivity(buildIntent);
                } catch (Exception ignored) {
                }
            }
            // finish runs whether or not startActivity succeeded, because the try block discards
            // any exception, so the list closes either way.
            flightInfoGoBackListActivity.finish();
        } else {
            flightInfoGoBackListActivity.superOnBackPressed();
        }
    }
}
