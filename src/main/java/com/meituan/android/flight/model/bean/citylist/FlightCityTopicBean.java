/*
 * Groups FlightCityLinkBean entries under a topic heading as one right-menu section. getTitle
 * returns topic, getData hands back a fresh ICityData list built from cityLinks, and an expanded
 * flag starts false and is changed only through setExpand.
 */
package com.meituan.android.flight.model.bean.citylist;

import android.support.annotation.Keep;

import com.meituan.android.trafficayers.business.city.bean.ICityData;
import com.meituan.android.trafficayers.business.city.bean.menu.IRightMenuData;
import com.meituan.android.trafficayers.utils.CollectionUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

@Keep
public class FlightCityTopicBean implements IRightMenuData {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<FlightCityLinkBean> cityLinks;
    public boolean isExpand;
    public String topic;

    public FlightCityTopicBean() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "19c6ccb2fbb54c4ce3069d270a046345", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "19c6ccb2fbb54c4ce3069d270a046345", new Class[0], Void.TYPE);
        } else {
            // Starts collapsed; when PatchProxy takes the constructor instead, the Java default
            // leaves the flag false as well.
            this.isExpand = false;
        }
    }

    public String getTitle() {
        return this.topic;
    }

    /**
     * Builds a new ArrayList on every call, so callers can add or remove entries without altering
     * cityLinks. The elements are the same FlightCityLinkBean objects. When
     * CollectionUtils.isEmpty reports cityLinks empty, an empty list is returned rather than null.
     */
    public List<ICityData> getData() {
        ArrayList result;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "71ee54ace8d502203d2232a352f7d96e", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "71ee54ace8d502203d2232a352f7d96e", new Class[0], List.class);
        }
        ArrayList list = new ArrayList();
        if (!CollectionUtils.isEmpty(this.cityLinks)) {
            list.addAll(this.cityLinks);
            result = list;
        } else {
            result = list;
        }
        return result;
    }

    public boolean isExpand() {
        return this.isExpand;
    }

    public void setExpand(boolean isExpand) {
        this.isExpand = isExpand;
    }
}
