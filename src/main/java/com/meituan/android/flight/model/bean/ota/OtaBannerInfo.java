/*
 * Gson-mapped banner data: a name, an icon string and a list of service tags read from the JSON
 * key service_tag. The getters return the fields as stored, which is null when a key is absent
 * from the response.
 */
package com.meituan.android.flight.model.bean.ota;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

@Keep
public class OtaBannerInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String name;
    private String icon;
    @SerializedName("service_tag")
    private List<String> serviceTag;

    public OtaBannerInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "648a15bb5f99f27ba9a1e17da6e02434", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "648a15bb5f99f27ba9a1e17da6e02434", new Class[0], Void.TYPE);
        }
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public List<String> getServiceTag() {
        return serviceTag;
    }
}
