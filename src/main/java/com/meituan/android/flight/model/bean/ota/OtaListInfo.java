/*
 * Groups a token with the OtaDetail entries of one list response. OtaListInfoResult.convert
 * creates it by parsing the response root, then replaces the list through setOtaDetailList with
 * what it parsed from the "data" array.
 */
package com.meituan.android.flight.model.bean.ota;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

@Keep
public class OtaListInfo {
    private String token;
    private List<OtaDetail> otaDetailList;
    public static ChangeQuickRedirect changeQuickRedirect;

    public OtaListInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b2f169173091b83e6c3b005464aa6181", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b2f169173091b83e6c3b005464aa6181", new Class[0], Void.TYPE);
        }
    }

    public String getToken() {
        return this.token;
    }

    public List<OtaDetail> getOtaDetailList() {
        return this.otaDetailList;
    }

    /**
     * Overwrites any list Gson set during parsing; a null argument is stored as is.
     */
    public void setOtaDetailList(List<OtaDetail> otaDetailList) {
        this.otaDetailList = otaDetailList;
    }
}
