/*
 * Keeps a process-wide registry of form layouts, each mapped to a validator and optionally a
 * callback, and runs those validators against the layouts' text. Callers register layouts, then
 * use checkAll or checkAllLayouts to validate all of them in registration order, or checkLayout
 * and checkLayoutWithFocus for one. Every check goes through validateLayout, which reads the first
 * and second children's text and asks the validator for an error string. It then shows or hides
 * the layout's error and notifies the callback. Entries stay in the shared instance until
 * unregister or clear removes them.
 */
package com.meituan.android.flight.common.utils.verify;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.meituan.android.flight.views.VerifyLayout;
import com.meituan.android.trafficayers.common.TrafficLogger;
import com.meituan.android.trafficayers.utils.AnalyticsUtils;
import com.meituan.checkexception.report.CatReportUtil;
import com.meituan.checkexception.report.been.ExceptionLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class VerifyManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created on the first getInstance call and returned on every later call, so registrations
     * made by one caller are visible to all callers.
     */
    private static VerifyManager instance;
    /**
     * Selects which analytics event id and page name validateLayout sends for a failed check; it
     * defaults to false.
     */
    public boolean roundTrip;
    /** True while a dialog over the form is showing; the page resets it when the dialog closes. */
    public boolean dialogShowing;
    /**
     * Keyed by the same layouts as validators; a layout with no entry here is still validated, but
     * nobody is notified.
     */
    private LinkedHashMap<VerifyLayout, VerifyCallback> callbacks;
    /**
     * Insertion order is the order in which checkAll visits layouts; putting an existing key again
     * replaces its validator but keeps its position.
     */
    private LinkedHashMap<VerifyLayout, VerifyValidator> validators;

    public VerifyManager() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a patch redirect supports the constructor, it runs instead and the maps below are
        // not created here.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e9880b9670f1da07ac79adb49a8d37a2", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e9880b9670f1da07ac79adb49a8d37a2", new Class[0], void.class);
            return;
        }
        this.validators = new LinkedHashMap<>();
        this.callbacks = new LinkedHashMap<>();
    }

    public static VerifyManager getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "fa5ba96e7d0d3bcde38f85c363578194", 4611686018427387904L, new Class[0], VerifyManager.class)) {
            return (VerifyManager) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "fa5ba96e7d0d3bcde38f85c363578194", new Class[0], VerifyManager.class);
        }
        if (instance == null) {
            instance = new VerifyManager();
        }
        return instance;
    }

    /**
     * Replaces only the validator; any callback already stored for the layout is kept.
     */
    public final void registerValidator(VerifyLayout verifyLayout, VerifyValidator verifyValidator) {
        Object[] objArr = {verifyLayout, verifyValidator};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "cad2803e90616dc1602360fa070ee4c5", 4611686018427387904L, new Class[]{VerifyLayout.class, VerifyValidator.class}, void.class)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "cad2803e90616dc1602360fa070ee4c5", new Class[]{VerifyLayout.class, VerifyValidator.class}, void.class);
        } else {
            this.validators.put(verifyLayout, verifyValidator);
        }
    }

    /**
     * Replaces both the validator and the callback; registering a layout again keeps its place in
     * checkAll's order.
     */
    public final void register(VerifyLayout verifyLayout, VerifyValidator verifyValidator, VerifyCallback verifyCallback) {
        Object[] objArr = {verifyLayout, verifyValidator, verifyCallback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "20026e0ccd57d701c172030f3b084b33", 4611686018427387904L, new Class[]{VerifyLayout.class, VerifyValidator.class, VerifyCallback.class}, void.class)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "20026e0ccd57d701c172030f3b084b33", new Class[]{VerifyLayout.class, VerifyValidator.class, VerifyCallback.class}, void.class);
            return;
        }
        // A null callback may be stored; validateLayout checks for null before notifying.
        this.validators.put(verifyLayout, verifyValidator);
        this.callbacks.put(verifyLayout, verifyCallback);
    }

    /**
     * Removes both entries for the layout; a layout that was never registered is simply ignored.
     */
    public final void unregister(VerifyLayout verifyLayout) {
        Object[] objArr = {verifyLayout};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "55ed1fd4361ad38ad1f36d151ff08b77", 4611686018427387904L, new Class[]{VerifyLayout.class}, void.class)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "55ed1fd4361ad38ad1f36d151ff08b77", new Class[]{VerifyLayout.class}, void.class);
            return;
        }
        if (this.validators != null) {
            this.validators.remove(verifyLayout);
        }
        if (this.callbacks != null) {
            this.callbacks.remove(verifyLayout);
        }
    }

    /**
     * Removes every registration; roundTrip and dialogShowing keep their values.
     */
    public final void clear() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4f3da0a47f42fe7db8dfefcbb1ae6024", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4f3da0a47f42fe7db8dfefcbb1ae6024", new Class[0], void.class);
            return;
        }
        if (this.validators != null) {
            this.validators.clear();
        }
        if (this.callbacks != null) {
            this.callbacks.clear();
        }
    }

    /**
     * Returns true when the layout passes or cannot be checked. validatorFlag goes to the
     * validator, moveFocus allows moving focus, and reportFailure sends an analytics event on
     * failure.
     */
    private boolean validateLayout(VerifyLayout verifyLayout, boolean validatorFlag, boolean moveFocus, boolean reportFailure) {
        Object[] objArr = {verifyLayout, new Byte(validatorFlag ? (byte) 1 : (byte) 0), new Byte(moveFocus ? (byte) 1 : (byte) 0), new Byte(reportFailure ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "bdc57603cba41791cf3e4c6356884db4", 4611686018427387904L, new Class[]{VerifyLayout.class, boolean.class, boolean.class, boolean.class}, boolean.class)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "bdc57603cba41791cf3e4c6356884db4", new Class[]{VerifyLayout.class, boolean.class, boolean.class, boolean.class}, boolean.class)).booleanValue();
        }
        try {
            // A layout passes without calling the validator when its first child is missing, is
            // not shown on screen, or has no validator registered.
            if (verifyLayout.getChildAt(0) == null || !verifyLayout.getChildAt(0).isShown() || this.validators == null || this.validators.get(verifyLayout) == null) {
                return true;
            }
            // Only a TextView's text is read; any other first child is validated as an empty
            // string.
            String charSequence = verifyLayout.getChildAt(0) instanceof TextView ? ((TextView) verifyLayout.getChildAt(0)).getText().toString() : "";
            // The second child must be a TextView; if it is absent or another type, the exception
            // is caught below and the layout passes.
            String validate = this.validators.get(verifyLayout).validate(charSequence, validatorFlag, ((TextView) verifyLayout.getChildAt(1)).getText().toString());
            // Both null and empty count as valid under TextUtils.isEmpty.
            if (TextUtils.isEmpty(validate)) {
                verifyLayout.hideError();
                if (this.callbacks != null && this.callbacks.get(verifyLayout) != null) {
                    this.callbacks.get(verifyLayout).onValid();
                }
            } else if (validate.equals("ignore_verify")) {
                return false;
            } else {
                // Focus moves only when moveFocus is set and the first child is an EditText, and
                // the cursor is then placed after the last character.
                if (moveFocus && (verifyLayout.getChildAt(0) instanceof EditText)) {
                    verifyLayout.getChildAt(0).requestFocus();
                    ((EditText) verifyLayout.getChildAt(0)).setSelection(charSequence.length());
                }
                if (reportFailure) {
                    // The validator's error text goes into the event payload under the key error.
                    Map map = new HashMap();
                    map.put("error", validate);
                    AnalyticsUtils.trackEvent(this.roundTrip ? "0102101134" : "0102101133", this.roundTrip ? "国内往返订单填写页-机票" : "国内订单填写页-机票", "点击提交订单-客户端拦截明细", map);
                }
                verifyLayout.showError(validate);
                if (this.callbacks != null && this.callbacks.get(verifyLayout) != null) {
                    // moveFocus is passed through, so the callback can tell whether this failure
                    // also took focus.
                    this.callbacks.get(verifyLayout).onInvalid(moveFocus);
                }
            }
            // Reached for both valid and invalid results; it is true only when the validator
            // returned empty or null.
            return TextUtils.isEmpty(validate);
        } catch (Exception e) {
            // Any exception during the check is logged and reported, and the layout is then
            // treated as passing, so one faulty layout does not block the whole check.
            TrafficLogger.logError(e);
            CatReportUtil.report(VerifyManager.class, "verifyVerifyLayout", new ExceptionLog(e.toString()));
            return true;
        }
    }

    public final boolean checkAll(boolean validatorFlag, boolean z2) {
        Object[] objArr = {new Byte(validatorFlag ? (byte) 1 : (byte) 0), new Byte((byte) 1)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5fbaa08e6ca983f5253a54da44f0fe9f", 4611686018427387904L, new Class[]{boolean.class, boolean.class}, boolean.class)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5fbaa08e6ca983f5253a54da44f0fe9f", new Class[]{boolean.class, boolean.class}, boolean.class)).booleanValue();
        }
        // The loop iterates over a copy of validators, so a callback that registers or unregisters
        // layouts during the loop does not disturb it. If validatorFlag is false, no layout
        // receives focus. A layout answered with ignore_verify also makes the result false and
        // keeps later layouts from taking focus. With no layouts registered, the result is true.
        boolean allValid = true;
        // Every layout is checked; focus is only requested while no earlier layout has failed.
        for (VerifyLayout verifyLayout : this.validators != null ? new LinkedHashMap<>(this.validators).keySet() : new LinkedHashMap<VerifyLayout, VerifyValidator>().keySet()) {
            // Example with three layouts where the second fails: allValid turns false there, and
            // the third is still validated, showing its error but without focus. The result is
            // false.
            allValid = validateLayout(verifyLayout, validatorFlag, allValid && validatorFlag, true) ? allValid : false;
        }
        return allValid;
    }

    /**
     * Every failure found here is reported to analytics, because checkAll always passes
     * reportFailure as true.
     */
    public final boolean checkAllLayouts(boolean validatorFlag) {
        Object[] objArr = {new Byte(validatorFlag ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9a55053e4ad9e9a9253c2576dd25fd64", 4611686018427387904L, new Class[]{boolean.class}, boolean.class)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9a55053e4ad9e9a9253c2576dd25fd64", new Class[]{boolean.class}, boolean.class)).booleanValue();
        }
        return checkAll(validatorFlag, true);
    }

    /**
     * Checks one layout quietly: the validator gets false, focus never moves and nothing is
     * reported, though the error is still shown or hidden and the callback is still notified.
     */
    public final boolean checkLayout(VerifyLayout verifyLayout) {
        Object[] objArr = {verifyLayout};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "22e566741e58d19bb14b6eee1eeaab92", 4611686018427387904L, new Class[]{VerifyLayout.class}, boolean.class)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "22e566741e58d19bb14b6eee1eeaab92", new Class[]{VerifyLayout.class}, boolean.class)).booleanValue();
        }
        return validateLayout(verifyLayout, false, false, false);
    }

    public final boolean checkLayoutWithFocus(VerifyLayout verifyLayout, boolean validatorFlag) {
        Object[] objArr = {verifyLayout, new Byte(validatorFlag ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "67ead25aeec9696876a80f7a1e49460b", 4611686018427387904L, new Class[]{VerifyLayout.class, boolean.class}, boolean.class)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "67ead25aeec9696876a80f7a1e49460b", new Class[]{VerifyLayout.class, boolean.class}, boolean.class)).booleanValue();
        }
        // validatorFlag only reaches the validator. This path never moves focus or sends
        // analytics.
        return validateLayout(verifyLayout, validatorFlag, false, false);
    }

    public final void setDialogShowing(boolean showing) {
        this.dialogShowing = showing;
    }
}
