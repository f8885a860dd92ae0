/*
 * Opens the flight city picker and builds the intents that launch it. Each builder fills a
 * CityPageConfig with search, global city code and optional menu style and tab settings,
 * serializes it with Gson, and attaches it to a "flight/citylist" intent as param_city_config. The
 * page content is a FlightCityFragment handed to the base activity. Back presses go through an
 * AspectJ around advice that clears the framework fragment manager's saved-state flag, then runs
 * the normal back handling and logs a click. The static initializer prepares the join-point
 * description the advice receives, so it must run before onBackPressed.
 */
package com.meituan.android.flight.business.city;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.meituan.android.trafficayers.business.city.activity.BaseCityListActivity;
import com.meituan.android.trafficayers.business.city.config.CityPageConfig;
import com.meituan.android.trafficayers.business.city.fragment.TrafficCityContainerFragment;
import com.meituan.android.trafficayers.common.utils.IntentUtils.IntentBuilder;
import com.meituan.android.trafficayers.utils.AnalyticsUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.aspect.BackPressedAspect;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class FlightCityListActivity extends BaseCityListActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Describes the execution of onBackPressed for the aspect; filled in by ajc$preClinit during
     * class initialization.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "b53abbf78e440e9625c95f543cff2823", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "b53abbf78e440e9625c95f543cff2823", new Class[0], Void.TYPE);
        } else {
            // Normally runs at class load, so ajc$tjp_0 is set before any instance can receive a
            // back press.
            ajc$preClinit();
        }
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("FlightCityListActivity.java", FlightCityListActivity.class);
        // Records the public void onBackPressed() of this class as a method-execution join point.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onBackPressed", "com.meituan.android.flight.business.city.FlightCityListActivity", "", "", "", "void"), 30);
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "07a5697942291a82b393bb9e83bdf3db", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "07a5697942291a82b393bb9e83bdf3db", new Class[0], Void.TYPE);
            return;
        }
        // The join point is built with this activity as both the executing and the target object,
        // so getThis() in the advice returns this activity.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
        // Control passes to the advice, which in turn calls onBackPressed_aroundBody0 for the
        // actual back handling.
        onBackPressed_aroundBody1$advice(this, joinPoint, BackPressedAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    public FlightCityListActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "832c280eb51d2c4a93a493f3d0e74bcb", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "832c280eb51d2c4a93a493f3d0e74bcb", new Class[0], Void.TYPE);
        }
    }

    public final TrafficCityContainerFragment createCityFragment(CityPageConfig cityPageConfig) {
        // The config argument is not read here; each call returns a new FlightCityFragment.
        return PatchProxy.isSupport(new Object[]{cityPageConfig}, this, changeQuickRedirect, false, "2197299a085ed0171eb352cef1490f98", 4611686018427387904L, new Class[]{CityPageConfig.class}, TrafficCityContainerFragment.class) ? (TrafficCityContainerFragment) PatchProxy.accessDispatch(new Object[]{cityPageConfig}, this, changeQuickRedirect, false, "2197299a085ed0171eb352cef1490f98", new Class[]{CityPageConfig.class}, TrafficCityContainerFragment.class) : new FlightCityFragment();
    }

    private static final void onBackPressed_aroundBody1$advice(FlightCityListActivity flightCityListActivity, JoinPoint joinPoint, BackPressedAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // Reset FragmentManagerImpl.mStateSaved before handling the back press
        try {
            // Uses the framework android.app.FragmentManagerImpl, matching getFragmentManager()
            // below rather than the support library manager. Clearing mStateSaved keeps the
            // framework fragment manager from rejecting a back-stack pop made after state was
            // saved. Any reflection failure is swallowed, and the back press then proceeds
            // unchanged.
            Class<?> cls = Class.forName("android.app.FragmentManagerImpl");
            Field declaredField = cls.getDeclaredField("mStateSaved");
            declaredField.setAccessible(true);
            declaredField.set(((FragmentActivity) proceedingJoinPoint.getThis()).getFragmentManager(), Boolean.valueOf(false));
        } catch (Throwable th) {
        }
        proceedingJoinPoint.getArgs();
        flightCityListActivity.onBackPressed_aroundBody0(proceedingJoinPoint);
    }

    private final void onBackPressed_aroundBody0(JoinPoint joinPoint) {
        // The click is logged after the platform back handling, whether or not that handling
        // finishes the activity.
        super.onBackPressed();
        AnalyticsUtils.trackClick("b_9g6053rh", "机票城市选择页", "点击返回");
    }

    /**
     * showActivityPlate sets the menu style, showTabs whether inland/international tabs are shown,
     * and international which tab opens first. For example, showTabs = true and international = true
     * gives tabs "国内" and "国际/港澳台" opening on tab 2. When showTabs is false, international has no
     * effect.
     */
    public static Intent createIntent(String cityCode, boolean showActivityPlate, boolean international, boolean showTabs) {
        if (PatchProxy.isSupport(new Object[]{cityCode, new Byte(showActivityPlate ? (byte) 1 : 0), new Byte(international ? (byte) 1 : 0), new Byte(showTabs ? (byte) 1 : 0)}, null, changeQuickRedirect, true, "3c801727254c252f7ec8f20760311d69", 4611686018427387904L, new Class[]{String.class, Boolean.TYPE, Boolean.TYPE, Boolean.TYPE}, Intent.class)) {
            return (Intent) PatchProxy.accessDispatch(new Object[]{cityCode, new Byte(showActivityPlate ? (byte) 1 : 0), new Byte(international ? (byte) 1 : 0), new Byte(showTabs ? (byte) 1 : 0)}, null, changeQuickRedirect, true, "3c801727254c252f7ec8f20760311d69", new Class[]{String.class, Boolean.TYPE, Boolean.TYPE, Boolean.TYPE}, Intent.class);
        }
        CityPageConfig.Builder builder = new CityPageConfig.Builder();
        // All three builders in this class set the same search config string; only the city code,
        // menu style, title, callback and tabs differ between them.
        builder.searchConfig = new CityPageConfig.SearchConfig("北京/bj/beijing/pek");
        builder.global = new CityPageConfig.Global(cityCode);
        builder.menuStyleConfig = new CityPageConfig.MenuStyleConfig(showActivityPlate);
        // When showTabs is false, tabConfig is left null, and
        // FlightCityFragment.createIntlCityFragment returns null for a config without tabs.
        if (showTabs) {
            builder.tabConfig = new CityPageConfig.TabConfig("国内", "国际/港澳台", international ? 2 : 1);
        }
        // The whole config travels as one JSON string under param_city_config, so the page
        // receives exactly what builder.build() produced.
        IntentBuilder intentBuilder = new IntentBuilder("flight/citylist");
        intentBuilder.appendParam("param_city_config", new Gson().toJson(builder.build()));
        return intentBuilder.build();
    }

    /** The name the home card and the web pages call createIntent by. */
    public static Intent buildIntent(String cityCode, boolean showActivityPlate, boolean international, boolean showTabs) {
        return createIntent(cityCode, showActivityPlate, international, showTabs);
    }

    /**
     * Forwards to the five-argument createIntent, which ignores showActivityPlate and always turns
     * the menu style off.
     */
    public static Intent buildIntent(String cityCode, boolean showActivityPlate, boolean international, boolean showTabs, String resultCallback) {
        return createIntent(cityCode, showActivityPlate, international, showTabs, resultCallback);
    }

    /** The page the ripple home opens: titled, with both tabs, on the international one when asked. */
    public static Intent buildIntent(Params params) {
        // Unlike createIntent, this always configures tabs and sets no menu style; params must be
        // non-null, and international left at its default false opens tab 1.
        CityPageConfig.Builder builder = new CityPageConfig.Builder();
        builder.searchConfig = new CityPageConfig.SearchConfig("北京/bj/beijing/pek");
        builder.global = new CityPageConfig.Global(params.cityCode);
        // The title is set on the Global after it is constructed, so it stays null if the caller
        // leaves params.title unset.
        builder.global.title = params.title;
        builder.tabConfig = new CityPageConfig.TabConfig("国内", "国际/港澳台", params.international ? 2 : 1);
        IntentBuilder intentBuilder = new IntentBuilder("flight/citylist");
        intentBuilder.appendParam("param_city_config", new Gson().toJson(builder.build()));
        return intentBuilder.build();
    }

    /**
     * Plain holder for buildIntent(Params) with no validation; the fields default to null and
     * false.
     */
    public static class Params {
        public String title;
        public String cityCode;
        public boolean international;
    }

    public static Intent createIntent(String cityCode, boolean showActivityPlate, boolean international, boolean showTabs, String resultCallback) {
        if (PatchProxy.isSupport(new Object[]{cityCode, new Byte((byte) 0), new Byte(international ? (byte) 1 : 0), new Byte(showTabs ? (byte) 1 : 0), resultCallback}, null, changeQuickRedirect, true, "6a0c76906959b2155f1ac666d74cbf47", 4611686018427387904L, new Class[]{String.class, Boolean.TYPE, Boolean.TYPE, Boolean.TYPE, String.class}, Intent.class)) {
            return (Intent) PatchProxy.accessDispatch(new Object[]{cityCode, new Byte((byte) 0), new Byte(international ? (byte) 1 : 0), new Byte(showTabs ? (byte) 1 : 0), resultCallback}, null, changeQuickRedirect, true, "6a0c76906959b2155f1ac666d74cbf47", new Class[]{String.class, Boolean.TYPE, Boolean.TYPE, Boolean.TYPE, String.class}, Intent.class);
        }
        // A null or empty resultCallback leaves the map empty; otherwise it is stored under
        // ARG_RESULT_CALLBACK and serialized inside the Global of the config.
        Map map = new HashMap<>();
        if (!TextUtils.isEmpty(resultCallback)) {
            map.put("ARG_RESULT_CALLBACK", resultCallback);
        }
        CityPageConfig.Builder builder = new CityPageConfig.Builder();
        builder.searchConfig = new CityPageConfig.SearchConfig("北京/bj/beijing/pek");
        builder.global = new CityPageConfig.Global(cityCode, map);
        // The menu style is always off here, whatever showActivityPlate is.
        builder.menuStyleConfig = new CityPageConfig.MenuStyleConfig(false);
        if (showTabs) {
            builder.tabConfig = new CityPageConfig.TabConfig("国内", "国际/港澳台", international ? 2 : 1);
        }
        IntentBuilder intentBuilder = new IntentBuilder("flight/citylist");
        intentBuilder.appendParam("param_city_config", new Gson().toJson(builder.build()));
        return intentBuilder.build();
    }
}
