/*
 * Shows the detail page for a chosen outbound and return flight pair. createDetailIntent packs
 * both OtaFlightInfo objects, the city codes, the flight numbers and a product type into a routed
 * Intent, and starts prefetching the page's cells. onCreate reads these back into fields, fills
 * the two-city toolbar and hands the same values to FlightGoBackOtaDetailFragment in R.id.content.
 * The share menu item calls shareTicket, which builds round-trip share data from the stored
 * flights, and onDestroy releases the share manager. Back presses pass through an advice that
 * resets the framework fragment manager's saved-state flag, then report result 200 and finish.
 */
package com.meituan.android.flight.business.ota.goback;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.flight.R;
import com.meituan.android.flight.base.FlightBaseActivity;
import com.meituan.android.flight.business.share.ShareManager;
import com.meituan.android.flight.common.utils.ErrorMessageUtils;
import com.meituan.android.flight.model.bean.FlightShareData;
import com.meituan.android.flight.model.bean.ota.OtaFlightInfo;
import com.meituan.android.trafficayers.common.utils.RouteBuilder;
import com.meituan.android.trafficayers.utils.PageJumpUtils;
import com.meituan.android.trafficayers.utils.ActivityUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.aspect.AspectHelper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class FlightGoBackOtaDetailActivity extends FlightBaseActivity {

    /**
     * Static join point describing the execution of onBackPressed. ajc$preClinit fills it in the
     * static initializer, and each onBackPressed call reuses it to build its runtime JoinPoint.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    /**
     * Checked at the top of most methods here. When PatchProxy.isSupport accepts it,
     * PatchProxy.accessDispatch handles the call and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The flight fields are filled only in onCreate, from the launch Intent. Keeping them in
     * fields lets the toolbar, the fragment and shareTicket all read the same values.
     */
    private OtaFlightInfo backFlight;
    private String backFn;
    private String arriveCityCode;
    private String departCityCode;
    private String goFn;
    private OtaFlightInfo goFlight;

    static {
        // Unless a redirect takes over, the join point is prepared here, before any instance
        // exists, so it is ready for the first back press.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "a5d30d6bfdfbd7a43b0845949b642330", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "a5d30d6bfdfbd7a43b0845949b642330", new Class[0], Void.TYPE);
        } else {
            ajc$preClinit();
        }
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("FlightGoBackOtaDetailActivity.java", FlightGoBackOtaDetailActivity.class);
        // Builds the signature of onBackPressed: modifier string "1" marks it public, with no
        // parameters and a void return.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onBackPressed", "com.meituan.android.flight.business.ota.goback.FlightGoBackOtaDetailActivity", "", "", "", "void"), 200);
    }

    public FlightGoBackOtaDetailActivity() {
        // The constructor only consults the redirect and sets no state. All fields stay null until
        // onCreate reads the Intent.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "60d9de4efc1d64ffcd545245e487ccaf", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "60d9de4efc1d64ffcd545245e487ccaf", new Class[0], Void.TYPE);
        }
    }

    /**
     * Static and takes the activity as a parameter so the menu listener can call it. It does
     * nothing unless both flights are set, so a tap is a no-op when onCreate finished early
     * without extras.
     */
    public static void shareTicket(FlightGoBackOtaDetailActivity activity) {
        if (PatchProxy.isSupport(new Object[0], activity, changeQuickRedirect, false, "426dfa215e3531a115103e227ea15a50", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], activity, changeQuickRedirect, false, "426dfa215e3531a115103e227ea15a50", new Class[0], Void.TYPE);
        } else if (activity.goFlight != null && activity.backFlight != null) {
            // Both dates are divided by 1000 using long integer division, then turned into
            // strings. For example, 86400500 becomes "86400". The depart and arrive names come
            // from the outbound flight only.
            FlightShareData shareData = new FlightShareData(ShareManager.PageType.ROUND_OTA_LIST, activity.departCityCode, activity.goFlight.getDepart(), activity.arriveCityCode, activity.goFlight.getArrive(), String.valueOf(activity.goFlight.getDate() / 1000), String.valueOf(activity.backFlight.getDate() / 1000));
            // Times and plane types are copied for each leg separately, but only the outbound
            // flight number is set here.
            shareData.farFn = activity.goFlight.getFn();
            shareData.farDepTime = activity.goFlight.getDepartTime();
            shareData.farArrTime = activity.goFlight.getArriveTime();
            shareData.backDepTime = activity.backFlight.getDepartTime();
            shareData.backArrTime = activity.backFlight.getArriveTime();
            shareData.farPlaneType = activity.goFlight.getPlaneTypeInfo();
            shareData.backPlaneType = activity.backFlight.getPlaneTypeInfo();
            ShareManager.getInstance().share(activity, shareData, null);
        }
    }

    /**
     * Both flight infos must be non-null, because getFn is called on each below. The context is
     * used only for the prefetch; building the Intent does not need it.
     */
    public static Intent createDetailIntent(Context context, OtaFlightInfo goFlightInfo, OtaFlightInfo backFlightInfo, String departCityCode2, String arriveCityCode2, String goBack) {
        if (PatchProxy.isSupport(new Object[]{context, goFlightInfo, backFlightInfo, departCityCode2, arriveCityCode2, goBack}, null, changeQuickRedirect, true, "615c1994d16ba205a9422427b4a99dad", 4611686018427387904L, new Class[]{Context.class, OtaFlightInfo.class, OtaFlightInfo.class, String.class, String.class, String.class}, Intent.class)) {
            return (Intent) PatchProxy.accessDispatch(new Object[]{context, goFlightInfo, backFlightInfo, departCityCode2, arriveCityCode2, goBack}, null, changeQuickRedirect, true, "615c1994d16ba205a9422427b4a99dad", new Class[]{Context.class, OtaFlightInfo.class, OtaFlightInfo.class, String.class, String.class, String.class}, Intent.class);
        }
        Intent intent = new RouteBuilder.IntentBuilder("flight/goback/flight_detail_abtest").build();
        intent.putExtra("key_go_flight", goFlightInfo);
        intent.putExtra("key_back_flight", backFlightInfo);
        // The goBack argument travels under key_prodect_type, and onCreate passes it on to the
        // fragment. The "goBack" key, by contrast, always holds the literal string.
        intent.putExtra("key_prodect_type", goBack);
        intent.putExtra("ota", "");
        intent.putExtra("depart_city_code", departCityCode2);
        intent.putExtra("arrive_city_code", arriveCityCode2);
        intent.putExtra("goBack", "goBack");
        // The flight numbers are stored as separate string extras. onCreate reads them back for
        // the fragment without unpacking the flight objects.
        intent.putExtra("back_fn", backFlightInfo.getFn());
        intent.putExtra("go_fn", goFlightInfo.getFn());
        // Starts prefetching the InfoCell and ListCell parts of OTADetailPage while the Intent is
        // still being built, before the activity launches.
        List<String> cellNames = new ArrayList<>();
        cellNames.add("InfoCell");
        cellNames.add("ListCell");
        PageJumpUtils.prefetch("flight", context, "OTADetailPage", cellNames);
        return intent;
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0c43f726d6cf894a91f9b95ee97abac1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0c43f726d6cf894a91f9b95ee97abac1", new Class[0], Void.TYPE);
            return;
        }
        // Passes this as both the executing object and the target. The advice reads it back
        // through getThis.
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
        onBackPressed_aroundBody1$advice(this, point, AspectHelper.aspectOf(), (ProceedingJoinPoint) point);
    }

    private static final void onBackPressed_aroundBody0(FlightGoBackOtaDetailActivity flightGoBackOtaDetailActivity, JoinPoint joinPoint) {
        // The caller gets result code 200, which is neither RESULT_OK (-1) nor RESULT_CANCELED
        // (0). A caller must check for 200 explicitly to detect a back press.
        flightGoBackOtaDetailActivity.setResult(200);
        flightGoBackOtaDetailActivity.finish();
    }

    // Clears the fragment manager's saved-state flag before running the original back handling
    private static final void onBackPressed_aroundBody1$advice(FlightGoBackOtaDetailActivity flightGoBackOtaDetailActivity, JoinPoint joinPoint, AspectHelper aspectHelper, ProceedingJoinPoint proceedingJoinPoint) {
        try {
            // This reaches the framework fragment manager returned by getFragmentManager, not the
            // support manager that holds the detail fragment. Any Throwable here, such as a
            // missing class or field, is swallowed, so the back handling below still runs.
            Class clazz = Class.forName("android.app.FragmentManagerImpl");
            Field f = clazz.getDeclaredField("mStateSaved");
            f.setAccessible(true);
            f.set(((FragmentActivity) proceedingJoinPoint.getThis()).getFragmentManager(), false);
        } catch (Throwable th) {
        }
        proceedingJoinPoint.getArgs();
        onBackPressed_aroundBody0(flightGoBackOtaDetailActivity, proceedingJoinPoint);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "a3151106047e3e75f8a306546586f86a", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "a3151106047e3e75f8a306546586f86a", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // super.onCreate runs before setContentView and before any toolbar lookup, so base setup
        // happens first.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.trip_traffic_activity_base_fragment);
        // Without an Intent or a key_go_flight extra, the activity finishes and no fragment is
        // added. The background and ActivityUtils.setup calls after this branch still run in that
        // case.
        if (getIntent() == null || !getIntent().hasExtra("key_go_flight")) {
            finish();
        } else {
            this.goFlight = (OtaFlightInfo) getIntent().getSerializableExtra("key_go_flight");
            this.backFlight = (OtaFlightInfo) getIntent().getSerializableExtra("key_back_flight");
            this.departCityCode = getIntent().getStringExtra("depart_city_code");
            this.arriveCityCode = getIntent().getStringExtra("arrive_city_code");
            // Held only in a local variable, because the fragment is its only consumer.
            String goBack = getIntent().getStringExtra("key_prodect_type");
            this.goFn = getIntent().getStringExtra("go_fn");
            this.backFn = getIntent().getStringExtra("back_fn");
            // Hands the Intent's data URI to ErrorMessageUtils before the toolbar and fragment are
            // set up.
            ErrorMessageUtils.handleData(getIntent().getData());
            // A second redirect check that covers only the toolbar setup. If it dispatches, the
            // fragment is still added below.
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cd6d2c85aae4d51849f2a7e279d2621b", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cd6d2c85aae4d51849f2a7e279d2621b", new Class[0], Void.TYPE);
            } else {
                setBackIcon(R.drawable.trip_traffic_ic_back_arrow);
                ((ImageView) getToolbarCustomView().findViewById(R.id.to_icon)).setImageResource(R.drawable.trip_flight_title_goback_arrow_drawable);
                TextView departCity = (TextView) getToolbarCustomView().findViewById(R.id.from_city);
                TextView arriveCity = (TextView) getToolbarCustomView().findViewById(R.id.to_city);
                // The toolbar always shows the outbound flight's depart and arrive cities, joined
                // by the round-trip arrow icon set above.
                departCity.setText(this.goFlight.getDepart());
                arriveCity.setText(this.goFlight.getArrive());
            }
            // replace keeps a single fragment in R.id.content. commitAllowingStateLoss lets the
            // commit go through even if state was already saved, instead of throwing.
            getSupportFragmentManager().beginTransaction().replace(R.id.content, FlightGoBackOtaDetailFragment.newInstance(this.goFlight, this.backFlight, this.departCityCode, this.arriveCityCode, goBack, this.goFn, this.backFn)).commitAllowingStateLoss();
        }
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a3f11da478444a9434c8f71d04d1a589", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a3f11da478444a9434c8f71d04d1a589", new Class[0], Void.TYPE);
        } else {
            // Runs on both the normal and the early-finish path.
            setPageBackground(R.drawable.trip_flight_info_list_background);
        }
        ActivityUtils.setup(this);
    }

    @Override // android.support.v4.app.FragmentActivity
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5192b5120ce91ea94a13ad841187b02c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5192b5120ce91ea94a13ad841187b02c", new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        // Passes the class rather than the instance to ActivityUtils.markResumed.
        ActivityUtils.markResumed(FlightGoBackOtaDetailActivity.class);
    }

    /**
     * Supplies the toolbar layout. onCreate looks up from_city, to_city and to_icon through
     * getToolbarCustomView. Being final, subclasses cannot change it.
     */
    public final int getToolbarLayoutId() {
        return R.layout.trip_flight_toolbar_go_back_title;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (PatchProxy.isSupport(new Object[]{menu}, this, changeQuickRedirect, false, "ab05773728f80751fcb89809ae6c376b", 4611686018427387904L, new Class[]{Menu.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{menu}, this, changeQuickRedirect, false, "ab05773728f80751fcb89809ae6c376b", new Class[]{Menu.class}, Boolean.TYPE)).booleanValue();
        }
        getMenuInflater().inflate(R.menu.trip_flight_menu_share, menu);
        // Explicitly makes the share item visible after inflating the menu resource.
        menu.findItem(R.id.share).setVisible(true);
        menu.findItem(R.id.share).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final boolean onMenuItemClick(MenuItem menuItem) {
                if (PatchProxy.isSupport(new Object[]{menuItem}, this, changeQuickRedirect, false, "d441a593f8b15372ccae9c075ec7849d", 4611686018427387904L, new Class[]{MenuItem.class}, Boolean.TYPE)) {
                    return ((Boolean) PatchProxy.accessDispatch(new Object[]{menuItem}, this, changeQuickRedirect, false, "d441a593f8b15372ccae9c075ec7849d", new Class[]{MenuItem.class}, Boolean.TYPE)).booleanValue();
                }
                // Delegates to the static shareTicket with the outer activity. It returns true so
                // the click counts as handled.
                FlightGoBackOtaDetailActivity.shareTicket(FlightGoBackOtaDetailActivity.this);
                return true;
            }
        });
        // The menu is fully built before this call, and the base class's return value decides
        // whether the menu is shown.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9ad9dcbea336ac421b24dfb1e4ec912d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9ad9dcbea336ac421b24dfb1e4ec912d", new Class[0], Void.TYPE);
            return;
        }
        // Releases this activity from the share manager singleton before the base teardown, so the
        // manager drops this activity when the page is destroyed.
        ShareManager.getInstance().release(this);
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "8b4ef284772b0e41ac0b2bfca9b62220", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "8b4ef284772b0e41ac0b2bfca9b62220", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the fragment in R.id.content, which is the one onCreate added,
        // after the base class has handled it.
        getSupportFragmentManager().findFragmentById(R.id.content).onActivityResult(requestCode, resultCode, data);
    }
}
