/*
 * Builds route intents for the flight list screen and hosts that screen as an activity showing a
 * new FlightInfoListFragment. The static create* factories fill a FlightListParams, and sometimes
 * a RoundTripParams, then pass them to buildIntent. buildIntent writes them as query parameters of
 * a flight/flight_list route URI, or wraps that URI in the hybrid web route when HybridHelper
 * claims it. On launch and on each new intent, the activity gives the URI to a fresh fragment,
 * records pop, date and back_date, and fills cityQueryInfo from the URI. Most methods first ask
 * PatchProxy.isSupport and, when it answers true, let PatchProxy.accessDispatch run instead of
 * their own body.
 */
package com.meituan.android.flight.business.fnlist.single;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.Menu;

import com.google.gson.Gson;
import com.meituan.android.base.hybrid.HybridHelper;
import com.meituan.android.flight.R;
import com.meituan.android.flight.base.FlightBaseActivity;
import com.meituan.android.flight.common.FlightPatchStub;
import com.meituan.android.flight.common.utils.ErrorMessageUtils;
import com.meituan.android.flight.business.homepage.HomepageIntents;
import com.meituan.android.flight.business.homepage.HomepageParams;
import com.meituan.android.flight.model.bean.FlightCityQueryInfo;
import com.meituan.android.flight.model.bean.ota.OtaFlightInfo;
import com.meituan.android.trafficayers.common.utils.RouteBuilder;
import com.meituan.android.trafficayers.utils.ActivityUtils;
import com.meituan.android.trafficayers.utils.AnalyticsUtils;
import com.meituan.android.trafficayers.utils.NumberUtils;
import com.meituan.android.trafficayers.utils.PageJumpUtils;
import com.meituan.android.trafficayers.utils.TimeUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.aspect.AspectHelper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class FlightInfoListActivity extends FlightBaseActivity {
    /**
     * Join-point descriptor for onBackPressed. ajc$preClinit sets it in the static initializer,
     * and each back press reads it through Factory.makeJP, so it must be set before the first back
     * press.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    /**
     * Passed to every PatchProxy.isSupport and accessDispatch pair in this class. A method runs
     * its own body only when isSupport returns false.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * This screen's own query: parseCityQueryFromIntent builds it from the launch URI and
     * onBackPressed hands it to the home page.
     */
    private FlightCityQueryInfo cityQueryInfo;

    /**
     * Parsed pop query parameter. It stays 0 unless the URI carries a nonempty pop, and
     * unparseable text also gives 0. Any nonzero value makes a back press open the home page
     * before finishing.
     */
    private int popValue;
    /**
     * Raw date query parameter, used as the home page's startDate on back. It is only updated
     * together with popValue, when pop is present.
     */
    private String date;
    /**
     * Raw back_date query parameter, used as the home page's terminalDate on back. It is stored
     * under the same pop condition as date.
     */
    private String backDate;

    static {
        // Unless redirected, ajc$preClinit runs here, so ajc$tjp_0 is ready before onBackPressed
        // builds its join point.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "fbed01fd76c037157f8419eeaf3eea15",
                4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true,
                    "fbed01fd76c037157f8419eeaf3eea15", new Class[0], Void.TYPE);
        } else {
            ajc$preClinit();
        }
    }

    public FlightInfoListActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ea9649f2f935e888d5368fdc983c37a1",
                6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "ea9649f2f935e888d5368fdc983c37a1", new Class[0], Void.TYPE);
        }
    }

    /**
     * One-way list with sort 0 and self selection off, so buildIntent takes the go-only branch.
     * The backDate argument becomes the pop query parameter, not back_date, because the
     * FlightListParams back date is empty.
     */
    public static Intent createIntent(Context context, @NonNull FlightCityQueryInfo cityQueryInfo,
            String goDate, String backDate) {
        if (PatchProxy.isSupport(
                new Object[]{context, cityQueryInfo, goDate, backDate}, null, changeQuickRedirect, true,
                "2c56730e2f7a5888db8da01329cabd3b", 4611686018427387904L,
                new Class[]{Context.class, FlightCityQueryInfo.class, String.class, String.class},
                Intent.class)) {
            return (Intent) PatchProxy.accessDispatch(
                    new Object[]{context, cityQueryInfo, goDate, backDate}, null, changeQuickRedirect, true,
                    "2c56730e2f7a5888db8da01329cabd3b",
                    new Class[]{Context.class, FlightCityQueryInfo.class, String.class, String.class},
                    Intent.class);
        }
        Intent intent = buildIntent(context, cityQueryInfo, null,
                new FlightListParams(goDate, "", 0, false), backDate);
        // setFlags replaces any flags the route builder put on the intent, leaving only
        // FLAG_ACTIVITY_CLEAR_TOP.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    /**
     * Like createIntent, but the round-trip data is added as keyRoundTrip JSON and no clear-top
     * flag is set. Self selection is off, so go_date comes from goDate and goBack is "go".
     */
    public static Intent createRoundTripIntent(Context context,
            @NonNull FlightCityQueryInfo cityQueryInfo, @NonNull RoundTripParams roundTripParams,
            String goDate, String backDate) {
        if (PatchProxy.isSupport(
                new Object[]{context, cityQueryInfo, roundTripParams, goDate, backDate}, null,
                changeQuickRedirect, true, "2c5e77979c3ab6156c8d67c2253f2149", 4611686018427387904L,
                new Class[]{Context.class, FlightCityQueryInfo.class, RoundTripParams.class, String.class, String.class},
                Intent.class)) {
            return (Intent) PatchProxy.accessDispatch(new Object[]{context, cityQueryInfo, roundTripParams, goDate, backDate},
                    null, changeQuickRedirect, true, "2c5e77979c3ab6156c8d67c2253f2149",
                    new Class[]{Context.class, FlightCityQueryInfo.class, RoundTripParams.class,
                            String.class, String.class}, Intent.class);
        }
        return buildIntent(context, cityQueryInfo, roundTripParams, new FlightListParams(goDate, "", 0, false),
                backDate);
    }

    /**
     * Opens the list for the other leg: backDate is the list date, sort is 1, self selection is
     * on, and pop is fixed at "0". That pop is nonempty, so onCreate parses it, but it yields
     * popValue 0, and back then only finishes. With roundTripParams present, back_date is
     * formatted from backDate and go_date from roundTripParams.timeMillis.
     */
    public static Intent createRoundTripIntentWithFlags(Context context,
            @NonNull FlightCityQueryInfo cityQueryInfo, @NonNull RoundTripParams roundTripParams,
            String backDate, int flag, boolean showRoundTripTag) {
        if (PatchProxy.isSupport(
                new Object[]{context, cityQueryInfo, roundTripParams, backDate, new Integer(flag),
                        new Byte((byte) (showRoundTripTag ? 1 : 0))},
                null, changeQuickRedirect, true, "1b4296ae68631c4f9c320bfeac923482",
                4611686018427387904L, new Class[]{Context.class, FlightCityQueryInfo.class,
                        RoundTripParams.class, String.class, int.class, boolean.class}, Intent.class)) {
            return (Intent) PatchProxy.accessDispatch(
                    new Object[]{context, cityQueryInfo, roundTripParams, backDate, new Integer(flag),
                            new Byte((byte) (showRoundTripTag ? 1 : 0))},
                    null, changeQuickRedirect, true, "1b4296ae68631c4f9c320bfeac923482",
                    new Class[]{Context.class, FlightCityQueryInfo.class, RoundTripParams.class,
                            String.class, int.class, boolean.class}, Intent.class);
        }
        return buildIntent(context, cityQueryInfo, roundTripParams,
                new FlightListParams(backDate, "", 1, true), "0");
    }

    /**
     * Same as createIntent but with a caller-chosen sort value, no clear-top flag, and the go-only
     * branch in buildIntent.
     */
    public static Intent createIntentWithSort(Context context,
            @NonNull FlightCityQueryInfo cityQueryInfo, String goDate, String backDate, int sort) {
        if (PatchProxy.isSupport(
                new Object[]{context, cityQueryInfo, goDate, backDate, Integer.valueOf(sort)}, null,
                changeQuickRedirect, true, "0db37fafe3a502bcecf7d6dbbf0f2d9f", 4611686018427387904L,
                new Class[]{Context.class, FlightCityQueryInfo.class, String.class, String.class,
                        int.class}, Intent.class)) {
            return (Intent) PatchProxy.accessDispatch(
                    new Object[]{context, cityQueryInfo, goDate, backDate, Integer.valueOf(sort)}, null,
                    changeQuickRedirect, true, "0db37fafe3a502bcecf7d6dbbf0f2d9f",
                    new Class[]{Context.class, FlightCityQueryInfo.class, String.class, String.class,
                            int.class}, Intent.class);
        }
        return buildIntent(context, cityQueryInfo, null,
                new FlightListParams(goDate, "", sort, false), backDate);
    }

    /**
     * The pop argument goes into homePageFilterType, while backDate still lands in the pop query
     * parameter. Example: pop "2" and backDate "1" give home_page_filter_type=2 and pop=1.
     */
    public static Intent createIntentWithFilter(Context context,
            @NonNull FlightCityQueryInfo cityQueryInfo, String goDate, String backDate, String pop) {
        if (PatchProxy.isSupport(
                new Object[]{context, cityQueryInfo, goDate, backDate, pop}, null, changeQuickRedirect,
                true, "69ad19d2ad6a26c5e3faabe43a700ebe", 4611686018427387904L,
                new Class[]{Context.class, FlightCityQueryInfo.class, String.class, String.class,
                        String.class}, Intent.class)) {
            return (Intent) PatchProxy.accessDispatch(
                    new Object[]{context, cityQueryInfo, goDate, backDate, pop}, null, changeQuickRedirect,
                    true, "69ad19d2ad6a26c5e3faabe43a700ebe",
                    new Class[]{Context.class, FlightCityQueryInfo.class, String.class, String.class,
                            String.class}, Intent.class);
        }
        FlightListParams flightListParams = new FlightListParams(goDate, "", 0, false);
        flightListParams.homePageFilterType = pop;
        Intent intent = buildIntent(context, cityQueryInfo, null, flightListParams, backDate);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    /**
     * The three-argument FlightListParams turns self selection on with cabin and ticket type "1".
     * With no round trip, go_date is formatted from goDate and back_date from backDate. The pop
     * argument becomes the pop query parameter.
     */
    public static Intent createDatedIntent(Context context,
            @NonNull FlightCityQueryInfo cityQueryInfo, String goDate, String backDate, String pop) {
        if (PatchProxy.isSupport(
                new Object[]{context, cityQueryInfo, goDate, backDate, pop}, null, changeQuickRedirect,
                true, "1cb71754fd5bb822f835c58edc479895", 4611686018427387904L,
                new Class[]{Context.class, FlightCityQueryInfo.class, String.class, String.class,
                        String.class}, Intent.class)) {
            return (Intent) PatchProxy.accessDispatch(
                    new Object[]{context, cityQueryInfo, goDate, backDate, pop}, null, changeQuickRedirect,
                    true, "1cb71754fd5bb822f835c58edc479895",
                    new Class[]{Context.class, FlightCityQueryInfo.class, String.class, String.class,
                            String.class}, Intent.class);
        }
        return buildIntent(context, cityQueryInfo, null, new FlightListParams(goDate, backDate, 0),
                pop);
    }

    /**
     * Like createDatedIntent, but ticketType is stored as homePageFilterType; the ticket_type
     * parameter keeps its default "1".
     */
    public static Intent createIntentWithDatesAndFilter(Context context,
            @NonNull FlightCityQueryInfo cityQueryInfo, String goDate, String backDate, String pop,
            String ticketType) {
        if (PatchProxy.isSupport(
                new Object[]{context, cityQueryInfo, goDate, backDate, pop, ticketType}, null,
                changeQuickRedirect, true, "0466a2fb7811ff256630dc381af50a34", 4611686018427387904L,
                new Class[]{Context.class, FlightCityQueryInfo.class, String.class, String.class,
                        String.class, String.class}, Intent.class)) {
            return (Intent) PatchProxy.accessDispatch(
                    new Object[]{context, cityQueryInfo, goDate, backDate, pop, ticketType}, null,
                    changeQuickRedirect, true, "0466a2fb7811ff256630dc381af50a34",
                    new Class[]{Context.class, FlightCityQueryInfo.class, String.class, String.class,
                            String.class, String.class}, Intent.class);
        }
        FlightListParams flightListParams = new FlightListParams(goDate, backDate, 0);
        flightListParams.homePageFilterType = ticketType;
        return buildIntent(context, cityQueryInfo, null, flightListParams, pop);
    }

    /**
     * Turns the city query and list parameters into one route Intent. The last parameter is
     * written as the pop query parameter, not as back_date. In self-selection mode the go and back
     * dates are reformatted from seconds, with the round-trip time as the outbound date. Whichever
     * intent is returned, the FlightListPage cells are registered first. cityQueryInfo and
     * flightListParams are dereferenced without null checks.
     */
    public static Intent buildIntent(Context context, @NonNull FlightCityQueryInfo cityQueryInfo,
            RoundTripParams roundTripParams, FlightListParams flightListParams, String backDate) {
        if (PatchProxy.isSupport(
                new Object[]{context, cityQueryInfo, roundTripParams, flightListParams, backDate}, null,
                changeQuickRedirect, true, "3441b32b48d1a5cc2b28c7f532764616", 4611686018427387904L,
                new Class[]{Context.class, FlightCityQueryInfo.class, RoundTripParams.class,
                        FlightListParams.class, String.class}, Intent.class)) {
            return (Intent) PatchProxy.accessDispatch(
                    new Object[]{context, cityQueryInfo, roundTripParams, flightListParams, backDate}, null,
                    changeQuickRedirect, true, "3441b32b48d1a5cc2b28c7f532764616",
                    new Class[]{Context.class, FlightCityQueryInfo.class, RoundTripParams.class,
                            FlightListParams.class, String.class}, Intent.class);
        }
        // Parameters accumulate in this builder's URI, which is either launched directly or
        // embedded as the url of the hybrid route.
        RouteBuilder.IntentBuilder intentBuilder = new RouteBuilder.IntentBuilder("flight/flight_list");
        // Empty city fields are skipped here, but depart_city_code and arrive_city_code are added
        // below without that check.
        if (!TextUtils.isEmpty(cityQueryInfo.fromCityCode)) {
            intentBuilder.addParam("departCode", cityQueryInfo.fromCityCode);
        }
        if (!TextUtils.isEmpty(cityQueryInfo.fromCityName)) {
            intentBuilder.addParam("departCityName", cityQueryInfo.fromCityName);
        }
        if (!TextUtils.isEmpty(cityQueryInfo.toCityCode)) {
            intentBuilder.addParam("arriveCode", cityQueryInfo.toCityCode);
        }
        if (!TextUtils.isEmpty(cityQueryInfo.toCityName)) {
            intentBuilder.addParam("arriveCityName", cityQueryInfo.toCityName);
        }
        if (!TextUtils.isEmpty(flightListParams.goDate)) {
            intentBuilder.addParam("date", flightListParams.goDate);
        }
        if (roundTripParams != null) {
            // RoundTripParams travels as Gson JSON, nested otaFlightInfo included, so its field
            // names form the wire format for whatever reads keyRoundTrip.
            intentBuilder.addParam("keyRoundTrip", new Gson().toJson(roundTripParams));
        }
        // The builder's last argument is written as pop, not as a back date. An empty or null
        // value leaves pop out, so onCreate then records nothing.
        if (!TextUtils.isEmpty(backDate)) {
            intentBuilder.addParam("pop", backDate);
        }
        if (!TextUtils.isEmpty(flightListParams.backDate)) {
            intentBuilder.addParam("back_date", flightListParams.backDate);
        }
        // These five are added with no emptiness check. trafficsource is whatever
        // ErrorMessageUtils returned when the FlightListParams was built.
        intentBuilder.addParam("trafficsource", flightListParams.trafficSource);
        intentBuilder.addParam("is_self_sel", String.valueOf(flightListParams.selfSelection));
        intentBuilder.addParam("sort", String.valueOf(flightListParams.sortType));
        intentBuilder.addParam("ticket_type", flightListParams.ticketType);
        intentBuilder.addParam("cabin_type", flightListParams.cabinType);
        if (!TextUtils.isEmpty(flightListParams.homePageFilterType)) {
            intentBuilder.addParam("home_page_filter_type", flightListParams.homePageFilterType);
        }
        intentBuilder.addParam("depart_city_code", cityQueryInfo.fromCityCode);
        intentBuilder.addParam("arrive_city_code", cityQueryInfo.toCityCode);
        // Date fields hold seconds as text and are multiplied by 1000 before formatting; text that
        // fails to parse falls back to 0. Without round-trip data, back_date comes from backDate
        // and go_date from goDate. With it, back_date comes from goDate and go_date from the
        // round-trip time.
        if (flightListParams.selfSelection) {
            intentBuilder.addParam("mode", "selection");
            intentBuilder.addParam("goBack", "goBack");
            String dateSeconds;
            if (roundTripParams == null) {
                dateSeconds = flightListParams.backDate;
            } else {
                dateSeconds = flightListParams.goDate;
            }
            // Example: dateSeconds "1500000000" parses to 1500000000, giving 1500000000000 ms for
            // formatDate. A null or non-numeric value formats time 0.
            intentBuilder.addParam("back_date", TimeUtils.formatDate(NumberUtils.parseLong(dateSeconds, 0L) * 1000L));
            if (roundTripParams == null) {
                dateSeconds = flightListParams.goDate;
            } else {
                // Division truncates the milliseconds: timeMillis 1500000000999 becomes
                // "1500000000" and is then formatted as 1500000000000.
                dateSeconds = String.valueOf(roundTripParams.timeMillis / 1000L);
            }
            intentBuilder.addParam("go_date", TimeUtils.formatDate(NumberUtils.parseLong(dateSeconds, 0L) * 1000L));
        } else {
            // One-way branch: only go_date is formatted, and back_date is set to an empty value.
            intentBuilder.addParam("go_date",
                    TimeUtils.formatDate(NumberUtils.parseLong(flightListParams.goDate, 0L) * 1000L));
            intentBuilder.addParam("goBack", "go");
            intentBuilder.addParam("back_date", "");
        }
        Uri uri;
        // Unless redirected, the URI is built straight from the builder's uriBuilder so it can be
        // tested for a hybrid route.
        if (PatchProxy.isSupport(new Object[0], intentBuilder, RouteBuilder.IntentBuilder.changeQuickRedirect, false,
                "18dbed25e6f24f1fb596af8a93f92179", 4611686018427387904L, new Class[0], Uri.class)) {
            uri = (Uri) PatchProxy.accessDispatch(new Object[0], intentBuilder,
                    RouteBuilder.IntentBuilder.changeQuickRedirect, false, "18dbed25e6f24f1fb596af8a93f92179",
                    new Class[0], Uri.class);
        } else {
            uri = intentBuilder.uriBuilder.build();
        }
        // Routes that are served by a hybrid page open the web container instead of the native list
        boolean openInHybrid;
        if (PatchProxy.isSupport(new Object[]{uri}, null, FlightPatchStub.changeQuickRedirect, true,
                "f573941d6475fc0dfd11604f39314e7c", 4611686018427387904L, new Class[]{Uri.class}, boolean.class)) {
            openInHybrid = ((Boolean) PatchProxy.accessDispatch(new Object[]{uri}, null,
                    FlightPatchStub.changeQuickRedirect, true, "f573941d6475fc0dfd11604f39314e7c",
                    new Class[]{Uri.class}, boolean.class)).booleanValue();
        } else {
            openInHybrid = HybridHelper.isHybridUri(uri);
        }
        Intent intent;
        if (openInHybrid) {
            String hybridUrl;
            if (PatchProxy.isSupport(new Object[]{uri}, null, FlightPatchStub.changeQuickRedirect, true,
                    "c18bb7c082eab5c271a70e2eab7bc03a", 4611686018427387904L, new Class[]{Uri.class}, String.class)) {
                hybridUrl = (String) PatchProxy.accessDispatch(new Object[]{uri}, null,
                        FlightPatchStub.changeQuickRedirect, true, "c18bb7c082eab5c271a70e2eab7bc03a",
                        new Class[]{Uri.class}, String.class);
            } else {
                hybridUrl = HybridHelper.getHybridUrl(uri);
            }
            // The native intent built above is dropped here; only the hybrid URL derived from its
            // URI reaches the web route.
            intent = new RouteBuilder.IntentBuilder("flight/hybrid/web").addParam("url", hybridUrl).toIntent();
        } else {
            intent = intentBuilder.toIntent();
        }
        // Runs on every call, whichever intent is returned, using the caller's context.
        List<String> cellNames = new ArrayList<>();
        cellNames.add("ListCell");
        PageJumpUtils.registerPageCells("flight", context, "FlightListPage", cellNames);
        return intent;
    }

    /**
     * Sets up the screen from the launch URI. cityQueryInfo is filled first, the fragment gets the
     * URI, pop-related fields are stored only when pop is nonempty, and the fragment is committed
     * into R.id.content.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false,
                "00954ff364cc47c24b8f45509362de06", 4611686018427387904L, new Class[]{Bundle.class},
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false,
                    "00954ff364cc47c24b8f45509362de06", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.trip_traffic_activity_base_fragment);
        // Read this screen's city query from the launch URI before back navigation uses it.
        parseCityQueryFromIntent();
        Fragment flightInfoListFragment = new FlightInfoListFragment();
        Bundle bundle = new Bundle();
        // The URI may be null; it is passed as given under arg_uri for the fragment to read.
        bundle.putParcelable("arg_uri", getIntent().getData());
        flightInfoListFragment.setArguments(bundle);
        // The condition is true only when the URI exists and has a nonempty pop. Otherwise
        // popValue stays 0 and date and backDate stay null.
        if (!(getIntent().getData() == null
                || TextUtils.isEmpty(getIntent().getData().getQueryParameter("pop")))) {
            this.popValue = NumberUtils.parseInt(getIntent().getData().getQueryParameter("pop"), 0);
            this.date = getIntent().getData().getQueryParameter("date");
            this.backDate = getIntent().getData().getQueryParameter("back_date");
        }
        ErrorMessageUtils.initFromUri(getIntent().getData());
        // replace removes any fragment already in R.id.content, so only one list fragment is
        // attached.
        getSupportFragmentManager().beginTransaction().replace(R.id.content, flightInfoListFragment).commit();
        setPageBackground(R.drawable.trip_flight_info_list_background);
        ActivityUtils.onActivityCreated(this);
    }

    /**
     * Reports the resume to ActivityUtils after the framework's own onResume.
     */
    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "01751f5a1bf36262d9f6ba2fbf5625a1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "01751f5a1bf36262d9f6ba2fbf5625a1", new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        ActivityUtils.onActivityResumed(FlightInfoListActivity.class);
    }

    /**
     * Selects the toolbar layout used for this screen.
     */
    public final int getToolbarLayoutId() {
        return R.layout.trip_flight_toolbar_go_back_title;
    }

    /**
     * Rebuilds the list for a new intent: a fresh fragment gets the new URI and replaces the
     * current one.
     */
    @Override
    public void onNewIntent(Intent intent) {
        if (PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, false,
                "970dc1f8fe9d2b92299b3c6311c9db7f", 4611686018427387904L, new Class[]{Intent.class},
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect, false,
                    "970dc1f8fe9d2b92299b3c6311c9db7f", new Class[]{Intent.class}, Void.TYPE);
            return;
        }
        super.onNewIntent(intent);
        // This uses getIntent(), while the fragment URI, popValue, date, back_date and error
        // messages come from the new intent.
        parseCityQueryFromIntent();
        Fragment flightInfoListFragment = new FlightInfoListFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("arg_uri", intent.getData());
        flightInfoListFragment.setArguments(bundle);
        // If the new URI has no pop, the previous popValue, date and backDate remain, so back
        // behaves as it did for the earlier launch.
        if (!(intent.getData() == null
                || TextUtils.isEmpty(intent.getData().getQueryParameter("pop")))) {
            this.popValue = NumberUtils.parseInt(intent.getData().getQueryParameter("pop"), 0);
            this.date = intent.getData().getQueryParameter("date");
            this.backDate = intent.getData().getQueryParameter("back_date");
        }
        ErrorMessageUtils.initFromUri(intent.getData());
        getSupportFragmentManager().beginTransaction().replace(R.id.content, flightInfoListFragment).commit();
    }

    /**
     * Only runs when the intent has a URI. The first call creates this screen's query; later calls
     * overwrite all four fields, with null for any missing parameter.
     */
    private void parseCityQueryFromIntent() {
        // Reads the four city parameters from the current intent's URI. A missing URI leaves
        // cityQueryInfo as it was, possibly null.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "da39ce09597b7884c43668825bc47e8d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "da39ce09597b7884c43668825bc47e8d", new Class[0], Void.TYPE);
            return;
        }
        Uri uri = getIntent().getData();
        if (uri != null) {
            String fromCityCode = uri.getQueryParameter("departCode");
            String fromCityName = uri.getQueryParameter("departCityName");
            String toCityCode = uri.getQueryParameter("arriveCode");
            String toCityName = uri.getQueryParameter("arriveCityName");
            if (cityQueryInfo == null) {
                // The first parse creates the object. Later parses mutate the same instance, so
                // other holders of it see the new cities.
                cityQueryInfo = new FlightCityQueryInfo(fromCityCode, fromCityName, toCityCode, toCityName);
            } else {
                FlightCityQueryInfo info = cityQueryInfo;
                if (PatchProxy.isSupport(new Object[]{fromCityCode, fromCityName, toCityCode, toCityName}, info,
                        FlightCityQueryInfo.changeQuickRedirect, false, "7861ac5855ef8f0c3f5ea4a0c8a900d5",
                        4611686018427387904L, new Class[]{String.class, String.class, String.class, String.class},
                        Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{fromCityCode, fromCityName, toCityCode, toCityName},
                            info, FlightCityQueryInfo.changeQuickRedirect, false,
                            "7861ac5855ef8f0c3f5ea4a0c8a900d5",
                            new Class[]{String.class, String.class, String.class, String.class}, Void.TYPE);
                } else {
                    // Each field is assigned even when its parameter is null.
                    info.fromCityCode = fromCityCode;
                    info.fromCityName = fromCityName;
                    info.toCityCode = toCityCode;
                    info.toCityName = toCityName;
                }
            }
        }
    }

    /**
     * Instead of calling super.onBackPressed, this builds the join point and runs the around
     * advice, which then calls the real back-press body.
     */
    @Override
    public void onBackPressed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "e7e4f33d58022eee115391b4cd29bdd2", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "e7e4f33d58022eee115391b4cd29bdd2", new Class[0], Void.TYPE);
            return;
        }
        // ajc$tjp_0 must already be set by the static initializer for this join point to describe
        // onBackPressed.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
        onBackPressed_aroundBody1$advice(this, joinPoint, AspectHelper.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    /**
     * Logs the back click, opens the home page when popValue is nonzero, then sets result code 200
     * and finishes, whether or not the home page opened.
     */
    private static final void onBackPressed_aroundBody0(FlightInfoListActivity flightInfoListActivity,
            JoinPoint joinPoint) {
        AnalyticsUtils.logEvent("0102100739",
                flightInfoListActivity.getResources().getString(R.string.trip_flight_cid_list),
                "点击返回");
        // When the list was opened with a "pop" value, return to the flight home page with the current query
        if (flightInfoListActivity.popValue != 0) {
            if (PatchProxy.isSupport(new Object[0], flightInfoListActivity, changeQuickRedirect, false,
                    "ace2280c2f39190625fc1dc794bd6626", 4611686018427387904L, new Class[0],
                    Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], flightInfoListActivity, changeQuickRedirect,
                        false, "ace2280c2f39190625fc1dc794bd6626", new Class[0], Void.TYPE);
            } else {
                // Any exception while building or starting the home page intent is swallowed, so
                // the activity still finishes.
                try {
                    HomepageParams homepageParams = new HomepageParams();
                    // Dates go on the object returned by withType(0), while the city names and
                    // codes are set on homepageParams itself.
                    HomepageParams flightParams = homepageParams.withType(0);
                    flightParams.defaultType = 1;
                    flightParams.startDate = flightInfoListActivity.date;
                    flightParams.terminalDate = flightInfoListActivity.backDate;
                    // Without a query the home page opens with no cities filled in.
                    FlightCityQueryInfo cityQueryInfo = flightInfoListActivity.cityQueryInfo;
                    if (cityQueryInfo != null) {
                        homepageParams.startName = cityQueryInfo.fromCityName;
                        homepageParams.startCode = cityQueryInfo.fromCityCode;
                        homepageParams.terminalName = cityQueryInfo.toCityName;
                        homepageParams.terminalCode = cityQueryInfo.toCityCode;
                    }
                    Intent homePageIntent = HomepageIntents.buildIntent(homepageParams);
                    // setFlags leaves only clear-top on the home page intent, replacing any flags
                    // HomepageIntents set.
                    homePageIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    flightInfoListActivity.startActivity(homePageIntent);
                } catch (Exception e) {
                }
            }
        }
        flightInfoListActivity.setResult(200);
        flightInfoListActivity.finish();
    }

    /**
     * Around advice for onBackPressed. It does the reflective reset first, then runs the real body
     * with the proceeding join point.
     */
    private static final void onBackPressed_aroundBody1$advice(FlightInfoListActivity flightInfoListActivity,
            JoinPoint joinPoint, AspectHelper aspectHelper, ProceedingJoinPoint proceedingJoinPoint) {
        // Clear the framework FragmentManager's saved-state flag so going back does not fail after onSaveInstanceState
        try {
            // Any Throwable from the class lookup, field access or cast is ignored, so the back
            // press still proceeds.
            Field declaredField = Class.forName("android.app.FragmentManagerImpl")
                    .getDeclaredField("mStateSaved");
            declaredField.setAccessible(true);
            declaredField.set(((FragmentActivity) proceedingJoinPoint.getThis()).getFragmentManager(),
                    Boolean.valueOf(false));
        } catch (Throwable th) {
        }
        proceedingJoinPoint.getArgs();
        onBackPressed_aroundBody0(flightInfoListActivity, proceedingJoinPoint);
    }

    /**
     * Creates the static join-point descriptor that names this class's public void onBackPressed
     * method.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("FlightInfoListActivity.java", FlightInfoListActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onBackPressed",
                        "com.meituan.android.flight.business.fnlist.single.FlightInfoListActivity", "", "", "",
                        "void"),
                245);
    }

    /**
     * Returns true without adding items, so the toolbar menu stays empty.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    /**
     * Passes results on to the fragment in R.id.content. This relies on onCreate or onNewIntent
     * having committed a fragment there.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data},
                this, changeQuickRedirect, false, "60f6d9f1e901361e613efd88544733f7",
                4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class},
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode),
                    data}, this, changeQuickRedirect, false, "60f6d9f1e901361e613efd88544733f7",
                    new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        getSupportFragmentManager().findFragmentById(R.id.content).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Round-trip context for the list route, carried inside the keyRoundTrip JSON that buildIntent
     * writes.
     */
    public static class RoundTripParams {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String extraText;
        public OtaFlightInfo otaFlightInfo;
        public String queryText;
        /**
         * Milliseconds: buildIntent divides it by 1000 to get the seconds value it formats as
         * go_date.
         */
        public long timeMillis;

        /**
         * The this(...) call must come first in Java, so the four-argument constructor has already
         * set every field, with extraText "", before this redirect check runs.
         */
        public RoundTripParams(long millis, String queryText, OtaFlightInfo otaFlightInfo) {
            this(millis, queryText, otaFlightInfo, "");
            if (PatchProxy.isSupport(new Object[]{new Long(millis), queryText, otaFlightInfo}, this,
                    changeQuickRedirect, false, "a4645e0169d30c0c32d7a13870673fee", 6917529027641081856L,
                    new Class[]{Long.TYPE, String.class, OtaFlightInfo.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Long(millis), queryText, otaFlightInfo}, this,
                        changeQuickRedirect, false, "a4645e0169d30c0c32d7a13870673fee",
                        new Class[]{Long.TYPE, String.class, OtaFlightInfo.class}, Void.TYPE);
            }
        }

        public RoundTripParams(long millis, String queryText, OtaFlightInfo otaFlightInfo,
                String extraText) {
            if (PatchProxy.isSupport(new Object[]{new Long(millis), queryText, otaFlightInfo, extraText},
                    this, changeQuickRedirect, false, "ec9198d077ae8d9362d545135c1b8f2c",
                    6917529027641081856L,
                    new Class[]{Long.TYPE, String.class, OtaFlightInfo.class, String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Long(millis), queryText, otaFlightInfo, extraText},
                        this, changeQuickRedirect, false, "ec9198d077ae8d9362d545135c1b8f2c",
                        new Class[]{Long.TYPE, String.class, OtaFlightInfo.class, String.class}, Void.TYPE);
                return;
            }
            // Stores the values as given; nulls are accepted and appear as null or absent keys in
            // the Gson output.
            this.timeMillis = millis;
            this.queryText = queryText;
            this.otaFlightInfo = otaFlightInfo;
            this.extraText = extraText;
        }

        public final String getSiteNumberOrEmpty() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                    "1faf4eaca537d10d656b802a4e62ea05", 4611686018427387904L, new Class[0],
                    String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                        "1faf4eaca537d10d656b802a4e62ea05", new Class[0], String.class);
            }
            // Returns an empty string only when otaFlightInfo is null; otherwise whatever
            // OtaFlightInfo.getSiteNumber gives.
            return this.otaFlightInfo == null ? "" : this.otaFlightInfo.getSiteNumber();
        }
    }

    /**
     * Query settings that buildIntent turns into route parameters. goDate and backDate hold
     * seconds as text.
     */
    public static class FlightListParams {
        public String cabinType;
        public String goDate;
        public String homePageFilterType;
        public int sortType;
        public boolean selfSelection;
        public String ticketType;
        public String trafficSource;
        public String backDate;

        /**
         * Dated lists: self selection on, cabin and ticket type "1", no home page filter.
         */
        public FlightListParams(String goDate, String backDate, int sortType) {
            this(goDate, backDate, sortType, true, "1", "1", null);
        }

        /**
         * Same defaults as the dated form, but the caller decides self selection.
         */
        public FlightListParams(String goDate, String backDate, int sortType, boolean selfSelection) {
            this(goDate, backDate, sortType, selfSelection, "1", "1", null);
        }

        public FlightListParams(String goDate, String backDate, int sortType, boolean selfSelection,
                String cabinType, String ticketType, String homePageFilterType) {
            this.cabinType = cabinType;
            this.ticketType = ticketType;
            this.sortType = sortType;
            this.goDate = goDate;
            this.backDate = backDate;
            this.selfSelection = selfSelection;
            this.homePageFilterType = homePageFilterType;
            // The traffic source is read once, at construction, not when buildIntent runs.
            this.trafficSource = ErrorMessageUtils.getTrafficSource();
        }
    }
}
