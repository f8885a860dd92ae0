/*
 * Collects static lookups the flight module takes from its host app: the version name, A/B
 * experiment values, address naming and formatting, the Application instance, build-type checks
 * and a set of fixed feature answers. The methods down to isSmartFilterEnabled first ask
 * PatchProxy.isSupport whether a replacement is registered through changeQuickRedirect; if so they
 * return whatever accessDispatch yields, otherwise their own body runs. The experiment checks get
 * the Application from getApplication and read a keyed value through getAbValue, so they depend on
 * FlightAppHolder having been given its application first. The plain methods near the end return
 * fixed answers with no dispatch step.
 */
package com.meituan.android.flight.common;

import android.app.Activity;
import android.app.Application;
import android.app.LocalActivityManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.Log;

import com.meituan.android.base.BaseConfig;
import com.meituan.android.base.abtestsupport.AbTestHelper;
import com.meituan.android.base.address.AddressNameProvider;
import com.meituan.android.flight.FlightAppHolder;
import com.meituan.android.flight.R;
import com.meituan.android.flight.business.flightstatus.FlightStatusDetailActivity;
import com.meituan.android.flight.business.order.list.FlightTelQueryOrderActivity;
import com.meituan.android.flight.business.submitorder.FlightSubmitOrderActivity;
import com.meituan.android.singleton.ApplicationSingleton;
import com.meituan.android.trafficayers.common.TrafficLogger;
import com.meituan.checkexception.report.CatReportUtil;
import com.meituan.checkexception.report.been.ExceptionLog;
import com.meituan.hotel.android.compat.address.AddressConverter;
import com.meituan.hotel.android.compat.bean.AddressBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.pay.model.request.address.Address;
import com.sankuai.rn.flight.dialog.TrafficNameDescFragment;

public final class FlightCommonUtils {
    /**
     * Passed to PatchProxy on each guarded call in this class; a method's own body runs only when
     * isSupport answers false for it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static boolean isEnabled;
    public static boolean isSuppressed;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "15269f71ec5278e380dfc4aa767a2b20", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "15269f71ec5278e380dfc4aa767a2b20", new Class[0], Void.TYPE);
        } else {
            isEnabled = true;
            isSuppressed = false;
        }
    }

    public FlightCommonUtils() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b78dcb5b4c031659477206806df4fa54", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b78dcb5b4c031659477206806df4fa54", new Class[0], Void.TYPE);
        }
    }

    public static String getVersionName(Context context) {
        // The context argument is never read on the unpatched path; the value comes straight from
        // BaseConfig.
        return PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "00716a182ac8ffb6b0ab200c5c85c581", 4611686018427387904L, new Class[]{Context.class}, String.class) ? (String) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "00716a182ac8ffb6b0ab200c5c85c581", new Class[]{Context.class}, String.class) : BaseConfig.versionName;
    }

    public static Intent getOrderQueryIntent() {
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "9c8934bbda7cbe69c3aad8e343a2f43e", 4611686018427387904L, new Class[0], Intent.class) ? (Intent) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "9c8934bbda7cbe69c3aad8e343a2f43e", new Class[0], Intent.class) : FlightTelQueryOrderActivity.createQueryIntent();
    }

    public static String getAbValue(Context context, String key) {
        // Returns whatever AbTestHelper holds for the key, which may be empty when the experiment
        // is unknown; isSuborderEnabled and isSmartFilterEnabled both treat empty as a case of its
        // own.
        return PatchProxy.isSupport(new Object[]{context, key}, null, changeQuickRedirect, true, "666eb4f86290ac2fd948782b07923dc8", 4611686018427387904L, new Class[]{Context.class, String.class}, String.class) ? (String) PatchProxy.accessDispatch(new Object[]{context, key}, null, changeQuickRedirect, true, "666eb4f86290ac2fd948782b07923dc8", new Class[]{Context.class, String.class}, String.class) : AbTestHelper.getInstance(context).getValue(key);
    }

    public static boolean isFeatureEnabled(Context context) {
        // Unpatched, this is a constant true, and the context is not read.
        return PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "5d63491eac07c933e31161266af886bd", 4611686018427387904L, new Class[]{Context.class}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "5d63491eac07c933e31161266af886bd", new Class[]{Context.class}, Boolean.TYPE)).booleanValue() : true;
    }

    /**
     * Mutates the given bean in place, so it must be non-null. Each of the province, city and
     * district codes is turned into a display name by the same AddressNameProvider and written
     * back beside the code.
     */
    public static void resolveAddressNames(Context context, AddressBean addressBean) {
        if (PatchProxy.isSupport(new Object[]{context, addressBean}, null, changeQuickRedirect, true, "8a1789c18be950675c175c5a65271c93", 4611686018427387904L, new Class[]{Context.class, AddressBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, addressBean}, null, changeQuickRedirect, true, "8a1789c18be950675c175c5a65271c93", new Class[]{Context.class, AddressBean.class}, Void.TYPE);
            return;
        }
        addressBean.setProvinceName(AddressNameProvider.getInstance(context).getName(addressBean.getProvince()));
        addressBean.setCityName(AddressNameProvider.getInstance(context).getName(addressBean.getCity()));
        addressBean.setDistrictName(AddressNameProvider.getInstance(context).getName(addressBean.getDistrict()));
    }

    public static String getFullAddress(AddressBean addressBean) {
        if (PatchProxy.isSupport(new Object[]{addressBean}, null, changeQuickRedirect, true, "5bbd3f7245dae9ff327b87b08547265c", 4611686018427387904L, new Class[]{AddressBean.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{addressBean}, null, changeQuickRedirect, true, "5bbd3f7245dae9ff327b87b08547265c", new Class[]{AddressBean.class}, String.class);
        }
        // The bean is converted to the payment Address model only to reuse its region-name and
        // street-address getters.
        Address address = AddressConverter.toAddress(addressBean);
        // Plain string concatenation with no separator, so region "XX Province XX City" plus
        // street "1 Main St" gives "XX Province XX City1 Main St". A null part appears as the text
        // "null".
        return address.getRegionName() + address.getAddress();
    }

    public static String getDefaultString(Context context) {
        // Unpatched, there is no default and the result is null.
        return PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "b939881d5604d3f7e776d1b14aa8b9b7", 4611686018427387904L, new Class[]{Context.class}, String.class) ? (String) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "b939881d5604d3f7e776d1b14aa8b9b7", new Class[]{Context.class}, String.class) : null;
    }

    public static String getDefaultGroup(Context context) {
        // Unpatched, the group is the fixed letter "a"; isSmartFilterEnabled treats that letter as
        // its enabled group.
        return PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "31f918614a48251bfa316f60878ab3bd", 4611686018427387904L, new Class[]{Context.class}, String.class) ? (String) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "31f918614a48251bfa316f60878ab3bd", new Class[]{Context.class}, String.class) : "a";
    }

    public static boolean isFeatureOn(Context context) {
        return PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "db233ec344fbf00f0204cdd31cca02e6", 4611686018427387904L, new Class[]{Context.class}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "db233ec344fbf00f0204cdd31cca02e6", new Class[]{Context.class}, Boolean.TYPE)).booleanValue() : true;
    }

    public static boolean isAppSupported() {
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "121aa07961f51164747d1c8cc20145f3", 4611686018427387904L, new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "121aa07961f51164747d1c8cc20145f3", new Class[0], Boolean.TYPE)).booleanValue() : true;
    }

    public static boolean isTestEnvironment() {
        // Unpatched, this always reports a non-test environment.
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "f90df31d1e3c68b6ec75b00d2bd479d2", 4611686018427387904L, new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "f90df31d1e3c68b6ec75b00d2bd479d2", new Class[0], Boolean.TYPE)).booleanValue() : false;
    }

    public static boolean isCacheEnabled(Context context) {
        return PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "0733b194954ce9db73beadc9cfe31d98", 4611686018427387904L, new Class[]{Context.class}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "0733b194954ce9db73beadc9cfe31d98", new Class[]{Context.class}, Boolean.TYPE)).booleanValue() : true;
    }

    public static boolean isInternalBuild() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "6380078a172e8f1f65724039000ab630", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "6380078a172e8f1f65724039000ab630", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // True for a debug build whatever the channel, or for a release build whose
        // BaseConfig.channel equals the exact string "meituaninternaltest". For example, a release
        // build on any other channel gives false.
        return com.sankuai.meituan.BuildFlags.isDebug || "meituaninternaltest".equals(BaseConfig.channel);
    }

    public static String getDefaultKey() {
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "d52e57ecab32abb8a4402dfa8594f0bb", 4611686018427387904L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "d52e57ecab32abb8a4402dfa8594f0bb", new Class[0], String.class) : com.sankuai.meituan.model.ModelConstants.DEFAULT_KEY;
    }

    public static void startStatusDetailActivity(Activity activity, LocalActivityManager localActivityManager, String primary, String secondary) {
        if (PatchProxy.isSupport(new Object[]{activity, localActivityManager, primary, secondary}, null, changeQuickRedirect, true, "92623871e3feea0cbc4a36832ac69054", 4611686018427387904L, new Class[]{Activity.class, LocalActivityManager.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, localActivityManager, primary, secondary}, null, changeQuickRedirect, true, "92623871e3feea0cbc4a36832ac69054", new Class[]{Activity.class, LocalActivityManager.class, String.class, String.class}, Void.TYPE);
            return;
        }
        // A null activity skips the whole launch. Otherwise localActivityManager is used directly,
        // and any exception from it, a null one included, lands in the catch below.
        if (activity != null) {
            try {
                // Clears every activity already hosted by the manager, so the status detail screen
                // is the only one embedded after the start.
                localActivityManager.removeAllActivities();
                // The activity id is the class's canonical name. startActivity returns the
                // embedded window, and only its decor view is fetched; the view is not kept.
                localActivityManager.startActivity(FlightStatusDetailActivity.class.getCanonicalName(), FlightStatusDetailActivity.createIntent(primary, secondary, "", "", 0)).getDecorView();
            } catch (Exception e) {
                // Failures are logged and reported but not rethrown, so the caller gets no signal
                // that the screen failed to open.
                TrafficLogger.error(Log.getStackTraceString(e));
                CatReportUtil.report(FlightSubmitOrderActivity.class, new ExceptionLog(Log.getStackTraceString(e)));
            }
        }
    }

    public static Application getApplication() {
        Application application;
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "144643f740097ae1bcd5b059a535dd0b", 4611686018427387904L, new Class[0], Application.class)) {
            application = (Application) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "144643f740097ae1bcd5b059a535dd0b", new Class[0], Application.class);
        } else {
            // Repeats FlightAppHolder's own accessor here, including a check against that holder's
            // patch redirect rather than this class's.
            if (PatchProxy.isSupport(new Object[0], null, FlightAppHolder.changeQuickRedirect, true, "50a96a5330beead4c78498da35ffff2d", 4611686018427387904L, new Class[0], Application.class)) {
                application = (Application) PatchProxy.accessDispatch(new Object[0], null, FlightAppHolder.changeQuickRedirect, true, "50a96a5330beead4c78498da35ffff2d", new Class[0], Application.class);
            } else {
                if (FlightAppHolder.application == null) {
                    // Unpatched, calling this before the module's application has been stored in
                    // FlightAppHolder fails with this exception instead of returning null.
                    throw new RuntimeException("you must call this after init");
                }
                application = FlightAppHolder.application;
            }
            // Fall back to the process-wide application instance
            if (application == null) {
                application = ApplicationSingleton.getInstance();
            }
        }
        return application;
    }

    public static void showNameDescDialog(FragmentManager manager, Context context, String[] names) {
        if (!PatchProxy.isSupport(new Object[]{manager, context, names}, null, changeQuickRedirect, true, "fd4e753ebcdb0fb061192dbdedfe1e7a", 4611686018427387904L, new Class[]{FragmentManager.class, Context.class, String[].class}, Void.TYPE)) {
            // A null manager means no dialog is shown. Otherwise the context must be non-null,
            // since it supplies the dialog title string.
            if (manager != null) {
                // The fragment gets the title, a dialog style and a null third argument; "name
                // desc" is the tag it is shown under.
                TrafficNameDescFragment.newInstance(context.getString(R.string.trip_flight_dialog_name_title), R.style.trip_flight_dialog_alpha, null).show(manager, "name desc");
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{manager, context, names}, null, changeQuickRedirect, true, "fd4e753ebcdb0fb061192dbdedfe1e7a", new Class[]{FragmentManager.class, Context.class, String[].class}, Void.TYPE);
        }
    }

    public static boolean isSuborderEnabled() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "b3726e61a8d7edd040f232c7c7caf26c", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "b3726e61a8d7edd040f232c7c7caf26c", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // Without an application the experiment check is skipped and the default of true stands.
        if (getApplication() != null) {
            String value = getAbValue(getApplication(), "ab_a_flight_91_default_suborder");
            // Any non-empty group other than "b" turns the feature off. For example, "a" gives
            // false, while "b" or an empty value gives true.
            if (!TextUtils.isEmpty(value) && !"b".equals(value)) {
                return false;
            }
        }
        return true;
    }

    public static boolean isSmartFilterEnabled() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "281240988e1793ec75ed12d0230ebb21", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "281240988e1793ec75ed12d0230ebb21", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // Unlike isSuborderEnabled, a missing application means disabled here.
        if (getApplication() == null) {
            return false;
        }
        String value = getAbValue(getApplication(), "ab_a_group_92_default_smartfilte");
        // Only the exact group "a" enables the filter. For example, "b", "A" or an empty value all
        // give false.
        return !TextUtils.isEmpty(value) && "a".equals(value);
    }

    /**
     * The experiment groups sent with list requests as "abTest"; this module runs none, so null
     * (callers then leave the parameter out).
     */
    public static String getAbTest(Context context) {
        return null;
    }

    /**
     * The home card's newer style (tip divider instead of the top spacer); this module shows the
     * first style.
     */
    public static boolean isNewHomepageStyle() {
        return false;
    }

    /**
     * International searches open the module's own native list rather than the web list.
     */
    public static boolean isInternationalListNative(Context context) {
        return true;
    }

    /**
     * Home requests say whether the user is signed in ("login").
     */
    public static boolean needLoginParam(Context context) {
        return true;
    }

    /** The application's context (see getApplication). */
    public static Context getContext() {
        // Unpatched, this inherits getApplication's exception when FlightAppHolder has no
        // application yet.
        return getApplication();
    }

    /** The delivery address as one line: region names, then the street address. */
    public static String formatAddress(AddressBean addressBean) {
        // Delegates rather than duplicating the logic, so a patch dispatched for getFullAddress
        // also changes this result.
        return getFullAddress(addressBean);
    }

    /** The packaging experiment group sent with aggregate searches; this module runs none, so null. */
    public static String getPackagingAbTest(Context context) {
        return null;
    }

    /** Booking in this module needs a signed-in user. */
    public static boolean canSkipLogin(Context context) {
        return false;
    }

    public static boolean isLoginNotRequired(Context context) {
        // Mirrors canSkipLogin, so changing that method's answer changes this one too.
        return canSkipLogin(context);
    }

    /** The submit pages offer their sign-in entry. */
    public static boolean isLoginEnabled(Context context) {
        return true;
    }

    /** The submit page's first style: the old loading dialog and dark header icons. */
    public static boolean useNewSubmitDialog() {
        return false;
    }

    /**
     * A fixed false, with no dispatch step.
     */
    public static boolean isWhiteStyle() {
        return false;
    }
}
