/*
 * Groups FlightCity entries under a nation heading as one right-menu section, alongside the topic
 * grouping. getTitle returns nation, getData copies cities into a new ICityData list, and the
 * expanded flag starts false and changes only through setExpand.
 */
package com.meituan.android.flight.model.bean.citylist;

import android.support.annotation.Keep;

import com.meituan.android.flight.model.bean.FlightCity;
import com.meituan.android.trafficayers.business.city.bean.ICityData;
import com.meituan.android.trafficayers.business.city.bean.menu.IRightMenuData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

@Keep
public class FlightNationCityBean implements IRightMenuData {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<FlightCity> cities;
    public boolean isExpand;
    public String nation;

    public FlightNationCityBean() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "165d38ea746a9b93384d380acfd6a41c", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "165d38ea746a9b93384d380acfd6a41c", new Class[0], Void.TYPE);
        } else {
            // Starts collapsed, the same as the Java default used when PatchProxy takes the
            // constructor.
            this.isExpand = false;
        }
    }

    public String getTitle() {
        return this.nation;
    }

    /**
     * Unlike the topic grouping, there is no empty check here. ArrayList.addAll throws
     * NullPointerException when cities is null, so cities must be set first. An empty cities
     * yields an empty list, and each call returns a new list holding the same city objects.
     */
    public List<ICityData> getData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2b7aee76694cba38245af0ded3cbdaa5", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2b7aee76694cba38245af0ded3cbdaa5", new Class[0], List.class);
        }
        ArrayList list = new ArrayList();
        list.addAll(this.cities);
        return list;
    }

    public boolean isExpand() {
        return this.isExpand;
    }

    public void setExpand(boolean isExpand) {
        this.isExpand = isExpand;
    }
}
