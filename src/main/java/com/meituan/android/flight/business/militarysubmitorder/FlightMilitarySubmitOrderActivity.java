/*
 * Hosts the military submit-order screen. onCreate inflates a base layout and places a
 * FlightMilitarySubmitOrderFragment into R.id.content, passing it the launching intent's data URI
 * under "arg_uri". Activity results go on to that same fragment. Each back press first clears the
 * framework fragment manager's saved-state flag by reflection, then sets result 201 and runs the
 * normal back handling. The constructor and the lifecycle overrides first ask PatchProxy whether a
 * patch covers them; if so, the patch handles the call in place of the body.
 */
package com.meituan.android.flight.business.militarysubmitorder;

import android.app.FragmentManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.meituan.android.flight.R;
import com.meituan.android.flight.base.FlightBaseActivity;
import com.meituan.android.trafficayers.utils.ActivityUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.aspect.AspectHelper;

import java.lang.reflect.Field;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class FlightMilitarySubmitOrderActivity extends FlightBaseActivity {

    /**
     * Static description of onBackPressed. preClinit builds it once during class initialisation,
     * and every back press reuses it to make a JoinPoint. It stays null if the static block takes
     * the patched branch.
     */
    private static JoinPoint.StaticPart onBackPressedJoinPoint = null;

    public FlightMilitarySubmitOrderActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ec153309246389e10bdf0f7720a9d400", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ec153309246389e10bdf0f7720a9d400", new Class[0], Void.TYPE);
        }
    }

    /**
     * Shared static patch hook passed to every PatchProxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        // Unless a patch takes over class initialisation, the onBackPressed join point exists
        // before any instance can receive a back press.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "995bb748848e966e34246dec1324ef92", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "995bb748848e966e34246dec1324ef92", new Class[0], Void.TYPE);
        } else {
            preClinit();
        }
    }

    private static void preClinit() {
        Factory factory = new Factory("FlightMilitarySubmitOrderActivity.java", FlightMilitarySubmitOrderActivity.class);
        // Describes the public, parameterless, void onBackPressed of this class; the trailing
        // number is passed through as given.
        onBackPressedJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onBackPressed", "com.meituan.android.flight.business.militarysubmitorder.FlightMilitarySubmitOrderActivity", "", "", "", "void"), 39);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "89cd4cca1c1685f3b3316c6066948a0b", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "89cd4cca1c1685f3b3316c6066948a0b", new Class[]{Bundle.class}, Void.TYPE);
            // Returning here skips everything below, super.onCreate and the fragment transaction
            // included, so the patch replaces the whole method.
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.trip_traffic_activity_base_fragment);
        final FlightMilitarySubmitOrderFragment fragment = new FlightMilitarySubmitOrderFragment();
        Bundle arguments = new Bundle();
        // getData() is null when the activity was started without a URI; the fragment then
        // receives null under "arg_uri".
        arguments.putParcelable("arg_uri", getIntent().getData());
        fragment.setArguments(arguments);
        // replace drops whatever fragment the superclass restored into R.id.content, so a
        // recreated activity gets a fresh fragment. commitAllowingStateLoss still commits if state
        // was already saved, but that commit is not kept in the saved state.
        getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).commitAllowingStateLoss();
        ActivityUtils.onActivityCreate(this);
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "93d43e05078aa6a7621d678b4f518b42", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "93d43e05078aa6a7621d678b4f518b42", new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        ActivityUtils.onPageResume(FlightMilitarySubmitOrderActivity.class);
    }

    /**
     * Unlike the other overrides this has no PatchProxy check.
     */
    public final int getToolbarLayoutId() {
        return R.layout.trip_flight_toolbar_go_back_title;
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        if (PatchProxy.isSupport(new Object[]{requestCode, resultCode, intent}, this, changeQuickRedirect, false, "5aa88a2975f9e9f85ea2f7c1d54d4e2b", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{requestCode, resultCode, intent}, this, changeQuickRedirect, false, "5aa88a2975f9e9f85ea2f7c1d54d4e2b", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, intent);
        // Forwards the result, after the superclass has seen it, to the fragment currently in
        // R.id.content, which is the one placed in onCreate.
        getSupportFragmentManager().findFragmentById(R.id.content).onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * Real back behaviour: result code 201 is set before the superclass handling runs, so the
     * caller gets 201 if this press ends the activity.
     */
    private void onBackPressedBody(JoinPoint ajc$tjp_0) {
        setResult(201);
        super.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "987c9b1b1014e190f51db1f1bc0ae7b1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "987c9b1b1014e190f51db1f1bc0ae7b1", new Class[0], Void.TYPE);
            return;
        }
        // Builds a runtime join point from the static part made in preClinit, with this activity
        // as both this and target, and passes it as the around closure.
        JoinPoint makeJP = Factory.makeJP(onBackPressedJoinPoint, this, this);
        onBackPressedAdvice(this, makeJP, AspectHelper.aspectOf(), (ProceedingJoinPoint) makeJP);
    }

    private static final void onBackPressedAdvice(FlightMilitarySubmitOrderActivity target, JoinPoint thisJoinPoint, AspectHelper aspectHelper, ProceedingJoinPoint ajc$aroundClosure) {
        // Any failure in this block, such as the field not existing on a given Android version, is
        // caught and ignored, so the back press still goes ahead.
        try {
            // Reset the framework fragment manager's saved-state flag so going back does not fail
            Field mStateSaved = Class.forName("android.app.FragmentManagerImpl").getDeclaredField("mStateSaved");
            // The field is not public, so access must be opened before set can write it.
            mStateSaved.setAccessible(true);
            // getThis returns the activity given to makeJP. Its framework getFragmentManager, not
            // the support manager used in onCreate, is the instance whose flag is reset.
            FragmentManager fragmentManager = ((FragmentActivity) ajc$aroundClosure.getThis()).getFragmentManager();
            mStateSaved.set(fragmentManager, false);
        } catch (Throwable t) {
        }
        ajc$aroundClosure.getArgs();
        // The real body runs last, so the flag is already cleared when super.onBackPressed
        // executes.
        target.onBackPressedBody(ajc$aroundClosure);
    }
}
