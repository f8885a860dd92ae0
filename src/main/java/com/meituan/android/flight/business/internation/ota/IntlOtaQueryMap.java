package com.meituan.android.flight.business.internation.ota;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * The list query an international fare page is asked with (cities, dates, queryId...), carried
 * between screens as one Serializable extra.
 */
public class IntlOtaQueryMap implements Serializable {
    private HashMap<String, String> map = new HashMap<>();

    public Map<String, String> getMap() {
        return map;
    }

    public void setMap(Map<String, String> map) {
        this.map = map == null ? new HashMap<String, String>() : new HashMap<>(map);
    }
}
