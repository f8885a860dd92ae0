/*
 * Serializable bean for one city tag, exposing the city code and tag image address through the
 * IExtraCityTagItem getters. Both public fields may stay null, and the getters return them
 * unchanged.
 */
package com.meituan.android.flight.nethawk.bean;

import android.support.annotation.Keep;

import com.meituan.android.trafficayers.business.city.bean.menu.IExtraCityTagItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

@Keep
public class CityListTagInfo implements IExtraCityTagItem, Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String tagUrl;
    public String cityCode;

    public CityListTagInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ca84ab9ef101f1c603058060e2b3a5ee", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ca84ab9ef101f1c603058060e2b3a5ee", new Class[0], Void.TYPE);
        }
    }

    @Override
    public String getCode() {
        return cityCode;
    }

    @Override
    public String getImgUrl() {
        return tagUrl;
    }
}
