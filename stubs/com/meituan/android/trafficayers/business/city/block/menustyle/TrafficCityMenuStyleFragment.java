/* Stand-in for the shared travel base library's city framework TrafficCityMenuStyleFragment: a left menu of history and plates, the chosen one's cities on the right (outside code, not served). */
package com.meituan.android.trafficayers.business.city.block.menustyle;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.meituan.android.hplus.ripper.block.BlockContext;
import com.meituan.android.hplus.ripper.block.BlockManager;
import com.meituan.android.hplus.ripper.model.DataModel;
import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.trafficayers.business.city.bean.ICityData;
import com.meituan.android.trafficayers.business.city.bean.LoadingLocationCity;
import com.meituan.android.trafficayers.business.city.bean.list.CityListItem;
import com.meituan.android.trafficayers.business.city.bean.list.ICityListItem;
import com.meituan.android.trafficayers.business.city.bean.menu.IExtraCityTagData;
import com.meituan.android.trafficayers.business.city.bean.menu.IExtraCityTagItem;
import com.meituan.android.trafficayers.business.city.bean.menu.ILeftMenuData;
import com.meituan.android.trafficayers.business.city.bean.menu.IRightMenuData;
import com.meituan.android.trafficayers.business.city.bean.menu.TrafficCityMenuStyleData;
import com.meituan.android.trafficayers.business.city.block.liststyle.BaseCityListAdapter;
import com.meituan.android.trafficayers.business.city.config.CityPageConfig;
import com.meituan.android.trafficayers.business.city.controller.TrafficCityMenuStyleController;
import com.meituan.android.trafficayers.business.city.fragment.TrafficCityContainerFragment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.functions.Action1;

public class TrafficCityMenuStyleFragment extends Fragment implements BlockContext {
    private static final String HISTORY = "历史";
    private final RipperModel whiteBoard = new RipperModel();
    private final BlockManager blockManager = new BlockManager();
    private final List<Subscription> subscriptions = new ArrayList<>();
    private final LinkedHashMap<String, List<IRightMenuData>> menu = new LinkedHashMap<>();
    private final List<ILeftMenuData> leftItems = new ArrayList<>();
    private TrafficCityMenuStyleController controller;
    private TrafficCityMenuStyleData menuData;
    private IExtraCityTagData tagData;
    private ICityData locationCity;
    private String selected;
    private LinearLayout leftMenu;
    private ListView rightList;

    public DataModel<TrafficCityMenuStyleData> createMenuModel(String key, BlockManager manager) {
        return null;
    }

    public DataModel<ICityData> createCityListModel(String key, BlockManager manager) {
        return null;
    }

    public DataModel<IExtraCityTagData> createTagModel(String key, BlockManager manager) {
        return null;
    }

    public TrafficCityMenuStyleController createController() {
        return null;
    }

    public RipperModel getWhiteBoard() {
        return whiteBoard;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        LinearLayout root = new LinearLayout(getContext());
        leftMenu = new LinearLayout(getContext());
        leftMenu.setOrientation(LinearLayout.VERTICAL);
        leftMenu.setBackgroundColor(Color.rgb(0xf0, 0xf0, 0xf0));
        root.addView(leftMenu, new LinearLayout.LayoutParams(0, -1, 1));
        rightList = new ListView(getContext());
        root.addView(rightList, new LinearLayout.LayoutParams(0, -1, 3));
        rightList.setOnItemClickListener(TrafficCityContainerFragment.onCityClick(this, city -> {
            if (controller != null) {
                controller.onCitySelected(city);
            }
        }));
        return root;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        controller = createController();
        if (controller != null) {
            menuData = controller.getCityListData();
        }
        render();
        load(createMenuModel("city_menu", blockManager), TrafficCityMenuStyleData.class, new Action1<TrafficCityMenuStyleData>() {
            public void call(TrafficCityMenuStyleData data) {
                menuData = data;
                render();
            }
        });
        load(createCityListModel("location_city", blockManager), ICityData.class, new Action1<ICityData>() {
            public void call(ICityData city) {
                locationCity = city;
                render();
            }
        });
        load(createTagModel("city_tag", blockManager), IExtraCityTagData.class, new Action1<IExtraCityTagData>() {
            public void call(IExtraCityTagData data) {
                tagData = data;
                render();
            }
        });
    }

    private <T> void load(DataModel<T> model, Class<T> cls, Action1<T> action) {
        if (model != null) {
            subscriptions.add(TrafficCityContainerFragment.observe(model, cls, action));
            model.fetchData();
        }
    }

    private boolean showActivityPlate() {
        TrafficCityContainerFragment container = TrafficCityContainerFragment.of(this);
        CityPageConfig config = container == null ? null : container.getCityPageConfig();
        return config != null && config.getMenuStyleConfig().showActivityPlate;
    }

    /** Rebuilds the left menu (history, then the activity plate on the arrival side, then the area plate). */
    private void render() {
        if (leftMenu == null) {
            return;
        }
        menu.clear();
        leftItems.clear();
        List<ICityData> history = controller != null ? controller.getHistoryCities() : null;
        if (locationCity != null || history != null && !history.isEmpty()) {
            menu.put(HISTORY, null);
            leftItems.add(null);
        }
        if (menuData != null) {
            if (showActivityPlate()) {
                addPlate(menuData.getActivityPlate());
            }
            addPlate(menuData.getAreaPlate());
        }
        if (selected == null || !menu.containsKey(selected)) {
            selected = menu.isEmpty() ? null : menu.keySet().iterator().next();
        }
        leftMenu.removeAllViews();
        int index = 0;
        for (final String title : menu.keySet()) {
            ILeftMenuData left = leftItems.get(index++);
            boolean redPoint = left != null && left.showRedPoint() && controller != null && !controller.isTabClicked(title);
            TextView text = new TextView(getContext());
            text.setText(redPoint ? title + " •" : title);
            text.setPadding(24, 24, 24, 24);
            text.setBackgroundColor(title.equals(selected) ? Color.WHITE : Color.TRANSPARENT);
            text.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (controller != null) {
                        controller.markTabClicked(title);
                    }
                    selected = title;
                    render();
                }
            });
            leftMenu.addView(text);
        }
        List<ICityListItem> items = new ArrayList<>();
        if (HISTORY.equals(selected)) {
            if (locationCity != null) {
                items.add(new CityListItem("当前定位"));
                items.add(new CityListItem(new BaseCityListAdapter.CityItem(new LoadingLocationCity(locationCity))));
            }
            if (history != null && !history.isEmpty()) {
                items.add(new CityListItem("历史选择"));
                addCities(items, history);
            }
        } else if (selected != null) {
            for (IRightMenuData right : menu.get(selected)) {
                items.add(new CityListItem(right.getTitle()));
                addCities(items, right.getData());
            }
        }
        rightList.setAdapter(new BaseCityListAdapter(getContext(), items));
    }

    private void addPlate(LinkedHashMap<ILeftMenuData, List<IRightMenuData>> plate) {
        for (Map.Entry<ILeftMenuData, List<IRightMenuData>> entry : plate.entrySet()) {
            menu.put(entry.getKey().getTitle(), entry.getValue());
            leftItems.add(entry.getKey());
        }
    }

    private void addCities(List<ICityListItem> items, List<ICityData> cities) {
        for (ICityData city : cities) {
            if (tagData != null && tagData.getList() != null) {
                for (IExtraCityTagItem tag : tagData.getList()) {
                    if (tag.getCode() != null && tag.getCode().equals(city.getCode())) {
                        city.setTagImgUrl(tag.getImgUrl());
                    }
                }
            }
            items.add(new CityListItem(new BaseCityListAdapter.CityItem(city)));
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
