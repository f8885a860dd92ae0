/*
 * Holds one titled rule block whose body is a list of Desc entries. It has the same title and
 * content shape as INTLOtaGridBean but with private fields, a no-argument constructor and getters
 * only.
 */
package com.meituan.android.flight.model.bean.international;

import android.support.annotation.Keep;

import com.meituan.android.flight.model.bean.Desc;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

@Keep
public class INTLOtaDetailRuleBean {

    public static ChangeQuickRedirect changeQuickRedirect;

    private String title;
    private List<Desc> content;

    public INTLOtaDetailRuleBean() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dd1377f389d54e04e5ac31b8a6a18ad2", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dd1377f389d54e04e5ac31b8a6a18ad2", new Class[0], Void.TYPE);
        }
    }

    public String getTitle() {
        return this.title;
    }

    /**
     * Returns the stored list itself rather than a copy, so a caller's changes show up in this
     * bean; it is null until set.
     */
    public List<Desc> getContent() {
        return this.content;
    }


}
