/* Stand-in for the shared travel base library's city framework BaseCityListActivity (outside code, not served). */
package com.meituan.android.trafficayers.business.city.activity;

import com.meituan.android.trafficayers.business.city.config.CityPageConfig;
import com.meituan.android.trafficayers.business.city.fragment.TrafficCityContainerFragment;

public abstract class BaseCityListActivity extends TrafficCityBaseActivity {
    public abstract TrafficCityContainerFragment createCityFragment(CityPageConfig cityPageConfig);

    @Override
    public TrafficCityContainerFragment createContainerFragment(CityPageConfig cityPageConfig) {
        return createCityFragment(cityPageConfig);
    }
}
