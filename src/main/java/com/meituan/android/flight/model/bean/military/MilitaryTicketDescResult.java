/*
 * Holds a response carrying a title and a list of Desc entries returned by getBuyTicketRule, along
 * with apicode and msg. isSuccess is true only for apicode "10000"; it and the constructor run
 * PatchProxy.accessDispatch in place of their bodies whenever PatchProxy.isSupport returns true.
 * All fields are private with getters only, so this class never assigns them itself.
 */
package com.meituan.android.flight.model.bean.military;

import android.support.annotation.Keep;

import com.meituan.android.flight.model.bean.Desc;
import com.meituan.android.trafficayers.network.ConvertField;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.List;

@Keep
public class MilitaryTicketDescResult implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    @ConvertField(source = "apicode", target = "apicode")
    private String apicode;

    @ConvertField(source = "msg")
    private String msg;

    private String title;

    /**
     * getBuyTicketRule hands out this same reference, not a copy; it is null until something fills
     * the field.
     */
    private List<Desc> buyTicketRule;

    public MilitaryTicketDescResult() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "eddedee404650d1295ef593c1893d0d0",
                6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "eddedee404650d1295ef593c1893d0d0", new Class[0], void.class);
        }
    }

    public List<Desc> getBuyTicketRule() {
        return buyTicketRule;
    }

    /**
     * A null or any other apicode gives false, and comparing from the literal avoids a
     * NullPointerException.
     */
    public boolean isSuccess() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "29a9c28f5851d2985251816d09e1128b",
                4611686018427387904L, new Class[0], boolean.class)
                ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                "29a9c28f5851d2985251816d09e1128b", new Class[0], boolean.class)).booleanValue()
                : "10000".equals(getApicode());
    }

    public String getApicode() {
        return apicode;
    }


    public String getMsg() {
        return msg;
    }


    public String getTitle() {
        return title;
    }
}
