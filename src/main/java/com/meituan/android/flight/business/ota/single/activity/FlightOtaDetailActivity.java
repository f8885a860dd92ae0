/*
 * Hosts the OTA flight detail screen. A caller builds the launch Intent with createIntent, which
 * stores the serializable page data and the flight codes as extras. onCreate reads that data back
 * and places the detail fragment into R.id.content. The remaining lifecycle methods do page
 * bookkeeping: they clear PageHistory on pause and release ShareManager on destroy. A back press
 * first resets the framework fragment manager's saved-state flag through reflection, then returns
 * result 200 and finishes.
 */
package com.meituan.android.flight.business.ota.single.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Menu;

import com.meituan.android.flight.R;
import com.meituan.android.flight.base.FlightBaseActivity;
import com.meituan.android.flight.business.ota.single.fragment.FlightOtaDetailFragmentRipper;
import com.meituan.android.flight.business.share.ShareManager;
import com.meituan.android.flight.common.utils.ErrorMessageUtils;
import com.meituan.android.flight.common.utils.PageHistory;
import com.meituan.android.flight.model.bean.ota.OtaDetailPageData;
import com.meituan.android.trafficayers.utils.ActivityUtils;
import com.meituan.android.trafficayers.utils.AnalyticsUtils;
import com.meituan.android.trafficayers.utils.PageJumpUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.aspect.AspectHelper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class FlightOtaDetailActivity extends FlightBaseActivity {
    /**
     * Static join-point descriptor for onBackPressed. ajc$preClinit fills it during class
     * initialisation and onBackPressed reads it, so it stays null if a patch takes over the static
     * block.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Page data read from the launch Intent in onCreate; stays null when the extra is missing or
     * holds null.
     */
    private OtaDetailPageData pageData;

    public FlightOtaDetailActivity() {
        // This guard recurs through the class: when PatchProxy.isSupport reports a redirect for
        // the member, the call goes to PatchProxy.accessDispatch and the local body does not run.
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "1befc9b7a525e2e617ffc24c89cc33ab", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "1befc9b7a525e2e617ffc24c89cc33ab", new Class[0], Void.TYPE);
        }
    }

    /**
     * Builds the route Intent for the detail page, or returns null when the page data has no
     * flight info, so callers must handle null. Besides the page data it stores the depart and
     * arrive codes and flight number of the outbound leg, an empty return flight number and the
     * creation time in milliseconds.
     */
    public static Intent createIntent(Context context, OtaDetailPageData otaDetailPageData) {
        if (PatchProxy.isSupport(new Object[]{context, otaDetailPageData}, null, quickRedirect, true, "2be43b5773716b9c972cecd50341bde7", 4611686018427387904L, new Class[]{Context.class, OtaDetailPageData.class}, Intent.class)) {
            return (Intent) PatchProxy.accessDispatch(new Object[]{context, otaDetailPageData}, null, quickRedirect, true, "2be43b5773716b9c972cecd50341bde7", new Class[]{Context.class, OtaDetailPageData.class}, Intent.class);
        } else if (otaDetailPageData.getFlightInfo() == null) {
            return null;
        } else {
            Intent intent = new com.meituan.android.trafficayers.common.utils.RouteBuilder.IntentBuilder("flight/flight_detail_abtest").build();
            intent.putExtra("arg_page_data", otaDetailPageData);
            intent.putExtra("goBack", "go");
            intent.putExtra("depart_city_code", otaDetailPageData.getFlightInfo().getDepart());
            intent.putExtra("arrive_city_code", otaDetailPageData.getFlightInfo().getArrive());
            intent.putExtra("go_fn", otaDetailPageData.getFlightInfo().getFn());
            intent.putExtra("back_fn", "");
            intent.putExtra("enter_time", System.currentTimeMillis());
            // Registers the jump under OTADetailPage with the cells InfoCell and ListCell;
            // FlightInfoViewBlock.createView binds its view as the InfoCell of that same page.
            List arrayList = new ArrayList();
            arrayList.add("InfoCell");
            arrayList.add("ListCell");
            PageJumpUtils.onPageJump("flight", context, "OTADetailPage", arrayList);
            return intent;
        }
    }

    /**
     * Runs around the back-press body. It sets mStateSaved to false on the framework
     * FragmentManagerImpl through reflection and swallows any failure, such as a missing class or
     * field or denied access. It then always runs onBackPressed_aroundBody0.
     */
    private static final void onBackPressed_aroundBody1$advice(FlightOtaDetailActivity flightOtaDetailActivity, JoinPoint joinPoint, AspectHelper aspectHelper, ProceedingJoinPoint proceedingJoinPoint) {
        try {
            Field declaredField = Class.forName("android.app.FragmentManagerImpl").getDeclaredField("mStateSaved");
            declaredField.setAccessible(true);
            declaredField.set(((FragmentActivity) proceedingJoinPoint.getThis()).getFragmentManager(), Boolean.valueOf(false));
        } catch (Throwable ignored) {
        }
        proceedingJoinPoint.getArgs();
        onBackPressed_aroundBody0(flightOtaDetailActivity, proceedingJoinPoint);
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, quickRedirect, false, "19ff0821926ecf07e40ceaf731eeea1a", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, quickRedirect, false, "19ff0821926ecf07e40ceaf731eeea1a", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        setContentView(R.layout.trip_flight_activity_ota_detail_abtest);
        findViewById(R.id.flight_activity_sv).setBackgroundColor(getResources().getColor(R.color.transparent));
        // Without the page-data extra there is nothing to show, so the activity finishes;
        // ActivityUtils.onActivityCreated below is still called in either case.
        if (getIntent() == null || !getIntent().hasExtra("arg_page_data")) {
            finish();
        } else {
            this.pageData = (OtaDetailPageData) getIntent().getSerializableExtra("arg_page_data");
            // An extra that is present but null skips the fragment and the background, yet still
            // reaches handleUri.
            if (this.pageData != null) {
                FlightOtaDetailFragmentRipper newInstance = FlightOtaDetailFragmentRipper.newInstance(this.pageData);
                // commitAllowingStateLoss lets the transaction commit even after state has been
                // saved, at the cost of losing it on a later restore.
                getSupportFragmentManager().beginTransaction().replace(R.id.content, newInstance).commitAllowingStateLoss();
                if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "7588fb89feffddaec452257f0b5d7ccf", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "7588fb89feffddaec452257f0b5d7ccf", new Class[0], Void.TYPE);
                } else {
                    setPageBackground(R.drawable.trip_flight_info_list_background);
                }
            }
            ErrorMessageUtils.handleUri(getIntent().getData());
        }
        ActivityUtils.onActivityCreated(this);
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "1abae84efbb639ab552a7dbcf0ebd2bb", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "1abae84efbb639ab552a7dbcf0ebd2bb", new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        // Reported by class rather than by instance.
        ActivityUtils.onActivityResumed(FlightOtaDetailActivity.class);
    }

    public final int getLayoutId() {
        return R.layout.trip_flight_toolbar_go_back_title;
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "544e46ac7242ceac855d842b91d30d70", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "544e46ac7242ceac855d842b91d30d70", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        // Releases this activity from the ShareManager singleton once the activity is destroyed.
        ShareManager.getInstance().release(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without adding items or calling super, so neither this activity nor its
        // superclass puts items in the menu.
        return true;
    }

    @Override
    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "ffb1d80bc5c8c4d4e32260b92c2e9a1f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "ffb1d80bc5c8c4d4e32260b92c2e9a1f", new Class[0], Void.TYPE);
            return;
        }
        super.onPause();
        // Clears PageHistory every time the screen leaves the foreground, including when another
        // screen opens on top of it.
        PageHistory.clear();
    }

    static {
        if (PatchProxy.isSupport(new Object[0], null, quickRedirect, true, "1683059f65e1a4ed190016c453cc18cc", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, quickRedirect, true, "1683059f65e1a4ed190016c453cc18cc", new Class[0], Void.TYPE);
        } else {
            ajc$preClinit();
        }
    }

    /**
     * Builds the descriptor for the onBackPressed join point; onBackPressed needs it through
     * ajc$tjp_0, so this must run during class initialisation.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("FlightOtaDetailActivity.java", FlightOtaDetailActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onBackPressed", "com.meituan.android.flight.business.ota.single.activity.FlightOtaDetailActivity", "", "", "", "void"), 168);
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "6b211a65c626f99b36ac3bd4669995e3", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "6b211a65c626f99b36ac3bd4669995e3", new Class[0], Void.TYPE);
            return;
        }
        // Wraps this call in a join point and hands it to the advice method, which resets the
        // fragment manager before the real body runs.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
        onBackPressed_aroundBody1$advice(this, joinPoint, AspectHelper.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    /**
     * Back-press body: result 200 is set before finish so the caller receives it, then the back
     * click is tracked.
     */
    private static final void onBackPressed_aroundBody0(FlightOtaDetailActivity flightOtaDetailActivity, JoinPoint joinPoint) {
        flightOtaDetailActivity.setResult(200);
        flightOtaDetailActivity.finish();
        AnalyticsUtils.trackEvent("0102100754", "航班详情页-机票", "点击返回");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), intent}, this, quickRedirect, false, "2f76f9aa02be749a87a668bef505a1c6", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), intent}, this, quickRedirect, false, "2f76f9aa02be749a87a668bef505a1c6", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, intent);
        // Forwards every result to the fragment that onCreate placed in R.id.content.
        getSupportFragmentManager().findFragmentById(R.id.content).onActivityResult(requestCode, resultCode, intent);
    }
}
