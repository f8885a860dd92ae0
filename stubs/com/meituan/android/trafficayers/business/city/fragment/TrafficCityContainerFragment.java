/* Stand-in for the shared travel base library's city framework TrafficCityContainerFragment: search box, tabs, the list fragments and the search results (outside code, not served). */
package com.meituan.android.trafficayers.business.city.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.util.Pair;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.meituan.android.hplus.ripper.block.BlockContext;
import com.meituan.android.hplus.ripper.model.BaseModel;
import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.trafficayers.business.city.bean.ICityData;
import com.meituan.android.trafficayers.business.city.bean.LoadingLocationCity;
import com.meituan.android.trafficayers.business.city.bean.list.CityListItem;
import com.meituan.android.trafficayers.business.city.bean.list.ICityListItem;
import com.meituan.android.trafficayers.business.city.bean.result.ISearchResultData;
import com.meituan.android.trafficayers.business.city.bean.result.ISearchResultItem;
import com.meituan.android.trafficayers.business.city.block.liststyle.BaseCityListAdapter;
import com.meituan.android.trafficayers.business.city.config.CityPageConfig;
import com.meituan.android.trafficayers.business.city.controller.CityDataController;
import com.meituan.android.trafficayers.business.city.controller.CitySearchController;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import rx.Subscription;
import rx.functions.Action1;

public class TrafficCityContainerFragment extends Fragment implements BlockContext {
    public static final String PARAM_CITY_CONFIG = "param_city_config";
    public static final String EMPTY_TEXT = "抱歉，没有找到相关城市";
    protected CityPageConfig cityPageConfig;
    private final RipperModel whiteBoard = new RipperModel();
    private final List<Subscription> subscriptions = new ArrayList<>();
    private final Fragment[] tabFragments = new Fragment[2];
    private final TextView[] tabViews = new TextView[2];
    private BaseModel<ISearchResultData> searchModel;
    private CityDataController dataController;
    private EditText searchEdit;
    private View contentView;
    private ListView resultList;
    private TextView emptyView;
    private FrameLayout content;

    // ---- what the pages supply (each page overrides its own set) ----

    public Fragment createInterCityListFragment() {
        return null;
    }

    public Fragment createIntlCityFragment() {
        return null;
    }

    public Fragment createListFragment() {
        return null;
    }

    public Fragment createSecondaryFragment() {
        return null;
    }

    public BaseModel<ISearchResultData> getSearchModel(String key, BlockContext blockContext) {
        return null;
    }

    public BaseModel<ISearchResultData> createSearchModel(String key, BlockContext blockContext) {
        return null;
    }

    public void setKeyword(String keyword) {
    }

    public CityDataController createDataController() {
        return null;
    }

    public CitySearchController createSearchController() {
        return null;
    }

    public RipperModel getWhiteBoard() {
        return whiteBoard;
    }

    public RipperModel getEventBus() {
        return whiteBoard;
    }

    public CityPageConfig getCityPageConfig() {
        return cityPageConfig;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        String json = getArguments() == null ? null : getArguments().getString(PARAM_CITY_CONFIG);
        cityPageConfig = TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, CityPageConfig.class);
        if (cityPageConfig == null) {
            cityPageConfig = new CityPageConfig.Builder().build();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        searchEdit = new EditText(getContext());
        searchEdit.setSingleLine(true);
        CityPageConfig.SearchConfig searchConfig = cityPageConfig.getSearchConfig();
        searchEdit.setHint(searchConfig != null ? searchConfig.hint : null);
        root.addView(searchEdit, new LinearLayout.LayoutParams(-1, -2));
        LinearLayout page = new LinearLayout(getContext());
        page.setOrientation(LinearLayout.VERTICAL);
        CityPageConfig.TabConfig tabConfig = cityPageConfig.getTabConfig();
        if (tabConfig != null) {
            LinearLayout tabs = new LinearLayout(getContext());
            String[] titles = {tabConfig.firstTab, tabConfig.secondTab};
            for (int i = 0; i < 2; i++) {
                final int index = i + 1;
                tabViews[i] = new TextView(getContext());
                tabViews[i].setText(titles[i]);
                tabViews[i].setGravity(Gravity.CENTER);
                tabViews[i].setPadding(0, 24, 0, 24);
                tabViews[i].setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        selectTab(index);
                    }
                });
                tabs.addView(tabViews[i], new LinearLayout.LayoutParams(0, -2, 1));
            }
            page.addView(tabs, new LinearLayout.LayoutParams(-1, -2));
        }
        content = new FrameLayout(getContext());
        content.setId(View.generateViewId());
        page.addView(content, new LinearLayout.LayoutParams(-1, 0, 1));
        contentView = page;
        root.addView(page, new LinearLayout.LayoutParams(-1, 0, 1));
        resultList = new ListView(getContext());
        resultList.setVisibility(View.GONE);
        root.addView(resultList, new LinearLayout.LayoutParams(-1, 0, 1));
        emptyView = new TextView(getContext());
        emptyView.setText(EMPTY_TEXT);
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setVisibility(View.GONE);
        root.addView(emptyView, new LinearLayout.LayoutParams(-1, 0, 1));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        searchEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                whiteBoard.putData("KEY_CITY_SEARCH_ON_FOCUS_CHANGED", new AtomicBoolean(hasFocus));
            }
        });
        searchEdit.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                search(s.toString().trim());
            }
        });
        resultList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                ICityListItem item = (ICityListItem) parent.getAdapter().getItem(position);
                if (item.getResultItem() != null) {
                    ICityData city = item.getResultItem().convertToCity();
                    CitySearchController searchController = createSearchController();
                    if (searchController != null) {
                        searchController.onCitySelected(city);
                    }
                    onCitySelected(city);
                }
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        dataController = createDataController();
        Fragment first = createInterCityListFragment();
        tabFragments[0] = first != null ? first : createListFragment();
        if (cityPageConfig.getTabConfig() != null) {
            Fragment second = createIntlCityFragment();
            tabFragments[1] = second != null ? second : createSecondaryFragment();
        }
        selectTab(cityPageConfig.getTabConfig() != null && cityPageConfig.getTabConfig().selectedTab == 2 ? 2 : 1);
    }

    /** Shows tab 1 or 2, adding its fragment the first time. */
    protected void selectTab(int index) {
        Fragment shown = tabFragments[index - 1];
        if (shown == null) {
            return;
        }
        android.support.v4.app.FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        for (int i = 0; i < 2; i++) {
            Fragment fragment = tabFragments[i];
            if (tabViews[i] != null) {
                tabViews[i].setTextColor(i == index - 1 ? Color.rgb(0x06, 0xc1, 0xae) : Color.DKGRAY);
            }
            if (fragment == null) {
                continue;
            }
            if (fragment == shown && !fragment.isAdded()) {
                transaction.add(content.getId(), fragment);
            } else if (fragment == shown) {
                transaction.show(fragment);
            } else if (fragment.isAdded()) {
                transaction.hide(fragment);
            }
        }
        transaction.commitNowAllowingStateLoss();
        whiteBoard.putData("KEY_CITY_LIST_INDICATOR_CHANGED", index);
    }

    private void search(final String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            contentView.setVisibility(View.VISIBLE);
            resultList.setVisibility(View.GONE);
            emptyView.setVisibility(View.GONE);
            return;
        }
        if (searchModel == null) {
            BaseModel<ISearchResultData> model = getSearchModel("city_search", this);
            searchModel = model != null ? model : createSearchModel("city_search", this);
            if (searchModel == null) {
                return;
            }
            subscriptions.add(observe(searchModel, Object.class, new Action1<Object>() {
                public void call(Object result) {
                    showResult(result);
                }
            }));
        }
        setKeyword(keyword);
        searchModel.fetchData();
    }

    private void showResult(Object result) {
        String keyword = searchEdit.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        List<ICityListItem> items = new ArrayList<>();
        if (result instanceof ISearchResultData) {
            ISearchResultData data = (ISearchResultData) result;
            if (data.getKeyWord() != null && !keyword.equals(data.getKeyWord())) {
                return;
            }
            List<ISearchResultItem> list = data.getSearchResultList();
            Pair<String, List<ISearchResultItem>> suggest = data.getSuggestTypeResult();
            if (list == null && suggest != null && suggest.second != null && !suggest.second.isEmpty()) {
                items.add(new CityListItem(suggest.first));
                list = suggest.second;
            }
            if (list != null) {
                for (ISearchResultItem item : list) {
                    items.add(new CityListItem(item));
                }
            }
        }
        contentView.setVisibility(View.GONE);
        resultList.setAdapter(new BaseCityListAdapter(getContext(), items));
        resultList.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
        emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * The list pages call this with the picked city: it goes to the page's controller, then back to the caller.
     * The located-city row's wrapper is the list page's own (its controller unwraps it), so the page's controller
     * is not handed it.
     */
    public void onCitySelected(ICityData city) {
        if (city == null) {
            return;
        }
        if (dataController != null && !(city instanceof LoadingLocationCity)) {
            dataController.onCitySelected(city);
        }
        Activity activity = getActivity();
        if (activity != null) {
            activity.setResult(Activity.RESULT_OK, resultIntent(city, cityPageConfig));
            activity.finish();
        }
    }

    /** The extras the callers read: ARG_RESULT_NAME, _CODE, _PINYIN, _IS_INTL and the page's own extras. */
    public static Intent resultIntent(ICityData city, CityPageConfig config) {
        ICityData picked = city instanceof LoadingLocationCity && ((LoadingLocationCity) city).getLocationCity() != null
                ? ((LoadingLocationCity) city).getLocationCity() : city;
        Intent intent = new Intent();
        intent.putExtra("ARG_RESULT_NAME", picked.getName());
        intent.putExtra("ARG_RESULT_CODE", picked.getCode());
        intent.putExtra("ARG_RESULT_PINYIN", picked.getPinYin());
        intent.putExtra("ARG_RESULT_IS_INTL", picked.isINTL());
        Map<String, String> extras = config == null ? null : config.getGlobal().extras;
        if (extras != null) {
            for (Map.Entry<String, String> entry : extras.entrySet()) {
                intent.putExtra(entry.getKey(), entry.getValue());
            }
        }
        return intent;
    }

    /** Subscribes to what the model posts under its key, keeping values of class cls. */
    public static <T> Subscription observe(BaseModel<?> model, final Class<T> cls, final Action1<T> action) {
        return model.getWhiteBoard().getObservable(model.getKey(), Object.class).subscribe(new Action1<Object>() {
            public void call(Object value) {
                if (cls.isInstance(value)) {
                    action.call(cls.cast(value));
                }
            }
        });
    }

    /** Finds the container a list page sits in. */
    public static TrafficCityContainerFragment of(Fragment fragment) {
        Fragment parent = fragment.getParentFragment();
        return parent instanceof TrafficCityContainerFragment ? (TrafficCityContainerFragment) parent : null;
    }

    /** A list page's row click: the row's city goes to the page's own controller (select), then to the container. */
    public static AdapterView.OnItemClickListener onCityClick(final Fragment page, final Action1<ICityData> select) {
        return new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                ICityListItem item = (ICityListItem) parent.getAdapter().getItem(position);
                if (item.getResultItem() != null) {
                    ICityData city = item.getResultItem().convertToCity();
                    select.call(city);
                    TrafficCityContainerFragment container = of(page);
                    if (container != null) {
                        container.onCitySelected(city);
                    }
                }
            }
        };
    }

    @Override
    public void onDestroy() {
        for (Subscription subscription : subscriptions) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }
}
