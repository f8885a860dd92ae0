/*
 * Hosts the express-delivery status screen. onCreate reads the launch URI, picks the URI to pass
 * as the fragment's "argsUri" argument, and installs a FlightDeliveryExpressFragment in
 * R.id.content. When the fromMessage query parameter equals "1", back handling goes to the
 * homepage instead of popping the activity. In that case onNewIntent also reloads the existing
 * fragment with the new orderID rather than creating another. onBackPressed runs through an
 * AspectJ join point built in the static initializer, whose advice clears the framework fragment
 * manager's saved-state flag before performBackPress decides where to go.
 */
package com.meituan.android.flight.business.order.delivery.express;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.meituan.android.flight.R;
import com.meituan.android.flight.business.homepage.HomepageIntents;
import com.meituan.android.flight.business.order.delivery.ReimburseCheckBlock;
import com.meituan.android.flight.base.FlightBaseActivity;
import com.meituan.android.trafficayers.common.utils.RouteBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.aspect.AspectHelper;

import java.lang.reflect.Field;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class FlightDeliveryExpressActivity extends FlightBaseActivity {
    public static ChangeQuickRedirect quickRedirect;
    private static JoinPoint.StaticPart onBackPressedJoinPoint = null;
    /**
     * True unless onCreate saw fromMessage=1; whenever it is false, performBackPress sends the
     * user to the homepage.
     */
    private boolean backToHome;

    public FlightDeliveryExpressActivity() {
        // Each PatchProxy.isSupport check in this file asks whether a redirect is registered for
        // the method; if so, the call goes to accessDispatch and the normal body is skipped.
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "16c6f06be479ea2bd94f4ee885df8403", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "16c6f06be479ea2bd94f4ee885df8403", new Class[0], Void.TYPE);
            return;
        }
        // Default is the normal back behaviour; only a message launch seen in onCreate turns this
        // off.
        this.backToHome = true;
    }

    /**
     * Builds a route intent for "flight/express_status" with orderID and fromMessage appended as
     * parameters. onCreate keeps only its data URI, so the fragment reads orderID from it the same
     * way as from an external launch.
     */
    public static Intent buildIntent(String orderId, String fromMessage) {
        if (PatchProxy.isSupport(new Object[]{orderId, fromMessage}, null, quickRedirect, true, "d0b63aaca3156eeaeb1c81df96252dbf", 4611686018427387904L, new Class[]{String.class, String.class}, Intent.class)) {
            return (Intent) PatchProxy.accessDispatch(new Object[]{orderId, fromMessage}, null, quickRedirect, true, "d0b63aaca3156eeaeb1c81df96252dbf", new Class[]{String.class, String.class}, Intent.class);
        }
        RouteBuilder.IntentBuilder intentBuilder = new RouteBuilder.IntentBuilder("flight/express_status");
        intentBuilder.appendParam("orderID", orderId);
        intentBuilder.appendParam("fromMessage", fromMessage);
        return intentBuilder.build();
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, quickRedirect, false, "fc630950bbc7c432b33f47fdd308765e", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, quickRedirect, false, "fc630950bbc7c432b33f47fdd308765e", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        setContentView(R.layout.trip_traffic_activity_base_fragment);
        setTitle("物流信息");
        setBackIcon(R.drawable.trip_traffic_ic_back_arrow);
        // Runs only on a fresh start: after a restore the fragment manager brings back the
        // existing fragment, and adding another here would duplicate it.
        if (bundle == null) {
            Bundle args = new Bundle();
            // Without an intent or data URI no fragment is added and the container stays empty.
            if (!(getIntent() == null || getIntent().getData() == null)) {
                String queryParameter = getIntent().getData().getQueryParameter("fromMessage");
                // A message launch rebuilds the URI from just orderID and fromMessage and turns
                // off backToHome. For example, fromMessage=1&orderID=42&x=y becomes a URI carrying
                // only orderID=42 and fromMessage=1. Any other launch passes the original URI
                // through unchanged.
                if ("1".equals(queryParameter)) {
                    this.backToHome = false;
                    args.putParcelable("argsUri", buildIntent(getIntent().getData().getQueryParameter("orderID"), queryParameter).getData());
                } else {
                    args.putParcelable("argsUri", getIntent().getData());
                }
                FlightDeliveryExpressFragment flightDeliveryExpressFragment = new FlightDeliveryExpressFragment();
                flightDeliveryExpressFragment.setArguments(args);
                // commitAllowingStateLoss lets the transaction run even after state has been
                // saved, at the cost of not being recorded in that saved state.
                getSupportFragmentManager().beginTransaction().replace(R.id.content, flightDeliveryExpressFragment).commitAllowingStateLoss();
            }
        }
    }

    // Resets the framework fragment manager's saved-state flag so back handling does not fail after state was saved.
    private static final void applyBackPressAdvice(FlightDeliveryExpressActivity $this, JoinPoint joinPoint, AspectHelper aspectHelper, ProceedingJoinPoint proceedingJoinPoint) {
        try {
            Field declaredField = Class.forName("android.app.FragmentManagerImpl").getDeclaredField("mStateSaved");
            declaredField.setAccessible(true);
            declaredField.set(((FragmentActivity) proceedingJoinPoint.getThis()).getFragmentManager(), Boolean.FALSE);
        } catch (Throwable th) {
        }
        Object[] args = proceedingJoinPoint.getArgs();
        $this.performBackPress(proceedingJoinPoint);
    }

    @Override
    public void onNewIntent(Intent intent) {
        if (PatchProxy.isSupport(new Object[]{intent}, this, quickRedirect, false, "61d9bf141afc8454c25dbaf1e9719d08", 4611686018427387904L, new Class[]{Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{intent}, this, quickRedirect, false, "61d9bf141afc8454c25dbaf1e9719d08", new Class[]{Intent.class}, Void.TYPE);
            return;
        }
        super.onNewIntent(intent);
        // Handles message launches only. The new orderID is written into the fragment's reimburse
        // request, which is created here if onActivityCreated has not made it yet, and reload
        // reruns the check. getIntent() is not replaced, so performBackPress still reads the
        // original launch URI.
        if (intent != null && intent.getData() != null && "1".equals(intent.getData().getQueryParameter("fromMessage"))) {
            Uri data = intent.getData();
            String queryParameter = data != null ? data.getQueryParameter("orderID") : null;
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content);
            if (fragment instanceof FlightDeliveryExpressFragment) {
                FlightDeliveryExpressFragment flightDeliveryExpressFragment = (FlightDeliveryExpressFragment) fragment;
                if (PatchProxy.isSupport(new Object[]{queryParameter}, flightDeliveryExpressFragment, FlightDeliveryExpressFragment.quickRedirect, false, "0e358bd36a41ac4d0107b68c5d43bc3f", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{queryParameter}, flightDeliveryExpressFragment, FlightDeliveryExpressFragment.quickRedirect, false, "0e358bd36a41ac4d0107b68c5d43bc3f", new Class[]{String.class}, Void.TYPE);
                    return;
                }
                if (flightDeliveryExpressFragment.reimburseRequest == null) {
                    flightDeliveryExpressFragment.reimburseRequest = new ReimburseCheckBlock(flightDeliveryExpressFragment.getContext(), "check_reimburse_request", flightDeliveryExpressFragment);
                }
                flightDeliveryExpressFragment.reimburseRequest.orderId = queryParameter;
                flightDeliveryExpressFragment.reload();
            }
        }
    }

    /**
     * Goes to the homepage when backToHome is false or the current launch URI has fromMessage=1;
     * otherwise uses the superclass back behaviour. For example, fromMessage=0 with backToHome
     * true pops the activity normally.
     */
    private void performBackPress(JoinPoint proceedingJoinPoint) {
        if (!this.backToHome) {
            goToHomepage();
        } else if (getIntent() == null || getIntent().getData() == null || !"1".equals(getIntent().getData().getQueryParameter("fromMessage"))) {
            super.onBackPressed();
        } else {
            goToHomepage();
        }
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "8546170dd9789f50661e030e99b55bbc", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "8546170dd9789f50661e030e99b55bbc", new Class[0], Void.TYPE);
            return;
        }
        // Wraps this call in the join point prepared by ajc$preClinit and runs the advice
        // directly; the advice then calls performBackPress.
        JoinPoint joinPoint = Factory.makeJP(onBackPressedJoinPoint, this, this);
        applyBackPressAdvice(this, joinPoint, AspectHelper.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    private void goToHomepage() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "27f4609bd792a7292b02b24f66f296c1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "27f4609bd792a7292b02b24f66f296c1", new Class[0], Void.TYPE);
            return;
        }
        try {
            // CLEAR_TOP drops activities above the homepage, and finish closes this one. Any
            // exception from building or starting the intent is swallowed before finish runs,
            // which leaves the user on this screen.
            Intent buildDefaultIntent = HomepageIntents.buildDefaultIntent(0, 1);
            buildDefaultIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(buildDefaultIntent);
            finish();
        } catch (Exception e) {
        }
    }

    static {
        if (PatchProxy.isSupport(new Object[0], null, quickRedirect, true, "d45e66e352125445098927619135def7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, quickRedirect, true, "d45e66e352125445098927619135def7", new Class[0], Void.TYPE);
        } else {
            // Prepares the static join point that onBackPressed passes to Factory.makeJP, so it
            // has to run before the first back press.
            ajc$preClinit();
        }
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("FlightDeliveryExpressActivity.java", FlightDeliveryExpressActivity.class);
        // Describes onBackPressed of this class to the aspect runtime as a public void
        // method-execution join point.
        onBackPressedJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onBackPressed", "com.meituan.android.flight.business.order.delivery.express.FlightDeliveryExpressActivity", "", "", "", "void"), 71);
    }
}
