/*
 * Response bean for the city tag request: a list of CityListTagInfo plus apiCode and msg status
 * fields. getList adapts the concrete list to the List<IExtraCityTagItem> the interface requires,
 * copying it into a fresh ArrayList so that a null cityTagInfo gives an empty list instead of
 * null.
 */
package com.meituan.android.flight.nethawk.bean;

import android.support.annotation.Keep;

import com.meituan.android.trafficayers.business.city.bean.menu.IExtraCityTagData;
import com.meituan.android.trafficayers.business.city.bean.menu.IExtraCityTagItem;
import com.meituan.android.trafficayers.network.ConvertField;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Keep
public class CityListTagResult implements IExtraCityTagData, Serializable{
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Left null unless the response fills it, which is why getList checks it.
     */
    public List<CityListTagInfo> cityTagInfo;
    /**
     * Source and target are both apiCode, so the value keeps its own name.
     */
    @ConvertField(source = "apiCode", target = "apiCode")
    public String apiCode;
    @ConvertField(source = "msg", target = "msg")
    public String msg;

    public CityListTagResult() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3ec23f0e3402512bf4796593cfd5c133", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3ec23f0e3402512bf4796593cfd5c133", new Class[0], Void.TYPE);
        }
    }

    @Override
    public List<IExtraCityTagItem> getList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f4f36dc9d29c13395b578d7e439d3888", 4611686018427387904L, new Class[0], List.class)) {
            return (List)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f4f36dc9d29c13395b578d7e439d3888", new Class[0], List.class);
        } else {
            // A new list is needed because a List<CityListTagInfo> can't be returned as
            // List<IExtraCityTagItem> directly; addAll copies the element references, so changing
            // the returned list leaves cityTagInfo untouched.
            List<IExtraCityTagItem> list = new ArrayList<>();
            // With cityTagInfo null the result is an empty list; with two tags it holds those same
            // two.
            if (this.cityTagInfo != null) {
                list.addAll(this.cityTagInfo);
            }

            return list;
        }
    }
}
