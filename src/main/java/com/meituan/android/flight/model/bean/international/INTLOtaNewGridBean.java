/*
 * Holds a grid section with a title, plain content lines and table rows, and converts it into the
 * older INTLOtaGridBean form for code that still works with that type.
 */
package com.meituan.android.flight.model.bean.international;

import android.support.annotation.Keep;

import com.meituan.android.flight.model.bean.Desc;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

@Keep
public class INTLOtaNewGridBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String title;
    public List<String> content;
    public List<Desc> tableContent;

    public INTLOtaNewGridBean() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a9db3a4e8ad7c89800ff8d823417ae20",
                6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "a9db3a4e8ad7c89800ff8d823417ae20", new Class[0], void.class);
        }
    }

    public INTLOtaGridBean toOldGridBean() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "99b5511d00b1641aa7440ce2fabf5328",
                4611686018427387904L, new Class[0], INTLOtaGridBean.class)) {
            return (INTLOtaGridBean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "99b5511d00b1641aa7440ce2fabf5328", new Class[0], INTLOtaGridBean.class);
        }
        // Only title and tableContent carry over and the content list is dropped; both are passed
        // to the constructor as they are, including when null.
        return new INTLOtaGridBean(this.title, this.tableContent);
    }
}
