/*
 * Hosts the flight city picker on top of the shared traffic city container: it supplies the list
 * fragments, a lazily built search model, and a data controller that turns a picked city into a
 * call on the FlightCityStore. onViewCreated must run before any city is selected, because the
 * store is created there and read by the selection callback through getController. The search
 * model is shared state: getSearchModel creates it, and setKeyword writes into it only once it
 * exists. onActivityCreated subscribes to the container's event bus and sends click analytics for
 * tab switches and search focus.
 */
package com.meituan.android.flight.business.city;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

import com.meituan.android.flight.business.city.model.FlightCitySearchModel;
import com.meituan.android.flight.model.bean.FlightCity;
import com.meituan.android.hplus.ripper.block.BlockContext;
import com.meituan.android.hplus.ripper.model.BaseModel;
import com.meituan.android.trafficayers.business.city.bean.ICityData;
import com.meituan.android.trafficayers.business.city.bean.result.ISearchResultData;
import com.meituan.android.trafficayers.business.city.controller.CityDataController;
import com.meituan.android.trafficayers.business.city.fragment.TrafficCityContainerFragment;
import com.meituan.android.trafficayers.utils.AnalyticsUtils;
import com.meituan.android.trafficayers.utils.ContextUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.concurrent.atomic.AtomicBoolean;

import rx.functions.Action1;

public class FlightCityFragment extends TrafficCityContainerFragment {
    /**
     * Read by PatchProxy in the methods below: when it carries a replacement for a method,
     * isSupport returns true and accessDispatch runs that instead of the body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set in onViewCreated from the hosting activity and null before that, so anything reaching it
     * through getController must run after the view exists.
     */
    private FlightCityStore controller;
    /**
     * Null until getSearchModel first runs; setKeyword writes into it from then on.
     */
    private FlightCitySearchModel model;

    public FlightCityFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "430615cec44714d2044bcb45900f42ba", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "430615cec44714d2044bcb45900f42ba", new Class[0], Void.TYPE);
        }
    }

    /**
     * Static accessor the anonymous controller in createDataController uses to reach the store; it
     * returns null if called before onViewCreated.
     */
    public static FlightCityStore getController(FlightCityFragment flightCityFragment) {
        return flightCityFragment.controller;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{view, bundle}, this, changeQuickRedirect, false, "e75abd8160191587fae2b6c2a04373ec", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle}, this, changeQuickRedirect, false, "e75abd8160191587fae2b6c2a04373ec", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, bundle);
        // Created after super.onViewCreated, so the container's view setup is done first; each new
        // view replaces any earlier store with a fresh one.
        this.controller = FlightCityStore.create(ContextUtils.getActivity(getContext()));
    }

    /**
     * A keyword set before getSearchModel has built the model is dropped, not kept for later;
     * afterwards it overwrites the model's keyword field directly.
     */
    public final void setKeyword(String keyword) {
        if (PatchProxy.isSupport(new Object[]{keyword}, this, changeQuickRedirect, false, "350d0de0e5144d5fff7365e39e20b1b4", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{keyword}, this, changeQuickRedirect, false, "350d0de0e5144d5fff7365e39e20b1b4", new Class[]{String.class}, Void.TYPE);
        } else if (this.model != null) {
            this.model.keyword = keyword;
        }
    }

    public final Fragment createInterCityListFragment() {
        // Each call returns a new FlightInterCityListFragment; nothing is cached.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d55e156e91d6f8e72468d184c2db5ef3", 4611686018427387904L, new Class[0], Fragment.class) ? (Fragment) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d55e156e91d6f8e72468d184c2db5ef3", new Class[0], Fragment.class) : new FlightInterCityListFragment();
    }

    /**
     * Returns null when the inherited cityPageConfig has no tab config (as createIntent builds it
     * with showTabs false); otherwise each call returns a new FlightINTLCityFragment.
     */
    public final Fragment createIntlCityFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "faa91dfe0f1401fb1c88f4bf6b47e593", 4611686018427387904L, new Class[0], Fragment.class)) {
            return (Fragment) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "faa91dfe0f1401fb1c88f4bf6b47e593", new Class[0], Fragment.class);
        } else if (cityPageConfig.getTabConfig() != null) {
            return new FlightINTLCityFragment();
        } else {
            return null;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "6162a93f9ebc655ca824bcffc6704137", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "6162a93f9ebc655ca824bcffc6704137", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onActivityCreated(bundle);
        // Indicator value 1 is logged as a domestic tab click and 2 as an international/Hong
        // Kong-Macao-Taiwan tab click, the same 1/2 numbering createIntent uses for the initial
        // tab; null or any other value is not logged.
        getEventBus().observe("KEY_CITY_LIST_INDICATOR_CHANGED", Integer.class).subscribe(new Action1<Integer>() {
            public ChangeQuickRedirect changeQuickRedirect;

            public final void call(Integer num) {
                if (PatchProxy.isSupport(new Object[]{num}, this, changeQuickRedirect, false, "55ab3d42ec444c585ec6172f7ff9a63e", 4611686018427387904L, new Class[]{Integer.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{num}, this, changeQuickRedirect, false, "55ab3d42ec444c585ec6172f7ff9a63e", new Class[]{Integer.class}, Void.TYPE);
                } else if (num != null) {
                    if (num.intValue() == 1) {
                        AnalyticsUtils.trackClick("b_ulmffjyx", "机票城市选择页", "点击国内tab");
                    } else if (num.intValue() == 2) {
                        AnalyticsUtils.trackClick("b_8t1bcnwx", "机票城市选择页", "点击国际/港澳台tab");
                    }
                }
            }
        });
        // The AtomicBoolean carries the new focus state; only gaining focus (true) is logged, so
        // leaving the search box sends nothing.
        getEventBus().observe("KEY_CITY_SEARCH_ON_FOCUS_CHANGED", AtomicBoolean.class).subscribe(new Action1<AtomicBoolean>() {
            public ChangeQuickRedirect changeQuickRedirect;

            public final void call(AtomicBoolean atomicBoolean) {
                if (PatchProxy.isSupport(new Object[]{atomicBoolean}, this, changeQuickRedirect, false, "b80f9b8dcaf1511de6feda1eda087068", 4611686018427387904L, new Class[]{AtomicBoolean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{atomicBoolean}, this, changeQuickRedirect, false, "b80f9b8dcaf1511de6feda1eda087068", new Class[]{AtomicBoolean.class}, Void.TYPE);
                } else if (atomicBoolean != null && atomicBoolean.get()) {
                    AnalyticsUtils.trackClick("b_2mblbact", "机票城市选择页", "点击搜索框");
                }
            }
        });
    }

    /**
     * The model is created once and reused. Later calls return it unchanged and ignore the new key
     * and blockContext, so it stays bound to the first pair passed in.
     */
    public final BaseModel<ISearchResultData> getSearchModel(String key, BlockContext blockContext) {
        if (PatchProxy.isSupport(new Object[]{key, blockContext}, this, changeQuickRedirect, false, "ad0a10193cb406ad4d39d48438c8adc9", 4611686018427387904L, new Class[]{String.class, BlockContext.class}, BaseModel.class)) {
            return (BaseModel) PatchProxy.accessDispatch(new Object[]{key, blockContext}, this, changeQuickRedirect, false, "ad0a10193cb406ad4d39d48438c8adc9", new Class[]{String.class, BlockContext.class}, BaseModel.class);
        }
        if (this.model == null) {
            this.model = new FlightCitySearchModel(key, getContext(), blockContext);
        }
        return this.model;
    }

    public final CityDataController createDataController() {
        // Each call builds a new controller whose onCitySelected forwards the picked city to the
        // store created in onViewCreated.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "db3a71a12654ceac376618a567707541", 4611686018427387904L, new Class[0], CityDataController.class) ? (CityDataController) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "db3a71a12654ceac376618a567707541", new Class[0], CityDataController.class) : new CityDataController() {
            public ChangeQuickRedirect changeQuickRedirect;

            public final void onCitySelected(ICityData iCityData) {
                if (PatchProxy.isSupport(new Object[]{iCityData}, this, changeQuickRedirect, false, "847b00851e3657cfc417caf1951f35d8", 4611686018427387904L, new Class[]{ICityData.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{iCityData}, this, changeQuickRedirect, false, "847b00851e3657cfc417caf1951f35d8", new Class[]{ICityData.class}, Void.TYPE);
                    return;
                }
                // The city must be a FlightCity or the cast throws ClassCastException; the second
                // argument is "foreign" when isINTL() is true and "internal" otherwise, so an
                // international city arrives as selectCity(city, "foreign").
                FlightCityFragment.getController(FlightCityFragment.this).selectCity((FlightCity) iCityData, iCityData.isINTL() ? "foreign" : "internal");
            }
        };
    }
}
