/*
 * City selection screen built from blocks that all share the inherited ripperModel. newInstance
 * packs a city code and two flags into a Bundle. The overridden setArguments copies them into a
 * CityListArguments each time arguments are set, and onActivityCreated publishes that object to
 * the model. createGroups looks up five containers in the inflated layout, plus a header container
 * from the host activity if it offers one. createBlocks then maps each container, by reference, to
 * exactly one block wrapped in a CityBlockBinding. createGroups must run after onCreateView and
 * before createBlocks, because both the lookups and the identity checks depend on the view and on
 * fields it sets.
 */
package com.meituan.android.flight.business.city.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.meituan.android.flight.R;
import com.meituan.android.flight.base.ripper.fragment.FlightContainerDetailFragment;
import com.meituan.android.flight.business.city.base.CityBlockBinding;
import com.meituan.android.flight.business.city.block.alphabar.AlphaBarBlock;
import com.meituan.android.flight.business.city.block.citylist.CityListBlock;
import com.meituan.android.flight.business.city.block.indicator.IndicatorBlock;
import com.meituan.android.flight.business.city.block.reminder.ReminderBlock;
import com.meituan.android.flight.business.city.block.search.SearchBlock;
import com.meituan.android.flight.business.city.block.search.searchresult.SearchResultBlock;
import com.meituan.android.hplus.ripper.block.Block;
import com.meituan.android.hplus.ripper.model.RipperModel;

import java.util.LinkedList;
import java.util.List;

/**
 * 城市列表的 Fragment
 *
 */
public class FlightCityListFragment extends FlightContainerDetailFragment {
    public static final String TAG = FlightCityListFragment.class.getCanonicalName();

    private LinearLayout tabContainer;
    private LinearLayout cityListContainer;
    private LinearLayout alphaBarContainer;
    private LinearLayout overlayAlphaContainer;
    private LinearLayout searchResultContainer;

    private HeaderViewProvider headerProvider;
    private ViewGroup headerContainer;
    private CityListArguments cityListArgs;

    /**
     * These keys must match the ones read back in setArguments.
     */
    public static FlightCityListFragment newInstance(String curCityCode, boolean showForeign, boolean isInternal) {
        FlightCityListFragment fragment = new FlightCityListFragment();
        Bundle args = new Bundle();
        args.putString("curCityCode", curCityCode);
        args.putBoolean("show_foreign", showForeign);
        args.putBoolean("is_internal", isInternal);
        fragment.setArguments(args);
        return fragment;
    }

    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The header is optional: without a provider no header group exists and no SearchBlock is
        // created.
        if (activity instanceof HeaderViewProvider) {
            headerProvider = (HeaderViewProvider) activity;
        }

    }

    public void setArguments(Bundle bundle) {
        // A fresh object on every call, starting from the defaults cityCode null, showForeign true
        // and internal false. Keys missing from the bundle, or a null bundle, keep those defaults.
        cityListArgs = new CityListArguments();
        if (bundle != null) {
            if (bundle.containsKey("curCityCode")) {
                cityListArgs.cityCode = bundle.getString("curCityCode");
            }

            if (bundle.containsKey("show_foreign")) {
                cityListArgs.showForeign = bundle.getBoolean("show_foreign");
            }

            if (bundle.containsKey("is_internal")) {
                cityListArgs.internal = bundle.getBoolean("is_internal");
            }
        }

        super.setArguments(bundle);
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without a parent, so the supplied container and its layout params are not used.
        return View.inflate(this.getActivity(), R.layout.trip_flight_city_select_layout2, null);
    }

    public void onActivityCreated(@Nullable Bundle bundle) {
        super.onActivityCreated(bundle);
        // Stores the arguments under one key, then sends a notification on a separate location
        // key.
        this.ripperModel.putData("flight_city_bundle_data", cityListArgs);
        ripperModel.notifyData("flight_city_location_data");
    }

    @Override
    protected final RipperModel createModel() {
        // Returns the inherited model rather than creating one, so every block binding shares the
        // same instance.
        return ripperModel;
    }

    @Override
    protected final List<ViewGroup> createGroups() {
        List<ViewGroup> groups = new LinkedList<ViewGroup>();

        // getView() must already be non-null here, or these lookups throw NullPointerException.
        tabContainer = (LinearLayout) getView().findViewById(R.id.city_tab_container);
        cityListContainer = (LinearLayout) getView().findViewById(R.id.city_list_container);
        alphaBarContainer = (LinearLayout) getView().findViewById(R.id.citylist_alpha_container);
        overlayAlphaContainer = (LinearLayout) getView().findViewById(R.id.overlay_alpha_container);
        searchResultContainer = (LinearLayout) getView().findViewById(R.id.search_result_container);

        // When present, the header group comes first in the list, ahead of the five layout
        // containers.
        if (headerProvider != null) {
            headerContainer = headerProvider.getHeaderView();
            groups.add(headerContainer);
        }

        groups.add(tabContainer);
        groups.add(cityListContainer);
        groups.add(alphaBarContainer);
        groups.add(overlayAlphaContainer);
        groups.add(searchResultContainer);

        return groups;
    }

    @Override
    protected final List<Block> createBlocks(ViewGroup group) {
        List<Block> blocks = new LinkedList<Block>();

        // Compared by reference with the fields set in createGroups; a group matching none of them
        // gets an empty block list.
        if (group == headerContainer) {
            blocks.add(new CityBlockBinding(new SearchBlock(getContext()), ripperModel));
        } else if (group == tabContainer) {
            blocks.add(new CityBlockBinding(new IndicatorBlock(getContext()),ripperModel));
        } else if (group == cityListContainer) {
            blocks.add(new CityBlockBinding(new CityListBlock(this), ripperModel));
        } else if (group == alphaBarContainer) {
            getActivity();
            blocks.add(new CityBlockBinding(new AlphaBarBlock(getContext()),ripperModel));
        } else if (group == overlayAlphaContainer) {
            blocks.add(new CityBlockBinding(new ReminderBlock(getContext()),ripperModel));
        } else if (group == searchResultContainer) {
            blocks.add(new CityBlockBinding(new SearchResultBlock(getContext(), getActivity()),ripperModel));
        }
        return blocks;
    }

    public interface HeaderViewProvider {
        ViewGroup getHeaderView();
    }

    /**
     * A non-static inner class, so each instance keeps a reference to its fragment.
     */
    public class CityListArguments {

        public String cityCode;

        public boolean showForeign = true;

        public boolean internal = false;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the host reference once the fragment is destroyed.
        headerProvider = null;
    }
}
