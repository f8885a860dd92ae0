/* Stand-in for the shared travel base library's city framework TrafficCityBaseActivity: reads the page config from the route and shows the page's container fragment (outside code, not served). */
package com.meituan.android.trafficayers.business.city.activity;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.meituan.android.trafficayers.base.activity.TrafficBaseActivity;
import com.meituan.android.trafficayers.business.city.config.CityPageConfig;
import com.meituan.android.trafficayers.business.city.fragment.TrafficCityContainerFragment;

public abstract class TrafficCityBaseActivity extends TrafficBaseActivity {
    public abstract TrafficCityContainerFragment createContainerFragment(CityPageConfig cityPageConfig);

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        FrameLayout content = new FrameLayout(this);
        content.setId(android.R.id.custom);
        setContentView(content);
        Uri uri = getIntent().getData();
        String json = uri != null ? uri.getQueryParameter(TrafficCityContainerFragment.PARAM_CITY_CONFIG)
                : getIntent().getStringExtra(TrafficCityContainerFragment.PARAM_CITY_CONFIG);
        CityPageConfig config = TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, CityPageConfig.class);
        if (config == null) {
            config = new CityPageConfig.Builder().build();
        }
        setTitle(TextUtils.isEmpty(config.getGlobal().title) ? "选择城市" : config.getGlobal().title);
        if (bundle == null) {
            TrafficCityContainerFragment fragment = createContainerFragment(config);
            Bundle args = new Bundle();
            args.putString(TrafficCityContainerFragment.PARAM_CITY_CONFIG, new Gson().toJson(config));
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().add(content.getId(), fragment).commitNow();
        }
    }
}
