/*
 * Gives the shared alphabetic list screen its country data. createListModel returns a
 * CountryListModel built from the key, this fragment's context and the block context. No list
 * controller is supplied; it returns null. Unlike the search model in FlightCountryFragment,
 * nothing is cached here, so every createListModel call builds a new model.
 */
package com.meituan.android.flight.business.country;

import com.meituan.android.hplus.ripper.block.BlockContext;
import com.meituan.android.hplus.ripper.model.BaseModel;
import com.meituan.android.trafficayers.business.city.bean.list.TrafficCityListStyleData;
import com.meituan.android.trafficayers.business.city.block.liststyle.TrafficCityListStyleFragment;
import com.meituan.android.trafficayers.business.city.controller.CityListController;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FlightCountryListFragment extends TrafficCityListStyleFragment {
    public static ChangeQuickRedirect patchRedirect;

    public FlightCountryListFragment() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "803892f3f9dc304440c468f64306e1ec", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "803892f3f9dc304440c468f64306e1ec", new Class[0], Void.TYPE);
        }
    }

    /**
     * getContext() is null while the fragment is detached, so this must be called after attachment
     * for the model to receive a context.
     */
    public final BaseModel<TrafficCityListStyleData> createListModel(String key, BlockContext blockContext) {
        return PatchProxy.isSupport(new Object[]{key, blockContext}, this, patchRedirect, false, "c8fe8dc90b58dab54021d5718fb4bc58", 4611686018427387904L, new Class[]{String.class, BlockContext.class}, BaseModel.class) ? (BaseModel) PatchProxy.accessDispatch(new Object[]{key, blockContext}, this, patchRedirect, false, "c8fe8dc90b58dab54021d5718fb4bc58", new Class[]{String.class, BlockContext.class}, BaseModel.class) : new CountryListModel(key, getContext(), blockContext);
    }

    public final CityListController createListController() {
        return null;
    }
}
