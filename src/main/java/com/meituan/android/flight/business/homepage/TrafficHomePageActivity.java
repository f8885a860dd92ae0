/*
 * Hosts the traffic home page: static builders create intents for the "traffic/homepage" route,
 * and onCreate reads those query keys from the launching Uri into a Bundle that HomePageProvider
 * turns into the fragment placed in R.id.content. Activity results are forwarded to that fragment.
 * Back presses pass through an AspectJ around-advice that resets a fragment-manager flag before
 * the normal back handling runs. Most methods, and the constructor, first ask PatchProxy whether
 * patchRedirect supplies a replacement; when it does, accessDispatch runs instead and the body is
 * skipped. The static initializer must build the join-point static part before onBackPressed can
 * use it.
 */
package com.meituan.android.flight.business.homepage;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.utils.AppUtil;
import com.meituan.android.flight.R;
import com.meituan.android.flight.common.utils.FlightUtils;
import com.meituan.android.flight.model.bean.homepage.TrafficHomePageData;
import com.meituan.android.trafficayers.base.activity.TrafficNoActionBarDynamicPopupActivity;
import com.meituan.android.trafficayers.base.activity.checkurl.CheckBeen;
import com.meituan.android.trafficayers.common.utils.IntentBuilder;
import com.meituan.android.trafficayers.utils.ActivityUtils;
import com.meituan.android.trafficayers.utils.NumberUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.aspect.BackPressedAspect;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class TrafficHomePageActivity extends TrafficNoActionBarDynamicPopupActivity {
    /**
     * Passed to every PatchProxy check in this class; each check decides from it whether a
     * replacement runs instead of the method body.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Static part of the onBackPressed execution join point. It is set only by ajc$preClinit from
     * the static initializer and is read each time onBackPressed builds a join point.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    public TrafficHomePageActivity() {
        // Apart from this redirect check, the constructor has no body of its own.
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "eca5f1f6cb98b205c24ad99157057547", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "eca5f1f6cb98b205c24ad99157057547", new Class[0], Void.TYPE);
        }
    }

    public static Intent buildDefaultIntent() {
        // With no replacement registered, this delegates to buildIntent(0, 1), so it yields the
        // same fixed parameters.
        return PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "da5c6d227c4516ea85fce8a1d561e0a6", 4611686018427387904L, new Class[0], Intent.class) ? (Intent) PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "da5c6d227c4516ea85fce8a1d561e0a6", new Class[0], Intent.class) : buildIntent(0, 1);
    }

    public static Intent buildIntent(int type, int defaultValue) {
        // The intent carries type=0 and default=1 as written here, not the values passed in.
        return PatchProxy.isSupport(new Object[]{0, 1}, null, patchRedirect, true, "49190607ee9b856eebf001915cdf688c", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Intent.class) ? (Intent) PatchProxy.accessDispatch(new Object[]{0, 1}, null, patchRedirect, true, "49190607ee9b856eebf001915cdf688c", new Class[]{Integer.TYPE, Integer.TYPE}, Intent.class) : new IntentBuilder("traffic/homepage").putParam("type", (Object) 0).putParam("default", (Object) 1).build();
    }

    /**
     * Builds the same route as buildIntent and adds the origin and destination name and code as
     * query parameters; type and default are again written as the literal 0 and 1.
     */
    public static Intent buildIntentWithStations(int type, int defaultValue, String startName, String startCode, String terminalName, String terminalCode) {
        return PatchProxy.isSupport(new Object[]{0, 1, startName, startCode, terminalName, terminalCode}, null, patchRedirect, true, "5eca01864e16c34b66c359fccdcb5425", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, String.class, String.class, String.class, String.class}, Intent.class) ? (Intent) PatchProxy.accessDispatch(new Object[]{0, 1, startName, startCode, terminalName, terminalCode}, null, patchRedirect, true, "5eca01864e16c34b66c359fccdcb5425", new Class[]{Integer.TYPE, Integer.TYPE, String.class, String.class, String.class, String.class}, Intent.class) : new IntentBuilder("traffic/homepage").putParam("type", (Object) 0).putParam("default", (Object) 1).putParam("start_name", startName).putParam("start_code", startCode).putParam("terminal_name", terminalName).putParam("terminal_code", terminalCode).build();
    }

    /**
     * Copies each arg field of the data object into a query parameter under a key that onCreate
     * reads back; note that argBackDate is stored as "terminal_date". In the unpatched path a null
     * trafficHomePageData throws NullPointerException on the first field read.
     */
    public static Intent buildIntentFromData(TrafficHomePageData trafficHomePageData) {
        return PatchProxy.isSupport(new Object[]{trafficHomePageData}, null, patchRedirect, true, "e1d2080525c3e96104c6405f1bd0a6dc", 4611686018427387904L, new Class[]{TrafficHomePageData.class}, Intent.class) ? (Intent) PatchProxy.accessDispatch(new Object[]{trafficHomePageData}, null, patchRedirect, true, "e1d2080525c3e96104c6405f1bd0a6dc", new Class[]{TrafficHomePageData.class}, Intent.class) : new IntentBuilder("traffic/homepage").putParam("type", (Object) Integer.valueOf(trafficHomePageData.argType)).putParam("default", (Object) Integer.valueOf(trafficHomePageData.argDefault)).putParam("start_name", trafficHomePageData.argStartName).putParam("start_code", trafficHomePageData.argStartCode).putParam("terminal_name", trafficHomePageData.argTerminalName).putParam("terminal_code", trafficHomePageData.argTerminalCode).putParam("start_date", trafficHomePageData.argStartDate).putParam("terminal_date", trafficHomePageData.argBackDate).build();
    }

    @Override
    public final List<CheckBeen> getCheckBeens() {
        // Returns a new, empty list on every call, so this page declares no CheckBeen entries.
        return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "98d2b66414bf80a74999bb48609e0afe", 4611686018427387904L, new Class[0], List.class) ? (List) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "98d2b66414bf80a74999bb48609e0afe", new Class[0], List.class) : new ArrayList();
    }

    @Override
    public final boolean isHomePage() {
        return true;
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, patchRedirect, false, "926f2d459161f995d4222f337e6206e0", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, patchRedirect, false, "926f2d459161f995d4222f337e6206e0", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        // The statistics page name is reset only when HomePageProvider reports home-page type 0.
        // The nested PatchProxy check is a separate redirect point covering just that call.
        if (com.meituan.android.flight.common.HomePageProvider.getHomePageType() == 0) {
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "1cd6590904d15e3fc23228ae6f1d060b", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "1cd6590904d15e3fc23228ae6f1d060b", new Class[0], Void.TYPE);
            } else {
                Statistics.resetPageName(AppUtil.generatePageInfoKey(this), "大交通新首页");
            }
        }
        // Asks the offline manager to preload the "traffic" package before the page content is
        // built.
        com.meituan.android.offline.base.OfflineManager.getInstance(this).preload(new String[]{"traffic"});
        // The layout must be set before the fragment transaction below, because that transaction
        // targets R.id.content inside it.
        setContentView(R.layout.trip_traffic_activity_base_fragment);
        ActivityUtils.setup(this, false);
        Bundle args = new Bundle();
        // handleUri receives the Uri even when it is null; only the parameter copying below is
        // guarded against null.
        Uri data = getIntent().getData();
        FlightUtils.handleUri(data);
        // With no Uri, args stays empty and the fragment receives an empty Bundle. Otherwise each
        // absent string key is stored as null, and type and default are parsed with 0 passed as
        // the fallback. For example, "?type=2&start_code=SHA" stores type parsed from "2",
        // start_code "SHA", and null for the other string keys.
        if (data != null) {
            args.putString("trafficsource", data.getQueryParameter("trafficsource"));
            args.putInt("type", NumberUtils.parseInt(data.getQueryParameter("type"), 0));
            args.putInt("default", NumberUtils.parseInt(data.getQueryParameter("default"), 0));
            args.putString("start_code", data.getQueryParameter("start_code"));
            args.putString("start_pinyin", data.getQueryParameter("start_pinyin"));
            args.putString("start_name", data.getQueryParameter("start_name"));
            args.putString("terminal_code", data.getQueryParameter("terminal_code"));
            args.putString("terminal_pinyin", data.getQueryParameter("terminal_pinyin"));
            args.putString("terminal_name", data.getQueryParameter("terminal_name"));
            args.putString("start_date", data.getQueryParameter("start_date"));
            args.putString("terminal_date", data.getQueryParameter("terminal_date"));
            args.putString("come_from", data.getQueryParameter("come_from"));
        }
        // HomePageProvider chooses which fragment receives these args; this activity only hosts
        // it.
        Fragment fragment = com.meituan.android.flight.common.HomePageProvider.createHomePageFragment(args);
        // replace removes any fragment already in R.id.content. commitAllowingStateLoss commits
        // even after state has been saved, at the cost that this change may be missing when the
        // activity is restored.
        getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).commitAllowingStateLoss();
    }

    @Override
    public final int getThemeResId() {
        return R.style.Trip_FlightHomePage;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), intent}, this, patchRedirect, false, "6342663d0245e894ded7487c56553887", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), intent}, this, patchRedirect, false, "6342663d0245e894ded7487c56553887", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, intent);
        // The fragment is looked up by container id instead of being held in a field, so this
        // finds whatever the last replace installed. Results are forwarded only when that fragment
        // exists and is added; otherwise only super handles them.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content);
        if (fragment == null || !fragment.isAdded()) {
            return;
        }
        fragment.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "136de39c4f8ef27157df4d8c9ac3efee", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "136de39c4f8ef27157df4d8c9ac3efee", new Class[0], Void.TYPE);
            return;
        }
        // Builds a join point from the static part prepared at class initialization and hands it
        // to the around-advice, which performs the real back handling.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
        onBackPressed_aroundBody1$advice(this, joinPoint, BackPressedAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    /**
     * Around-advice for onBackPressed. Reflection reaches the private mStateSaved field of
     * android.app.FragmentManagerImpl and sets it to false on the activity's platform
     * FragmentManager. Any Throwable from that step is swallowed, so the back press proceeds
     * either way. Afterwards it calls onBackPressed_aroundBody0, which holds the original body.
     */
    private static final void onBackPressed_aroundBody1$advice(TrafficHomePageActivity trafficHomePageActivity, JoinPoint joinPoint, BackPressedAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // Clear the fragment manager's saved-state flag before handling the back press
        try {
            Field declaredField = Class.forName("android.app.FragmentManagerImpl").getDeclaredField("mStateSaved");
            declaredField.setAccessible(true);
            declaredField.set(((FragmentActivity) proceedingJoinPoint.getThis()).getFragmentManager(), false);
        } catch (Throwable th) {
        }
        proceedingJoinPoint.getArgs();
        trafficHomePageActivity.onBackPressed_aroundBody0(trafficHomePageActivity, proceedingJoinPoint);
    }

    /**
     * Original onBackPressed body, a plain super.onBackPressed; it is reached only through the
     * advice above.
     */
    private final void onBackPressed_aroundBody0(TrafficHomePageActivity trafficHomePageActivity, JoinPoint joinPoint) {
        super.onBackPressed();
    }

    static {
        // Runs ajc$preClinit unless a replacement for the static initializer is registered; in
        // that case ajc$tjp_0 stays null.
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "6652555bee8d409a87aa5f42205c2879", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "6652555bee8d409a87aa5f42205c2879", new Class[0], Void.TYPE);
        } else {
            ajc$preClinit();
        }
    }

    private static void ajc$preClinit() {
        // Builds the method-execution static part for onBackPressed, passing the signature pieces
        // the AspectJ runtime Factory takes: declaring type, empty parameter and exception lists,
        // and a void return.
        Factory factory = new Factory("TrafficHomePageActivity.java", TrafficHomePageActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onBackPressed", "com.meituan.android.flight.business.homepage.TrafficHomePageActivity", "", "", "", "void"), 163);
    }
}
