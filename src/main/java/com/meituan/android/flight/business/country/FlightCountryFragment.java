/*
 * Supplies the country picker's pieces to the shared city container screen. The list pane is
 * always a new FlightCountryListFragment. The search model is built once by createSearchModel and
 * cached in searchModel, so that setKeyword can later push the typed text into that same instance.
 * No secondary fragment and no search controller are provided; both factories return null.
 * setKeyword has an effect only after createSearchModel has run at least once.
 */
package com.meituan.android.flight.business.country;

import android.support.v4.app.Fragment;

import com.meituan.android.hplus.ripper.block.BlockContext;
import com.meituan.android.hplus.ripper.model.BaseModel;
import com.meituan.android.trafficayers.business.city.bean.result.ISearchResultData;
import com.meituan.android.trafficayers.business.city.controller.CitySearchController;
import com.meituan.android.trafficayers.business.city.fragment.TrafficCityContainerFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FlightCountryFragment extends TrafficCityContainerFragment {
    /**
     * Hook checked at the start of the constructor, setKeyword, createListFragment and
     * createSearchModel. When PatchProxy.isSupport accepts the call, PatchProxy.accessDispatch
     * runs instead and the normal body is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Shared by createSearchModel, which fills it, and setKeyword, which writes into it. It is
     * null until the first createSearchModel call.
     */
    private CountrySearchModel searchModel;

    public FlightCountryFragment() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "82cc023c6737c75a5e73e1870c8e9d2d", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "82cc023c6737c75a5e73e1870c8e9d2d", new Class[0], Void.TYPE);
        }
    }

    public final void setKeyword(String keyword) {
        if (PatchProxy.isSupport(new Object[]{keyword}, this, patchRedirect, false, "a83a66b956efba24bbbe338df6997aec", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{keyword}, this, patchRedirect, false, "a83a66b956efba24bbbe338df6997aec", new Class[]{String.class}, Void.TYPE);
        } else if (this.searchModel != null) {
            this.searchModel.keyword = keyword;
        }
    }

    public final Fragment createListFragment() {
        return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "e6408c58516d6438513f5b27dfd4c1a8", 4611686018427387904L, new Class[0], Fragment.class) ? (Fragment) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "e6408c58516d6438513f5b27dfd4c1a8", new Class[0], Fragment.class) : new FlightCountryListFragment();
    }

    public final Fragment createSecondaryFragment() {
        return null;
    }

    public final BaseModel<ISearchResultData> createSearchModel(String key, BlockContext blockContext) {
        if (PatchProxy.isSupport(new Object[]{key, blockContext}, this, patchRedirect, false, "7540dcf12a52c89ec4a9c6743cff3007", 4611686018427387904L, new Class[]{String.class, BlockContext.class}, BaseModel.class)) {
            return (BaseModel) PatchProxy.accessDispatch(new Object[]{key, blockContext}, this, patchRedirect, false, "7540dcf12a52c89ec4a9c6743cff3007", new Class[]{String.class, BlockContext.class}, BaseModel.class);
        }
        // The model is created only once. Later calls return the cached instance even if key or
        // blockContext differ, so the first key passed in wins.
        if (this.searchModel == null) {
            this.searchModel = new CountrySearchModel(key, getContext(), blockContext);
        }
        return this.searchModel;
    }

    public final CitySearchController createSearchController() {
        return null;
    }
}
