/*
 * Hosts the flight submit-order page: onCreate places a FlightSubmitOrderFragment in R.id.content,
 * hands it the launching Intent's data URI, and later forwards activity results to it. Two static
 * factories build the routed Intent, one from one-way SubmitOrderParams and one from
 * RoundTripParams, and each registers the page's cells before returning. A back press runs through
 * onBackPressed, onBackPressedAdvice and handleBackPress. That path may show a one-time retention
 * dialog, may post a batch request to save a new user's complete passengers, and logs analytics
 * before it sets result 200 and finishes through the superclass. Each public method except
 * getToolbarLayoutId first asks PatchProxy for a redirect and, if one exists, dispatches there
 * instead of running its own code.
 */
package com.meituan.android.flight.business.submitorder;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.meituan.android.flight.R;
import com.meituan.android.flight.base.FlightActivityHelper;
import com.meituan.android.flight.base.FlightBaseActivity;
import com.meituan.android.flight.common.FlightCommonUtils;
import com.meituan.android.flight.common.utils.ErrorMessageUtils;
import com.meituan.android.flight.common.utils.PassengerValidator;
import com.meituan.android.flight.model.FlightConfigStore;
import com.meituan.android.flight.model.bean.PlanePassengerData;
import com.meituan.android.flight.model.bean.pricecheck.CheckResult;
import com.meituan.android.trafficayers.common.utils.RouteBuilder;
import com.meituan.android.trafficayers.utils.ActivityUtils;
import com.meituan.android.trafficayers.utils.AnalyticsUtils;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.trafficayers.utils.DialogUtils;
import com.meituan.android.trafficayers.utils.PageJumpUtils;
import com.meituan.android.flight.business.submitorder.xproduct.XProductTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.aspect.AspectHelper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class FlightSubmitOrderActivity extends FlightBaseActivity implements XProductTracker {

    /**
     * Static description of the onBackPressed execution, built once by initJoinPoints and combined
     * with the current instance on every back press.
     */
    private static JoinPoint.StaticPart onBackPressedJoinPoint = null;

    /**
     * Checked by the PatchProxy.isSupport calls throughout this class; a redirect for a given
     * method signature replaces that method's body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Created in onCreate and used only by track to start a status-detail activity; it stays null
     * until onCreate runs.
     */
    protected LocalActivityManager localActivityManager;

    static {
        // Builds the join point at class load unless PatchProxy redirects this initializer.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "70b85a1a2d8bdb3d98a8abe180d11caa",
                4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true,
                    "70b85a1a2d8bdb3d98a8abe180d11caa", new Class[0], Void.TYPE);
        } else {
            initJoinPoints();
        }
    }

    // Static join point describing the execution of onBackPressed
    private static void initJoinPoints() {
        // Describes onBackPressed as a method-execution join point of this class that takes no
        // parameters and returns void.
        Factory factory = new Factory("FlightSubmitOrderActivity.java", FlightSubmitOrderActivity.class);
        onBackPressedJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onBackPressed",
                        "com.meituan.android.flight.business.submitorder.FlightSubmitOrderActivity", "", "", "",
                        "void"), 216);
    }

    public FlightSubmitOrderActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "5d7b85989b6c973bb2cec7ede0465866", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "5d7b85989b6c973bb2cec7ede0465866", new Class[0], Void.TYPE);
        }
    }

    /**
     * Decides whether this back press is swallowed by a retention dialog or goes on to leave the
     * page. Saving a new user's passengers, analytics, setResult and the superclass call run only
     * when no dialog is shown.
     */
    private static final void handleBackPress(FlightSubmitOrderActivity someInstance, JoinPoint joinPoint) {
        Fragment fragment = someInstance.getSupportFragmentManager().findFragmentById(R.id.content);
        boolean isNewUser;
        // Any other fragment in R.id.content skips the dialog and passenger logic and counts as
        // not a new user.
        if (fragment instanceof FlightSubmitOrderFragment) {
            FlightSubmitOrderFragment submitFragment = (FlightSubmitOrderFragment) fragment;
            boolean showBackDialog;
            if (PatchProxy.isSupport(new Object[0], submitFragment, FlightSubmitOrderFragment.quickRedirect,
                    false, "96354a53143cfefb7eceff681e248af2", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
                showBackDialog = (Boolean) PatchProxy.accessDispatch(new Object[0], submitFragment,
                        FlightSubmitOrderFragment.quickRedirect, false, "96354a53143cfefb7eceff681e248af2",
                        new Class[0], Boolean.TYPE);
            } else {
                // The back dialog is offered once, and only when the back action has all its texts
                showBackDialog = false;
                // For example, the first press with msg, stay and leave all non-empty opens the
                // dialog and keeps the page. A second press finds backDialogShown true and falls
                // through to the leaving path.
                if (submitFragment.backDialogShown) {
                    showBackDialog = false;
                } else if (submitFragment.backDialog != null && submitFragment.backDialog.isShowing()) {
                    showBackDialog = false;
                } else {
                    CheckResult.BackAction action = submitFragment.getBackAction();
                    if (action != null) {
                        String msg = action.getMsg();
                        String stay = action.getStay();
                        String leave = action.getLeave();
                        if (!TextUtils.isEmpty(msg) && !TextUtils.isEmpty(stay) && !TextUtils.isEmpty(leave)) {
                            showBackDialog = true;
                        }
                    }
                }
            }
            if (showBackDialog) {
                FlightSubmitOrderFragment dialogFragment = (FlightSubmitOrderFragment) fragment;
                if (PatchProxy.isSupport(new Object[0], dialogFragment, FlightSubmitOrderFragment.quickRedirect,
                        false, "c75740fc90c287401e8fec420d4b0ec3", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], dialogFragment,
                            FlightSubmitOrderFragment.quickRedirect, false, "c75740fc90c287401e8fec420d4b0ec3",
                            new Class[0], Void.TYPE);
                    return;
                }
                // Keeps a second dialog from opening over one that is already on screen.
                if (dialogFragment.backDialog != null && dialogFragment.backDialog.isShowing()) {
                    return;
                }
                // The same three texts checked above become the dialog message and its two button
                // labels.
                CheckResult.BackAction action = dialogFragment.getBackAction();
                String msg = action.getMsg();
                String stay = action.getStay();
                String leave = action.getLeave();
                // Stay and leave choices go to the fragment's BackStayListener and
                // BackLeaveListener, which receive the fragment itself.
                dialogFragment.backDialog = DialogUtils.showDialog((Activity) dialogFragment.getContext(), "", msg, 0,
                        false, stay, leave, new FlightSubmitOrderFragment.BackStayListener(dialogFragment),
                        new FlightSubmitOrderFragment.BackLeaveListener(dialogFragment));
                // Marking the dialog as shown makes every later back press skip it, so the user
                // can always leave on the next press.
                dialogFragment.backDialogShown = true;
                AnalyticsUtils.trackView((Activity) dialogFragment.getActivity(), "b_x5q3rjpc",
                        "\u56de\u9000\u5f39\u7a97\u5c55\u793a", (Map) null);
                // Returning here leaves the page open: no result is set and the superclass
                // onBackPressed is not called.
                return;
            }
            // Read before the batch step so the analytics below can tell new users from returning
            // ones.
            isNewUser = ((FlightSubmitOrderFragment) fragment).isNewUser();
            FlightSubmitOrderFragment batchFragment = (FlightSubmitOrderFragment) fragment;
            if (PatchProxy.isSupport(new Object[0], batchFragment, FlightSubmitOrderFragment.quickRedirect,
                    false, "c831b3a962b0eb28e257e4a8f8c29873", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], batchFragment, FlightSubmitOrderFragment.quickRedirect,
                        false, "c831b3a962b0eb28e257e4a8f8c29873", new Class[0], Void.TYPE);
            } else if (batchFragment.newPassengerBlock != null && batchFragment.isNewUser()) {
                // A new user's passengers are the page's PASSENGER_CHANGED_EVENT list.
                List<PlanePassengerData> passengers = (List<PlanePassengerData>) batchFragment.getModelStore()
                        .getValue("PASSENGER_CHANGED_EVENT", List.class);
                // Nothing is posted when there are no passengers.
                if (!CollectionUtils2.isEmpty(passengers)) {
                    // Only passengers that PassengerValidator reports as complete are sent. If
                    // none qualify, Gson still serializes the empty list and the request is
                    // posted.
                    List<PlanePassengerData> validPassengers = new ArrayList<>();
                    for (PlanePassengerData data : passengers) {
                        if (PassengerValidator.isPassengerInfoComplete(data)) {
                            validPassengers.add(data);
                        }
                    }
                    // Ask for the valid passengers to be added in one batch
                    Bundle bundle = new Bundle();
                    bundle.putString("params_content_data", new Gson().toJson(validPassengers));
                    // The opt type tells whoever reads this bundle that the passengers are to be
                    // added.
                    bundle.putString("params_opt_type", "add");
                    // Flight numbers: a round trip's go and back flights, or the one-way flight.
                    SubmitOrderInfo orderData = FlightSubmitOrderFragment.getOrderData(batchFragment);
                    // Without order data, only the content and opt type are sent.
                    if (orderData != null) {
                        bundle.putString("params_forward_fn", orderData.showValues ? orderData.forwardFn : orderData.seatClass);
                        bundle.putString("params_backward_fn", orderData.showValues ? orderData.backwardFn : null);
                    }
                    // The request goes to the page's model store under its event key rather than
                    // to a direct call, so whatever reads that key does the saving.
                    batchFragment.getModelStore().putData("PASSENGER_BATCH_OPT_REQUEST_EVENT", bundle);
                }
            }
        } else {
            // No submit-order fragment means no new-user analytics branch below.
            isNewUser = false;
        }
        // Analytics run only when the page was opened with a data URI; otasign comes from that
        // URI.
        if (someInstance.getIntent().getData() != null) {
            String queryParameter = someInstance.getIntent().getData().getQueryParameter("otasign");
            // New users are logged with the new-user cid. Other users are logged only when the URI
            // has no roundTripInfo, which is the case for createSubmitOrderIntent's one-way Intent
            // but not for createRoundTripIntent's.
            if (isNewUser) {
                AnalyticsUtils.trackEvent(new String[]{
                        someInstance.getString(R.string.trip_flight_cid_new_user_submit_order),
                        someInstance.getString(R.string.trip_flight_act_click_back)});
            } else if (someInstance.getIntent().getData() != null
                    && someInstance.getIntent().getData().getQueryParameter("roundTripInfo") == null) {
                AnalyticsUtils.trackClick(someInstance.getString(R.string.trip_flight_cid_submit_order),
                        someInstance.getString(R.string.trip_flight_act_click_back), queryParameter,
                        FlightConfigStore.getQueryId(someInstance));
            }
        }
        // The result is set before the superclass handles the back press, so the caller receives
        // 200 when this activity finishes.
        someInstance.setResult(200);
        // Goes straight to FlightBaseActivity's onBackPressed; calling this class's onBackPressed
        // here would run the whole advice chain again.
        someInstance.super$onBackPressed();
    }


    /**
     * Runs in place of onBackPressed. It first resets the framework fragment manager's saved-state
     * flag and then hands off to handleBackPress.
     */
    private static final void onBackPressedAdvice(FlightSubmitOrderActivity someInstance,
        JoinPoint joinPoint, AspectHelper aspectHelper, ProceedingJoinPoint proceedingJoinPoint) {
        // The write targets the platform manager from getFragmentManager, not the support manager
        // that holds the submit fragment. Any failure in the lookup or write is ignored, and the
        // back press still proceeds.
        try {
            //通过反射将 mStateSaved 的值改为 false
            Class clazz = Class.forName("android.app.FragmentManagerImpl");
            Field field = clazz.getDeclaredField("mStateSaved");
            field.setAccessible(true);
            field.set(((FragmentActivity) proceedingJoinPoint.getThis()).getFragmentManager(), false);
        } catch (Throwable e) {

        }
        proceedingJoinPoint.getArgs();
        handleBackPress(someInstance, proceedingJoinPoint);
    }


    /**
     * Redirected calls return before any join point is built, so neither the advice nor
     * handleBackPress runs.
     */
    @Override
    public void onBackPressed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "dce6833125e2c90b762665efeeee39e6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "dce6833125e2c90b762665efeeee39e6", new Class[0], Void.TYPE);
            return;
        }
        // Pairs the static part with this instance as both target and this, and passes it to the
        // advice as the proceeding join point.
        JoinPoint joinPoint = Factory.makeJP(onBackPressedJoinPoint, this, this);
        onBackPressedAdvice(this, joinPoint, AspectHelper.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    /**
     * Bridge that lets the static handleBackPress reach the superclass implementation on a given
     * instance.
     */
    private void super$onBackPressed() {
        super.onBackPressed();
    }

    /**
     * With null params the Intent carries only the route; the cells are registered either way.
     */
    public static Intent createRoundTripIntent(Context context, RoundTripParams params) {
        if (PatchProxy.isSupport(new Object[]{context, params}, null, changeQuickRedirect, true,
                "cbdc3552dfdd505a97929e7b730df6e3", 4611686018427387904L,
                new Class[]{Context.class, RoundTripParams.class}, Intent.class)) {
            return (Intent) PatchProxy.accessDispatch(new Object[]{context, params}, null, changeQuickRedirect, true,
                    "cbdc3552dfdd505a97929e7b730df6e3", new Class[]{Context.class, RoundTripParams.class},
                    Intent.class);
        }
        RouteBuilder.IntentBuilder builder = new RouteBuilder.IntentBuilder("flight/submit_order");
        if (params != null) {
            // The whole RoundTripParams object travels as JSON, so its field names become the JSON
            // keys. Renaming a field changes what readers of roundTripInfo see.
            builder.put("roundTripInfo", new Gson().toJson(params));
            // The goBack value goBack marks this Intent as a round trip; createSubmitOrderIntent
            // puts go instead.
            builder.put("goBack", "goBack").put("depart_city_code", params.departCityCode)
                    .put("arrive_city_code", params.arriveCityCode).put("back_fn", params.backFn)
                    .put("go_fn", params.goFn)
                    .put("KEY_FLIGHT_BOOKING_JUMP", params.bookingJump)
                    .put("trafficsource", ErrorMessageUtils.getTrafficSource());
        }

        // Registers the page's three cells, in this order, under flight and SubmitOrderPage;
        // createSubmitOrderIntent registers the same list.
        List<String> list = new ArrayList<>();
        list.add("PhoneCell");
        list.add("PassengerCell");
        list.add("SubmitCell");
        PageJumpUtils.registerPage("flight", context, "SubmitOrderPage", list);

        return builder.build();
    }

    /**
     * Does not check params for null, unlike createRoundTripIntent; callers must always pass an
     * instance.
     */
    public static Intent createSubmitOrderIntent(Context context, SubmitOrderParams params) {
        if (PatchProxy.isSupport(new Object[]{context, params}, null, changeQuickRedirect, true,
                "0a0c1d53b9b7c7e44cf1985a2e0c6738", 4611686018427387904L,
                new Class[]{Context.class, SubmitOrderParams.class}, Intent.class)) {
            return (Intent) PatchProxy.accessDispatch(new Object[]{context, params}, null, changeQuickRedirect, true,
                    "0a0c1d53b9b7c7e44cf1985a2e0c6738", new Class[]{Context.class, SubmitOrderParams.class},
                    Intent.class);
        }

        List<String> list = new ArrayList<>();
        list.add("PhoneCell");
        list.add("PassengerCell");
        list.add("SubmitCell");
        PageJumpUtils.registerPage("flight", context, "SubmitOrderPage", list);

        // Most optional strings are sent as an empty string when empty, and key_is_slf falls back
        // to 0. The one-way leg is also written under the round-trip keys: depart and arrive codes
        // as city codes, fn as go_fn, and an empty back_fn.
        return new RouteBuilder.IntentBuilder("flight/submit_order").put("depart", params.departCity)
                .put("arrive", params.arriveCity).put("depart_code", params.departCode)
                .put("arrive_code", params.arriveCode).put("date", params.date)
                .put("slfid", TextUtils.isEmpty(params.slfId) ? "" : params.slfId).put("fn", params.fn)
                .put("sharefn", params.shareFn).put("sharename", params.shareName)
                .put("punctual_rate", params.punctualRate)
                .put("use_price_cache", params.usePriceCache)
                .put("jumpMessage", TextUtils.isEmpty(params.jumpMessage) ? "" : params.jumpMessage)
                .put("key_site_number", TextUtils.isEmpty(params.keySiteNumber) ? "" : params.keySiteNumber)
                .put("key_site_type", TextUtils.isEmpty(params.keySiteType) ? "" : params.keySiteType)
                .put("key_type", TextUtils.isEmpty(params.keyType) ? "" : params.keyType)
                .put("key_real_site_number",
                        TextUtils.isEmpty(params.keyRealSiteNumber) ? "" : params.keyRealSiteNumber)
                .put("key_leads_url", TextUtils.isEmpty(params.keyLeadsUrl) ? "" : params.keyLeadsUrl)
                .put("key_enss", TextUtils.isEmpty(params.keyEnss) ? "" : params.keyEnss)
                .put("key_seg_time", TextUtils.isEmpty(params.keySegTime) ? "" : params.keySegTime)
                .put("key_flight_time", TextUtils.isEmpty(params.keyFlightTime) ? "" : params.keyFlightTime)
                .put("key_is_slf", (TextUtils.isEmpty(params.keyIsSlf) ? "0" : params.keyIsSlf))
                .put("key_flight_depart_time",
                        (TextUtils.isEmpty(params.keyFlightDepartTime) ? "" : params.keyFlightDepartTime))
                .put("key_flight_arrive_time",
                        (TextUtils.isEmpty(params.keyFlightArriveTime) ? "" : params.keyFlightArriveTime))
                .put("key_is_slf", (TextUtils.isEmpty(params.keyIsSlf) ? "0" : params.keyIsSlf))
                .put("KEY_OTA_FILTER", params.keyOtaFilter).put("goBack", "go")
                .put("arrive_city_code", params.arriveCode).put("depart_city_code", params.departCode)
                .put("go_fn", params.fn).put("back_fn", "")
                .put("trafficsource", ErrorMessageUtils.getTrafficSource()).build();
    }


    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false,
                "71aafc59c9f93eedff8cd36529950760", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false,
                    "71aafc59c9f93eedff8cd36529950760", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        // The layout must supply R.id.content, which the fragment transaction and the later
        // findFragmentById lookups all use.
        setContentView(R.layout.trip_traffic_activity_base_fragment);
        // dispatchCreate receives the same saved state so the manager can restore the activities
        // it hosts.
        localActivityManager = new LocalActivityManager(this, false);
        localActivityManager.dispatchCreate(bundle);

        FlightSubmitOrderFragment fragment = new FlightSubmitOrderFragment();
        Bundle args = new Bundle();
        // The fragment reads its booking inputs from the Intent's data URI, for example the query
        // parameters put by the two factories.
        args.putParcelable("arg_uri", getIntent().getData());
        fragment.setArguments(args);
        // Traffic source is parsed from the same URI before the fragment is committed.
        ErrorMessageUtils.parseTrafficSource(getIntent().getData());
        // Replace, rather than add, keeps a single submit fragment in R.id.content; the back and
        // result handlers rely on finding it there.
        getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).commit();
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "bca4a84b50887cc45a8e02a0e1974e39", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "bca4a84b50887cc45a8e02a0e1974e39", new Class[0], Void.TYPE);
        } else {
            // The page background is set only when this step is not redirected through PatchProxy.
            setPageBackground(R.drawable.trip_flight_info_list_background);
        }
        // Registers the activity with FlightActivityHelper and then records its creation with
        // ActivityUtils.
        FlightActivityHelper.register(this);

        ActivityUtils.recordCreate(this);
    }

    /**
     * Supplies the toolbar layout used for this page.
     */
    public final int getToolbarLayoutId() {
        return R.layout.trip_flight_toolbar_go_back_title;
    }


    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "ef3d1fdc50336df737eccd70d5e82007", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "ef3d1fdc50336df737eccd70d5e82007", new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        // Resume is recorded by class rather than by instance.
        ActivityUtils.recordResume(FlightSubmitOrderActivity.class);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{requestCode, resultCode, data}, this,
                changeQuickRedirect, false, "613ddd79ea4c511a182cff388bc6f35e", 4611686018427387904L,
                new Class[]{int.class, int.class, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false,
                    "613ddd79ea4c511a182cff388bc6f35e", new Class[]{int.class, int.class, Intent.class}, Void.TYPE);
            return;
        }

        super.onActivityResult(requestCode, resultCode, data);
        // Results arrive at the activity first and are passed on to the submit fragment in
        // R.id.content.
        getSupportFragmentManager().findFragmentById(R.id.content).onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public final void track(String labContainerName, String featureTag) {
        if (PatchProxy.isSupport(new Object[]{labContainerName, featureTag}, this,
                changeQuickRedirect, false, "e99daa845ec9b33a3bfda4781317065f", 4611686018427387904L,
                new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{labContainerName, featureTag}, this, changeQuickRedirect, false,
                    "e99daa845ec9b33a3bfda4781317065f", new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        // Calls that arrive before onCreate find no manager and do nothing.
        if (localActivityManager != null) {
            FlightCommonUtils.startStatusDetailActivity(this, localActivityManager, labContainerName, featureTag);
        }
    }


    /**
     * Input for createSubmitOrderIntent, which copies these fields one by one into route
     * parameters.
     */
    public static class SubmitOrderParams {

        public String title;

        public String departCity;

        public String arriveCity;

        public String departCode;

        public String arriveCode;

        public String date;

        public String slfId;

        public String fn;

        public String jumpMessage;

        /**
         * Sent as use_price_cache; as a boolean it defaults to false.
         */
        public boolean usePriceCache;

        public String shareFn;

        /**
         * An int, so it defaults to 0 when not set before it is sent as punctual_rate.
         */
        public int punctualRate;

        public String shareName;

        public String keySiteNumber;

        public String keySiteType;

        public String keyType;

        public String keyFlightTime;

        public String keyRealSiteNumber;

        public String keyLeadsUrl;

        public String keyEnss;

        public String keyIsSlf;

        public String keySegTime;

        public String keyFlightDepartTime;

        public String keyFlightArriveTime;

        public String keyOtaFilter;
    }

    /**
     * Serialized as a whole by Gson into roundTripInfo, and a few fields are also sent as separate
     * route parameters.
     */
    public static class RoundTripParams {

        public String tripName;

        public String tripType;

        public String departCityName;

        public String arriveCityName;

        public String departCityCode;

        public String arriveCityCode;

        public String departDate;

        public String backDate;

        public String goFn;

        public String backFn;

        public String cabinType;

        public String airline;

        /**
         * Passenger counts default to 0 and are carried only inside the JSON.
         */
        public int adultCount;

        public int childCount;
        public String source;

        public String sourceType;

        /**
         * Sent under KEY_FLIGHT_BOOKING_JUMP as well as inside the JSON.
         */
        public String bookingJump;

        /**
         * Starts at 2 on each new instance and is serialized with the other fields unless a caller
         * changes it.
         */
        public int tripMode = 2;
    }
}
