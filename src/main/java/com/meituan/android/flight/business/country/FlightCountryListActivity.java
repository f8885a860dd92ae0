/*
 * Builds the intent that opens the country picker and supplies that screen's container fragment.
 * createListIntent fills a CityPageConfig with a hot-countries header, a short label for the hot
 * group, no location entry and a Chinese/English search hint. It then turns the config into JSON
 * with Gson and attaches it as "param_city_config" to an intent for the "flight/countrylist"
 * route. createContainerFragment returns a fresh FlightCountryFragment each time.
 */
package com.meituan.android.flight.business.country;

import android.content.Intent;

import com.google.gson.Gson;
import com.meituan.android.trafficayers.business.city.activity.TrafficCityBaseActivity;
import com.meituan.android.trafficayers.business.city.config.CityPageConfig;
import com.meituan.android.trafficayers.business.city.fragment.TrafficCityContainerFragment;
import com.meituan.android.trafficayers.common.utils.IntentBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FlightCountryListActivity extends TrafficCityBaseActivity {
    public static ChangeQuickRedirect patchRedirect;

    public FlightCountryListActivity() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "9c5a2046f934bc2a30e8e469cab137c6", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "9c5a2046f934bc2a30e8e469cab137c6", new Class[0], Void.TYPE);
        }
    }

    /**
     * Static so callers can build the intent before any activity exists; for the same reason the
     * patch check passes null as the instance.
     */
    public static Intent createListIntent() {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "4b6bb36bdcba29e9d071b4a36add1c4f", 4611686018427387904L, new Class[0], Intent.class)) {
            return (Intent) PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "4b6bb36bdcba29e9d071b4a36add1c4f", new Class[0], Intent.class);
        }
        CityPageConfig.ListStyleConfig listStyleConfig = new CityPageConfig.ListStyleConfig(false, true);
        listStyleConfig.hotHeaderText = "热门国家";
        listStyleConfig.hotTextForAlpha = "热门";
        listStyleConfig.hasLocationCity = false;
        CityPageConfig.Builder configBuilder = new CityPageConfig.Builder();
        configBuilder.searchConfig = new CityPageConfig.SearchConfig("中文/英文");
        configBuilder.listStyleConfig = listStyleConfig;
        IntentBuilder intentBuilder = new IntentBuilder("flight/countrylist");
        // The config travels as a JSON string, so the fields of CityPageConfig are mapped by Gson
        // reflection, and renaming a field changes its JSON key unless it is annotated.
        intentBuilder.addParam("param_city_config", new Gson().toJson(configBuilder.build()));
        return intentBuilder.build();
    }

    /**
     * The passed cityPageConfig is not handed to the new fragment here.
     */
    public final TrafficCityContainerFragment createContainerFragment(CityPageConfig cityPageConfig) {
        return PatchProxy.isSupport(new Object[]{cityPageConfig}, this, patchRedirect, false, "b40481bc6cd4d5631dd31d2b949da8f4", 4611686018427387904L, new Class[]{CityPageConfig.class}, TrafficCityContainerFragment.class) ? (TrafficCityContainerFragment) PatchProxy.accessDispatch(new Object[]{cityPageConfig}, this, patchRedirect, false, "b40481bc6cd4d5631dd31d2b949da8f4", new Class[]{CityPageConfig.class}, TrafficCityContainerFragment.class) : new FlightCountryFragment();
    }
}
