/*
 * Wraps a FlightCity as a city-list entry of the AbsCityData type and adds an image URL of its
 * own. The name, second name, pinyin, English name, code, international flag and tag image all
 * come from the wrapped city, so city must be assigned before any of those getters runs.
 * setTagImgUrl writes straight into that same FlightCity object. Every getter except getCityImage
 * first asks PatchProxy.isSupport. When it reports true, the value from PatchProxy.accessDispatch
 * is returned instead of the forwarded one.
 */
package com.meituan.android.flight.model.bean.citylist;

import android.support.annotation.Keep;

import com.meituan.android.flight.model.bean.FlightCity;
import com.meituan.android.trafficayers.business.city.AbsCityData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class FlightCityLinkBean extends AbsCityData {
    /**
     * Static, so one assignment is seen by every FlightCityLinkBean; each PatchProxy call in this
     * class passes it along.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The constructor leaves this null. A forwarding getter called before it is set throws
     * NullPointerException, unless PatchProxy dispatches that call.
     */
    public FlightCity city;
    /**
     * Kept on this bean rather than on city, and read only by getCityImage.
     */
    public String imgUrl;

    public FlightCityLinkBean() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "11acdbe47fc7a56e144dd72dee4db04e", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "11acdbe47fc7a56e144dd72dee4db04e", new Class[0], Void.TYPE);
        }
    }

    public String getName() {
        // Forwards to city.getName(). The getters below that touch city follow the same two steps:
        // the PatchProxy check, then forwarding.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "878adffa82e7945602ec7352e3a4e4be", 4611686018427387904L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "878adffa82e7945602ec7352e3a4e4be", new Class[0], String.class) : this.city.getName();
    }

    public String getSecondName() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7f1a0a8fc60636299aa4e8e3b5f31d8b", 4611686018427387904L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7f1a0a8fc60636299aa4e8e3b5f31d8b", new Class[0], String.class) : this.city.getSecondName();
    }

    public String getPinYin() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2103e0e5e0f1f138c70f987064be2d66", 4611686018427387904L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2103e0e5e0f1f138c70f987064be2d66", new Class[0], String.class) : this.city.getPinYin();
    }

    public String getEnglishName() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a0a0db5233dac83fdbe020f74ea87c02", 4611686018427387904L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a0a0db5233dac83fdbe020f74ea87c02", new Class[0], String.class) : this.city.getEnglishName();
    }

    public String getCode() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b6f9c673d56199f4731be7db3c6731c1", 4611686018427387904L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b6f9c673d56199f4731be7db3c6731c1", new Class[0], String.class) : this.city.getCode();
    }

    @Override // com.meituan.android.trafficayers.business.city.AbsCityData
    public boolean isINTL() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c029301347e1a42d0335355ecfff9e0d", 4611686018427387904L, new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c029301347e1a42d0335355ecfff9e0d", new Class[0], Boolean.TYPE)).booleanValue() : this.city.isINTL();
    }

    /**
     * Returns imgUrl directly, with no PatchProxy check and no fallback to the city, so it is null
     * until imgUrl is assigned.
     */
    public String getCityImage() {
        return this.imgUrl;
    }

    public String getTagImgUrl() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3ba4684175a730eb3da499fac642bcf8", 4611686018427387904L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3ba4684175a730eb3da499fac642bcf8", new Class[0], String.class) : this.city.getTagImgUrl();
    }

    /**
     * Changes the tagUrl field of the shared FlightCity in place, so any other holder of that same
     * city object sees the new value. It needs city to be non-null and, unlike the getters, is
     * never routed through PatchProxy.
     */
    public void setTagImgUrl(String tagUrl) {
        this.city.tagUrl = tagUrl;
    }
}
