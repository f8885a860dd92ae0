/* Stand-in for the shared travel base library's city framework CityPageConfig: the page's settings, sent as JSON in the route (outside code, not served). */
package com.meituan.android.trafficayers.business.city.config;

import java.util.HashMap;
import java.util.Map;

public class CityPageConfig {
    private SearchConfig searchConfig;
    private Global global;
    private MenuStyleConfig menuStyleConfig;
    private TabConfig tabConfig;
    private ListStyleConfig listStyleConfig;

    public SearchConfig getSearchConfig() {
        return searchConfig;
    }

    public Global getGlobal() {
        return global != null ? global : new Global(null);
    }

    public MenuStyleConfig getMenuStyleConfig() {
        return menuStyleConfig != null ? menuStyleConfig : new MenuStyleConfig(false);
    }

    public TabConfig getTabConfig() {
        return tabConfig;
    }

    public ListStyleConfig getListStyleConfig() {
        return listStyleConfig != null ? listStyleConfig : new ListStyleConfig(true, true);
    }

    public static class Builder {
        public SearchConfig searchConfig;
        public Global global;
        public MenuStyleConfig menuStyleConfig;
        public TabConfig tabConfig;
        public ListStyleConfig listStyleConfig;

        public CityPageConfig build() {
            CityPageConfig config = new CityPageConfig();
            config.searchConfig = searchConfig;
            config.global = global;
            config.menuStyleConfig = menuStyleConfig;
            config.tabConfig = tabConfig;
            config.listStyleConfig = listStyleConfig;
            return config;
        }
    }

    public static class SearchConfig {
        public String hint;

        public SearchConfig(String hint) {
            this.hint = hint;
        }
    }

    /** The current city code, the title and the extras handed back with the picked city. */
    public static class Global {
        public String cityCode;
        public String title;
        public Map<String, String> extras;

        public Global(String cityCode) {
            this(cityCode, new HashMap<String, String>());
        }

        public Global(String cityCode, Map<String, String> extras) {
            this.cityCode = cityCode;
            this.extras = extras;
        }
    }

    /** Whether the menu style shows the activity plate (the arrival side). */
    public static class MenuStyleConfig {
        public boolean showActivityPlate;

        public MenuStyleConfig(boolean showActivityPlate) {
            this.showActivityPlate = showActivityPlate;
        }
    }

    /** Two tabs; selectedTab 1 opens the first, 2 the second. */
    public static class TabConfig {
        public String firstTab;
        public String secondTab;
        public int selectedTab;

        public TabConfig(String firstTab, String secondTab, int selectedTab) {
            this.firstTab = firstTab;
            this.secondTab = secondTab;
            this.selectedTab = selectedTab;
        }
    }

    public static class ListStyleConfig {
        public boolean hasHistory;
        public boolean hasHot;
        public boolean hasLocationCity = true;
        public String hotHeaderText = "热门城市";
        public String hotTextForAlpha = "热门";

        public ListStyleConfig(boolean hasHistory, boolean hasHot) {
            this.hasHistory = hasHistory;
            this.hasHot = hasHot;
        }
    }
}
