/*
 * Wraps an OTA detail response for a trip with a forward and a backward leg, each an
 * INTLOtaDetailBean, plus the response code, message and combine type. isOk judges success from
 * the code alone, so the legs can still be null when it returns true. The string product codes
 * here use the same 0 to 3 numbering as the int product field of INTLOtaDialogBean.
 */
package com.meituan.android.flight.model.bean.international;

import android.support.annotation.Keep;

import com.meituan.android.trafficayers.network.ConvertField;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class INTLOtaDetailGoBackBean {
    public static final String KEY_FORWARD = "去";
    public static final String KEY_BACKWARD = "返";
    public static final String PRODECT_ROUND_DABAO = "0";//往返打包
    public static final String PRODECT_ROUND_MERGE = "1";//往返拼接
    public static final String PRODECT_ROUND_PREFERENTIAL = "2";//往返特惠
    public static final String PRODECT_SINGLE_TRANSIT = "3";//单边中转

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * ConvertField names the source key for this field, which here matches the field name.
     */
    @ConvertField(source = "apiCode")
    private String apiCode;
    @ConvertField(source = "msg")
    private String msg;
    private String combineType;
    private INTLOtaDetailBean forward;
    private INTLOtaDetailBean backward;

    public INTLOtaDetailGoBackBean() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d264e0bbc2f32f2cc63f303741ecb83d", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d264e0bbc2f32f2cc63f303741ecb83d", new Class[0], Void.TYPE);
        }
    }

    public INTLOtaDetailBean getForward() {
        return forward;
    }

    public INTLOtaDetailBean getBackward() {
        return backward;
    }

    public String getCombineType() {
        return combineType;
    }

    public String getMsg() {
        return msg;
    }

    public String getApiCode() {
        return apiCode;
    }

    /**
     * The literal is on the left, so a null apiCode gives false instead of throwing. Only the
     * exact string 10000 counts as success, and a reported patch replaces this check with the
     * result of accessDispatch.
     */
    public boolean isOk() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7d6270a10b4677549090243029c60908", 4611686018427387904L, new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7d6270a10b4677549090243029c60908", new Class[0], Boolean.TYPE)).booleanValue() : "10000".equals(apiCode);
    }
}
