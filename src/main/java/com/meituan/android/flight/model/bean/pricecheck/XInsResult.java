/*
 * Describes one insurance offer in a product list, adding an insurance type code, a display name
 * and a CaptionVo caption block to what XProductListItem provides. The class declares getters
 * only, so these fields get their values by reflection, for example during deserialization.
 */
package com.meituan.android.flight.model.bean.pricecheck;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class XInsResult extends XProductListItem {

    public static ChangeQuickRedirect changeQuickRedirect;
    private String insType;
    private String insName;
    private CaptionVo captions;

    /**
     * Body is only the patch dispatch, so the three fields stay null until populated.
     */
    public XInsResult() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "93924c733a218deec3196d8aadba39ab", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "93924c733a218deec3196d8aadba39ab", new Class[0], Void.TYPE);
        }
    }

    public CaptionVo getCaptions() {
        return captions;
    }


    public String getInsType() {
        return insType;
    }

    public String getInsName() {
        return insName;
    }
}
