/*
 * Runs a deferred keyboard toggle for FlightAddressEditActivity. When run on an activity that is
 * not finishing, it gets the input-method service through getSystemServiceAdvice and toggles the
 * soft keyboard. getSystemServiceAdvice sends connectivity and wifi lookups to the application
 * context and every other name to getSystemServiceOriginal, which asks the activity itself. The
 * static initializer fills getSystemServiceJoinPoint, the static part that run hands to
 * Factory.makeJP.
 */
package com.meituan.android.flight.business.submitorder;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.aspect.AspectConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class FlightAddressEditActivity$1 implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Activity that is checked with isFinishing and that answers the service lookup. The runnable
     * holds it until it runs.
     */
    public final FlightAddressEditActivity activity;

    public FlightAddressEditActivity$1(FlightAddressEditActivity flightAddressEditActivity) {
        this.activity = flightAddressEditActivity;
    }

    @Override
    public void run() {
        // When PatchProxy.isSupport answers true, accessDispatch handles the call and none of the
        // keyboard code below runs.
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "2ca35e3d0aedde1d16c1c8013a1f682b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "2ca35e3d0aedde1d16c1c8013a1f682b", new Class[0], Void.TYPE);
        } else if (!this.activity.isFinishing()) {
            // Reached only while the activity is not finishing.
            // "input_method" falls through to the activity's own getSystemService. toggleSoftInput
            // flips the current state, so a keyboard already showing at this point is hidden
            // instead.
            JoinPoint joinPoint = Factory.makeJP(getSystemServiceJoinPoint, this, this.activity, "input_method");
            ((InputMethodManager) getSystemServiceAdvice(this, this.activity, "input_method", joinPoint, AspectConfig.aspectOf(), (ProceedingJoinPoint) joinPoint)).toggleSoftInput(1, 1);
        }
    }
    /**
     * Plain lookup, reached whenever the advice does not redirect the name.
     */
    private static final Object getSystemServiceOriginal(FlightAddressEditActivity$1 runnable,
                                                        FlightAddressEditActivity flightAddressEditActivity, String name, JoinPoint joinPoint) {
        return flightAddressEditActivity.getSystemService(name);
    }

    // Connectivity and wifi services are fetched from the application context
    private static final Object getSystemServiceAdvice(FlightAddressEditActivity$1 runnable,
                                                       FlightAddressEditActivity flightAddressEditActivity, String str, JoinPoint joinPoint, AspectConfig aspect, ProceedingJoinPoint proceedingJoinPoint) {

        Object result = null;
        // A null join point, or a target that is already an Application, skips the redirect and
        // goes straight to the plain lookup.
        if (proceedingJoinPoint != null && !(proceedingJoinPoint.getTarget() instanceof Application)) {
            Object[] args = proceedingJoinPoint.getArgs();

            // The name is read back from the join point's arguments, not from str. Both carry the
            // same value here because run passes "input_method" to each.
            if (args != null && args.length > 0 && args[0] instanceof String) {
                String name = (String) args[0];

                // The match is exact and case-sensitive, so a name such as "WIFI" takes the
                // ordinary path.
                if (TextUtils.equals(name, "connectivity") || TextUtils.equals(name, "wifi")) {
                    try {
                        Context context = (Context) proceedingJoinPoint.getTarget();
                        if (context != null && context.getApplicationContext() != null) {
                            return context.getApplicationContext().getSystemService(name);
                        }
                    } catch (Exception e) {
                        // A failed cast or lookup returns null here and does not fall back to the
                        // activity's own service.
                        return null;
                    }
                }
            }
        }

        try {
            // Any Throwable from the plain lookup is swallowed, so the method returns null in that
            // case.
            result = getSystemServiceOriginal(runnable, flightAddressEditActivity, str, proceedingJoinPoint);
        } catch (Throwable th) {
        }
        return result;
    }

    static {
        // The static part is built only when no patch takes over. When the dispatch branch runs,
        // getSystemServiceJoinPoint stays null.
        if (!PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "79a3baa2d024848bb5b3b91e6fbee84c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            Factory factory = new Factory("FlightAddressEditActivity.java", FlightAddressEditActivity$1.class);
            // Describes a public getSystemService(String name) call on FlightAddressEditActivity
            // that returns Object, recorded as a method-call join point.
            getSystemServiceJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "getSystemService", "com.meituan.android.flight.business.submitorder.FlightAddressEditActivity", "java.lang.String", "name", "", "java.lang.Object"), 76);
        } else {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "79a3baa2d024848bb5b3b91e6fbee84c", new Class[0], Void.TYPE);
        }
    }

    private static org.aspectj.lang.JoinPoint.StaticPart getSystemServiceJoinPoint;

}
