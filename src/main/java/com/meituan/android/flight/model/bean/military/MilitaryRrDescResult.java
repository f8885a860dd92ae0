/*
 * Response holder with public fields for apicode, msg and an OtaInfo.RrDesc; isSuccess is true
 * only when apicode is exactly "10000", so null or any other code counts as failure.
 */
package com.meituan.android.flight.model.bean.military;

import com.meituan.android.flight.model.bean.ota.OtaInfo;
import com.meituan.android.trafficayers.network.ConvertField;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

public class MilitaryRrDescResult implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    @ConvertField(source = "apicode", target = "apicode")
    public String apicode;

    @ConvertField(source = "msg")
    public String msg;
    public OtaInfo.RrDesc rrDesc;

    public MilitaryRrDescResult() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d881aef19a92bc09ca32a7f8330d8c28",
                6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "d881aef19a92bc09ca32a7f8330d8c28", new Class[0], void.class);
        }
    }

    /**
     * Unlike the constructor, this check never goes through PatchProxy, and a null apicode yields
     * false without throwing.
     */
    public boolean isSuccess() {
        return "10000".equals(apicode);
    }
}
