/*
 * Runnable that toggles the soft keyboard for the edit activity unless the activity is finishing.
 * It looks up the input method service through SystemServiceAspect's around-advice. The static
 * initializer builds one static join point describing the getSystemService(String) call. Each run
 * wraps it in a join point carrying "input_method". The advice serves only "connectivity" and
 * "wifi" from the application context and otherwise proceeds to the plain Activity call. An input
 * method lookup therefore ends in getSystemService_aroundBody0.
 */
package com.meituan.android.flight.business.submitorder.passenger;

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

public class FlightPassengerEditActivity$1 implements Runnable {
    /**
     * Shared by every PatchProxy.isSupport check in this class; when a check reports support,
     * accessDispatch runs and the local body is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Stays null until ajc$preClinit runs from the static initializer; run builds each join point
     * from it, so that initializer must set it first.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    public final FlightPassengerEditActivity editActivity;

    static {
        // When redirected, ajc$preClinit is skipped and ajc$tjp_0 stays null.
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "3ef8abb21c64da5f3ff4e6f9f4e3aff0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "3ef8abb21c64da5f3ff4e6f9f4e3aff0", new Class[0], Void.TYPE);
        } else {
            ajc$preClinit();
        }
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("FlightPassengerEditActivity.java", FlightPassengerEditActivity$1.class);
        ajc$tjp_0 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "getSystemService",
                "com.meituan.android.flight.business.submitorder.passenger.FlightPassengerEditActivity",
                "java.lang.String", "name", "", "java.lang.Object"), 271);
    }

    // Connectivity and Wi-Fi services are taken from the application context; other services use the original call.
    private static final Object getSystemService_aroundBody1$advice(FlightPassengerEditActivity$1 caller,
            FlightPassengerEditActivity activity, String name, JoinPoint joinPoint, SystemServiceAspect aspect,
            ProceedingJoinPoint proceedingJoinPoint) {
        Object result;
        // A null join point or an Application target skips the special case and goes straight to
        // the plain call below.
        if (proceedingJoinPoint != null && !(proceedingJoinPoint.getTarget() instanceof Application)) {
            Object[] args = proceedingJoinPoint.getArgs();
            // Only a non-empty argument array whose first element is a String can match a service
            // name.
            if (args != null && args.length > 0 && args[0] instanceof String) {
                String serviceName = (String) args[0];
                if (TextUtils.equals(serviceName, "connectivity") || TextUtils.equals(serviceName, "wifi")) {
                    result = null;
                    try {
                        Context target = (Context) proceedingJoinPoint.getTarget();
                        // If the target or its application context is null, control falls through
                        // to the plain call rather than returning here.
                        if (target != null && target.getApplicationContext() != null) {
                            return target.getApplicationContext().getSystemService(serviceName);
                        }
                    } catch (Exception e) {
                        // A failed cast or lookup returns null instead of trying the plain call.
                        return result;
                    }
                }
            }
        }
        result = null;
        try {
            // Any Throwable from the plain call is swallowed and null is returned, so callers must
            // handle null, as run does below.
            result = getSystemService_aroundBody0(caller, activity, name, proceedingJoinPoint);
        } catch (Throwable e) {
        }
        return result;
    }

    public FlightPassengerEditActivity$1(FlightPassengerEditActivity flightPassengerEditActivity) {
        this.editActivity = flightPassengerEditActivity;
    }

    @Override
    public void run() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "83ec8c400025ab0ca51b5d162d96b40c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "83ec8c400025ab0ca51b5d162d96b40c", new Class[0], Void.TYPE);
        } else if (!this.editActivity.isFinishing()) {
            FlightPassengerEditActivity activity = this.editActivity;
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, activity, "input_method");
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService_aroundBody1$advice(this, activity,
                    "input_method", joinPoint, SystemServiceAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
            if (inputMethodManager != null) {
                // SHOW_IMPLICIT is the show flag and HIDE_IMPLICIT_ONLY the hide flag, so the
                // keyboard is toggled between shown and implicitly hidden.
                inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_IMPLICIT_ONLY);
            }
        }
    }

    private static final Object getSystemService_aroundBody0(FlightPassengerEditActivity$1 caller,
            FlightPassengerEditActivity activity, String name, JoinPoint joinPoint) {
        // Plain Activity lookup that the advice falls back to for every service other than the two
        // redirected names.
        return activity.getSystemService(name);
    }
}
