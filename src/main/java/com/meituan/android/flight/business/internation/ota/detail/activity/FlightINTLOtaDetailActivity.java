/*
 * Hosts the international OTA flight detail screen. createIntent builds the launch intent with the
 * page type as a query parameter and with the flight info, OTA query map and tax flag as extras.
 * onCreate reads them back, chooses one-way or round trip from the page type, fills in the toolbar
 * cities and places FlightINTLOtaFragment in the content container. The back key is routed through
 * an AspectJ join point built once in the static initializer, whose advice resets a
 * fragment-manager state flag and then finishes the activity. Activity results are forwarded to
 * the fragment in the content container, and methods and several inner steps first let PatchProxy
 * take over, skipping that method or step when it does.
 */
package com.meituan.android.flight.business.internation.ota.detail.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.flight.R;
import com.meituan.android.flight.base.BaseToolbarActivity;
import com.meituan.android.flight.business.internation.ota.IntlOtaQueryMap;
import com.meituan.android.flight.business.internation.ota.detail.fragment.FlightINTLOtaFragment;
import com.meituan.android.flight.business.share.ShareManager;
import com.meituan.android.flight.common.utils.FlightLifecycleUtils;
import com.meituan.android.flight.model.bean.goback.GoBackFlightInfo;
import com.meituan.android.trafficayers.common.utils.IntentBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.aspect.BackPressedAspect;

import java.lang.reflect.Field;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class FlightINTLOtaDetailActivity extends BaseToolbarActivity {
    /**
     * Static join point for onBackPressed, filled in by createJoinPoints at class load;
     * onBackPressed uses it to build the runtime join point.
     */
    private static JoinPoint.StaticPart onBackPressedJoinPoint = null;
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Flight legs from the arg_page_data extra; the forward leg supplies the toolbar cities.
     */
    private GoBackFlightInfo goBackInfo;
    private IntlOtaQueryMap otaQuery;
    /**
     * Value of the type query parameter: 0 means one-way, 1 and 3 mean round trip, and anything
     * else finishes the activity.
     */
    private String pageType;
    /**
     * Tax flag read from the intent and passed through to the fragment.
     */
    private boolean taxIncluded;
    /**
     * True only for page type 1 or 3 with both legs present; it selects the round-trip toolbar
     * setup.
     */
    private boolean roundTrip;
    /**
     * Custom toolbar view holding the from_city, to_city and to_icon views that onCreate fills in.
     */
    private View toolbarLayout;

    @Override
    public void onBackPressed() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "9e8ceda9de27e91cd089afda0599b6db", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "9e8ceda9de27e91cd089afda0599b6db", new Class[0], Void.TYPE);
            return;
        }
        // Builds the runtime join point for this call and runs the advice with the aspect
        // instance; super.onBackPressed is not called on this path.
        JoinPoint joinPoint = Factory.makeJP(onBackPressedJoinPoint, this, this);
        onBackPressedAdvice(this, joinPoint, BackPressedAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    static {
        if (PatchProxy.isSupport(new Object[0], null, quickRedirect, true, "6fd41d3d3bf01d295abd2035d7568935", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, quickRedirect, true, "6fd41d3d3bf01d295abd2035d7568935", new Class[0], Void.TYPE);
        } else {
            // Runs once at class load, so the join point exists before any onBackPressed call uses
            // it.
            createJoinPoints();
        }
    }

    private static void createJoinPoints() {
        Factory factory = new Factory("FlightINTLOtaDetailActivity.java", FlightINTLOtaDetailActivity.class);
        // Describes the execution of this class's public, no-argument, void onBackPressed; the
        // modifier string 1 is the public flag.
        onBackPressedJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onBackPressed", "com.meituan.android.flight.business.internation.ota.detail.activity.FlightINTLOtaDetailActivity", "", "", "", "void"), 234);
    }

    private static final void finishActivity(FlightINTLOtaDetailActivity flightINTLOtaDetailActivity, JoinPoint joinPoint) {
        flightINTLOtaDetailActivity.finish();
    }

    /**
     * Clears the mStateSaved field on the framework fragment manager by reflection, ignoring any
     * Throwable from the lookup or the write, and then finishes the activity.
     */
    private static final void onBackPressedAdvice(FlightINTLOtaDetailActivity flightINTLOtaDetailActivity, JoinPoint joinPoint, BackPressedAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // Resets FragmentManagerImpl.mStateSaved before finishing.
        try {
            Field declaredField = Class.forName("android.app.FragmentManagerImpl").getDeclaredField("mStateSaved");
            declaredField.setAccessible(true);
            declaredField.set(((FragmentActivity) proceedingJoinPoint.getThis()).getFragmentManager(), false);
        } catch (Throwable ignored) {
        }
        proceedingJoinPoint.getArgs();
        finishActivity(flightINTLOtaDetailActivity, proceedingJoinPoint);
    }

    public FlightINTLOtaDetailActivity() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "5433a3b64eedfad04d46d30e03bc19a9", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "5433a3b64eedfad04d46d30e03bc19a9", new Class[0], Void.TYPE);
            return;
        }
        // Both flags start false; onCreate later sets roundTrip and reads taxIncluded from the
        // intent.
        this.taxIncluded = false;
        this.roundTrip = false;
    }

    /**
     * Returns null when the flight info or its forward leg is missing, so callers must check
     * before starting the activity. The map is wrapped in IntlOtaQueryMap, which onCreate reads
     * back with getSerializableExtra under the same key.
     */
    public static Intent createIntent(GoBackFlightInfo goBackFlightInfo, Map<String, String> map, String type, boolean withTax) {
        // withTax is boxed as a Byte of 1 or 0 for the PatchProxy argument array.
        if (PatchProxy.isSupport(new Object[]{goBackFlightInfo, map, type, new Byte(withTax ? (byte) 1 : (byte) 0)}, null, quickRedirect, true, "a3af50fd8b9147032b849172bc81c2eb", 4611686018427387904L, new Class[]{GoBackFlightInfo.class, Map.class, String.class, Boolean.TYPE}, Intent.class)) {
            return (Intent) PatchProxy.accessDispatch(new Object[]{goBackFlightInfo, map, type, new Byte(withTax ? (byte) 1 : (byte) 0)}, null, quickRedirect, true, "a3af50fd8b9147032b849172bc81c2eb", new Class[]{GoBackFlightInfo.class, Map.class, String.class, Boolean.TYPE}, Intent.class);
        } else if (goBackFlightInfo == null || goBackFlightInfo.getForward() == null) {
            return null;
        } else {
            IntlOtaQueryMap intlOtaQueryMap = new IntlOtaQueryMap();
            intlOtaQueryMap.setMap(map);
            IntentBuilder intentBuilder = new IntentBuilder("flight/internation_ota_detail");
            intentBuilder.appendQueryParameter("type", type);
            Intent intent = intentBuilder.build();
            intent.putExtra("arg_page_data", goBackFlightInfo);
            intent.putExtra("FLIGHT_INTL_OTA_QUERY_KEY", intlOtaQueryMap);
            intent.putExtra("FLIGHT_INTL_OTA_TAX", withTax);
            // enter_time records when the intent was built, in epoch milliseconds.
            intent.putExtra("enter_time", System.currentTimeMillis());
            return intent;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, quickRedirect, false, "2b676ca2479f093c27e9520f803298f5", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, quickRedirect, false, "2b676ca2479f093c27e9520f803298f5", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // Without intent data there is no type parameter to read, so the activity finishes here
        // and skips the rest of setup, including super.onCreate.
        if (getIntent() == null || getIntent().getData() == null) {
            finish();
        } else {
            this.pageType = getIntent().getData().getQueryParameter("type");
            this.goBackInfo = (GoBackFlightInfo) getIntent().getSerializableExtra("arg_page_data");
            this.otaQuery = (IntlOtaQueryMap) getIntent().getSerializableExtra("FLIGHT_INTL_OTA_QUERY_KEY");
            this.taxIncluded = getIntent().getBooleanExtra("FLIGHT_INTL_OTA_TAX", false);
            if (PatchProxy.isSupport(new Object[]{this.pageType}, this, quickRedirect, false, "ad60717c367d00f14411884b7daba8b1", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{this.pageType}, this, quickRedirect, false, "ad60717c367d00f14411884b7daba8b1", new Class[]{String.class}, Void.TYPE);
            } else if (this.otaQuery == null || this.goBackInfo == null || TextUtils.isEmpty(this.pageType)) {
                finish();
            } else if ("0".equals(this.pageType) && this.goBackInfo.getForward() != null) {
                this.roundTrip = false;
            } else if (("1".equals(this.pageType) || "3".equals(this.pageType)) && this.goBackInfo.getForward() != null && this.goBackInfo.getBackward() != null) {
                this.roundTrip = true;
            } else {
                // finish() here does not end onCreate: the layout and fragment are still set up
                // below, with roundTrip left false.
                finish();
            }
            super.onCreate(bundle);
            setContentView(R.layout.trip_traffic_activity_base_fragment);
            toolbarLayout = getToolbarCustomView();
            if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "09976a95f8bf7aae66c47b82b76ee6bb", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "09976a95f8bf7aae66c47b82b76ee6bb", new Class[0], Void.TYPE);
            } else if (this.roundTrip) {
                // A dispatch of the round-trip step returns from onCreate, so showFragment is not
                // reached on that path.
                if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "dab854631193e85af0379f49aec34a15", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "dab854631193e85af0379f49aec34a15", new Class[0], Void.TYPE);
                    return;
                }
                setBackIcon(R.drawable.trip_traffic_ic_back_arrow);
                // Round trip swaps in the go-back arrow icon, but both toolbar cities still come
                // from the forward leg's depart and arrive values.
                if (!(this.goBackInfo == null || this.goBackInfo.getForward() == null || this.goBackInfo.getBackward() == null)) {
                    ((ImageView) toolbarLayout.findViewById(R.id.to_icon)).setImageResource(R.drawable.trip_flight_ic_goback_arrow);
                    TextView fromCityView = (TextView) toolbarLayout.findViewById(R.id.from_city);
                    TextView toCityView = (TextView) toolbarLayout.findViewById(R.id.to_city);
                    fromCityView.setText(this.goBackInfo.getForward().getDepart());
                    toCityView.setText(this.goBackInfo.getForward().getArrive());
                }
                showFragment();
            } else if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "855ddf9dc4cf1b78ebeec213fbcedc20", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "855ddf9dc4cf1b78ebeec213fbcedc20", new Class[0], Void.TYPE);
            } else {
                setBackIcon(R.drawable.trip_traffic_ic_back_arrow);
                // One-way shows the forward leg's cities and keeps the default icon.
                if (!(this.goBackInfo == null || this.goBackInfo.getForward() == null)) {
                    TextView fromCityView = (TextView) toolbarLayout.findViewById(R.id.from_city);
                    TextView toCityView = (TextView) toolbarLayout.findViewById(R.id.to_city);
                    fromCityView.setText(this.goBackInfo.getForward().getDepart());
                    toCityView.setText(this.goBackInfo.getForward().getArrive());
                }
                showFragment();
            }
        }
    }

    private void showFragment() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "9562884c30a05b5031c1b48093af8103", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "9562884c30a05b5031c1b48093af8103", new Class[0], Void.TYPE);
            return;
        }
        // Replaces whatever is in the content container with a fragment built from the intent
        // data; commitAllowingStateLoss lets the commit go through after state has been saved,
        // though it can then be lost if the activity restores its state.
        getSupportFragmentManager().beginTransaction().replace(R.id.content, FlightINTLOtaFragment.newInstance(this.otaQuery, this.goBackInfo, this.pageType, this.taxIncluded)).commitAllowingStateLoss();
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "f492b8796dd90937d942d0f4d0a27b5f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "f492b8796dd90937d942d0f4d0a27b5f", new Class[0], Void.TYPE);
        } else {
            // The page background is set after the fragment transaction has been queued.
            setPageBackground(R.drawable.trip_flight_info_list_background);
        }
    }

    public final int getToolbarLayoutId() {
        return R.layout.trip_flight_toolbar_go_back_title;
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "a32ebf2be6ea45bff5e32c32a5f489a8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "a32ebf2be6ea45bff5e32c32a5f489a8", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        // Releases this activity from the shared ShareManager after the base teardown has run.
        ShareManager.getInstance().release(this);
    }

    @Override
    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "722dd8e6152fcdd783d99f5dce0353a9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "722dd8e6152fcdd783d99f5dce0353a9", new Class[0], Void.TYPE);
            return;
        }
        super.onPause();
        // Calls FlightLifecycleUtils.onPause after the base pause has run.
        FlightLifecycleUtils.onPause();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), intent}, this, quickRedirect, false, "5b7fcef00dbecc954ed9caf9e807cebf", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), intent}, this, quickRedirect, false, "5b7fcef00dbecc954ed9caf9e807cebf", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, intent);
        // Passes every result on to the fragment currently in the content container, which is the
        // one placed there by showFragment.
        getSupportFragmentManager().findFragmentById(R.id.content).onActivityResult(requestCode, resultCode, intent);
    }
}
