/* Stand-in for the shared travel base library's city framework TrafficCityListStyleFragment: located city, history, hot cities and the lettered list with its alphabet bar (outside code, not served). */
package com.meituan.android.trafficayers.business.city.block.liststyle;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.meituan.android.hplus.ripper.block.BlockContext;
import com.meituan.android.hplus.ripper.block.BlockManager;
import com.meituan.android.hplus.ripper.model.BaseModel;
import com.meituan.android.hplus.ripper.model.DataModel;
import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.trafficayers.business.city.bean.ICityData;
import com.meituan.android.trafficayers.business.city.bean.LoadingLocationCity;
import com.meituan.android.trafficayers.business.city.bean.list.CityListItem;
import com.meituan.android.trafficayers.business.city.bean.list.ICityListItem;
import com.meituan.android.trafficayers.business.city.bean.list.TrafficCityListStyleData;
import com.meituan.android.trafficayers.business.city.config.CityPageConfig;
import com.meituan.android.trafficayers.business.city.controller.CityListController;
import com.meituan.android.trafficayers.business.city.fragment.TrafficCityContainerFragment;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

public class TrafficCityListStyleFragment extends Fragment implements BlockContext {
    private final RipperModel whiteBoard = new RipperModel();
    private final BlockManager blockManager = new BlockManager();
    private final List<Subscription> subscriptions = new ArrayList<>();
    private CityListController controller;
    private ICityData locationCity;
    private TrafficCityListStyleData listData;
    private ListView listView;
    private LinearLayout alphaBar;

    public DataModel<ICityData> createCityListModel(String key, BlockManager manager) {
        return null;
    }

    public DataModel<TrafficCityListStyleData> createInternalCityModel(String key, BlockManager manager) {
        return null;
    }

    public CityListController createController() {
        return null;
    }

    public BaseModel<TrafficCityListStyleData> createListModel(String key, BlockContext blockContext) {
        return null;
    }

    public CityListController createListController() {
        return null;
    }

    public RipperModel getWhiteBoard() {
        return whiteBoard;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        LinearLayout root = new LinearLayout(getContext());
        listView = new ListView(getContext());
        root.addView(listView, new LinearLayout.LayoutParams(0, -1, 1));
        alphaBar = new LinearLayout(getContext());
        alphaBar.setOrientation(LinearLayout.VERTICAL);
        alphaBar.setGravity(Gravity.CENTER);
        root.addView(alphaBar, new LinearLayout.LayoutParams(-2, -1));
        listView.setOnItemClickListener(TrafficCityContainerFragment.onCityClick(this, city -> {
            if (controller != null) {
                controller.onCitySelected(city);
            }
        }));
        return root;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        CityListController pageController = createController();
        controller = pageController != null ? pageController : createListController();
        if (controller != null) {
            listData = controller.getCityListData();
        }
        render();
        BaseModel<TrafficCityListStyleData> listModel = createInternalCityModel("city_list", blockManager);
        if (listModel == null) {
            listModel = createListModel("city_list", this);
        }
        if (listModel != null) {
            subscriptions.add(TrafficCityContainerFragment.observe(listModel, TrafficCityListStyleData.class, new Action1<TrafficCityListStyleData>() {
                public void call(TrafficCityListStyleData data) {
                    listData = data;
                    render();
                }
            }));
            listModel.fetchData();
        }
        DataModel<ICityData> locationModel = config().getListStyleConfig().hasLocationCity ? createCityListModel("location_city", blockManager) : null;
        if (locationModel != null) {
            subscriptions.add(TrafficCityContainerFragment.observe(locationModel, ICityData.class, new Action1<ICityData>() {
                public void call(ICityData city) {
                    locationCity = city;
                    render();
                }
            }));
            locationModel.fetchData();
        }
    }

    private CityPageConfig config() {
        TrafficCityContainerFragment container = TrafficCityContainerFragment.of(this);
        CityPageConfig config = container == null ? null : container.getCityPageConfig();
        return config != null ? config : new CityPageConfig.Builder().build();
    }

    /** Rebuilds the list and the alphabet bar from the located city, the history and the data. */
    private void render() {
        if (listView == null) {
            return;
        }
        CityPageConfig.ListStyleConfig style = config().getListStyleConfig();
        final List<ICityListItem> items = new ArrayList<>();
        List<String> alphas = new ArrayList<>();
        if (style.hasLocationCity && locationCity != null) {
            alphas.add("定位");
            items.add(new CityListItem("当前定位"));
            items.add(new CityListItem(new BaseCityListAdapter.CityItem(new LoadingLocationCity(locationCity))));
        }
        List<ICityData> history = style.hasHistory && controller != null ? controller.getHistoryCities() : null;
        if (history != null && !history.isEmpty()) {
            alphas.add("历史");
            items.add(new CityListItem("历史选择"));
            for (ICityData city : history) {
                items.add(new CityListItem(new BaseCityListAdapter.CityItem(city)));
            }
        }
        List<ICityData> hot = style.hasHot && listData != null ? listData.getHotCityList() : null;
        if (hot != null && !hot.isEmpty()) {
            alphas.add(style.hotTextForAlpha);
            items.add(new CityListItem(style.hotHeaderText));
            for (ICityData city : hot) {
                items.add(new CityListItem(new BaseCityListAdapter.CityItem(city)));
            }
        }
        if (listData != null && listData.getListItem() != null) {
            for (ICityListItem item : listData.getListItem()) {
                if (item.getResultItem() == null) {
                    alphas.add(item.getSectionTitle());
                }
                items.add(item);
            }
        }
        listView.setAdapter(new BaseCityListAdapter(getContext(), items));
        alphaBar.removeAllViews();
        int section = 0;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getResultItem() != null) {
                continue;
            }
            final int position = i;
            TextView letter = new TextView(getContext());
            letter.setText(alphas.get(section++));
            letter.setTextColor(Color.rgb(0x06, 0xc1, 0xae));
            letter.setTextSize(11);
            letter.setPadding(12, 2, 12, 2);
            letter.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    listView.setSelection(position);
                }
            });
            alphaBar.addView(letter);
        }
    }

    @Override
    public void onDestroy() {
        for (Subscription subscription : subscriptions) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }
}
