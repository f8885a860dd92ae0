/*
 * Builds the international-flight city picker on the menu-style base fragment. The base asks this
 * class for three data models (menu, city list, tags) and a controller. The controller reads the
 * cached foreign city list, stored as JSON in the traffic preferences, and parses it with Gson. It
 * records tab clicks, selected cities and history in a FlightCityStore under the "foreign"
 * category. That store is only assigned in onViewCreated, so every controller call that goes
 * through getCityStore must happen after the view has been created.
 */
package com.meituan.android.flight.business.city;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.meituan.android.flight.business.city.model.CityListModel;
import com.meituan.android.flight.business.city.model.CityTagModel;
import com.meituan.android.flight.business.city.model.ForeignCityMenuModel;
import com.meituan.android.flight.model.bean.FixedCity;
import com.meituan.android.flight.model.bean.FlightCity;
import com.meituan.android.flight.model.bean.FlightCityListInfo;
import com.meituan.android.hplus.ripper.block.BlockManager;
import com.meituan.android.hplus.ripper.model.DataModel;
import com.meituan.android.trafficayers.business.city.bean.ICityData;
import com.meituan.android.trafficayers.business.city.bean.LoadingLocationCity;
import com.meituan.android.trafficayers.business.city.bean.menu.IExtraCityTagData;
import com.meituan.android.trafficayers.business.city.bean.menu.TrafficCityMenuStyleData;
import com.meituan.android.trafficayers.business.city.block.menustyle.TrafficCityMenuStyleFragment;
import com.meituan.android.trafficayers.business.city.controller.TrafficCityMenuStyleController;
import com.meituan.android.trafficayers.utils.TrafficPreferenceUtils;
import com.meituan.hotel.android.compat.bean.CityData;
import com.meituan.hotel.android.compat.geo.GeoProvider;
import com.meituan.hotel.android.compat.geo.GeoProviderFactory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * Each override below first offers the call to PatchProxy and runs its own body only when
 * PatchProxy.isSupport returns false.
 */
public class FlightINTLCityFragment extends TrafficCityMenuStyleFragment {
    /**
     * Shared by every instance; passed to each PatchProxy.isSupport and accessDispatch check in
     * the fragment's own methods.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Remains null until onViewCreated runs, so the controller must not touch it earlier.
     */
    private FlightCityStore cityStore;

    /**
     * Does nothing beyond the PatchProxy check, so all real setup waits for onViewCreated.
     */
    public FlightINTLCityFragment() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "e9d8ad3756fdddcef6d0723be6e59c41", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "e9d8ad3756fdddcef6d0723be6e59c41", new Class[0], Void.TYPE);
        }
    }

    /**
     * Static accessor that the anonymous controller uses to reach the store; it returns null if
     * onViewCreated has not yet run.
     */
    public static FlightCityStore getCityStore(FlightINTLCityFragment flightINTLCityFragment) {
        return flightINTLCityFragment.cityStore;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{view, bundle}, this, patchRedirect, false, "3590e441aa74b5f4f9725a518a2782f3", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle}, this, patchRedirect, false, "3590e441aa74b5f4f9725a518a2782f3", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        // The base fragment's view setup runs first; the store is then obtained from the same
        // preferences object that getCityListData reads the cached list from.
        super.onViewCreated(view, bundle);
        this.cityStore = FlightCityStore.getInstance(TrafficPreferenceUtils.getPreferences(getContext()));
    }

    /**
     * The menu data comes from ForeignCityMenuModel, built with the key and BlockManager chosen by
     * the base fragment.
     */
    @Override
    public final DataModel<TrafficCityMenuStyleData> createMenuModel(String key, BlockManager blockManager) {
        return PatchProxy.isSupport(new Object[]{key, blockManager}, this, patchRedirect, false, "73949cd3b3a119742380c4346b8f3de4", 4611686018427387904L, new Class[]{String.class, BlockManager.class}, DataModel.class) ? (DataModel) PatchProxy.accessDispatch(new Object[]{key, blockManager}, this, patchRedirect, false, "73949cd3b3a119742380c4346b8f3de4", new Class[]{String.class, BlockManager.class}, DataModel.class) : new ForeignCityMenuModel(key, getContext(), blockManager);
    }

    /**
     * Uses the same CityListModel class as the domestic list fragment.
     */
    @Override
    public final DataModel<ICityData> createCityListModel(String key, BlockManager blockManager) {
        return PatchProxy.isSupport(new Object[]{key, blockManager}, this, patchRedirect, false, "efd11b53ca06dfa7cb40dbdeda6d859a", 4611686018427387904L, new Class[]{String.class, BlockManager.class}, DataModel.class) ? (DataModel) PatchProxy.accessDispatch(new Object[]{key, blockManager}, this, patchRedirect, false, "efd11b53ca06dfa7cb40dbdeda6d859a", new Class[]{String.class, BlockManager.class}, DataModel.class) : new CityListModel(key, getContext(), blockManager);
    }

    /**
     * CityTagModel takes its arguments in a different order from the other models: key, then
     * BlockManager, then Context.
     */
    @Override
    public final DataModel<IExtraCityTagData> createTagModel(String key, BlockManager blockManager) {
        return PatchProxy.isSupport(new Object[]{key, blockManager}, this, patchRedirect, false, "249c4f77f7bb58fb362bb39d1b51e817", 4611686018427387904L, new Class[]{String.class, BlockManager.class}, DataModel.class) ? (DataModel) PatchProxy.accessDispatch(new Object[]{key, blockManager}, this, patchRedirect, false, "249c4f77f7bb58fb362bb39d1b51e817", new Class[]{String.class, BlockManager.class}, DataModel.class) : new CityTagModel(key, blockManager, getContext());
    }

    /**
     * Returns a new anonymous controller on each call. Its methods read the outer fragment's
     * context and store through FlightINTLCityFragment.this.
     */
    @Override
    public final TrafficCityMenuStyleController createController() {
        return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "27f4640c27111f4665f696a02d493a95", 4611686018427387904L, new Class[0], TrafficCityMenuStyleController.class) ? (TrafficCityMenuStyleController) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "27f4640c27111f4665f696a02d493a95", new Class[0], TrafficCityMenuStyleController.class) : new TrafficCityMenuStyleController() {
            // Per-controller patch hook, checked by the controller's own methods instead of the
            // fragment's static field.
            public ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void markTabClicked(String tab) {
                if (PatchProxy.isSupport(new Object[]{tab}, this, changeQuickRedirect, false, "5a9fe793f07a89062a89a4c094dd319c", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{tab}, this, changeQuickRedirect, false, "5a9fe793f07a89062a89a4c094dd319c", new Class[]{String.class}, Void.TYPE);
                } else {
                    FlightINTLCityFragment.getCityStore(FlightINTLCityFragment.this).markTabClicked(tab);
                }
            }

            @Override
            public final boolean isTabClicked(String tab) {
                return PatchProxy.isSupport(new Object[]{tab}, this, changeQuickRedirect, false, "eeed8ec572105f710c6f2e189f0f7211", 4611686018427387904L, new Class[]{String.class}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{tab}, this, changeQuickRedirect, false, "eeed8ec572105f710c6f2e189f0f7211", new Class[]{String.class}, Boolean.TYPE)).booleanValue() : FlightINTLCityFragment.getCityStore(FlightINTLCityFragment.this).isTabClicked(tab);
            }

            @Override
            public final TrafficCityMenuStyleData getCityListData() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "915c0808f900757c45d96a84f536ad3a", 4611686018427387904L, new Class[0], TrafficCityMenuStyleData.class)) {
                    return (TrafficCityMenuStyleData) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "915c0808f900757c45d96a84f536ad3a", new Class[0], TrafficCityMenuStyleData.class);
                }
                // Defaults to "" when the key is absent, so a missing entry and an empty one are
                // handled the same way.
                String string = TrafficPreferenceUtils.getPreferences(FlightINTLCityFragment.this.getContext()).getString("FOREIGN_CITY_LIST_NEW_UI", "");
                // Example: nothing cached gives "", isEmpty is true and the method returns null.
                if (!TextUtils.isEmpty(string)) {
                    // FlightCityListInfo is returned as the menu-style data. Malformed JSON makes
                    // Gson throw, and nothing here catches it.
                    return new Gson().fromJson(string, FlightCityListInfo.class);
                }
                return null;
            }

            @Override
            public final void onCitySelected(ICityData iCityData) {
                if (PatchProxy.isSupport(new Object[]{iCityData}, this, changeQuickRedirect, false, "a75ac87deea563e85253b742c1ec37b3", 4611686018427387904L, new Class[]{ICityData.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{iCityData}, this, changeQuickRedirect, false, "a75ac87deea563e85253b742c1ec37b3", new Class[]{ICityData.class}, Void.TYPE);
                    return;
                }
                // Unwraps the selection into a FlightCity. A LoadingLocationCity contributes its
                // FixedCity's flight city, and a plain FlightCity is used as it is. Any other
                // type, or a location city that is not a FixedCity, leaves null, which is still
                // passed to saveHistoryCity.
                FlightCity flightCity = null;
                if (iCityData instanceof LoadingLocationCity) {
                    LoadingLocationCity loadingLocationCity = (LoadingLocationCity) iCityData;
                    if (loadingLocationCity.getLocationCity() instanceof FixedCity) {
                        flightCity = ((FixedCity) loadingLocationCity.getLocationCity()).getFlightCity();
                    }
                } else if (iCityData instanceof FlightCity) {
                    flightCity = (FlightCity) iCityData;
                }
                FlightINTLCityFragment.getCityStore(FlightINTLCityFragment.this).saveHistoryCity(flightCity, "foreign");
            }

            @Override
            public final List<ICityData> getHistoryCities() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f1eb720b320b91b376ff2e24bd22e551", 4611686018427387904L, new Class[0], List.class)) {
                    return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f1eb720b320b91b376ff2e24bd22e551", new Class[0], List.class);
                }
                // Looks up the current city from the geo provider's city id. Only its name is
                // passed to the store along with the category.
                GeoProvider geoProvider = GeoProviderFactory.getProvider(FlightINTLCityFragment.this.getContext());
                CityData cityData = geoProvider.getCityData(geoProvider.getCityId());
                // The store's result is copied into a fresh List<ICityData>, so callers receive a
                // list separate from the one the store returned.
                List<ICityData> arrayList = new ArrayList<>();
                arrayList.addAll(FlightINTLCityFragment.getCityStore(FlightINTLCityFragment.this).getHistoryCities("foreign", cityData.name));
                return arrayList;
            }
        };
    }
}
