/*
 * Toggles the soft keyboard from a posted task while the activity is finishing, reaching the input
 * method manager through a woven system-service advice. The static initializer builds the join
 * point that describes the activity's getSystemService call. run() wraps each call in a join point
 * and hands it to the advice. The advice either serves the service from the application context or
 * falls back to the plain getSystemService body.
 */
package com.meituan.android.flight.business.internation.submit.passenger;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.aspect.SystemServiceAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class FlightNewPassengerEditActivity$12 implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Static description of the getSystemService call site, filled in by ajc$preClinit and shared
     * by every run.
     */
    private static JoinPoint.StaticPart joinPoint0 = null;
    public final FlightNewPassengerEditActivity activity;

    static {
        // If a patch handles class initialization, ajc$preClinit is skipped and joinPoint0 stays
        // null.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "eb03171f274832db0af51375866c15be", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "eb03171f274832db0af51375866c15be", new Class[0], Void.TYPE);
        } else {
            ajc$preClinit();
        }
    }

    private static void ajc$preClinit() {
        // The factory records the source file and this class so the join point can describe where
        // the call is made.
        Factory factory = new Factory("FlightNewPassengerEditActivity.java", FlightNewPassengerEditActivity$12.class);
        joinPoint0 = factory.makeSJP("method-call", factory.makeMethodSig("1", "getSystemService", "com.meituan.android.flight.business.internation.submit.passenger.FlightNewPassengerEditActivity", "java.lang.String", "name", "", "java.lang.Object"), 214);
    }

    // Connectivity and wifi services are taken from the application context; everything else goes to the original call.
    private static final Object getSystemServiceAdvice(FlightNewPassengerEditActivity$12 flightNewPassengerEditActivity$12, FlightNewPassengerEditActivity flightNewPassengerEditActivity, String name, JoinPoint joinPoint, SystemServiceAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        Object service;
        // Only calls whose target is not an Application and whose first argument is a String are
        // candidates for rerouting.
        if (proceedingJoinPoint != null && !(proceedingJoinPoint.getTarget() instanceof Application)) {
            Object[] args = proceedingJoinPoint.getArgs();
            if (args != null && args.length > 0 && args[0] instanceof String) {
                String serviceName = (String) args[0];
                if (TextUtils.equals(serviceName, "connectivity") || TextUtils.equals(serviceName, "wifi")) {
                    service = null;
                    try {
                        Context context = (Context) proceedingJoinPoint.getTarget();
                        // If the target or its application context is null, control leaves the try
                        // and falls through to the original call below; an exception instead
                        // returns null.
                        if (context != null && context.getApplicationContext() != null) {
                            return context.getApplicationContext().getSystemService(serviceName);
                        }
                    } catch (Exception e) {
                        return service;
                    }
                }
            }
        }
        service = null;
        try {
            // Any Throwable from the original call is swallowed, so callers get null and must
            // check for it, as run() does.
            service = getSystemServiceBody(flightNewPassengerEditActivity$12, flightNewPassengerEditActivity, name, proceedingJoinPoint);
        } catch (Throwable th) {
        }
        return service;
    }

    public FlightNewPassengerEditActivity$12(FlightNewPassengerEditActivity flightNewPassengerEditActivity) {
        this.activity = flightNewPassengerEditActivity;
    }

    @Override
    public void run() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b736a34405d7318d963ed6eecb213d14", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b736a34405d7318d963ed6eecb213d14", new Class[0], Void.TYPE);
        } else if (this.activity.isFinishing()) {
            JoinPoint joinPoint = Factory.makeJP(joinPoint0, this, this.activity, "input_method");
            // "input_method" is neither "connectivity" nor "wifi", so the advice ends in
            // getSystemServiceBody, which is the activity's own getSystemService.
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemServiceAdvice(this, this.activity, "input_method", joinPoint, SystemServiceAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
            if (inputMethodManager != null) {
                // With SHOW_IMPLICIT and HIDE_IMPLICIT_ONLY, toggleSoftInput flips the keyboard's
                // current visibility.
                inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_IMPLICIT_ONLY);
            }
        }
    }

    /**
     * The unadvised call, which asks the activity itself for the named service.
     */
    private static final Object getSystemServiceBody(FlightNewPassengerEditActivity$12 flightNewPassengerEditActivity$12, FlightNewPassengerEditActivity flightNewPassengerEditActivity, String name, JoinPoint joinPoint) {
        return flightNewPassengerEditActivity.getSystemService(name);
    }
}
