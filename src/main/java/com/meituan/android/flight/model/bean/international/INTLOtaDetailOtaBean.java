/*
 * Describes the selling site of an OTA offer: its name, code, image, company detail, sale type and
 * site type, plus a list of service entries as TextImageBean. INTLOtaDetailBean exposes it through
 * getSite, and only getters are defined here.
 */
package com.meituan.android.flight.model.bean.international;

import android.support.annotation.Keep;

import com.meituan.android.flight.model.bean.TextImageBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

@Keep
public class INTLOtaDetailOtaBean {

    public static ChangeQuickRedirect changeQuickRedirect;

    private String ota;
    private String iata;
    private String image;
    private String companyDetail;
    private String saleType;
    /**
     * Unlike the other fields this one is public, so it can be written directly as well as read
     * through getSiteType.
     */
    public String siteType;
    private List<TextImageBean> service;

    public INTLOtaDetailOtaBean() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4b982e8d4543b26a565f47394c8cb679", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4b982e8d4543b26a565f47394c8cb679", new Class[0], Void.TYPE);
        }
    }

    public String getOta() {
        return this.ota;
    }

    public String getIata() {
        return this.iata;
    }


    public String getImage() {
        return this.image;
    }


    public String getCompanyDetail() {
        return this.companyDetail;
    }

    public String getSaleType() {
        return this.saleType;
    }

    public String getSiteType() {
        return this.siteType;
    }


    public List<TextImageBean> getService() {
        return this.service;
    }

}
