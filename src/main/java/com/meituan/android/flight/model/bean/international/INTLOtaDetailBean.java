/*
 * Holds the detail for one direction of an OTA offer: explanation grid rows, the selling site, a
 * product note, a background value and two titled grid sections. The type exposes getters only,
 * and nothing in it assigns the fields, so each getter returns null until the fields are filled
 * from outside. INTLOtaDetailGoBackBean holds one instance per direction.
 */
package com.meituan.android.flight.model.bean.international;

import android.support.annotation.Keep;

import com.meituan.android.flight.model.bean.Desc;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

@Keep
public class INTLOtaDetailBean {

    public static ChangeQuickRedirect changeQuickRedirect;

    private List<INTLOtaNewGridBean> otaExplain;
    private INTLOtaDetailOtaBean site;
    private Desc productNote;
    private String background;
    private INTLOtaGridBean rrDetail;
    private INTLOtaGridBean buyTip;

    public INTLOtaDetailBean() {
        // The body leaves every field null; when PatchProxy reports a patch, construction goes
        // through accessDispatch instead.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4c777e8f7ce46290ed5ab0c5bab15db6", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4c777e8f7ce46290ed5ab0c5bab15db6", new Class[0], Void.TYPE);
        }
    }

    public List<INTLOtaNewGridBean> getOtaExplain() {
        return this.otaExplain;
    }


    public INTLOtaDetailOtaBean getSite() {
        return this.site;
    }


    public Desc getProductNote() {
        return this.productNote;
    }

    public INTLOtaGridBean getRrDetail() {
        return this.rrDetail;
    }

    public String getBackground() {
        return this.background;
    }

    public INTLOtaGridBean getBuyTip() {
        return buyTip;
    }

}
