/*
 * Intercepts each activity launch that reaches one of these execStartActivity overloads and runs
 * its intent through resolveRedirectIntent before handing the call to the parent class. A static
 * table pairs an (activity class name, URI) key with an (activity class name, URI) value. The
 * launch may be swapped for a VIEW intent aimed at the other side's URI, depending on which class
 * the launch resolves to and whether the value class can be loaded. Each overload first lets a
 * PatchProxy patch take over the call, and only otherwise reaches the redirect and the parent
 * method.
 */
package com.meituan.android.flight.business.flightstatus.hook;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Fragment;
import android.app.Instrumentation;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.UserHandle;
import android.util.Pair;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.arbiter.hook.MTInstrumentation;

import java.util.HashMap;
import java.util.Map;

public final class FlightStatusActivityInstrumentation extends MTInstrumentation {
    /**
     * Read by every PatchProxy.isSupport check in this class; when a patch claims a method, the
     * body written here is skipped and the patch's result is used instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Each side is an (activity class name, URI string) pair: the key side is the activity a
     * launch may name, and the value side is the in-app activity with the URI that reaches it.
     * Filled in the static block and read only by resolveRedirectIntent.
     */
    private static Map<Pair<String, String>, Pair<String, String>> redirectMap;

    static {
        // If a patch takes over the static initializer, the table is not filled here.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "a1eb866ae9fd31e529c2983a7b4d4aad", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "a1eb866ae9fd31e529c2983a7b4d4aad", new Class[0], Void.TYPE);
        } else {
            redirectMap = new HashMap();
            // The single entry: a launch resolving to the key class goes to the value URI when the
            // value class loads, and a launch resolving to the value class goes to the key URI
            // when it does not load.
            redirectMap.put(new Pair("com.norsabex.umesdk.flightstatus.activity.FlightListActivity", ""), new Pair("com.meituan.android.flight.business.flightstatus.FlightStatusListActivity", "iexample://www.travel.example/flight/flight_status_list"));
        }
    }

    /**
     * Holds no state of its own; only the patch check runs.
     */
    public FlightStatusActivityInstrumentation() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c69a1d2af0af7c2a4584aa028375fbd0", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c69a1d2af0af7c2a4584aa028375fbd0", new Class[0], Void.TYPE);
        }
    }

    /**
     * Same pattern in each overload: a patch may answer instead; otherwise the intent is rewritten
     * by resolveRedirectIntent and the parent's seven-argument form is called with a null options
     * Bundle, since this form takes none.
     */
    public final Instrumentation.ActivityResult execStartActivity(Context context, IBinder iBinder, IBinder token, Activity activity, Intent intent, int i) {
        return PatchProxy.isSupport(new Object[]{context, iBinder, token, activity, intent, new Integer(i)}, this, changeQuickRedirect, false, "8108a3594421f314b5de58c8281960b0", 4611686018427387904L, new Class[]{Context.class, IBinder.class, IBinder.class, Activity.class, Intent.class, Integer.TYPE}, Instrumentation.ActivityResult.class) ? (Instrumentation.ActivityResult) PatchProxy.accessDispatch(new Object[]{context, iBinder, token, activity, intent, new Integer(i)}, this, changeQuickRedirect, false, "8108a3594421f314b5de58c8281960b0", new Class[]{Context.class, IBinder.class, IBinder.class, Activity.class, Intent.class, Integer.TYPE}, Instrumentation.ActivityResult.class) : super.execStartActivity(context, iBinder, token, activity, resolveRedirectIntent(context, intent), i, null);
    }

    /**
     * Fragment-started variant of the overload above, also passing a null options Bundle to the
     * parent.
     */
    @TargetApi(14)
    public final Instrumentation.ActivityResult execStartActivity(Context context, IBinder iBinder, IBinder token, Fragment fragment, Intent intent, int i) {
        return PatchProxy.isSupport(new Object[]{context, iBinder, token, fragment, intent, new Integer(i)}, this, changeQuickRedirect, false, "836dceeb621f47c5cca378b36d52331b", 4611686018427387904L, new Class[]{Context.class, IBinder.class, IBinder.class, Fragment.class, Intent.class, Integer.TYPE}, Instrumentation.ActivityResult.class) ? (Instrumentation.ActivityResult) PatchProxy.accessDispatch(new Object[]{context, iBinder, token, fragment, intent, new Integer(i)}, this, changeQuickRedirect, false, "836dceeb621f47c5cca378b36d52331b", new Class[]{Context.class, IBinder.class, IBinder.class, Fragment.class, Intent.class, Integer.TYPE}, Instrumentation.ActivityResult.class) : super.execStartActivity(context, iBinder, token, fragment, resolveRedirectIntent(context, intent), i, null);
    }

    /**
     * The options bundle is passed through unchanged; only the intent is replaced.
     */
    @Override
    @TargetApi(16)
    public final Instrumentation.ActivityResult execStartActivity(Context context, IBinder iBinder, IBinder token, Activity activity, Intent intent, int i, Bundle bundle) {
        return PatchProxy.isSupport(new Object[]{context, iBinder, token, activity, intent, new Integer(i), bundle}, this, changeQuickRedirect, false, "90cbf65247ceb82d6b69b8939a6a6629", 4611686018427387904L, new Class[]{Context.class, IBinder.class, IBinder.class, Activity.class, Intent.class, Integer.TYPE, Bundle.class}, Instrumentation.ActivityResult.class) ? (Instrumentation.ActivityResult) PatchProxy.accessDispatch(new Object[]{context, iBinder, token, activity, intent, new Integer(i), bundle}, this, changeQuickRedirect, false, "90cbf65247ceb82d6b69b8939a6a6629", new Class[]{Context.class, IBinder.class, IBinder.class, Activity.class, Intent.class, Integer.TYPE, Bundle.class}, Instrumentation.ActivityResult.class) : super.execStartActivity(context, iBinder, token, activity, resolveRedirectIntent(context, intent), i, bundle);
    }

    @Override
    @TargetApi(16)
    public final Instrumentation.ActivityResult execStartActivity(Context context, IBinder iBinder, IBinder token, Fragment fragment, Intent intent, int i, Bundle bundle) {
        return PatchProxy.isSupport(new Object[]{context, iBinder, token, fragment, intent, new Integer(i), bundle}, this, changeQuickRedirect, false, "664e7eaf2cb8b7a18b9982fc2829f8a1", 4611686018427387904L, new Class[]{Context.class, IBinder.class, IBinder.class, Fragment.class, Intent.class, Integer.TYPE, Bundle.class}, Instrumentation.ActivityResult.class) ? (Instrumentation.ActivityResult) PatchProxy.accessDispatch(new Object[]{context, iBinder, token, fragment, intent, new Integer(i), bundle}, this, changeQuickRedirect, false, "664e7eaf2cb8b7a18b9982fc2829f8a1", new Class[]{Context.class, IBinder.class, IBinder.class, Fragment.class, Intent.class, Integer.TYPE, Bundle.class}, Instrumentation.ActivityResult.class) : super.execStartActivity(context, iBinder, token, fragment, resolveRedirectIntent(context, intent), i, bundle);
    }

    /**
     * The bundle and user handle go to the parent as given; only the intent can change.
     */
    @Override
    @TargetApi(17)
    public final Instrumentation.ActivityResult execStartActivity(Context context, IBinder iBinder, IBinder token, Activity activity, Intent intent, int i, Bundle bundle, UserHandle userHandle) {
        return PatchProxy.isSupport(new Object[]{context, iBinder, token, activity, intent, new Integer(i), bundle, userHandle}, this, changeQuickRedirect, false, "e5407158b425d414c4c7de65a2d3641b", 4611686018427387904L, new Class[]{Context.class, IBinder.class, IBinder.class, Activity.class, Intent.class, Integer.TYPE, Bundle.class, UserHandle.class}, Instrumentation.ActivityResult.class) ? (Instrumentation.ActivityResult) PatchProxy.accessDispatch(new Object[]{context, iBinder, token, activity, intent, new Integer(i), bundle, userHandle}, this, changeQuickRedirect, false, "e5407158b425d414c4c7de65a2d3641b", new Class[]{Context.class, IBinder.class, IBinder.class, Activity.class, Intent.class, Integer.TYPE, Bundle.class, UserHandle.class}, Instrumentation.ActivityResult.class) : super.execStartActivity(context, iBinder, token, activity, resolveRedirectIntent(context, intent), i, bundle, userHandle);
    }

    /**
     * The String target is passed through untouched, so the redirect decision rests on the intent
     * alone.
     */
    @Override
    @TargetApi(17)
    public final Instrumentation.ActivityResult execStartActivity(Context context, IBinder iBinder, IBinder token, String str, Intent intent, int i, Bundle bundle, UserHandle userHandle) {
        return PatchProxy.isSupport(new Object[]{context, iBinder, token, str, intent, new Integer(i), bundle, userHandle}, this, changeQuickRedirect, false, "8129b49c880eb1fd006b16e6412698bb", 4611686018427387904L, new Class[]{Context.class, IBinder.class, IBinder.class, String.class, Intent.class, Integer.TYPE, Bundle.class, UserHandle.class}, Instrumentation.ActivityResult.class) ? (Instrumentation.ActivityResult) PatchProxy.accessDispatch(new Object[]{context, iBinder, token, str, intent, new Integer(i), bundle, userHandle}, this, changeQuickRedirect, false, "8129b49c880eb1fd006b16e6412698bb", new Class[]{Context.class, IBinder.class, IBinder.class, String.class, Intent.class, Integer.TYPE, Bundle.class, UserHandle.class}, Instrumentation.ActivityResult.class) : super.execStartActivity(context, iBinder, token, str, resolveRedirectIntent(context, intent), i, bundle, userHandle);
    }

    /**
     * Same as the String variant above, without a user handle.
     */
    @Override
    @TargetApi(23)
    public final Instrumentation.ActivityResult execStartActivity(Context context, IBinder iBinder, IBinder token, String str, Intent intent, int i, Bundle bundle) {
        return PatchProxy.isSupport(new Object[]{context, iBinder, token, str, intent, new Integer(i), bundle}, this, changeQuickRedirect, false, "5349f3102169c6b3b0e216aa4d9c2719", 4611686018427387904L, new Class[]{Context.class, IBinder.class, IBinder.class, String.class, Intent.class, Integer.TYPE, Bundle.class}, Instrumentation.ActivityResult.class) ? (Instrumentation.ActivityResult) PatchProxy.accessDispatch(new Object[]{context, iBinder, token, str, intent, new Integer(i), bundle}, this, changeQuickRedirect, false, "5349f3102169c6b3b0e216aa4d9c2719", new Class[]{Context.class, IBinder.class, IBinder.class, String.class, Intent.class, Integer.TYPE, Bundle.class}, Instrumentation.ActivityResult.class) : super.execStartActivity(context, iBinder, token, str, resolveRedirectIntent(context, intent), i, bundle);
    }

    /**
     * Swaps the target of the intent between the mapped activities, depending on
     * which of the two activity classes is present, and carries over the query and extras.
     */
    public final Intent resolveRedirectIntent(Context context, Intent intent) {
        // When a patch is present it computes the returned intent instead of the lookup below.
        if (PatchProxy.isSupport(new Object[]{context, intent}, this, changeQuickRedirect, false, "bf955756ba28b196ebd82fcd507a1758", 4611686018427387904L, new Class[]{Context.class, Intent.class}, Intent.class)) {
            return (Intent) PatchProxy.accessDispatch(new Object[]{context, intent}, this, changeQuickRedirect, false, "bf955756ba28b196ebd82fcd507a1758", new Class[]{Context.class, Intent.class}, Intent.class);
        }
        // With an empty table or a null context or intent, the intent is returned unchanged.
        if (!redirectMap.isEmpty() && context != null && intent != null) {
            try {
                // Resolving through the package manager means an implicit intent is matched by the
                // class it would start, not only by an explicit component; a null result skips the
                // table and returns the intent unchanged.
                ComponentName resolveActivity = intent.resolveActivity(context.getPackageManager());
                if (resolveActivity != null) {
                    for (Map.Entry<Pair<String, String>, Pair<String, String>> next : redirectMap.entrySet()) {
                        // Guards the entry itself; key and value are then used without further
                        // null checks.
                        if (next != null) {
                            Pair<String, String> key = next.getKey();
                            Pair<String, String> value = next.getValue();
                            // Case one: the launch targets the value class. If that class loads,
                            // nothing happens and the loop moves on. Only when Class.forName
                            // throws is the launch rerouted to the key's URI.
                            if (resolveActivity.getClassName().equals(value.first)) {
                                try {
                                    // Used purely as a presence test: the loaded class is
                                    // discarded and only the exception decides the branch.
                                    Class.forName(value.first);
                                } catch (ClassNotFoundException e) {
                                    Uri data = intent.getData();
                                    // The key's URI becomes the base, and the query of the
                                    // original data, if any, replaces its query.
                                    Uri.Builder buildUpon = Uri.parse(key.second).buildUpon();
                                    // Example: original data with query id=7 gives the base URI
                                    // with ?id=7; data with no query, or no data at all, leaves
                                    // the base URI as it is.
                                    if (!(data == null || data.getQuery() == null)) {
                                        // The encoded query is copied as is, so escaped
                                        // characters in values stay escaped in the new URI.
                                        buildUpon.encodedQuery(data.getEncodedQuery());
                                    }
                                    // The replacement carries only the action, data and extras.
                                    // The original component, flags and categories are not copied,
                                    // so the system resolves the target from the URI.
                                    Intent intent2 = new Intent("android.intent.action.VIEW");
                                    // Extras are copied only when present, so a launch without
                                    // extras yields an intent without extras.
                                    if (intent.getExtras() != null) {
                                        intent2.putExtras(intent.getExtras());
                                    }
                                    intent2.setData(buildUpon.build());
                                    return intent2;
                                }
                            } else if (resolveActivity.getClassName().equals(key.first)) {
                                try {
                                    // Loading must succeed before the value URI is used, so no
                                    // launch is rerouted toward a value class that is missing.
                                    Class.forName(value.first);
                                    Uri data2 = intent.getData();
                                    // Built the same way as case one, but from the value side's
                                    // URI.
                                    Uri.Builder buildUpon2 = Uri.parse(value.second).buildUpon();
                                    if (!(data2 == null || data2.getQuery() == null)) {
                                        buildUpon2.encodedQuery(data2.getEncodedQuery());
                                    }
                                    Intent intent2 = new Intent("android.intent.action.VIEW");
                                    if (intent.getExtras() != null) {
                                        intent2.putExtras(intent.getExtras());
                                    }
                                    intent2.setData(buildUpon2.build());
                                    return intent2;
                                } catch (ClassNotFoundException e2) {
                                }
                            }
                        }
                    }
                    // No entry matched, or the matching case did not apply: the original intent is
                    // launched as is.
                    return intent;
                }
            } catch (Throwable th) {
            }
        }
        // Also reached after any Throwable thrown while resolving or rebuilding inside the try
        // block, so such errors fall back to the original intent.
        return intent;
    }
}
