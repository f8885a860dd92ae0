/*
 * Builds the domestic-flight city picker on the list-style base fragment. The base asks this class
 * for two data models and a controller. The controller parses the cached domestic city list from
 * the traffic preferences with Gson. It reads and writes city history through a FlightCityStore
 * under the "internal" category. The store is assigned only in onViewCreated, so controller calls
 * that go through getCityStore must come after view creation.
 */
package com.meituan.android.flight.business.city;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.meituan.android.flight.business.city.model.CityListModel;
import com.meituan.android.flight.business.city.model.InternalCityListModel;
import com.meituan.android.flight.model.bean.FixedCity;
import com.meituan.android.flight.model.bean.FlightCity;
import com.meituan.android.flight.model.bean.FlightCityListInfo;
import com.meituan.android.hplus.ripper.block.BlockManager;
import com.meituan.android.hplus.ripper.model.DataModel;
import com.meituan.android.trafficayers.business.city.bean.ICityData;
import com.meituan.android.trafficayers.business.city.bean.LoadingLocationCity;
import com.meituan.android.trafficayers.business.city.bean.list.TrafficCityListStyleData;
import com.meituan.android.trafficayers.business.city.block.liststyle.TrafficCityListStyleFragment;
import com.meituan.android.trafficayers.business.city.controller.TrafficCityListStyleController;
import com.meituan.android.trafficayers.utils.TrafficPreferenceUtils;
import com.meituan.hotel.android.compat.bean.CityData;
import com.meituan.hotel.android.compat.geo.GeoProviderFactory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the menu-style picker, it has no tag model and no tab-click tracking. It exposes only a
 * city list, an internal list and history.
 */
public class FlightInterCityListFragment extends TrafficCityListStyleFragment {
    /**
     * Static hook passed to every PatchProxy check made by the fragment's own methods.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Null until onViewCreated; the controller reaches it through getCityStore.
     */
    private FlightCityStore cityStore;

    /**
     * Holds no setup of its own; the store is created later in onViewCreated.
     */
    public FlightInterCityListFragment() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "ee8a6aebe05ca4d814033e7c36555704", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "ee8a6aebe05ca4d814033e7c36555704", new Class[0], Void.TYPE);
        }
    }

    /**
     * Static accessor used by the anonymous controller; it returns null before onViewCreated has
     * assigned the store.
     */
    public static FlightCityStore getCityStore(FlightInterCityListFragment flightInterCityListFragment) {
        return flightInterCityListFragment.cityStore;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{view, bundle}, this, patchRedirect, false, "8d6230d8df760333280075da8144bfbd", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle}, this, patchRedirect, false, "8d6230d8df760333280075da8144bfbd", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        // The base view setup runs first, then the store is built from the same preferences the
        // controller reads its cached list from.
        super.onViewCreated(view, bundle);
        this.cityStore = FlightCityStore.getInstance(TrafficPreferenceUtils.getPreferences(getContext()));
    }

    @Override
    public final DataModel<ICityData> createCityListModel(String key, BlockManager blockManager) {
        return PatchProxy.isSupport(new Object[]{key, blockManager}, this, patchRedirect, false, "ce302c3b672c20f9bf91762821e25628", 4611686018427387904L, new Class[]{String.class, BlockManager.class}, DataModel.class) ? (DataModel) PatchProxy.accessDispatch(new Object[]{key, blockManager}, this, patchRedirect, false, "ce302c3b672c20f9bf91762821e25628", new Class[]{String.class, BlockManager.class}, DataModel.class) : new CityListModel(key, getContext(), blockManager);
    }

    @Override
    public final DataModel<TrafficCityListStyleData> createInternalCityModel(String key, BlockManager blockManager) {
        return PatchProxy.isSupport(new Object[]{key, blockManager}, this, patchRedirect, false, "6675ad8ec8f02f02c3d5a1d26c04a5b0", 4611686018427387904L, new Class[]{String.class, BlockManager.class}, DataModel.class) ? (DataModel) PatchProxy.accessDispatch(new Object[]{key, blockManager}, this, patchRedirect, false, "6675ad8ec8f02f02c3d5a1d26c04a5b0", new Class[]{String.class, BlockManager.class}, DataModel.class) : new InternalCityListModel(key, getContext(), blockManager);
    }

    @Override
    public final TrafficCityListStyleController createController() {
        return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "a2b8698faa952cd140b7369f6844c745", 4611686018427387904L, new Class[0], TrafficCityListStyleController.class) ? (TrafficCityListStyleController) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "a2b8698faa952cd140b7369f6844c745", new Class[0], TrafficCityListStyleController.class) : new TrafficCityListStyleController() {
            // Instance-level patch hook for the controller's own methods.
            public ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final TrafficCityListStyleData getCityListData() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7776fa95cecab36134cc922b3819d0d5", 4611686018427387904L, new Class[0], TrafficCityListStyleData.class)) {
                    return (TrafficCityListStyleData) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7776fa95cecab36134cc922b3819d0d5", new Class[0], TrafficCityListStyleData.class);
                }
                // The "" default means an absent key behaves exactly like an empty cached value.
                String string = TrafficPreferenceUtils.getPreferences(FlightInterCityListFragment.this.getContext()).getString("INTERNAL_CITY_LIST", "");
                // Example: no entry gives "" and the method returns null, leaving the caller with
                // no list data.
                if (!TextUtils.isEmpty(string)) {
                    // Parses into the nested InternalCityStore type, which is returned as the
                    // list-style data. A Gson parse error is not caught here.
                    return new Gson().fromJson(string, FlightCityListInfo.InternalCityStore.class);
                }
                return null;
            }

            @Override
            public final List<ICityData> getHistoryCities() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "08f04ece93d0ab1b3387b9ffdb78124e", 4611686018427387904L, new Class[0], List.class)) {
                    return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "08f04ece93d0ab1b3387b9ffdb78124e", new Class[0], List.class);
                }
                // Asks the geo provider for the current city id and resolves it to CityData, whose
                // name is handed to the store.
                CityData cityData = GeoProviderFactory.getProvider(FlightInterCityListFragment.this.getContext()).getCityData(GeoProviderFactory.getProvider(FlightInterCityListFragment.this.getContext()).getCityId());
                // Reads the "internal" history, the same category onCitySelected writes to.
                List<FlightCity> historyCities = FlightInterCityListFragment.getCityStore(FlightInterCityListFragment.this).getHistoryCities("internal", cityData.name);
                // Copies the List<FlightCity> into a List<ICityData>. Java generics are not
                // covariant, so the store's list cannot be returned as the wider type directly.
                List<ICityData> arrayList = new ArrayList<>();
                arrayList.addAll(historyCities);
                return arrayList;
            }

            @Override
            public final void onCitySelected(ICityData iCityData) {
                if (PatchProxy.isSupport(new Object[]{iCityData}, this, changeQuickRedirect, false, "5d44d0a8fd90e5d365558caddaac90ce", 4611686018427387904L, new Class[]{ICityData.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{iCityData}, this, changeQuickRedirect, false, "5d44d0a8fd90e5d365558caddaac90ce", new Class[]{ICityData.class}, Void.TYPE);
                    return;
                }
                // A LoadingLocationCity yields its FixedCity's flight city, and a FlightCity is
                // taken directly. Every other case leaves flightCity null, which still reaches
                // saveHistoryCity.
                FlightCity flightCity = null;
                if (iCityData instanceof LoadingLocationCity) {
                    LoadingLocationCity loadingLocationCity = (LoadingLocationCity) iCityData;
                    if (loadingLocationCity.getLocationCity() instanceof FixedCity) {
                        flightCity = ((FixedCity) loadingLocationCity.getLocationCity()).getFlightCity();
                    }
                } else if (iCityData instanceof FlightCity) {
                    flightCity = (FlightCity) iCityData;
                }
                // Saved under "internal", so it appears in this fragment's history and not in the
                // foreign picker's.
                FlightInterCityListFragment.getCityStore(FlightInterCityListFragment.this).saveHistoryCity(flightCity, "internal");
            }
        };
    }
}
