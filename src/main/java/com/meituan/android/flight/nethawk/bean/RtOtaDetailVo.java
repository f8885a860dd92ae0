/*
 * Holds the forward and backward NewOtaDetail of a round-trip OTA detail response, along with
 * apiCode and msg, and checks apiCode for success.
 */
package com.meituan.android.flight.nethawk.bean;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.meituan.android.flight.model.bean.ota.NewOtaDetail;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

@Keep
public class RtOtaDetailVo implements NHResponse, Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;
    public String apiCode;
    public String msg;
    public NewOtaDetail forward;
    public NewOtaDetail backward;

    public RtOtaDetailVo() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "c4b8eb6b83dd41c0e3362fd4e91bc119", 6917529027641081856L, new Class[]{}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "c4b8eb6b83dd41c0e3362fd4e91bc119", new Class[]{}, Void.TYPE);
        }
    }

    /**
     * 是否是成功的错误码
     */
    public boolean isCodeSuccess() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "c48401c71d34c704c6bd55d5b3f3466f", 4611686018427387904L, new Class[]{}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "c48401c71d34c704c6bd55d5b3f3466f", new Class[]{}, Boolean.TYPE)).booleanValue();
        }
        // TextUtils.equals compares content and treats a null apiCode as unequal. So null, "10000
        // " and "010000" all give false, and only the exact string passes.
        return TextUtils.equals(apiCode, "10000");
    }
}
